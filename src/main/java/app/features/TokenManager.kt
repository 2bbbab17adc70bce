/*
 * Fetches and caches four kinds of access token (dapi, instant search, ssci and bag journey) in
 * AppPreferences, asking the server again only when the stored token is empty or within one minute
 * of its stored expiry. Each fetch method first reads its own token and expiry keys; otherwise it
 * posts a form request through AppConfig.sendRequest, and its listener parses access_token and
 * expires_in, stores them, and reports back through a callback of (token, error). The instant
 * search path runs in a coroutine kept in job, also refreshes when the origin city differs from
 * the last stored one, and sends a body with a JSON "fact" field. Credentials come from
 * PaxSelectionListener, Localization config and MiriVexController.
 */
package app.features

import android.util.Base64
import app.mirivex.MiriVexController
import app.features.ConfigStore as PaxSelectionListener
import com.dalrotia.mirivex.invoker.ApiClient
import localization.Localization
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import model.FlightSearch
import network.AppConfig
import network.RequestListener
import org.json.JSONObject
import preferences.AppPreferences
import java.util.Date
import json.JsonUtils

/**
 * A singleton, so job and the shared client configured by configureClient are process-wide state
 * seen by every caller.
 */
object TokenManager {
    private const val DAPI_TOKEN_TAG = "dapi_token_tag"
    private const val SSCI_TOKEN_TAG = "ssci_dapi_token_tag"
    private const val INSTANT_SEARCH_TOKEN_TAG = "instant__search_dapi_token_tag"

    /**
     * Body for the bag journey token request, which sends only the grant type because its
     * credentials travel in the Basic auth header from createBagAuthHeaders.
     */
    fun getGrantTypeMap() =
        hashMapOf("grant_type" to PaxSelectionListener.getGrantType())

    /**
     * Form body for the dapi token request; it reads the grant type from the same getter as the
     * instant search and bag requests.
     */
    fun getDapiCredentials() = mapOf(
        "client_id" to PaxSelectionListener.getDapiClientId(),
        "grant_type" to PaxSelectionListener.getGrantType(),
        "client_secret" to PaxSelectionListener.getDapiClientSecret()
    )

    /**
     * Form body for the ssci token request, which has its own client id, secret and grant type
     * getters.
     */
    fun getSsciCredentials() = mapOf(
        "client_id" to PaxSelectionListener.getSsciClientId(),
        "grant_type" to PaxSelectionListener.getSsciGrantType(),
        "client_secret" to PaxSelectionListener.getSsciClientSecret()
    )

    /**
     * Headers shared by the dapi, ssci and instant search requests; the bag journey request uses
     * createBagAuthHeaders instead.
     */
    private fun createFormHeaders() = mapOf(
        "Content-type" to "application/x-www-form-urlencoded",
        "origin" to PaxSelectionListener.getOrigin(),
        "X-D-Token" to AppConfig.getAccessToken().toString()
    )

    /**
     * Builds the instant search form body: the search details go into a JSON string under "fact",
     * while the credentials appear both inside it and as top-level fields.
     */
    private fun buildPostParams(searchData: FlightSearch): Map<String, Any?> {
        // Each pair becomes a JSON object {"key": k, "value": v}; for example isAward true gives
        // {"key":"flow","value":"AWARD"}, and false gives "REVENUE". Calling configureClient()
        // here reconfigures the shared MiriVexController.client as a side effect of building the
        // body.
        val keyValuePairs = listOf(
            "flow" to if (searchData.isAward) "AWARD" else "REVENUE",
            "originCity" to searchData.origin.cityCode,
            "client_id" to PaxSelectionListener.getClientId(),
            "grant_type" to PaxSelectionListener.getGrantType(),
            "client_secret" to PaxSelectionListener.getClientSecret(),
            "guest_office_id" to MiriVexController.officeId,
            "client" to configureClient(),
            "channel" to "DESKTOP"
        ).map { (k, v) ->
            JSONObject().apply {
                put("key", k)
                put("value", v)
            }
        }

        // The list is wrapped under a single "keyValuePairs" key and serialized, so fact looks
        // like {"keyValuePairs":[{"key":...,"value":...},...]}.
        val fact = JsonUtils.toJson(hashMapOf<String, Any>().apply {
            put("keyValuePairs", keyValuePairs)
        }).toString()

        // filterValues drops only top-level entries whose value is null, so for example
        // guest_office_id is left out when officeId is null; nulls inside fact are not filtered
        // here.
        return mapOf(
            "client_id" to PaxSelectionListener.getClientId(),
            "grant_type" to PaxSelectionListener.getGrantType(),
            "client_secret" to PaxSelectionListener.getClientSecret(),
            "fact" to fact,
            "guest_office_id" to MiriVexController.officeId
        ).filterValues { it != null }
    }

