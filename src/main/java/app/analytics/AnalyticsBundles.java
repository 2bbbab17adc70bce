package app.analytics;

import kotlin.text.StringsKt;

import search.FlightSearch;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import app.callbacks.ProfileData;
import app.features.FeatureFlags;
import app.util.AnalyticsConstants;
import app.util.DateUtils;

import app.analytics.AnalyticsData;

import localization.Localization;

import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;

import regex.ContextHolder;

import app.analytics.AnalyticsKey;
import app.pages.PageName;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds Bundle objects for analytics events.
 
 * Each public method constructs a specific event's worth of parameters
 * and returns them as a {@link Bundle}.
 */
public final class AnalyticsBundles {

    /**
     * Singleton instance.
     */
    public static final AnalyticsBundles instance = new AnalyticsBundles();

    /**
     * Private constructor to prevent external instantiation.
     * Use {@link #instance} to access the singleton.
     */
    private AnalyticsBundles() { }

    /**
     * Parses a JSONArray into an ArrayList of Bundle objects.
     * Each JSONObject in array is converted to one Bundle.

     * @param out  the ArrayList to append converted Bundles to
     * @param arr  source JSONArray of objects
     * @throws JSONException if any element is not a valid JSONObject
     */
    private void jsonArrayToBundles(ArrayList<Bundle> out, JSONArray arr) throws JSONException {
        int count = arr.length();
        for (int i = 0; i < count; i++) {
            // Only one level is converted to Bundles. An array or object nested inside an element
            // is stored through putTypedValue as its string form.
            Bundle nestedBundle = new Bundle();
            JSONObject obj = arr.getJSONObject(i);
            JSONArray keys = obj.names();
            int kcount = keys == null ? 0 : keys.length();
            for (int k = 0; k < kcount; k++) {
                String key = keys.getString(k);
                Object value = obj.get(key);
                putTypedValue(nestedBundle, key, value);
            }
            out.add(nestedBundle);
        }
    }

    /**
     * Adds user-related fields to the provided Bundle.
     * Fields added: app language, user id, logged user.

     * @param bundle target Bundle for analytics data
     * @param data data source for user information
     */
    private void addUserInfo(Bundle bundle, AnalyticsData data) {
        // putString accepts null, so missing user values are stored as null entries instead of
        // being left out.
        bundle.putString(AnalyticsKey.APPLANGUAGE.getKey(), data.getAppLanguage());
        bundle.putString(AnalyticsKey.USERID.getKey(), data.getUserId());
        bundle.putString(AnalyticsKey.LOGGED_USER.getKey(), data.getLoggedUser());
    }

    /**
     * Adds content-related fields to the provided Bundle.
     * Fields added: content group, flow content group, market language, page structure,
     * and the platform when the "4Z" feature is enabled.

     * @param bundle target Bundle for analytics data
     * @param data analytics data source
     */
    private void addContentInfo(Bundle bundle, AnalyticsData data) {
        bundle.putString(AnalyticsKey.CONTENT_GROUP.getKey(), data.getContentGroup());
        bundle.putString(AnalyticsKey.FLOW_CONTENT_GROUP.getKey(), data.getFlowContentGroup());
        bundle.putString(AnalyticsKey.MARKET_LANGUAGE.getKey(), data.getMarketLanguage());
        bundle.putString(AnalyticsKey.PAGE_STRUCTURE.getKey(), data.getPageStructure());

        // PLATFORM is added only while this feature flag is on. Otherwise the key is absent, not
        // empty.
        if(FeatureFlags.INSTANCE.isEnabled("4Z")) {
            bundle.putString(AnalyticsKey.PLATFORM.getKey(), "APP");
        }
    }

