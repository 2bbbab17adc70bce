package M5

/** Reads the stored trip list (JSON text of the booking records; null when none is stored). */
interface TripListSource {
    fun fetchTripList(callback: (String?) -> Unit)
}
