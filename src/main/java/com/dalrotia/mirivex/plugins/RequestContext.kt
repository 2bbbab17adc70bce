package com.dalrotia.mirivex.plugins

import com.dalrotia.mirivex.invoker.Pair2

/**
 * What request plugins may change: headers, query parameters (single and collection), body, base
 * URL and path. The call builder replaces its own values by each one that is non-empty here.
 */
class RequestContext {
    @JvmField
    val headerParams: MutableMap<String, String> = LinkedHashMap()

    @JvmField
    val requestParamsMap: MutableMap<String, String> = LinkedHashMap()

    @JvmField
    val requestParamsList: MutableMap<String, MutableList<String>> = LinkedHashMap()

    var body: Any? = null
    var baseUrl: String? = null
    var path: String? = null

    fun setRequestParamsFromPair(pairs: List<Pair2>) {
        for (pair in pairs) requestParamsMap[pair.name] = pair.value
    }

    /** Each pair's comma-separated value becomes the items of the list under its name. */
    fun addPairsToCollectionParamsList(pairs: List<Pair2>) {
        for (pair in pairs) {
            requestParamsList.getOrPut(pair.name) { ArrayList() }.addAll(pair.value.split(","))
        }
    }

    fun getRequestParams(): List<Pair2> = requestParamsMap.map { (k, v) -> Pair2(k, v) }

    fun getRequestParamsList(): Map<String, List<String>> = requestParamsList
}
