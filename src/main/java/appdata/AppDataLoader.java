/*
 * Reads a language-specific app data JSON asset, pulls four sub-objects out of it and writes each
 * to the database under its own key. It then records in preferences that the data is present,
 * along with the current version code. Before storing, it builds a resource-version string of the
 * form PARAMETER=n|GLOBAL=n|LABEL=n from a localized setting and passes it to
 * ResourceVersionCallback, which decides from the stored value whether to write it. The callbacks
 * for the four writes all route back to logFailedEntry. parseParameterMap is shared with that
 * callback for reading pipe-separated key=value strings.
 */
package appdata;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import regex.ContextHolder;

import json.JsonUtils;

import database.DatabaseClient;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.Regex;

import localization.Localization;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import preferences.AppPreferences;

import app.util.IntParser;

/**
 * Singleton: the private constructor leaves the static instance as the only object, and the
 * callback classes reach it through that field.
 */
public final class AppDataLoader {
    public static final AppDataLoader instance = new AppDataLoader();

    private AppDataLoader() {
    }

    /**
     * The asset path comes from the language code, so "en" reads www/custom/json/en_appdata.json.
     * The callback gets true whenever the asset text is non-null, even if storeAppData then
     * catches a JSON parse failure. It gets false only when the read returns null.
     */
    public final void loadAppData(Context context, String defaultLangCode, Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(defaultLangCode, "defaultLangCode");
        Intrinsics.checkNotNullParameter(callback, "callback");
        String appdata = JsonUtils.readAsset(context, "www/custom/json/" + defaultLangCode + "_appdata.json");
        if (appdata != null) {
            String resourceVersion = buildResourceVersion();
            DatabaseClient.get("DB_DYNAMIC_RESOURCE_VERSION", new ResourceVersionCallback(resourceVersion));
            storeAppData(appdata);
            callback.invoke(Boolean.TRUE);
            return;
        }
        callback.invoke(Boolean.FALSE);
    }

    /**
     * Static bridge that lets the four write callbacks in this package reach the private logger
     * method.
     */
    public static final void onEntryStored(AppDataLoader loader, Long result) {
        loader.logFailedEntry(result);
    }

    private final void logFailedEntry(Long result) {
        // A null result is ignored; only a result of exactly -1 is logged as a failed write.
        if (result != null && result.longValue() == -1L) {
            Logger.error("Database Entry Failed");
        }
    }

    /**
     * Missing keys and unparsable values become -1. For example, a setting of
     * "PARAMETER=3|LABEL=x" parses to PARAMETER=3 and LABEL=-1, and GLOBAL is absent, so the
     * result is "PARAMETER=3|GLOBAL=-1|LABEL=-1". An empty or unparsable setting gives all three
     * as -1.
     */
    public final String buildResourceVersion() {
        String value = Localization.getString("dynamicResourceType");
        Integer minusOne = -1;
        Map paramsResType = parseParameterMap(value, -1);
        if (paramsResType.isEmpty()) {
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String format = String.format("PARAMETER=%d|GLOBAL=%d|LABEL=%d", Arrays.copyOf(new Object[]{minusOne, minusOne, minusOne}, 3));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            return format;
        }
        // MapsKt.plus returns a new map with the pair added instead of changing the old one, so
        // the result is reassigned. After these three checks, the format call always has a number
        // for each key.
        if (!paramsResType.containsKey("PARAMETER") || paramsResType.get("PARAMETER") == null) {
            paramsResType = MapsKt.plus(paramsResType, new Pair<>("PARAMETER", minusOne));
        }
        if (!paramsResType.containsKey("GLOBAL") || paramsResType.get("GLOBAL") == null) {
            paramsResType = MapsKt.plus(paramsResType, new Pair<>("GLOBAL", minusOne));
        }
        if (!paramsResType.containsKey("LABEL") || paramsResType.get("LABEL") == null) {
            paramsResType = MapsKt.plus(paramsResType, new Pair<>("LABEL", minusOne));
        }
        StringCompanionObject stringCompanionObject2 = StringCompanionObject.INSTANCE;
        String format2 = String.format("PARAMETER=%d|GLOBAL=%d|LABEL=%d", Arrays.copyOf(new Object[]{paramsResType.get("PARAMETER"), paramsResType.get("GLOBAL"), paramsResType.get("LABEL")}, 3));
        Intrinsics.checkNotNullExpressionValue(format2, "format(...)");
        return format2;
    }

