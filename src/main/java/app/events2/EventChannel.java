package app.events2;

import gc.z_2;

import lc.d_2;

public interface EventChannel extends EventSource {
    /**
     * Returns at once with a boolean; send is the continuation-taking form.
     */
    boolean offer(Event event);

    Object send(Event event, d_2<? super z_2> continuation);
}
