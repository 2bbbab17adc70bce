/*
 * Requests the retrieveExpiringTierPoints endpoint of the web service, with optional id and pin
 * credentials, and reports results through a (success, body) callback. confirm stores the
 * callback, builds the URL and body, and passes a one-argument callback to AuthManager.checkAuth.
 * That callback checks connectivity, picks a POST or a GET with headers depending on profileType,
 * and sends the request with this object as the listener. onResponse and onError act on replies
 * tagged POINTS_SERVICE_TAG and use the stored callback, which each confirm call replaces.
 */
package app.loyalty2;

import network.AppConfig;
import network.RequestListener;

import kotlin.text.StringsKt;

import logging.Logger;

import widget.MessageBar;

import localization.Localization;

import auth.AuthManager;

import android.annotation.SuppressLint;
import android.content.Context;

import android.net.Uri;

import app.mirivex.ConfigProvider;
import app.mirivex.DxEndpoints;
import json.JsonUtils;
import app.ui.binding.ConfirmationListener;
import app.util.ContextUtils;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

import regex.ContextHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PointsService implements RequestListener, ConfirmationListener {

    /**
     * Attached as REQ_TAG to outgoing requests; onResponse and onError compare against the same
     * literal, so changing it means changing those checks too.
     */
    private final String serviceTag =  "POINTS_SERVICE_TAG";
    private final String okStatus =  "OK";
    private final String nokStatus = "NOK";

    /**
     * Set once by the constructor and used for configuration lookups, MessageBar messages, the
     * connectivity check and the auth check.
     */
    private Context context;
    /**
     * Replaced by each confirm call; replies reaching onResponse or onError go to the callback
     * stored most recently.
     */
    private Function2<? super Boolean, ? super String, Unit> pointsCallback;

    public PointsService(
            Context localContext
    ) {
        Intrinsics.checkNotNullParameter(localContext, "localContext");
        this.context = localContext;
    }

    // Accessors used by the auth callback
    public static final String getServiceTag(PointsService service) {
        return service.serviceTag;
    }

    public static final Context getContext(PointsService service) {
        return service.context;
    }

    private String buildPointsUrl() {
        String baseUrl = String.valueOf(Localization.getString("host"));
        String scheme = String.valueOf(DxEndpoints.INSTANCE.scheme());
        String env = ConfigProvider.INSTANCE.getValue(this.context,"ENV").toUpperCase();
        Intrinsics.checkNotNullExpressionValue(env, "toUpperCase(...)");
        // ENV "staging" upper-cases to STAGING and yields ENV=UAT, while "Prod" becomes PROD and
        // adds no ENV parameter.
        String pointsExpiration = (!Intrinsics.areEqual(env, "PROD")) ? "UAT" : "";
        String site = ConfigProvider.INSTANCE.getValue(context,"SITE_CODE").toUpperCase();
        Intrinsics.checkNotNullExpressionValue(site, "toUpperCase(...)");
        String separator = "://";
        String pointsUrl = scheme + separator + baseUrl + "/merciClientWS/" + Localization.getString("almsRequestPath") + "retrieveExpiringTierPoints";
        Uri.Builder uriBuilder = Uri.parse(pointsUrl).buildUpon()
                .appendQueryParameter("SITE", site)
                .appendQueryParameter("LANGUAGE", ContextHolder.getLanguage());
        if (pointsExpiration.length() > 0) {
            uriBuilder.appendQueryParameter("ENV", pointsExpiration);
        }
        String url = uriBuilder.build().toString();
        Intrinsics.checkNotNullExpressionValue(url, "toString(...)");
        return url;
    }

    /**
     * The body holds only id and pin, with no dates. The URL follows AuthManager.isOauth2(), while
     * credential inclusion follows the profileType setting.
     */
    private Pair<String, Map<String, String>> buildPointsRequest(
            String username,
            String password) {
        String url = buildPointsUrl(); // Default URL
        if (AuthManager.isOauth2()) {
            url = buildOauthPointsUrl();
        }
        Map<String, String> parameters = new LinkedHashMap<>();
        // Both values must be non-empty; for example, userId "123" with an empty pin leaves the
        // body map empty.
        if (username.length() > 0 &&
                password.length() > 0 &&
                (!Intrinsics.areEqual(String.valueOf(Localization.getString("profileType")).toUpperCase(Locale.getDefault()), "OAUTH2"))
        ) {
            parameters.put("id", username);
            parameters.put("pin", password);
        }
        return new Pair<>(url, parameters);
    }
    /**
     * The configured loyaltyOauth2PointsExpiry value is used as is, with LANGUAGE= and the current
     * language appended directly and no separator or encoding added.
     */
    private String buildOauthPointsUrl() {
        String url = Localization.getString("loyaltyOauth2PointsExpiry") + "LANGUAGE=" + ContextHolder.getLanguage();
        Intrinsics.checkNotNullExpressionValue(url, "toString(...)");
        return url;
    }

    /**
     * A tagged, non-empty reply with status OK passes the raw body to the callback as success.
     * Status NOK shows processMessage only when it is non-empty. An exception while reading the
     * body shows the generic message, is logged and reports failure.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onResponse(String reqTag, String data, Map<AppConfig.RequestKey, ?> originalRequest) {
        Intrinsics.checkNotNullParameter(reqTag, "reqTag");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(originalRequest, "originalRequest");

        // An empty body reports failure before the tag is checked, whatever tag the reply carries.
        if (data.length() > 0) {
            if (Intrinsics.areEqual(reqTag, "POINTS_SERVICE_TAG")) {
                try {
                    JSONObject jsonObject = JsonUtils.toJsonObject(data);
                    if (jsonObject.has("status") && Intrinsics.areEqual(jsonObject.getString("status"), okStatus)) {
                        pointsCallback.invoke(true, data);
                    } else if (jsonObject.has("status") && Intrinsics.areEqual(jsonObject.getString("status"), nokStatus)) {
                        // An empty or absent processMessage shows nothing.
                        if (jsonObject.optString("processMessage").length() != 0) {
                            Context context = this.context;
                            String optString = jsonObject.optString("processMessage");
                            Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
                            MessageBar.make(context, optString).show();
                        }
                    }

                } catch (Exception e) {
                    // Any exception raised while parsing or reading the body lands here: the user
                    // sees the generic message, the exception is logged and failure is reported.
                    MessageBar.make(this.context, "Oops! Something went wrong. Please try again in sometime").show();

                    Logger.logException(e);
                    pointsCallback.invoke(false, "");
                }
            }
        } else {
            pointsCallback.invoke(false, "");
        }
    }

    /**
     * Tagged errors are logged as "tag - error" and reported as failure; no message bar is shown
     * here.
     */
    @Override
    public void onError(String reqTag, String error, Map<AppConfig.RequestKey, ?> originalRequest) {
        Intrinsics.checkNotNullParameter(reqTag, "reqTag");
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(originalRequest, "originalRequest");
        if (Intrinsics.areEqual(reqTag, "POINTS_SERVICE_TAG")) {

            Logger.log(reqTag + " - " + error);
            pointsCallback.invoke(false, "");
        }
    }

    /**
     * userId, pin and the callback must be non-null. URL and body are computed up front, while the
     * request is built and sent only once AuthManager.checkAuth calls back.
     */
    @Override
    public void confirm(
            String userId,
            String pin,
            Function2<? super Boolean, ? super String, Unit> callBack
    ) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(pin, "pin");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        this.pointsCallback = (Function2<? super Boolean, ? super String, Unit>) callBack;

        String url;
        Map<String, String> params = null;
        Pair<String, Map<String, String>> pointsRequest = buildPointsRequest(userId, pin);
        url = pointsRequest.component1();
        params = pointsRequest.component2();

        // Effectively final, raw-typed copy so the local class below can capture the body map.
        final Map params2 = params;
        // Kotlin Lambda of arity one, so AuthManager.checkAuth can call it as a Function1; its
        // argument becomes REQUEST_HEADERS in the OAUTH2 branch.
        final class PointsAuthCallback extends Lambda implements Function1 {

            PointsAuthCallback() {
                super(1);
            }

            public void buildRequest(Object it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Connectivity is checked before the request map is built; when offline, the
                // callback passed to confirm gets false and nothing is sent.
                if (ContextUtils.isNetworkConnected(getContext(PointsService.this))) {

                    Map requestMap = null;
                    // Non-OAUTH2 profiles POST the JSON body without extra headers. OAUTH2
                    // profiles in any case send a GET that carries the auth argument as
                    // REQUEST_HEADERS and the same JSON_PARAM entry.
                    if (!(StringsKt.equals(Localization.getString("profileType"), "OAUTH2", true))) {
                        requestMap = MapsKt.mapOf(
                                TuplesKt.to(AppConfig.RequestKey.URL, url),
                                TuplesKt.to(AppConfig.RequestKey.METHOD, "POST"),
                                TuplesKt.to(AppConfig.RequestKey.TYPE, "JSON"),
                                TuplesKt.to(AppConfig.RequestKey.JSON_PARAM, JsonUtils.toJsonObject(params2)),
                                TuplesKt.to(AppConfig.RequestKey.REQ_TAG, getServiceTag(PointsService.this))
                        );
                    } else {
                        requestMap = MapsKt.mapOf(
                                TuplesKt.to(AppConfig.RequestKey.URL, url),
                                TuplesKt.to(AppConfig.RequestKey.METHOD, "GET"),
                                TuplesKt.to(AppConfig.RequestKey.TYPE, "JSON"),
                                TuplesKt.to(AppConfig.RequestKey.REQUEST_HEADERS, it),
                                TuplesKt.to(AppConfig.RequestKey.JSON_PARAM, JsonUtils.toJsonObject(params2)),
                                TuplesKt.to(AppConfig.RequestKey.REQ_TAG, getServiceTag(PointsService.this))
                        );
                    }
                    // This service is the listener, so the reply comes back through onResponse or
                    // onError.
                    AppConfig.sendRequest(requestMap, PointsService.this);

                } else {
                    callBack.invoke(false, "");
                }
            }

            /**
             * Function1 entry point: forwards the auth argument to buildRequest and returns Unit.
             */
            @Override
            public Object invoke(Object o) {
                buildRequest(o);
                return Unit.INSTANCE;
            }
        }

        // The request is built and sent only from inside the callback handed to checkAuth here.
        AuthManager.checkAuth(this.context, new PointsAuthCallback());
    }
}
