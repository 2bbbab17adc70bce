/*
 * Submits a retroactive miles claim and turns the server's JSON reply into a boolean result and a
 * message bar. claimMiles stores the caller's callback, picks the claim URL, serialises the claim
 * data into the request body and hands a ClaimMilesDispatch to AuthManager.checkAuth, and the
 * dispatch sends the request with this object as listener. Replies are matched on the claim tag,
 * so onResponse and onError ignore other requests. Both report through the callback stored by the
 * most recent claimMiles call, which therefore has to run before any reply arrives.
 */
package app.loyalty2;

import network.AppConfig;
import network.RequestListener;

import localization.Localization;

import kotlin.text.StringsKt;

import android.content.Context;
import android.net.Uri;

import kotlin.Unit;

import java.util.Map;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

import json.JsonUtils;

import app.mirivex.ConfigProvider;
import app.mirivex.DxEndpoints;

import app.callbacks.RetroClaimData;

import regex.ContextHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import widget.MessageBar;
import logging.Logger;
import auth.AuthManager;

public final class ClaimMilesService implements RequestListener {


    /**
     * Set by claimMiles and read by onResponse and onError; a later claim replaces it, so a reply
     * goes to whichever caller claimed last.
     */
    private Function1<? super Boolean, Unit> claimCallback;
    /**
     * Sent as the request tag by the dispatch and compared against reqTag in both listener
     * methods.
     */
    private final String claimTag;
    private Context context;
    private final String okStatus;
    private final String nokStatus;




    public ClaimMilesService(Context context) {
        this.claimTag = "CLAIM_MILES_TAG";
        this.context = context;
        this.okStatus = "OK";
        this.nokStatus = "NOK";
    }

    // Accessors used by the dispatch callback
    public static final String getClaimTag(ClaimMilesService service) {
        return service.claimTag;
    }

    public static final Context getContext(ClaimMilesService service) {
        return service.context;
    }

    @Override
    public void onResponse(String reqTag, String responseData, Map<AppConfig.RequestKey, ?> originalRequest) {

        // Replies carrying another tag are ignored without calling the callback or showing a
        // message.
        if (Intrinsics.areEqual(reqTag, claimTag)) {
            try {
                JSONObject jsonObject = JsonUtils.toJsonObject(responseData);
                if (jsonObject.has("status") && Intrinsics.areEqual(jsonObject.getString("status"), okStatus)) {
                    claimCallback.invoke(Boolean.TRUE);
                    Logger.debug("Request for claim retro miles successful");
                    MessageBar.make(context, Localization.getString("tx_merciapps_loyalty_claim_miles_success")).show();

                } else if (jsonObject.has("status") && Intrinsics.areEqual(jsonObject.getString("status"), nokStatus)) {

                    claimCallback.invoke(Boolean.FALSE);
                    Logger.debug("Request for claim retro miles failed");
                    // On NOK the server's processMessage is shown when the reply has one,
                    // otherwise the localized failure text.
                    MessageBar.make(context, jsonObject.optString("processMessage", Localization.getString("tx_merciapps_loyalty_claim_miles_failed"))).show();

                } else {
                    claimCallback.invoke(Boolean.FALSE);
                    Logger.debug("Request for claim retro miles failed");
                    MessageBar.makeError(context, Localization.getString("tx_merciapps_loyalty_claim_miles_failed")).show();

                }

            } catch (Exception ex) {

                // Any failure while parsing or reading the reply, including a body that is not
                // JSON, reports false with the localized failure text.
                claimCallback.invoke(Boolean.FALSE);
                Logger.debug("Request for claim retro miles failed");
                MessageBar.make(context, Localization.getString("tx_merciapps_loyalty_claim_miles_failed")).show();


            }
        }
    }

