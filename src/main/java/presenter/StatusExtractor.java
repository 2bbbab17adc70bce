/*
 * Selector that StatusMapper applies to each store state, reducing a BusEvent to its progress
 * state so subscribers observe only that part.
 */
package presenter;

import appstate.BusEvent;

import app.response.ProgressState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class StatusExtractor extends Lambda<ProgressState> implements Function1<BusEvent, ProgressState> {
    public static final StatusExtractor INSTANCE = new StatusExtractor();

    StatusExtractor() {
        super(1);
    }

    @Override
    public final ProgressState invoke(BusEvent busEvent) {
        Intrinsics.checkNotNullParameter(busEvent, "it");
        return busEvent.getProgressState();
    }
}
