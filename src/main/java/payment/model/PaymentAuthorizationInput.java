/*
 * Groups an approval code string with three nested objects, a PaymentRedirectionContext, a
 * PaymentResumption and a Payment3DSAuthentication, each mapped to a JSON key through Gson's
 * SerializedName. No field is required, and nothing limits how many of the nested objects are set,
 * so any mix can be present, including all four null. Fluent methods return this for chaining and
 * setters return nothing. equals, hashCode and toString each cover all four fields.
 */
package payment.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Objects;

public class PaymentAuthorizationInput implements Serializable {

    private static final long serialVersionUID = 1L;
    @SerializedName("approvalCode")
    private String approvalCode;
    @SerializedName("paymentRedirectionContext")
    private PaymentRedirectionContext paymentRedirectionContext;
    @SerializedName("paymentResumption")
    private PaymentResumption paymentResumption;
    @SerializedName("payment3DSAuthentication")
    private Payment3DSAuthentication payment3DSAuthentication;


    /**
     * Leaves all four fields null. These explicit assignments match Java's default for object
     * fields.
     */
    public PaymentAuthorizationInput() {
        approvalCode = null;
        paymentRedirectionContext = null;
        paymentResumption = null;
        payment3DSAuthentication = null;
    }

    /**
     * Pads every line after the first by four spaces, so a nested object's toString stays visually
     * inside this one; null becomes the text null.
     */
    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        } else return obj.toString().replace("\n", "\n    ");
    }

    public PaymentAuthorizationInput approvalCode(String approvalCode) {
        this.approvalCode = approvalCode;
        return this;
    }

    /**
     * Runtime classes must match exactly and all four fields must match by Objects.equals. For
     * example, two inputs with the same approval code, where only one has a paymentResumption,
     * compare unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            PaymentAuthorizationInput paymentAuthorizationInput = (PaymentAuthorizationInput) o;
            return Objects.equals(approvalCode, paymentAuthorizationInput.approvalCode) && Objects.equals(paymentRedirectionContext, paymentAuthorizationInput.paymentRedirectionContext) && Objects.equals(paymentResumption, paymentAuthorizationInput.paymentResumption) && Objects.equals(payment3DSAuthentication, paymentAuthorizationInput.payment3DSAuthentication);
        } else {
            return false;
        }
    }

    public String getApprovalCode() {

        return approvalCode;
    }

    public Payment3DSAuthentication getPayment3DSAuthentication() {

        return payment3DSAuthentication;
    }

    public PaymentRedirectionContext getPaymentRedirectionContext() {

        return paymentRedirectionContext;
    }

    public PaymentResumption getPaymentResumption() {

        return paymentResumption;
    }

    /**
     * Uses the same four fields as equals, so equal inputs hash alike. Changing any field alters
     * the hash of an instance already stored in a hash-based collection.
     */
    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{approvalCode, paymentRedirectionContext, paymentResumption, payment3DSAuthentication});
    }

    /**
     * Replaces any earlier 3DS object rather than merging with it; passing null clears the field.
     */
    public PaymentAuthorizationInput payment3DSAuthentication(Payment3DSAuthentication payment3DSAuthentication) {
        this.payment3DSAuthentication = payment3DSAuthentication;
        return this;
    }

    public PaymentAuthorizationInput paymentRedirectionContext(PaymentRedirectionContext paymentRedirectionContext) {
        this.paymentRedirectionContext = paymentRedirectionContext;
        return this;
    }

    public PaymentAuthorizationInput paymentResumption(PaymentResumption paymentResumption) {
        this.paymentResumption = paymentResumption;
        return this;
    }

    public void setApprovalCode(String approvalCode) {
        this.approvalCode = approvalCode;
    }

    public void setPayment3DSAuthentication(Payment3DSAuthentication payment3DSAuthentication) {
        this.payment3DSAuthentication = payment3DSAuthentication;
    }

    public void setPaymentRedirectionContext(PaymentRedirectionContext paymentRedirectionContext) {
        this.paymentRedirectionContext = paymentRedirectionContext;
    }

    public void setPaymentResumption(PaymentResumption paymentResumption) {
        this.paymentResumption = paymentResumption;
    }

    /**
     * Prints each field on its own line, with nested objects indented through toIndentedString.
     */
    @Override
    public String toString() {
        return "class PaymentAuthorizationInput {\n    approvalCode: " + this.toIndentedString(this.approvalCode) + "\n    paymentRedirectionContext: " + this.toIndentedString(this.paymentRedirectionContext) + "\n    paymentResumption: " + this.toIndentedString(this.paymentResumption) + "\n    payment3DSAuthentication: " + this.toIndentedString(this.payment3DSAuthentication) + "\n}";
    }
}
