package app.triplist.fragments

import app.triplist.PastTripFragment
import app.triplist.UpcomingTripFragment

/** The names a trip list is given by the tab that shows it. */
object TripFragmentTypes {
    fun upcomingTripsFragment(): String = UpcomingTripFragment::class.java.simpleName

    fun pastTripsFragment(): String = PastTripFragment::class.java.simpleName
}
