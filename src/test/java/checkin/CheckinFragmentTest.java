/*
 * Robolectric tests fill the check-in tab's reference and last-name fields and press the check-in
 * button. They then inspect the WebViewActivity intent it starts and fetch its page from the
 * server to see that booking's check-in page. One test also feeds the page's bridge calls into the
 * web view and follows the checked-in trip to My trips and its boarding passes. The checkinType
 * config is saved before each test and restored after it, so that one test's switch to REFX does
 * not reach later tests.
 */
package checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.boardingpass2.BoardingPassFragment;
import app.model.BoardingPassData;
import app.triplist.TripFragment;
import com.dalrotia.mdp.triplistpage.tripcard.ui.MyTripsCard;
import com.dalrotia.mdesmdp.R;
import com.dalrotia.mdesmdp.activities.MainActivity;
import com.dalrotia.mdesmdp.activities.ProgramStart;
import com.dalrotia.mdp.webview.WebViewActivity;
import com.dalrotia.mdp.uiKitCommon.textinput.TextInput;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import localization.Localization;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.StandInServer;
import webutils.WebViewUtils;

/** The manual check-in form, the program's check-in tab: a booking reference and last name open the check-in page the stand-in serves. */
@RunWith(RobolectricTestRunner.class)
public class CheckinFragmentTest {
    private StandInServer server;
    private MainActivity main;
    private String checkinType;

    @Before
    public void start() throws Exception {
        server = ProgramStart.server();
        // This keeps the configured value before any test changes it; stop() puts it back.
        checkinType = Localization.getConfig("checkinType");
    }

    @After
    public void stop() {
        server.stop();
        Localization.put("checkinType", checkinType);
    }

    private CheckinFragment openForm() {
        // main is set only here, so webView() and the checks that use main work only after
        // openForm().
        main = ProgramStart.main();
        return ProgramStart.tab(main, "Check-in", CheckinFragment.class);
    }

    private static TextInput input(CheckinFragment fragment, int id) {
        return fragment.requireView().findViewById(id);
    }

    /** The web view the form's event started (EventHandler, NavigationHandler), or null. */
    private Bundle webView() {
        // This returns null when no WebViewActivity was started, which the refusal tests assert.
        Intent next = ProgramStart.startedIntent(main, WebViewActivity.class);
        return next == null ? null : next.getExtras();
    }

