/*
 * Sends the loyalty program's HTTP requests and turns their JSON replies into results handed back
 * to callers through callbacks. Each public API method stores its callback in a field, then builds
 * either a URL or a prebuilt request map from TalronixRequests and passes it to sendRequest.
 * sendRequest picks the request shape and fires it from a background thread with this object as
 * the listener. Replies come back through onResponse or onError, keyed by the request tag, and
 * both send failures into handleFailure. The tag is the only link between a reply and its
 * callback, so the callback field for a tag has to be set before that tag's reply is handled.
 */
package app.loyalty

import com.google.gson.GsonBuilder
import android.content.Context
import android.net.Uri
import api.LoyaltyApi
import app.mirivex.DxEndpoints
import app.mirivex.ConfigProvider
import app.form.ConfigParser
import app.form.FormUtilsKt
import app.talronix.TalronixRequests
import environment.EnvironmentFlags
import json.parseJson
import json.JsonUtils.toJson
import localization.Localization
import logging.Logger
import app.enroll.CityItem
import app.enroll.ConfigData
import app.model.EnrollMemberParams
import app.model.SecurityQuestion
import app.enroll.StateData
import network.AppConfig
import network.RequestListener
import org.jetbrains.anko.doAsync
import org.json.JSONObject
import preferences.AppPreferences
import regex.ContextHolder
import widget.MessageBar
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * Acts both as the LoyaltyApi implementation that callers use and as the RequestListener that
 * receives the network replies for those same calls.
 */
internal class LoyaltyApiClient(context: Context) : LoyaltyApi, RequestListener {

    /**
     * Each callback slot holds only the latest caller's lambda, so a second call to the same
     * method before the first reply arrives sends both replies to the newer callback. Reading a
     * slot that was never assigned throws UninitializedPropertyAccessException, so every API
     * method assigns its slot before sending.
     */
    private lateinit var updateProfileCallBack: (success: Boolean) -> Unit
    private lateinit var activateAccountCallBack: (success: Boolean) -> Unit
    private lateinit var configDataCallback: (success: Boolean, configData: ConfigData?) -> Unit
    private lateinit var stateListCallBack: (success: Boolean, stateList: ArrayList<StateData>?) -> Unit
    private lateinit var cityListCallBack: (success: Boolean, stateList: ArrayList<CityItem>?) -> Unit
    /**
     * Shared by enrollUser and enrollMember, so whichever of the two was called last receives the
     * enrollment result.
     */
    private lateinit var userEnrolledCallBack: (success: Boolean, enrollmentId: String?) -> Unit
    private lateinit var securityQuestionsCallBack: (success: Boolean, questions: ArrayList<SecurityQuestion>?) -> Unit
    private lateinit var sendOtpCallback: (success: Boolean) -> Unit
    private lateinit var validateOtpCallback: (success: Boolean) -> Unit
    private lateinit var securityQnACallback: (success: Boolean) -> Unit
    // =========================
    // Constants
    // =========================
    private val configDataTag = "GET_CONFIG_DATA"
    /**
     * These tags name the URL-based requests and are matched in onResponse and handleFailure; the
     * request-map calls use string literals for their tags instead.
     */
    private val stateListTag = "GET_STATE_BY_COUNTRY"
    private val cityListTag = "GET_CITY_BY_STATE"
    private val enrollUserTag = "ENROLL_USER"
    private val channelKey = "Channel"
    private val typeKey = "Type"

    // =========================
    // Context Reference (Leak-safe)
    // =========================
    var contextRef = WeakReference(context)
    /**
     * Supplies the header map added to OAUTH2 requests in sendRequest; the key value is read from
     * Localization on each call, not cached.
     */
    private fun getAPIKeyParam(): Map<String, String> =
        mapOf("API_KEY" to Localization.getString("loyaltyOAuth2ApiKey"))

