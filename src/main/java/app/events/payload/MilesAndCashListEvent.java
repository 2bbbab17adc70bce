/*
 * Action carrying a list of miles-and-cash data objects together with a list of restricted
 * passenger type strings. Both lists must be non-null, either may be empty, and each is stored by
 * reference rather than copied.
 */
package app.events.payload;

import org.rekotlin.Action;

import booking.MilesAndCashData;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MilesAndCashListEvent implements Action {
    private final ArrayList<MilesAndCashData> milesAndCashList;
    private final ArrayList<String> restrictedPaxTypes;

    /**
     * Both parameters are ArrayLists of different element types; generics make a swap a compile
     * error.
     */
    public MilesAndCashListEvent(ArrayList<MilesAndCashData> milesAndCashList, ArrayList<String> restrictedPaxTypes) {
        Intrinsics.checkNotNullParameter(milesAndCashList, "milesAndCashList");
        Intrinsics.checkNotNullParameter(restrictedPaxTypes, "restrictedPaxTypes");
        this.milesAndCashList = milesAndCashList;
        this.restrictedPaxTypes = restrictedPaxTypes;
    }

    public final ArrayList<MilesAndCashData> getMilesAndCashList() {
        return this.milesAndCashList;
    }

    public final ArrayList<String> getRestrictedPaxTypes() {
        return this.restrictedPaxTypes;
    }
}
