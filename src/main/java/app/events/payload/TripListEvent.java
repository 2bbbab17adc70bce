package app.events.payload;

import state.Action;

import trips.TripObject;

import java.util.List;

import uc.m_2;

/**
 * Action carrying trip objects; the list is shared with the sender, not copied.
 */
public final class TripListEvent implements Action {
    private final List<TripObject> tripObjects;

    public TripListEvent(List<TripObject> tripObjects) {
        m_2.f(tripObjects, "tripObjects");
        this.tripObjects = tripObjects;
    }

    public final List<TripObject> getTripObjects() {
        return this.tripObjects;
    }
}
