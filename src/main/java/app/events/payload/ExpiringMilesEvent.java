/*
 * Action carrying one non-null text value about expiring miles, stored as given and returned by
 * getExpiringMilesText.
 */
package app.events.payload;

import org.rekotlin.Action;

import kotlin.jvm.internal.Intrinsics;

public final class ExpiringMilesEvent implements Action {
    private final String expiringMilesText;

    public ExpiringMilesEvent(String expiringMilesText) {
        Intrinsics.checkNotNullParameter(expiringMilesText, "expiringMilesText");
        this.expiringMilesText = expiringMilesText;
    }

    public final String getExpiringMilesText() {
        return this.expiringMilesText;
    }
}