    // =========================
    // URL Builder
    // =========================
    private fun buildUri(path: String): Uri {
        // Host, request path and scheme are all read at call time, so a configuration change takes
        // effect on the next request.
        val host = Localization.getConfig("host")
        val almsRequestPath = Localization.getString("almsRequestPath")
        val scheme = DxEndpoints.scheme()
        // The path is appended straight after almsRequestPath with no separator added, so for path
        // "config" the URL ends in the configured almsRequestPath text followed immediately by
        // "config".
        return Uri.parse("$scheme://$host/merciClientWS/$almsRequestPath$path")
    }
    /**
     * Chooses one of five request shapes from the method, whether a JSON body or a prebuilt map
     * was given, and the profileType setting; the branches are tested in order, so the first match
     * wins.
     */
    private fun sendRequest(
        url: String?,
        reqTag: String,
        method: String,
        jsonParam: String?,
        originalRequest: Map<AppConfig.RequestKey, Any>?
    ) {

        val headers = getAPIKeyParam()

        // Worked cases: every TalronixRequests caller passes post, a null body and a map, which
        // fails case 1 (empty body) and case 3 (map present), so case 4 sends the map unchanged.
        // enrollMember passes post and a body with no map, landing in case 1 without OAUTH2 or
        // case 3 with it. The GET fetches land in case 2 under OAUTH2 and in case 5 otherwise.
        val request = when {

            // 1. Standard JSON POST (non-OAuth)
            method.equals("post", true) &&
                    !jsonParam.isNullOrEmpty() &&
                    Localization.getString("profileType").equals("OAUTH2", true).not() -> {

                mapOf(
                    AppConfig.RequestKey.URL to url,
                    AppConfig.RequestKey.METHOD to "POST",
                    AppConfig.RequestKey.TYPE to "JSON",
                    AppConfig.RequestKey.JSON_PARAM to jsonParam.parseJson(),
                    AppConfig.RequestKey.REQ_TAG to reqTag
                )
            }

            // 2. OAuth GET (headers only)
            Localization.getString("profileType").equals("OAUTH2", true) &&
                    method.equals("get", true) -> {

                // The API_KEY header from getAPIKeyParam is attached only in this branch and in
                // case 3, both of which require the OAUTH2 profile.
                mapOf(
                    AppConfig.RequestKey.URL to url,
                    AppConfig.RequestKey.METHOD to "GET",
                    AppConfig.RequestKey.TYPE to "JSON",
                    AppConfig.RequestKey.REQUEST_HEADERS to headers,
                    AppConfig.RequestKey.REQ_TAG to reqTag
                )
            }

            // 3. OAuth POST (headers + json)
            Localization.getString("profileType").equals("OAUTH2", true) &&
                    method.equals("post", true) &&
                    originalRequest.isNullOrEmpty() -> {

                mapOf(
                    AppConfig.RequestKey.URL to url,
                    AppConfig.RequestKey.METHOD to "POST",
                    AppConfig.RequestKey.TYPE to "JSON",
                    AppConfig.RequestKey.JSON_PARAM to jsonParam.parseJson(),
                    AppConfig.RequestKey.REQUEST_HEADERS to headers,
                    AppConfig.RequestKey.REQ_TAG to reqTag
                )
            }

            // 4. Use the prebuilt originalRequest
            originalRequest?.isNotEmpty() == true -> originalRequest

            // 5. Fallback GET
            else -> {
                // Catches GETs outside OAUTH2 and any other combination not matched above; it
                // sends no headers and no body.
                mapOf(
                    AppConfig.RequestKey.URL to url,
                    AppConfig.RequestKey.METHOD to "GET",
                    AppConfig.RequestKey.TYPE to "JSON",
                    AppConfig.RequestKey.REQ_TAG to reqTag
                )
            }
        }

        // doAsync moves the send off the calling thread, so the API methods return at once and
        // results arrive only through onResponse or onError.
        doAsync {
            // The cast is unchecked because the built maps hold a nullable url value; it lets them
            // pass as the non-null Any map that AppConfig.sendRequest takes.
            AppConfig.sendRequest(request as Map<AppConfig.RequestKey, Any>, this@LoyaltyApiClient)
        }
    }

