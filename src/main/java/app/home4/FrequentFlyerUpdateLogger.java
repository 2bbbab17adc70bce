/*
 * A shared one-argument callback that HomeActivity passes to FrequentFlyerManager on every launch
 * after the first. It writes the boolean result to Logger.
 */
package app.home4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import logging.Logger;

/**
 * Logs the result of a frequent flyer update.
 */
final class FrequentFlyerUpdateLogger extends Lambda implements Function1 {

    public static final FrequentFlyerUpdateLogger INSTANCE = new FrequentFlyerUpdateLogger();

    FrequentFlyerUpdateLogger() {
        super(1);
    }

    public final void handle(boolean result) {
        Logger.log("Frequent Flyer Update result is " + result);
    }

    @Override
    public Object invoke(Object arg) {
        handle((Boolean) arg);
        // Returns Unit, as Kotlin callers expect from a callback with no result.
        return Unit.INSTANCE;
    }
}
