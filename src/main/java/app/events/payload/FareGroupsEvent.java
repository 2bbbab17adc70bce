/*
 * Action carrying a two-level insertion-ordered map: each fare group maps to a date-keyed map
 * whose values are lists of activity items. Unlike most actions in this package, the constructor
 * has no null check, so fareGroups can be null.
 */
package app.events.payload;

import org.rekotlin.Action;

import app.callbacks.ActivityItem;
import app.callbacks.DayMonthYear;
import app.callbacks.FareGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class FareGroupsEvent implements Action {
    private final LinkedHashMap<FareGroup, LinkedHashMap<DayMonthYear, ArrayList<ActivityItem>>> fareGroups;

    public FareGroupsEvent(LinkedHashMap<FareGroup, LinkedHashMap<DayMonthYear, ArrayList<ActivityItem>>> fareGroups) {
        this.fareGroups = fareGroups;
    }

    public final LinkedHashMap<FareGroup, LinkedHashMap<DayMonthYear, ArrayList<ActivityItem>>> getFareGroups() {
        return this.fareGroups;
    }
}
