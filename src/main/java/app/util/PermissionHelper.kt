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

    /** The tag screens' first requirement: location, which a Bluetooth scan needs. */
    fun hasRequiredPermissions(): Boolean = hasLocationPermission()

    /** BLUETOOTH_SCAN and BLUETOOTH_CONNECT, which the tag screens need from Android 12. */
    fun hasBluetoothPermissions(): Boolean = hasBluetoothScanPermission() &&
        ContextCompat.checkSelfPermission(ContextHolder.getContext(), Manifest.permission.BLUETOOTH_CONNECT) ==
        PackageManager.PERMISSION_GRANTED

    /** True while a Bluetooth permission is missing. */
    fun isDenied(): Boolean = !hasBluetoothPermissions()

    /** True when the user may still be asked again for Bluetooth: it was refused once, not for good. */
    fun shouldShowRationale(): Boolean {
        val activity = ContextHolder.getContext() as? android.app.Activity ?: return false
        return androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.BLUETOOTH_SCAN)
    }

    /** True when location was refused and cannot be asked for again. */
    fun isPermanentlyDenied(): Boolean {
        val activity = ContextHolder.getContext() as? android.app.Activity ?: return false
        return !hasLocationPermission() &&
            !androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /** True when location is granted. */
    fun isPermissionGranted(): Boolean = hasLocationPermission()
}
