package app.events.payload;

import state.Action;

import trips.TripObject;

import java.util.List;

import uc.m_2;

/**
 * Action carrying trip objects; same shape as TripListEvent but a distinct type.
 */
public final class TripObjectsEvent implements Action {
    private final List<TripObject> tripObjects;

    public TripObjectsEvent(List<TripObject> tripObjects) {
        m_2.f(tripObjects, "tripObjects");
        this.tripObjects = tripObjects;
    }

    public final List<TripObject> getTripObjects() {
        return this.tripObjects;
    }
}
