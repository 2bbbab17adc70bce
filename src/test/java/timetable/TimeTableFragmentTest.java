/*
 * Runs the timetable screen end to end. MainActivity is started through ProgramStart, and the
 * Timetable row opens TimeTableFragment. Airport and date picks are delivered to it through
 * onActivityResult. The search is expected to start WebViewActivity with the timetable address and
 * JSON request parameters. The test then posts that request to the server itself and checks that
 * the page lists the Monday flights.
 */
package timetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import com.dalrotia.mdesmdp.R;
import com.dalrotia.mdesmdp.activities.MainActivity;
import com.dalrotia.mdesmdp.activities.ProgramStart;
import com.dalrotia.mdp.uikit.tabview.TabView;
import com.dalrotia.mdp.webview.WebViewActivity;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import localization.Localization;
import org.json.JSONObject;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import webutils.WebViewUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.StandInServer;

/** The timetable screen, reached from the start through More: a route and a day picked on it give the stand-in's computed flights. */
@RunWith(RobolectricTestRunner.class)
public class TimeTableFragmentTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = ProgramStart.server();
        // The tab labels and routeRestriction are put into config before MainActivity starts, so
        // the screen builds its tabs from these texts.
        Localization.put("tx_merciapps_select", "Select");
        Localization.put("tx_merciapps_round_trip", "Return");
        Localization.put("tx_merciapps_one_way", "One way");
        Localization.put("routeRestriction", "false");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void routeAndDayShowTheComputedTimetable() throws Exception {
        MainActivity activity = ProgramStart.main();
        TimeTableFragment fragment = ProgramStart.tab(activity, "Timetable", TimeTableFragment.class);

        TabView tabs = activity.findViewById(R.id.tabView);
        // Two tabs are expected, with One way at index 1, so selecting that tab gives a one-way
        // search.
        assertEquals(2, tabs.getTabLayout().getTabCount());
        assertEquals("One way", tabs.getTabLayout().getTabAt(1).getText().toString());
        tabs.getTabLayout().getTabAt(1).select();
        // Request code 4 carries the departure airport and 5 the arrival, each as code#city in the
        // airport extra.
        fragment.onActivityResult(4, Activity.RESULT_OK, new Intent().putExtra("airport", "NCE#Nice"));
        fragment.onActivityResult(5, Activity.RESULT_OK, new Intent().putExtra("airport", "CDG#Paris"));
        long monday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY))
            .atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // Request code 3 carries the date range. The same Monday as both ends makes a one-day
        // search.
        fragment.onActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("FROM_DATE", monday).putExtra("TO_DATE", monday));
        // Posted work is run so the choices are in place before the search button is clicked.
        ProgramStart.idle();

        activity.findViewById(R.id.searchButton).performClick();
        // The answer opens in the web view, as EventHandler's WEB_VIEW route starts it.
        Intent[] shown = new Intent[1];
        // The assignment inside the lambda stores the matching intent, and the wait ends as soon
        // as one is found.
        ProgramStart.waitFor(() -> (shown[0] = ProgramStart.startedIntent(activity, WebViewActivity.class)) != null);

        assertNotNull(shown[0]);
        assertEquals("TIME_TABLE", shown[0].getStringExtra("WV_SOURCE"));
        // The web view is told to load the configured timetableUrl.
        assertEquals(Localization.getConfig("timetableUrl"), shown[0].getStringExtra("WV_REQ_URL"));
        JSONObject params = new JSONObject(shown[0].getStringExtra("WV_REQ_PARAMS"));
        assertEquals("NCE", params.getString("origin"));
        assertEquals("CDG", params.getString("destination"));
        // departureDate is sent as ISO yyyy-MM-dd, matching LocalDate.toString for the same
        // Monday.
        assertEquals(LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY)).toString(), params.getString("departureDate"));

        // The page the web view is posted (the request, then the web view's form parameters): Monday's flights.
        String request = shown[0].getStringExtra("WV_REQ_PARAMS");
        // The test posts the body itself: the request JSON followed by the form parameters from
        // buildParams.
        HttpURLConnection connection = (HttpURLConnection) new URL(shown[0].getStringExtra("WV_REQ_URL")).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.getOutputStream().write((request + WebViewUtils.INSTANCE.buildParams(activity, request, true, false)).getBytes(StandardCharsets.UTF_8));
        // A 200 means the server accepted the combined body. The page then names each flight by
        // number, departure and arrival times, and duration.
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page.contains("XY101 07:10-08:35 1h25"));
            assertTrue(page.contains("XY103 18:45-20:10 1h25"));
        }
    }
}
