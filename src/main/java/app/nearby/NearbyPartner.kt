package app.nearby

/** A city's loyalty partner collection: the city, its code and the page that lists the partners per platform. */
data class NearbyPartner(
    val cityName: String?,
    val cityCode: String?,
    val url: String,
    val iosUrl: String
)
