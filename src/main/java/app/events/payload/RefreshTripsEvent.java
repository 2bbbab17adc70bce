package app.events.payload;

import org.rekotlin.Action;

/**
 * A load or refresh of the stored trips has started.
 */
public final class RefreshTripsEvent implements Action {
}
