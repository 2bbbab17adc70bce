package routebanner

import org.json.JSONArray

/** The search disclaimer banner: shown for routes from the airports the market lists. */
object RouteBannerHelper {
    @JvmStatic
    fun isRestricted(bannerRoutes: JSONArray, airport: String): Boolean =
        airport.isNotEmpty() && (0 until bannerRoutes.length()).any { bannerRoutes.optString(it) == airport }
}