    /**
     * This sets the shared MiriVexController.client to the dapi host and credentials on every call,
     * before its client object is read. Anything else that uses that shared client sees these
     * settings afterwards.
     */
    private fun configureClient(): ApiClient {
        MiriVexController.client.apply {
            setSDKBaseInformation(
                PaxSelectionListener.getHostName(),
                PaxSelectionListener.getDapiClientId(),
                PaxSelectionListener.getDapiClientSecret(),
                PaxSelectionListener.getEnvironment(),
                PaxSelectionListener.getApiVersion()
            )
        }
        // Returns the inner client object only after the base information above has been applied
        // to it.
        return MiriVexController.client.client
    }

    /**
     * Compares against the origin stored on the last successful instant search fetch; with nothing
     * stored the default is "", so any non-empty city code counts as changed.
     */
    private fun isOriginChanged(searchData: FlightSearch): Boolean {
        return searchData.origin.cityCode != AppPreferences.preferences.getString(
            "previously_searched_origin",
            ""
        )
    }

    /**
     * Holds only the most recent instant search coroutine; each fetchInstantSearchToken call
     * overwrites it, so cancelJob and getJob act on the latest launch only.
     */
    private var job: Job? = null
    fun cancelJob() {
        job?.cancel()
    }
  // A token counts as expired one minute before its stored expiry time
  fun isDapiTokenExpired(expiryTime: Long): Boolean {
    // Example: a token stored with expiry T is treated as expired from T minus 60,000 ms, so a
    // 3600 s token is refreshed after 3540 s. A missing expiry read as 0 is always expired.
    return System.currentTimeMillis() > expiryTime - 60000
  }

    /**
     * The callback receives (savedToken, "") on a cache hit, (token, null) after a fresh fetch,
     * and (null, message) on a failure, so callers must check the token rather than only the
     * error.
     */
    fun fetchDapiToken(callback: (String?, String?) -> Unit) {
        val savedToken = AppPreferences.preferences.getString("dapi_access_token", "") ?: ""

        // Either an empty token or an expired time triggers a request; the expiry key "expires_in"
        // holds an absolute time in millis, not the server's duration.
        if (savedToken.isEmpty() || isDapiTokenExpired(AppPreferences.preferences.getLong("expires_in", 0))) {
            AppConfig.sendRequest(mapOf(
                AppConfig.RequestKey.URL to (PaxSelectionListener.getDapiBaseUrl() + "token"),
                AppConfig.RequestKey.METHOD to "POST",
                AppConfig.RequestKey.TYPE to "FORM",
                AppConfig.RequestKey.REQUEST_HEADERS to createFormHeaders(),
                AppConfig.RequestKey.POST_PARAM to getDapiCredentials(),
                AppConfig.RequestKey.DISTIL_TOKEN_NEEDED to true,
                AppConfig.RequestKey.REQ_TAG to DAPI_TOKEN_TAG,
            ), object : RequestListener {
                override fun onResponse(
                    reqTag: String,
                    data: String,
                    originalRequest: Map<AppConfig.RequestKey, Any>,
                ) {
                    try {
                        // Parse the response and save the token
                        val jsonObject = JSONObject(data)
                        val token = jsonObject.getString("access_token")
                        // expires_in is read as a string and parsed with toLong below; a
                        // non-integer value throws, and the catch turns that into a (null,
                        // message) callback.
                        val expiresIn = jsonObject.getString("expires_in")
                        AppPreferences.preferences.edit().apply {
                            putString("dapi_access_token", token)
                            // Converts the duration to an absolute time, e.g. expires_in "3600" at
                            // now N stores N + 3,600,000 ms, which isDapiTokenExpired later
                            // compares against.
                            putLong("expires_in", Date().time + (expiresIn.toLong() * 1000))
                            apply()
                        }
                        // The callback runs only after the new token and expiry are written, so a
                        // caller fetching again inside its callback gets the cached token.
                        callback(token, null)
                    } catch (ex: Exception) { Logger.log(ex.toString()); callback(null, ex.toString()) }
                }

                override fun onError(
                    reqTag: String,
                    error: String,
                    originalRequest: Map<AppConfig.RequestKey, Any>,
                ) {
                    // The callback runs before the error is logged.
                    callback(null, error)
                    Logger.log("Dapi access token error: $error")
                }
            })
        } else { callback(savedToken, "") }
    }

