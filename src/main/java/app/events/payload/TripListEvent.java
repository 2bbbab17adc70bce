/*
 * Action carrying a non-null list of trip objects, stored by reference so the getter returns the
 * caller's list.
 */
package app.events.payload;

import org.rekotlin.Action;

import app.trip.TripObject;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TripListEvent implements Action {
    private final List<TripObject> tripObjects;

    public TripListEvent(List<TripObject> tripObjects) {
        Intrinsics.checkNotNullParameter(tripObjects, "tripObjects");
        this.tripObjects = tripObjects;
    }

    public final List<TripObject> getTripObjects() {
        return this.tripObjects;
    }
}
