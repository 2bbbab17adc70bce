package app.events

import database.DatabaseClient
import plugins.PluginRegistry

/** Refreshes the chatbot plugins' copy of the logged-in member's profile from the store. */
object PluginSessionUpdater {
    fun update() {
        DatabaseClient.get("DB_USERPROFILES") { PluginRegistry.session = it ?: "" }
    }
}
