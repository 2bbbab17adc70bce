/*
 * A shared one-argument callback. HomeActivity hands it to FrequentFlyerManager only on first
 * launch, and it writes the boolean result to Logger.
 */
package app.home4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import logging.Logger;

/**
 * Logs the result of the first frequent flyer update.
 */
final class FirstFrequentFlyerUpdateLogger extends Lambda implements Function1 {

    public static final FirstFrequentFlyerUpdateLogger INSTANCE = new FirstFrequentFlyerUpdateLogger();

    FirstFrequentFlyerUpdateLogger() {
        // Arity 1 matches invoke's single argument, which is unboxed to boolean.
        super(1);
    }

    public final void handle(boolean result) {
        Logger.log("First Frequent Flyer Update result is " + result);
    }

    @Override
    public Object invoke(Object arg) {
        handle((Boolean) arg);
        return Unit.INSTANCE;
    }
}
