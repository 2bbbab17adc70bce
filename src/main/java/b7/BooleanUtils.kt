package b7

/** A yes/no answer as the framework's analytics send it. */
object BooleanUtils {
    @JvmStatic
    fun toAnalyticsValue(value: Boolean): String = if (value) "yes" else "no"
}
