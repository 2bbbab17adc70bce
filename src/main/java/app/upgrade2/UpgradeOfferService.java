/*
 * Singleton that POSTs a booking reference, last name and API key from configuration to the
 * configured upgrade endpoint. It reports an offer URL and an eligibility flag through a (url,
 * eligible) callback. fetchUpgradeOffer builds the request from buildRequestBody and buildHeaders
 * and sends it with a one-off anonymous listener. That listener parses a non-empty reply through
 * the static extractOfferUrl and isEligible wrappers, and reports ("", false) for an empty reply
 * or a transport error.
 */
package app.upgrade2;

import network.AppConfig;
import network.RequestListener;

import android.content.Context;

import app.mirivex.ConfigProvider;
import json.JsonUtils;
import logging.Logger;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.collections.MapsKt;

import java.util.Locale;
import java.util.Map;

import kotlin.Pair;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class UpgradeOfferService {

    /**
     * Sole instance: the constructor is private and the class keeps no fields, so separate fetches
     * share no state.
     */
    public static final UpgradeOfferService INSTANCE = new UpgradeOfferService();

    private UpgradeOfferService() {

    }

    public final void fetchUpgradeOffer(
            Context context,
            String pnr,
            String lastname,
            Function2<? super String, ? super Boolean, Unit> callback
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(pnr, "pnr");
        Intrinsics.checkNotNullParameter(lastname, "lastname");
        Intrinsics.checkNotNullParameter(callback, "callback");

        // Both values are read from configuration with the given context; the same API key goes
        // into the body and into the x-api-key header.
        String url = ConfigProvider.INSTANCE.getValue(context,"UPGRADE_TRIP_API_URL");
        String apiKey = ConfigProvider.INSTANCE.getValue(context,"UPGRADE_TRIP_API_KEY_ANDROID");
        // REQ_TAG is empty because the anonymous listener below serves only this one request and
        // never checks the tag.
        Map<AppConfig.RequestKey, Object> requestMap = MapsKt.mapOf(
                TuplesKt.to(AppConfig.RequestKey.URL, url),
                TuplesKt.to(AppConfig.RequestKey.METHOD, "POST"),
                TuplesKt.to(AppConfig.RequestKey.TYPE, "JSON"),
                TuplesKt.to(AppConfig.RequestKey.REQ_TAG, ""),
                TuplesKt.to(
                        AppConfig.RequestKey.JSON_PARAM,
                        JsonUtils.toJsonObject(buildRequestBody(pnr, apiKey, lastname))
                ),
                TuplesKt.to(
                        AppConfig.RequestKey.REQUEST_HEADERS,
                        buildHeaders(pnr, apiKey)
                )
        );

        // A new listener for each call ties the reply to this call's callback.
        AppConfig.sendRequest(requestMap, new RequestListener() {
            @Override
            public void onResponse(String reqTag, String data, Map<AppConfig.RequestKey, ?> originalRequest) {
                Intrinsics.checkNotNullParameter(reqTag, "reqTag");
                Intrinsics.checkNotNullParameter(data, "data");
                Intrinsics.checkNotNullParameter(originalRequest, "originalRequest");
                // A non-empty body is parsed twice, once per field; for example
                // {"offerUrl":"u","responseStatus":"eligible"} gives ("u", true).
                if (data.length() > 0) {
                    callback.invoke(
                            extractOfferUrl(UpgradeOfferService.INSTANCE, data),
                            isEligible(UpgradeOfferService.INSTANCE, data)
                    );
                } else {
                    callback.invoke("", false);
                }
            }

            @Override
            public void onError(String reqTag, String error, Map<AppConfig.RequestKey, ?> originalRequest) {
                Intrinsics.checkNotNullParameter(reqTag, "reqTag");
                Intrinsics.checkNotNullParameter(error, "error");
                Intrinsics.checkNotNullParameter(originalRequest, "originalRequest");
                // The error is only logged; the caller gets an empty URL and false, the same as
                // for an empty reply.
                Logger.log(error);
                callback.invoke("", false);
            }
        });
    }

    /**
     * JSON body fields pnr, apiKey and lastname, taken unchanged from the caller and
     * configuration.
     */
    private Map<String, String> buildRequestBody(
            String pnr,
            String apiKey,
            String lastName) {
        return MapsKt.mapOf(
                new Pair<>("pnr", pnr),
                new Pair<>("apiKey", apiKey),
                new Pair<>("lastname", lastName)
        );
    }

    /**
     * Headers repeat the API key and booking reference and declare JSON for both request and
     * response.
     */
    private Map<String, String> buildHeaders(
            String pnr,
            String apiKey) {
        return MapsKt.mapOf(
                new Pair<>("x-api-key", apiKey),
                new Pair<>("x-pnr", pnr),
                new Pair<>("Content-Type", "application/json"),
                new Pair<>("Accept", "application/json")
        );
    }

    /**
     * optString returns an empty string when offerUrl is absent, so a reply without it still
     * yields a usable value.
     */
    private String parseOfferUrl(String offerMessage) {
        JSONObject offerMessageJson = JsonUtils.toJsonObject(offerMessage);
        String optString = offerMessageJson.optString("offerUrl");
        Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
        return optString;
    }

    /**
     * responseStatus is upper-cased with Locale.ROOT so the match does not depend on the device
     * locale: "Eligible" gives true, while "INELIGIBLE" or a missing field gives false.
     */
    private boolean parseEligibleStatus(String offerMessage) {
        JSONObject offerMessageJson = JsonUtils.toJsonObject(offerMessage);
        String optString = offerMessageJson.optString("responseStatus");
        Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
        String upperCase = optString.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        return Intrinsics.areEqual(upperCase, "ELIGIBLE");
    }

    /**
     * Static wrapper that takes the instance explicitly, letting the anonymous listener reach the
     * private parser through INSTANCE.
     */
    public static final String extractOfferUrl(
            UpgradeOfferService $this,
            String str) {
        return $this.parseOfferUrl(str);
    }

    /**
     * Static wrapper around parseEligibleStatus, called from the listener with INSTANCE in the
     * same way.
     */
    public static final boolean isEligible(
            UpgradeOfferService $this,
            String str) {
        return $this.parseEligibleStatus(str);
    }
}
