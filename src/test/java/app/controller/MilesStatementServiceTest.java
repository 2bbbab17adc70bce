/*
 * Drives MilesStatementService through the shared event store. FareGroupsEvent and
 * ExpiringMilesEvent objects dispatched on EventBusProvider's store reach the service, which
 * reports back through three listeners set in setUp. Each listener stores its last argument in a
 * field, so the assertions read the latest update. The listeners are Kotlin function types called
 * from Java, so each returns kotlin.Unit.INSTANCE.
 */
package app.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.callbacks.ActivityItem;
import app.callbacks.DayMonthYear;
import app.callbacks.FareGroup;
import app.events.payload.ExpiringMilesEvent;
import app.events.payload.FareGroupsEvent;
import eventbus.EventBusProvider;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The miles statement: fetched windows are joined, "show less" goes back to the first one. */
@RunWith(RobolectricTestRunner.class)
public class MilesStatementServiceTest {

    /**
     * The last statement map the service reported, keyed by fare group, then by day.
     */
    private LinkedHashMap<FareGroup, LinkedHashMap<DayMonthYear, ArrayList<ActivityItem>>> shown;
    private boolean showLess;
    private String expiring;
    private MilesStatementService service;

    /**
     * Builds one month's window: a single FareGroup(month, "2026") mapping to one day with one
     * activity item, so each window adds exactly one group key.
     */
    private static LinkedHashMap<FareGroup, LinkedHashMap<DayMonthYear, ArrayList<ActivityItem>>> window(String month) {
        ArrayList<ActivityItem> items = new ArrayList<>();
        items.add(new ActivityItem("Flight", "LHRCDG", "500", "award"));
        LinkedHashMap<DayMonthYear, ArrayList<ActivityItem>> days = new LinkedHashMap<>();
        days.put(new DayMonthYear("01", month, "2026"), items);
        LinkedHashMap<FareGroup, LinkedHashMap<DayMonthYear, ArrayList<ActivityItem>>> map = new LinkedHashMap<>();
        map.put(new FareGroup(month, "2026"), days);
        return map;
    }

    @Before
    public void setUp() {
        service = new MilesStatementService();
        // Set before any event is dispatched, so the first update is already recorded.
        service.setShowLessListener(b -> {
            showLess = b;
            return kotlin.Unit.INSTANCE;
        });
        service.setExpiringMilesListener(t -> {
            expiring = t;
            return kotlin.Unit.INSTANCE;
        });
        service.setUpdateMilesListener(m -> {
            shown = m;
            return kotlin.Unit.INSTANCE;
        });
    }

    @Test
    public void windowsAreJoinedAndShowLessGoesBackToTheFirst() {
        // After the first window, one group is shown and show-less stays off.
        EventBusProvider.getStore().dispatch(new FareGroupsEvent(window("Dec")));
        assertEquals(1, shown.size());
        assertFalse(showLess);

        // A second window is joined onto the first, giving two groups, and show-less turns on.
        EventBusProvider.getStore().dispatch(new FareGroupsEvent(window("Sep")));
        assertEquals(2, shown.size());
        assertTrue(showLess);

        // reload() drops back to the first window only: "Dec" remains and show-less turns off.
        service.reload();
        assertEquals(1, shown.size());
        assertTrue(shown.containsKey(new FareGroup("Dec", "2026")));
        assertFalse(showLess);
    }

    @Test
    public void expiringMilesTextReachesThePage() {
        // The text goes to the expiring-miles listener unchanged.
        EventBusProvider.getStore().dispatch(new ExpiringMilesEvent("1,000 miles expire on 31 Dec"));
        assertEquals("1,000 miles expire on 31 Dec", expiring);
    }
}
