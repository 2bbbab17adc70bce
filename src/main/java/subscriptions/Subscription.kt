package subscriptions

/** A listener's hold on a stream of updates; [cancel] ends it. */
fun interface Subscription {
    fun cancel()
}