    @Test
    public void bookingReferenceOpensTheCheckinPage() throws Exception {
        CheckinFragment fragment = openForm();
        // The reference is typed in lower case; the URL checks below expect ABC123 and SMITH, so
        // the form upper-cases both fields.
        input(fragment, R.id.bookingReference).getTextInputEditText().setText("abc123");
        input(fragment, R.id.lastName).getTextInputEditText().setText("Smith");
        fragment.requireView().findViewById(R.id.checkinButton).performClick();
        ProgramStart.idle();

        Bundle data = webView();
        assertNotNull("the form opens the web view", data);
        assertEquals("SSCI", data.getString("WV_TYPE"));
        assertEquals("CHECK_IN", data.getString("WV_SOURCE"));
        Uri url = Uri.parse(data.getString("WV_REQ_URL"));
        assertEquals("/checkin/ssci", url.getPath());
        assertEquals("ABC123", url.getQueryParameter("REC_LOC"));
        assertEquals("SMITH", url.getQueryParameter("LAST_NAME"));

        // The page is fetched as the web view would load it, to confirm the server answers with
        // this booking's check-in.
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Check-in ABC123"));
        }
    }

    @Test
    public void aBookingCheckedInShowsInMyTripsWithItsPasses() throws Exception {
        CheckinFragment fragment = openForm();
        input(fragment, R.id.bookingReference).getTextInputEditText().setText("ABC123");
        input(fragment, R.id.lastName).getTextInputEditText().setText("Smith");
        fragment.requireView().findViewById(R.id.checkinButton).performClick();
        WebViewActivity web = ProgramStart.started(main, WebViewActivity.class);
        String html;
        try (InputStream in = new URL(web.getIntent().getStringExtra("WV_REQ_URL")).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The page's script, as the web view runs it: the passes, then the checked-in trip.
        Matcher passes = Pattern.compile("NativeBridge\\.sendMBPData\\('(.*)'\\);").matcher(html);
        // Each pattern captures the single-quoted argument of one bridge call. The greedy group
        // runs to the last "');" on that line, because '.' does not match line breaks.
        Matcher trip = Pattern.compile("NativeBridge\\.sendTripData\\('(.*)'\\);").matcher(html);
        assertTrue(passes.find() && trip.find());
        // JavaScriptBridge is an inner class, so it is created on the web activity. Passes are
        // sent before the trip, in the page's order.
        web.new JavaScriptBridge().sendMBPData(passes.group(1));
        web.new JavaScriptBridge().sendTripData(trip.group(1));
        ProgramStart.idle();

        ProgramStart.tab(main, "My trips", TripFragment.class);
        RecyclerView list = main.findViewById(R.id.upcomingTripListView);
        // The adapter can be null or empty until the trip reaches the list, so the wait checks
        // both.
        ProgramStart.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The list is laid out so that RecyclerView creates the card views that are read below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        MyTripsCard outbound = (MyTripsCard) list.getChildAt(0);
        assertEquals("Booking ref: ABC123", outbound.getTripBookingRefText().getText().toString());
        // The checked-in outbound card offers its boarding pass, while the second card still
        // offers services.
        assertEquals("Boarding pass", outbound.getTripPrimaryBtn().getText().toString());
        assertEquals("Add services", ((MyTripsCard) list.getChildAt(1)).getTripPrimaryBtn().getText().toString());

        outbound.getTripPrimaryBtn().performClick();
        BoardingPassFragment passList = ProgramStart.await(main, BoardingPassFragment.class);
        // The pass list arrives as the fragment's arguments: one flight's pass that holds both
        // passengers' bookings.
        ArrayList<BoardingPassData> shown = passList.requireArguments().getParcelableArrayList("boardingPassIntermediateData");
        assertEquals(1, shown.size());
        assertEquals("XY101", shown.get(0).getFlightNumber());
        assertEquals(2, shown.get(0).getBookings().size());
    }

    @Test
    public void refxCheckinPostsTheBookingToItsPage() throws Exception {
        // With REFX, the URL carries no query, and the booking travels in WV_REQ_PARAMS and is
        // posted.
        Localization.put("checkinType", "REFX");
        CheckinFragment fragment = openForm();
        input(fragment, R.id.bookingReference).getTextInputEditText().setText("QRS789");
        input(fragment, R.id.lastName).getTextInputEditText().setText("MARTIN");
        fragment.requireView().findViewById(R.id.checkinButton).performClick();
        ProgramStart.idle();

        Bundle data = webView();
        assertEquals("REFX", data.getString("WV_TYPE"));
        assertEquals("http://127.0.0.1:8089/checkin/refx", data.getString("WV_REQ_URL"));
        HttpURLConnection connection = (HttpURLConnection) new URL(data.getString("WV_REQ_URL")).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // The body as the web view's bridge posts it: the request, then the page's language and country.
        String body = data.getString("WV_REQ_PARAMS") + WebViewUtils.INSTANCE.buildParams(main, data.getString("WV_REQ_PARAMS"), true, false);
        // The body is the request parameters followed by buildParams' output for them; posting it
        // must return the booking's page.
        connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Check-in QRS789"));
        }
    }

    @Test
    public void emptyBookingReferenceShowsTheCodesMessage() {
        CheckinFragment fragment = openForm();
        input(fragment, R.id.lastName).getTextInputEditText().setText("SMITH");
        fragment.requireView().findViewById(R.id.checkinButton).performClick();
        ProgramStart.idle();

        // Nothing opens when the reference is empty; the error appears on the reference input
        // itself.
        assertEquals(null, webView());
        // The expected text is taken from Localization's error for that code, so it follows
        // whatever the message config holds.
        assertTrue(ProgramStart.shows(input(fragment, R.id.bookingReference), Localization.getError("2130017").getMessage()));
    }

    @Test
    public void referenceOfAnotherLengthIsRefused() {
        CheckinFragment fragment = openForm();
        // Five characters: a reference of another length is refused before any web view starts,
        // with a fixed message on the input.
        input(fragment, R.id.bookingReference).getTextInputEditText().setText("ABC12");
        input(fragment, R.id.lastName).getTextInputEditText().setText("SMITH");
        fragment.requireView().findViewById(R.id.checkinButton).performClick();
        ProgramStart.idle();

        assertEquals(null, webView());
        assertTrue(ProgramStart.shows(input(fragment, R.id.bookingReference), "Enter a valid booking reference"));
    }
}
