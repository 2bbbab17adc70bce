/*
 * Drives the OTP service against a StandInServer on port 8089. Before each test the app strings
 * are loaded, a login runs through SmsRetrieverClient, and the login's person id and access token
 * are kept for the OTP calls. requestOtp has the server put a code in an outbox, which
 * awaitEmailedCode polls over HTTP. validateOtp then reports through a callback whether a given
 * code verifies. waitFor does the waiting and idles the main looper between polls, so that posted
 * callbacks run.
 */
package app.otp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import json.JsonUtils;
import localization.Localization;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import regex.ContextHolder;
import sms.SmsRetrieverClient;
import standin.StandInServer;

/** The OTP step after login: the service asks the stand-in server for a code and checks the one the member types. */
@RunWith(RobolectricTestRunner.class)
public class OtpServiceTest {
    private StandInServer server;
    /**
     * Set by logIn; used for the OTP calls and as the outbox query parameter.
     */
    private int personId;
    private String token;

    @Before
    public void logIn() throws Exception {
        // GENERATE_OTP_API_URL and VALIDATE_OTP_API_URL come from config.properties only, so the server takes 8089.
        server = new StandInServer(Path.of("stubs/server/data"));
        server.start(8089);
        Context context = RuntimeEnvironment.getApplication();
        // Loads the app's English strings. The fallback on the next line then applies only when
        // that asset has no loyaltyOAuth2ApiKey.
        Localization.loadStrings(JsonUtils.readAsset(context, "www/custom/json/en_appdata.json"));
        if (Localization.getConfig("loyaltyOAuth2ApiKey").isEmpty()) Localization.put("loyaltyOAuth2ApiKey", "stand-in-loyalty-oauth2-key");
        // Cleared first, so the wait below waits for this login rather than passing at once on a
        // flag that is already set.
        ContextHolder.setLoggedIn(false);
        SmsRetrieverClient session = new SmsRetrieverClient(context);
        // The login callback is ignored; success is read from ContextHolder.isLoggedIn instead.
        session.login("jane.doe@example.com", "Secret123", "LOGIN_REQ", ok -> kotlin.Unit.INSTANCE);
        waitFor(ContextHolder::isLoggedIn);
        personId = session.getPersonId();
        token = session.getAccessToken();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theCodeSentByEmailVerifies() throws Exception {
        OtpService otp = new OtpService(RuntimeEnvironment.getApplication());
        otp.requestOtp(personId, token);
        String code = awaitEmailedCode();

        AtomicReference<Boolean> verified = new AtomicReference<>();
        otp.validateOtp(code, personId, token, ok -> { verified.set(ok); return kotlin.Unit.INSTANCE; });
        waitFor(() -> verified.get() != null);
        assertEquals(Boolean.TRUE, verified.get());
    }

    @Test
    public void aWrongCodeIsRefusedAndTheRightOneStillVerifies() throws Exception {
        OtpService otp = new OtpService(RuntimeEnvironment.getApplication());
        otp.requestOtp(personId, token);
        String code = awaitEmailedCode();
        // Picks a code that cannot equal the real one: 000000, or 111111 when the real code is
        // 000000.
        String wrong = code.equals("000000") ? "111111" : "000000";

        AtomicReference<Boolean> first = new AtomicReference<>();
        otp.validateOtp(wrong, personId, token, ok -> { first.set(ok); return kotlin.Unit.INSTANCE; });
        waitFor(() -> first.get() != null);
        assertFalse(first.get());

        // The earlier refusal does not use up the code, so the same code still verifies.
        AtomicReference<Boolean> second = new AtomicReference<>();
        otp.validateOtp(code, personId, token, ok -> { second.set(ok); return kotlin.Unit.INSTANCE; });
        waitFor(() -> second.get() != null);
        assertTrue(second.get());
    }

    /** The code in the e-mail the stand-in server sent the member (its outbox). */
    private String awaitEmailedCode() throws Exception {
        HttpClient http = HttpClient.newHttpClient();
        // Polls the outbox for this person. A non-200 reply leaves code null, so waitFor asks
        // again.
        HttpRequest read = HttpRequest.newBuilder(URI.create("http://127.0.0.1:8089/otp/outbox?PersonID=" + personId)).build();
        AtomicReference<String> code = new AtomicReference<>();
        waitFor(() -> {
            try {
                HttpResponse<String> mail = http.send(read, HttpResponse.BodyHandlers.ofString());
                if (mail.statusCode() == 200) code.set(new JSONObject(mail.body()).getString("code"));
            } catch (Exception e) {
                // Transport or JSON errors end the wait with an unchecked exception instead of
                // retrying.
                throw new RuntimeException(e);
            }
            return code.get() != null;
        });
        return code.get();
    }

    private static void waitFor(BooleanSupplier done) {
        // Stops after 400 polls of 25 ms, about 10 seconds, without failing, so the caller's own
        // assertions decide the outcome.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            // Runs the tasks queued on the main looper, so results posted there reach their
            // callbacks.
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(25); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }
}
