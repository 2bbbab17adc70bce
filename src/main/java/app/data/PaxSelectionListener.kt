package app.data

import localization.Localization

/** Records a fresh value of a known label or config key. */
object PaxSelectionListener {
    @JvmStatic
    fun record(key: String, value: String) {
        Localization.put(key, value)
    }
}
