/*
 * Reads how many points will expire and when, from a JSON response with an "OK" status. The expiry
 * string's first eight characters are parsed as yyyyMMdd with the shared static English formats.
 * The parsed date is then split into day, short month name from toShortMonth, and year for a
 * DayMonthYear. Any other status returns an empty points string with a default DayMonthYear.
 */
package app.loyalty3;

import app.callbacks.DayMonthYear;
import json.JsonUtils;
import app.util.IntParser;
import kotlin.jvm.internal.Intrinsics;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class ExpiryDateParser {
    public static final ExpiryDateParser INSTANCE = new ExpiryDateParser();

    @NotNull
    private static final SimpleDateFormat fullDateFormat;
    @NotNull
    private static final SimpleDateFormat dayFormat;
    @NotNull
    private static final SimpleDateFormat monthFormat;
    @NotNull
    private static final SimpleDateFormat yearFormat;


    static {
        Locale locale = Locale.ENGLISH;
        fullDateFormat = new SimpleDateFormat("yyyyMMdd", locale);
        dayFormat = new SimpleDateFormat("dd", locale);
        monthFormat = new SimpleDateFormat("MM", locale);
        yearFormat = new SimpleDateFormat("yyyy", locale);
    }

    private ExpiryDateParser() {}


    /*
     * Converts eg  "01" to "Jan"
     */
    @NotNull
    public final String toShortMonth(@NotNull String numericMonth) {
        Intrinsics.checkNotNullParameter(numericMonth, "numericMonth");
        int i = IntParser.parseInt(numericMonth);
        DateFormatSymbols dfs = new DateFormatSymbols();
        // A parsed month 1 reads index 0, and a value below 1 throws
        // ArrayIndexOutOfBoundsException; names follow the default locale's symbols.
        String s = dfs.getShortMonths()[i - 1];
        Intrinsics.checkNotNullExpressionValue(s, "get(...)");
        return s;
    }

    /*  Output: Pair
    <expiry-points:String>,
    <expire-date:DayMonthYear>
    */
    @NotNull
    public final Pair<String, DayMonthYear> parseExpiry(@NotNull String response) {
        try {
            Intrinsics.checkNotNullParameter(response, "response");
            DayMonthYear defaultDate = new DayMonthYear();
            // Returned unchanged unless the status is "OK".
            Pair<String, DayMonthYear> result = new Pair("", defaultDate);

            JSONObject json = JsonUtils.toJsonObject(response);
            // A missing "status", "expirePoints" or "expireYear" key throws JSONException, passed
            // on unwrapped through rethrow.
            String status = json.getString("status");
            if (Intrinsics.areEqual(status, "OK")) {
                // Points to expire
                String expirePoints = json.getString("expirePoints");

                // Expiry date
                SimpleDateFormat fmt = fullDateFormat;
                // The value must start with eight year-month-day digits; fewer than eight
                // characters throw StringIndexOutOfBoundsException.
                String s = json.getString("expireYear");
                Intrinsics.checkNotNullExpressionValue(s, "getString(...)");

                String dateString = s.substring(0, 8);
                Intrinsics.checkNotNullExpressionValue(dateString, "substring(...)");

                // A prefix that doesn't fit yyyyMMdd makes parse throw ParseException.
                Date d = fmt.parse(dateString);
                String day = dayFormat.format(d);
                Intrinsics.checkNotNullExpressionValue(day, "format(...)");
                String month = monthFormat.format(d);
                Intrinsics.checkNotNullExpressionValue(month, "format(...)");
                month = toShortMonth(month);
                String year = yearFormat.format(d);
                Intrinsics.checkNotNullExpressionValue(year, "format(...)");
                DayMonthYear expireDate = new DayMonthYear(day, month, year);
                result = new Pair(expirePoints, expireDate);
            }
            return result;
        } catch (Throwable thrown) {
            // Checked exceptions such as ParseException leave unwrapped, since rethrow's T is
            // inferred as an unchecked type.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
