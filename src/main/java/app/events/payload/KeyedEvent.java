package app.events.payload;

import state.Action;

import uc.m_2;

/**
 * Action pairing a string key with untyped data; receivers must cast the data to use it.
 */
public final class KeyedEvent implements Action {
    private final Object eventData;
    private final String eventKey;

    public KeyedEvent(String eventKey, Object eventData) {
        m_2.f(eventKey, "eventKey");
        m_2.f(eventData, "eventData");
        this.eventKey = eventKey;
        this.eventData = eventData;
    }

    public final Object getEventData() {
        return this.eventData;
    }

    public final String getEventKey() {
        return this.eventKey;
    }
}
