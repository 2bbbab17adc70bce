package loading

/** Whether the app is refreshing trip data in the background (set when a trip's sync starts). */
object LoadingState {
    @JvmStatic
    var isLoading: Boolean = false
}
