/*
 * Requests a default encryption key and saves it under the preference ENCRYPTION, but only for the
 * package that ContextHolder currently reports. fetchEncryptionKey stores the package and the
 * callback, then sends a JSON POST with a fixed Referer header when the package matches. Otherwise
 * it calls back at once. The callback is held strongly in a static field, so the last caller wins,
 * and it always receives TRUE whether the key was saved, skipped or failed.
 */
package app.encryption;

import network.RequestListener;
import network.AppConfig;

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

import preferences.AppPreferences;

/**
 * A stateless listener apart from its two static fields, which every call shares.
 */
public final class EncryptionKeyRequester implements RequestListener {

    public static final EncryptionKeyRequester INSTANCE = new EncryptionKeyRequester();

    public static final int keyLength = 8;

    private static String currentPackage = "";

    private static Function1<? super Boolean, Unit> callback;

    private EncryptionKeyRequester() {
    }

    private final void sendKeyRequest(String url, Map<String, String> params) {
        AppConfig.sendRequest(
                MapsKt.mapOf(
                        TuplesKt.to(AppConfig.RequestKey.URL, url),
                        TuplesKt.to(AppConfig.RequestKey.METHOD, "POST"),
                        TuplesKt.to(AppConfig.RequestKey.REQUEST_HEADERS, MapsKt.mapOf(TuplesKt.to("Referer", "http://portal.example"))),
                        TuplesKt.to(AppConfig.RequestKey.TYPE, "JSON"),
                        TuplesKt.to(AppConfig.RequestKey.JSON_PARAM, JsonUtils.gson().toJson(params)),
                        TuplesKt.to(AppConfig.RequestKey.REQ_TAG, "ENCRYPTION_REQ")
                ),
                this
        );
    }

    @Override
    public void onResponse(String reqTag, String data, Map<AppConfig.RequestKey, ? extends Object> originalRequest) {
        try {
            // The package is checked again here because ContextHolder may report a different
            // package by the time the reply arrives, and a stale reply must not overwrite the
            // stored key.
            if (Objects.equals(currentPackage, ContextHolder.packageName())) {
                JSONObject json = JsonUtils.parseJson(data);
                android.content.SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
                // optString returns an empty string when ENC is missing, so a reply without that
                // field overwrites the stored key with an empty value.
                editor.putString("ENCRYPTION", json.optString("ENC"));
                editor.apply();
            }
        } catch (Exception exception) {
            Logger.log(exception.toString());
        }
        Function1<? super Boolean, Unit> function1 = callback;
        // The callback runs even after a parse failure, and always with TRUE, so callers learn
        // only that the attempt is finished.
        if (function1 != null) function1.invoke(Boolean.TRUE);
    }

    @Override
    public void onError(String reqTag, String error, Map<AppConfig.RequestKey, ? extends Object> originalRequest) {
        Function1<? super Boolean, Unit> function1 = callback;
        // An error also reports TRUE, in the same way as a success.
        if (function1 != null) function1.invoke(Boolean.TRUE);
        Logger.log(error);
    }

    public final void fetchEncryptionKey(String packageName, Function1<? super Boolean, Unit> callback) {
        currentPackage = packageName;
        EncryptionKeyRequester.callback = callback;

        // The request is built before the package check, so it is created even when it is not
        // sent.
        Pair<String, Map<String, String>> pair = CryptoHelper.INSTANCE.createDefaultKeyRequest();
        String url = pair.component1();
        Map<String, String> params = pair.component2();

        if (Objects.equals(packageName, ContextHolder.packageName())) {
            sendKeyRequest(url, params);
        } else {
            Function1<? super Boolean, Unit> function1 = EncryptionKeyRequester.callback;
            if (function1 != null) function1.invoke(Boolean.TRUE);
        }
    }
}
