package app.triplist.model

/**
 * What a trip-card button does. The card binder tags buttons with the upper-case names, the list
 * presenter acts on the cases.
 */
sealed class TripButtonType {
    object Default : TripButtonType()
    object UpgradeTrip : TripButtonType()
    object TrackBag : TripButtonType()
    object SelfReaccomodation : TripButtonType()
    object AddServices : TripButtonType()
    object BoardingPassCheckin : TripButtonType()
    object Checkin : TripButtonType()
    object Confirmation : TripButtonType()

    /** Flight status of one flight: (airline code, flight number, departure time in milliseconds). */
    data class FlightStatus(val flightDetails: Triple<String, String, Long>) : TripButtonType()

    companion object {
        @JvmField val DETAILS: TripButtonType = Default
        @JvmField val MY_PAL: TripButtonType = UpgradeTrip
        @JvmField val BAG_TRACK: TripButtonType = TrackBag
        @JvmField val DISRUPTION: TripButtonType = SelfReaccomodation
        @JvmField val ADD_SERVICE: TripButtonType = AddServices
        @JvmField val CHECKIN_BP: TripButtonType = BoardingPassCheckin
        @JvmField val CHECKIN: TripButtonType = Checkin
        @JvmField val PAY_NOW: TripButtonType = Confirmation
    }
}
