/*
 * A shared two-argument callback that gets a success flag and a ConfigData. It dispatches a
 * ConfigEvent to the event bus store only when the flag is true and the data is non-null.
 */
package app.home4;

import app.enroll.ConfigData;

import app.events.payload.ConfigEvent;

import eventbus.EventBusProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class AlmsResultHandler extends Lambda implements Function2 {

    public static final AlmsResultHandler INSTANCE = new AlmsResultHandler();

    AlmsResultHandler() {
        // Arity 2 matches the two arguments that invoke receives.
        super(2);
    }

    public final void handle(boolean result, ConfigData configList) {
        if (result && configList != null) {
            EventBusProvider.getStore().dispatch(new ConfigEvent(configList));
        }
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        // The first argument is cast to Boolean and unboxed before handle runs.
        handle((Boolean) o1, (ConfigData) o2);
        return Unit.INSTANCE;
    }
}
