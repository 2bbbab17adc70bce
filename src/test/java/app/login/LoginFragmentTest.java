/*
 * Logs in through the LoginFragment against the StandInServer's member data. It checks the session
 * flag in ContextHolder, the profile stored under DB_USERPROFILES_RESPONSE, and the access token
 * in AppPreferences. setUp marks the session logged out before ProgramStart.main starts
 * MainActivity. Each test opens the login screen through the same LOGIN event the home sends. The
 * validation tests first put their own texts and loginIDRegex into Localization, so the field
 * errors they check do not depend on loaded labels.
 */
package app.login;

import static com.dalrotia.mdesmdp.activities.ProgramStart.idle;
import static com.dalrotia.mdesmdp.activities.ProgramStart.shows;
import static com.dalrotia.mdesmdp.activities.ProgramStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dalrotia.mdesmdp.activities.MainActivity;
import com.dalrotia.mdesmdp.activities.ProgramStart;
import app.events.payload.AppEvent;
import database.DatabaseClient;
import eventbus.EventBusProvider;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;
import localization.Localization;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import preferences.AppPreferences;
import regex.ContextHolder;
import standin.StandInServer;

/** Login: the member's e-mail and password against the stand-in server's member data. */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {
    private StandInServer server;
    /**
     * The activity every screen here is opened on; the second ProgramStart.main call in the logout
     * test does not update it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The login service reads LOGIN_URL from config.properties only, so the server takes 8089.
        server = ProgramStart.server();
        // Cleared before the activity starts, so a login left by an earlier test cannot satisfy
        // the isLoggedIn checks.
        ContextHolder.setLoggedIn(false);
        main = ProgramStart.main();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void goodCredentialsLogTheMemberIn() {
        logIn("jane.doe@example.com", "Secret123");

        assertTrue(ContextHolder.isLoggedIn());
        // The stored profile is flat key-value JSON, with the first name under FIRST_NAME_1.
        assertEquals("Jane", storedProfile().optString("FIRST_NAME_1"));
    }

    @Test
    public void aMembershipNumberLogsTheMemberIn() {
        // A nine-digit membership number is accepted in place of an e-mail address.
        logIn("100311902", "Travel2026");

        assertTrue(ContextHolder.isLoggedIn());
        assertEquals("sam.lee@example.com", storedProfile().optString("EMAIL"));
    }

    @Test
    public void logoutFromTheProfileMenuEndsTheSessionAlsoAfterARestart() {
        logIn("jane.doe@example.com", "Secret123");
        // The login must have stored a loyalty access token, so the blank value after logout shows
        // the logout removed it.
        assertFalse(AppPreferences.getPreferences().getString("1A-LOY-ACCESS-TOKEN", "").isEmpty());

        // Dispatches the event the profile icon on the home sends; the menu it opens is an
        // AlertDialog whose item at index 1 logs out.
        EventBusProvider.getStore().dispatch(new AppEvent("HOME", "PROFILE_CLICK", new WeakReference<>(main), null));
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();

        assertFalse(ContextHolder.isLoggedIn());
        assertEquals("", AppPreferences.getPreferences().getString("1A-LOY-ACCESS-TOKEN", ""));
        // Starting again checks that nothing stored brings the session back: the flag stays off
        // and no profile remains in the database.
        ProgramStart.main();
        assertFalse(ContextHolder.isLoggedIn());
        assertNull(storedProfile());
    }

    @Test
    public void wrongPasswordShowsTheServiceMessage() {
        LoginFragment login = showLogin();
        enter(login, "jane.doe@example.com", "Wrong999");
        login.loginButton.performClick();
        // The service's error reaches the user as a toast, so the wait ends as soon as any toast
        // appears.
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("The e-mail address or password is not correct", ShadowToast.getTextOfLatestToast());
        assertFalse(ContextHolder.isLoggedIn());
    }

    @Test
    public void blankFieldsAreRefusedBeforeAnyRequest() {
        Localization.put("tx_merciapps_username_required", "Please enter your e-mail address");
        Localization.put("tx_merciapps_password_required", "Please enter your password");
        LoginFragment login = showLogin();
        login.loginButton.performClick();
        // One idle is enough because blank fields are checked on the device; the null toast shows
        // no service answer was displayed.
        idle();

        assertTrue(shows(login.emailTextInput, "Please enter your e-mail address"));
        assertTrue(shows(login.passwordTextInput, "Please enter your password"));
        assertNull(ShadowToast.getLatestToast());
        assertFalse(ContextHolder.isLoggedIn());
    }

    @Test
    public void aUserIdThatIsNeitherAnEmailNorAMemberNumberIsRefused() {
        Localization.put("tx_merciapps_incorrect_username", "This e-mail address or member number is not valid");
        // Under this pattern a member number is exactly nine digits; the first entry is neither
        // that nor a complete e-mail address.
        Localization.put("loginIDRegex", "^[0-9]{9}$");
        LoginFragment login = showLogin();
        enter(login, "jane.doe@", "Secret123");
        login.loginButton.performClick();
        idle();
        assertTrue(shows(login.emailTextInput, "This e-mail address or member number is not valid"));

        // A member number that matches loginIDRegex passes the check.
        enter(login, "100245678", "Secret123");
        // No click follows the new entry, so the error must go away on editing the field alone.
        assertFalse(shows(login.emailTextInput, "This e-mail address or member number is not valid"));
    }

    private void logIn(String id, String password) {
        LoginFragment login = showLogin();
        enter(login, id, password);
        login.loginButton.performClick();
        // Waits on the session flag rather than on the screen, since the flag is what the tests
        // check.
        waitFor(ContextHolder::isLoggedIn);
    }

    /** The profile the login stored, null when none. */
    private static JSONObject storedProfile() {
        // DatabaseClient.get hands the value to a callback, and the value is read as soon as get
        // returns, so this relies on the callback having run by then.
        AtomicReference<JSONObject> stored = new AtomicReference<>();
        DatabaseClient.get("DB_USERPROFILES_RESPONSE", value -> {
            try {
                stored.set(value == null ? null : new JSONObject(value));
            } catch (JSONException e) {
                // A stored value that is not JSON fails the test instead of being read as no
                // profile.
                throw new AssertionError(e);
            }
            // The callback is a Kotlin function returning Unit, which Java must return explicitly.
            return kotlin.Unit.INSTANCE;
        });
        return stored.get();
    }

    /** The screen as the LOGIN event opens it. */
    private LoginFragment showLogin() {
        // The null passes no data with the event.
        return ProgramStart.post(main, "HOME", "LOGIN", null, LoginFragment.class);
    }

    private static void enter(LoginFragment login, String email, String password) {
        login.emailTextInput.getTextInputEditText().setText(email);
        login.passwordTextInput.getTextInputEditText().setText(password);
    }
}