    /**
     * Builds the local-mode city URL by plain string concatenation, so values are not URL-encoded
     * as they are on the Uri builder path in fetchCities. Example: country "AE", a null state and
     * language "en" give the configured prefix followed by "COUNTRY=AE&LANGUAGE=en".
     */
    private fun buildCityUrl(country: String, state: String?): String {
        val url = StringBuilder()
        url.append(Localization.getString("loyaltyOauth2ConfigUrlCities"))
        // COUNTRY is appended right after the configured prefix, so any query separator has to
        // come from the prefix itself.
        url.append("COUNTRY=$country")
        if (state.isNullOrBlank().not()) url.append("&STATE=$state")
        url.append("&LANGUAGE=${ContextHolder.getLanguage()}")
        return url.toString()
    }

    private fun getBaseUrl(): String {
        return Localization.getString("skywardsBaseUrl")
    }

    /**
     * Follows the same pattern as buildCityUrl without a state: the prefix, then COUNTRY, then
     * LANGUAGE, all unencoded.
     */
    private fun buildStateUrl(country: String): String {

        val baseUrl =
            Localization.getString("loyaltyOauth2ConfigUrlStates")

        val url = StringBuilder(baseUrl)
            .append("COUNTRY=$country")
            .append("&LANGUAGE=${ContextHolder.getLanguage()}")

        return url.toString()
    }

    private fun getXapiKey(): String {
        return Localization.getString("skywardsXapiKey")
    }

    // =========================
    // Common Failure Handler
    // =========================
    private fun handleFailure(reqTag: String, message: String?) {

        // Turns a request failure into the negative callback for its tag. message is the server's
        // processMessage when this is called from the NOK branch of onResponse, and null when it
        // is called from onError or after a parse exception.
        val json = message.parseJson()

        when (reqTag) {

            configDataTag -> {
                Logger.log("unable to get response")
                // With a null message, as after onError, the localized config failure text is
                // shown instead.
                val msg = message ?: Localization.getString("tx_merciapps_loyalty_config_failed")
                contextRef.get()?.let {
                    MessageBar.make(it, msg).show()
                }
                // The callback runs even when the context has been collected and no message bar
                // could be shown.
                configDataCallback.invoke(false, null)
            }

            stateListTag -> {
                Logger.log("Unable to fetch state list")
                stateListCallBack.invoke(false, null)
            }

            cityListTag -> {
                Logger.log("Unable to fetch city list")
                cityListCallBack.invoke(false, null)
            }

            "GetSecurityMaster" -> {
                Logger.log("Unable to fetch security questions")
                securityQuestionsCallBack.invoke(false, null)
            }

            "AddSecurityQuestion" -> {
                Logger.log("Unable to add security questions")
                securityQnACallback.invoke(false)
            }

            "SentOTP" -> {
                Logger.log("Unable to send OTP")
                sendOtpCallback.invoke(false)
            }

            "ValidateOTP" -> {
                Logger.log("Unable to validate OTP")
                validateOtpCallback.invoke(false)
            }

            "UpdatePersonal" -> {
                Logger.log("Unable to update profile")
                updateProfileCallBack.invoke(false)
            }

            "ActivateAccount" -> {
                Logger.log("Unable to activate account")
                activateAccountCallBack.invoke(false)
            }

            "EnrollUserPr" -> {
                Logger.log("Unable to enroll the user")

                // Falls back to the localized enrollment failure text when the parsed message has
                // no processMessage.
                val msg = json.optString("processMessage",
                    Localization.getString("tx_merciapps_enroll_user_failed"))

                contextRef.get()?.let {
                    MessageBar.make(it, msg).show()
                }

                userEnrolledCallBack.invoke(false, null)
            }

            enrollUserTag -> {
                Logger.log("Unable to enroll the user")
                val msg = json.optString("processMessage",
                    Localization.getString("tx_merciapps_enroll_user_failed"))
                contextRef.get()?.let {
                    MessageBar.make(it, msg).show()
                }
                userEnrolledCallBack.invoke(false, null)
            }
        }
    }

