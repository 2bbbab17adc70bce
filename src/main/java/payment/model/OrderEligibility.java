/*
 * Pairs an order id with its CancelAndRefund details in a serializable bean that Gson maps. Both
 * fields stay null until they are set by the fluent methods, the setters or Gson.
 */
package payment.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Objects;

public class OrderEligibility implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("orderId")
    private String orderId = null;
    @SerializedName("cancelAndRefund")
    private CancelAndRefund cancelAndRefund = null;

    private String toIndentedString(Object obj) {
        return obj == null ? "null" : obj.toString().replace("\n", "\n    ");
    }

    public OrderEligibility cancelAndRefund(CancelAndRefund cancelAndRefund) {
        this.cancelAndRefund = cancelAndRefund;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            // Requires the exact same runtime class, so instances of subclasses never match.
            return false;
        }
        OrderEligibility orderEligibility = (OrderEligibility) obj;
        // Null-safe on both fields, so two fresh instances with nothing set are equal.
        return Objects.equals(this.orderId, orderEligibility.orderId) && Objects.equals(this.cancelAndRefund, orderEligibility.cancelAndRefund);
    }

    public CancelAndRefund getCancelAndRefund() {
        return this.cancelAndRefund;
    }

    public String getOrderId() {
        return this.orderId;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, keeping the two methods consistent.
        return Objects.hash(new Object[]{this.orderId, this.cancelAndRefund});
    }

    public OrderEligibility orderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public void setCancelAndRefund(CancelAndRefund cancelAndRefund) {
        this.cancelAndRefund = cancelAndRefund;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        // Prints orderId and then the nested cancelAndRefund dump, which toIndentedString indents
        // under its label.
        return "class OrderEligibilityInformation {\n    orderId: " + toIndentedString(this.orderId) + "\n    cancelAndRefund: " + toIndentedString(this.cancelAndRefund) + "\n}";
    }
}
