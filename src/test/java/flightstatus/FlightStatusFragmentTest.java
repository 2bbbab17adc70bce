/*
 * Opens MainActivity through ProgramStart, moves to the Flight status tab, enters a flight number,
 * presses search and reads the extras of the WebViewActivity intent that follows. Setup starts the
 * server, pins the default time zone and puts the localization values for the error text, the date
 * option and the request type, which is DX by default; one test switches it to REFX. The extras'
 * address and parameters are then posted to the server to check the returned page. The date tests
 * compare against day(), which uses the same default zone and calendar as the screen.
 */
package flightstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import androidx.appcompat.app.AppCompatActivity;
import app.response.EventMessage;
import app.util.TimeUtils;
import calendardialog.CalendarDialogFragment;
import com.dalrotia.mdesmdp.R;
import com.dalrotia.mdesmdp.activities.MainActivity;
import com.dalrotia.mdesmdp.activities.ProgramStart;
import com.dalrotia.mdp.uiKitCommon.textinput.TextInput;
import com.dalrotia.mdp.uikit.dateselector.DateSelector;
import com.dalrotia.mdp.uikit.tabselector.TabSelector;
import eventbus.EventBusProvider;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import standin.StandInServer;

/** Flight status, reached from the start through More: a flight number and a day open the flight-status web page. */
@RunWith(RobolectricTestRunner.class)
public class FlightStatusFragmentTest {
    /**
     * The request address expected for each flightStatusType.
     */
    private static final String DX_URL = "http://127.0.0.1:8089/flightstatus";
    private static final String REFX_URL = "http://127.0.0.1:8089/flightstatus/refx";

    private StandInServer server;
    /**
     * Kept from showFlightStatus so a test can replay the activity's lifecycle.
     */
    private ActivityController<MainActivity> host;