    /**
     * Adds profile-related fields (date of birth, mile balance, tier status) to the provided Bundle.
     * Only runs when {@link ContextHolder#isLoggedIn()} holds and a profile is present.
     *
     */
    private void addProfileInfo(Bundle bundle, AnalyticsData data) {
        try {
            // When the user is not logged in, this method adds nothing.
            if (ContextHolder.isLoggedIn()) {
                // Only the first profile is read. A logged-in user with no profiles adds no
                // profile fields.
                if (data.getProfiles() == null || data.getProfiles().isEmpty()) return;

                ProfileData p = data.getProfiles().get(0);
                // A value of "-" counts as no date of birth, just like null or empty.
                if (p.getDateOfBirth() != null && !p.getDateOfBirth().isEmpty() && !p.getDateOfBirth().equals("-")) {
                    String dob = p.getDateOfBirth();
                    if(StringsKt.endsWith(dob, "0000", false)) {
                        // Removes the last four characters, so 198503070000 becomes 19850307, the
                        // eight-digit form the yyyyMMdd parse below expects.
                        dob = dob.substring(0, dob.length() -4);
                    }
                    // A fixed English locale keeps the parse independent of the device locale. A
                    // new formatter is created on each call because SimpleDateFormat instances are
                    // not thread-safe.
                    Date newDate = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).parse(dob);
                    // The date is repacked as ddMMyy and read as a number, so the day's leading
                    // zero is lost. For example, 7 March 1985 formats as "070385" and is stored as
                    // 70385. A five-digit value therefore means a day below 10.
                    long userDob = Long.parseLong(DateUtils.formatDateSimple$default(newDate, "ddMMyy", null, 2, null));
                    bundle.putLong(AnalyticsKey.USERDOB.getKey(), userDob);
                }
                if (p.getMiles() != null && !p.getMiles().isEmpty()) {
                    bundle.putString(AnalyticsKey.MILEBALANCE.getKey(), p.getMiles());
                }
                if (p.getFrequentFlyerLevel() != null && !p.getFrequentFlyerLevel().isEmpty()) {
                    bundle.putString(AnalyticsKey.FFTIER_STATUS.getKey(), p.getFrequentFlyerLevelName());
                }
            }
        } catch (Throwable thrown) {
            // A ParseException from the date-of-birth parse escapes here undeclared, so one
            // malformed date fails the whole submit, purchase or search bundle.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Puts a value into the Bundle using the correct typed put based on Java type.
     * Supports Integer, Long, Double, and defaults to value.toString() for others.

     * @param bundle target Bundle
     * @param key    Bundle key
     * @param value  value to insert
     */
    private void putTypedValue(Bundle bundle, String key, Object value) {
        // Integer, Long and Double keep their numeric type. Everything else is stored by its
        // toString, including Boolean, nested objects, and JSON null as the text "null".
        if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else  {
            bundle.putString(key, value.toString());
        }
    }

    /**
     * Constructs a route code string from a {@link FlightSearch} object.
     
     * Example: {@code SHJ_DXB-OW}
     *
     * @param search FlightSearch model
     * @return route string
     */
    private String buildRouteCode(FlightSearch search) {
        StringBuilder sb = new StringBuilder();
        sb.append(search.getRoute().getOrigin());
        sb.append("_");
        sb.append(search.getRoute().getDestination());
        sb.append("-");
        // The trip-type branches here must stay the same as in buildFlightSearchParam so both
        // fields agree. Anything that is not O or R is reported as CP. For example, SHJ_DXB-OW.
        if (StringsKt.equals(search.getTripInfo().getTripType(), "O", true)) {
            sb.append("OW");
        } else if (StringsKt.equals(search.getTripInfo().getTripType(), "R", true)) {
            sb.append("RT");
        } else {
            sb.append("CP");
        }
        return sb.toString();
    }

    /**
     * Builds a flight search parameter string for analytics.
     *
     * Example format:
     * {@code flight|no|0|OW|SHJ-DXB|20250420-0}
     *
     *
     * @param search FlightSearch instance with user-selected fields
     * @return formatted flight search query string
     */
    private String buildFlightSearchParam(FlightSearch search) {
        StringBuilder sb = new StringBuilder();
        sb.append("flight");
        sb.append("|");
        
        // A flexible search writes "yes" and the localized range value. Otherwise it writes
        // "no|0", keeping the field count fixed.
        if (search.getDateRange().isFlexible()) {
            sb.append("yes");
            sb.append("|");
            sb.append(Localization.getString("dateRangeChkboxValue"));
            sb.append("|");
        } else {
            sb.append("no");
            sb.append("|");
            sb.append("0");
            sb.append("|");
        }
        
        if (StringsKt.equals(search.getTripInfo().getTripType(), "O", true)) {
            sb.append("OW");
        } else if (StringsKt.equals(search.getTripInfo().getTripType(), "R", true)) {
            sb.append("RT");
        } else {
            sb.append("CP"); 
        }
        
        sb.append("|");
        sb.append(search.getRoute().getOrigin());
        sb.append("-");
        sb.append(search.getRoute().getDestination());
        sb.append("|");
        
        // The departure date is followed by "-" and then either the return date or "0" for a
        // one-way trip.
        sb.append(formatDate(search.getTripInfo().getDepartureDate())); 
        sb.append("-");
        
        // Every trip type except one-way, including CP, reads the return date.
        if (!StringsKt.equals(search.getTripInfo().getTripType(), "O", true)) { 
            sb.append(formatDate(search.getTripInfo().getReturnDate())); 
            sb.append("");
        } else {
            sb.append("0");
        }
        
        return sb.toString();
    }

    private String getCardItem(Map<String, String> data) {
        String itemName = data.get(AnalyticsKey.CARD_DATA.getKey());
        String positionStr = data.get(AnalyticsKey.CARD_POSITION.getKey());

        // The position is 1-based. It falls back to 1 when the position is missing or the check
        // below fails.
        int position;
        if (positionStr != null && StringsKt.toIntOrNull(positionStr) != null) {
            position = StringsKt.toIntOrNull(positionStr);
        } else {
            position = 1;
        }

        if (itemName != null) {
            List<String> parts = StringsKt.split(itemName, new String[]{","}, false, 0);

            // The 1-based position becomes a zero-based index. For example, "A,B,C" at position 2
            // selects index 1.
            return CollectionsKt.getOrNull(parts,  position -1);
        }
        // With no card data the result is null, which buildCardDisplayEvent stores as the event
        // label.
        return null;
    }

    /**
     * Formats a timestamp to yyyyMMdd format.
     
     * @param timestamp epoch millis
     * @return formatted date
     */
    private String formatDate(long timestamp) {
        return DateUtils.formatDateSimple$default(new Date(timestamp), "yyyyMMdd", null, 2, null);
    }

    /**
     * Converts epoch millis to ddMMyy long format, used in some analytics events.
     *
     * @param timestampMillis epoch millis
     * @return long in ddMMyy format
     */
    private long toDdMmYyLong(long timestampMillis) {
        return Long.parseLong(DateUtils.formatDateSimple$default(new Date(timestampMillis), "ddMMyy", null, 2, null));
    }


    /**
     * Maps flow keys (like HOME, CHECKIN) to canonical page names.
     *
     * @param flow flow identifier, compared ignoring case
     * @return canonical page name, or an empty string
     */
    private String mapFlowToPage(String flow) {
        // Checks run in order and the first match wins. This mapping returns page names, and it
        // should stay in step with mapFlowPage, which maps the same flow names to AnalyticsKey
        // labels.
        if (StringsKt.startsWith(flow, "HOME", true)) return PageName.HOME_PAGE.getValue();
        if (StringsKt.startsWith(flow, "BOOKFLIGHT", true) || StringsKt.startsWith(flow, "SEARCH", true)) return PageName.SEARCH_PAGE.getValue();
        if (StringsKt.startsWith(flow, "RETRIEVE", true) || StringsKt.startsWith(flow, "TRIP", true)) return PageName.TRIP_PAGE.getValue();
        if (StringsKt.startsWith(flow, "CHECKIN_HOME", true) || StringsKt.startsWith(flow, "CHECKIN", true)) return PageName.CHECKIN_PAGE.getValue();
        if (StringsKt.startsWith(flow, "FLIFO", true) || StringsKt.startsWith(flow, "FLIGHTSTATUS", true)) return "FLIGHTSTATUS";
        if (StringsKt.startsWith(flow, "TIMETABLE", true)) return "TIMETABLE";
        if (StringsKt.startsWith(flow, "SETTING", true)) return PageName.SETTINGS_PAGE.getValue();
        if (StringsKt.startsWith(flow, "CUSTOM", true) || StringsKt.startsWith(flow, "WEBVIEW", true)) return PageName.WEBVIEW_PAGE.getValue();
        if (StringsKt.startsWith(flow, "MORE", true)) return "MORE";
        if (StringsKt.startsWith(flow, "CUSTOM", true)) return PageName.CUSTOM_LINK_PAGE.getValue();
        if (StringsKt.startsWith(flow, "BOARDINGPASS", false)) return "BOARDINGPASS";
        if (StringsKt.startsWith(flow, "LOGIN", false)) return PageName.LOGIN_PAGE.getValue();
        return ""; // fallback
    }

    /**
     * Maps canonical PageName to AnalyticsKey labels used in analytical bundles.
     
     * @param page PageName string
     * @return analytics key string
     */
    private String mapPageName(String page) {
        // The page must not be null. buildScreenView ensures this with String.valueOf. An unknown
        // page gives "".
        if (page.equals(PageName.LOGIN_PAGE.getValue())) return AnalyticsKey.LOGIN.getKey();
        if (page.equals(PageName.HOME_PAGE.getValue())) return AnalyticsKey.HOME_PAGE.getKey();
        if (page.equals(PageName.BOOK_FLIGHT_PAGE.getValue())) return AnalyticsKey.SEARCH_PAGE.getKey();
        if (page.equals(PageName.MY_TRIP_PAGE.getValue())) return AnalyticsKey.TRIP_PAGE.getKey();
        if (page.equals(PageName.CHECKIN_PAGE.getValue())) return AnalyticsKey.CHECK_IN.getKey();
        if (page.equals(PageName.MORE_PAGE.getValue())) return AnalyticsKey.MORE.getKey();
        if (page.equals(PageName.WEBVIEW_PAGE.getValue())) return AnalyticsKey.WEBVIEW_PAGE.getKey();
        if (page.equals(PageName.FLIGHT_STATUS_PAGE.getValue())) return AnalyticsKey.FLIGHT_STATUS.getKey();
        if (page.equals(PageName.BOARDING_PASS_PAGE.getValue())) return AnalyticsKey.BOARDING_PASS.getKey();
        if (page.equals(PageName.BOARDING_PASS_DETAIL_PAGE.getValue())) return AnalyticsKey.BOARDING_PASS_DETAIL.getKey();
        if (page.equals(PageName.CUSTOM_LINK_PAGE.getValue())) return AnalyticsKey.CUSTOM_LINK.getKey();
        if (page.equals(PageName.SETTINGS_PAGE.getValue())) return AnalyticsKey.SETTINGS.getKey();
        if (page.equals(PageName.TIMETABLE_PAGE.getValue())) return AnalyticsKey.TIME_TABLE.getKey();
        if (page.equals(PageName.MILES_STATEMENT_PAGE.getValue())) return AnalyticsKey.MILE_STATEMENT.getKey();
        if (page.equals(PageName.PERSONAL_INFO_PAGE.getValue())) return AnalyticsKey.PERSONAL_INFORMATION.getKey();
        if (page.equals(PageName.PREFERENCE_PAGE.getValue())) return AnalyticsKey.PREFERENCES.getKey();
        if (page.equals(PageName.RETRO_CLAIM_PAGE.getValue())) return AnalyticsKey.RETRO_CLAIM.getKey();
        if (page.equals(PageName.PROFILE_PAGE.getValue())) return AnalyticsKey.PROFILE_PAGE.getKey();
        if (page.equals(PageName.VOUCHER_PAGE.getValue())) return AnalyticsKey.VOUCHER.getKey();
        if (page.equals(PageName.SECURE_ACCESS_PAGE.getValue())) return AnalyticsKey.SECURE_ACCESS.getKey();
        if (page.equals(PageName.CONFIRM_PWD_PAGE.getValue())) return AnalyticsKey.CONFIRM_PWD.getKey();
        if (page.equals(PageName.ENROLL_PAGE.getValue())) return AnalyticsKey.ENROLL.getKey();
        if (page.equals(PageName.FORGOT_PWD_PAGE.getValue())) return AnalyticsKey.FORGOT_PWD.getKey();
        return "";
    }

    /**
     * Counts the flight legs of a segment list: each segment's stops plus one.
     
     * @param segments JSONArray of flight segments
     * @return total number of legs
     * @throws JSONException on malformed input
     */
    private long countStops(JSONArray segments) throws JSONException {
        long total = 0;
        for (int i = 0; i < segments.length(); i++) {
            JSONObject segment = segments.getJSONObject(i);
            // optLong yields 0 when numberOfStops is missing, so every segment counts as at least
            // one leg. For example, segments with 0 and 1 stops give 1 + 2 = 3.
            total += segment.optLong("numberOfStops") + 1;
        }
        return total;
    }

    /**
     * Converts trip type character to full string representation.
     * e.g., "R" -> "TRIP_TYPE_ROUND"; anything other than "R" or "O" is multi-city.
    
     */
    private String tripTypeName(String tripType) {
        // The match is exact, so lowercase codes and null are reported as multi-city.
        if (Objects.equals(tripType, "R")) return "TRIP_TYPE_ROUND";
        if (Objects.equals(tripType, "O")) return "TRIP_TYPE_ONE_WAY";
        return "TRIP_TYPE_MULTI_CITY";
    }

    /**
     * Puts entry fields in json object to bundle
     * @param jsonObject json object to be read
     * @param fieldNames field name to be read from json object
     * @param bundle target bundle
     * @throws JSONException
     */
    private void putJsonFields(JSONObject jsonObject, JSONArray fieldNames, Bundle bundle) throws JSONException {
        // Every name must exist in jsonObject, or get throws JSONException. An array value becomes
        // a ParcelableArrayList with one Bundle per element, and each element must be an object.
        for (int j = 0; j < fieldNames.length(); j++) {
            String fieldName = fieldNames.getString(j);
            Object value = jsonObject.get(fieldName);
            if (value instanceof JSONArray) {
                ArrayList<Bundle> array = new ArrayList<>();
                JSONArray psArray = jsonObject.getJSONArray(fieldName);
                jsonArrayToBundles(array, psArray);
                bundle.putParcelableArrayList(fieldName, array);
            } else {
                putTypedValue(bundle, fieldName, value);
            }
        }
    }

    /**
     * Builds a screen view event bundle from the screen class and name.
     *
     * @param screenViewBundle bundle holding "screenClass" and "screenName"
     */
    public Bundle buildScreenView(Bundle screenViewBundle) {
        return BundleKt.bundleOf(
                TuplesKt.to("screen_class", screenViewBundle.getString("screenClass")),
                TuplesKt.to("screen_name", screenViewBundle.getString("screenName")),
                TuplesKt.to(AnalyticsKey.CONTENT_GROUP.getKey(), AnalyticsKey.NATIVE.getKey()),
                TuplesKt.to(AnalyticsKey.MARKET_LANGUAGE.getKey(), AnalyticsConstants.getMarketLanguage()),
                TuplesKt.to(AnalyticsKey.FLOW_CONTENT_GROUP.getKey(), AnalyticsKey.NATIVE.getKey()),
                TuplesKt.to(AnalyticsKey.PAGE_STRUCTURE.getKey(), AnalyticsConstants.getPageStructure(mapPageName(String.valueOf(screenViewBundle.getString("screenName")))))
        );
    }

    /**
     * Parses data entry from {@code dataJson} at index {@code index} and builds a {@code Bundle} from it.
     *
     * @param dataJson source JSON containing data entries
     * @param dataNameArray array of names identifying each entry
     * @param index position of desired entry in dataNameArray
     * @return Pair containing name and generated Bundle
     * @throws JSONException if parsing fails
     */
    public Pair<String, Bundle> parseDataEntry(JSONObject dataJson, JSONArray dataNameArray, int index) throws JSONException {
        Bundle bundle = new Bundle();
        String name = dataNameArray.getString(index);
        // The name at index must map to a JSON object, or getJSONObject throws.
        JSONObject data = dataJson.getJSONObject(name);
        JSONArray fieldNames = data.names() != null ? data.names() : new JSONArray();

        putJsonFields(data, fieldNames, bundle);
        return new Pair<>(name, bundle);
    }

    /**
     * Builds a {@code navigation} event bundle with optional custom fields from {@link AnalyticsData}.
     
     * @param category event category as string
     * @param data analytics data container
     * @return ready-to-log Bundle
     */
    public Bundle buildNavigationEvent(String category, AnalyticsData data) {
        Bundle bundle = new Bundle();
        // String.valueOf turns a missing flow_destination into the text "null", so mapFlowToPage
        // never receives null. That text then falls through to the empty fallback unless a check
        // matches it.
        String destination = mapFlowToPage( String.valueOf(data.getParams().get("flow_destination")));

        bundle.putString(AnalyticsKey.EVENT_CATEGORY.getKey(), category);
        // Locale.ROOT keeps the lowercasing the same on every device locale. For example, a
        // Turkish locale would otherwise change how "I" is lowercased.
        bundle.putString(AnalyticsKey.EVENT_LABEL.getKey(), StringsKt.replace(destination.toLowerCase(Locale.ROOT), " ", "", false) + AnalyticsKey.EVENT_LABEL_NAVIGATION.getKey());

        // Params are copied after the category and label, so a param using either key replaces
        // them. User and content info then replace any param with their keys.
        if (!data.getParams().isEmpty()) {
            for (String k : data.getParams().keySet()) {
                bundle.putString(k, data.getParams().get(k));
            }
        }
        addUserInfo(bundle, data);
        addContentInfo(bundle, data);
        return bundle;
    }

    /**
     * Builds a standard analytics event bundle.
     
     * @param category event category
     * @param label event label
     * @param data analytics data
     * @return ready-to-log Bundle
     */
    public Bundle buildEventBundle(String category, String label, AnalyticsData data) {
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsKey.EVENT_CATEGORY.getKey(), category);
        bundle.putString(AnalyticsKey.EVENT_LABEL.getKey(), label);

        // User and content info are added after the params, so they replace any param that uses
        // the same key.
        if(!data.getParams().isEmpty()) {
            for (String k : data.getParams().keySet()) {
                bundle.putString(k, data.getParams().get(k));
            }
        }
        addUserInfo(bundle, data);
        addContentInfo(bundle, data);

        return bundle;
    }

