package app.events2;

/** What an {@link EventChannel} carries. */
public interface Event {
}
