package app.events.payload;

import state.Action;

import app.callbacks.RetroClaimData;

import uc.m_2;

/**
 * Action carrying retro claim data, the same object the sender passed.
 */
public final class RetroClaimEvent implements Action {
    private final RetroClaimData retroClaimObject;

    public RetroClaimEvent(RetroClaimData retroClaimObject) {
        m_2.f(retroClaimObject, "retroClaimObject");
        this.retroClaimObject = retroClaimObject;
    }

    public final RetroClaimData getRetroClaimObject() {
        return this.retroClaimObject;
    }
}
