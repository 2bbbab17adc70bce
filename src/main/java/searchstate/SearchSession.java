package searchstate;

import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import localization.Localization;
import models.CabinOption;
import models.RouteRestriction;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The search page's session: the market's search settings read from the configuration (route-sale
 * rules, banner routes, passenger-type route rules, cabins, payment cards) and what the page has
 * shown or picked in this session (the route banners, paying with miles).
 */
public final class SearchSession {
    private static boolean bannerShown;
    private static boolean multiCityBannerShown;
    private static boolean payWithMiles;
    private static boolean payWithMilesAndCash;

    private SearchSession() {
    }

    private static JSONObject json(String key) {
        String value = Localization.getConfig(key);
        try {
            return value.startsWith("{") ? new JSONObject(value) : null;
        } catch (JSONException e) {
            return null;
        }
    }

    private static JSONArray array(String key) {
        String value = Localization.getConfig(key);
        try {
            return value.startsWith("[") ? new JSONArray(value) : new JSONArray();
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    /** The route-sale rules ({"calendarOffset", "routes", "cabin"}); null when the market has none. */
    public static JSONObject getRouteSaleConfig() {
        return json("routeSaleConfig");
    }

    /** The airports whose routes carry the search disclaimer. */
    public static JSONArray getBannerRoutes() {
        return array("searchBannerRoutes");
    }

    public static boolean isBannerShown() {
        return bannerShown;
    }

    public static void setBannerShown(boolean shown) {
        bannerShown = shown;
    }

    public static boolean isMultiCityBannerShown() {
        return multiCityBannerShown;
    }

    public static void setMultiCityBannerShown(boolean shown) {
        multiCityBannerShown = shown;
    }

    /** The passenger-type route rules: [{"action", "routes": [[dep, arr]], "paxTypes", "reductions"}]. */
    public static ArrayList<Object> getPaxRouteRestrictions() {
        JSONArray rules = array("paxRouteRestrictions");
        ArrayList<Object> list = new ArrayList<>();
        for (int i = 0; i < rules.length(); i++) {
            JSONObject rule = rules.optJSONObject(i);
            if (rule == null) continue;
            JSONArray routes = rule.optJSONArray("routes");
            List<Pair<String, String>> pairs = new ArrayList<>();
            for (int r = 0; routes != null && r < routes.length(); r++) {
                JSONArray pair = routes.optJSONArray(r);
                if (pair != null) pairs.add(new Pair<>(pair.optString(0), pair.optString(1)));
            }
            list.add(new RouteRestriction(rule.optString("action"), pairs, strings(rule.optJSONArray("paxTypes")),
                strings(rule.optJSONArray("reductions"))));
        }
        return list;
    }

    private static List<String> strings(JSONArray array) {
        List<String> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) list.add(array.optString(i));
        return list;
    }

    private static ArrayList<CabinOption> cabins(String key) {
        JSONArray list = array(key);
        ArrayList<CabinOption> cabins = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            JSONObject cabin = list.optJSONObject(i);
            if (cabin != null) cabins.add(new CabinOption(cabin.optString("code"), Localization.getString(cabin.optString("label"))));
        }
        return cabins;
    }

    /** The cabins a search may ask for: [{"code", "label"}]. */
    public static ArrayList<CabinOption> getPrimaryCabins() {
        return cabins("searchCabins");
    }

    /** The cabins of a multi-city search, when the market lists its own. */
    public static ArrayList<CabinOption> getSecondaryCabins() {
        return cabins("multiCityCabins");
    }

    public static boolean isPayWithMiles() {
        return payWithMiles;
    }

    public static void setPayWithMiles(boolean value) {
        payWithMiles = value;
    }

    public static boolean isPayWithMilesAndCash() {
        return payWithMilesAndCash;
    }

    public static void setPayWithMilesAndCash(boolean value) {
        payWithMilesAndCash = value;
    }

    /** The payment cards by market: {"GB": [{"staticString", "requestKey"}]}; null when none. */
    public static JSONObject getPaymentCardsConfig() {
        return json("paymentCards");
    }
}