    // =========================
    // Response Handler
    // =========================
    override fun onResponse(reqTag: String, data: String, originalRequest: Map<AppConfig.RequestKey, Any>) {

        try {

            // Any exception here or further down goes to the catch and reports failure for the
            // tag. This includes a missing key read with getString or getJSONArray, or an
            // exception thrown inside a success callback.
            val json = data.parseJson()

            // SUCCESS CASE
            if ((json.has("status") && json.getString("status")
                    .equals("OK", true)) ||
                Localization.getString("profileType").equals("OAUTH2", true)
            ) {

                // Under OAUTH2 the status check is skipped, so every parsable reply enters this
                // branch and each tag decides success from its own payload.
                when (reqTag) {

                    configDataTag -> {

                        // The password rules are written to AppPreferences before the callback
                        // runs, so they are already in the in-memory preferences by then; apply
                        // updates memory at once and writes to disk later.
                        val configData = ConfigParser.parseConfig(json)
                        val passwordValidationObject = ConfigParser.parsePasswordValidation(json)
                        val prefs = AppPreferences.preferences.edit()
                        val passwordValidationString = passwordValidationObject.toString()
                        prefs.putString("passwordValidationObject", passwordValidationString)
                        prefs.apply()
                        configDataCallback.invoke(true, configData)
                    }

                    stateListTag -> {

                        val list = arrayListOf<StateData>()
                        // getJSONArray throws if stateList is missing, and the catch turns that
                        // into a failed callback; an empty array gives success with an empty list.
                        val jsonArray = json.getJSONArray("stateList")

                        for (i in 0 until jsonArray.length()) {
                            val obj = jsonArray.getJSONObject(i)
                            // Each element is serialized back to text and decoded into StateData
                            // by a fresh lenient Gson.
                            list.add(GsonBuilder().setLenient().create().fromJson(obj.toString(), StateData::class.java))
                        }

                        stateListCallBack.invoke(true, list)
                    }

                    cityListTag -> {

                        val list = arrayListOf<CityItem>()
                        val jsonArray = json.getJSONArray("cityList")

                        for (i in 0 until jsonArray.length()) {
                            val obj = jsonArray.getJSONObject(i)
                            list.add(GsonBuilder().setLenient().create().fromJson(obj.toString(), CityItem::class.java))
                        }

                        cityListCallBack.invoke(true, list)
                    }

                    enrollUserTag -> {
                        Logger.log("Enrollment Successful")
                        // getString throws when id is missing, so a reply without an id reports
                        // failure through the catch.
                        userEnrolledCallBack.invoke(true, json.getString("id"))
                    }
                    "GetSecurityMaster" -> {
                        Logger.log("Security questions fetched successfully")
                        val questions = FormUtilsKt.parseSecurityQuestions(json)
                        securityQuestionsCallBack(true, questions)
                    }
                    "AddSecurityQuestion" -> {
                        val response = json
                            .optJSONObject("AddSecurityQuestion")
                            ?.optString("response")

                        // response is null when AddSecurityQuestion is absent; the Kotlin equals
                        // call on null is then false, so that case reports failure.
                        if (response.equals("Saved successfully", ignoreCase = true)) {
                            Logger.log("Security question added successfully")
                            securityQnACallback(true)
                        } else {
                            Logger.log("Unable to add security question")
                            securityQnACallback(false)
                        }
                    }

                    "SentOTP" -> {
                        // status defaults to an empty string only inside metaData; a missing
                        // SentOTP or metaData object yields null, and both cases fail the
                        // case-insensitive comparison with "success".
                        val status = json.optJSONObject("SentOTP")
                            ?.optJSONObject("metaData")
                            ?.optString("status", "")

                        if (status.equals("success", true)) {
                            Logger.log("OTP sent successfully")
                            sendOtpCallback(true)
                        } else {
                            Logger.log("Unable to send OTP")
                            sendOtpCallback(false)
                        }
                    }

                    "ValidateOTP" -> {
                        val errorMessage = json
                            .optJSONObject("ValidateOTP")
                            ?.optJSONObject("ErrorMessage")
                            ?.optString("message", "")

                        // errorMessage is null only when the ValidateOTP object or its
                        // ErrorMessage object is absent. An ErrorMessage object without a message
                        // still gives "" and so counts as failure.
                        if (errorMessage == null) {
                            Logger.log("OTP validated successfully")
                            validateOtpCallback(true)
                        } else {
                            Logger.log("OTP validation failed")
                            validateOtpCallback(false)
                        }
                    }

                    "UpdatePersonal" -> {
                        val responseValue =  json.optJSONObject("UpdatePersonal")?.opt("Response")
                        // Only a String response equal to "Saved successfully" (any case) reports
                        // success. Any other string, a JSONObject, a missing Response or another
                        // type reports failure.
                        if(responseValue is String){
                            val response = responseValue as String

                            if (response.equals("Saved successfully", ignoreCase = true)) {
                                Logger.log("Profile updated successfully")
                                updateProfileCallBack(true)
                            } else {
                                Logger.log("Unable to update profile")
                                updateProfileCallBack(false)
                            }
                        } else {
                            Logger.log("Unable to update profile")
                            updateProfileCallBack(false)
                        }

                    }
                    "ActivateAccount" -> {
                        val response = json
                            .optJSONObject("ActivateAccount")
                            ?.optString("Response", "")

                        // Any response containing "success" in any case counts, e.g. "Account
                        // activated successfully", unless it contains "unsuccess".
                        if (response?.contains("success", ignoreCase = true) == true &&
                            response.contains("unsuccess", ignoreCase = true).not()) {
                            Logger.log("Account activated successfully")
                            activateAccountCallBack(true)
                        } else {
                            Logger.log("Unable to activate account")
                            activateAccountCallBack(false)
                        }
                    }
                    "EnrollUserPr" -> {
                        // Check for API error response
                        if (json.optJSONObject("EnrollMembers")?.has("ErrorMessage") == true) {
                            // A missing message falls back to "An error occurred"; the localized
                            // enrollment failure text is used only when the chain itself yields
                            // null.
                            val errorMessage = json.optJSONObject("EnrollMembers")
                                ?.optJSONObject("ErrorMessage")
                                ?.optString("message", "An error occurred")

                            contextRef.get()?.let {
                                MessageBar.make(
                                    it,
                                    errorMessage ?: Localization.getString("tx_merciapps_enroll_user_failed")
                                ).show()
                            }
                            userEnrolledCallBack.invoke(false, null)
                        } else {
                            // Parse success response - navigate through: EnrollMembers -> data -> [0] -> content -> activeCardNo
                            val enrollMember = json.optJSONObject("EnrollMembers")
                            val dataArray = enrollMember?.optJSONArray("data")
                            val firstDataObject = dataArray?.optJSONObject(0)
                            val content = firstDataObject?.optJSONObject("content")
                            // The null fallback makes activeCardNo null when any step of the path
                            // is missing, yet the callback still reports success.
                            val activeCardNo = content?.optString("activeCardNo", null)
                            userEnrolledCallBack.invoke(true, activeCardNo)
                        }
                    }

                }
            }

            else if (json.has("status")) {
                // Reached only outside OAUTH2 when status is not OK; uppercase makes the
                // comparison case-insensitive, so "nok" also matches.
                val status = json.getString("status").uppercase(Locale.getDefault())
                if(status == "NOK"){
                    // The config request is left out here because handleFailure shows its own
                    // message bar for that tag.
                    contextRef.get()?.takeIf { reqTag != configDataTag }?.let {
                        MessageBar.make(it, json.getString("processMessage")).show()
                    }
                    // processMessage is read with getString, so a NOK reply without it throws, and
                    // the catch then calls handleFailure with a null message.
                    handleFailure(reqTag, json.getString("processMessage"))
                }
            }

        } catch (ex: Exception) {
            Logger.log( "Unable to parse json")
            handleFailure(reqTag, null)
        }
    }

