/*
 * Checks the version-driven resource refresh under Robolectric with a test WorkManager. Each test
 * seeds the version string that DatabaseClient stores under DB_DYNAMIC_RESOURCE_VERSION and calls
 * updateResources through update(). It then reads the stored string back with stored() and the
 * queued work with works(). When nothing needs fetching, the refresh calls back at once with true
 * and stores the normalized launch version. When a fetch is needed, it queues one work tagged
 * DYNAMIC_RESOURCES_REQ_WORK and leaves both the callback and the stored string untouched.
 */
package app.mimelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;
import database.DatabaseClient;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import launch.AppLaunchParams;
import launch.LaunchDetails;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the refresh rests on: the version strings, when a resource is fetched, the route list. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {
    /**
     * Holds the refresh callback's value and stays null while the refresh waits on queued work,
     * which the null assertions rely on. JUnit builds a new instance for each test, so it starts
     * null every time.
     */
    private final Boolean[] result = new Boolean[1];

    @Before
    public void setUp() {
        // Must run before anything touches WorkManager, so that WorkManager.getInstance in works()
        // returns the test manager, whose work can be listed by tag.
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Pairs with setUp, so each test opens and closes its own test work database.
        WorkManagerTestInitHelper.closeWorkDatabase();
    }

    @Test
    public void versionStringsParseEntryByEntry() {
        // Entries split on '|'. PARAMETER=3 gives 3. GLOBAL=x gives -1, and the later GLOBAL=5
        // overwrites it. LABEL= with its empty value, A=1=2 with two '=' signs, and the empty
        // pieces add no key, which leaves a size of 2.
        Map<String, Integer> map = RouteParser.INSTANCE.parseParameterMap("PARAMETER=3|GLOBAL=x|LABEL=|A=1=2||GLOBAL=5|");
        assertEquals(Integer.valueOf(3), map.get("PARAMETER"));
        assertEquals(Integer.valueOf(5), map.get("GLOBAL"));
        assertEquals(2, map.size());
        // A non-numeric value on its own is kept as -1 rather than dropped.
        assertEquals(Integer.valueOf(-1), RouteParser.INSTANCE.parseParameterMap("GLOBAL=x").get("GLOBAL"));
        assertTrue(RouteParser.INSTANCE.parseParameterMap("").isEmpty());
    }

    @Test
    public void unchangedVersionsStoreTheLaunchVersionWithoutFetching() {
        DatabaseClient.put("DB_DYNAMIC_RESOURCE_VERSION", "PARAMETER=2|GLOBAL=4|LABEL=1");
        // PARAMETER and GLOBAL equal the stored values and force is false, so no fetch is queued
        // and the callback fires at once.
        update("1201", "LABEL=-2|GLOBAL=4|PARAMETER=2|OTHER=9", false);

        assertEquals(Boolean.TRUE, result[0]);
        // Only the three known keys are kept, in their order; a value below 1 becomes 0.
        assertEquals("PARAMETER=2|GLOBAL=4|LABEL=0", stored());
        assertTrue(works().isEmpty());
    }

    @Test
    public void newerVersionsQueueOneWork() {
        DatabaseClient.put("DB_DYNAMIC_RESOURCE_VERSION", "PARAMETER=1|GLOBAL=1|LABEL=1");
        // Both PARAMETER and GLOBAL are newer, yet a single work is queued for the whole refresh.
        update("1201", "PARAMETER=7|GLOBAL=2|LABEL=7", false);

        assertNull("the callback waits for the work", result[0]);
        // The stored versions do not advance while the fetch is only queued.
        assertEquals("PARAMETER=1|GLOBAL=1|LABEL=1", stored());
        List<WorkInfo> works = works();
        assertEquals(1, works.size());
        assertEquals(WorkInfo.State.ENQUEUED, works.get(0).getState());
    }

    @Test
    public void nothingStoredCountsAsAnOlderVersion() {
        DatabaseClient.delete("DB_DYNAMIC_RESOURCE_VERSION", count -> Unit.INSTANCE);
        // With no stored string, even a launch version of all 1s counts as newer, so a fetch is
        // queued.
        update("1201", "PARAMETER=1|GLOBAL=1|LABEL=1", false);
        assertEquals(1, works().size());
    }

    @Test
    public void forcedCheckFetchesEvenAnEqualGlobalVersion() {
        DatabaseClient.put("DB_DYNAMIC_RESOURCE_VERSION", "PARAMETER=1|GLOBAL=2|LABEL=1");
        // These versions equal the stored ones, as in the unchanged case, but force true queues
        // the fetch anyway.
        update("1201", "PARAMETER=1|GLOBAL=2|LABEL=1", true);
        assertNull(result[0]);
        assertEquals(1, works().size());
    }

    @Test
    public void aSiteIdThatIsNoNumberChecksNothing() {
        DatabaseClient.put("DB_DYNAMIC_RESOURCE_VERSION", "PARAMETER=1|GLOBAL=1|LABEL=1");
        // The site id must parse as a number. Here GLOBAL=9 is newer, yet nothing is queued,
        // stored or called back.
        update("AAPPAPP", "PARAMETER=1|GLOBAL=9|LABEL=1", false);
        assertNull(result[0]);
        assertEquals("PARAMETER=1|GLOBAL=1|LABEL=1", stored());
        assertTrue(works().isEmpty());
    }

    @Test
    public void routeMapGivesItsOriginsAsTheAirportList() throws Exception {
        String routes = "{\"LHR\":{\"name\":\"London Heathrow\",\"code\":\"LHR\",\"destinations\":[]},"
                + "\"CDG\":{\"name\":\"Paris\",\"code\":\"CDG\",\"destinations\":[]}}";
        // toAirportJson returns an object whose "array" key holds one {name, code} per origin, in
        // map order, with the destinations left out.
        org.json.JSONArray list = new org.json.JSONObject(RouteParser.toAirportJson(routes)).getJSONArray("array");
        assertEquals(2, list.length());
        assertEquals("{\"name\":\"London Heathrow\",\"code\":\"LHR\"}", list.getJSONObject(0).toString());
        // An origin without a code spoils the whole list.
        assertEquals("{}", RouteParser.toAirportJson("{\"LHR\":{\"name\":\"London Heathrow\"}}"));
    }

    /**
     * Routes the Kotlin callback into result[0]. The lambda returns Unit because a Kotlin function
     * type is being implemented from Java.
     */
    private void update(String siteId, String launchVersion, boolean force) {
        DynamicResourceUpdater.INSTANCE.updateResources(new AppLaunchParams(new LaunchDetails(siteId, launchVersion)), force, ok -> {
            result[0] = ok;
            return Unit.INSTANCE;
        });
    }

    private static String stored() {
        String[] value = new String[1];
        // Returns value[0] right after the call, so this read depends on DatabaseClient.get
        // calling back before it returns.
        DatabaseClient.get("DB_DYNAMIC_RESOURCE_VERSION", v -> {
            value[0] = v;
            return Unit.INSTANCE;
        });
        return value[0];
    }

    private static List<WorkInfo> works() {
        try {
            // Blocks on the future for all work with this tag. Checked exceptions from get() are
            // rethrown unchecked, so callers need no throws clause.
            return WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag("DYNAMIC_RESOURCES_REQ_WORK").get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
