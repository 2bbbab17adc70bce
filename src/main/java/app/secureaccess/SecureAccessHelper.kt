/*
 * Builds the platform biometric prompt with localized title and text, lets the device PIN, pattern
 * or password stand in for biometrics, and only logs the outcome; nothing is returned or called
 * back to the caller.
 */
package app.secureaccess

import android.content.Context
import android.hardware.biometrics.BiometricPrompt
import android.os.CancellationSignal
import localization.Localization
import logging.Logger

/** Asks the user to confirm with the device's screen lock or biometrics that they may open their account. */
object SecureAccessHelper {

    @JvmStatic
    fun showBiometricPrompt(context: Context, subtitle: String) {
        val builder = BiometricPrompt.Builder(context)
            .setTitle(Localization.getString("tx_secure_access_title"))
            .setDescription(Localization.getString("tx_secure_access_content"))
            .setDeviceCredentialAllowed(true)
        // An empty subtitle is left unset, so the prompt shows no subtitle line.
        if (subtitle.isNotEmpty()) builder.setSubtitle(subtitle)
        // The CancellationSignal is not kept, so the prompt cannot be cancelled from here;
        // callbacks run on the context's main executor.
        builder.build().authenticate(CancellationSignal(), context.mainExecutor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
                Logger.warning("Secure access not confirmed: $errString")
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult?) {
                Logger.info("Secure access confirmed")
            }
        })
    }
}
