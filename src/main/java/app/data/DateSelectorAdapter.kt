package app.data

import database.DatabaseClient

/** Stores the global lists that are not labels or config values, for Localization.load to read. */
object DateSelectorAdapter {
    @JvmStatic
    fun sync(values: Map<String, String>, callback: (List<Long>) -> Unit) {
        DatabaseClient.save(values, callback)
    }
}
