/*
 * A shared one-argument callback that ignores its boolean. HomeActivity passes it to
 * refreshProfile where no result handling is needed.
 */
package app.home4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * No-op boolean callback.
 */
final class NoOpBooleanCallback extends Lambda implements Function1 {

    public static final NoOpBooleanCallback INSTANCE = new NoOpBooleanCallback();

    NoOpBooleanCallback() {
        super(1);
    }

    public final void handle(boolean ignored) {
        // Intentionally empty.
    }

    @Override
    public Object invoke(Object arg) {
        // The argument is still cast and unboxed before being ignored.
        handle((Boolean) arg);
        return Unit.INSTANCE;
    }
}
