/*
 * Wraps an Int as one of three loading strategies: Blocking is 0, Optional is 1 and Async is 2.
 * The constructor is private, so outside code gets only these companion values, and toString names
 * each of them.
 */
package app.font2

/**
 * Strategy for loading fonts: blocking, optional or async.
 *
 */
@JvmInline
value class LoadingStrategy private constructor(
    val value: Int,
) {

    override fun toString() = when (this) {
        Blocking -> "Blocking"
        Optional -> "Optional"
        Async    -> "Async"
        else     -> "Invalid(value=$value)"
    }

    companion object {
        val Blocking: LoadingStrategy = LoadingStrategy(BLOCKING)

        val Optional: LoadingStrategy = LoadingStrategy(OPTIONAL)

        val Async: LoadingStrategy = LoadingStrategy(ASYNC)

        private const val BLOCKING = 0
        private const val OPTIONAL = 1
        private const val ASYNC = 2
    }
}
