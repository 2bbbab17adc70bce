/*
 * Turns a token fetch followed by a journey lookup into one suspending call. fetchJourneys first
 * obtains an ssci token, optionally shows a loading dialog, then asks MiriVexController for the
 * journeys of recLoc and lastName. It resumes with the list or with an exception.
 */
package app.baggage

import localization.Localization

import android.content.Context
import app.mirivex.MiriVexController
import app.features.TokenManager
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import payment.model.BridaViaResponse
import app.dialog.LoadingDialog

class JourneyLoader {

    var loadingDialog: LoadingDialog? = null

    suspend fun fetchJourneys(
        context: Context,
        recLoc: String,
        lastName: String,
        showLoading: Boolean,
        dismissLoading: Boolean
    ): BridaViaResponse = suspendCancellableCoroutine { continuation ->
        TokenManager.fetchSsciToken { ssciToken, _ ->
            if (ssciToken.isNullOrEmpty()) {
                // A null or empty token ends the call here, before any dialog is shown or any
                // journeys are requested.
                continuation.resumeWithException(Exception("Token is null or empty"))
                return@fetchSsciToken
            }

            if (showLoading) {
                loadingDialog = LoadingDialog(context).apply {
                    // An empty localized string falls back to the fixed text.
                    val loadingText = Localization.getString("tx_merciapps_loading").takeIf { it.isNotEmpty() } ?: "Loading..."
                    show(loadingText)
                }
            }

            MiriVexController.retrieveJourneys(recLoc, lastName, ssciToken) { journeysList, success ->
                if (dismissLoading) loadingDialog?.dismiss()
                if (success) continuation.resume(journeysList)
                else continuation.resumeWithException(Exception("Failed to retrieve journeys"))
            }
        }
    }
}
