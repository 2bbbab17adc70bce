package app.refresh

/** Whether a refresh of the whole stored trip list is running (the cards show their loader meanwhile). */
object DiskCacheCompanion {
    @Volatile
    private var refreshing = false

    fun isRefreshing(): Boolean = refreshing

    fun setRefreshing(value: Boolean) {
        refreshing = value
    }
}
