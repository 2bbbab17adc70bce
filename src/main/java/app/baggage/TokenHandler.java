/*
 * Kotlin two-argument function passed to the token fetch. When it is called with a token, it
 * builds and sends the authorized bag journey GET from the values captured at construction; the
 * second argument is ignored. A missing token reports an error without showing loading or sending
 * anything. The response goes to a new BagJourneyCallback that shares the same service and
 * callbacks.
 */
package app.baggage;

import network.AppConfig;

import android.content.Context;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class TokenHandler extends Lambda implements Function2 {
    final Function1<String, Unit> onError;
    final BagTrackingService service;
    final Context context;
    final boolean showProgress;
    final String bridaViaNumber;
    final String flightIdForCalling;
    final String departureDate;
    final Function1<Pair<String, String>, Unit> onSuccess;

    TokenHandler(
            Function1<? super String, Unit> onError,
            BagTrackingService service,
            Context context,
            boolean showProgress,
            String bridaViaNumber,
            String departureDate,
            String flightIdForCalling,
            Function1<? super Pair<String, String>, Unit> onSuccess
    ) {
        // Declares arity 2 to the Kotlin Lambda base, matching invoke(p1, p2).
        super(2);
        this.onError = (Function1<String, Unit>) onError;
        this.service = service;
        this.context = context;
        this.showProgress = showProgress;
        this.bridaViaNumber = bridaViaNumber;
        this.departureDate = departureDate;
        this.flightIdForCalling = flightIdForCalling;
        this.onSuccess = (Function1<Pair<String, String>, Unit>) (Function1) onSuccess;
    }

    public final void requestJourney(String token, String second) {
        // Null and empty tokens are rejected before showLoading, so no dialog is left for
        // BagJourneyCallback to dismiss.
        if (token == null || token.length() == 0) {
            this.onError.invoke("Token is null or empty");
            return;
        }
        this.service.showLoading(this.context, this.showProgress);
        // The five request entries are the URL, the method, the type, the headers carrying a
        // single Bearer Authorization, and the request tag.
        Pair[] requestParams = new Pair[5];
        String url = BagTrackingService.access$buildBagJourneyUrl(this.service, this.bridaViaNumber, this.departureDate, this.flightIdForCalling);
        Pair authHeader = TuplesKt.to("Authorization", "Bearer " + token);
        Map headers = MapsKt.mapOf(authHeader);
        requestParams[0] = TuplesKt.to(AppConfig.RequestKey.URL, url);
        requestParams[1] = TuplesKt.to(AppConfig.RequestKey.METHOD, "GET");
        requestParams[2] = TuplesKt.to(AppConfig.RequestKey.TYPE, "JSON");
        requestParams[3] = TuplesKt.to(AppConfig.RequestKey.REQUEST_HEADERS, headers);
        requestParams[4] = TuplesKt.to(AppConfig.RequestKey.REQ_TAG, "bag_journey_token");
        AppConfig.sendRequest(MapsKt.mapOf(requestParams), new BagJourneyCallback(this.service, this.onSuccess, this.onError));
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        requestJourney((String) p1, (String) p2);
        return Unit.INSTANCE;
    }
}
