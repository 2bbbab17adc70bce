/*
 * Turns a loyalty activity response into an ordered two-level map from month to day to activity
 * items, for a given date range. parseActivities first parses the first eight characters of both
 * range strings as year-month-day. It then asks monthRange for every month in between, newest
 * first, and seeds each with an empty day map so months without activity still appear. Next it
 * reads each entry of the "activities" array and derives its month and day keys from its
 * activityDate, using the shared static formats and toShortMonth. It appends a points item and,
 * when tier points are not "0", a tier item; checked exceptions from parsing leave unwrapped
 * through rethrow.
 */
package app.loyalty3;

import app.callbacks.ActivityItem;
import app.callbacks.Activity2;
import app.callbacks.DayMonthYear;
import app.callbacks.FareGroup;
import json.JsonUtils;
import localization.Localization;
import app.util.IntParser;
import kotlin.jvm.internal.Intrinsics;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

/*
Parses the response with the loyalty activities
 */
public final class ActivityHistoryParser {
    /**
     * Single shared instance; the private constructor keeps it the only one.
     */
    public static final ActivityHistoryParser INSTANCE = new ActivityHistoryParser();

    @NotNull
    private static final SimpleDateFormat fullDateFormat;
    @NotNull
    private static final SimpleDateFormat dayFormat;
    @NotNull
    private static final SimpleDateFormat monthFormat;
    @NotNull
    private static final SimpleDateFormat yearFormat;


    static {
        // English locale fixes the digits and pattern output of all four formats, independent of
        // the default locale.
        Locale locale = Locale.ENGLISH;
        // Parses the eight-digit year-month-day prefix cut from the range strings and activity
        // dates; the other three formats pull the two-digit day, two-digit month and four-digit
        // year strings back out of the parsed Date.
        fullDateFormat = new SimpleDateFormat("yyyyMMdd", locale);
        dayFormat = new SimpleDateFormat("dd", locale);
        monthFormat = new SimpleDateFormat("MM", locale);
        yearFormat = new SimpleDateFormat("yyyy", locale);
    }

    private ActivityHistoryParser() {}


    @NotNull  // Converts eg  "01" to "Jan"
    public final String toShortMonth(@NotNull String numericMonth) {
        Intrinsics.checkNotNullParameter(numericMonth, "numericMonth");
        // The parsed number picks an index one lower, so a value below 1 throws
        // ArrayIndexOutOfBoundsException; the names come from the default locale's symbols, not
        // the English locale of the formats.
        int i = IntParser.parseInt(numericMonth);
        DateFormatSymbols dfs = new DateFormatSymbols();
        String s = dfs.getShortMonths()[i - 1]; // month 1 is index 0
        Intrinsics.checkNotNullExpressionValue(s, "get(...)");
        return s;
    }


    /**
     * Builds the month list from endDate's month back to startDate's month, both inclusive, as
     * FareGroup pairs of short month and four-digit year; the year difference picks one of three
     * branches. For example, a start in month 11 and an end in month 2 of the next year give Feb
     * and Jan of the end year, then Dec and Nov of the start year.
     */
    @NotNull
    public final ArrayList<FareGroup> monthRange(@NotNull Date startDate, @NotNull Date endDate) {
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        ArrayList<FareGroup> monthRange = new ArrayList<FareGroup>();

        // Only month and year of each Date are used and the day is ignored, so the whole start and
        // end months are included.
        String fromMon = monthFormat.format(startDate);
        String fromYr = yearFormat.format(startDate);
        String toMon = monthFormat.format(endDate);
        String toYr = yearFormat.format(endDate);

        Intrinsics.checkNotNull(toYr);
        int toYear = IntParser.parseInt(toYr);
        Intrinsics.checkNotNull(fromYr);
        int fromYear = IntParser.parseInt(fromYr);

        int yearDiff = toYear - fromYear;
        // For example, start month 3 and end month 5 give May, Apr, Mar; an end month earlier than
        // the start month leaves the list empty.
        if (yearDiff == 0) {
            // Same year: from the end month back to the start month

            Intrinsics.checkNotNull(toMon);
            int toMonth = IntParser.parseInt(toMon);

            Intrinsics.checkNotNull(fromMon);
            int fromMonth = IntParser.parseInt(fromMon);

            while (toMonth >= fromMonth) {
                String m = toShortMonth(String.valueOf(toMonth));
                monthRange.add(new FareGroup(m, toYr));
                toMonth -= 1;
            }
        } else if (yearDiff == 1) {
            // End year: from the end month back to January
            Intrinsics.checkNotNull(toMon);
            int toMonth = IntParser.parseInt(toMon);

            // Counts down to 1, so every month of the end year up to the end month is listed.
            while (toMonth > 0) {
                String m = toShortMonth(String.valueOf(toMonth));
                monthRange.add(new FareGroup(m, toYr));
                toMonth -= 1;
            }

            // Start year: from December back to the start month
            Intrinsics.checkNotNull(fromMon);
            int fromMonth = IntParser.parseInt(fromMon);

            // Runs from 12 down to the start month, continuing the descending order after January
            // of the end year.
            int month = 12;
            while (month >= fromMonth) {
                String m = toShortMonth(String.valueOf(month));
                monthRange.add(new FareGroup(m, fromYr));
                month -= 1;
            }
        } else {
            // End year: from the end month back to January
            Intrinsics.checkNotNull(toMon);
            int toMonth = IntParser.parseInt(toMon);

            // Two or more years apart: the end year comes first, then each whole year between,
            // then the start year, keeping newest-first order.
            for (int i = toMonth; i > 0; --i) {
                String m = toShortMonth(String.valueOf(i));
                monthRange.add(new FareGroup(m, toYr));
            }

            // Every full year in between, December back to January
            int year = IntParser.parseInt(toYr) - 1;
            int firstFullYear = IntParser.parseInt(fromYr) + 1;
            // Skipped when no whole year lies between; otherwise the loop runs down to
            // firstFullYear inclusive, 12 groups per year. With start year Y and end year Y+3,
            // years Y+2 then Y+1 add 24 groups.
            if (year >= firstFullYear) {
                boolean endOfLoop = false;
                do {
                    for (int i = 12; i > 0; --i) {
                        String m = toShortMonth(String.valueOf(i));
                        monthRange.add(new FareGroup(m, String.valueOf(year)));
                    }

                    // endOfLoop is set only after firstFullYear's months have been added, so that
                    // year is not skipped.
                    if (year != firstFullYear) {
                        year -= 1;
                    } else {
                        endOfLoop = true;
                    }
                } while (!endOfLoop);
            }

            // Start year: from December back to the start month
            Intrinsics.checkNotNull(fromMon);
            int fromMonth = IntParser.parseInt(fromMon);

            // Ends the list at the start month of the start year, the same way the one-year branch
            // does.
            for (int i = 12; i >= fromMonth; --i) {
                String m = toShortMonth(String.valueOf(i));
                monthRange.add(new FareGroup(m, fromYr));
            }
        }

        return monthRange;
    }

