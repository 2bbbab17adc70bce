package app.mirivex

import android.app.Activity

/**
 * Decides what the web view's back navigation does: a handler the page's bridge registers
 * takes the place of the activity's own back handling.
 */
class PermissionHelper(private val activity: Activity) {
    private var handler: (() -> Unit)? = null

    fun register(handler: () -> Unit) {
        this.handler = handler
    }

    /** Runs the registered handler, else [default]. */
    fun execute(default: () -> Unit) {
        (handler ?: default)()
    }
}
