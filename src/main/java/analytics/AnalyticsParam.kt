package analytics

/** The parameters an EBT analytics event may carry. */
enum class AnalyticsParam {
    RESPONSE_MESSAGE,
    RESPONSE_STATUS_CODE,
    BAG_LABEL_DATA,
    BAG_LABEL_DATA_LINE_ONE,
    BAG_LABEL_DATA_LINE_TWO,
    EMAIL,
    TERMS_OF_SERVICE_CHECKED,
}
