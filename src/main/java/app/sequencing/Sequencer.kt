package app.sequencing

/** Runs one step, then the next. */
object Sequencer {
    @JvmStatic
    fun runThen(first: () -> Unit, then: () -> Unit) {
        first()
        then()
    }
}
