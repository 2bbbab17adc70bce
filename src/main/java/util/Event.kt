package util

/** A one-shot LiveData signal: [consume] is true only the first time. A [Resource] of Unit, read once. */
class Event : Resource<Unit>(Unit) {
    fun consume(): Boolean = getContentIfNotHandled() != null
}
