package timetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import app.events.payload.WebViewEvent;
import appstate.BusEvent;
import com.dalrotia.mdesmdp.R;
import com.dalrotia.mdesmdp.activities.MainActivity;
import com.dalrotia.mdesmdp.activities.ProgramStart;
import com.dalrotia.mdp.uikit.tabview.TabView;
import eventbus.EventBusProvider;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import localization.Localization;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.rekotlin.Action;
import org.rekotlin.Store;
import org.robolectric.RobolectricTestRunner;
import reducers.AppReducerKt;
import standin.StandInServer;

/** The timetable screen, reached from the start through More: a route and a day picked on it give the stand-in's computed flights. */
@RunWith(RobolectricTestRunner.class)
public class TimeTableFragmentTest {
    private StandInServer server;
    private Store<BusEvent> appStore;
    private final List<Action> dispatched = new CopyOnWriteArrayList<>();

    @Before
    public void start() throws Exception {
        server = ProgramStart.server();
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
        MainActivity activity = ProgramStart.main();
        TimeTableFragment fragment = ProgramStart.tab(activity, "Timetable", TimeTableFragment.class);

        TabView tabs = activity.findViewById(R.id.tabView);
        assertEquals(2, tabs.getTabLayout().getTabCount());
        assertEquals("One way", tabs.getTabLayout().getTabAt(1).getText().toString());
        tabs.getTabLayout().getTabAt(1).select();
        fragment.onActivityResult(4, Activity.RESULT_OK, new Intent().putExtra("airport", "NCE#Nice"));
        fragment.onActivityResult(5, Activity.RESULT_OK, new Intent().putExtra("airport", "CDG#Paris"));
        long monday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY))
            .atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        fragment.onActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("FROM_DATE", monday).putExtra("TO_DATE", monday));
        ProgramStart.idle();

        activity.findViewById(R.id.searchButton).performClick();
        ProgramStart.waitFor(() -> webView() != null);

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
}
