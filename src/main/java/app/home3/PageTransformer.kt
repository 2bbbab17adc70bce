/*
 * Shrinks and fades ViewPager pages as they move away from the centre, and fully hides pages more
 * than one page width away.
 */
package app.home3

import android.view.View
import androidx.viewpager.widget.ViewPager

class PageTransformer : ViewPager.PageTransformer {


    override fun transformPage(view: View, position: Float) {
        val w =
            view.width

        val h =
            view.height

        if (position < -1f) {
            view.alpha = 0f
        } else if (position <= 1f) {
            val SCALE: Float

            // The scale falls with distance and is clamped at 0.85; for example, position 0.1
            // gives 0.9, and 0.5 gives 0.85.
            SCALE = Math.max(
                0.85f,
                1 -
                    Math.abs(
                        position,
                    ),
            )

            val vertical =
                (1f - SCALE) * h / 2
            val horizontal =
                (1f - SCALE) * w / 2

            // The shift pulls a shrunk page toward the centre; a 1000×1000 page at scale 0.9 moves
            // 25 px right on the left side and 25 px left on the right.
            if (position < 0) {
                view.translationX =
                    horizontal - vertical / 2
            } else {
                view.translationX =
                    -horizontal + vertical / 2
            }

            view.scaleX = SCALE
            view.scaleY = SCALE

            // Alpha maps the scale range 0.85–1 onto 0.5–1; scale 0.9 gives about 0.67.
            view.alpha = (
                0.5f +
                    (SCALE - 0.85f) / (1 - 0.85f) * 0.5f
                )
        } else {
            view.alpha = 0f
        }
    }
}
