/*
 * Tests TimeTableService without any screen. Airport, tab and date choices are pushed to its
 * subscriber as TimeTableData. searchTimeTable sends that data to the timetableUrl endpoint and
 * either hands back a TimeTableWebViewData or shows the server's message as a toast. Each test
 * starts a server on a free port and points timetableUrl at it. search and waitFor turn the
 * asynchronous answer into a blocking call by running the main looper until the callback fires or
 * about five seconds pass.
 */
package service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import localization.Localization;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import search.TabViewObject;
import standin.StandInServer;
import timetable.TimeTableData;
import timetable.TimeTableWebViewData;

/** Timetable: the flights of a route on the chosen days, as the stand-in's schedule gives them. */
@RunWith(RobolectricTestRunner.class)
public class TimeTableServiceTest {
    private StandInServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        // The server answers from the stubs/server/data directory, resolved against the working
        // directory the tests run in.
        server = new StandInServer(Path.of("stubs/server/data"));
        // Port 0 lets the server take any free port, which start returns, so no test depends on a
        // fixed port being free.
        int port = server.start(0);
        // The endpoint is put into config before any service is created in the tests.
        Localization.put("timetableUrl", "http://127.0.0.1:" + port + "/timetable/search");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void oneWaySearchListsTheRoutesFlightsOfThatDay() throws Exception {
        TimeTableService service = new TimeTableService();
        List<TimeTableData> shown = new ArrayList<>();
        // Every pushed TimeTableData is collected, so the last element is the state after all the
        // choices below.
        service.subscribe(d -> { shown.add(d); return kotlin.Unit.INSTANCE; });
        // Airports are given as code#city. Slot 4 holds the departure and 5 the arrival, as the
        // arrival code CDG and, in the last test, the departure city London show.
        service.selectAirport("NCE#Nice", 4);
        service.selectAirport("CDG#Paris", 5);
        // One way is picked by its tab value O, so the answer holds no inbound days.
        service.selectTab(new TabViewObject("One way", "O", 1));
        // TemporalAdjusters.next gives a Monday strictly after today, so the date is never in the
        // past. Using it as both start and end makes a one-day search.
        long monday = millis(LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY)));
        service.selectDates(monday, monday);
        TimeTableData data = shown.get(shown.size() - 1);
        assertEquals("CDG", data.getAirportData().getArrivalCode());

        TimeTableWebViewData result = search(service, data);
        assertNotNull(result);
        assertEquals("NCE", result.getRequestParams().get("origin"));
        JSONObject timetable = new JSONObject(result.getTimetable());
        JSONArray days = timetable.getJSONArray("outbound");
        // A one-day, one-way search gives one outbound day, which holds the route's two Monday
        // flights.
        assertEquals(1, days.length());
        JSONArray flights = days.getJSONObject(0).getJSONArray("flights");
        assertEquals(2, flights.length());
        assertEquals("XY101", flights.getJSONObject(0).getString("flightNumber"));
        assertEquals("1h25", flights.getJSONObject(0).getString("duration"));
        assertEquals("XY103", flights.getJSONObject(1).getString("flightNumber"));
        // There is no return leg, so the inbound entry is null or missing.
        assertTrue(timetable.isNull("inbound"));
    }

    @Test
    public void returnSearchAlsoListsTheWayBack() throws Exception {
        TimeTableService service = new TimeTableService();
        AtomicReference<TimeTableData> shown = new AtomicReference<>();
        // Only the latest TimeTableData is needed here, so the reference keeps just that one.
        service.subscribe(d -> { shown.set(d); return kotlin.Unit.INSTANCE; });
        service.selectAirport("NCE#Nice", 4);
        service.selectAirport("CDG#Paris", 5);
        // No tab is selected here, yet the answer below has inbound days. The service's initial
        // trip type is therefore a return, with the way back two days after the Friday.
        LocalDate friday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.FRIDAY));
        service.selectDates(millis(friday), millis(friday.plusDays(2)));

        TimeTableWebViewData result = search(service, shown.get());
        JSONObject timetable = new JSONObject(result.getTimetable());
        // Sunday back: only the evening flight runs at weekends.
        JSONObject sunday = timetable.getJSONArray("inbound").getJSONObject(0);
        // The date is compared as an ISO yyyy-MM-dd string, the form LocalDate.toString gives.
        assertEquals(friday.plusDays(2).toString(), sunday.getString("date"));
        assertEquals("XY104", sunday.getJSONArray("flights").getJSONObject(0).getString("flightNumber"));
        assertEquals(1, sunday.getJSONArray("flights").length());
    }

    @Test
    public void unservedRouteShowsTheServersMessage() throws Exception {
        TimeTableService service = new TimeTableService();
        AtomicReference<TimeTableData> shown = new AtomicReference<>();
        service.subscribe(d -> { shown.set(d); return kotlin.Unit.INSTANCE; });
        service.selectAirport("NCE#Nice", 4);
        // No flights are expected between Nice and Rome, so the server answers with a message
        // instead of a timetable.
        service.selectAirport("FCO#Rome", 5);
        service.selectTab(new TabViewObject("One way", "O", 1));

        AtomicReference<TimeTableWebViewData> result = new AtomicReference<>();
        // searchTimeTable is called directly rather than through search, which would wait out its
        // whole timeout for a result that never comes.
        service.searchTimeTable(context, shown.get(), r -> { result.set(r); return kotlin.Unit.INSTANCE; });
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No flights between NCE and FCO", ShadowToast.getTextOfLatestToast());
        // On this path the callback is never given a result, so the reference stays null.
        assertNull(result.get());
    }

    @Test
    public void changesReachTheScreenAgainAfterPause() {
        TimeTableService service = new TimeTableService();
        List<TimeTableData> shown = new ArrayList<>();
        service.subscribe(d -> { shown.add(d); return kotlin.Unit.INSTANCE; });
        // pause and dispose come before any change, yet the next selection is still expected to
        // reach the subscriber.
        service.pause();
        service.dispose();
        int before = shown.size();
        service.selectAirport("LHR#London", 4);
        // Each selection pushes exactly one new TimeTableData, so the count rises by one.
        assertEquals(before + 1, shown.size());
        assertEquals("London", shown.get(shown.size() - 1).getAirportData().getDepartureCity());
    }

    private TimeTableWebViewData search(TimeTableService service, TimeTableData data) throws Exception {
        AtomicReference<TimeTableWebViewData> result = new AtomicReference<>();
        service.searchTimeTable(context, data, r -> { result.set(r); return kotlin.Unit.INSTANCE; });
        waitFor(() -> result.get() != null);
        return result.get();
    }

    private static long millis(LocalDate day) {
        // A day is turned into epoch milliseconds at 09:00 local time. That keeps the instant well
        // inside the local day when it is turned back into a date.
        return day.atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The loop makes up to 200 rounds of draining the main looper and sleeping 25 ms, about
        // five seconds, and returns early once done is true. It never fails on timeout, leaving
        // that to the caller's assertions.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }
}
