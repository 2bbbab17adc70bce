/*
 * Starts MainActivity with the StandInServer's session status raised to a higher minimum version.
 * It checks that the force-upgrade dialog appears, survives recreation, starts another activity
 * from its button and finishes the activity on back. startServer rewrites a copy of the server
 * data before the server starts, so the status the app reads already carries the new minimum.
 * waitFor drives the main looper in 25 ms steps, at most 1200 times, and returns without error
 * when time runs out, leaving the assertions after it to fail.
 */
package app.home4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.upgrade.UpgradeDialogFragment;
import com.dalrotia.mdesmdp.activities.MainActivity;
import com.dalrotia.mdesmdp.activities.ProgramStart;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import standin.StandInServer;

/** The start's session check, which MainActivity runs as a HomeActivity: the stand-in server names the lowest version it still supports. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Started by each test through startServer, and stopped after it.
     */
    private StandInServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void unsupportedVersionGetsTheForceUpgradeDialog() throws Exception {
        startServer("9.0.0");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // The dialog is added under the tag forceUpgrade only once the session check has answered,
        // hence the polling instead of a direct lookup.
        waitFor(() -> home.get().getSupportFragmentManager().findFragmentByTag("forceUpgrade") != null);
        UpgradeDialogFragment dialog = (UpgradeDialogFragment) home.get().getSupportFragmentManager().findFragmentByTag("forceUpgrade");
        assertNotNull(dialog);
        assertEquals("Update required", dialog.contentTitle.getText().toString());
        assertTrue(dialog.contentText.getText().toString().startsWith("This version of Airline is no longer supported"));

        // Recreation destroys the activity and builds a new one, so the dialog must be found again
        // on the new fragment manager.
        home.recreate();
        waitFor(() -> shown(home) != null && "Update required".equals(shown(home).contentTitle.getText().toString()));
        dialog = shown(home);
        assertEquals("Update required", dialog.contentTitle.getText().toString());

        dialog.upgradeButton.performClick();
        // The upgrade button starts an activity, which Robolectric records on the application
        // instead of launching it.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Back on the dialog finishes the host activity instead of returning to it.
        dialog.getDialog().onBackPressed();
        assertTrue(home.get().isFinishing());
    }

    /**
     * Reads from the current activity on each call, so it follows recreate; returns null while no
     * dialog is shown.
     */
    private static UpgradeDialogFragment shown(ActivityController<MainActivity> home) {
        return (UpgradeDialogFragment) home.get().getSupportFragmentManager().findFragmentByTag("forceUpgrade");
    }

    private void startServer(String minimumVersion) throws Exception {
        Path data = ProgramStart.dataCopy();
        Path status = data.resolve("session/app-status.json");
        // The replace matches the exact text with one space after the colon and the value 1.0.0;
        // if the file differs, nothing changes and the server keeps the old minimum.
        Files.writeString(status, Files.readString(status).replace("\"minimumVersion\": \"1.0.0\"", "\"minimumVersion\": \"" + minimumVersion + "\""));
        server = new StandInServer(data);
        server.start(8089);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each idle, so one already true costs no wait; 1200
        // rounds of 25 ms bound the wait at about 30 s.
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }
}