    /**
     * Constructs a Bundle for card_clicks analytics event.
     
     * @param data JSONObject holding click event fields
     * @return Bundle or null if CARD_ID is missing
     */
    public Bundle buildCardClickEvent(JSONObject data) {
        // optString returns "" for a missing key, so a missing or empty CARD_ID returns null, and
        // callers must expect no bundle.
        if (data.optString("CARD_ID").isEmpty()) return null;

        return BundleKt.bundleOf(
                TuplesKt.to("item_id", data.optString("CARD_ID")),
                TuplesKt.to("content_type", data.optString("CARD_CONTENT_TYPE")),
                TuplesKt.to("item_name", data.optString("CARD_TITLE")),
                TuplesKt.to("item_category", data.optString("CARD_CATEGORY")),
                TuplesKt.to("item_location_id", data.optString("CARD_LOCATION_ID")),
                TuplesKt.to(AnalyticsKey.USERID.getKey(), data.optString("userID")),
                TuplesKt.to(AnalyticsKey.PAGE_STRUCTURE.getKey(), AnalyticsConstants.getPageStructure(mapFlowPage("HOME"))),
                TuplesKt.to(AnalyticsKey.CONTENT_GROUP.getKey(), data.optString("contentGroup")),
                TuplesKt.to(AnalyticsKey.FLOW_CONTENT_GROUP.getKey(), data.optString("flowContentGroup")),
                TuplesKt.to(AnalyticsKey.MARKET_LANGUAGE.getKey(), data.optString("marketLanguage")),
                TuplesKt.to(AnalyticsKey.EVENT_CATEGORY.getKey(),"card_clicks")
        );
    }

