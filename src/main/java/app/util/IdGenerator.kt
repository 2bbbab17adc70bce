package app.util

import java.util.UUID

/** Makes ids that tell one request apart from every other. */
object IdGenerator {
    /** A new random id (a UUID, "3f2b…-…"). */
    @JvmStatic
    fun generate(): String = UUID.randomUUID().toString()
}