    override fun onError(reqTag: String, error: String, originalRequest: Map<AppConfig.RequestKey, Any>) {
        // The error string is dropped, so network errors take the same null-message path in
        // handleFailure as parse failures.
        handleFailure(reqTag, null)
    }

    // Loyalty program API
    override fun updateProfile(requestParams: String, callback: (success: Boolean) -> Unit) {
        // Request-map calls like this one build the whole request through TalronixRequests, with
        // requestParams in a fixed argument position and the other slots filled with zeros, empty
        // strings or a single space.
        val reqTag = "UpdatePersonal"
        updateProfileCallBack = callback
        val baseUrl = getBaseUrl()
        val xapiKey = getXapiKey()

        val originalRequest = TalronixRequests.buildRequest(
            reqTag, baseUrl, xapiKey,
            0, "", "", 0, "", "", " ", requestParams, "", ""
        )

        sendRequest(
            url = null,
            reqTag = reqTag,
            method = "post",
            jsonParam = null,
            originalRequest = originalRequest
        )
    }
    override fun addSecurityQuestion(cardNumber: String, questionId: String, answer: String, callback: (success: Boolean) -> Unit) {
        val reqTag = "AddSecurityQuestion"
        val baseUrl = getBaseUrl()
        val xapiKey = getXapiKey()
        // toInt throws NumberFormatException for a non-numeric id before the callback is stored or
        // anything is sent, so the exception reaches the caller.
        val question_id: Int = questionId.toInt()
        securityQnACallback = callback
        val originalRequest = TalronixRequests.buildRequest(
            reqTag, baseUrl, xapiKey,
            0, "", cardNumber, question_id, answer, "", " ", "", "", ""
        )

        sendRequest(
            url = null,
            reqTag = reqTag,
            method = "post",
            jsonParam = null,
            originalRequest = originalRequest
        )
    }
    override fun sendOtp(personID: String, email: String, callback: (success: Boolean) -> Unit) {
        val reqTag = "SentOTP"
        sendOtpCallback = callback
        val baseUrl = getBaseUrl()
        val xapiKey = getXapiKey()
        // Here the callback is already stored when toInt may throw NumberFormatException; the
        // exception then reaches the caller and no request is sent.
        val personId: Int = personID.toInt()
        val originalRequest = TalronixRequests.buildRequest(
            reqTag, baseUrl, xapiKey,
            personId, "", "", 0, "", "", email, "", "", ""
        )

        sendRequest(
            url = null,
            reqTag = "SEND_OTP",
            method = "post",
            jsonParam = null,
            originalRequest = originalRequest
        )
    }

