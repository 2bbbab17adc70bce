/*
 * Helpers for boarding passes. parseBoardingPasses turns a JSON array string into BoardingPassData
 * objects, and for any pass whose timestamp is missing or zero it fills one through
 * setBoardingTimestamp, using the departure date and the first booking's departure time.
 * uppercaseIndexedMap keys upper-cased flight numbers by their list position. loadPassImage puts a
 * carrier image into an ImageView, choosing a bundled drawable or a remote load by the string
 * BackgroundResolver returns. The methods share no state.
 */
package boardingpass;

import app.model.BoardingPassData;
import app.model.BookingInfo;

import app.loyalty3.TimeZoneHelper;
import app.resources.DrawableRes;
import app.util.IntParser;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import app.background.BackgroundResolver;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;

import json.JsonUtils;

import kotlin.jvm.internal.Intrinsics;

public final class BoardingPassUtilsKt {
    /**
     * Keys are positions in the list. A pass with a null flight number gets no entry but still
     * uses up its index, so flight numbers "ab1", null, "cd2" give {0="AB1", 2="CD2"}.
     * Upper-casing uses the default locale.
     */
    public static final HashMap<Integer, String> uppercaseIndexedMap(List<BoardingPassData> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        HashMap<Integer, String> map = new HashMap<>();
        int i = 0;
        for (BoardingPassData boardingPassData : list) {
            String flightNumber = boardingPassData.getFlightNumber();
            if (flightNumber != null) {
                String upperCase = flightNumber.toUpperCase();
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                map.put(i, upperCase);
            }
            i++;
        }
        return map;
    }
    /**
     * Does nothing for an empty booking list; otherwise the first booking's carrier code and the
     * resolver's answer decide the image. An empty or null answer, or "drawableDoesNotExist",
     * leaves the view untouched. "drawableExists" looks up a drawable named by the lower-cased
     * carrier code, and any other answer is passed to Picasso as the image source.
     */
    public static final void loadPassImage(ImageView imageView, ArrayList<BookingInfo> arrayList, Context context) {
        Drawable drawable;
        Intrinsics.checkNotNullParameter(imageView, "bpCard");
        Intrinsics.checkNotNullParameter(arrayList, "current");
        Intrinsics.checkNotNullParameter(context, "context");
        if (!arrayList.isEmpty()) {
            String carrierCode = arrayList.get(0).getCarrierCode();
            String resolve$default = BackgroundResolver.resolve(context, arrayList);
            if (!TextUtils.isEmpty(resolve$default)) {
                if (Intrinsics.areEqual((Object) resolve$default, (Object) "drawableExists")) {
                    // Without a carrier code there is no name to look up, so the view keeps its
                    // current image.
                    if (carrierCode != null) {
                        String lowerCase = carrierCode.toLowerCase();
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                        drawable = IntParser.getDrawableByName(lowerCase, context);
                    } else {
                        drawable = null;
                    }
                    if (drawable != null) {
                        imageView.setImageDrawable(drawable);
                        return;
                    }
                    return;
                } else if (!Intrinsics.areEqual((Object) resolve$default, (Object) "drawableDoesNotExist")) {
                    // The placeholder shows while the image loads and also stands in for a failed
                    // load; fit() scales the image to the view's measured size.
                    Picasso.get().load(resolve$default).placeholder(DrawableRes.ic_place_holder).error(DrawableRes.ic_place_holder).fit().into(imageView);
                    return;
                } else {
                    return;
                }
            } else {
                return;
            }
        }
    }

    /**
     * Runs only when there is at least one booking and the first one has a departure time;
     * otherwise the timestamp stays as it was.
     */
    public static final void setBoardingTimestamp(BoardingPassData boardingPassData) {
        Intrinsics.checkNotNullParameter(boardingPassData, "<this>");
        if (!boardingPassData.getBookings().isEmpty()) {
            String departureTime = ((BookingInfo) boardingPassData.getBookings().get(0)).getDepartureTime();
            if (departureTime != null) {
                // The departure date is joined with the offset obtained from the first booking's
                // departure time, and the joined text is parsed with the pattern ddMMMyyyy HHmmZZ
                // and English month abbreviations.
                String stringBuffer = new StringBuffer().append(boardingPassData.getDepartureDate()).append(TimeZoneHelper.INSTANCE.getOffset(departureTime)).toString();
                Locale locale = Locale.ENGLISH;
                Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
                Date parseDate$default = IntParser.parseDate(stringBuffer, "ddMMMyyyy HHmmZZ", locale);
                // A null parse result sets the timestamp to null rather than keeping the old
                // value; otherwise the timestamp is the date's epoch milliseconds.
                boardingPassData.setTimestamp(parseDate$default != null ? Long.valueOf(parseDate$default.getTime()) : null);
            }
        }
    }

    /**
     * Each array element is serialized again and mapped by Gson, and the array order is kept. Any
     * failure, such as malformed JSON, an element that is not an object or a null argument,
     * propagates out unchecked, so no partial list is returned.
     */
    public static final ArrayList<BoardingPassData> parseBoardingPasses(String str) {
        try {
            Intrinsics.checkNotNullParameter(str, "boardingPassList");
            JSONArray jSONArray = new JSONArray(str);
            ArrayList<BoardingPassData> arrayList = new ArrayList<>();
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                BoardingPassData data = JsonUtils.gson().fromJson(jSONArray.getJSONObject(i).toString(), BoardingPassData.class);
                // A timestamp of null or 0 counts as missing and is rebuilt from the booking data;
                // any other value is kept as delivered.
                if (data.getTimestamp() != null) {
                    Long timestamp = data.getTimestamp();
                    if (timestamp != null && timestamp.longValue() == 0) {
                        Intrinsics.checkNotNull(data);
                        setBoardingTimestamp(data);
                    }
                } else {
                    Intrinsics.checkNotNull(data);
                    setBoardingTimestamp(data);
                }
                arrayList.add(data);
            }
            return arrayList;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
