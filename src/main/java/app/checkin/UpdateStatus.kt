/*
 * Maps the tag writer's connection states to the screen statuses of the same name; NFC_DETECTED
 * has no matching state, so fromConnectionState never returns it.
 */
package app.checkin

import app.data.ConnectionState

/** What the tag screens show while a tag is written. */
enum class UpdateStatus {
    NFC_DETECTED,
    CONNECTING,
    UPDATING,
    VERIFYING,
    SUCCESS,
    ERROR;

    companion object {
        @JvmStatic
        fun fromConnectionState(state: ConnectionState): UpdateStatus = when (state) {
            ConnectionState.CONNECTING -> CONNECTING
            ConnectionState.UPDATING -> UPDATING
            ConnectionState.VERIFYING -> VERIFYING
            ConnectionState.SUCCESS -> SUCCESS
            ConnectionState.ERROR -> ERROR
        }
    }
}