    override fun validateOtp(personID: String, otp: String, callback: (success: Boolean) -> Unit) {
        val reqTag = "ValidateOTP"
        validateOtpCallback = callback
        val baseUrl = getBaseUrl()
        val xapiKey = getXapiKey()
        val personId: Int = personID.toInt()
        val originalRequest = TalronixRequests.buildRequest(
            reqTag, baseUrl, xapiKey,
            personId, "", "", 0, "", otp, " ", "", "", ""
        )

        sendRequest(
            url = null,
            reqTag = "VALIDATE_OTP",
            method = "post",
            jsonParam = null,
            originalRequest = originalRequest
        )
    }

    override fun fetchConfig(callback: (success: Boolean, configData: ConfigData?) -> Unit) {
        // The callback is stored even if the context is gone, but with no context nothing is sent
        // and the callback is never invoked.
        configDataCallback = callback
        contextRef.get()?.let { context ->
            val env = ConfigProvider.getValue(context, "ENV").uppercase(Locale.getDefault())
            // ENV is sent only outside production: "" or "prod" (uppercased to "PROD") adds
            // nothing, while any other value, such as "qa", adds ENV=UAT.
            val envValue = if (env.isNotEmpty() && env != "PROD") "UAT" else ""
            val site = ConfigProvider.getValue(context, "SITE_CODE").uppercase(Locale.getDefault())
            val url = buildUri("config").buildUpon()
                .appendQueryParameter("LANGUAGE", ContextHolder.getLanguage())
                .appendQueryParameter("SITE", site)
                .apply {
                    if (envValue.isNotEmpty()) {
                        appendQueryParameter("ENV", envValue)
                    }
                }.build()

            // In local mode the Uri built above is discarded, and the configured config URL gets
            // only LANGUAGE, without SITE or ENV.
            val finalUrl = if (EnvironmentFlags.isLocal()) {
                val url = StringBuilder()
                url.append(Localization.getString("loyaltyOauth2ConfigUrl"))
                url.append("LANGUAGE=${ContextHolder.getLanguage()}")
                url.toString()
            } else {
                url.toString()
            }

            // Sent as a GET with no body, so sendRequest uses case 2 under OAUTH2 and case 5
            // otherwise.
            sendRequest(finalUrl, configDataTag, "get", null, null)
        }
    }

