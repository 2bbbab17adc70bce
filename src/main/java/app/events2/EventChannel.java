/*
 * Adds two ways to publish an Event: non-suspending offer and suspending send.
 */
package app.events2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface EventChannel extends EventSource {
    boolean offer(Event event);

    Object send(Event event, Continuation<? super Unit> continuation);
}
