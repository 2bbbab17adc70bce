/*
 * Sends one-time-password generation and validation requests through the app's request layer and
 * handles their replies as its own RequestListener. requestOtp and validateOtp post JSON bodies to
 * URLs read from config at construction, add headers from buildAuthHeaders, and tag the requests
 * GEN_OTP or VAL_OTP. onResponse and onError branch on that tag. A generation result is only
 * logged or shown as a message. A validation result goes as true or false to the callback stored
 * by the latest validateOtp call.
 */
package app.otp;

import network.AppConfig;
import network.RequestListener;

import widget.MessageBar;

import android.content.Context;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.collections.MapsKt;

import java.util.Map;
import java.util.Properties;

import kotlin.Pair;

import localization.Localization;

import logging.Logger;

import org.json.JSONObject;

import configuration.ConfigLoader;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class OtpService implements RequestListener {
    /**
     * Only one validation callback is held. A later validateOtp call replaces it, and the next
     * VAL_OTP reply goes to whichever callback is stored then.
     */
    private Function1<? super Boolean, Unit> callback;
    private final Context context;
    private final Properties config;

    private final String generateOtpUrl;
    private final String validateOtpUrl;

    public OtpService(Context context) {
        this.context = context;
        // A null context leaves config null and the check below then throws, so the service needs
        // a context.
        this.config = this.context != null ? ConfigLoader.INSTANCE.loadProperties(this.context, "www/config.properties") : null;
        Intrinsics.checkNotNull(this.config);
        // Both URLs are read once here, and a missing key gives null.
        this.generateOtpUrl = this.config.getProperty("GENERATE_OTP_API_URL");
        Intrinsics.checkNotNull(this.config);
        this.validateOtpUrl = this.config.getProperty("VALIDATE_OTP_API_URL");
    }

    @Override
    public void onResponse(String reqTag, String data, Map<AppConfig.RequestKey, ? extends Object> originalRequest) {
        try {
            Intrinsics.checkNotNullParameter(reqTag, "reqTag");
            Intrinsics.checkNotNullParameter(data, "data");
            Intrinsics.checkNotNullParameter(originalRequest, "originalRequest");
            if (Intrinsics.areEqual(reqTag, "GEN_OTP")) {
                // isNull is true when errorMessage is absent or JSON null, so {} counts as success
                // and {"errorMessage":"x"} as failure.
                if (new JSONObject(data).isNull("errorMessage")) {
                    Logger.info("OTP sent successfully");
                } else {
                    Context context = this.context;
                    if (context != null) {
                        Context applicationContext = context.getApplicationContext();
                        if (applicationContext != null) {
                            // The failure message uses the application context, and nothing is
                            // shown when the context is null.
                            MessageBar.make(applicationContext, Localization.getString("tx_merciapps_otp_generation_failed"), 1, false).show();
                        }
                    }
                }
            }
            if (Intrinsics.areEqual(reqTag, "VAL_OTP")) {
                Function1<? super Boolean, Unit> listener = this.callback;
                if (listener != null) {
                    // The callback gets true only when errorMessage is absent or null. Data that
                    // is not a JSON object throws JSONException, which is rethrown unchanged
                    // below.
                    listener.invoke(Boolean.valueOf(new JSONObject(data).isNull("errorMessage")));
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onError(String reqTag, String error, Map<AppConfig.RequestKey, ? extends Object> originalRequest) {
        Intrinsics.checkNotNullParameter(reqTag, "reqTag");
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(originalRequest, "originalRequest");
        // A failed generation request is only logged, and no message is shown to the user.
        if (Intrinsics.areEqual(reqTag, "GEN_OTP")) {
            Logger.error("Request Error " + error);
        }
        if (Intrinsics.areEqual(reqTag, "VAL_OTP")) {
            Function1<? super Boolean, Unit> listener = this.callback;
            if (listener != null) {
                // A failed validation request reports false, the same as a rejected code.
                listener.invoke(Boolean.FALSE);
            }
            Logger.error("Request Error " + error);
        }
    }

    public final Map<String, String> buildAuthHeaders(String accessToken) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        // Example: token abc gives Authorization "Bearer abc" and API_KEY set to the configured
        // loyaltyOAuth2ApiKey value.
        String apiKey = Localization.getConfig("loyaltyOAuth2ApiKey");
        Pair[] pairs = new Pair[2];
        pairs[0] = TuplesKt.to("Authorization", "Bearer " + accessToken);
        pairs[1] = TuplesKt.to("API_KEY", apiKey);
        return MapsKt.mapOf(pairs);
    }

    /**
     * Asks the server to send a code for personId by EMAIL. The reply comes back to onResponse or
     * onError under GEN_OTP and never reaches the validation callback.
     */
    public final void requestOtp(int personId, String accessToken) {
        try {
            Intrinsics.checkNotNullParameter(accessToken, "accessToken");
            JSONObject body = new JSONObject();
            body.put("PersonID", personId);
            body.put("dliveryChannelCode", "EMAIL");
            body.put("eventCode", "OTP_CODE");
            AppConfig.sendRequest(MapsKt.mapOf(new Pair[]{TuplesKt.to(AppConfig.RequestKey.URL, this.generateOtpUrl), TuplesKt.to(AppConfig.RequestKey.METHOD, "POST"), TuplesKt.to(AppConfig.RequestKey.TYPE, "JSON"), TuplesKt.to(AppConfig.RequestKey.JSON_PARAM, body), TuplesKt.to(AppConfig.RequestKey.REQUEST_HEADERS, buildAuthHeaders(accessToken)), TuplesKt.to(AppConfig.RequestKey.REQ_TAG, "GEN_OTP")}), this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void validateOtp(String otp, int personId, String accessToken, Function1<? super Boolean, Unit> callback) {
        try {
            Intrinsics.checkNotNullParameter(otp, "otp");
            Intrinsics.checkNotNullParameter(accessToken, "accessToken");
            // Stored before sending so it is in place when the reply arrives.
            this.callback = callback;
            JSONObject body = new JSONObject();
            body.put("PersonID", personId);
            body.put("otpValue", otp);
            body.put("eventCode", "OTP_CODE");
            Pair[] pairs = new Pair[6];
            pairs[0] = TuplesKt.to(AppConfig.RequestKey.URL, this.validateOtpUrl);
            pairs[1] = TuplesKt.to(AppConfig.RequestKey.METHOD, "POST");
            pairs[2] = TuplesKt.to(AppConfig.RequestKey.TYPE, "JSON");
            pairs[3] = TuplesKt.to(AppConfig.RequestKey.JSON_PARAM, body);
            pairs[4] = TuplesKt.to(AppConfig.RequestKey.REQUEST_HEADERS, buildAuthHeaders(accessToken));
            pairs[5] = TuplesKt.to(AppConfig.RequestKey.REQ_TAG, "VAL_OTP");
            AppConfig.sendRequest(MapsKt.mapOf(pairs), this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so any Throwable leaves as is. The RuntimeException
        // return type lets callers write throw sneakyThrow(e), although this method never returns.
        throw (T) thrown;
    }
}
