/*
 * Fetches a member's voucher list and reports either the raw JSON reply or a failure through a
 * two-argument callback. confirm stores the callback, builds the URL and the id/pin parameters,
 * and hands a VoucherDispatch to AuthManager.checkAuth, which leads to the request being sent with
 * this object as listener. onResponse and onError match the voucher tag; success passes true with
 * the body, and each failure passes false with an empty string, most of them after showing a
 * message bar.
 */
package app.loyalty2;

import network.AppConfig;
import network.RequestListener;

import localization.Localization;

import kotlin.text.StringsKt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;

import kotlin.Unit;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

import app.ui.binding.DialogConfirmationListener;

import app.mirivex.ConfigProvider;
import app.mirivex.DxEndpoints;

import regex.ContextHolder;

import kotlin.jvm.functions.Function2;

import json.JsonUtils;

import kotlin.jvm.internal.Intrinsics;

import widget.MessageBar;
import logging.Logger;
import auth.AuthManager;

public final class VoucherService implements RequestListener, DialogConfirmationListener {


    /**
     * Set by confirm and read by both listener methods, so confirm must run before any reply
     * arrives; a later confirm replaces it.
     */
    private Function2<? super Boolean, ? super String, Unit> callback;
    private final String serviceTag;
    private final String okStatus;
    private final String nokStatus;
    private final Context context;

    public VoucherService(Context context) {
        this.serviceTag = "VOUCHERS_SERVICE_TAG";
        this.okStatus = "OK";
        this.nokStatus = "NOK";
        this.context = context;
    }

    // Accessors used by the dispatch callback
    public static final Context getContext(VoucherService service) {
        return service.context;
    }

    public static final String getServiceTag(VoucherService service) {
        return service.serviceTag;
    }


    @SuppressLint("CheckResult")
    @Override
    public void onResponse(String reqTag, String responseData, Map<AppConfig.RequestKey, ?> originalRequest) {

        // An empty body reports false with no message, and this happens before the tag is
        // compared, so it applies to a reply with any tag.
        if (responseData.length() > 0) {
            // A non-empty reply with another tag is ignored without calling the callback.
            if (Intrinsics.areEqual(reqTag, serviceTag)) {
                try {

                    JSONObject jsonObject = JsonUtils.toJsonObject(responseData);
                    // "OK" passes the raw body on, and "NOK" shows processMessage and reports
                    // failure, as does a missing status or any other value.
                    if (jsonObject.has("status") && Intrinsics.areEqual(jsonObject.getString("status"), okStatus)) {
                        callback.invoke(Boolean.TRUE, responseData);
                    } else if (jsonObject.has("status") && Intrinsics.areEqual(jsonObject.getString("status"), nokStatus)) {
                        String processMessage = jsonObject.optString("processMessage");
                        MessageBar.make(context, processMessage == null ? "" : processMessage).show();
                        callback.invoke(Boolean.FALSE, "");
                    } else {
                        MessageBar.make(context, "Oops! Something went wrong. Please try again in sometime").show();
                        callback.invoke(Boolean.FALSE, "");
                    }

                } catch (Exception ex) {
                    // A body that is not JSON, or a status that cannot be read, is logged here
                    // before the generic message and false.
                    Logger.error((Throwable) ex);
                    MessageBar.make(context, "Oops! Something went wrong. Please try again in sometime").show();
                    callback.invoke(Boolean.FALSE, "");

                }

            }
        } else {
            callback.invoke(Boolean.FALSE, "");
        }

    }

    @Override
    public void onError(String reqTag, String errorResponse, Map<AppConfig.RequestKey, ?> originalRequest) {

        if (Intrinsics.areEqual(reqTag, serviceTag)) {
            // The log line joins tag and body as, for example, VOUCHERS_SERVICE_TAG - followed by
            // the error response.
            Logger.warning("%s%s", reqTag + " - ", errorResponse);
            MessageBar.make(context, "Oops! Something went wrong. Please try again in sometime").show();
            callback.invoke(Boolean.FALSE, "");

        }

    }

    private String buildVoucherUrl() {
        String host = Localization.getConfig("host");
        String protocol = DxEndpoints.scheme();
        ConfigProvider instance = ConfigProvider.INSTANCE;
        String env = instance.getValue(context, "ENV").toUpperCase();
        // Here an empty ENV also maps to UAT and only PROD omits the parameter; for example ENV
        // blank gives ENV=UAT, while prod is uppercased to PROD and adds nothing.
        String environment = Intrinsics.areEqual(env, "PROD") ? "" : "UAT";
        String siteCode = instance.getValue(context, "SITE_CODE").toUpperCase();
        String accountMovementURL = Localization.getString("almsRequestPath");
        // The path joins the scheme, configured host, the almsRequestPath string and the
        // voucherListByMember operation, before SITE and LANGUAGE are added as encoded query
        // parameters.
        String almsURL = protocol + "://" + host + "/merciClientWS/" + accountMovementURL + "voucherListByMember";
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

    private String buildOauthVoucherUrl()   {
        String env = Localization.getString("loyaltyOauth2Voucher");
        // LANGUAGE=<code> is concatenated straight onto the configured string, so the configured
        // value must already end with the ? or & that precedes it.
        String environment = env + "LANGUAGE=" + ContextHolder.getLanguage();
        return environment;
    }


    @Override
    public void confirm(String userName, String password, Function2<? super Boolean, ? super String, Unit> callBack) {

        // The same callback is stored for the listener methods and given to the dispatch, which
        // calls it itself only when there is no connection.
        callback = callBack;
        Pair<String, Map<String, String>> request = buildRequest(userName,password);

        String url  = request.component1();
        Map<String, String> params = request.component2();

        AuthManager.checkAuth(context, new VoucherDispatch(url, params, this, callBack));
    }

    private Pair<String, Map<String, String >> buildRequest(String userName, String password) {
        String url = buildVoucherUrl();
        // The OAuth URL replaces the default one, which has already been built either way.
        if (AuthManager.isOauth2())
             url = buildOauthVoucherUrl();

        Map<String, String > params = new LinkedHashMap<>();
        // Credentials are added only when both are non-empty and the profile is not OAUTH2; for
        // example user a with an empty password yields an empty parameter map.
        if (userName.length() > 0 && password.length() > 0) {
            if (!StringsKt.equals(Localization.getString("profileType"),"OAUTH2",true)) {
                params.put("id", userName);
                params.put("pin", password);
            }
        }
        return new Pair<>(url, params);
    }
}
