/*
 * Stateless helpers for parsing and formatting strings. parseParameterMap turns "KEY=int|KEY=int"
 * text into a map of names to integers, and the version-checking code uses it for stored and
 * launch versions alike. toAirportJson reshapes a JSON object of objects into
 * {"array":[{"name","code"},...]}, and two static helpers write messages or failed inserts to
 * Logger.
 */
package app.mimelia;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import logging.Logger;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RouteParser {
    public static final RouteParser INSTANCE = new RouteParser();

    private RouteParser() {
    }

    /**
     * Logs the parse error and returns -1, so an unparseable value and a literal "-1" give the
     * same result.
     */
    private final int parseIntOrDefault(String value) {
        Integer valueOf;
        try {
            valueOf = Integer.valueOf(Integer.parseInt(value));
        } catch (Exception e) {
            Logger.log(e.toString());
            valueOf = null;
        }
        if (valueOf != null) {
            return valueOf.intValue();
        }
        return -1;
    }

    /**
     * Each value under the top-level keys must be an object with "name" and "code" strings. Any
     * JSONException skips the put of "array", so malformed input returns "{}" rather than a
     * partial list.
     */
    public static String toAirportJson(String airportRoutesMap) {
        Intrinsics.checkNotNullParameter(airportRoutesMap, "airportRoutesMap");
        JSONObject json = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            JSONObject input = new JSONObject(airportRoutesMap);
            Iterator<String> it = input.keys();
            while (it.hasNext()) {
                JSONObject valueObj = input.getJSONObject(it.next());
                String name = valueObj.getString("name");
                String code = valueObj.getString("code");
                JSONObject obj = new JSONObject();
                obj.put("name", name);
                obj.put("code", code);
                array.put(obj);
            }
            json.put("array", array);
        } catch (JSONException e) {
            Logger.logException(e);
        }
        String json2 = json.toString();
        Intrinsics.checkNotNullExpressionValue(json2, "toString(...)");
        return json2;
    }

    /**
     * Values that are not integers become -1, and pieces without exactly one key and one value are
     * skipped. For example "PARAMETER=3|GLOBAL=x|LABEL" gives {PARAMETER=3, GLOBAL=-1}, and an
     * empty string gives an empty map.
     */
    public final Map<String, Integer> parseParameterMap(String parameterVal) {
        Intrinsics.checkNotNullParameter(parameterVal, "parameterVal");
        Map<String, Integer> keyIntMap = new HashMap<>();
        if (parameterVal.length() > 0) {
            // Regex.split with limit 0 keeps every piece, including trailing empties, so the block
            // below drops those to match Java's String.split.
            List strings = new Regex("\\|").split(parameterVal, 0);
            // drop trailing empty entries
            trimmed:
            {
                if (!strings.isEmpty()) {
                    ListIterator listIterator = strings.listIterator(strings.size());
                    while (listIterator.hasPrevious()) {
                        if (((String) listIterator.previous()).length() != 0) {
                            // After previous() has returned the last non-empty element,
                            // nextIndex()+1 is the count of elements up to and including it.
                            strings = CollectionsKt.take(strings, listIterator.nextIndex() + 1);
                            break trimmed;
                        }
                    }
                }
                // Reached only when every piece is empty, such as for input "||".
                strings = CollectionsKt.emptyList();
            }
            Collection valsCollection = strings;
            String[] vals = (String[]) valsCollection.toArray(new String[0]);
            for (String val : vals) {
                List key = new Regex("=").split(val, 0);
                // drop trailing empty entries
                trimmedPair:
                {
                    if (!key.isEmpty()) {
                        ListIterator listIterator2 = key.listIterator(key.size());
                        while (listIterator2.hasPrevious()) {
                            if (((String) listIterator2.previous()).length() != 0) {
                                key = CollectionsKt.take(key, listIterator2.nextIndex() + 1);
                                break trimmedPair;
                            }
                        }
                    }
                    key = CollectionsKt.emptyList();
                }
                Collection keyValCollection = key;
                String[] keyVal = (String[]) keyValCollection.toArray(new String[0]);
                // "A=1=2" has three parts and is dropped, "A=" trims down to one part and is
                // dropped, and "=5" keeps an empty key.
                if (keyVal.length == 2) {
                    // A repeated key keeps the value of its last occurrence.
                    keyIntMap.put(keyVal[0], Integer.valueOf(parseIntOrDefault(keyVal[1])));
                }
            }
        }
        return keyIntMap;
    }

    public static void logInsertResult(Long result) {
        // SQLite insert calls return -1 on failure, and a null result is ignored.
        if (result != null && result.longValue() == -1) {
            Logger.log("Database Entry Failed");
        }
    }

    public static void logError(String error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Logger.log(error);
    }
}
