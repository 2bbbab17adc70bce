package app.destination.parsing

import app.destination.Destination
import org.json.JSONObject

/** Reads the pickers' {"array":[{"code","name",...}]} lists into [Destination]s. */
object DestinationParser {

    /** The entries of [json] by code, in list order; [isFavorite] marks each as a favourite. */
    @JvmStatic
    fun parseMap(json: JSONObject, isFavorite: Boolean): HashMap<String, Destination> {
        val map = LinkedHashMap<String, Destination>()
        parse(json, isFavorite).forEach { map[it.getCodeName()] = it }
        return map
    }

    /** Appends the entries of [json] to [list]. */
    @JvmStatic
    fun parseInto(list: MutableList<Destination>, json: JSONObject, isFavorite: Boolean) {
        list.addAll(parse(json, isFavorite))
    }

    private fun parse(json: JSONObject, isFavorite: Boolean): List<Destination> {
        val array = json.optJSONArray("array") ?: return emptyList()
        val result = ArrayList<Destination>()
        for (i in 0 until array.length()) {
            val item = array.optJSONObject(i) ?: continue
            val code = item.optString("code")
            if (code.isEmpty()) continue
            result += Destination().apply {
                setCodeName(code)
                setPrimaryName(item.optString("name", code))
                setSecondaryName(item.optString("city").ifEmpty { item.optString("country") })
                setFavorite(isFavorite)
            }
        }
        return result
    }
}
