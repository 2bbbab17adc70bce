package security

import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager

/** Whether the device can guard the app with secure access: a secured lock screen and a fingerprint, face or iris sensor. */
object SecureAccess {
    @JvmStatic
    fun isSupported(context: Context): Boolean {
        val keyguard = context.getSystemService(KeyguardManager::class.java) ?: return false
        val pm = context.packageManager
        val hasBiometric = pm.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT) ||
            pm.hasSystemFeature(PackageManager.FEATURE_FACE) ||
            pm.hasSystemFeature(PackageManager.FEATURE_IRIS)
        return keyguard.isDeviceSecure && hasBiometric
    }
}
