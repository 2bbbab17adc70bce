/*
 * Action wrapping a list of trip objects; the constructor rejects null, and the same list instance
 * is kept and returned.
 */
package app.events.payload;

import org.rekotlin.Action;

import app.trip.TripObject;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TripObjectsEvent implements Action {
    private final List<TripObject> tripObjects;

    public TripObjectsEvent(List<TripObject> tripObjects) {
        Intrinsics.checkNotNullParameter(tripObjects, "tripObjects");
        this.tripObjects = tripObjects;
    }

    public final List<TripObject> getTripObjects() {
        return this.tripObjects;
    }
}
