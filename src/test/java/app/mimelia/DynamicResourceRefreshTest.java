/*
 * Drives the refresh end to end: LaunchActivity starts, the launch answer carries a version
 * string, and DynamicResourceUpdater enqueues WorkManager work tagged DYNAMIC_RESOURCES_REQ_WORK.
 * Tests find it with awaitWork, release it by marking its constraints met, then poll the stored
 * DB_DYNAMIC_RESOURCE_VERSION, airportList and labels. The server serves a copy of the data
 * folder, so edit can raise versions between two starts. Since the updater keeps static state,
 * each start first detaches the observer an earlier start left. The second test also clears caches
 * and reruns AppController.onCreate to act as a fresh process.
 */
package app.mimelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import androidx.lifecycle.LiveData;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;
import app.cache3.CacheHolder;
import com.dalrotia.mdesmdp.AppController;
import com.dalrotia.mdesmdp.activities.LaunchActivity;
import com.dalrotia.mdesmdp.activities.ProgramStart;
import com.dalrotia.mdp.launchpage.LaunchPage;
import database.DatabaseClient;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import json.JsonUtils;
import kotlin.Unit;
import launch.AppLaunchParams;
import launch.LaunchDetails;
import localization.Localization;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import standin.StandInServer;

/**
 * The dynamic resource refresh: at each start the launch service names the site's resource versions;
 * a newer global list or label version makes the background worker fetch the airport list or the
 * labels from the stand-in server and store them with the new version.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicResourceRefreshTest {
    private StandInServer server;
    private Path data;
    /**
     * A single thread for WorkManager, kept in a field so tearDown can stop it.
     */
    private ExecutorService workers;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Runs before the new test WorkManager is set up, so a LiveData left by an earlier test is
        // no longer observed.
        detachEarlierWork();
        workers = Executors.newSingleThreadExecutor();
        // The worker waits for answers that arrive on the main thread, so it runs on a thread of its own.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, new Configuration.Builder().setExecutor(workers).build());
        // A copy of the server data, so the edits stay within this test.
        data = ProgramStart.dataCopy();
        server = new StandInServer(data);
        server.start(8089);
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
        workers.shutdownNow();
        // Closing the work database lets the next test set up a new one.
        WorkManagerTestInitHelper.closeWorkDatabase();
    }

    @Test
    public void startRefreshesTheAirportListAndStoresTheNewVersion() throws Exception {
        // Building the launch activity makes the launch call, which stores the versions and
        // enqueues the work; the stored GLOBAL is still 1 because the work has not run.
        Robolectric.buildActivity(LaunchActivity.class).setup();
        WorkInfo work = awaitWork();
        assertEquals("PARAMETER=1|GLOBAL=1|LABEL=1", stored("DB_DYNAMIC_RESOURCE_VERSION"));

        // The test driver holds the work until its constraints are met, so the check above saw the
        // state before any fetch.
        WorkManagerTestInitHelper.getTestDriver(context).setAllConstraintsMet(work.getId());
        // The server names GLOBAL=2, so after the fetch only that part changes, from 1 to 2, while
        // PARAMETER and LABEL stay at 1.
        waitFor(() -> "PARAMETER=1|GLOBAL=2|LABEL=1".equals(stored("DB_DYNAMIC_RESOURCE_VERSION")));

        assertEquals("PARAMETER=1|GLOBAL=2|LABEL=1", stored("DB_DYNAMIC_RESOURCE_VERSION"));
        JSONObject airports = new JSONObject(stored("airportList"));
        // airportList is stored as an object with an array field, not as a bare array.
        assertEquals(6, airports.getJSONArray("array").length());
        JSONObject first = airports.getJSONArray("array").getJSONObject(0);
        assertEquals("LHR", first.getString("code"));
        assertEquals("London Heathrow", first.getString("name"));
        // getWorkInfoById returns a future, and get blocks until its WorkInfo is available.
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(context).getWorkInfoById(work.getId()).get().getState());
    }

    @Test
    public void theNextStartKeepsTheRefreshedListAndFetchesWhatTheServerRaisedSince() throws Exception {
        Robolectric.buildActivity(LaunchActivity.class).setup();
        WorkInfo work = awaitWork();
        WorkManagerTestInitHelper.getTestDriver(context).setAllConstraintsMet(work.getId());
        waitFor(() -> "PARAMETER=1|GLOBAL=2|LABEL=1".equals(stored("DB_DYNAMIC_RESOURCE_VERSION")));
        // Since, the server raised its list and label versions, with an airport and a label renamed.
        edit("resources/sites.json", "\"GLOBAL\": 2, \"LABEL\": 1", "\"GLOBAL\": 3, \"LABEL\": 2");
        // The renamed airport and label let the test tell freshly fetched data from what the first
        // start stored.
        edit("resources/airports.json", "\"London Heathrow\"", "\"London Heathrow Airport\"");
        edit("resources/labels.json", "\"Confirm\"", "\"Confirm now\"");

        // The next start, in a new process: nothing held in memory, the application starts again.
        CacheHolder.instance.getCache().evictAll();
        // Clears Localization's in-memory label, config and error maps, reached by reflection, so
        // these values must come back from storage or the server.
        for (String map : new String[]{"labels", "config", "errors"}) {
            ((Map<?, ?>) ReflectionHelpers.getField(Localization.INSTANCE, map)).clear();
        }
        // Removes the first start's observer, so its finished work cannot report into this start.
        detachEarlierWork();
        ((AppController) context).setResourcesAsked(false);
        ((AppController) context).onCreate();
        // The second start sees GLOBAL=3 and LABEL=2 from the server against GLOBAL=2 and LABEL=1
        // stored, so both the airport list and the labels are due.
        Robolectric.buildActivity(LaunchActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Before the new work runs, the list in use is the one the first start stored, still with
        // the old name.
        assertEquals("London Heathrow", firstAirport().getString("name"));

        WorkManagerTestInitHelper.getTestDriver(context).setAllConstraintsMet(awaitWork().getId());
        // Waiting on the label in Localization shows the new labels are loaded in memory, not only
        // stored.
        waitFor(() -> "Confirm now".equals(Localization.getString("tx_merciapps_confirm_now")));
        // Both parts move in one run: GLOBAL from 2 to 3 and LABEL from 1 to 2.
        assertEquals("PARAMETER=1|GLOBAL=3|LABEL=2", stored("DB_DYNAMIC_RESOURCE_VERSION"));
        // The stored set, read by the start after, is whole: not only the labels that changed.
        assertTrue(stored("labels").contains("tx_merciapps_no_trips_avail"));
        assertEquals("London Heathrow Airport", firstAirport().getString("name"));
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The LaunchPage is the first child of the content view.
        LaunchPage page = (LaunchPage) ((ViewGroup) launch.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Confirm now", page.getConfirmButton().getText().toString());
    }

    @Test
    public void aFailedFetchKeepsTheStoredVersionAndReportsFalse() throws Exception {
        // Labels are loaded from the asset here because no launch runs in this test.
        Localization.loadStrings(JsonUtils.readAsset(context, "www/custom/json/en_appdata.json"));
        DatabaseClient.put("DB_DYNAMIC_RESOURCE_VERSION", "PARAMETER=1|GLOBAL=1|LABEL=1");
        Boolean[] result = new Boolean[1];
        // Calls the updater directly with a launch answer naming GLOBAL=3 against the stored
        // GLOBAL=1, so a fetch is due; the callback receives whether it succeeded.
        DynamicResourceUpdater.INSTANCE.updateResources(new AppLaunchParams(new LaunchDetails("1201", "PARAMETER=1|GLOBAL=3|LABEL=1")), false, ok -> {
            result[0] = ok;
            return Unit.INSTANCE;
        });
        WorkInfo work = awaitWork();
        // The server stops after the work is enqueued but before it runs, so the fetch finds no
        // server; the null field keeps tearDown from stopping it a second time.
        server.stop();
        server = null;

        WorkManagerTestInitHelper.getTestDriver(context).setAllConstraintsMet(work.getId());
        waitFor(() -> result[0] != null);

        // The callback gets false and the stored version stays at GLOBAL=1.
        assertFalse(result[0]);
        assertEquals("PARAMETER=1|GLOBAL=1|LABEL=1", stored("DB_DYNAMIC_RESOURCE_VERSION"));
        // The work itself ends in the FAILED state.
        assertEquals(WorkInfo.State.FAILED, WorkManager.getInstance(context).getWorkInfoById(work.getId()).get().getState());
    }

    /** The updater is one per process: a work that an earlier start left observed must not report into a later one. */
    private static void detachEarlierWork() {
        // workStatus and workObserver are static fields of the updater, read by reflection; before
        // any start the LiveData is null and nothing is removed.
        LiveData<WorkInfo> earlier = ReflectionHelpers.getStaticField(DynamicResourceUpdater.class, "workStatus");
        if (earlier != null) {
            earlier.removeObserver(ReflectionHelpers.getStaticField(DynamicResourceUpdater.class, "workObserver"));
        }
    }

    /** The dynamic resource work waiting to run. */
    private WorkInfo awaitWork() throws Exception {
        WorkManager workManager = WorkManager.getInstance(context);
        // Only unfinished work counts, so work a previous start completed is not picked again.
        waitFor(() -> !works(workManager).isEmpty());
        List<WorkInfo> works = works(workManager);
        assertTrue("no dynamic resource work was enqueued", !works.isEmpty());
        // When several are pending, the first in WorkManager's order is taken.
        return works.get(0);
    }

    private static List<WorkInfo> works(WorkManager workManager) {
        try {
            // get blocks on the future, and any failure is rethrown unchecked so the helper can be
            // called inside lambdas.
            return workManager.getWorkInfosByTag("DYNAMIC_RESOURCES_REQ_WORK").get().stream().filter(w -> !w.getState().isFinished()).toList();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first airport of the list in use. */
    private static JSONObject firstAirport() throws Exception {
        String[] list = new String[1];
        // Localization.load passes the value to a callback, and the value is read right after, so
        // this relies on the callback running before load returns.
        Localization.load("airportList", v -> {
            list[0] = v;
            return Unit.INSTANCE;
        });
        return new JSONObject(list[0]).getJSONArray("array").getJSONObject(0);
    }

    /** Changes what the stand-in server holds in its data file [file]. */
    private void edit(String file, String from, String to) throws Exception {
        Path path = data.resolve(file);
        // A plain text replace: if the from text is not in the file, the file stays unchanged.
        Files.writeString(path, Files.readString(path).replace(from, to));
    }

    private static String stored(String key) {
        String[] value = new String[1];
        DatabaseClient.get(key, v -> {
            value[0] = v;
            return Unit.INSTANCE;
        });
        return value[0];
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 400 rounds of 25 ms, about 10 s, checking before each idle; it ends without error,
        // leaving the assertions after it to fail.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }
}
