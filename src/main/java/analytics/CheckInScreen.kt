package analytics

/** The EBT framework's screens, as its analytics name them. */
enum class CheckInScreen {
    BLUETOOTH_DISABLED,
    LOCATION_DISABLED,
    CHECK_IN_LOADING,
    REGISTER_EBT,
    DEREGISTER_EBT,
    UPDATE_IMAGE_EBT,
    UPDATE_FIRMWARE_EBT,
    UPDATE_EBT,
    LOGIN_INFO,
}
