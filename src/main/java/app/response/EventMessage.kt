package app.response

import android.os.Bundle
import org.rekotlin.StateType
import java.lang.ref.WeakReference

/** The last navigation request: from the screen [source] to [name], with its extras. */
data class EventMessage(
    val source: String = "",
    val name: String = "",
    val activityRef: WeakReference<*>? = null,
    val extras: Bundle? = null
) : StateType {
    fun withMessage(source: String?, name: String?, activityRef: WeakReference<*>?, extras: Bundle?) =
        copy(source = source ?: "", name = name ?: "", activityRef = activityRef, extras = extras)
}
