package app.otp2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import app.callback.StatusListener;
import app.response.EventMessage;
import eventbus.EventBusProvider;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import localization.Localization;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.rekotlin.StoreSubscriber;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import preferences.AppPreferences;
import regex.ContextHolder;
import sms.SmsRetrieverClient;
import standin.StandInServer;

/** The code check after login, as LoginFragment's OTP_PAGE_FRAGMENT event opens it, on the stand-in server's codes. */
@RunWith(RobolectricTestRunner.class)
public class OtpVerificationFragmentTest {
    private StandInServer server;
    private AppCompatActivity activity;
    private SmsRetrieverClient session;
    private final List<String> destinations = new ArrayList<>();
    private final StoreSubscriber<EventMessage> navigation = message -> {
        if (message != null) destinations.add(message.getName());
    };

    @Before
    public void logIn() throws Exception {
        // The OTP URLs come from config.properties only, so the server takes 8089.
        server = com.dalrotia.mdesmdp.activities.ProgramStart.server();
        activity = com.dalrotia.mdesmdp.activities.ProgramStart.main();
        if (Localization.getConfig("loyaltyOAuth2ApiKey").isEmpty()) Localization.put("loyaltyOAuth2ApiKey", "stand-in-loyalty-oauth2-key");
        ContextHolder.setLoggedIn(false);
        AppPreferences.getPreferences().edit().putBoolean("isOtpVerified", false).apply();
        session = new SmsRetrieverClient(activity);
        session.login("jane.doe@example.com", "Secret123", "LOGIN_REQ", ok -> kotlin.Unit.INSTANCE);
        waitFor(ContextHolder::isLoggedIn);
        EventBusProvider.getStore().subscribe(navigation, s -> s.select(state -> state.getMessage()));
    }

    @After
    public void stop() {
        EventBusProvider.getStore().unsubscribe(navigation);
        server.stop();
    }

    @Test
    public void theEmailedCodeVerifiesTheLoginAndGoesHome() throws Exception {
        OtpVerificationFragment otp = showOtp();
        enterCode(otp, awaitEmailedCode());
        otp.requireView().findViewById(app.resources.ResourceIds.otpSubmitButton).performClick();
        waitFor(() -> AppPreferences.getPreferences().getBoolean("isOtpVerified", false));

        assertTrue(AppPreferences.getPreferences().getBoolean("isOtpVerified", false));
        assertEquals("Your code is verified", ShadowToast.getTextOfLatestToast());
        // EventHandler routes the page's HOME event to the home page, as the program does.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(com.dalrotia.mdesmdp.R.id.fragment_container) instanceof app.home3.HomePageFragment);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(com.dalrotia.mdesmdp.R.id.fragment_container) instanceof app.home3.HomePageFragment);
    }

    @Test
    public void aWrongCodeIsRefusedWithTheCodesMessage() throws Exception {
        OtpVerificationFragment otp = showOtp();
        String code = awaitEmailedCode();
        enterCode(otp, code.equals("000000") ? "111111" : "000000");
        otp.requireView().findViewById(app.resources.ResourceIds.otpSubmitButton).performClick();
        waitFor(() -> "The code is not correct".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("The code is not correct", ShadowToast.getTextOfLatestToast());
        assertFalse(AppPreferences.getPreferences().getBoolean("isOtpVerified", false));
        assertFalse(destinations.contains("HOME"));
    }

    /** The screen with the bundle LoginFragment sends (email, access_token, personId, source). */
    private OtpVerificationFragment showOtp() {
        OtpVerificationFragment otp = OtpVerificationFragment.Factory.create(new StatusListener() {
            @Override public void onSuccess(String response) { }
            @Override public void onFailure(String error) { }
        });
        Bundle args = new Bundle();
        args.putString("email", session.getEmail());
        args.putString("access_token", session.getAccessToken());
        args.putInt("personId", session.getPersonId());
        args.putString("source", "HOME");
        otp.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, otp).commitNow();
        return otp;
    }

    private static void enterCode(OtpVerificationFragment otp, String code) {
        int[] boxes = {app.resources.ResourceIds.otpDigit1, app.resources.ResourceIds.otpDigit2, app.resources.ResourceIds.otpDigit3,
                app.resources.ResourceIds.otpDigit4, app.resources.ResourceIds.otpDigit5, app.resources.ResourceIds.otpDigit6};
        for (int i = 0; i < boxes.length; i++) {
            ((android.widget.EditText) otp.requireView().findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
    }

    /** The code in the e-mail the stand-in server sent the member (its outbox). */
    private String awaitEmailedCode() {
        HttpClient http = HttpClient.newHttpClient();
        HttpRequest read = HttpRequest.newBuilder(URI.create("http://127.0.0.1:8089/otp/outbox?PersonID=" + session.getPersonId())).build();
        AtomicReference<String> code = new AtomicReference<>();
        waitFor(() -> {
            try {
                HttpResponse<String> mail = http.send(read, HttpResponse.BodyHandlers.ofString());
                if (mail.statusCode() == 200) code.set(new JSONObject(mail.body()).getString("code"));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return code.get() != null;
        });
        return code.get();
    }

    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(25); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }
}
