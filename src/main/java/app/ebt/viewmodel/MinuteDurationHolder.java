/*
 * Holds the milliseconds in one minute, 60000, set once by TimeUnit when the class loads.
 */
package app.ebt.viewmodel;

import java.util.concurrent.TimeUnit;

public final class MinuteDurationHolder {
    public static final long minuteMillis;

    public static final long getMinuteMillis() {
        return minuteMillis;
    }

    static {
        minuteMillis = TimeUnit.MINUTES.toMillis(1L);
    }
}
