package app.events.payload;

import org.rekotlin.Action;

/**
 * Asks for the add-trip (retrieve a booking) page.
 */
public final class AddTripEvent implements Action {
}
