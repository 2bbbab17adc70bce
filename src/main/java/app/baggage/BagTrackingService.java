/*
 * Runs the bag tracking request and owns its loading dialog. fetchBagJourney asks TokenManager for
 * a token through a TokenHandler, which calls showLoading, builds the URL through the static
 * bridge and sends the GET. BagJourneyCallback then calls dismissLoading before it reports.
 * loadingDialog is the state these steps share: it is created on the first showLoading and cleared
 * on dismiss, so the next request makes a new one.
 */
package app.baggage;

import android.content.Context;

import app.features.TokenManager;

import kotlin.Unit;

import java.util.Locale;

import kotlin.Pair;

import app.dialog.LoadingDialog;

import localization.Localization;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles bag tracking flow: fetch token -> GET bag journey -> parse status + timestamp.
 */
public final class BagTrackingService {

    private LoadingDialog loadingDialog;

    /**
     * Static bridge that lets TokenHandler, a separate class, reach the private URL builder.
     */
    public static final String access$buildBagJourneyUrl(BagTrackingService service, String bridaViaNumber,
            String departureDate, String flightNumber) {
        return service.buildBagJourneyUrl(bridaViaNumber, departureDate, flightNumber);
    }

    /**
     * Values are appended as given: for base B, number N, date D, flight F and airline setting xx,
     * the result is B?bridaViaNumber=N&departureDate=D&flightNumber=F&callingAirline=XX.
     */
    private String buildBagJourneyUrl(String bridaViaNumber, String departureDate, String flightNumber) {
        Localization strings = Localization.INSTANCE;
        String baseUrl = strings.getString("btBagJourneyURL");

        // Get airline code
        String airlineCode = strings.getString("fifoAirline").toUpperCase(Locale.ROOT);

        return baseUrl + "?bridaViaNumber=" + bridaViaNumber +
                "&departureDate=" + departureDate +
                "&flightNumber=" + flightNumber +
                "&callingAirline=" + airlineCode;
    }

    /** Closes the loading dialog. */
    public final void dismissLoading() {
        LoadingDialog dialog = loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // The field is cleared even when no dialog existed, so a second call does nothing.
        loadingDialog = null;
    }

    /**
     * Request bag tracking status: get token then call bag journey API.
     */
    public final void fetchBagJourney(
            Context context,
            String bridaViaNumber,
            String departureDate,
            String flightIdForCalling,
            boolean showProgress,
            Function1<? super Pair<String, String>, Unit> onSuccess,
            Function1<? super String, Unit> onError
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bridaViaNumber, "bridaViaNumber");
        Intrinsics.checkNotNullParameter(departureDate, "departureDate");
        Intrinsics.checkNotNullParameter(flightIdForCalling, "flightIdForCalling");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onError, "onError");

        // All checks above run before any token request; the flight id is later sent as the
        // flightNumber parameter.
        TokenManager.INSTANCE.fetchBagJourneyToken(new TokenHandler(
                onError, this, context, showProgress, bridaViaNumber, departureDate, flightIdForCalling, onSuccess));
    }

    public final void showLoading(Context context, boolean showProgress) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The dialog is created here even when it will not be shown, and it is reused until
        // dismissLoading clears it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        String loadingMsg = Localization.getString("tx_merciapps_loading");
        // An empty localized string falls back to the literal Loading... text.
        if (loadingMsg.length() == 0) loadingMsg = "Loading...";

        // The dialog is shown only when the flag is false.
        if (!showProgress && loadingDialog != null) {
            loadingDialog.show(loadingMsg);
        }
    }
}
