package device

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** What the device allows the app: calendar access and keeping images in memory. */
object DeviceDescription {
    /** True when the app may both read and write the calendar. */
    @JvmStatic
    fun isCalendarAvailable(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED

    /** False on a low-memory device, where a kept image (the home background) does not last. */
    @JvmStatic
    fun isImageCacheSupported(context: Context): Boolean {
        val manager = context.getSystemService(ActivityManager::class.java) ?: return false
        return !manager.isLowRamDevice
    }
}
