package app.events.payload

import android.os.Bundle
import org.rekotlin.Action
import java.lang.ref.WeakReference

/** Asks EventHandler to go from the screen tagged [from] to [to], in the referenced activity. */
class AppEvent @JvmOverloads constructor(
    val from: String,
    val to: String,
    val activityRef: WeakReference<*>? = null,
    val data: Bundle? = null
) : Action
