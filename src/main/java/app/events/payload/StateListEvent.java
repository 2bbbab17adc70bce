package app.events.payload;

import state.Action;

import masterdata.StateData;

import java.util.ArrayList;

import uc.m_2;

/**
 * Action carrying a list of state data, the same ArrayList instance passed in.
 */
public final class StateListEvent implements Action {
    private final ArrayList<StateData> stateList;

    public StateListEvent(ArrayList<StateData> stateList) {
        m_2.f(stateList, "stateList");
        this.stateList = stateList;
    }

    public final ArrayList<StateData> getStateList() {
        return this.stateList;
    }
}
