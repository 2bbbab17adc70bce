package app.callbacks

/**
 * One raw activity of the member's miles statement as the loyalty service sends it (points are
 * strings, "0" when the service sends none; activityDate begins with yyyyMMdd), before
 * ActivityHistoryParser groups it by month and day.
 */
data class Activity2(
    var awardPoints: String? = "0",
    var redeemedPoints: String? = "0",
    var definition: String? = null,
    var tierPoints: String? = "0",
    var operationType: String? = null,
    var expireDate: String? = null,
    var activityDate: String? = null,
    var activity: String? = null
)
