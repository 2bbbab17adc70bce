/*
 * Requests the retrieveActivityRedemption endpoint of the web service and reports the outcome
 * through a (success, body) callback. confirm stores the caller's callback and builds the URL and
 * body fields. It then hands a one-argument callback to AuthManager.checkAuth, and only inside
 * that callback is the request map assembled and sent, with this object as the listener.
 * onResponse and onError act only on replies tagged with serviceTag and pass the result to the
 * stored callback. The shared context supplies configuration values, the connectivity check, the
 * auth check and MessageBar messages.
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
import app.ui.binding.ExtendedConfirmationListener;
import app.util.ContextUtils;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

import regex.ContextHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MilesService implements RequestListener, ExtendedConfirmationListener {

    /**
     * Sent as REQ_TAG on every request built here; onResponse and onError ignore replies carrying
     * any other tag, and the static getServiceTag exposes it to the local auth callback.
     */
    private final String serviceTag = "ACTIVITIES_SERVICE_TAG";
    /**
     * Values of the reply's status field: OK passes the raw body on as success, NOK shows the
     * server's processMessage and reports failure.
     */
    private final String okStatus =  "OK";
    private final String nokStatus = "NOK";

    /**
     * Set once by the constructor and used for configuration lookups, the connectivity check, the
     * auth check and MessageBar messages.
     */
    private Context context;

    /**
     * Replaced by each confirm call, so replies are delivered to whichever callback was stored
     * most recently.
     */
    private Function2<? super Boolean, ? super String, Unit> milesCallback;

    public MilesService(
            Context localContext
    ) {
        Intrinsics.checkNotNullParameter(localContext, "localContext");
        this.context = localContext;
    }

    // Accessors used by the auth callback
    public static final String getServiceTag(MilesService service) {
        return service.serviceTag;
    }

    public static final Context getContext(MilesService service) {
        return service.context;
    }


    private String buildMilesUrl() {
        String baseUrl = String.valueOf(Localization.getString("host"));
        String scheme = String.valueOf(DxEndpoints.INSTANCE.scheme());
        String env = ConfigProvider.INSTANCE.getValue(this.context,"ENV").toUpperCase();
        Intrinsics.checkNotNullExpressionValue(env, "toUpperCase(...)");
        // ENV "prod" upper-cases to PROD and leaves this empty, so no ENV parameter is added;
        // "uat" or "qa" both yield UAT.
        String milesExpiration = (!Intrinsics.areEqual(env, "PROD")) ? "UAT" : "";
        String separator = "://";
        String endpoint = Localization.getString("almsRequestPath") + "retrieveActivityRedemption";
        String milesUrl = scheme + separator + baseUrl + "/merciClientWS/" + endpoint;
        Intrinsics.checkNotNullExpressionValue(milesUrl, "toString(...)");
        String site = ConfigProvider.INSTANCE.getValue(this.context,"SITE_CODE").toUpperCase();
        Intrinsics.checkNotNullExpressionValue(site, "toUpperCase(...)");
        // Uri.Builder percent-encodes the appended values, so the site code and language go in as
        // encoded query parameters rather than by raw concatenation.
        Uri.Builder uriBuilder = Uri.parse(milesUrl).buildUpon()
                .appendQueryParameter("SITE", site)
                .appendQueryParameter("LANGUAGE", ContextHolder.getLanguage());
        if (milesExpiration.length() > 0) {
            uriBuilder.appendQueryParameter("ENV", milesExpiration);
        }
        String url = uriBuilder.build().toString();
        Intrinsics.checkNotNullExpressionValue(url, "toString(...)");
        return url;
    }

    /**
     * Returns the URL and body fields as a pair. The URL follows AuthManager.isOauth2(), while
     * whether id and pin are sent follows the profileType setting, so the two checks are
     * independent.
     */
    private Pair<String, Map<String, String>> buildMilesRequest(
            String username,
            String password,
            String startDate,
            String endDate
    ) {
        String url = this.buildMilesUrl(); // Default URL
        if (AuthManager.isOauth2()) {
            url = buildOauthMilesUrl();
        }
        Map<String, String> parameters = new LinkedHashMap<>();
        // Credentials go in only when both are non-empty and profileType is not OAUTH2 in any
        // letter case; for example, user "123" with pin "" sends neither id nor pin.
        if (username.length() > 0 && password.length() > 0 &&
                (!StringsKt.equals(Localization.getString("profileType"), "OAUTH2", true))) {
            parameters.put("id", username);
            parameters.put("pin", password);
        }
        // Dates are optional: an empty start or end date is left out, and the LinkedHashMap
        // iterates in the order id, pin, startDate, endDate.
        if (startDate.length() > 0) {
            parameters.put("startDate", startDate);
        }
        if (endDate.length() > 0) {
            parameters.put("endDate", endDate);
        }

        return new Pair<>(url, parameters);
    }
    /**
     * The configured loyaltyOauth2Activities value is used as is, with LANGUAGE= and the current
     * language appended directly; no separator or encoding is added here.
     */
    private String buildOauthMilesUrl() {
        String url = Localization.getString("loyaltyOauth2Activities") + "LANGUAGE=" + ContextHolder.getLanguage();
        Intrinsics.checkNotNullExpressionValue(url, "toString(...)");
        return url;
    }

    /**
     * A reply tagged with serviceTag and carrying a body reports true with the raw body for status
     * OK. It reports false with an empty string for NOK, for any other or missing status, or when
     * reading the body throws.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onResponse(String reqTag, String data, Map<AppConfig.RequestKey, ?> originalRequest) {
        Intrinsics.checkNotNullParameter(reqTag, "reqTag");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(originalRequest, "originalRequest");
        // An empty body reports failure before the tag is checked, so it reaches the callback
        // whatever the reply's tag.
        if (data.length() > 0) {
            if (Intrinsics.areEqual(reqTag, serviceTag)) {
                try {
                    JSONObject jsonObject = JsonUtils.toJsonObject(data);
                    if (jsonObject.has("status") && Intrinsics.areEqual(jsonObject.getString("status"), okStatus)) {
                        milesCallback.invoke(true, data);
                    } else if (jsonObject.has("status") && Intrinsics.areEqual(jsonObject.getString("status"), nokStatus)) {
                        // The server's processMessage is shown to the user before failure is
                        // reported; optString gives an empty message when the field is absent.
                        Context context = this.context;
                        String optString = jsonObject.optString("processMessage");
                        Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
                        MessageBar.make(context, optString).show();
                        milesCallback.invoke(false, "");
                    } else {
                        // Covers a missing status field or any value other than OK and NOK.
                        MessageBar.make(this.context, "Oops! Something went wrong. Please try again in sometime").show();
                        milesCallback.invoke(false, "");
                    }
                } catch (Exception e) {
                    // Any exception raised while parsing or reading the body lands here: the user
                    // sees the generic message, the exception is logged and failure is reported.
                    MessageBar.make(this.context, "Oops! Something went wrong. Please try again in sometime").show();

                    Logger.logException(e);
                    milesCallback.invoke(false, "");
                }
            }
        } else {
            milesCallback.invoke(false, "");
        }
    }

    /**
     * Only errors for this service's tag are handled: the user sees the generic message, the tag
     * and error are logged as "tag - error", and failure is reported.
     */
    @Override
    public void onError(String reqTag, String error, Map<AppConfig.RequestKey, ?> originalRequest) {
        Intrinsics.checkNotNullParameter(reqTag, "reqTag");
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(originalRequest, "originalRequest");
        if (Intrinsics.areEqual(reqTag, serviceTag)) {

            MessageBar.make(this.context, "Oops! Something went wrong. Please try again in sometime").show();

            Logger.log("%s%s", new Object[]{reqTag + " - ", error});
            milesCallback.invoke(false, "");
        }
    }

    /**
     * All four strings and the callback must be non-null. URL and body are computed up front,
     * while the request itself is built and sent only once AuthManager.checkAuth calls back.
     */
    @Override
    public void confirm(
        String userName,
        String password,
        String startDate,
        String endDate,
        Function2<? super Boolean, ? super String, Unit> callBack
    ) {
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        this.milesCallback = (Function2<? super Boolean, ? super String, Unit>) callBack;

        String url;
        Map<String, String> params = null;
        Pair<String, Map<String, String>> milesRequest = this.buildMilesRequest(userName, password, startDate, endDate);
        url = milesRequest.component1();
        params = milesRequest.component2();

        // Effectively final copy so the local class below can capture the body map.
        final Map<String, String> params2 = params;

        // Kotlin Lambda of arity one, so AuthManager.checkAuth can call it as a Function1; its
        // single argument is what the OAUTH2 branch sends as REQUEST_HEADERS.
        final class MilesRequestCallback extends Lambda implements Function1 {

            MilesRequestCallback() {
                super(1);
            }

            public void buildRequest(Object it) {
                Intrinsics.checkNotNullParameter(it, "it");

                Map<AppConfig.RequestKey, Object> requestMap;
                // With profileType OAUTH2 in any case, the auth argument is attached as headers;
                // otherwise no extra headers are sent. Both variants POST a JSON body tagged with
                // serviceTag.
                if (StringsKt.equals(Localization.getString("profileType"), "OAUTH2", true)) {
                    requestMap = MapsKt.mapOf(
                            TuplesKt.to(AppConfig.RequestKey.URL, url),
                            TuplesKt.to(AppConfig.RequestKey.METHOD, "POST"),
                            TuplesKt.to(AppConfig.RequestKey.TYPE, "JSON"),
                            TuplesKt.to(AppConfig.RequestKey.JSON_PARAM, JsonUtils.toJsonObject(params2)),
                            TuplesKt.to(AppConfig.RequestKey.REQUEST_HEADERS, it),
                            TuplesKt.to(AppConfig.RequestKey.REQ_TAG, getServiceTag(MilesService.this))
                    );
                } else {
                    requestMap = MapsKt.mapOf(
                            TuplesKt.to(AppConfig.RequestKey.URL, url),
                            TuplesKt.to(AppConfig.RequestKey.METHOD, "POST"),
                            TuplesKt.to(AppConfig.RequestKey.TYPE, "JSON"),
                            TuplesKt.to(AppConfig.RequestKey.JSON_PARAM, JsonUtils.toJsonObject(params2)),
                            TuplesKt.to(AppConfig.RequestKey.REQ_TAG, getServiceTag(MilesService.this))
                    );
                }

                // Connectivity is checked only after the auth step; when offline the callback gets
                // false, no message is shown and nothing is sent.
                if (ContextUtils.isNetworkConnected(getContext(MilesService.this))) {
                    // This service is the listener, so the reply comes back through onResponse or
                    // onError above.
                    AppConfig.sendRequest(requestMap, MilesService.this);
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
        AuthManager.checkAuth(context, new MilesRequestCallback());

    }
}
