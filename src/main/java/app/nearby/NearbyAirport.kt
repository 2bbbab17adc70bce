package app.nearby

/** An airport near the device: its code, name and distance in [unit]. */
class NearbyAirport(private val code: String, val name: String, private val distance: Double?, val unit: String) {
    fun getCode(): String = code
    fun getDistance(): Double? = distance
}
