package app.boardingpass2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.boardingpass.pager.BoardingPassDetailFragment;
import app.boardingpass.view.BoardingPassView;
import app.callback.PairCallback;
import app.callback.StatusListener;
import app.events.payload.AppEvent;
import app.model.BookingInfo;
import appstate.BusEvent;
import com.dalrotia.mdesmdp.R;
import com.dalrotia.mdp.webview.WebViewActivity;
import database.DatabaseClient;
import eventbus.EventBusProvider;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import json.JsonUtils;
import localization.Localization;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.rekotlin.Action;
import org.rekotlin.Store;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import mapper.BoardingPassMapper;
import reducers.AppReducerKt;
import standin.StandInServer;

/**
 * The boarding-pass page: the passes that the check-in page hands the web view's bridge list under
 * upcoming and past, and a card opens its passes in the details pager.
 */
@RunWith(RobolectricTestRunner.class)
public class BoardingPassFragmentTest {
    private StandInServer server;
    private int port;
    private Store<BusEvent> appStore;
    private final List<Action> dispatched = new CopyOnWriteArrayList<>();
    private AppCompatActivity activity;
    private final StatusListener listener = new StatusListener() {
        @Override public void onSuccess(String tag) { }
        @Override public void onFailure(String tag) { }
    };

    @Before
    public void start() throws Exception {
        server = new StandInServer(Path.of("stubs/server/data"));
        port = server.start(0);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Localization.loadStrings(JsonUtils.readAsset(activity, "www/custom/json/en_appdata.json"));
        Localization.put("destinationImageUrl", "");
        appStore = EventBusProvider.getStore();
        EventBusProvider.setStore(new Store<BusEvent>((action, state) -> {
            dispatched.add(action);
            return AppReducerKt.appReducer(action, state);
        }, null, true));
    }

    @After
    public void stop() {
        server.stop();
        EventBusProvider.setStore(appStore);
    }

    /** Opens the booking's check-in page in the web view; the page hands its boarding passes to the bridge. */
    private void checkInOnTheWebPage() throws Exception {
        String page = "http://127.0.0.1:" + port + "/checkin/ssci?REC_LOC=ABC123&LAST_NAME=SMITH";
        Intent intent = new Intent(activity, WebViewActivity.class).putExtra("WV_REQ_URL", page).putExtra("WV_TITLE", "Check-in")
            .putExtra("WV_TYPE", "SSCI").putExtra("WV_SOURCE", "CHECK_IN");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String html;
        try (InputStream in = new URL(page).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher call = Pattern.compile("NativeBridge\\.sendMBPData\\('(.*)'\\);").matcher(html);
        assertTrue(call.find());
        web.new JavaScriptBridge().sendMBPData(call.group(1));
    }

    private BoardingPassFragment openPage() {
        BoardingPassFragment fragment = BoardingPassFragment.Factory.newInstance(listener);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private static <T extends Fragment> T tab(BoardingPassFragment page, Class<T> type) {
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    @Test
    public void storedPassesListAndOpenInThePager() throws Exception {
        checkInOnTheWebPage();
        BoardingPassFragment page = openPage();

        RecyclerView upcoming = tab(page, ZennoVoFragment.class).requireView().findViewById(R.id.recyclerView);
        RecyclerView past = tab(page, PastBoardingPassFragment.class).requireView().findViewById(R.id.recyclerView);
        assertEquals(1, upcoming.getAdapter().getItemCount());
        assertEquals(1, past.getAdapter().getItemCount());
        upcoming.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        upcoming.layout(0, 0, 1080, 1920);
        View card = upcoming.getChildAt(0);
        assertTrue(((android.widget.TextView) card.findViewById(R.id.boardingPassCardFlight)).getText().toString().equals("XY101"));

        // Two passengers: the picker asks which passes to show, all ticked.
        card.performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppEvent details = null;
        for (Action action : dispatched) {
            if (action instanceof AppEvent && "BOARDING_PASS_DETAILS".equals(((AppEvent) action).getTo())) details = (AppEvent) action;
        }
        assertNotNull(details);

        PairCallback analytics = (source, tag) -> { };
        BoardingPassDetailFragment pager = BoardingPassDetailFragment.Companion.newInstance(listener, analytics);
        pager.setArguments(details.getData());
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, pager).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager viewPager = pager.requireView().findViewById(R.id.viewPager);
        assertEquals(2, viewPager.getAdapter().getCount());
        assertEquals(1f, activity.getWindow().getAttributes().screenBrightness, 0f);
        BoardingPassView page0 = (BoardingPassView) viewPager.getChildAt(0);
        BookingInfo first = page0.getBookingInfo();
        assertEquals("SMITH/ANNA", page0.getPassengerText().getText().toString());
        assertTrue(first.bcbp().startsWith("M1SMITH/ANNA"));

        pager.requireView().findViewById(R.id.addToGoogleWalletButton).performClick();
        Intent wallet = shadowOf(activity).getNextStartedActivity();
        assertEquals(first.googleWalletUrl(), wallet.getDataString());
    }

    @Test
    public void rightToLeftPagesRunReversedAndTheWalletOpensThePassShown() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        Configuration rightToLeft = new Configuration(resources.getConfiguration());
        rightToLeft.setLayoutDirection(new Locale("ar"));
        resources.updateConfiguration(rightToLeft, resources.getDisplayMetrics());
        String json;
        try (InputStream in = new URL("http://127.0.0.1:" + port + "/checkin/boarding-passes?REC_LOC=ABC123&LAST_NAME=SMITH").openStream()) {
            json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        ArrayList<BookingInfo> passes = BoardingPassMapper.INSTANCE.getCustom(json).get(0).getBookings();
        Bundle args = new Bundle();
        args.putParcelableArrayList("boardingPassData", passes);
        BoardingPassDetailFragment pager = BoardingPassDetailFragment.Companion.newInstance(listener, (source, tag) -> { });
        pager.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, pager).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager viewPager = pager.requireView().findViewById(R.id.viewPager);
        assertEquals("opens on the first pass, shown last", 1, viewPager.getCurrentItem());
        pager.requireView().findViewById(R.id.addToGoogleWalletButton).performClick();
        assertEquals(passes.get(0).googleWalletUrl(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void noStoredPassesShowsTheEmptyState() {
        DatabaseClient.put("DB_SSCI_BOARDINGPASS", "[]");
        BoardingPassFragment page = openPage();

        View empty = tab(page, ZennoVoFragment.class).requireView().findViewById(R.id.upcomingEmptyBoardingPassView);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(Localization.getString("tx_merciapps_boardingpass_not_generated"),
            ((android.widget.TextView) empty.findViewById(R.id.emptyContentText)).getText().toString());
    }
}
