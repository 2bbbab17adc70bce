package app.triplist.repository

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.events.payload.TripListEvent
import app.events.payload.TripObjectsEvent
import app.events.payload.TripsNotFoundEvent
import app.mirivex.MiriVexController
import app.trip.TripObject
import app.trips.BookingReferenceData
import app.upgrade2.UpgradeOffer
import app.upgrade2.UpgradeOfferService
import com.dalrotia.mirivex.invoker.JsonMapper
import database.DatabaseClient
import eventbus.EventBusProvider
import flight.offers.AirTripMapper
import logging.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import payment.model.Dictionaries4
import payment.model.OrderData
import payment.model.OrderResponse
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The stored trip list (DB_TRIPLIST): one array per booking holding the booking's order record
 * (the order's data with its dictionaries), read again from the order service on a refresh, and
 * posted to the store as upcoming and past trips.
 */
object TripRefreshService {
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Reads the bookings of [trips] again from the order service and stores and posts the list. */
    suspend fun refreshTrips(context: Context, trips: List<TripObject>, done: () -> Unit) {
        refresh(context, trips.map { it.tripId to it.tripName }.distinct())
        done()
    }

    /**
     * Retrieves each booking (reference to last name); a booking found replaces its stored record
     * or joins the list, one not found keeps its record, and one not found with no record is not
     * kept. Gives whether every booking was found and the stored list.
     */
    suspend fun refresh(context: Context, bookings: List<Pair<String, String>>): Pair<Boolean, String> {
        val records = LinkedHashMap<String, JSONArray>()
        storedBookings().forEach { records[it.first] = it.second }
        var allFound = true
        val unknown = ArrayList<String>()
        fun held(reference: String) = records.keys.any { it.equals(reference, true) }
        for ((reference, lastName) in bookings) {
            val order = MiriVexController.retrieveOrder(context, lastName, reference, "")
            val record = order?.let { toRecord(it) }
            if (record == null) {
                allFound = false
                Logger.log("Booking $reference not retrieved")
                if (!held(reference)) unknown += reference
                continue
            }
            records.keys.removeAll { it.equals(reference, true) }
            records[record.optString("id", reference)] = JSONArray().put(record)
        }
        val tripList = JSONArray(records.values).toString()
        DatabaseClient.put("DB_TRIPLIST", tripList)
        val kept = bookings.filter { (reference, _) -> held(reference) }
        if (bookings.isNotEmpty()) {
            rememberBookings(kept, tripList, unknown)
        }
        publish(tripList, !allFound)
        kept.forEach { (reference, lastName) -> offerUpgrade(context, reference, lastName) }
        return allFound to tripList
    }

    /** The stored bookings: reference and its array of records, in stored order. */
    fun storedBookings(): List<Pair<String, JSONArray>> {
        val result = ArrayList<Pair<String, JSONArray>>()
        DatabaseClient.get("DB_TRIPLIST") { stored ->
            try {
                val list = JSONArray(stored ?: "[]")
                for (i in 0 until list.length()) {
                    val booking = list.opt(i) as? JSONArray ?: JSONArray().put(list.opt(i))
                    booking.optJSONObject(0)?.let { it.optString("recLoc", it.optString("id")) }
                        ?.takeIf { it.isNotEmpty() }?.let { result += it to booking }
                }
            } catch (e: JSONException) {
                Logger.logException(e)
            }
        }
        return result
    }

    /** Every trip of a stored list (one per bound of each booking), or none when it can't be read. */
    fun parseTrips(tripList: String?): List<TripObject> {
        val trips = ArrayList<TripObject>()
        val mapper = JsonMapper()
        try {
            val list = JSONArray(tripList ?: "[]")
            for (i in 0 until list.length()) {
                val record = (list.opt(i) as? JSONArray)?.optJSONObject(0) ?: list.optJSONObject(i) ?: continue
                if (!record.has("dictionaries")) {
                    // A booking the web pages handed over: its reservation record.
                    AirTripMapper.INSTANCE.parseTripsFromJson(record.toString())?.let { trips.addAll(it) }
                    continue
                }
                val order = OrderResponse().apply {
                    data = mapper.deserialize<OrderData>(record.toString(), OrderData::class.java)
                    dictionaries = record.optJSONObject("dictionaries")
                        ?.let { mapper.deserialize<Dictionaries4>(it.toString(), Dictionaries4::class.java) }
                }
                val offer = UpgradeOffer(record.optString("myPalOfferUrl"), record.optBoolean("isEligibleForUpgrade"))
                AirTripMapper.INSTANCE.buildTripsFromOrder(order, offer)?.let { trips.addAll(it) }
            }
        } catch (e: Exception) {
            Logger.logException(e)
        }
        return trips
    }

    /** Posts the list's trips to the store, on the main thread: flown ones as past, the rest upcoming. */
    fun publish(tripList: String?, notFound: Boolean = false) {
        val trips = parseTrips(tripList)
        val (past, upcoming) = trips.partition { it.isDone() }
        mainHandler.post {
            EventBusProvider.store.dispatch(TripObjectsEvent(upcoming.toMutableList()))
            EventBusProvider.store.dispatch(TripListEvent(past.toMutableList()))
            if (notFound) EventBusProvider.store.dispatch(TripsNotFoundEvent())
        }
    }

    /**
     * Asks for the booking's upgrade offer; an offer, once answered, is kept on the booking's record
     * (as the web pages hand it over: myPalOfferUrl, isEligibleForUpgrade) and the list posted again.
     */
    private fun offerUpgrade(context: Context, reference: String, lastName: String) {
        UpgradeOfferService.INSTANCE.fetchUpgradeOffer(context, reference, lastName) { url, eligible ->
            val records = storedBookings()
            val record = records.firstOrNull { it.first.equals(reference, true) }?.second?.optJSONObject(0)
            if (record != null && eligible) {
                record.put("myPalOfferUrl", url).put("isEligibleForUpgrade", true)
                val tripList = JSONArray(records.map { it.second }).toString()
                DatabaseClient.put("DB_TRIPLIST", tripList)
                publish(tripList)
            }
        }
    }

    private fun toRecord(order: OrderResponse): JSONObject? {
        val data = order.data ?: return null
        val mapper = JsonMapper()
        return JSONObject(mapper.serialize(data)).apply {
            order.dictionaries?.let { put("dictionaries", JSONObject(mapper.serialize(it))) }
        }
    }

    /** Adds the bookings to BOOKING_REFERENCE_DATA with their last name and first departure day, and drops the [unknown] ones. */
    private fun rememberBookings(bookings: List<Pair<String, String>>, tripList: String, unknown: List<String>) {
        val mapper = JsonMapper()
        DatabaseClient.get("BOOKING_REFERENCE_DATA") { stored ->
            val data = stored?.let { mapper.deserialize<BookingReferenceData>(it, BookingReferenceData::class.java) }
                ?: BookingReferenceData()
            val trips = parseTrips(tripList)
            val day = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("GMT") }
            for ((reference, lastName) in bookings) {
                val first = trips.filter { it.tripId.equals(reference, true) }.minByOrNull { it.getDepartureMillis() }
                val departureDate = first?.let { day.format(it.getDepartureMillis()) }.orEmpty()
                data.references()[reference] = BookingReferenceData.BookingReference(lastName, departureDate)
            }
            unknown.forEach { data.references().remove(it) }
            DatabaseClient.put("BOOKING_REFERENCE_DATA", mapper.serialize(data))
        }
    }
}
