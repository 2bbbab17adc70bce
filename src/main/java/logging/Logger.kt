package logging

import android.util.Log

/**
 * The app's log. Each message goes to Android's log under the app's tag, or under the tag that
 * [withTag] set for the next message; a message with arguments is formatted with them first.
 */
object Logger {
    private const val TAG = "App"
    private val nextTag = ThreadLocal<String?>()

    @JvmStatic
    fun withTag(tag: String): Logger {
        nextTag.set(tag)
        return this
    }

    @JvmStatic
    fun log(message: Any?, vararg args: Any?) = write(Log.DEBUG, message, args)

    @JvmStatic
    fun debug(message: Any?, vararg args: Any?) = write(Log.DEBUG, message, args)

    @JvmStatic
    fun info(message: Any?, vararg args: Any?) = write(Log.INFO, message, args)

    @JvmStatic
    fun warning(message: Any?, vararg args: Any?) = write(Log.WARN, message, args)

    @JvmStatic
    fun error(message: Any?, vararg args: Any?) = write(Log.ERROR, message, args)

    @JvmStatic
    fun error(throwable: Throwable?, message: String) = write(Log.ERROR, message, emptyArray(), throwable)

    @JvmStatic
    fun logException(throwable: Throwable?) = write(Log.ERROR, throwable, emptyArray())

    @JvmStatic
    fun logEvent(event: String) = write(Log.INFO, event, emptyArray())

    private fun write(priority: Int, message: Any?, args: Array<out Any?>, throwable: Throwable? = null) {
        val tag = nextTag.get() ?: TAG
        nextTag.remove()
        var text = when {
            message is Throwable -> Log.getStackTraceString(message)
            args.isEmpty() -> message.toString()
            else -> message.toString().format(*args)
        }
        if (throwable != null) text += "\n" + Log.getStackTraceString(throwable)
        Log.println(priority, tag, text)
    }
}
