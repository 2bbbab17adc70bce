/*
 * Action carrying one non-null voucher string, stored as given and read through getVoucherJson.
 */
package app.events.payload;

import org.rekotlin.Action;

import kotlin.jvm.internal.Intrinsics;

public final class VoucherEvent implements Action {
    private final String voucherJson;

    public VoucherEvent(String voucherJSON) {
        Intrinsics.checkNotNullParameter(voucherJSON, "voucherJSON");
        this.voucherJson = voucherJSON;
    }

    public final String getVoucherJson() {
        return this.voucherJson;
    }
}
