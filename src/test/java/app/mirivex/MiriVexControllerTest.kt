/*
 * Runs the controller's order, frequent-flyer, check-in journey and fare-calendar calls, plus
 * request checks in OrderApi and CheckinApi, against a StandInServer. That server serves the files
 * under stubs/server/data on port 8089 and is started and stopped around each test. Callback-style
 * calls go through await, which blocks the test thread on a latch until the callback hands over
 * its (result, success) pair. retrieveOrder is a suspend call, so it runs inside runBlocking. The
 * expected values come from the server's data files.
 */
package app.mirivex

import com.dalrotia.mirivex.MiriVexSdk
import com.dalrotia.mirivex.api.CheckinApi
import com.dalrotia.mirivex.api.OrderApi
import com.dalrotia.mirivex.invoker.ApiException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import payment.model.BridaViaResponse
import payment.model.CancelOrderRequest
import payment.model.FrequentFlyerPnrResponse
import payment.model.InspirationCalendarResponse
import payment.model.OrderResponse
import payment.model.RetrieveJourneysRequest
import payment.model.RetrieveOrderRequest
import standin.StandInServer
import java.nio.file.Path
import java.util.Calendar
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The order and check-in API calls the app makes through MiriVexController, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MiriVexControllerTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        // A fresh server for each test, bound to 8089, the port that the base URL in
        // aCallWithoutCredentialsIsRefused points to.
        server = StandInServer(Path.of("stubs/server/data"))
        server.start(8089)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * Computed on each access rather than stored when the test instance is built.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /** Waits for a callback's (result, success) pair. */
    private fun <T> await(start: ((T, Boolean) -> Unit) -> Unit): kotlin.Pair<T, Boolean> {
        // Counts down once, when the callback fires. The callback may write outcome on another
        // thread; the latch orders that write before the read after await returns.
        val done = CountDownLatch(1)
        var outcome: kotlin.Pair<T, Boolean>? = null
        start { result, ok ->
            outcome = result to ok
            done.countDown()
        }
        // Fails the test after 20 seconds instead of hanging. Once await returns true, outcome has
        // been set, so the !! below holds.
        assertTrue("no answer", done.await(20, TimeUnit.SECONDS))
        return outcome!!
    }

    @Test
    fun retrieveOrderReadsTheOrderOfABookingAndLastName() = runBlocking {
        // The lower-case last name still finds booking ABC123, whose data lists the traveller as
        // Smith, while Jones fails in the async test.
        val order = MiriVexController.retrieveOrder(context, "smith", "ABC123", "")
        assertNotNull(order)
        val data = order!!.data!!
        assertEquals("ABC123", data.id)
        assertEquals(2, data.air!!.bounds!!.size)
        assertEquals("JFK", data.air!!.bounds!![0].destinationLocationCode)
        assertEquals(123450L, data.air!!.prices!!.totalPrices!![0].total!!.value)
        assertEquals(2026, data.creationDateTime!!.year)
        assertEquals("London", order.dictionaries!!.location!!["LHR"]!!.cityName)
        assertEquals("101", order.dictionaries!!.flight!!["XY-101-2027-01-15-LHR"]!!.marketingFlightNumber)
        assertEquals(2, order.dictionaries!!.currency!!["GBP"]!!.decimalPlaces)
    }

    @Test
    fun retrieveOrderAsyncReportsAWrongLastNameAsAFailure() {
        // A wrong last name still delivers a response object, but with no data and success false,
        // so callers must check the flag.
        val (order, ok) = await<OrderResponse> { cb -> MiriVexController.retrieveOrderAsync(context, "Jones", "ABC123", "", cb) }
        assertFalse(ok)
        assertNull(order.data)
    }

    @Test
    fun retrieveFrequentFlyerPnrListsTheOrdersOfACard() {
        // This call takes separate success and error callbacks. Both are folded into await's pair,
        // with null as the result on error.
        val (previews, ok) = await<FrequentFlyerPnrResponse?> { cb ->
            MiriVexController.retrieveFrequentFlyerPnr("Smith", "100200300", "XY", "", { cb(it, true) }, { _, _ -> cb(null, false) })
        }
        assertTrue(ok)
        val found = previews!!.data!!
        assertEquals(listOf("ABC123"), found.map { it.id })
        assertEquals("LHR", found[0].originLocationCode)
        assertEquals("2027-01-15T10:30:00.000Z", found[0].departureDateTime)
    }

    @Test
    fun retrieveJourneysGivesTheBagsOfEachJourney() {
        val (reply, ok) = await<BridaViaResponse> { cb -> MiriVexController.retrieveJourneys("ABC123", "Smith", "", cb) }
        assertTrue(ok)
        val journeys = reply.data!!
        assertEquals(2, journeys.size)
        assertEquals("XY-101-20270115", journeys[0].flights!![0].id)
        // Bag tags are listed per journey in order. The second journey has none, which gives an
        // empty list rather than null.
        assertEquals(listOf("0123456789", "0123456790"), journeys[0].baggages!!.map { it.bridaViaNumber })
        assertEquals("PT1", journeys[0].baggages!![0].travelerIds!![0].id)
        assertEquals("Smith", journeys[0].travelers!![0].names!![0].lastName)
        assertTrue(journeys[1].baggages!!.isEmpty())
    }

    @Test
    fun retrieveJourneysReportsAnUnknownBookingAsAFailure() {
        // An unknown booking reference gives success false and no data, like the wrong last name
        // in the order call.
        val (reply, ok) = await<BridaViaResponse> { cb -> MiriVexController.retrieveJourneys("NOPE12", "Smith", "", cb) }
        assertFalse(ok)
        assertNull(reply.data)
    }

    @Test
    fun inspirationCalendarPricesEachDayOfTheRange() {
        // Ten days from today keeps the requested date in the future whenever the test runs.
        val date = Calendar.getInstance().apply { add(Calendar.DATE, 10) }.time
        // tagValue comes back as the callback's third argument and is checked inside the callback.
        val (reply, ok) = await<InspirationCalendarResponse> { cb ->
            MiriVexController.fetchInspirationCalendarWithAuth(context, "LHR", "JFK", "LIGHT", date, "O", tagValue = "tag1") { r, success, tag ->
                assertEquals("tag1", tag)
                cb(r, success)
            }
        }
        assertTrue(ok)
        val prices = reply.data!!
        // Not a flexible search: 360 days from the date asked for, the LIGHT fare times the day's factor
        assertEquals(360, prices.size)
        val first = java.time.LocalDate.parse(prices[0].departureDate)
        // The factors run Monday to Sunday, since dayOfWeek.value is 1 for Monday. For a Tuesday
        // the expected price is 24900 * 95 / 100 = 23655, using integer division.
        val factors = listOf(100, 95, 90, 95, 115, 125, 120)
        assertEquals(24900L * factors[first.dayOfWeek.value - 1] / 100, prices[0].price!!.value)
        assertEquals("GBP", prices[0].price!!.currencyCode)
    }

    @Test
    fun inspirationCalendarOfAnUnknownRouteIsEmpty() {
        // A null date and an unknown destination still succeed, returning an empty list and a NO
        // FARES warning rather than a failure.
        val (reply, ok) = await<InspirationCalendarResponse> { cb ->
            MiriVexController.fetchInspirationCalendarWithAuth(context, "LHR", "XXX", "LIGHT", null, "O") { r, success, _ -> cb(r, success) }
        }
        assertTrue(ok)
        assertTrue(reply.data!!.isEmpty())
        assertEquals("NO FARES", reply.warnings!![0].title)
    }

    @Test
    fun orderApiRejectsARequestWithoutItsOrderId() {
        try {
            // The ApiException is thrown straight from retrieveOrder, and its message names the
            // missing getter.
            OrderApi(MiriVexSdk.client).retrieveOrder(RetrieveOrderRequest().lastName("Smith"))
            fail("no ApiException")
        } catch (e: ApiException) {
            assertEquals("Missing the required parameter 'request.getOrderId()' when calling retrieveOrder(Async)", e.message)
        }
    }

    @Test
    fun checkinApiRejectsARequestWithoutItsBody() {
        try {
            CheckinApi(MiriVexSdk.client).retrieveJourneys(RetrieveJourneysRequest())
            fail("no ApiException")
        } catch (e: ApiException) {
            // Only the start of the message is compared.
            assertTrue(e.message!!.startsWith("Missing the required parameter 'request.getPostJourneyBody()'"))
        }
    }

    @Test
    fun aCallWithoutCredentialsIsRefused() {
        // Empty credentials replace the SDK's base information, and the server answers the cancel
        // with HTTP 401.
        MiriVexSdk.setSDKBaseInformation("http://127.0.0.1:8089/dapi/v2", "", "", "", "EN")
        try {
            OrderApi(MiriVexSdk.client).cancelOrder(CancelOrderRequest().orderId("ABC123").lastName("Smith"))
            fail("no ApiException")
        } catch (e: ApiException) {
            assertEquals(401, e.code)
        }
    }
}
