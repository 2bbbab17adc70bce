package app.events.payload;

import org.rekotlin.Action;

/**
 * Asks for the my-trips help page.
 */
public final class TripsHelpEvent implements Action {
}
