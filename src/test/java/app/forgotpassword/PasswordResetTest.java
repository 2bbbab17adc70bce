/*
 * Covers forgotten-password handling with the server on port 8089 and the app started logged out.
 * resetPassword, which the enrolment test also calls, requests the e-mail from the login page's
 * link and reads the mailed link from the server's outbox. It stores that link under
 * EXPIRABLE_LINK_TO_VALIDATE and starts a fresh MainActivity, which opens the confirm page where
 * the new password is set. The other tests check the refusals: an unknown address, a malformed
 * address, a link that was never mailed, and two passwords that differ.
 */
package app.forgotpassword;

import static com.dalrotia.mdesmdp.activities.ProgramStart.idle;
import static com.dalrotia.mdesmdp.activities.ProgramStart.shows;
import static com.dalrotia.mdesmdp.activities.ProgramStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import app.login.LoginFragment;
import app.personalinfo.MilesStatementFragment;
import app.personalinfo.ProfilePage;
import com.dalrotia.mdesmdp.activities.MainActivity;
import com.dalrotia.mdesmdp.activities.ProgramStart;
import confirmpassword.ConfirmPasswordFragment;
import eventbus.EventBusProvider;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.concurrent.atomic.AtomicReference;
import linkhandler.ExpirableLinkServiceHandler;
import localization.Localization;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import preferences.AppPreferences;
import regex.ContextHolder;
import sms.SmsRetrieverClient;
import standin.StandInServer;

