/*
 * Receives the result of the errorList database write and hands it to AppDataLoader, which logs an
 * error when that result is -1.
 */
package appdata;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ErrorListCallback extends Lambda implements Function1 {
    public static final ErrorListCallback instance = new ErrorListCallback();

    ErrorListCallback() {
        super(1);
    }

    public final void invoke(Long result) {
        AppDataLoader.onEntryStored(AppDataLoader.instance, result);
    }

    @Override
    public Object invoke(Object o) {
        // Casts the generic argument to Long before delegating, and returns Unit to satisfy
        // Function1.
        invoke((Long) o);
        return Unit.INSTANCE;
    }
}
