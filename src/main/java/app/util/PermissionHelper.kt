package app.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Runtime permission checks. */
object PermissionHelper {

    /** True when fine or coarse location is granted. */
    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean =
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).any {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    /** The same check on the running application's context (the location provider's form). */
    @JvmStatic
    fun hasLocationPermission(): Boolean = hasLocationPermission(regex.ContextHolder.getContext())

    /** 0 when [activity] holds [permission], 1 when it still has to be asked for ([requestCode] is the caller's). */
    @JvmStatic
    fun checkPermission(activity: android.app.Activity, permission: String, requestCode: Int): Int =
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) 0 else 1
}
