package util

import android.content.Context

/** Screen measures. */
object ScreenUtils {
    /** How much larger than the 360 dp design width the screen is (1 on a 360 dp wide screen). */
    @JvmStatic
    fun getScaleFactor(context: Context): Float =
        context.resources.configuration.screenWidthDp.takeIf { it > 0 }?.let { it / 360f } ?: 1f
}