    /**
     * Launches on the Main dispatcher and stores the new Job in job before the body runs; a cache
     * hit's callback is delivered only if that Job is still active, so a cancelJob call suppresses
     * it.
     */
    fun fetchInstantSearchToken(searchData: FlightSearch, callback: (String?, String?) -> Unit) {
        job = CoroutineScope(Dispatchers.Main).launch {
            val savedToken =
                AppPreferences.preferences.getString("instant_search_access_token", "") ?: ""
            // Besides an empty or expired token, a changed origin city also forces a new token,
            // because the body's fact carries originCity.
            if (savedToken.isEmpty() || isDapiTokenExpired(AppPreferences.preferences.getLong("instant_search_token_expires_in", 0L))
              || isOriginChanged(searchData)
            ) {
                // Headers and body are built on the Main thread before switching dispatchers, so
                // the configureClient side effect happens there too.
                val headers = createFormHeaders()
                val body = buildPostParams(searchData)
                val url = PaxSelectionListener.getInstantSearchBaseUrl() + "token"

                // Only the sendRequest call is moved to IO; the listener callbacks below do not
                // check job's state, so a cancel after this point does not stop them from reaching
                // the callback.
                withContext(Dispatchers.IO) {
                    AppConfig.sendRequest(mapOf(
                            AppConfig.RequestKey.URL to url,
                            AppConfig.RequestKey.METHOD to "POST",
                            AppConfig.RequestKey.TYPE to "FORM",
                            AppConfig.RequestKey.REQUEST_HEADERS to headers,
                            AppConfig.RequestKey.POST_PARAM to body,
                            AppConfig.RequestKey.DISTIL_TOKEN_NEEDED to true,
                            AppConfig.RequestKey.REQ_TAG to INSTANT_SEARCH_TOKEN_TAG,
                            AppConfig.RequestKey.BODY_CONTENT_TYPE to "application/x-www-form-urlencoded"
                        ),
                        object : RequestListener {
                            override fun onResponse(
                                reqTag: String,
                                data: String,
                                originalRequest: Map<AppConfig.RequestKey, Any>,
                            ) {
                                try {
                                    val jsonObject = JSONObject(data)
                                    val token = jsonObject.getString("access_token")
                                    val expiresIn = jsonObject.getString("expires_in")
                                    AppPreferences.preferences.edit().apply {
                                        putString("instant_search_access_token", token)
                                        // The instant search expiry uses its own key, separate
                                        // from the dapi "expires_in" key.
                                        putLong("instant_search_token_expires_in",Date().time + (expiresIn.toLong() * 1000)) // Current time in millis + expiry time converted from seconds to millis
                                        // Saving the origin with the token is what lets
                                        // isOriginChanged return false on the next search from the
                                        // same city.
                                        putString("previously_searched_origin", searchData.origin.cityCode)
                                        apply()
                                    }
                                    callback(token, null)
                                } catch (ex: Exception) {
                                    Logger.log(ex.toString())
                                    callback(null, ex.toString())
                                }
                            }

                            override fun onError(
                                reqTag: String,
                                error: String,
                                originalRequest: Map<AppConfig.RequestKey, Any>,
                            ) {
                                callback(null, error)
                                Logger.log("Access token for instant search error: $error")
                            }
                        })
                }
            } else { if (job?.isActive == true) callback(savedToken, "") }
        }
    }

    /**
     * Same one minute margin as isDapiTokenExpired, applied to the ssci expiry key.
     */
    fun isSsciTokenExpired(expiryTime: Long): Boolean {
        return System.currentTimeMillis() > expiryTime - 60000
    }

