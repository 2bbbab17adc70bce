package location

import android.location.Location

/** Where the device is: the last known location, or null when it may not be read or none is known. */
interface LocationProvider {
    suspend fun getCurrentLocation(): Location?
}
