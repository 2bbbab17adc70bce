/*
 * Turns JSON response text into maps or side effects. parseResponse picks a sub-object by the type
 * string and copies its entries into a map, with parseError turning each error entry into a
 * ParsedError. parseGlobalList splits the global list into keys Localization knows and all others,
 * fills the cache, and then stores and syncs them in order. Both read the payload either from the
 * top of the input or from data.booking.mindexa, and both turn a JSONException into a
 * JsonParseException.
 */
package app.json

import app.cache3.CacheHolder
import app.data.DateSelectorAdapter
import app.data.PaxSelectionListener
import app.errors.JsonParseException
import localization.Localization
import app.model.ParsedError
import app.sequencing.Sequencer
import org.json.JSONException
import org.json.JSONObject

/**
 * The returned map keeps the order in which keys() yields the keys, since mutableMapOf builds a
 * LinkedHashMap. A missing step on any path throws JSONException, which becomes JsonParseException
 * in the handler below.
 */
fun parseResponse(jsonInput: String, type: String, liveStateResponse: Boolean = true): Map<String, Any> {
    try {
        // Without the flag, the payload sits under data.booking.mindexa
        val json =
            if (liveStateResponse) JSONObject(jsonInput)
            else JSONObject(jsonInput).getJSONObject("data").getJSONObject("booking").getJSONObject("mindexa")
        val map = mutableMapOf<String, Any>()

        when (type) {
            "LABEL" -> {
                val labelsJSON: JSONObject =
                    if (liveStateResponse) json
                    else json.getJSONObject("labels")
                // A value that is not a String fails this cast with ClassCastException, which the
                // JSONException handler does not catch.
                for (key in labelsJSON.keys()) map[key] = labelsJSON[key] as String
            }

            "PARAMETER" -> {
                val paramJSON: JSONObject =
                    if (liveStateResponse) json
                    else json.getJSONObject("siteParam")
                for (key in paramJSON.keys()) map[key] = paramJSON[key] as String
            }

            "BASE_PARAM" -> {
                // For BASE_PARAM the flag only changes where json starts, and this path is always
                // read from it. Values are stored uncast, so numbers and nested objects keep their
                // JSON types.
                val paramJSON = json.getJSONObject("data").getJSONObject("globalData").getJSONObject("global")
                    .getJSONObject("requestParam").getJSONObject("baseParams")
                for (key in paramJSON.keys()) map[key] = paramJSON[key]
            }

            "ERROR" -> {
                val errorsJSON: JSONObject =
                    if (liveStateResponse) json
                    else json.getJSONObject("errors")
                for (key in errorsJSON.keys())
                    // parseError throws JsonParseException when errorid, localizedMessage or
                    // severity is missing, so one bad entry fails the whole parse.
                    map[key] = parseError(errorsJSON[key] as JSONObject)
            }

            else -> throw JsonParseException("Internal exception pass a valid map type to parse")
        }

        return map
    } catch (exception: JSONException) {
        throw JsonParseException("Invalid JSON passed and/or JSON passed does not match required format")
    }
}

/**
 * Nothing is returned, and callback runs only when DateSelectorAdapter.sync completes. When the
 * pre-processor is enabled and present, it sees both maps before anything is stored or synced.
 */
@Throws(JsonParseException::class)
fun parseGlobalList(jsonInput: String, callback: () -> Unit, includeNestedGlobalList: Boolean, shouldNotifyResponsePreProcessor: Boolean,
                    responsePreProcessorTask: ((Map<String, String>, Map<String, String>) -> Unit)?) {
    try {
        val json =
            if (includeNestedGlobalList) JSONObject(jsonInput)
            else JSONObject(jsonInput).getJSONObject("data").getJSONObject("booking").getJSONObject("mindexa")
        val globalList = if (includeNestedGlobalList) json else json.getJSONObject("globalList")
        val keys = globalList.keys()
        val postInitMap = LinkedHashMap<String, String>()
        val preInitMap = LinkedHashMap<String, String>()

        for (key in keys) {
            // toString turns numbers and nested objects into their text, so every value reaches
            // the maps and the cache as a String.
            val value = globalList[key].toString()
            // Keys known to Localization are stored through storeAll. All other keys go
            // only to the sync.
            if (Localization.contains(key)) {
                if (postInitMap[key] == null)
                    postInitMap[key] = value
            } else {
                preInitMap[key] = value
            }
            // A key already in the cache keeps its old value, and only absent keys are filled.
            if (CacheHolder.instance.cache[key] == null)
                CacheHolder.instance.cache.put(key, value)
        }

        if (shouldNotifyResponsePreProcessor && responsePreProcessorTask != null) {
            responsePreProcessorTask.invoke(postInitMap, preInitMap)
        }

        // For a list {"a":"1","b":2} where Localization knows only a, postInitMap is {a=1} and
        // preInitMap is {b=2}. storeAll records a first, and then sync receives {b=2}. With no
        // known keys, the storing step is skipped.
        if (postInitMap.isEmpty())
            runAfterSync(preInitMap, callback)
        else
            Sequencer.runThen({ storeAll(postInitMap) }, { runAfterSync(preInitMap, callback) })
    } catch (exception: JSONException) {
        throw JsonParseException("Invalid JSON passed and/or JSON passed does not match required format")
    }
}

/**
 * errorid must be readable as an int. If any of the three fields is missing, the call throws.
 */
@Throws(JsonParseException::class)
private fun parseError(json: JSONObject): ParsedError = try {
    ParsedError(
        json.getInt("errorid"),
        json.getString("localizedMessage"),
        json.getString("severity")
    )
} catch (exception: JSONException) {
    throw JsonParseException("Invalid JSON passed and/or JSON passed does not match required format")
}

/**
 * callback is handed to sync unchanged, so when it runs depends only on sync.
 */
private fun runAfterSync(map: Map<String, String>, callback: () -> Unit) {
    DateSelectorAdapter.sync(map) {
        callback()
    }
}

/**
 * Records the pairs in the map's insertion order, one call per entry. An empty map records
 * nothing.
 */
private fun storeAll(map: Map<String, String>) {
    for ((key, value) in map) {
        PaxSelectionListener.record(key, value)
    }
}