    /**
     * Every getJSONObject lookup runs before the first put, so a missing object anywhere on the
     * path throws JSONException and nothing is written. The preference flag is also skipped in
     * that case. The lookup paths are data.booking.mindexa.siteParam, labels and errors, plus
     * data.globalData.global.requestParam.baseParams.
     */
    private final void storeAppData(String appData) {
        if (appData != null) {
            try {
                JSONObject appDataJson = new JSONObject(appData);
                JSONObject dataObj = appDataJson.getJSONObject("data");
                JSONObject mindexaObj = dataObj.getJSONObject("booking").getJSONObject("mindexa");
                JSONObject siteParamObj = mindexaObj.getJSONObject("siteParam");
                JSONObject labelObj = mindexaObj.getJSONObject("labels");
                JSONObject errorListObj = mindexaObj.getJSONObject("errors");
                JSONObject baseParamsObj = dataObj.getJSONObject("globalData").getJSONObject("global").getJSONObject("requestParam").getJSONObject("baseParams");
                String jSONObject = siteParamObj.toString();
                Intrinsics.checkNotNullExpressionValue(jSONObject, "toString(...)");
                DatabaseClient.put("siteParams", jSONObject, SiteParamsCallback.instance);
                String jSONObject2 = labelObj.toString();
                Intrinsics.checkNotNullExpressionValue(jSONObject2, "toString(...)");
                DatabaseClient.put("labels", jSONObject2, LabelsCallback.instance);
                String jSONObject3 = errorListObj.toString();
                Intrinsics.checkNotNullExpressionValue(jSONObject3, "toString(...)");
                DatabaseClient.put("errorList", jSONObject3, ErrorListCallback.instance);
                String jSONObject4 = baseParamsObj.toString();
                Intrinsics.checkNotNullExpressionValue(jSONObject4, "toString(...)");
                DatabaseClient.put("baseParams", jSONObject4, BaseParamsCallback.instance);
                // Preferences are written only after all four puts have been issued. commit writes
                // synchronously rather than in the background.
                SharedPreferences.Editor prefEditor = AppPreferences.getPreferences().edit();
                prefEditor.putBoolean("DB_DATA_IS_PRESENT", true);
                prefEditor.putInt("storedAppVersion", IntParser.getVersionCode(ContextHolder.getContext()));
                prefEditor.commit();
            } catch (JSONException e) {
                Logger.error("JSON parsing exception");
            }
        }
    }

    /**
     * The value is split on "|", and each entry is then split on "=". Only entries with exactly
     * two tokens are kept, and a value that fails Integer.parseInt is stored as defaultValue. For
     * example, "A=1|B=x|C|D=2=3" with default -1 gives A=1 and B=-1, while C and D are skipped. An
     * empty input returns an empty map, and a repeated key keeps its last value.
     */
    public final Map<String, Integer> parseParameterMap(String parameterVal, int defaultValue) {
        Intrinsics.checkNotNullParameter(parameterVal, "parameterVal");
        Map<String, Integer> versionMap = new HashMap<>();
        if (!TextUtils.isEmpty(parameterVal)) {
            List<String> parts = new Regex("\\|").split(parameterVal, 0);
            List<String> entries;
            // drop trailing empty entries
            trimEntries:
            {
                if (!parts.isEmpty()) {
                    ListIterator<String> iterator = parts.listIterator(parts.size());
                    while (iterator.hasPrevious()) {
                        if (iterator.previous().length() != 0) {
                            // After previous() returns the element at index k, nextIndex() equals
                            // k, so k+1 elements are kept. For example, "A=1||" splits to
                            // ["A=1","",""], the last non-empty element is at 0, and one entry
                            // remains.
                            entries = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                            break trimEntries;
                        }
                    }
                }
                // Reached when every part is empty, as with "||", so no entries are processed.
                entries = CollectionsKt.emptyList();
            }
            String[] strArr = entries.toArray(new String[0]);
            int length = strArr.length;
            int i = 0;
            while (i < length) {
                String pair = strArr[i];
                List<String> pairParts = new Regex("=").split(pair, 0);
                List<String> tokenList;
                // drop trailing empty tokens
                trimTokens:
                {
                    if (!pairParts.isEmpty()) {
                        ListIterator<String> iterator = pairParts.listIterator(pairParts.size());
                        while (iterator.hasPrevious()) {
                            if (iterator.previous().length() != 0) {
                                tokenList = CollectionsKt.take(pairParts, iterator.nextIndex() + 1);
                                break trimTokens;
                            }
                        }
                    }
                    tokenList = CollectionsKt.emptyList();
                }
                String[] tokens = tokenList.toArray(new String[0]);
                // "A=" splits to ["A",""] and is trimmed to ["A"], so an entry with an empty value
                // is dropped rather than given the default.
                if (tokens.length == 2) {
                    String key = tokens[0];
                    Integer versionValue;
                    try {
                        versionValue = Integer.parseInt(tokens[1]);
                    } catch (Exception e) {
                        Logger.error(e.toString());
                        versionValue = null;
                    }
                    versionMap.put(key, versionValue != null ? versionValue.intValue() : defaultValue);
                }
                i++;
            }
        }
        return versionMap;
    }
}
