package app.profile

import app.callbacks.ProfileData
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import database.DatabaseClient
import json.JsonUtils
import logging.Logger

/** Reads the user's profiles that the login stored (DB_USERPROFILES, a JSON array). */
open class HomePageProfileDbWorker {
    /** Hands [callback] the stored profiles, an empty list when none are stored or they can't be read. */
    open fun loadProfiles(callback: (ArrayList<ProfileData>) -> Unit) {
        DatabaseClient.get("DB_USERPROFILES") { json ->
            val profiles: ArrayList<ProfileData> = try {
                if (json.isNullOrEmpty()) ArrayList()
                else JsonUtils.gson().fromJson(json, object : TypeToken<ArrayList<ProfileData>>() {}.type) ?: ArrayList()
            } catch (e: JsonSyntaxException) {
                Logger.warning(e.toString())
                ArrayList()
            }
            callback(profiles)
        }
    }
}
