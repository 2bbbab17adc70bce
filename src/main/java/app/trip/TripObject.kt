package app.trip

import java.io.Serializable

/** One trip of the stored trip list: its booking reference and the traveller's last name it is held under. */
class TripObject(val tripId: String, val tripName: String) : Serializable
