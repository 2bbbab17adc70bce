/*
 * Fetches an encryption type, key and enabled flag for a package from the server, then publishes
 * them to ContextHolder and the shared preferences. requestEncryption stores the package and a
 * weakly held callback, then posts a request built by CryptoHelper with this singleton as
 * listener. onResponse decrypts the reply, stores the values when both key and type are non-empty,
 * marks the manager ready and runs the callback. Errors, and decryption failures before the first
 * success, fall back to values cached under ENC, ENCT and encryption. All state is static and
 * shared, so requestEncryption must run first to set the callback that every other path reads.
 */
package app.encryption;

import network.RequestListener;
import network.AppConfig;

import kotlin.Triple;
import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.collections.MapsKt;

import java.lang.ref.WeakReference;
import java.util.Map;

import kotlin.Pair;

import json.JsonUtils;

import kotlin.jvm.functions.Function0;

import crypto.CryptoHelper;

import logging.Logger;

import regex.ContextHolder;

import preferences.AppPreferences;

/**
 * Singleton that fetches the encryption settings for a package from the server,
 * keeps them in {@link ContextHolder} and the shared preferences, and then
 * invokes the weakly held callback.
 */
public final class EncryptionKeyManager implements RequestListener {

    public static final EncryptionKeyManager INSTANCE = new EncryptionKeyManager();

    public static final int keyLength = 8;

    private static String packageName = "";

    private static WeakReference<Function0<Unit>> encryptionCallback;
    /**
     * Becomes true after the first reply that decrypts, even one with an empty key or type, and
     * nothing here resets it. After that, requestEncryption only restores the cached values
     * instead of sending a request.
     */
    private static boolean encryptionReady = false;

    private EncryptionKeyManager() {
    }

    /**
     * Reloads the last saved type, key and flag into ContextHolder, then runs the callback. It is
     * used both after a request fails and once the manager is already ready.
     */
    private final void restoreFromPrefs() {
        // Restore the cached values.
        String encKey = AppPreferences.getPreferences().getString("ENC", "");
        // Maps a null read to an empty string, so ContextHolder receives a String rather than
        // null.
        ContextHolder.setEncryptionKey(encKey == null ? "" : encKey);
        String encType = AppPreferences.getPreferences().getString("ENCT", "");
        ContextHolder.setEncryptionType(encType == null ? "" : encType);
        ContextHolder.setEncryptionEnabled(AppPreferences.getPreferences().getBoolean("encryption", false));

        WeakReference<Function0<Unit>> callbackRef = encryptionCallback;
        // The callback is held weakly, so if the caller has already been collected, get returns
        // null and nothing runs.
        Function0<Unit> cb = callbackRef.get();
        if (cb != null) {
            cb.invoke();
        }
    }

    @Override
    public void onResponse(String reqTag, String data, Map<AppConfig.RequestKey, ? extends Object> originalRequest) {
        try {
            // The Triple holds the type first, then the key, then the enabled flag. This order
            // must match what CryptoHelper.decrypt returns.
            Triple<String, String, Boolean> decrypted = CryptoHelper.INSTANCE.decrypt(data);
            String encType = decrypted.component1();
            String encKey = decrypted.component2();
            boolean encEnabled = decrypted.component3().booleanValue();

            // If the key or the type is empty, the earlier values in ContextHolder and the
            // preferences are kept. The manager is still marked ready and the callback still runs.
            if (encKey.length() > 0 && encType.length() > 0) {
                ContextHolder.setEncryptionEnabled(encEnabled);
                ContextHolder.setEncryptionKey(encKey);
                ContextHolder.setEncryptionType(encType);

                android.content.SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
                editor.putString("ENC", encKey);
                editor.putString("ENCT", encType);
                // Reads the flag back from ContextHolder, so it saves the value just set on the
                // line above.
                editor.putBoolean("encryption", ContextHolder.isEncryptionEnabled());
                // apply writes in the background, so a restore in the same process relies on the
                // values already placed in ContextHolder.
                editor.apply();
            }
            encryptionReady = true;
            WeakReference<Function0<Unit>> callbackRef = encryptionCallback;
            Function0<Unit> cb = callbackRef.get();
            if (cb != null) {
                cb.invoke();
            }
        } catch (Exception exception) {
            Logger.log(exception.toString());
            // When a failure comes after the manager is ready, nothing is restored and the
            // callback is not run for this reply.
            if (!encryptionReady) {
                restoreFromPrefs();
            }
        }
    }

    @Override
    public void onError(String reqTag, String error, Map<AppConfig.RequestKey, ? extends Object> originalRequest) {
        // Restores the cached values, which also runs the callback, before logging the error.
        // Callers therefore get their callback on an error too, backed by whatever was saved
        // earlier.
        restoreFromPrefs();
        Logger.log(error);
    }

    /**
     * Kicks off the encryption-key bootstrap for the given package.
     * If the key was already fetched, the cached values are restored instead
     * and the callback is invoked.
     *
     * @param packageName  the package whose encryption config to fetch
     * @param callback     completion callback (weakly-held)
     */
    public final void requestEncryption(String packageName, WeakReference<Function0<Unit>> callback) {
        // The static fields are overwritten on each call, so only the most recent callback is run
        // when a reply arrives.
        EncryptionKeyManager.packageName = packageName;
        encryptionCallback = callback;

        if (!encryptionReady) {
            // CryptoHelper supplies both the endpoint and the parameters, which are sent as a JSON
            // POST tagged ENCRYPTION_REQ.
            Pair<String, Map<String, String>> pair = CryptoHelper.INSTANCE.createKeyRequest(packageName);
            String url = pair.component1();
            Map<String, String> params = pair.component2();

            AppConfig.sendRequest(
                    MapsKt.mapOf(
                            TuplesKt.to(AppConfig.RequestKey.URL, url),
                            TuplesKt.to(AppConfig.RequestKey.METHOD, "POST"),
                            TuplesKt.to(AppConfig.RequestKey.TYPE, "JSON"),
                            TuplesKt.to(AppConfig.RequestKey.JSON_PARAM, JsonUtils.gson().toJson(params)),
                            TuplesKt.to(AppConfig.RequestKey.REQ_TAG, "ENCRYPTION_REQ")
                    ),
                    this
            );
        } else {
            restoreFromPrefs();
        }
    }
}
