package status

/** A tag session's step, as a tag screen names its text. */
enum class DeviceStatus {
    CONNECTING,
    DEVICE_FOUND,
    ERROR,
    SUCCESS,
    UPDATING,
    VERIFYING,
}
