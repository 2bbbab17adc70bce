/*
 * Action recording a payment choice: a save-for-later flag, a country code and the chosen payment
 * method. Both objects are required non-null; the flag is a primitive and defaults to nothing but
 * what the caller passes.
 */
package app.events.payload;

import org.rekotlin.Action;

import booking.PaymentMethod;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentSelectionEvent implements Action {
    private final String countryCode;
    private final PaymentMethod selectedPaymentObject;

    private final boolean saveForLater;

    /**
     * Argument order is the save flag first, then the country code, then the payment method.
     */
    public PaymentSelectionEvent(boolean saveForLater, String countryCode, PaymentMethod selectedPaymentObject) {
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        Intrinsics.checkNotNullParameter(selectedPaymentObject, "selectedPaymentObject");
        this.saveForLater = saveForLater;
        this.countryCode = countryCode;
        this.selectedPaymentObject = selectedPaymentObject;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final PaymentMethod getSelectedPaymentObject() {
        return this.selectedPaymentObject;
    }

    public final boolean getSaveForLater() {
        return this.saveForLater;
    }
}
