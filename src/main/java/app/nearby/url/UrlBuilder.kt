package app.nearby.url

import android.content.Context
import android.location.Location
import android.net.Uri
import localization.Localization

/** Builds the nearby-airports request from the configured "nearbyAirportsUrl". */
object UrlBuilder {

    /** The URL with lat, lng, country and (when given) maxDistance in metres. */
    @JvmStatic
    fun build(context: Context, location: Location, countryCode: String, maxDistance: Long?): Uri {
        val builder = Uri.parse(Localization.getConfig("nearbyAirportsUrl")).buildUpon()
            .appendQueryParameter("lat", location.latitude.toString())
            .appendQueryParameter("lng", location.longitude.toString())
            .appendQueryParameter("country", countryCode)
        if (maxDistance != null) builder.appendQueryParameter("maxDistance", maxDistance.toString())
        return builder.build()
    }
}