    /**
     * Constructs a "submit" event bundle.

     * @param category event category
     * @param label event label
     * @param data analytics data
     * @return Bundle with submit-specific fields
     */
    public Bundle buildSubmitEvent(String category, String label, AnalyticsData data) {
        Bundle bundle = BundleKt.bundleOf(
                TuplesKt.to(AnalyticsKey.INPUTMODE.getKey(), getInputModeLabel(data.getInputMode())),
                TuplesKt.to(AnalyticsKey.FLOW_SOURCE.getKey(), data.getFlowSource()),
                TuplesKt.to(AnalyticsKey.STATUS.getKey(), data.getStatus()),
                TuplesKt.to(AnalyticsKey.SELF_REACCOMODATION.getKey(), data.getSelfReaccommodation()),
                TuplesKt.to(AnalyticsKey.EVENT_CATEGORY.getKey(), category),
                TuplesKt.to(AnalyticsKey.EVENT_LABEL.getKey(), label)
        );
        addUserInfo(bundle, data);
        addProfileInfo(bundle, data);
        addContentInfo(bundle, data);
        return bundle;
    }

    /**
     * Constructs a Bundle for the "card_display" analytics event using predefined keys.
     * Fields include user, content, and card data info.

     * @param data AnalyticsData containing relevant metadata
     * @return Bundle containing mapped values for "card_display" event
     */
    public Bundle buildCardDisplayEvent(AnalyticsData data) {
        Bundle bundle = new Bundle();

        // Common metadata
        addUserInfo(bundle, data);
        addContentInfo(bundle, data);

        // Event-specific
        bundle.putString(AnalyticsKey.EVENT_CATEGORY.getKey(), "card_display");
        // The label comes from the card data and position params, and is null when the card data
        // is absent.
        bundle.putString(AnalyticsKey.EVENT_LABEL.getKey(), getCardItem(data.getParams()));

        return bundle;
    }

