/*
 * Assembles each booking request as a Pair of a target URL and a string parameter map, which the
 * caller sends on. The single instance keeps no state; every call reads configuration,
 * preferences, ContextHolder or Localization afresh. The modify and retrieve builders start from
 * the configured base URI, let an optional JSON object replace the URL and site, and then merge
 * named parameter groups from it. Retrieve switches to a shorter endpoint-based parameter set when
 * the running package matches ContextHolder's package name. Both wrap their bodies so any
 * throwable leaves unchanged through sneakyThrow.
 */
package app.retrieve;

import kotlin.text.StringsKt;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import kotlin.collections.CollectionsKt;

import regex.ContextHolder;

import java.util.HashMap;
import java.util.Locale;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

import app.mirivex.ConfigProvider;
import app.mirivex.DeviceDescription;
import app.mirivex.EndpointProvider;

import kotlin.jvm.internal.Intrinsics;

import localization.Localization;

import logging.Logger;

import preferences.AppPreferences;

import app.site.SiteCodes;

import app.request.RequestKeys;

/**
 * Retrieve / modify booking request builder.
 * Creates the URL and the HashMap of command parameters for the retrieve, modify (onHold/payOnHold)
 * and trip lookup flows.
 */
public final class RetrieveRequests {

    /**
     * The private constructor below makes this the only instance.
     */
    public static final RetrieveRequests instance = new RetrieveRequests();

    private RetrieveRequests() {}

    /**
     * Used only by buildRetrieveRequest for the matching package. The URL comes from the RETRIEVE
     * endpoint rather than the base URI, and no common or default parameters or JSON overrides are
     * added. recLoc arrives upper-cased, while lastName arrives exactly as the caller passed it.
     */
    private Pair<String,HashMap<String,String>> buildRetrieveParams(String lastName, String recLoc, Context context){
        HashMap<String, String> retrieveParams = new HashMap<>();
        Uri mUri = EndpointProvider.instance.getEndpointUri(context,"RETRIEVE");
        String mSiteCode  = SiteCodes.getCountrySite( ContextHolder.getCountryCode());
        String mSite = ConfigProvider.getValue(context,"DDS_SITE_CODE");
        String mLanguage= ContextHolder.getLanguage();
        String mDevice = "MOBILE";
        retrieveParams.put("COUNTRY_SITE",mSiteCode);
        retrieveParams.put("SITE",mSite);
        retrieveParams.put("LANGUAGE",mLanguage);
        retrieveParams.put("DEVICE_TYPE",mDevice);
        retrieveParams.put("LASTNAME",lastName);
        retrieveParams.put("REC_LOC", recLoc);
        // The encryption pair is added only when the config value equals "2"; areEqual also
        // accepts a null config value.
        if(Intrinsics.areEqual(ConfigProvider.getValue(context,"MC_DDS_ENC_TYPE"),"2")){
            // Defaulting to "" means a missing preference yields an empty ENC value rather than
            // null.
            String value = AppPreferences.getPreferences().getString("ENCRYPTION","");
            Intrinsics.checkNotNull(value);
            retrieveParams.put("ENC", value);
            retrieveParams.put("ENCT","2");
        }
        String mUrl = mUri.toString();
        return new Pair<>(mUrl, retrieveParams);
    }

