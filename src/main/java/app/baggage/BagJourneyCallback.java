/*
 * Handles the bag journey response. Both outcomes first close the service's loading dialog. A
 * response body is then parsed into a status and a formatted timestamp and passed to onSuccess,
 * while request errors and any parse failure go to onError as a message.
 */
package app.baggage;

import network.AppConfig;
import network.RequestListener;

import kotlin.Unit;

import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

import app.util.IntParser;

import kotlin.jvm.functions.Function1;

import json.JsonUtils;

import kotlin.jvm.internal.Intrinsics;

public final class BagJourneyCallback implements RequestListener {
    final BagTrackingService service;
    final Function1<Pair<String, String>, Unit> onSuccess;
    final Function1<String, Unit> onError;

    BagJourneyCallback(
            BagTrackingService bagTrackingService,
            Function1<? super Pair<String, String>, Unit> onSuccess,
            Function1<? super String, Unit> onError
    ) {
        this.service = bagTrackingService;
        // The unchecked casts let the callbacks be invoked with a Pair and a String; the double
        // cast on onSuccess passes through the raw type.
        this.onSuccess = (Function1<Pair<String, String>, Unit>) (Function1) onSuccess;
        this.onError = (Function1<String, Unit>) onError;
    }

    @Override
    public void onResponse(String reqTag, String data, Map<AppConfig.RequestKey, ? extends Object> originalRequest) {
        Intrinsics.checkNotNullParameter(reqTag, "reqTag");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(originalRequest, "originalRequest");
        this.service.dismissLoading();
        // onSuccess is invoked inside the try, so an exception it throws is also reported through
        // onError.
        try {
            JSONObject bagDetails = JsonUtils
                    .parseJson(data)
                    .getJSONObject("currentBagStatus")
                    .getJSONObject("bagDetails");
            // getString throws when latestStatusTimestamp is missing, and that ends in onError
            // with the exception message.
            String latestTimestamp = IntParser
                    .formatTimestamp(bagDetails.getString("latestStatusTimestamp"));
            // optString gives an empty string for a missing key, and an empty value is turned into
            // null so that the fallback below runs.
            CharSequence optString = bagDetails
                    .optString("outboundStatus");
            Intrinsics.checkNotNull(optString);

            if (!(optString.length() > 0)) {
                optString = null;
            }

            // The status falls back to inboundStatus and then to Unknown: with outboundStatus
            // empty and inboundStatus absent, the pair is (Unknown, formatted timestamp).
            if (optString == null) {
                optString =
                        bagDetails.optString("inboundStatus");
                Intrinsics.checkNotNull(optString);

                if (!(optString.length() > 0)) {
                    optString = null;
                }

                if (optString == null) {
                    optString = "Unknown";
                }
            }

            this.onSuccess.invoke(new Pair<>((String) optString, latestTimestamp));
        } catch (Exception e) {
            this.onError.invoke("Error parsing response: " + e.getMessage());
        }
    }

    @Override
    public void onError(String reqTag, String error, Map<AppConfig.RequestKey, ? extends Object> originalRequest) {
        Intrinsics.checkNotNullParameter(reqTag, "reqTag");
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(originalRequest, "originalRequest");
        this.service.dismissLoading();
        this.onError.invoke(error);
    }
}
