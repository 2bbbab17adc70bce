/*
 * Action delivering a list of state data entries; the list is null-checked and returned as the
 * same ArrayList instance.
 */
package app.events.payload;

import org.rekotlin.Action;

import app.enroll.StateData;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class StateListEvent implements Action {
    private final ArrayList<StateData> stateList;

    public StateListEvent(ArrayList<StateData> stateList) {
        Intrinsics.checkNotNullParameter(stateList, "stateList");
        this.stateList = stateList;
    }

    public final ArrayList<StateData> getStateList() {
        return this.stateList;
    }
}
