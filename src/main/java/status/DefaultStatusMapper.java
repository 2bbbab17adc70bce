/*
 * Default function for the status map: it ignores the given code and always returns
 * StatusCodes.codeMinus127.
 */
package status;

import bridavia.ebt.StatusCodes;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DefaultStatusMapper extends Lambda implements Function1 {
    public static final DefaultStatusMapper instance = new DefaultStatusMapper();

    DefaultStatusMapper() {
        super(1);
    }

    public final int invoke(int code) {
        return StatusCodes.codeMinus127;
    }

    @Override
    public Object invoke(Object o) {
        // Unboxes any Number argument to int before delegating.
        return invoke(((Number) o).intValue());
    }
}
