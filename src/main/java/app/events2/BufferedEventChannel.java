package app.events2;

import Hc.x_2;

import Gc.a_2;

import gc.z_2;

import lc.d_2;

import mc.b_2;

final class BufferedEventChannel implements EventChannel {
    /**
     * Built with 16 and DROP_OLDEST; offer, send and events all share this one object.
     */
    private final Hc.r_2<Event> channel = x_2.b(0, 16, a_2.DROP_OLDEST, 1, null);

    public BufferedEventChannel() {
    }

    @Override // app.events2.EventChannel
    public boolean offer(Event event) {
        return events().h(event);
    }

    @Override // app.events2.EventChannel
    public Object send(Event event, d_2<? super z_2> continuation) {
        Object result = events().b(event, continuation);
        // The b_2.c() result passes through unchanged; any other result becomes z_2.a.
        return result == b_2.c() ? result : z_2.a;
    }

    @Override // app.events2.EventSource
    public Hc.r_2<Event> events() {
        return this.channel;
    }
}
