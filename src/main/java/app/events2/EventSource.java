package app.events2;

public interface EventSource {
    /**
     * Implementations may return a narrower type, as BufferedEventChannel does.
     */
    Hc.e_2<Event> events();
}
