package app.util

/** [value] density-independent pixels in pixels on this screen. */
fun dp(value: Int): Float = ResourceUtils.dpToPixels(value)
