/*
 * Gives one minute in milliseconds, 60000, worked out once by TimeUnit when the class loads.
 */
package app.ebt.viewmodel;

import java.util.concurrent.TimeUnit;

public final class MinuteDuration {
    public static final long minuteMillis;

    public static final long getMinuteMillis() {
        return minuteMillis;
    }

    static {
        minuteMillis = TimeUnit.MINUTES.toMillis(1L);
    }
}
