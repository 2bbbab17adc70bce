package app.analyticsutil

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import regex.ContextHolder

/**
 * An analytics event's data: [params], the page it comes from, the app's language and market, and
 * the network the device is on ("WIFI", "CELLULAR", "OTHER" or "NONE").
 */
fun createData(context: Context, connectivityManager: ConnectivityManager, params: Map<String, String>, page: String): HashMap<String, String> {
    val caps = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
    val network = when {
        caps == null -> "NONE"
        caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
        caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "CELLULAR"
        else -> "OTHER"
    }
    return HashMap(params).apply {
        put("PAGE", page)
        put("NETWORK", network)
        put("LANGUAGE", ContextHolder.getLanguage())
        put("MARKET", ContextHolder.getMarket())
        put("APP", context.packageName)
    }
}
