package config

/** How long the check-in screen shows its success before it moves on to the tag. */
object CheckInDelay {
    @JvmStatic
    fun getDelay(): Long = 1500L
}
