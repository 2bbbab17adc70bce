package app.form

import app.enroll.ConfigData
import json.JsonUtils
import org.json.JSONObject

/**
 * Reads the ALMS config reply: the enrolment choice lists ("titles", "suffixes", "countries",
 * "phoneCountries", "genders", "nationalities", each a list of {code, name}) and the password rules
 * ("passwordValidation", with the "regex" a new password must match).
 */
object ConfigParser {
    /** The choice lists of [json]; a list the reply lacks stays null. Malformed lists throw. */
    @JvmStatic
    fun parseConfig(json: JSONObject): ConfigData =
        JsonUtils.gson().fromJson(json.toString(), ConfigData::class.java) ?: ConfigData()

    /** The password rules of [json]; an empty object when the reply has none, so every password passes. */
    @JvmStatic
    fun parsePasswordValidation(json: JSONObject): JSONObject =
        json.optJSONObject("passwordValidation") ?: JSONObject()
}
