package app.boardingpass2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.boardingpass.pager.BoardingPassDetailFragment;
import app.boardingpass.view.BoardingPassView;
import app.model.BookingInfo;
import checkin.CheckinFragment;
import com.dalrotia.mdesmdp.R;
import com.dalrotia.mdesmdp.activities.MainActivity;
import com.dalrotia.mdesmdp.activities.ProgramStart;
import com.dalrotia.mdp.uiKitCommon.textinput.TextInput;
import com.dalrotia.mdp.webview.WebViewActivity;
import database.DatabaseClient;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import localization.Localization;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import mapper.BoardingPassMapper;
import standin.StandInServer;

/**
 * The boarding-pass page, from the start: the passes that the check-in page hands the web view's bridge list
 * under upcoming and past, and a card opens its passes in the details pager.
 */
@RunWith(RobolectricTestRunner.class)
public class BoardingPassFragmentTest {
    private StandInServer server;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        // Order matters: the server runs first, then the destinationImageUrl setting is changed,
        // then the main activity starts.
        server = ProgramStart.server();
        Localization.put("destinationImageUrl", "");
        activity = ProgramStart.main();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Checks the booking in on the check-in tab; the page the web view opens hands its boarding passes to the bridge. */
    private void checkInOnTheWebPage(String reference, String lastName) throws Exception {
        // Switches to the Check-in tab and returns its fragment, whose fields are filled before
        // the button is clicked.
        CheckinFragment form = ProgramStart.tab(activity, "Check-in", CheckinFragment.class);
        ((TextInput) form.requireView().findViewById(R.id.bookingReference)).getTextInputEditText().setText(reference);
        ((TextInput) form.requireView().findViewById(R.id.lastName)).getTextInputEditText().setText(lastName);
        form.requireView().findViewById(R.id.checkinButton).performClick();
        // The activity that the click launched. Its WV_REQ_URL extra is the page address, which is
        // fetched directly over HTTP.
        WebViewActivity web = ProgramStart.started(activity, WebViewActivity.class);
        String html;
        try (InputStream in = new URL(web.getIntent().getStringExtra("WV_REQ_URL")).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Captures what lies between the quotes of the call: for NativeBridge.sendMBPData('X');
        // group 1 is X. The greedy .* matches only within one line and runs to the last "');" on
        // it.
        Matcher call = Pattern.compile("NativeBridge\\.sendMBPData\\('(.*)'\\);").matcher(html);
        assertTrue(call.find());
        // JavaScriptBridge is an inner class, so it is created on the web activity with web.new.
        web.new JavaScriptBridge().sendMBPData(call.group(1));
    }

    /** The page as the BOARDINGPASS event opens it. */
    private BoardingPassFragment openPage() {
        // Posts the BOARDINGPASS event from HOME with no arguments and returns the fragment once
        // it is shown.
        return ProgramStart.post(activity, "HOME", "BOARDINGPASS", null, BoardingPassFragment.class);
    }

    private static <T extends Fragment> T tab(BoardingPassFragment page, Class<T> type) {
        // Returns the first child fragment of the requested type, or fails the test with the tab's
        // name.
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    @Test
    public void storedPassesListAndOpenInThePager() throws Exception {
        // The two bookings are checked in separately. The assertions below expect ABC123 under
        // upcoming and PST456 under past, one card each.
        checkInOnTheWebPage("ABC123", "SMITH");
        checkInOnTheWebPage("PST456", "BROWN");
        BoardingPassFragment page = openPage();

        RecyclerView upcoming = tab(page, ZennoVoFragment.class).requireView().findViewById(R.id.recyclerView);
        RecyclerView past = tab(page, PastBoardingPassFragment.class).requireView().findViewById(R.id.recyclerView);
        assertEquals(1, upcoming.getAdapter().getItemCount());
        assertEquals(1, past.getAdapter().getItemCount());
        // Measured and laid out at 1080 by 1920 so the recycler creates its first card, which has
        // no child otherwise.
        upcoming.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        upcoming.layout(0, 0, 1080, 1920);
        View card = upcoming.getChildAt(0);
        assertTrue(((android.widget.TextView) card.findViewById(R.id.boardingPassCardFlight)).getText().toString().equals("XY101"));

        // Two passengers: the picker asks which passes to show, all ticked.
        card.performClick();
        // The card's click opened this dialog. Its positive button takes the default selection,
        // with every passenger ticked.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        BoardingPassDetailFragment pager = ProgramStart.await(activity, BoardingPassDetailFragment.class);

        ViewPager viewPager = pager.requireView().findViewById(R.id.viewPager);
        // One pager page per passenger picked, so two here.
        assertEquals(2, viewPager.getAdapter().getCount());
        // The pager raises the window's brightness to full (1f), compared with no tolerance.
        assertEquals(1f, activity.getWindow().getAttributes().screenBrightness, 0f);
        BoardingPassView page0 = (BoardingPassView) viewPager.getChildAt(0);
        BookingInfo first = page0.getBookingInfo();
        assertEquals("SMITH/ANNA", page0.getPassengerText().getText().toString());
        // The bar-coded data begins with the same passenger name the page shows.
        assertTrue(first.bcbp().startsWith("M1SMITH/ANNA"));

        pager.requireView().findViewById(R.id.addToGoogleWalletButton).performClick();
        Intent wallet = shadowOf(activity).getNextStartedActivity();
        assertEquals(first.googleWalletUrl(), wallet.getDataString());
        try (InputStream in = new URL(wallet.getDataString()).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("SMITH/ANNA XY101 LHR-JFK"));
        }

        // Back from the pager: the list again, its tabs made anew.
        activity.getOnBackPressedDispatcher().onBackPressed();
        // idle() runs the pending fragment transaction. The tab lookup then goes through the
        // fragment shown now, because the list's tabs were made anew.
        ProgramStart.idle();
        assertTrue(ProgramStart.shown(activity) instanceof BoardingPassFragment);
        assertEquals(1, ((RecyclerView) tab((BoardingPassFragment) ProgramStart.shown(activity), ZennoVoFragment.class).requireView()
            .findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void rightToLeftPagesRunReversedAndTheWalletOpensThePassShown() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // The current configuration is copied with the layout direction taken from an Arabic
        // locale, and applied to the application's resources.
        Configuration rightToLeft = new Configuration(resources.getConfiguration());
        rightToLeft.setLayoutDirection(new Locale("ar"));
        resources.updateConfiguration(rightToLeft, resources.getDisplayMetrics());
        String json;
        // The passes come straight from port 8089 and reach the pager as its boardingPassData
        // list, bypassing the list page.
        try (InputStream in = new URL("http://127.0.0.1:8089/checkin/boarding-passes?REC_LOC=ABC123&LAST_NAME=SMITH").openStream()) {
            json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // getCustom is reached through INSTANCE, being a member of a Kotlin object. The bookings
        // of the first result are the passes used.
        ArrayList<BookingInfo> passes = BoardingPassMapper.INSTANCE.getCustom(json).get(0).getBookings();
        Bundle args = new Bundle();
        args.putParcelableArrayList("boardingPassData", passes);
        BoardingPassDetailFragment pager = ProgramStart.post(activity, "BOARDINGPASS", "BOARDING_PASS_DETAILS", args, BoardingPassDetailFragment.class);

        ViewPager viewPager = pager.requireView().findViewById(R.id.viewPager);
        // In right-to-left order the pages run reversed, so the first of two passes sits at index
        // 1. The wallet assertion then shows that the button follows the pass shown,
        // passes.get(0).
        assertEquals("opens on the first pass, shown last", 1, viewPager.getCurrentItem());
        pager.requireView().findViewById(R.id.addToGoogleWalletButton).performClick();
        assertEquals(passes.get(0).googleWalletUrl(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void noStoredPassesShowsTheEmptyState() {
        // An empty JSON array under DB_SSCI_BOARDINGPASS, stored before the page opens, leaves the
        // upcoming tab nothing to list.
        DatabaseClient.put("DB_SSCI_BOARDINGPASS", "[]");
        BoardingPassFragment page = openPage();

        View empty = tab(page, ZennoVoFragment.class).requireView().findViewById(R.id.upcomingEmptyBoardingPassView);
        // The empty view must be visible, and its text must be the localized string, not a fixed
        // text.
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(Localization.getString("tx_merciapps_boardingpass_not_generated"),
            ((android.widget.TextView) empty.findViewById(R.id.emptyContentText)).getText().toString());
    }
}
