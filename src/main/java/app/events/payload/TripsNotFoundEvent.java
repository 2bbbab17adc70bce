package app.events.payload;

import org.rekotlin.Action;

/**
 * A retrieve of a booking found none for its reference and last name.
 */
public final class TripsNotFoundEvent implements Action {
}