    /**
     * Follows the same cache-then-request flow as fetchDapiToken, using the dapi_ssci_* preference
     * keys and the ssci credentials and base URL.
     */
    fun fetchSsciToken(callback: (String?, String?) -> Unit) {
        val savedToken = AppPreferences.preferences.getString("dapi_ssci_access_token", "") ?: ""
        if (savedToken.isEmpty() || isSsciTokenExpired(AppPreferences.preferences.getLong("dapi_ssci_expires_in", 0L))) {
            AppConfig.sendRequest(mapOf(
                AppConfig.RequestKey.URL to (PaxSelectionListener.getSsciBaseUrl() + "token"),
                    AppConfig.RequestKey.METHOD to "POST",
                    AppConfig.RequestKey.TYPE to "FORM",
                    AppConfig.RequestKey.REQUEST_HEADERS to createFormHeaders(),
                    AppConfig.RequestKey.POST_PARAM to getSsciCredentials(),
                    AppConfig.RequestKey.DISTIL_TOKEN_NEEDED to true,
                    AppConfig.RequestKey.REQ_TAG to SSCI_TOKEN_TAG,
            ),
                object : RequestListener {
                    override fun onResponse(
                        reqTag: String,
                        data: String,
                        originalRequest: Map<AppConfig.RequestKey, Any>,
                    ) {
                        try {
                            val jsonObject = JSONObject(data)
                            val token = jsonObject.getString("access_token")
                            val expiresIn = jsonObject.getString("expires_in")
                            AppPreferences.preferences.edit().apply {
                                putString("dapi_ssci_access_token", token)
                                putLong("dapi_ssci_expires_in", Date().time + (expiresIn.toLong() * 1000))
                                apply()
                            }
                            callback(token, null)
                        } catch (ex: Exception) {
                            Logger.log(ex.toString())
                            callback(null, ex.toString())
                        }
                    }
                    // Unlike the other fetch methods, this error path only reports to the callback
                    // and logs nothing.
                    override fun onError(reqTag: String, error: String, originalRequest: Map<AppConfig.RequestKey, Any>,) {
                        callback(null, error)
                    }
                },
            )
        } else { callback(savedToken, "") }
    }

    /**
     * Exposes the latest instant search coroutine so callers can check or join it.
     */
    fun getJob(): Job? { return job }

    /**
     * Builds an HTTP Basic header from the btUsername and btPassword config values; NO_WRAP keeps
     * the encoded text on one line, since a line break inside a header value would corrupt it.
     */
    private fun createBagAuthHeaders(): Map<String, String> {
        val username = Localization.getConfig("btUsername")
        val password = Localization.getConfig("btPassword")
        val auth = "$username:$password"
        val encodedAuth = Base64.encodeToString(auth.toByteArray(), Base64.NO_WRAP)
        val headers = mapOf("Authorization" to "Basic $encodedAuth")
        return headers
    }
    /**
     * Same one minute margin, applied to the bag journey expiry key.
     */
    fun isBagTokenExpired(expiryTime: Long): Boolean {
        return System.currentTimeMillis() > expiryTime - 60000
    }

    /**
     * Same flow as fetchDapiToken, but the URL comes from Localization config, the body holds only
     * the grant type, and Basic auth headers replace the form headers.
     */
    fun fetchBagJourneyToken(callback: (String?, String?) -> Unit) {
        val savedToken = AppPreferences.preferences.getString("bag_journey_token", "") ?: ""
        if (savedToken.isEmpty() || isBagTokenExpired(AppPreferences.preferences.getLong("bag_journey_token_expires_in", 0L))) {
            AppConfig.sendRequest(mapOf(
                AppConfig.RequestKey.URL to Localization.getConfig("btTokenURL"),
                AppConfig.RequestKey.METHOD to "POST",
                AppConfig.RequestKey.TYPE to "FORM",
                AppConfig.RequestKey.REQUEST_HEADERS to createBagAuthHeaders(),
                AppConfig.RequestKey.POST_PARAM to getGrantTypeMap(),
                AppConfig.RequestKey.DISTIL_TOKEN_NEEDED to true,
                AppConfig.RequestKey.REQ_TAG to DAPI_TOKEN_TAG,
            ), object : RequestListener {
                    override fun onResponse(
                        reqTag: String,
                        data: String,
                        originalRequest: Map<AppConfig.RequestKey, Any>,
                    ) {
                        try {
                            // Parse the response and save the token
                            val jsonObject = JSONObject(data)
                            val token = jsonObject.getString("access_token")
                            val expiresIn = jsonObject.getString("expires_in")
                            AppPreferences.preferences.edit().apply {
                                putString("bag_journey_token", token)
                                putLong("bag_journey_token_expires_in", Date().time + (expiresIn.toLong() * 1000))
                                apply()
                            }
                            callback(token, null)
                        } catch (ex: Exception) { Logger.log(ex.toString()); callback(null, ex.toString()) }
                    }

                    override fun onError(
                        reqTag: String,
                        error: String,
                        originalRequest: Map<AppConfig.RequestKey, Any>,
                    ) {
                        // Here the error is logged before the callback, the reverse of
                        // fetchDapiToken's order.
                        Logger.log("Bag journey token error: $error")
                        callback(null, error)
                    }
                },
            )
        } else { callback(savedToken, "") }
    }
}
