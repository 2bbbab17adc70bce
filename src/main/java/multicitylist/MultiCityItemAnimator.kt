package multicitylist

import androidx.recyclerview.widget.DefaultItemAnimator

/** The multi-city list's animator: legs fade in and out; a changed leg is redrawn in place. */
class MultiCityItemAnimator : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }
}
