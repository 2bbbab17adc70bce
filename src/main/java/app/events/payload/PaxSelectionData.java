/*
 * Action bundling two lists of concession passengers and one list of passenger info types. All
 * three lists are required non-null and kept by reference, so the getters return the very
 * instances passed in. Fields are declared in a different order from the constructor parameters,
 * but each one is assigned by name, so the getters return the matching list.
 */
package app.events.payload;

import org.rekotlin.Action;

import model.ConcessionPax;
import model.PaxInfoType;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PaxSelectionData implements Action {
    private final ArrayList<ConcessionPax> alriVoList;
    private final ArrayList<PaxInfoType> dalvoTecTypes;
    private final ArrayList<ConcessionPax> paxList;

    /**
     * Constructor order is paxList, dalvoTecTypes, alriVoList; the two passenger lists share
     * a type, so swapping them compiles silently.
     */
    public PaxSelectionData(ArrayList<ConcessionPax> paxList, ArrayList<PaxInfoType> dalvoTecTypes, ArrayList<ConcessionPax> alriVoList) {
        Intrinsics.checkNotNullParameter(paxList, "paxList");
        Intrinsics.checkNotNullParameter(dalvoTecTypes, "dalvoTecTypes");
        Intrinsics.checkNotNullParameter(alriVoList, "alriVoList");
        this.paxList = paxList;
        this.dalvoTecTypes = dalvoTecTypes;
        this.alriVoList = alriVoList;
    }

    public final ArrayList<ConcessionPax> getAlriVoList() {
        return this.alriVoList;
    }

    public final ArrayList<PaxInfoType> getDalvoTecTypes() {
        return this.dalvoTecTypes;
    }

    public final ArrayList<ConcessionPax> getPaxList() {
        return this.paxList;
    }
}
