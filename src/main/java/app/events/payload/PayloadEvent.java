package app.events.payload;

import state.Action;

import uc.m_2;

/**
 * Action wrapping a single payload value, shared with the sender, not copied.
 */
public final class PayloadEvent implements Action {
    private final q.a_2<String, String> payloadData;

    public PayloadEvent(q.a_2<String, String> payloadData) {
        m_2.f(payloadData, "payloadData");
        this.payloadData = payloadData;
    }

    public final q.a_2<String, String> getPayloadData() {
        return this.payloadData;
    }
}
