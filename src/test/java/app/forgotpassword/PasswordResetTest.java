package app.forgotpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import app.callback.StatusListener;
import confirmpassword.ConfirmPasswordFragment;
import eventbus.EventBusProvider;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import json.JsonUtils;
import linkhandler.ExpirableLinkServiceHandler;
import localization.Localization;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import regex.ContextHolder;
import sms.SmsRetrieverClient;
import standin.StandInServer;

/** Forgot password and the new password set from the e-mailed link, on the stand-in password service. */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {
    private static final StatusListener IGNORED = new StatusListener() {
        @Override public void onSuccess(String response) { }
        @Override public void onFailure(String error) { }
    };
    private StandInServer server;
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        // The password service's URLs come from config.properties only, so the server takes 8089.
        server = new StandInServer(Path.of("stubs/server/data"));
        server.start(8089);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Localization.loadStrings(JsonUtils.readAsset(activity, "www/custom/json/en_appdata.json"));
        ContextHolder.setLoggedIn(false);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theResetLinkSetsANewPasswordThatLogsIn() throws Exception {
        ForgotPasswordFragment forgot = showForgotPassword();
        forgot.emailInput.getTextInputEditText().setText("jane.doe@example.com");
        forgot.sendEmailButton.performClick();
        waitFor(() -> EventBusProvider.getStore().getState().getForgotPasswordState().isEmailSent());
        assertTrue(shows(forgot.getView(), "We have sent you an e-mail with a link to set a new password."));

        // The link opens the app (LaunchActivity keeps it); MainActivity validates its reference.
        String link = mailedLink();
        AtomicReference<Boolean> valid = new AtomicReference<>();
        new ExpirableLinkServiceHandler(activity).validate(link.split("hash=")[1], ok -> { valid.set(ok); return kotlin.Unit.INSTANCE; });
        waitFor(() -> valid.get() != null);
        assertEquals(Boolean.TRUE, valid.get());

        ConfirmPasswordFragment confirm = showConfirmPassword();
        confirm.getPasswordInput().getTextInputEditText().setText("NewSecret456");
        confirm.getRepeatPasswordInput().getTextInputEditText().setText("NewSecret456");
        confirm.getConfirmPasswordButton().performClick();
        waitFor(() -> confirm.getGoToLoginButton().getVisibility() == View.VISIBLE);
        assertEquals("Your password has been changed", ShadowToast.getTextOfLatestToast());

        AtomicReference<Boolean> loggedIn = new AtomicReference<>();
        new SmsRetrieverClient(activity).login("jane.doe@example.com", "NewSecret456", "LOGIN_REQ", ok -> { loggedIn.set(ok); return kotlin.Unit.INSTANCE; });
        waitFor(() -> loggedIn.get() != null);
        assertEquals(Boolean.TRUE, loggedIn.get());
    }

    @Test
    public void anUnknownAddressGetsTheServiceMessage() {
        ForgotPasswordFragment forgot = showForgotPassword();
        forgot.emailInput.getTextInputEditText().setText("nobody@example.com");
        forgot.sendEmailButton.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("No account uses the e-mail address nobody@example.com", ShadowToast.getTextOfLatestToast());
        assertFalse(EventBusProvider.getStore().getState().getForgotPasswordState().isEmailSent());
    }

    @Test
    public void anInvalidAddressIsRefusedBeforeAnyRequest() {
        ForgotPasswordFragment forgot = showForgotPassword();
        forgot.emailInput.getTextInputEditText().setText("jane.doe@");
        forgot.sendEmailButton.performClick();
        idle();

        assertTrue(shows(forgot.emailInput, "Please enter a valid e-mail address"));
        assertFalse(EventBusProvider.getStore().getState().getForgotPasswordState().isLoading());
    }

    @Test
    public void aLinkTheServiceDidNotSendIsNotValid() {
        AtomicReference<Boolean> valid = new AtomicReference<>();
        new ExpirableLinkServiceHandler(activity).validate("0123456789abcdef", ok -> { valid.set(ok); return kotlin.Unit.INSTANCE; });
        waitFor(() -> valid.get() != null);
        assertEquals(Boolean.FALSE, valid.get());
    }

    @Test
    public void differentPasswordsAreRefused() {
        ConfirmPasswordFragment confirm = showConfirmPassword();
        confirm.getPasswordInput().getTextInputEditText().setText("NewSecret456");
        confirm.getRepeatPasswordInput().getTextInputEditText().setText("NewSecret457");
        confirm.getConfirmPasswordButton().performClick();
        idle();

        assertTrue(shows(confirm.getRepeatPasswordInput(), "The passwords do not match"));
    }

    /** As NavigationHandler.openForgotPasswordFragment makes it. */
    private ForgotPasswordFragment showForgotPassword() {
        ForgotPasswordFragment forgot = ForgotPasswordFragment.Companion.newInstance(IGNORED);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, forgot).commitNow();
        assertNotNull(forgot.getView());
        return forgot;
    }

    /** As NavigationHandler.openConfirmPasswordFragment makes it. */
    private ConfirmPasswordFragment showConfirmPassword() {
        ConfirmPasswordFragment confirm = ConfirmPasswordFragment.Companion.newInstance(IGNORED);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, confirm).commitNow();
        return confirm;
    }

    /** The link in the e-mail the stand-in server sent (its outbox). */
    private String mailedLink() throws Exception {
        HttpResponse<String> mail = HttpClient.newHttpClient().send(
                HttpRequest.newBuilder(URI.create("http://127.0.0.1:8089/session/password-outbox?USER_ID=jane.doe@example.com")).build(),
                HttpResponse.BodyHandlers.ofString());
        assertEquals(200, mail.statusCode());
        return new JSONObject(mail.body()).getString("link");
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
