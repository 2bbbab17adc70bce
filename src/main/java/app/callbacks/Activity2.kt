package app.callbacks

/**
 * One raw activity of the member's miles statement as the loyalty service sends it (points are
 * strings; activityDate begins with yyyyMMdd), before ActivityHistoryParser groups it by month and day.
 */
data class Activity2(
    var awardPoints: String? = null,
    var redeemedPoints: String? = null,
    var definition: String? = null,
    var tierPoints: String? = null,
    var operationType: String? = null,
    var expireDate: String? = null,
    var activityDate: String? = null,
    var activity: String? = null
)
