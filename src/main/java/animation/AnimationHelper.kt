package animation

import android.view.View

/** The UI kit's two small animations: a turn of a view and two views trading places. */
object AnimationHelper {

    /** Turns [view] a further [degrees] over [duration] ms, then calls [onEnd]. */
    @JvmStatic
    fun rotate(view: View, degrees: Float, duration: Long, onEnd: () -> Unit) {
        view.animate().rotationBy(degrees).setDuration(duration).withEndAction { onEnd() }.start()
    }

    /**
     * Moves [first] to where [second] is and [second] to where [first] is, over [duration] ms, then
     * calls [onEnd]. Positions include earlier translations, so a second swap brings both back.
     */
    @JvmStatic
    fun swap(first: View, second: View, duration: Long, onEnd: () -> Unit) {
        val dx = second.x - first.x
        val dy = second.y - first.y
        first.animate().translationXBy(dx).translationYBy(dy).setDuration(duration).start()
        second.animate().translationXBy(-dx).translationYBy(-dy).setDuration(duration).withEndAction { onEnd() }.start()
    }
}
