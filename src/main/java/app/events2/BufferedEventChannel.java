/*
 * Publishes Event values through one MutableSharedFlow that has no replay and buffers up to 16
 * pending events, discarding the oldest when full. Both offer and send write to the same flow that
 * events returns, so subscribers see events from either method.
 */
package app.events2;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

final class BufferedEventChannel implements EventChannel {
    /**
     * With DROP_OLDEST, tryEmit always succeeds and emit never suspends; with no subscribers and
     * no replay, an event is simply lost.
     */
    private final MutableSharedFlow<Event> channel = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

    public BufferedEventChannel() {
    }

    @Override // app.events2.EventChannel
    public boolean offer(Event event) {
        return events().tryEmit(event);
    }

    @Override // app.events2.EventChannel
    public Object send(Event event, Continuation<? super Unit> continuation) {
        Object result = events().emit(event, continuation);
        // The IntrinsicsKt.getCOROUTINE_SUSPENDED() result passes through unchanged; any other result becomes Unit.INSTANCE.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override // app.events2.EventSource
    public MutableSharedFlow<Event> events() {
        return this.channel;
    }
}
