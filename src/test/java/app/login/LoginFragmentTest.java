package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import app.callback.StatusListener;
import database.DatabaseClient;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import json.JsonUtils;
import localization.Localization;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import regex.ContextHolder;
import standin.StandInServer;

/** Login: the member's e-mail and password against the stand-in server's member data. */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {
    private StandInServer server;
    private AppCompatActivity activity;
    private final List<String> navigation = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The login service reads LOGIN_URL from config.properties only, so the server takes 8089.
        server = new StandInServer(Path.of("stubs/server/data"));
        server.start(8089);
        activity = Robolectric.buildActivity(com.dalrotia.mdesmdp.activities.MainActivity.class).setup().get();
        Localization.loadStrings(JsonUtils.readAsset(activity, "www/custom/json/en_appdata.json"));
        ContextHolder.setLoggedIn(false);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void goodCredentialsLogTheMemberIn() {
        LoginFragment login = showLogin();
        enter(login, "jane.doe@example.com", "Secret123");
        login.loginButton.performClick();
        waitFor(ContextHolder::isLoggedIn);

        assertTrue(ContextHolder.isLoggedIn());
        AtomicReference<String> stored = new AtomicReference<>();
        DatabaseClient.get("DB_USERPROFILES_RESPONSE", value -> { stored.set(value); return kotlin.Unit.INSTANCE; });
        waitFor(() -> stored.get() != null);
        assertTrue(stored.get().contains("\"FIRST_NAME_1\":\"Jane\""));
    }

    @Test
    public void wrongPasswordShowsTheServiceMessage() {
        LoginFragment login = showLogin();
        enter(login, "jane.doe@example.com", "Wrong999");
        login.loginButton.performClick();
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
        idle();

        assertTrue(shows(login.emailTextInput, "Please enter your e-mail address"));
        assertTrue(shows(login.passwordTextInput, "Please enter your password"));
        assertNull(ShadowToast.getLatestToast());
        assertFalse(ContextHolder.isLoggedIn());
    }

    @Test
    public void aUserIdThatIsNeitherAnEmailNorAMemberNumberIsRefused() {
        Localization.put("tx_merciapps_incorrect_username", "This e-mail address or member number is not valid");
        Localization.put("loginIDRegex", "^[0-9]{9}$");
        LoginFragment login = showLogin();
        enter(login, "jane.doe@", "Secret123");
        login.loginButton.performClick();
        idle();
        assertTrue(shows(login.emailTextInput, "This e-mail address or member number is not valid"));

        // A member number that matches loginIDRegex passes the check.
        enter(login, "100245678", "Secret123");
        assertFalse(shows(login.emailTextInput, "This e-mail address or member number is not valid"));
    }

    /** The screen as NavigationHandler.openLoginFragment makes it: the factory, DISPLAY_BACK and the source. */
    private LoginFragment showLogin() {
        LoginFragment login = LoginFragment.Companion.newInstance(new StatusListener() {
            @Override public void onSuccess(String response) { navigation.add("ready " + response); }
            @Override public void onFailure(String error) { navigation.add("created " + error); }
        });
        Bundle args = new Bundle();
        args.putBoolean("DISPLAY_BACK", true);
        args.putString("source", "HOME");
        login.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, login).commitNow();
        assertEquals(List.of("created LOGIN_PAGE_FRAGMENT", "ready LOGIN_PAGE_FRAGMENT"), navigation);
        assertNotNull(login.getView());
        return login;
    }

    private static void enter(LoginFragment login, String email, String password) {
        login.emailTextInput.getTextInputEditText().setText(email);
        login.passwordTextInput.getTextInputEditText().setText(password);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            idle();
            try { Thread.sleep(25); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }
}
