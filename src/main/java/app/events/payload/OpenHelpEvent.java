/*
 * Payload-less action; only the class matters to receivers.
 */
package app.events.payload;

import org.rekotlin.Action;

public final class OpenHelpEvent implements Action {
}
