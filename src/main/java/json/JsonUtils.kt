package json

import android.content.Context
import com.dalrotia.mdesmdp.R
import com.google.gson.Gson
import java.io.IOException
import org.json.JSONObject

/** JSON helpers: the app's one Gson, and org.json parsing. */
object JsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun gson(): Gson = gson

    /** Parses a JSON object; malformed text throws [org.json.JSONException]. */
    @JvmStatic
    fun parseJson(json: String): JSONObject = JSONObject(json)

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
}
