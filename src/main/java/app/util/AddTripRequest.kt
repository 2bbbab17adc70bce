package app.util

import app.analytics.AnalyticsData

/**
 * A trip flow opened from a trip card (posted as "ADD_TRIP"): its analytics record, title, the
 * source that started it, whether it rebooks a disrupted trip, the stored trips it started from,
 * and whether it has been handed on.
 */
class AddTripRequest(
    val analyticsData: AnalyticsData,
    val title: String,
    val source: String,
    val isSelfReaccomodation: Boolean,
    val trips: String
) {
    var isSynced: Boolean = false
}
