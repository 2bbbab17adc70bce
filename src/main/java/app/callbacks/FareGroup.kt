package app.callbacks

/** A month of the miles statement ("Mar", "2025"), the key its activities are grouped under. */
data class FareGroup(val month: String?, val year: String?)
