package app.tripfragment

import app.trip.TripObject

/** Reads the stored boarding passes (raw JSON) for a trip and hands them back with the trip. */
interface BoardingPassDbWorker {
    fun loadBoardingPass(callback: (String?, TripObject) -> Unit, tripObject: TripObject)
}