    override fun fetchSecurityQuestions(callback: (success: Boolean, questions: ArrayList<SecurityQuestion>?) -> Unit) {
        val reqTag = "GetSecurityMaster"
        val baseUrl = getBaseUrl()
        val xapiKey = getXapiKey()

        securityQuestionsCallBack = callback

        val originalRequest = TalronixRequests.buildRequest(
            reqTag, baseUrl, xapiKey,
            0, "", "", 0, "", "", " ", "", "", ""
        )

        sendRequest(
            url = null,
            reqTag = reqTag,
            method = "post",
            jsonParam = null,
            originalRequest = originalRequest
        )
    }

    override fun fetchCities(state: String?, countryCode: String, callback: (success: Boolean, stateList: ArrayList<CityItem>?) -> Unit) {
        cityListCallBack = callback
        contextRef.get()?.let { context ->
            val env = ConfigProvider.getValue(context, "ENV").uppercase(Locale.getDefault())
            val envValue = if (env.isNotEmpty() && env != "PROD") "UAT" else ""
            // STATE is added only when non-blank, so a null or whitespace-only state queries the
            // country without a STATE filter.
            val url = buildUri("cityByCountryState").buildUpon().apply {
                val site = ConfigProvider.getValue(context, "SITE_CODE").uppercase(Locale.getDefault())

                if (state.isNullOrBlank().not()) {
                    appendQueryParameter("STATE", state)
                }

                appendQueryParameter("COUNTRY", countryCode)
                    .appendQueryParameter("LANGUAGE", ContextHolder.getLanguage())
                    .appendQueryParameter("SITE", site)

                if (envValue.isNotEmpty()) {
                    appendQueryParameter("ENV", envValue)
                }
            }.build()

            // Local mode uses buildCityUrl, which keeps COUNTRY, STATE and LANGUAGE but drops SITE
            // and ENV.
            val finalUrl = if (EnvironmentFlags.isLocal()) {
                buildCityUrl(countryCode, state)
            } else {
                url.toString()
            }

            sendRequest(finalUrl, cityListTag, "get", null, null)
        }

    }

    override fun enrollUser(params: String, callback: (success: Boolean, enrollmentId: String?) -> Unit) {
        val reqTag = "EnrollUserPr"
        val baseUrl = getBaseUrl()
        val xapiKey = getXapiKey()

        userEnrolledCallBack = callback

        // params goes into the last argument slot as an already serialized string.
        val originalRequest = TalronixRequests.buildRequest(
            reqTag, baseUrl, xapiKey,
            0, "", "", 0, "", "", " ", "", "", params
        )

        sendRequest(
            url = null,
            reqTag = reqTag,
            method = "post",
            jsonParam = null,
            originalRequest = originalRequest
        )
    }

