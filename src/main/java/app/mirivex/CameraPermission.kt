/*
 * Checks and requests the CAMERA runtime permission for an Activity. request only opens the system
 * prompt; the answer arrives later in the activity's permission-result callback, tagged with
 * requestCode.
 */
package app.mirivex

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** The camera permission a web page's video capture needs. */
object CameraPermission {
    fun isGranted(activity: Activity): Boolean =
        ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    fun request(activity: Activity, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), requestCode)
    }
}
