package app.loyalty3;

import logging.Logger;
import app.nearby.NearbyPartner;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
Reads the nearby partner cities from the "data" array of a JSON response
*/
public final class NearbyPartnerParser {
    public static final NearbyPartnerParser INSTANCE = new NearbyPartnerParser();

    private NearbyPartnerParser() {}

    // The flag is true when city name, city code and Android URL are all non-blank
    private final Pair<Boolean, NearbyPartner> parsePartner(JSONObject partnerJson) throws JSONException {
        // A missing key reads as an empty string, so that entry alone is judged by the flag.
        String name = partnerJson.optString("cityName", "");
        if (name == null) {
            name = "";
        } else {
            Intrinsics.checkNotNull(name);
        }

        String cityCode = partnerJson.optString("cityCode", "");
        if (cityCode == null) {
            cityCode = "";
        } else {
            Intrinsics.checkNotNull(cityCode);
        }

        String androidFilers = partnerJson.optString("androidPartnerCollectionUrl", "");
        if (androidFilers == null) {
            androidFilers = "";
        } else {
            Intrinsics.checkNotNull(androidFilers);
        }

        String iOSFilters = partnerJson.optString("iOSPartnerCollectionUrl", "");
        if (iOSFilters == null) {
            iOSFilters = "";
        } else {
            Intrinsics.checkNotNull(iOSFilters);
        }

        boolean isValid = StringsKt.isBlank(name) ^ true && !StringsKt.isBlank(cityCode)
                && !StringsKt.isBlank(androidFilers);

        return new Pair<Boolean, NearbyPartner>(isValid, new NearbyPartner(name, cityCode, androidFilers, iOSFilters));
    }

    /*
    Converts json in data into a List of <code>NearbyPartner</code> objects
    @param data JSON string containing data of all NearbyPartners

    @return List of NearbyPartners
    */
    @NotNull
    public final List<NearbyPartner> parsePartners(@NotNull String data) {
        Intrinsics.checkNotNullParameter(data, "data");
        ArrayList partners = new ArrayList();

        try {
            JSONObject obj = new JSONObject(data);
            // Re-parsing the text of "data" accepts either a JSON array or a string that holds
            // array text.
            JSONArray arr = new JSONArray(obj.get("data").toString());
            int index = 0;
            int length = arr.length();

            while (index < length) {
                JSONObject partnerObj = arr.getJSONObject(index);
                Intrinsics.checkNotNull(partnerObj);
                Pair pair = parsePartner(partnerObj);
                if (((Boolean) pair.getFirst()).booleanValue()) {
                    partners.add(pair.getSecond());
                }

                ++index;
            }
        } catch (JSONException e) {
            Logger.log("Parsing nearby partner json failed");
        }

        return partners;
    }
}
