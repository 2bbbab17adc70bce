package app.events.payload;

import state.Action;

import uc.m_2;

/**
 * Action carrying voucher JSON as a string; nothing here parses it.
 */
public final class VoucherEvent implements Action {
    private final String voucherJson;

    public VoucherEvent(String voucherJSON) {
        m_2.f(voucherJSON, "voucherJSON");
        this.voucherJson = voucherJSON;
    }

    public final String getVoucherJson() {
        return this.voucherJson;
    }
}
