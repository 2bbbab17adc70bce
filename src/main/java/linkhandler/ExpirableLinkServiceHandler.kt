/*
 * Checks a reset link's reference by POSTing it as {"hash": reference} and reading the boolean
 * "valid" from the reply. The handler is its own request listener: validate stores the callback,
 * then onResponse or onError completes it. One callback is held at a time, so a second validate
 * call before the first answer replaces it.
 */
package linkhandler

import android.content.Context
import app.mirivex.ConfigProvider
import links.ExpirableLinkService
import network.AppConfig
import network.RequestListener
import org.json.JSONException
import org.json.JSONObject
import preferences.AppPreferences

/**
 * Asks the password service (setting EXPIRABLE_LINK_URL) whether a reset link's reference is still
 * valid. A valid reference is kept (preference [VALIDATED_REFERENCE]) for the new-password page,
 * which sends it with the new password.
 */
class ExpirableLinkServiceHandler(private val context: Context) : ExpirableLinkService, RequestListener {
    private var callback: ((Boolean) -> Unit)? = null

    override fun validate(referenceId: String, callback: (Boolean) -> Unit) {
        // An empty reference fails at once, without a request, and leaves any stored callback as
        // it was.
        if (referenceId.isEmpty()) {
            callback(false)
            return
        }
        this.callback = callback
        AppConfig.sendRequest(
            mapOf(
                AppConfig.RequestKey.URL to ConfigProvider.getValue(context, "EXPIRABLE_LINK_URL"),
                AppConfig.RequestKey.METHOD to "POST",
                AppConfig.RequestKey.TYPE to "JSON",
                AppConfig.RequestKey.JSON_PARAM to JSONObject().put("hash", referenceId),
                AppConfig.RequestKey.REQ_TAG to "VALIDATE_LINK"
            ),
            this
        )
    }

    override fun onResponse(reqTag: String, data: String, originalRequest: Map<AppConfig.RequestKey, Any>) {
        // A reply that is not a JSON object, or has no "valid" field, counts as invalid.
        val valid = try {
            JSONObject(data).optBoolean("valid")
        } catch (e: JSONException) {
            false
        }
        if (valid) {
            // This reads the reference back from the request this reply answers, so the stored
            // value is the one the service checked.
            val reference = (originalRequest[AppConfig.RequestKey.JSON_PARAM] as JSONObject).getString("hash")
            AppPreferences.preferences.edit().putString(VALIDATED_REFERENCE, reference).apply()
        }
        callback?.invoke(valid)
    }

    override fun onError(reqTag: String, error: String, originalRequest: Map<AppConfig.RequestKey, Any>) {
        callback?.invoke(false)
    }

    companion object {
        const val VALIDATED_REFERENCE = "VALIDATED_EXPIRABLE_LINK"
    }
}
