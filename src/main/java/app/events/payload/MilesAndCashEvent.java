/*
 * Action carrying one miles-and-cash data object plus a list of restricted passenger type strings.
 * Both are required non-null and stored by reference; an empty list is accepted.
 */
package app.events.payload;

import org.rekotlin.Action;

import booking.MilesAndCashData;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MilesAndCashEvent implements Action {
    private final MilesAndCashData milesAndCashObject;
    private final ArrayList<String> restrictedPaxTypes;

    /**
     * The data object comes first and the list second; the types differ, so a swap fails to
     * compile.
     */
    public MilesAndCashEvent(MilesAndCashData milesAndCashObject, ArrayList<String> restrictedPaxTypes) {
        Intrinsics.checkNotNullParameter(milesAndCashObject, "milesAndCashObject");
        Intrinsics.checkNotNullParameter(restrictedPaxTypes, "restrictedPaxTypes");
        this.milesAndCashObject = milesAndCashObject;
        this.restrictedPaxTypes = restrictedPaxTypes;
    }

    public final MilesAndCashData getMilesAndCashObject() {
        return this.milesAndCashObject;
    }

    public final ArrayList<String> getRestrictedPaxTypes() {
        return this.restrictedPaxTypes;
    }
}
