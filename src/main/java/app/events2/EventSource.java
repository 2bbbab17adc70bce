/*
 * Exposes a read-only SharedFlow of Event values for subscribers to collect.
 */
package app.events2;

import kotlinx.coroutines.flow.SharedFlow;

public interface EventSource {
    SharedFlow<Event> events();
}
