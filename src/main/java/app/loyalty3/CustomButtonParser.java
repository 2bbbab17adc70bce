/*
 * Builds the list of custom buttons to show from a JSONArray of rows, each row a positional
 * JSONArray. Rows are unpacked into a list and kept only when the action at index 3 contains "-N".
 * They are then thinned by the login configuration and login state, mapped to CustomButton objects
 * from fixed indices, and sorted by ascending priority with ButtonComparator. Any exception on the
 * way is logged and yields an empty list, because buttons keeps its initial empty value until the
 * sort succeeds.
 */
package app.loyalty3;

import app.custombutton.CustomButton;
import localization.Localization;
import logging.Logger;
import app.util.IntParser;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import regex.ContextHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;

/*
Parses custom buttons from JSONArray
*/
public final class CustomButtonParser {
    public static final CustomButtonParser INSTANCE = new CustomButtonParser();

    private CustomButtonParser() {}

    /**
     * Casts both sides to CustomButton, so sorting anything else throws ClassCastException; lower
     * priority numbers come first, and sortedWith is stable, so equal priorities keep input order.
     */
    public static final class ButtonComparator<T> implements Comparator<Object> {
        @Override
        public int compare(Object o1, Object o2) {
            int p1 = ((CustomButton) o1).getPriority();
            int p2 = ((CustomButton) o2).getPriority();

            return ComparisonsKt.compareValues(p1, p2);
        }
    }

    /*
     * Each entry of customButtonsData is itself a JSONArray; the buttons are
     * filtered by the action in field 3 and returned sorted by priority.
     */
    @NotNull
    public static List<CustomButton> parseCustomButtons(@NotNull JSONArray customButtonsData) {
        Intrinsics.checkNotNullParameter(customButtonsData, "customButtonsData");
        List<CustomButton> buttons = CollectionsKt.emptyList();

        try {
            JSONArray array = customButtonsData;
            // An empty input gives the range 0..-1, so no rows are read and an empty list is
            // returned.
            IntRange indices = new IntRange(0, array.length() - 1);
            Collection<JSONArray> arrays = new ArrayList<JSONArray>(CollectionsKt.collectionSizeOrDefault(indices, 10));
            Iterator<Integer> iter = indices.iterator();
            while (iter.hasNext()) {
                // A row that isn't itself a JSONArray throws JSONException, which discards every
                // button, not just that row.
                JSONArray entry = array.getJSONArray(((IntIterator) iter).nextInt());
                arrays.add(entry);
            }

            // Keep only the entries whose action (field 3) passes the "-N" check
            List<JSONArray> filtered = new ArrayList<JSONArray>();
            for (JSONArray it : arrays) {
                String buttonAction = it.getString(3);
                Intrinsics.checkNotNullExpressionValue(buttonAction, "getString(...)");
                // The check is case-sensitive, as are the prefix checks below.
                if (StringsKt.contains(buttonAction, "-N", false)) {
                    filtered.add(it);
                }
            }

            // Hide the buttons that don't fit the current login state
            List<JSONArray> shown = new ArrayList<JSONArray>();
            for (JSONArray it : filtered) {
                String buttonAction = it.getString(3);
                // With login enabled, a logged-in user loses LOGIN buttons and a logged-out user
                // loses VIEWPROFILE, LOGOUT and UPGRADE buttons; with login disabled, LOGIN,
                // VIEWPROFILE and LOGOUT are dropped but UPGRADE stays.
                if (IntParser.parseBoolean(Localization.getConfig("enableLogin"))) {
                    // Is logged in
                    if (ContextHolder.isLoggedIn()) {
                        Intrinsics.checkNotNull(buttonAction);
                        if (StringsKt.startsWith(buttonAction, "LOGIN", false)) {
                            continue;
                        }
                    } else {
                        Intrinsics.checkNotNull(buttonAction);
                        if (StringsKt.startsWith(buttonAction, "VIEWPROFILE", false)
                                || StringsKt.startsWith(buttonAction, "LOGOUT", false)
                                || StringsKt.startsWith(buttonAction, "UPGRADE", false)) {
                            continue;
                        }
                    }
                } else {
                    Intrinsics.checkNotNull(buttonAction);
                    if (StringsKt.startsWith(buttonAction, "LOGIN", false)
                            || StringsKt.startsWith(buttonAction, "VIEWPROFILE", false)
                            || StringsKt.startsWith(buttonAction, "LOGOUT", false)) {
                        continue;
                    }
                }
                shown.add(it);
            }
            filtered = shown;

            Collection<CustomButton> buttonList = new ArrayList<CustomButton>();
            for (JSONArray jsonArray : filtered) {
                // Fields sit at indices 1, 3, 4, 5, 7, 9 and 11, so each kept row needs at least
                // twelve entries; a shorter row throws and empties the whole result.
                String buttonTitleKey = jsonArray.getString(1);
                String buttonActionKey = jsonArray.getString(3);
                String buttonActionData = jsonArray.getString(5);
                String buttonActionType = jsonArray.getString(7);
                String buttonTitleValue = jsonArray.getString(9);
                String buttonExtraKey = jsonArray.getString(11);
                String priorityStr = jsonArray.getString(4);
                Intrinsics.checkNotNullExpressionValue(priorityStr, "getString(...)");
                int priority = IntParser.parseInt(priorityStr);

                // The seventh constructor argument is the literal 0 for every button built here.
                buttonList.add(new CustomButton(
                        buttonTitleKey,
                        priority,
                        buttonActionKey,
                        buttonActionData,
                        buttonActionType,
                        buttonTitleValue,
                        0,
                        buttonExtraKey
                ));
            }
            // Sorted by priority
            buttons = CollectionsKt.sortedWith(buttonList, new ButtonComparator());
        } catch (Exception e) {
            // Only the message is logged; buttons is still the empty list here, since it is
            // assigned last.
            Logger.log(e.getMessage());
        }

        return buttons;
    }
}
