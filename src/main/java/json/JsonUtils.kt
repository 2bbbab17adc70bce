package json

import android.content.Context
import com.dalrotia.mdesmdp.R
import com.google.gson.Gson
import java.io.IOException
import java.lang.reflect.Type
import org.json.JSONException
import org.json.JSONArray
import org.json.JSONObject

/** JSON helpers: the app's one Gson, and org.json parsing. */
object JsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun gson(): Gson = gson

    /** Parses a JSON object; a top-level array comes back as {"array": [...]}, the pickers' list shape. Malformed text throws [org.json.JSONException]. */
    @JvmStatic
    fun parseJson(json: String): JSONObject =
        if (json.trimStart().startsWith("[")) JSONObject().put("array", JSONArray(json)) else JSONObject(json)

    /** [src] as JSON text, written by the app's Gson; as the declared [type] when one is given. */
    @JvmStatic
    @JvmOverloads
    fun toJson(src: Any?, type: Type? = null): String = if (type == null) gson.toJson(src) else gson.toJson(src, type)

    /**
     * [src] as a JSONObject: JSON text is parsed, a map's entries become its fields, any other
     * object is written by Gson first. Null, and text that is not a JSON object, give an empty one.
     */
    @JvmStatic
    fun toJsonObject(src: Any?): JSONObject = try {
        when (src) {
            null -> JSONObject()
            is JSONObject -> src
            is CharSequence -> JSONObject(src.toString())
            is Map<*, *> -> JSONObject(src)
            else -> JSONObject(gson.toJson(src))
        }
    } catch (e: JSONException) {
        JSONObject()
    }

    /** The text of an asset, or null when there is no such asset. */
    @JvmStatic
    fun readAsset(context: Context, path: String): String? = try {
        context.assets.open(path).bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        null
    }

    /** The UI kit buttons' corner radius in dp (the dimen button_corner_radius), as BorderBackground takes it. */
    @JvmStatic
    fun getCornerRadius(context: Context): Float =
        context.resources.getDimension(R.dimen.button_corner_radius) / context.resources.displayMetrics.density

    /**
     * The corners of [cornerType] (the "cardCornerType" list, e.g. "TL,TR,BR,BL") that are among
     * [sides] (e.g. "TL,BL", the corners of a card's left part), in [sides]' order: the corners that
     * part rounds, as BorderBackground takes them; "" when none.
     */
    @JvmStatic
    fun withCorners(cornerType: String?, sides: String): String {
        val rounded = cornerType.orEmpty().split(",").map { it.trim() }.toSet()
        return sides.split(",").map { it.trim() }.filter { it.isNotEmpty() && it in rounded }.joinToString(",")
    }

    /** JSON object text as a JSONObject; malformed text throws [org.json.JSONException]. */
    @JvmStatic
    fun parse(json: String): JSONObject = JSONObject(json)

    /** The fields of [json] as text: nested objects and arrays as their JSON, null as "". */
    @JvmStatic
    fun toMap(json: JSONObject): Map<String, String> =
        json.keys().asSequence().associateWith { key -> json.opt(key).let { if (it == null || it == JSONObject.NULL) "" else it.toString() } }

    /** [items] written by the app's Gson, each as [type], into a JSONArray of their objects. */
    @JvmStatic
    fun <T> toJsonArray(items: List<T>, type: Class<T>): JSONArray =
        JSONArray(items.map { JSONObject(gson.toJson(it, type)) })
    /** The items of [list] written by the app's Gson, as a JSONArray of their objects; null gives an empty one. */
    @JvmStatic
    fun toJsonArray(list: List<*>?): JSONArray = JSONArray(gson.toJson(list ?: emptyList<Any>()))

    /** The UI kit borders' width in dp (the dimen enrol_border_width), as BorderBackground takes it. */
    @JvmStatic
    fun getBorderWidth(context: Context): Int =
        (context.resources.getDimension(R.dimen.enrol_border_width) / context.resources.displayMetrics.density).toInt()
}

/**
 * Kotlin callers' lenient form of [JsonUtils.parseJson], for text that may be null or not JSON
 * (a reply body, an error message): those give an empty object.
 */
fun String?.parseJson(): JSONObject = try {
    if (this == null) JSONObject() else JsonUtils.parseJson(this)
} catch (e: JSONException) {
    JSONObject()
}

/** Kotlin callers' form of [JsonUtils.toJson]. */
fun Any?.toJson(): String = JsonUtils.toJson(this)

/** The corners of this corner list (the "cardCornerType" setting) among [sides]: see [JsonUtils.withCorners]. */
fun String?.toCornerType(sides: String): String = JsonUtils.withCorners(this, sides)

/** Kotlin callers' extension form of [JsonUtils.toJsonObject] for JSON text. */
fun String.toJsonObject(): JSONObject = JsonUtils.toJsonObject(this)
