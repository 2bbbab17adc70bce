package app.parser

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import app.font.FontObject
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import kotlin.math.roundToInt

/** Reads the theme's colour and font JSON, and turns a colour list into a gradient drawable. */
class JsonParser {

    /**
     * The colour table of {"colors":{key:value}} (or of a bare {key:value} object): each value a hex
     * code, an alias or a colour list. Empty when the text is not such JSON.
     */
    fun parseColors(json: String): Map<String, String> {
        val table = section(json, "colors") ?: return emptyMap()
        return table.entrySet()
            .filter { it.value.isJsonPrimitive }
            .associate { it.key to it.value.asString }
    }

    /**
     * The font table of {"fonts":{key:{"name":..,"size":..}}} (or of a bare object). The typeface is
     * the entry's "typeface", else its name; the size is rounded to whole sp. Empty when the text
     * is not such JSON.
     */
    fun parseFonts(json: String): Map<String, FontObject> {
        val table = section(json, "fonts") ?: return emptyMap()
        return table.entrySet()
            .filter { it.value.isJsonObject }
            .associate { (key, value) ->
                val font = value.asJsonObject
                val name = font.text("name") ?: ""
                val size = font.text("size")?.toDoubleOrNull()?.roundToInt() ?: 0
                key to FontObject(name, font.text("typeface") ?: name, size)
            }
    }

    /** "primaryColor, color8,L_R" → ["primaryColor", "color8", "L_R"]. */
    fun splitColorList(value: String): List<String> =
        value.split(",").map { it.trim() }.filter { it.isNotEmpty() }

    /**
     * A gradient from [colors…, direction], each colour a hex code and the direction one of L_R,
     * R_L, T_B, B_T, TL_BR, TR_BL, BL_TR, BR_TL. A single colour gives an even fill. Null when
     * there is no colour, the direction is unknown or a colour does not parse.
     */
    fun createGradientDrawable(colorsWithDirection: List<String>): GradientDrawable? {
        if (colorsWithDirection.size < 2) return null
        val orientation = ORIENTATIONS[colorsWithDirection.last()] ?: return null
        val colors = colorsWithDirection.dropLast(1).map { parseColor(it) ?: return null }
        val stops = if (colors.size == 1) listOf(colors[0], colors[0]) else colors
        return GradientDrawable(orientation, stops.toIntArray())
    }

    private fun parseColor(hex: String): Int? = try {
        Color.parseColor(hex)
    } catch (e: RuntimeException) {
        null
    }

    /** The object under [name], or the whole object when it has no such member. */
    private fun section(json: String, name: String): JsonObject? = try {
        val root = com.google.gson.JsonParser.parseString(json).asJsonObject
        root.get(name)?.takeIf { it.isJsonObject }?.asJsonObject ?: root
    } catch (e: RuntimeException) {
        Log.e("JsonParser", "Not a JSON object with \"$name\": ${e.message}")
        null
    }

    private fun JsonObject.text(member: String): String? =
        get(member)?.takeIf(JsonElement::isJsonPrimitive)?.asString

    private companion object {
        val ORIENTATIONS = mapOf(
            "L_R" to GradientDrawable.Orientation.LEFT_RIGHT,
            "R_L" to GradientDrawable.Orientation.RIGHT_LEFT,
            "T_B" to GradientDrawable.Orientation.TOP_BOTTOM,
            "B_T" to GradientDrawable.Orientation.BOTTOM_TOP,
            "TL_BR" to GradientDrawable.Orientation.TL_BR,
            "TR_BL" to GradientDrawable.Orientation.TR_BL,
            "BL_TR" to GradientDrawable.Orientation.BL_TR,
            "BR_TL" to GradientDrawable.Orientation.BR_TL
        )
    }
}