    /**
     * recLoc is upper-cased, and lastName has each apostrophe replaced by a space before
     * upper-casing, so "o'neil" becomes "O NEIL".
     */
    public Pair<String, HashMap<String, String>> buildModifyRequest(String recLoc, String lastName, Context context, JSONObject jsonObject) {
        try {
            Intrinsics.checkNotNullParameter(recLoc, "recLoc");
            Intrinsics.checkNotNullParameter(lastName, "lastName");
            Intrinsics.checkNotNullParameter(context, "context");
            // The base URI is kept unless the JSON has a non-empty "url". A missing key makes
            // getString throw JSONException, which is logged and leaves the base URI in place.
            Uri mUri = ConfigProvider.getBaseUri(context);
            if (jsonObject != null) {
                try {
                    if (!TextUtils.isEmpty(jsonObject.getString("url"))) {
                        mUri = Uri.parse(jsonObject.getString("url"));
                    }
                } catch (JSONException e) {
                    Logger.debug(e);
                }
            }
            HashMap<String, String> modifyParams = new HashMap<>();
            // HashMap puts replace earlier values under the same key. The fixed values below
            // therefore win over anything these two helpers put under those names, and the site
            // and JSON groups added afterwards can replace them in turn.
            ConfigProvider.addCommonParameters(context, modifyParams);
            ConfigProvider.addDefaultParameters(modifyParams);
            modifyParams.put("UI_EMBEDDED_TRANSACTION", "OnHoldModifyDispatcher");
            // Locale.ROOT keeps case mapping independent of the device locale, for example for the
            // Turkish dotless i.
            String capsRecLoc = recLoc.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(capsRecLoc, "toUpperCase(...)");
            modifyParams.put("REC_LOC", capsRecLoc);
            String cleaned = StringsKt.replace(lastName, "'", " ", false);
            String capsLastName = cleaned.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(capsLastName, "toUpperCase(...)");
            modifyParams.put("DIRECT_RETRIEVE_LASTNAME", capsLastName);
            modifyParams.put("ACTION", "MODIFY");
            modifyParams.put("REGISTER_START_OVER", "false");
            modifyParams.put("IS_PAY_ON_HOLD", "IS_PAY_ON_HOLD");
            modifyParams.put("IS_DOB_MANDATORY", "false");
            modifyParams.put("SO_SITE_RTRV_BEFORE_MODIF", "TRUE");
            modifyParams.put("DIRECT_RETRIEVE", "TRUE");
            // has() guards the lookup, and this getString sits outside the inner try, so a
            // JSONException here reaches the outer catch and is rethrown.
            if (jsonObject != null && jsonObject.has("site") && !TextUtils.isEmpty(jsonObject.getString("site"))) {
                modifyParams.put("SITE", jsonObject.getString("site"));
            }
            ConfigProvider.addJsonParameters(modifyParams, jsonObject, "siteParameters");
            ConfigProvider.addJsonParameters(modifyParams, jsonObject, "backendParameters");
            String pathUrl = mUri.toString();
            Intrinsics.checkNotNullExpressionValue(pathUrl, "toString(...)");
            return new Pair<>(pathUrl, modifyParams);
        } catch (Throwable thrown) {
            // Every throwable is rethrown as it is, so callers see the original exception type,
            // including a failed parameter check.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * bookingRef is upper-cased and stored under E_TICKET_NUMBER when key equals the e-ticket key,
     * and under REC_LOC otherwise.
     */
    public Pair<String, HashMap<String, String>> buildRetrieveRequest(String bookingRef, String lName
            , String key, Context context, JSONObject jsonObject) {
        try {
            Intrinsics.checkNotNullParameter(bookingRef, "bookingRef");
            Intrinsics.checkNotNullParameter(lName, "lName");
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(context, "context");
            String capsBooking = bookingRef.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(capsBooking, "toUpperCase(...)");
            String cleaned = StringsKt.replace(lName, "'", " ", false);
            String capsLastName = cleaned.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(capsLastName, "toUpperCase(...)");
            Uri mUri = ConfigProvider.getBaseUri(context);
            // This check runs before the JSON is read, so in that package jsonObject is ignored
            // entirely.
            if (Intrinsics.areEqual(context.getPackageName(), ContextHolder.getDdsPackageName())) {
                return buildRetrieveParams(lName, capsBooking, context);
            }
            try {
                if (jsonObject != null && !TextUtils.isEmpty(jsonObject.getString("url"))) {
                    mUri = Uri.parse(jsonObject.getString("url"));
                }
            } catch (JSONException e) {
                Logger.debug(e);
            }
            HashMap<String, String> retrieveParams = new HashMap<>();
            ConfigProvider.addCommonParameters(context, retrieveParams);
            ConfigProvider.addDefaultParameters(retrieveParams);
            retrieveParams.put("EMBEDDED_TRANSACTION", "RetrievePNR");
            // Example: with the e-ticket key, "abc123" goes out as E_TICKET_NUMBER=ABC123; with
            // any other key it goes out as REC_LOC=ABC123.
            if (Intrinsics.areEqual(key, RequestKeys.getETicketKey())) {
                retrieveParams.put("E_TICKET_NUMBER", capsBooking);
            } else {
                retrieveParams.put("REC_LOC", capsBooking);
            }
            retrieveParams.put("DIRECT_RETRIEVE_LASTNAME", capsLastName);
            retrieveParams.put("DIRECT_RETRIEVE", "TRUE");
            retrieveParams.put("ACTION", "MODIFY");
            if (jsonObject != null && jsonObject.has("site") && !TextUtils.isEmpty(jsonObject.getString("site"))) {
                retrieveParams.put("SITE", jsonObject.getString("site"));
            }
            ConfigProvider.addJsonParameters(retrieveParams, jsonObject, "siteParameters");
            ConfigProvider.addJsonParameters(retrieveParams, jsonObject, "backendParameters");
            // Unlike modify, retrieve also merges a "requestParameters" group.
            ConfigProvider.addJsonParameters(retrieveParams, jsonObject, "requestParameters");
            String pathUrl2 = mUri.toString();
            Intrinsics.checkNotNullExpressionValue(pathUrl2, "toString(...)");
            return new Pair<>(pathUrl2, retrieveParams);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Values are sent without upper-casing, and no Context or JSON is involved; the URL comes from
     * the localized "langRefxGetTripUrl" string.
     */
    public Pair<String, HashMap<String, String>> buildLoginRequest(String bookingRef, String lName) {
        Intrinsics.checkNotNullParameter(bookingRef, "bookingRef");
        Intrinsics.checkNotNullParameter(lName, "lName");
        Localization lookup = Localization.INSTANCE;
        String loginUrl = lookup.getString("langRefxGetTripUrl");
        HashMap<String, String> loginParams = new HashMap<>();
        String mRefxValue = String.valueOf(AppPreferences.getPreferences().getString("REFX_LOGIN_DATA", ""));
        loginParams.put("recLoc", bookingRef);
        loginParams.put("lastName", lName);
        loginParams.put("embedded", "true");
        loginParams.put(RequestKeys.getClientKey(), RequestKeys.getClientValue());
        loginParams.put("deviceAppInfo", DeviceDescription.getDeviceAppInfo());
        // Boolean.parseBoolean is true only for "true", ignoring case. lightLogin is therefore
        // sent only when that flag is on and a stored login value exists.
        if (Boolean.parseBoolean(lookup.getString("enableLoginRefxResponse")) && mRefxValue.length() != 0) {
            loginParams.put("lightLogin", mRefxValue);
        }
        // Entries returned for the URL are added last and replace any same-named key set above.
        // The split then keeps the text before the first "?", so "path?a=1" is sent as "path", and
        // a URL with no "?" is kept whole.
        loginParams.putAll(DeviceDescription.getQueryParameters(loginUrl));
        // The request URL is the configured URL without its query part
        return new Pair<>(CollectionsKt.first(StringsKt.split(loginUrl, new String[]{"?"}, false, 0)), loginParams);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the throwable is thrown unchanged.
        // The RuntimeException return type lets callers write "throw sneakyThrow(...)" so the
        // compiler treats that path as ending.
        throw (T) thrown;
    }
}