    /**
     * Both range strings need at least eight characters with a yyyyMMdd prefix; shorter ones throw
     * StringIndexOutOfBoundsException and unparseable ones a ParseException, both passed on
     * unwrapped.
     */
    @NotNull
    public final LinkedHashMap<FareGroup, LinkedHashMap<DayMonthYear, ArrayList<ActivityItem>>> parseActivities(@NotNull String response,
                                                                                                                 @NotNull String fromDate, @NotNull String toDate) {
        try {
            Intrinsics.checkNotNullParameter(response, "response");
            Intrinsics.checkNotNullParameter(fromDate, "fromDate");
            Intrinsics.checkNotNullParameter(toDate, "toDate");

            /*
             Result:
               Key:       FareGroup: short month, year
               Value:     the days of that month
                   Key:   DayMonthYear: day, short month, year
                   Value: the activity items of that day
             */
            LinkedHashMap activitiesResult = new LinkedHashMap();
            String fromDay = fromDate.substring(0, 8);
            Intrinsics.checkNotNullExpressionValue(fromDay, "substring(...)");
            Date fDate = fullDateFormat.parse(fromDay);

            String toDay = toDate.substring(0, 8);
            Intrinsics.checkNotNullExpressionValue(toDay, "substring(...)");
            Date tDate = fullDateFormat.parse(toDay);

            // One empty entry for every month of the requested range
            Intrinsics.checkNotNull(fDate);
            Intrinsics.checkNotNull(tDate);
            // Months seeded here keep monthRange's newest-first order in the result; a month first
            // met in an activity is appended after them.
            for (FareGroup date : monthRange(fDate, tDate)) {
                if (!activitiesResult.containsKey(date)) {
                    Intrinsics.checkNotNull(date);
                    activitiesResult.put(date, new LinkedHashMap()); // Empty LinkedHashMap
                }
            }

            // Filling the activities into days and months
            JSONObject json = JsonUtils.toJsonObject(response);
            String status = json.getString("status");
            // With any other status the result holds only the seeded empty months; a missing
            // "status" key throws JSONException from getString.
            if (Intrinsics.areEqual(status, "OK")) {
                JSONArray activities = json.getJSONArray("activities");

                int actCount = activities.length();
                for (int i = 0; i < actCount; ++i) {
                    JSONObject activityObj = activities.getJSONObject(i);
                    Activity2 activity = new Activity2();
                    // Each field is copied only when its key exists; a missing key leaves whatever
                    // the new Activity2 already holds.
                    if (activityObj.has("awardPoints")) {
                        String s = activityObj.getString("awardPoints");
                        Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
                        activity.setAwardPoints(s);
                    }

                    if (activityObj.has("redeemedPoints")) {
                        String s = activityObj.getString("redeemedPoints");
                        Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
                        activity.setRedeemedPoints(s);
                    }

                    if (activityObj.has("definition")) {
                        String s = activityObj.getString("definition");
                        Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
                        activity.setDefinition(s);
                    }

                    if (activityObj.has("tierPoints")) {
                        String s = activityObj.getString("tierPoints");
                        Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
                        activity.setTierPoints(s);
                    }

                    if (activityObj.has("operationType")) {
                        String s = activityObj.getString("operationType");
                        Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
                        activity.setOperationType(s);
                    }

                    if (activityObj.has("expireDate")) {
                        String s = activityObj.getString("expireDate");
                        Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
                        activity.setExpireDate(s);
                    }

                    if (activityObj.has("activityDate")) {
                        String s = activityObj.getString("activityDate");
                        Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
                        activity.setActivityDate(s);
                    }

                    if (activityObj.has("activity")) {
                        String s = activityObj.getString("activity");
                        Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
                        activity.setActivity(s);
                    }

                    // The activity's own date goes through the same yyyyMMdd parse and MM/yyyy
                    // formatting as the range, so its month key is built the same way as the
                    // seeded keys.
                    String activDate = activity.getActivityDate().substring(0, 8);
                    Intrinsics.checkNotNullExpressionValue(activDate, "substring(...)");
                    Date d = fullDateFormat.parse(activDate);

                    String month = monthFormat.format(d);
                    Intrinsics.checkNotNullExpressionValue(month, "format(...)");
                    month = toShortMonth(month);
                    String dateField = yearFormat.format(d);
                    Intrinsics.checkNotNullExpressionValue(dateField, "format(...)");
                    FareGroup fareGroup = new FareGroup(month, dateField);

                    // dateField is reused for the two-digit day; the day key carries day, short
                    // month and year together.
                    dateField = dayFormat.format(d);
                    Intrinsics.checkNotNullExpressionValue(dateField, "format(...)");
                    month = monthFormat.format(d);
                    Intrinsics.checkNotNullExpressionValue(month, "format(...)");
                    month = toShortMonth(month);
                    String year = yearFormat.format(d);
                    Intrinsics.checkNotNullExpressionValue(year, "format(...)");
                    DayMonthYear date1 = new DayMonthYear(dateField, month, year);

                    String definition = activity.getDefinition();
                    String activityCode = activity.getActivity();
                    // Award points, or the redeemed points when no points were awarded
                    String value = !Intrinsics.areEqual(activity.getAwardPoints(), "0") ? activity.getAwardPoints() : activity.getRedeemedPoints();
                    // The award-miles label is used for both cases, including redeemed points.
                    String awardLabel = Localization.getString("tx_merciapps_loyalty_award_miles");
                    ActivityItem item = new ActivityItem(definition, activityCode, value, awardLabel);

                    // An activity outside the requested range still gets its own month, appended
                    // after the seeded months.
                    if (!activitiesResult.containsKey(fareGroup)) {
                        activitiesResult.put(fareGroup, new LinkedHashMap());
                    }

                    LinkedHashMap monthDays = (LinkedHashMap) activitiesResult.get(fareGroup);
                    // A day entry is created with the first activity of that day, so days keep the
                    // order they first appear in the response, not calendar order.
                    if (monthDays != null && !monthDays.containsKey(date1)) {
                        LinkedHashMap newDays = monthDays;
                        newDays.put(date1, new ArrayList());
                    }

                    // Fetched again after the possible inserts above, so the list exists and the
                    // item lands behind earlier items of the same day.
                    LinkedHashMap itemDays = (LinkedHashMap) activitiesResult.get(fareGroup);
                    if (itemDays != null) {
                        ArrayList<ActivityItem> items = (ArrayList<ActivityItem>) itemDays.get(date1);
                        if (items != null) {
                            items.add(item);
                        }
                    }

                    // A second item with the tier-miles label goes to the same day, right after
                    // the points item, unless tier points are exactly "0"; the map checks repeat
                    // those above and find the entries already made.
                    if (!Intrinsics.areEqual(activity.getTierPoints(), "0")) {
                        ActivityItem tierItem = new ActivityItem(activity.getDefinition(), activity.getActivity(), activity.getTierPoints(),
                                Localization.getString("tx_merciapps_loyalty_tier_miles"));

                        if (!activitiesResult.containsKey(fareGroup)) {
                            activitiesResult.put(fareGroup, new LinkedHashMap());
                        }

                        LinkedHashMap tierMonthDays = (LinkedHashMap) activitiesResult.get(fareGroup);
                        if (tierMonthDays != null && !tierMonthDays.containsKey(date1)) {
                            LinkedHashMap newTierDays = tierMonthDays;
                            newTierDays.put(date1, new ArrayList());
                        }

                        LinkedHashMap tierDays = (LinkedHashMap) activitiesResult.get(fareGroup);
                        if (tierDays != null) {
                            ArrayList<ActivityItem> tierItems = (ArrayList<ActivityItem>) tierDays.get(date1);
                            if (tierItems != null) {
                                tierItems.add(tierItem);
                            }
                        }
                    }
                }

            }
            return activitiesResult;
        } catch (Throwable thrown) {
            // rethrow's T is inferred as an unchecked type here, so the catch needs no throws
            // clause; the caught exception reaches the caller unwrapped, and the throw keyword
            // satisfies the method's return.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable, checked or not, is thrown as is.
        throw (T) thrown;
    }
}
