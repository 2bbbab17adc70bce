package app.searchrequest

/** Whether the user searches with miles (an award search). */
object UserMode {
    @JvmStatic
    var isMilesMode: Boolean = false
}