    @Override
    public void onError(String reqTag, String errorResponse, Map<AppConfig.RequestKey, ?> originalRequest) {


        if (Intrinsics.areEqual(reqTag, claimTag)) {
            // Transport errors show a fixed English message rather than localized text, then
            // report false.
            MessageBar.make(context, "Oops! Something went wrong. Please try again in sometime").show();
            claimCallback.invoke(Boolean.FALSE);
            Logger.debug("Request for claim retro miles failed");


        }
    }

    /**
     * LANGUAGE=<code> is concatenated straight onto the configured string with no separator, so
     * the configured value must already supply the ? or & in front of it.
     */
    private String buildOauthClaimUrl()   {
        String env = Localization.getString("loyaltyOauth2RetroClaim");
        env = env + "LANGUAGE=" + ContextHolder.getLanguage();
        return env;
    }

    private String buildClaimUrl() {
        String host = Localization.getConfig("host");
        String protocol = DxEndpoints.scheme();
        ConfigProvider instance = ConfigProvider.INSTANCE;
        String env = instance.getValue(context, "ENV").toUpperCase();
        String environment = "";
        // An empty ENV adds no ENV parameter, PROD adds none, and any other value maps to UAT; for
        // example ENV qa is uppercased to QA and the URL ends with ENV=UAT.
        if (env.length() > 0) {
            if (!Intrinsics.areEqual(env, "PROD")) {
                environment = "UAT";
            }
        }
       // The path joins the scheme, configured host, the almsRequestPath string and the
       // claimRetroActivity operation; SITE and LANGUAGE are then added through Uri.Builder, which
       // encodes their values.
       String  almsURL = protocol + "://" + host + "/merciClientWS/" + Localization.getString("almsRequestPath") + "claimRetroActivity";
        String siteCode = instance.getValue(context, "SITE_CODE").toUpperCase();
        Uri.Builder builder = Uri.parse(almsURL)
                .buildUpon()
                .appendQueryParameter("SITE", siteCode)
                .appendQueryParameter("LANGUAGE", ContextHolder.getLanguage());
        if (environment.length() > 0) {
            almsURL = builder.appendQueryParameter("ENV", environment).build().toString();
        } else {
            almsURL = builder.build().toString();
        }

        return almsURL;

    }

    public void claimMiles(String userName, String password, RetroClaimData retroClaimMilesObject, Function1<? super Boolean, Unit> callBack) {
        // Every throwable, including the null-parameter checks, leaves through sneakyThrow
        // unchanged.
        try {
            Intrinsics.checkNotNullParameter(userName, "userName");
            Intrinsics.checkNotNullParameter(password, "password");
            Intrinsics.checkNotNullParameter(retroClaimMilesObject, "retroClaimMilesObject");
            Intrinsics.checkNotNullParameter(callBack, "callBack");

            claimCallback = callBack;
            // The URL is held in a mutable reference that the dispatch reads when it sends, after
            // the choice below has been stored.
            Ref.ObjectRef<String> url = new Ref.ObjectRef<>();
            url.element = this.buildClaimUrl();
            AuthManager authManager = AuthManager.INSTANCE;
            // The URL choice follows AuthManager.isOauth2, while the body and headers follow the
            // localized profileType, so the two are decided by separate checks.
            if (authManager.isOauth2())
                url.element = this.buildOauthClaimUrl();
            JSONObject params = JsonUtils.toJsonObject(retroClaimMilesObject);

            // flyerId from the serialised claim data is never sent.
            params.remove("flyerId");
            // Outside OAUTH2 profiles the user name and password travel in the body as id and pin;
            // in OAUTH2 mode the dispatch sends the headers it is given instead.
            if (!StringsKt.equals(Localization.getString("profileType"),"OAUTH2",true)) {
                params.put("id", userName);
                params.put("pin", password);
            }
            // The request goes out only when checkAuth invokes the dispatch; claimMiles itself
            // returns without waiting for any reply.
            authManager.checkAuth(this.context, new ClaimMilesDispatch(url, params, this, callBack));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


}
