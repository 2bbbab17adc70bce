package app.encryption;

import network.RequestListener;
import network.ServiceRequest;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.collections.MapsKt;

import java.util.Map;
import java.util.Objects;

import kotlin.Pair;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

import json.JsonUtils;

import crypto.CryptoHelper;

import logging.Logger;

import regex.ContextHolder;

import storage.AppPreferences;

/**
 * Singleton that stores the ENC field of the server response under "ENCRYPTION" in preferences.
 * The callback always receives true: after a stored response, after an error, and when no request
 * is sent.
 */
public final class EncryptionKeyRequester implements RequestListener {

    public static final EncryptionKeyRequester INSTANCE = new EncryptionKeyRequester();

    public static final int keyLength = 8;

    private static String currentPackage = "";

    /**
     * Static and replaced on every fetch, so with overlapping fetches only the latest callback
     * runs, once for each response.
     */
    private static Function1<? super Boolean, Unit> callback;

    private EncryptionKeyRequester() {
    }

    private final void sendKeyRequest(String url, Map<String, String> params) {
        ServiceRequest.Companion.sendRequest(
                MapsKt.mapOf(
                        TuplesKt.to(ServiceRequest.RequestKey.URL, url),
                        TuplesKt.to(ServiceRequest.RequestKey.METHOD, "POST"),
                        TuplesKt.to(ServiceRequest.RequestKey.REQUEST_HEADERS, MapsKt.mapOf(TuplesKt.to("Referer", "http://portal.example"))),
                        TuplesKt.to(ServiceRequest.RequestKey.TYPE, "JSON"),
                        TuplesKt.to(ServiceRequest.RequestKey.JSON_PARAM, JsonUtils.toJson(params, null, 1, null)),
                        TuplesKt.to(ServiceRequest.RequestKey.REQ_TAG, "ENCRYPTION_REQ")
                ),
                this
        );
    }

    @Override
    public void onSuccess(String reqTag, String data, Map<ServiceRequest.RequestKey, ? extends Object> originalRequest) {
        try {
            // The package is checked again when the response arrives. A response that comes after
            // the current package changed is not stored, but the callback still runs.
            if (Objects.equals(currentPackage, ContextHolder.getCurrentPackage())) {
                JSONObject json = JsonUtils.toJson(data, null, 1, null);
                android.content.SharedPreferences.Editor editor = AppPreferences.INSTANCE.getPreferences().edit();
                // optString yields an empty string when ENC is absent, so the stored entry is then
                // empty rather than removed.
                editor.putString("ENCRYPTION", json.optString("ENC"));
                editor.apply();
            }
            Function1<? super Boolean, Unit> function1 = callback;
            if (function1 != null) function1.invoke(Boolean.TRUE);
        } catch (Exception exception) {
            Logger.log(exception.toString());
        }
    }

    @Override
    public void onError(String reqTag, String error, Map<ServiceRequest.RequestKey, ? extends Object> originalRequest) {
        Function1<? super Boolean, Unit> function1 = callback;
        if (function1 != null) function1.invoke(Boolean.TRUE);
        Logger.log(error);
    }

    public final void fetchEncryptionKey(String packageName, Function1<? super Boolean, Unit> callback) {
        currentPackage = packageName;
        EncryptionKeyRequester.callback = callback;

        Pair<String, Map<String, String>> pair = CryptoHelper.INSTANCE.createDefaultKeyRequest();
        String url = pair.component1();
        Map<String, String> params = pair.component2();

        // Only the current package is fetched; for any other package the callback runs at once,
        // with no network call.
        if (Objects.equals(packageName, ContextHolder.getCurrentPackage())) {
            sendKeyRequest(url, params);
        } else {
            Function1<? super Boolean, Unit> function1 = EncryptionKeyRequester.callback;
            if (function1 != null) function1.invoke(Boolean.TRUE);
        }
    }
}