/** Forgot password and the new password set from the e-mailed link, on the stand-in password service. */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {
    private StandInServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // The password service's URLs come from config.properties only, so the server takes 8089.
        server = ProgramStart.server();
        ContextHolder.setLoggedIn(false);
        activity = ProgramStart.main();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theResetLinkSetsANewPasswordThatLogsIn() throws Exception {
        // After the reset only the new password is tried, and the profile's miles statement then
        // shows that the loyalty calls accept it too.
        resetPassword(activity, "jane.doe@example.com", "NewSecret456");

        AtomicReference<Boolean> loggedIn = new AtomicReference<>();
        new SmsRetrieverClient(activity).login("jane.doe@example.com", "NewSecret456", "LOGIN_REQ", ok -> { loggedIn.set(ok); return kotlin.Unit.INSTANCE; });
        waitFor(() -> loggedIn.get() != null);
        assertEquals(Boolean.TRUE, loggedIn.get());

        // The profile page's loyalty services take the new password too: the miles statement shows.
        ProfilePage profile = ProgramStart.post(activity, "HOME", "VIEW_PROFILE", null, ProfilePage.class);
        // The guest profile is clicked only once the profile model has loaded.
        waitFor(() -> profile.getModel() != null);
        profile.getGuestProfile().performClick();
        MilesStatementFragment statement = ProgramStart.await(activity, MilesStatementFragment.class);
        // Statement lines come from the server, so the wait comes before the assertion.
        waitFor(() -> shows(statement.requireView(), "Flight LHR-JFK"));
        assertTrue(shows(statement.requireView(), "Flight LHR-JFK"));
    }

    @Test
    public void anUnknownAddressGetsTheServiceMessage() {
        ForgotPasswordFragment forgot = showForgotPassword(activity);
        forgot.emailInput.getTextInputEditText().setText("nobody@example.com");
        forgot.sendEmailButton.performClick();
        // Any toast ends the wait, and its text is checked afterwards.
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("No account uses the e-mail address nobody@example.com", ShadowToast.getTextOfLatestToast());
        // The refusal leaves emailSent false.
        assertFalse(EventBusProvider.getStore().getState().getForgotPasswordState().isEmailSent());
    }

    @Test
    public void anInvalidAddressIsRefusedBeforeAnyRequest() {
        ForgotPasswordFragment forgot = showForgotPassword(activity);
        forgot.emailInput.getTextInputEditText().setText("jane.doe@");
        forgot.sendEmailButton.performClick();
        // Only the main looper is drained here, because the address is refused locally; isLoading
        // staying false shows that no request began.
        idle();

        assertTrue(shows(forgot.emailInput, "Please enter a valid e-mail address"));
        assertFalse(EventBusProvider.getStore().getState().getForgotPasswordState().isLoading());
    }

    @Test
    public void aLinkTheServiceDidNotSendIsNotValid() {
        AtomicReference<Boolean> valid = new AtomicReference<>();
        // The reference was never mailed, so the callback must answer FALSE; a null would mean no
        // answer came at all.
        new ExpirableLinkServiceHandler(activity).validate("0123456789abcdef", ok -> { valid.set(ok); return kotlin.Unit.INSTANCE; });
        waitFor(() -> valid.get() != null);
        assertEquals(Boolean.FALSE, valid.get());
    }

    @Test
    public void differentPasswordsAreRefused() {
        ConfirmPasswordFragment confirm = showConfirmPassword();
        confirm.getPasswordInput().getTextInputEditText().setText("NewSecret456");
        // The two entries differ only in their last digit, which is enough to raise the mismatch
        // message.
        confirm.getRepeatPasswordInput().getTextInputEditText().setText("NewSecret457");
        confirm.getConfirmPasswordButton().performClick();
        idle();

        assertTrue(shows(confirm.getRepeatPasswordInput(), "The passwords do not match"));
    }

    /** Forgot password for [email] on the login page, then the e-mailed link sets [password]. */
    public static void resetPassword(MainActivity activity, String email, String password) throws Exception {
        ForgotPasswordFragment forgot = showForgotPassword(activity);
        forgot.emailInput.getTextInputEditText().setText(email);
        forgot.sendEmailButton.performClick();
        // The page's confirmation text is checked only after the store reports that the e-mail was
        // sent.
        waitFor(() -> EventBusProvider.getStore().getState().getForgotPasswordState().isEmailSent());
        assertTrue(shows(forgot.getView(), "We have sent you an e-mail with a link to set a new password."));

        // The link opens the app (LaunchActivity keeps it); MainActivity validates its reference as it starts.
        AppPreferences.getPreferences().edit().putString("EXPIRABLE_LINK_TO_VALIDATE", mailedLink(email)).apply();
        ConfirmPasswordFragment confirm = ProgramStart.await(ProgramStart.main(), ConfirmPasswordFragment.class);
        confirm.getPasswordInput().getTextInputEditText().setText(password);
        confirm.getRepeatPasswordInput().getTextInputEditText().setText(password);
        confirm.getConfirmPasswordButton().performClick();
        // The go-to-login button becomes visible when the change succeeds, and the toast text
        // confirms it.
        waitFor(() -> confirm.getGoToLoginButton().getVisibility() == View.VISIBLE);
        assertEquals("Your password has been changed", ShadowToast.getTextOfLatestToast());
    }

    /** As the program opens it: the login page (LOGIN event), then its forgot-password link. */
    private static ForgotPasswordFragment showForgotPassword(MainActivity activity) {
        ProgramStart.post(activity, "HOME", "LOGIN", null, LoginFragment.class).forgotPasswordText.performClick();
        return ProgramStart.await(activity, ForgotPasswordFragment.class);
    }

    /** As the CONFIRM_PASSWORD_FRAGMENT event opens it. */
    private ConfirmPasswordFragment showConfirmPassword() {
        // Posted with an empty source and an empty Bundle.
        return ProgramStart.post(activity, "", "CONFIRM_PASSWORD_FRAGMENT", new Bundle(), ConfirmPasswordFragment.class);
    }

    /** The link in the e-mail the stand-in server sent to [email] (its outbox). */
    private static String mailedLink(String email) throws Exception {
        // The outbox is queried with the e-mail itself as USER_ID; the test needs status 200 and a
        // "link" field in the JSON body.
        HttpResponse<String> mail = HttpClient.newHttpClient().send(
                HttpRequest.newBuilder(URI.create("http://127.0.0.1:8089/session/password-outbox?USER_ID=" + email)).build(),
                HttpResponse.BodyHandlers.ofString());
        assertEquals(200, mail.statusCode());
        return new JSONObject(mail.body()).getString("link");
    }
}