    /**
     * Maps input mode codes to human-readable input mode labels.
     *
     * @param inputMode raw input mode (e.g., "TICKET", "FF")
     * @return human-readable label
     */
    public String getInputModeLabel(String inputMode) {
        if (inputMode == null) return "";

        // String switch cases match exactly and are case-sensitive. Null and unknown modes give
        // "".
        switch (inputMode) {
            case "BOOKINGREF":
                return "Booking Reference";

            case "FF":
                return "Frequent Flyer";

            case "TICKET":
                return "E ticket number";

            case "self reaccomodation":
                return "self reaccomodation";

            default:
                return "";
        }
    }

    /**
     * Builds a generic event bundle with provided metadata and data fields.
     * Includes user and content metadata from {@code AnalyticsData}.

     * @param category the event category label
     * @param label    the specific event label
     * @param data     source of analytics metadata and custom fields
     * @return Bundle containing event, user, and content attributes
     */
    public Bundle buildGenericEvent(String category, String label, AnalyticsData data) {
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsKey.EVENT_CATEGORY.getKey(), category);
        bundle.putString(AnalyticsKey.EVENT_LABEL.getKey(), label);

        if(!data.getParams().isEmpty()) {
            for (String k : data.getParams().keySet()) {
                bundle.putString(k, data.getParams().get(k));
            }
        }
        addUserInfo(bundle, data);
        addContentInfo(bundle, data);
        return bundle;
    }

    /**
     * Constructs a {@link Bundle} representing a purchase event based on the given {@link AnalyticsData}.
     *
     * @param data {@link AnalyticsData} object containing the booking details and user/content metadata.
     * @return a {@link Bundle} populated with booking information and user/content attributes.
     * @throws JSONException if the underlying booking object is malformed.
     */
    public Bundle buildPurchaseEvent(AnalyticsData data) {
        try {
            Bundle bundle = new Bundle();

            // Parse booking object
            JSONArray bookingPt0 = data.getBookings().getJSONArray(0);
            // Bookings must hold an array at index 0 whose first object is the outbound leg. Any
            // other shape throws JSONException.
            JSONObject booking = bookingPt0.getJSONObject(0);

            // optString returns "" for missing keys, so the length checks below leave out
            // incomplete route parts instead of writing partial codes.
            String bloc = booking.optString("blocCityCode");
            String blocCode = booking.optString("blocCode");
            String eloc = booking.optString("elocCityCode");
            String elocCode = booking.optString("elocCode");
            // optLong returns 0 for missing keys. A zero timestamp is treated as absent, so no
            // start or end date is written for it.
            long begin = booking.optLong("beginDateTimeGMT");
            long end = booking.optLong("endDateTimeGMT");
            String currency = booking.optString("currencyCodeOrSymbol");
            // optDouble returns NaN for a missing or non-numeric total, and the value field is
            // then left out.
            double total = booking.optDouble("totalAmount");
            long travellers = booking.optLong("numberOfTravellers");

            // Route
            if (bloc.length() > 0 && blocCode.length() > 0) {
                bundle.putString("origin", bloc + "." + blocCode);
            }
            if (eloc.length() > 0 && elocCode.length() > 0) {
                bundle.putString("destination", eloc + "." + elocCode);
            }

            Long endDate = null;
            if (begin != 0) {
                bundle.putLong("start_date", toDdMmYyLong(begin));
            }

            if (Objects.equals(booking.optString("tripType"), "R")) {
                // Round trip: use return leg's end date
                JSONObject returnBooking = bookingPt0.getJSONObject(1);
                endDate = toDdMmYyLong(returnBooking.getLong("endDateTimeGMT"));
            } else if (end != 0) {
                endDate = toDdMmYyLong(end);
            }

            if(endDate!= null) { bundle.putLong("end_date", endDate);}

            if (currency.length() > 0) bundle.putString("currency", currency);
            if (!Double.isNaN(total)) bundle.putDouble("value", total);

            // With zero or missing travellers, both the passenger count and the quantity are left
            // out.
            if (travellers != 0) {
                bundle.putLong("number_of_passengers", travellers);
                // Quantity is legs times travellers, sent as a string, while number_of_passengers
                // stays a long. For example, 3 legs and 2 travellers give "6".
                bundle.putString("quantity", String.valueOf(countStops(bookingPt0) * travellers));
            }

            // These run after the booking fields, so a key they share with the booking fields ends
            // up holding their value. The same order applies in every builder.
            addUserInfo(bundle, data);
            addProfileInfo(bundle, data);
            addContentInfo(bundle, data);

            return bundle;
        } catch (Throwable thrown) {
            // JSONException from the required lookups in the try block leaves here undeclared. So
            // does anything thrown by addProfileInfo, such as a ParseException for a bad date of
            // birth. Callers get no compile-time warning, and one bad field fails the whole
            // purchase event.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Maps internal flow type strings to corresponding analytics constants.

     * @param flowType the flow type string, such as "HOME", "CHECKIN", "BOOKFLIGHT", etc.
     * @return the mapped analytics key
     */
    public String mapFlowPage(String flowType) {
        // Checks run in order and the first match wins. An unmatched flow gives "", which is then
        // passed on to getPageStructure.
        if (StringsKt.startsWith(flowType, "HOME", true)) return AnalyticsKey.HOME_PAGE.getKey();
        if (StringsKt.startsWith(flowType, "BOOKFLIGHT", true) || StringsKt.startsWith(flowType, "SEARCH", true)) return AnalyticsKey.SEARCH_PAGE.getKey();
        if (StringsKt.startsWith(flowType, "RETRIEVE", true) || StringsKt.startsWith(flowType, "TRIP", true)) return AnalyticsKey.TRIP_PAGE.getKey();

        if (StringsKt.startsWith(flowType, "CHECKIN_HOME", true) || StringsKt.startsWith(flowType, "CHECKIN", true)) return AnalyticsKey.CHECK_IN.getKey();
        if (StringsKt.startsWith(flowType, "FLIFO", true) || StringsKt.startsWith(flowType, "FLIGHTSTATUS", true)) return AnalyticsKey.FLIGHT_STATUS.getKey();
        if (StringsKt.startsWith(flowType, "TIMETABLE", true)) return AnalyticsKey.TIME_TABLE.getKey();

        if (StringsKt.startsWith(flowType, "SETTING", true)) return AnalyticsKey.SETTINGS.getKey();
        if (StringsKt.startsWith(flowType, "CUSTOM", true) || StringsKt.startsWith(flowType, "WEBVIEW", true)) return AnalyticsKey.WEBVIEW_PAGE.getKey();
        if (StringsKt.startsWith(flowType, "MORE", true)) return AnalyticsKey.MORE.getKey();
        if (StringsKt.startsWith(flowType, "CUSTOM", true)) return AnalyticsKey.CUSTOM_LINK.getKey();

        if (StringsKt.startsWith(flowType, "BOARDINGPASS", false)) return AnalyticsKey.BOARDING_PASS.getKey();
        if (StringsKt.startsWith(flowType, "LOGIN", false)) return AnalyticsKey.LOGIN.getKey();

        return "";
    }

    /**
     * Builds a "search" analytics event bundle.
     * Includes parameters like origin, destination, dates, and user profile.
     *
     * @param data input analytics data source
     * @return Bundle with all fields for search event
     */
    public Bundle buildSearchEvent(AnalyticsData data) {
        Bundle bundle = BundleKt.bundleOf(
                TuplesKt.to("search", buildFlightSearchParam(data.getFlightSearch())),
                TuplesKt.to(AnalyticsKey.SEARCH_OND.getKey(), buildRouteCode(data.getFlightSearch())),
                TuplesKt.to(AnalyticsKey.INPUTMODE.getKey(), data.getInputMode()),
                TuplesKt.to(AnalyticsKey.TRIPTYPE.getKey(), tripTypeName(data.getFlightSearch().getTripInfo().getTripType())),
                TuplesKt.to(AnalyticsKey.EVENT_CATEGORY.getKey(), AnalyticsKey.EVENT_CATEGORY_SEARCH.getKey()),
                TuplesKt.to(AnalyticsKey.EVENT_LABEL.getKey(), AnalyticsKey.EVENT_LABEL_SEARCH.getKey()
                        )
        );

        // Only a round trip carries an end date.
        if (StringsKt.equals(data.getFlightSearch().getTripInfo().getTripType(), "R", true)) {
            bundle.putLong("end_date", toDdMmYyLong(data.getFlightSearch().getTripInfo().getReturnDate()));
        }

        // Only the exact code "M" skips the single-route fields. A null trip type still adds them.
        if (!Objects.equals(data.getFlightSearch().getTripInfo().getTripType(), "M")) {
            bundle.putString("origin", data.getFlightSearch().getRoute().getOrigin());
            bundle.putString("destination", data.getFlightSearch().getRoute().getDestination());
            bundle.putLong("start_date", toDdMmYyLong(data.getFlightSearch().getTripInfo().getDepartureDate()));
            bundle.putLong("number_of_passengers", data.getFlightSearch().getPassengers().getTotal());
            bundle.putString("travel_class", data.getFlightSearch().getCabin().getTravelClass().getName());
        }

        addUserInfo(bundle, data);
        addProfileInfo(bundle, data);
        addContentInfo(bundle, data);
        return bundle;
    }

    /**
     * Rethrows any throwable, checked or not, without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable leaves unchanged, even a checked
        // one. The RuntimeException return type lets callers write "throw sneakyThrow(...)" so the
        // compiler treats the call as ending the method. It never returns normally.
        throw (T) thrown;
    }
}
