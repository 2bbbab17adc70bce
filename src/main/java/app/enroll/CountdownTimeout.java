/*
 * Reads one localized string when the class loads, treats it as whole seconds and serves it as
 * milliseconds, defaulting to 300000 when it is not an integer.
 */
package app.enroll;

import kotlin.text.StringsKt;
import localization.Localization;

public final class CountdownTimeout {
    private static final String timeoutKey;
    private static final long timeoutMillis;

    static {
        String sLookup = Localization.getString("skywardsCountdownTimeInSeconds");
        timeoutKey = sLookup;
        Number nParseNumber = StringsKt.toIntOrNull(sLookup);
        // Multiplying by 1000L uses long arithmetic, so "120" gives 120000 without int overflow. A
        // value such as "2.5" makes toIntOrNull return null, which yields 300000.
        timeoutMillis = nParseNumber != null ? nParseNumber.intValue() * 1000L : 300000L;
    }

    public static final long getCountdownTimeoutMillis() {
        return timeoutMillis;
    }
}
