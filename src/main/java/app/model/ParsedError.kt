package app.model

/** An error message of the app data, by its id. */
data class ParsedError(val errorId: Int, val message: String, val severity: String) {
    fun message(): String = message
}