    override fun fetchStates(countryCode: String, callback: (success: Boolean, stateList: ArrayList<StateData>?) -> Unit) {
        stateListCallBack = callback
        contextRef.get()?.let { context ->
            val env = ConfigProvider.getValue(context, "ENV").uppercase(Locale.getDefault())
            val envValue = if (env.isNotEmpty() && env != "PROD") "UAT" else ""
            val site = ConfigProvider.getValue(context, "SITE_CODE").uppercase(Locale.getDefault())
            // Follows the same ENV rule as fetchConfig, here with COUNTRY ahead of LANGUAGE and
            // SITE.
            val url = buildUri("stateByCountry").buildUpon()
                .appendQueryParameter("COUNTRY", countryCode)
                .appendQueryParameter("LANGUAGE", ContextHolder.getLanguage())
                .appendQueryParameter("SITE", site)
                .apply {
                    if (envValue.isNotEmpty()) {
                        appendQueryParameter("ENV", envValue)
                    }
                }
                .build()

            // Local mode swaps in buildStateUrl, which carries no SITE or ENV.
            val finalUrl = if (EnvironmentFlags.isLocal()) {
                buildStateUrl(countryCode)
            } else {
                url.toString()
            }

            sendRequest(finalUrl, stateListTag, "get", null, null)
        }
    }

    override fun activateAccount(requestParams: String, callback: (success: Boolean) -> Unit) {
        val reqTag = "ActivateAccount"
        val baseUrl = getBaseUrl()
        val xapiKey = getXapiKey()

        activateAccountCallBack = callback

        // requestParams goes into a different argument slot than in updateProfile, so the two
        // calls are not interchangeable.
        val originalRequest = TalronixRequests.buildRequest(
            reqTag, baseUrl, xapiKey,
            0, "", "", 0, "", "", " ", "", requestParams, ""
        )

        sendRequest(
            url = null,
            reqTag = reqTag,
            method = "post",
            jsonParam = null,
            originalRequest = originalRequest
        )
    }

    override fun enrollMember(params: EnrollMemberParams, callback: (success: Boolean, enrollmentId: String?) -> Unit) {
        // Uses the URL-based enrollUserTag, so its reply is decoded by the enrollUserTag branches
        // rather than the EnrollUserPr ones used by enrollUser.
        userEnrolledCallBack = callback

        contextRef.get()?.let { context ->
            val env = ConfigProvider.getValue(context, "ENV").uppercase(Locale.getDefault())
            val envValue = if (env.isNotEmpty() && env != "PROD") "UAT" else ""
            val site = ConfigProvider.getValue(context, "SITE_CODE").uppercase(Locale.getDefault())

            val url = buildUri("enrollMember").buildUpon()
                .apply {
                    if (envValue.isNotEmpty()) {
                        appendQueryParameter("ENV", envValue)
                    }
                }
                .appendQueryParameter("LANGUAGE", ContextHolder.getLanguage())
                .appendQueryParameter("SITE", site)
                .build()

            val finalUrl = if (EnvironmentFlags.isLocal()) {
                val local = Localization.getString("loyaltyOauth2EnrollMember")
                val url = StringBuilder()
                url.append(local)
                url.append("LANGUAGE=${ContextHolder.getLanguage()}")
                url.toString()
            } else {
                url.toString()
            }

            // In local mode, add personId from persons array and clear email/phone
            if (EnvironmentFlags.isLocal()) {
                // Mutates the caller's params object, so the caller sees the changed personId,
                // email and phone afterwards; a null persons list leaves personId as an empty
                // string.
                params.personId = params.persons?.get(0)?.personId.orEmpty()
                params.email = null
                params.phone = null
            }

            // Serialization happens after the local-mode changes, so the body carries the cleared
            // email and phone.
            val jsonParams = toJson(params, EnrollMemberParams::class.java)
            val jsonParamsString = jsonParams.toString()

            // Posted with a body and no prebuilt map, so sendRequest takes case 1 outside OAUTH2
            // and case 3 under it.
            sendRequest(finalUrl, enrollUserTag, "post", jsonParamsString, null)
        }
    }
}
