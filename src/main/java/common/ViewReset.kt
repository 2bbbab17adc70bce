@file:JvmName("ViewReset")

package common

import android.widget.TextView

/** Clears [view]'s text, so a placeholder side of a form shows empty again. */
fun reset(view: TextView) {
    view.text = ""
}
