package status

/** What happened on a tag screen, for its analytics. */
enum class ActionType {
    ACTIVATE_NFC,
    CONNECTING,
    DEVICE_FOUND,
    EBT_CLOSE,
    ERROR,
    ON_APPEAR,
    SENDING,
    SUCCESS,
    TRY_AGAIN,
    VERIFYING,
}
