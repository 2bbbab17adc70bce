package utils

import android.view.View
import util.ButtonUtils

/** Shows the view by a short fade-in. */
fun View.animateShow() = ButtonUtils.animateIn(this)
