package app.dynamiccard

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.customcards.CustomCardObject
import app.deal.DealObject
import app.events.TripUtils
import app.events.payload.DynamicViewsEvent
import app.recentsearch.RecentSearchStore
import app.search.CardDataEntry
import database.DatabaseClient
import dynamicviews.DynamicViewData
import eventbus.EventBusProvider
import localization.Localization
import logging.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import regex.ContextHolder
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Builds the dynamic home page's sections. The sections of the page that the dynamicHomeCard
 * setting names come from the dynamic-home service (setting dynamicHomeCardUrl) for the session's
 * country and language; each is filled from the device: the stored trips (DB_TRIPLIST) for a
 * "carousel", the stored recent searches for a "list", and the deals the service lists for a "stack".
 * The result goes to the store as a DynamicViewsEvent; a stop drops an answer still on its way.
 */
object DynamicHomeCardStore {
    private val main = Handler(Looper.getMainLooper())

    @Volatile
    private var generation = 0

    @JvmStatic
    fun start(context: Context) {
        val page = Localization.getConfig("dynamicHomeCard")
        val serviceUrl = Localization.getConfig("dynamicHomeCardUrl")
        if (page.isEmpty() || serviceUrl.isEmpty()) return
        val current = ++generation
        val url = Uri.parse(serviceUrl).buildUpon()
            .appendQueryParameter("page", page)
            .appendQueryParameter("country", ContextHolder.getCountryCode())
            .appendQueryParameter("language", ContextHolder.getLanguage())
            .build().toString()
        Thread {
            val views = fetch(url)
            main.post {
                if (current == generation && views != null) {
                    EventBusProvider.store.dispatch(DynamicViewsEvent(build(views)))
                }
            }
        }.start()
    }

    @JvmStatic
    fun stop() {
        generation++
    }

    private fun fetch(url: String): JSONArray? = try {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = 10000
        connection.readTimeout = 10000
        try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                Logger.warning("Dynamic home: HTTP ${connection.responseCode}")
                null
            } else {
                JSONObject(connection.inputStream.bufferedReader().use { it.readText() }).optJSONArray("views")
            }
        } finally {
            connection.disconnect()
        }
    } catch (e: IOException) {
        Logger.warning("Dynamic home: $e")
        null
    } catch (e: JSONException) {
        Logger.warning("Dynamic home: $e")
        null
    }

    private fun build(views: JSONArray): ArrayList<DynamicViewData> {
        val result = ArrayList<DynamicViewData>()
        for (i in 0 until views.length()) {
            val view = views.optJSONObject(i) ?: continue
            val type = view.optString("viewType")
            var cards: Map<String, Any> = emptyMap()
            var data: Any? = null
            when (type) {
                "carousel" -> cards = storedTrips()
                "list" -> data = storedSearches()
                "stack" -> data = deals(view.optJSONArray("deals"))
            }
            result.add(
                DynamicViewData(
                    viewId = view.optString("viewId"),
                    viewType = type,
                    order = view.optInt("sortOrder"),
                    isShown = view.optBoolean("isShown", true),
                    isPinned = view.optBoolean("isPinned"),
                    cards = cards,
                    data = data
                )
            )
        }
        return result
    }

    /** The stored trips by departure (the key sorts by it), then by their place in the list. */
    private fun storedTrips(): Map<String, Any> {
        var json: String? = null
        DatabaseClient.get("DB_TRIPLIST") { json = it }
        val trips = TripUtils.parseTripList(json)
        val cards = LinkedHashMap<String, Any>()
        trips.forEachIndexed { index, trip ->
            cards[String.format("%015d-%04d", trip.startMillis(), index)] = trip
        }
        return cards
    }

    /** The recent searches and, for each, its card's extra values; null when there are none. */
    private fun storedSearches(): ArrayList<Any>? {
        var searches: ArrayList<model.FlightSearch> = ArrayList()
        RecentSearchStore.load { searches = it }
        if (searches.isEmpty()) return null
        return arrayListOf(searches, ArrayList<LinkedHashMap<String, CardDataEntry>>())
    }

    private fun deals(list: JSONArray?): ArrayList<CustomCardObject>? {
        if (list == null || list.length() == 0) return null
        val deals = ArrayList<CustomCardObject>()
        for (i in 0 until list.length()) {
            val deal = list.optJSONObject(i) ?: continue
            val dealData = deal.optJSONObject("dealData")?.let {
                DealObject(it.optString("origin"), it.optString("destination"), listOf(it.optString("tripType", "R")), it.optLong("endDate"))
            }
            deals.add(
                CustomCardObject(
                    cardId = deal.optString("cardId"),
                    title = deal.optString("title"),
                    subtitle = deal.optString("subtitle"),
                    description = deal.optString("description"),
                    price = deal.optString("price"),
                    badge = deal.optString("badge"),
                    imageUrl = deal.optString("imageUrl"),
                    actionType = deal.optString("actionType").ifEmpty { null },
                    url = deal.optString("url"),
                    category = deal.optString("category"),
                    order = deal.optInt("order"),
                    dealData = dealData
                )
            )
        }
        return deals
    }
}
