package app.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import regex.ContextHolder

/** Runtime permission checks. */
object PermissionHelper {

    /** True when fine or coarse location is granted. */
    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean =
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).any {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    /** Location, asked with the application context. */
    @JvmStatic
    fun hasLocationPermission(): Boolean = hasLocationPermission(ContextHolder.getContext())

    /** BLUETOOTH_SCAN, which a scan needs from Android 12. */
    @JvmStatic
    fun hasBluetoothScanPermission(): Boolean =
        ContextCompat.checkSelfPermission(ContextHolder.getContext(), Manifest.permission.BLUETOOTH_SCAN) ==
            PackageManager.PERMISSION_GRANTED

    /** 0 when [activity] holds [permission], 1 when it still has to be asked for ([requestCode] is the caller's). */
    @JvmStatic
    fun checkPermission(activity: android.app.Activity, permission: String, requestCode: Int): Int =
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) 0 else 1
}
