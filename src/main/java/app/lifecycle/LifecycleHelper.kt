package app.lifecycle

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import app.search2.SearchController
import regex.ContextHolder
import java.lang.ref.WeakReference

/**
 * Stops a search controller's running market search when the app's screens are hidden, holding
 * the controller weakly so that it does not outlive its page.
 */
class LifecycleHelper(private val controller: WeakReference<SearchController>) : ComponentCallbacks2 {
    fun attach() {
        ContextHolder.getContext().registerComponentCallbacks(this)
    }

    fun detach() {
        ContextHolder.getContext().unregisterComponentCallbacks(this)
    }

    override fun onTrimMemory(level: Int) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) controller.get()?.cancelSearchWorker()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {}

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() {}
}
