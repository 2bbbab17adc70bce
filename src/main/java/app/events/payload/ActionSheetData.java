/*
 * Immutable action carrying four string lists for an action sheet: titles, descriptions, action
 * names and action data. The class does not check that the lists have the same length, so any
 * pairing of entries by index depends on the code that builds and reads it. All four lists are
 * stored by reference.
 */
package app.events.payload;

import org.rekotlin.Action;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ActionSheetData implements Action {
    private final List<String> actionDataList;
    private final List<String> actionNames;
    private final List<String> descriptions;
    private final List<String> titles;

    /**
     * Argument order is titles, descriptions, actionNames, actionDataList; all four share a type,
     * so swapped arguments still compile.
     */
    public ActionSheetData(List<String> titles, List<String> descriptions, List<String> actionNames, List<String> actionDataList) {
        Intrinsics.checkNotNullParameter(titles, "titles");
        Intrinsics.checkNotNullParameter(descriptions, "descriptions");
        Intrinsics.checkNotNullParameter(actionNames, "actionNames");
        Intrinsics.checkNotNullParameter(actionDataList, "actionDataList");
        this.titles = titles;
        this.descriptions = descriptions;
        this.actionNames = actionNames;
        this.actionDataList = actionDataList;
    }

    public final List<String> getActionDataList() {
        return this.actionDataList;
    }

    public final List<String> getActionNames() {
        return this.actionNames;
    }

    public final List<String> getDescriptions() {
        return this.descriptions;
    }

    public final List<String> getTitles() {
        return this.titles;
    }
}
