/*
 * Events the trip list sends up from its cards. The button events also carry the TripButtonType
 * pressed, and the position, where given, is the card's index in the list.
 */
package app.triplist.model

import app.trip.TripObject

/** What the trip list reports from its cards. */
interface TripListCallbacks {
    fun onCardClick(trip: TripObject, position: Int)
    fun onPrimaryClick(trip: TripObject, buttonType: TripButtonType, position: Int)
    fun onSecondaryClick(trip: TripObject, buttonType: TripButtonType, position: Int)
    fun onBagTrackClick(trip: TripObject, buttonType: TripButtonType, position: Int)
    fun onMyPalClick(trip: TripObject, buttonType: TripButtonType, position: Int)
    fun onShareClick(trip: TripObject)
    fun onDetails(trip: TripObject, buttonType: TripButtonType)
    fun onRefreshed(trip: TripObject)
}
