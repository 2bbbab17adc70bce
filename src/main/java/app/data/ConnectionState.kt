package app.data

/** The steps of one session with a tag, in the order the library reports them. */
enum class ConnectionState {
    CONNECTING,
    UPDATING,
    VERIFYING,
    SUCCESS,
    ERROR
}

/** The tag's own progress steps while it takes the server's commands are the session's states. */
typealias UpdateStep = ConnectionState
