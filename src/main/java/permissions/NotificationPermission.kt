/*
 * Checks whether the app may post notifications and, if not, asks the user through the system
 * permission prompt.
 */
package permissions

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** The POST_NOTIFICATIONS run-time permission (API 33 and later). */
object NotificationPermission {
    /**
     * Handed back to the activity's onRequestPermissionsResult, so its handler can tell this
     * request's answer apart.
     */
    private const val REQUEST_CODE = 1001

    fun check(activity: Activity): Boolean =
        ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED

    fun request(activity: Activity) {
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_CODE)
    }
}
