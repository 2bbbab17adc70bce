package json

import com.google.gson.Gson
import org.json.JSONObject

/** JSON helpers: the app's one Gson, and org.json parsing. */
object JsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun gson(): Gson = gson

    /** Parses a JSON object; malformed text throws [org.json.JSONException]. */
    @JvmStatic
    fun parseJson(json: String): JSONObject = JSONObject(json)
}
