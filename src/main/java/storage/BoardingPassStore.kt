package storage

import analytics.TripAnalyticsData
import database.DatabaseClient
import json.JsonUtils

/** Keeps what the web pages report for analytics: the page's own data and the bookings made in the web view. */
object BoardingPassStore {
    fun saveData(data: String) {
        DatabaseClient.put("DB_WEB_ANALYTICS_DATA", data)
    }

    fun store(analyticsData: TripAnalyticsData) {
        DatabaseClient.put("DB_WEB_BOOKING_ANALYTICS", JsonUtils.toJson(analyticsData))
    }
}
