package app.helpers

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import app.util.PermissionHelper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import regex.ContextHolder

/** The device's location through the fused location provider. */
object LocationHelper {

    /** Hands [callback] the first location fix, then stops; nothing happens without the permission. */
    @JvmStatic
    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(callback: (LocationResult) -> Unit) {
        if (!PermissionHelper.hasLocationPermission()) return
        val client = LocationServices.getFusedLocationProviderClient(ContextHolder.getContext())
        val request = LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 10_000L).setMaxUpdates(1).build()
        client.requestLocationUpdates(request, object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                client.removeLocationUpdates(this)
                callback(result)
            }
        }, Looper.getMainLooper())
    }

    /** True when the device's location service is on. */
    fun isEnabled(): Boolean =
        (ContextHolder.getContext().getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.isLocationEnabled == true
}