    @Before
    public void settings() throws Exception {
        server = ProgramStart.server();
        // Pins the default zone, so the dates built by day() and Calendar.getInstance do not
        // depend on the machine running the tests.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT"));
        Localization.put("tx_merciapps_msg_flight_info_error", "Enter the airline code and flight number, e.g. AB123");
        Localization.put("flightDateRbn", "true");
        // Put before the screen is shown; the REFX test overrides it before calling
        // showFlightStatus.
        Localization.put("flightStatusType", "DX");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void flightNumberAndTodayOpenTheDxFlightStatusPage() throws Exception {
        AppCompatActivity activity = showFlightStatus();
        // "XY103" is split into airline code "XY" and number "103" in the DX parameters.
        typeFlightNumber(activity, "XY103");
        activity.findViewById(R.id.searchButton).performClick();

        Bundle extras = webViewExtras(activity);
        assertEquals(DX_URL, extras.getString("WV_REQ_URL"));
        assertEquals("DX", extras.getString("WV_TYPE"));
        assertEquals("FLIGHT_STATUS", extras.getString("WV_SOURCE"));
        JSONObject params = new JSONObject(extras.getString("WV_REQ_PARAMS"));
        assertEquals("XY", params.getString("AIRLINE_CODE"));
        assertEquals("103", params.getString("FLIGHT_NUMBER"));
        // DX sends the day as yyyyMMdd followed by "0000", i.e. today at midnight.
        assertEquals(day("yyyyMMdd", 0) + "0000", params.getString("DEPARTURE_DATE"));
        // The page the web view is posted: the flight's day from the schedule (XY103 flies daily).
        assertTrue(postedPage(activity, extras).contains("Nice (NCE) 18:45 - Paris (CDG) 20:10"));
    }

    @Test
    public void refxRequestCarriesTheChosenDayTab() throws Exception {
        Localization.put("flightStatusType", "REFX");
        AppCompatActivity activity = showFlightStatus();
        // Lower-case input still yields airline code "XY". Tab 2 is tomorrow, so departureDate is
        // day("yyyy-MM-dd", 1).
        typeFlightNumber(activity, "xy9876");
        ((TabSelector) activity.findViewById(R.id.flightStatusTabSelector)).select(2);
        activity.findViewById(R.id.searchButton).performClick();

        Bundle extras = webViewExtras(activity);
        assertEquals(REFX_URL, extras.getString("WV_REQ_URL"));
        assertEquals("REFX", extras.getString("WV_TYPE"));
        JSONObject params = new JSONObject(extras.getString("WV_REQ_PARAMS"));
        assertEquals("XY", params.getString("airlineCode"));
        assertEquals("9876", params.getString("flightNumber"));
        assertEquals(day("yyyy-MM-dd", 1), params.getString("departureDate"));
        assertTrue(postedPage(activity, extras).contains("No flight XY9876"));
    }

    @Test
    public void tooShortFlightNumberShowsTheMessageAndOpensNothing() {
        AppCompatActivity activity = showFlightStatus();
        // The message is read before searching; if it is unchanged afterwards, the search posted
        // nothing new to the store.
        EventMessage before = EventBusProvider.getStore().getState().getMessage();
        typeFlightNumber(activity, "AB1");
        activity.findViewById(R.id.searchButton).performClick();

        // "AB1" is too short; the input itself must show the localized error text.
        assertTrue(ProgramStart.shows(activity.findViewById(R.id.flightNumberInput), "Enter the airline code and flight number, e.g. AB123"));
        assertEquals(before, EventBusProvider.getStore().getState().getMessage());
    }

    @Test
    public void calendarStartsThreeDaysAgo() {
        AppCompatActivity activity = showFlightStatus();
        activity.findViewById(R.id.dateSelector).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        CalendarDialogFragment dialog = (CalendarDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("calendar");
        assertNotNull(dialog);
        // The CalendarView is inside the dialog's window, found by the depth-first find; its
        // minimum is midnight three days ago.
        CalendarView calendar = find(dialog.getDialog().getWindow().getDecorView(), CalendarView.class);
        Calendar threeDaysAgo = Calendar.getInstance();
        threeDaysAgo.add(Calendar.DAY_OF_YEAR, -3);
        assertEquals(TimeUtils.startOfDay(threeDaysAgo.getTimeInMillis()).getTimeInMillis(), calendar.getMinDate());
    }

    @Test
    public void dayTabsStillUpdateTheDateAfterPauseAndResume() {
        AppCompatActivity activity = showFlightStatus();
        // Runs pause, stop, start and resume in turn, so the tab listener is tested after the
        // screen is restored.
        host.pause().stop().start().resume();
        shadowOf(Looper.getMainLooper()).idle();

        DateSelector dates = activity.findViewById(R.id.dateSelector);
        ((TabSelector) activity.findViewById(R.id.flightStatusTabSelector)).select(0);
        // Tab 0 gives yesterday's day of the month and tab 2 gives tomorrow's; the weekday text
        // only has to be non-empty.
        assertEquals(day("dd", -1), dates.getDepDateView().getText().toString());
        ((TabSelector) activity.findViewById(R.id.flightStatusTabSelector)).select(2);
        assertEquals(day("dd", 1), dates.getDepDateView().getText().toString());
        assertNotEquals("", dates.getDepDayView().getText().toString());
    }

    /**
     * Builds the controller here, so host is set before ProgramStart.main brings the activity up;
     * tab then selects Flight status, expecting a FlightStatusFragment.
     */
    private AppCompatActivity showFlightStatus() {
        host = Robolectric.buildActivity(MainActivity.class);
        MainActivity main = ProgramStart.main(host);
        ProgramStart.tab(main, "Flight status", FlightStatusFragment.class);
        return main;
    }

    private static void typeFlightNumber(AppCompatActivity activity, String text) {
        ((TextInput) activity.findViewById(R.id.flightNumberInput)).getTextInputEditText().setText(text);
    }

    /** The event the page posts is routed (EventHandler, NavigationHandler) to the web view it starts. */
    private static Bundle webViewExtras(AppCompatActivity activity) {
        // The intent of the WebViewActivity started from activity, as ProgramStart reports it.
        return ProgramStart.startedIntent(activity, com.dalrotia.mdp.webview.WebViewActivity.class).getExtras();
    }

    /** The page at the request's URL, posted its parameters as the web view's bridge posts them. */
    private static String postedPage(AppCompatActivity activity, Bundle extras) throws Exception {
        String params = extras.getString("WV_REQ_PARAMS");
        HttpURLConnection connection = (HttpURLConnection) new URL(extras.getString("WV_REQ_URL")).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // The body is the parameter JSON followed by what buildParams adds, encoded as UTF-8.
        connection.getOutputStream().write((params + WebViewUtils.INSTANCE.buildParams(activity, params, true, false)).getBytes(StandardCharsets.UTF_8));
        // Status 400 or above is read from the error stream, so an error page is returned as text
        // instead of throwing.
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        // try-with-resources closes the stream once the page is read.
        try (InputStream page = in) {
            return new String(page.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Formats today plus offset days in the default zone; e.g. day("dd", -1) gives yesterday's
     * two-digit day of the month.
     */
    private static String day(String pattern, int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, offset);
        return new SimpleDateFormat(pattern, Locale.US).format(c.getTime());
    }

    /**
     * Depth-first in child order, returning the first view of the type, or null if there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
