/*
 * Robolectric tests drive the secure-access consent page through the main activity. Each test
 * posts the LOGIN/SECURE_ACCESS event and finds the ConsentPage inside the fragment's view. It
 * then taps one of the page's two buttons, checks the stored "allow_secure_access" preference and
 * waits for the home page. The key is cleared before the activity starts, so each test begins with
 * no stored choice, and the server is stopped after each test.
 */
package app.secureaccess;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import app.home3.HomePageFragment;
import com.dalrotia.mdesmdp.activities.MainActivity;
import com.dalrotia.mdesmdp.activities.ProgramStart;
import com.dalrotia.mdp.uikit.consentpage.ConsentPage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import preferences.AppPreferences;
import standin.StandInServer;

/** Secure access consent, from the start by its event: enabling stores the member's choice; declining leaves it as it was. */
@RunWith(RobolectricTestRunner.class)
public class SecureAccessFragmentTest {
    private StandInServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = ProgramStart.server();
        // The key is removed before ProgramStart.main(), so the activity starts with no stored
        // choice; commit() writes at once rather than in the background.
        AppPreferences.getPreferences().edit().remove("allow_secure_access").commit();
        main = ProgramStart.main();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void enablingStoresTheConsent() {
        consent(show()).getPrimaryButton().performClick();

        assertTrue(AppPreferences.getPreferences().getBoolean("allow_secure_access", false));
        // Waiting for HomePageFragment checks that the flow goes on to the home page after the
        // choice.
        ProgramStart.await(main, HomePageFragment.class);
    }

    @Test
    public void decliningStoresNothing() {
        // A Back handler that an earlier screen left, as enrolment's does: the page's report clears it.
        main.setBackPressHandler(() -> false);
        consent(show()).getSecondaryButton().performClick();

        // The test uses contains rather than getBoolean, because declining must leave the key
        // absent, and a stored false would not pass here.
        assertFalse(AppPreferences.getPreferences().contains("allow_secure_access"));
        ProgramStart.await(main, HomePageFragment.class);
    }

    /** The page as EventHandler opens it for the SECURE_ACCESS event. */
    private SecureAccessFragment show() {
        return ProgramStart.post(main, "LOGIN", "SECURE_ACCESS", null, SecureAccessFragment.class);
    }

    private static ConsentPage consent(SecureAccessFragment page) {
        return find(page.getView());
    }

    /**
     * This is a depth-first search. It returns the view itself when it is a ConsentPage, otherwise
     * the first match among the children in index order, or null when there is none. On null, the
     * button call in the test throws.
     */
    private static ConsentPage find(View view) {
        if (view instanceof ConsentPage) return (ConsentPage) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ConsentPage found = find(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
