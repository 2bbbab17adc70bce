package presenter;

import store.EventStream;

import appstate.BusEvent;

import app.response.ProgressState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Turns bus events into their progress states and drops a state equal to the one before, so the
 * subscriber sees only changes.
 */
final class StatusMapper extends Lambda<EventStream<ProgressState>> implements Function1<EventStream<BusEvent>, EventStream<ProgressState>> {
    public static final StatusMapper INSTANCE = new StatusMapper();

    StatusMapper() {
        super(1);
    }

    @Override
    public final EventStream<ProgressState> invoke(EventStream<BusEvent> eventStream) {
        Intrinsics.checkNotNullParameter(eventStream, "it");
        return eventStream.map(StatusExtractor.INSTANCE).distinctUntilChanged(StatusDistinct.INSTANCE);
    }
}
