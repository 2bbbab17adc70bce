package location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.google.android.gms.location.LocationServices
import app.util.PermissionHelper
import kotlin.coroutines.suspendCoroutine

/**
 * Default implementation of [LocationProvider] using Google's [FusedLocationProviderClient].
 *
 * This provider retrieves the last known location from the device. It first checks if
 * location permissions are granted via [PermissionHelper] before attempting to fetch
 * the location.
 *
 * @param context The context used to initialize the [FusedLocationProviderClient].
 * @param permissionHelper Helper class used to verify if the user has granted location permissions.
 */
class DefaultLocationProvider(
    context: Context,
    private val permissionHelper: PermissionHelper
) : LocationProvider {

    /**
     * Created once and reused for every location request from this provider.
     */
    private val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)

    /**
     * Asynchronously fetches the last known location of the device.
     *
     * The method first checks if [PermissionHelper.hasLocationPermission] is true. If permissions
     * are missing, it returns null immediately. Otherwise, it suspends until the
     * [FusedLocationProviderClient] provides a location result.
     *
     * @return The [Location] object if available, or null if permissions are denied
     * or the location is unavailable.
     */
    @SuppressLint("MissingPermission")
    override suspend fun getCurrentLocation(): Location? {
        // This check is what the MissingPermission suppression relies on.
        if (!permissionHelper.hasLocationPermission()) return null
        // Suspends until the success listener resumes it. lastLocation may deliver null when no
        // location is cached.
        return suspendCoroutine { cont ->
            fusedLocationClient.lastLocation.addOnSuccessListener(LocationResultListener(cont))
        }
    }
}
