package app.events.payload;

import state.Action;

import booking.MilesAndCashData;

import java.util.ArrayList;

import uc.m_2;

/**
 * Action carrying several miles-and-cash entries with restricted passenger types; both ArrayLists
 * are the sender's instances, so later edits by the sender show through.
 */
public final class MilesAndCashListEvent implements Action {
    private final ArrayList<MilesAndCashData> milesAndCashList;
    private final ArrayList<String> restrictedPaxTypes;

    public MilesAndCashListEvent(ArrayList<MilesAndCashData> milesAndCashList, ArrayList<String> restrictedPaxTypes) {
        m_2.f(milesAndCashList, "milesAndCashList");
        m_2.f(restrictedPaxTypes, "restrictedPaxTypes");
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
