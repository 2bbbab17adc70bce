package app.events.payload;

import state.Action;

/**
 * Payload-free action; receivers act on its type alone.
 */
public final class DismissEvent implements Action {
}
