package timetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import app.callback.StatusListener;
import app.events.payload.WebViewEvent;
import appstate.BusEvent;
import com.dalrotia.mdesmdp.R;
import com.dalrotia.mdp.uikit.tabview.TabView;
import eventbus.EventBusProvider;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import localization.Localization;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.rekotlin.Action;
import org.rekotlin.Store;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import reducers.AppReducerKt;
import standin.StandInServer;

/** The timetable screen: a route and a day picked on it give the stand-in's computed flights. */
@RunWith(RobolectricTestRunner.class)
public class TimeTableFragmentTest {
    private StandInServer server;
    private Store<BusEvent> appStore;
    private final List<Action> dispatched = new CopyOnWriteArrayList<>();

    @Before
    public void start() throws Exception {
        server = new StandInServer(Path.of("stubs/server/data"));
        int port = server.start(0);
        Localization.put("timetableUrl", "http://127.0.0.1:" + port + "/timetable/search");
        Localization.put("tx_merciapps_select", "Select");
        Localization.put("tx_merciapps_round_trip", "Return");
        Localization.put("tx_merciapps_one_way", "One way");
        Localization.put("routeRestriction", "false");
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

    @Test
    public void routeAndDayShowTheComputedTimetable() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        StatusListener listener = new StatusListener() {
            @Override public void onSuccess(String response) { }
            @Override public void onFailure(String error) { }
        };
        TimeTableFragment fragment = TimeTableFragment.Companion.newInstance(listener);
        activity.getSupportFragmentManager().beginTransaction()
            .add(android.R.id.content, fragment)
            .commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        TabView tabs = activity.findViewById(R.id.tabView);
        assertEquals(2, tabs.getTabLayout().getTabCount());
        assertEquals("One way", tabs.getTabLayout().getTabAt(1).getText().toString());
        tabs.getTabLayout().getTabAt(1).select();
        fragment.onActivityResult(4, Activity.RESULT_OK, new Intent().putExtra("airport", "NCE#Nice"));
        fragment.onActivityResult(5, Activity.RESULT_OK, new Intent().putExtra("airport", "CDG#Paris"));
        long monday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY))
            .atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        fragment.onActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("FROM_DATE", monday).putExtra("TO_DATE", monday));
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.searchButton).performClick();
        waitFor(() -> webView() != null);

        WebViewEvent shown = webView();
        assertNotNull(shown);
        assertEquals("TIME_TABLE", shown.getType());
        assertEquals("NCE", shown.getTimeTableWebViewData().getRequestParams().get("origin"));
        JSONObject timetable = new JSONObject(shown.getTimeTableWebViewData().getTimetable());
        JSONArray days = timetable.getJSONArray("outbound");
        assertEquals(1, days.length());
        JSONArray flights = days.getJSONObject(0).getJSONArray("flights");
        assertEquals(2, flights.length());
        assertEquals("XY101", flights.getJSONObject(0).getString("flightNumber"));
        assertEquals("XY103", flights.getJSONObject(1).getString("flightNumber"));
        assertTrue(timetable.isNull("inbound"));
    }

    private WebViewEvent webView() {
        for (Action action : dispatched) if (action instanceof WebViewEvent) return (WebViewEvent) action;
        return null;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }
}
