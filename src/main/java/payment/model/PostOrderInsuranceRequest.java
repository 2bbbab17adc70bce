/*
 * Carries the insurances to add to an existing order along with optional payment requests, as a
 * serializable bean that Gson maps. The insurance list starts as an empty list, while the payment
 * request list starts null and is created on the first addPaymentRequestsItem call.
 */
package payment.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PostOrderInsuranceRequest implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("insurances")
    private List<Insurance> insurances = new ArrayList();
    @SerializedName("paymentRequests")
    private List<PaymentRequest> paymentRequests = null;

    private String toIndentedString(Object obj) {
        return obj == null ? "null" : obj.toString().replace("\n", "\n    ");
    }

    public PostOrderInsuranceRequest addInsurancesItem(Insurance insurancesItem) {
        // Adds with no null check and so relies on insurances being non-null. That holds from
        // construction until insurances(null) or setInsurances(null) stores null.
        this.insurances.add(insurancesItem);
        return this;
    }

    /**
     * Creates the list on first use. Items are appended in call order, and duplicates are kept.
     */
    public PostOrderInsuranceRequest addPaymentRequestsItem(PaymentRequest paymentRequestsItem) {
        if (this.paymentRequests == null) {
            this.paymentRequests = new ArrayList();
        }
        this.paymentRequests.add(paymentRequestsItem);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PostOrderInsuranceRequest postOrderInsuranceRequest = (PostOrderInsuranceRequest) obj;
        // A fresh request, with [] and null, does not equal one whose insurances were set to null,
        // because only one side holds a list.
        return Objects.equals(this.insurances, postOrderInsuranceRequest.insurances) && Objects.equals(this.paymentRequests, postOrderInsuranceRequest.paymentRequests);
    }

    public List<Insurance> getInsurances() {
        return this.insurances;
    }

    public List<PaymentRequest> getPaymentRequests() {
        return this.paymentRequests;
    }

    @Override
    public int hashCode() {
        // Covers the same two fields as equals. Lists hash by their contents, so later adds change
        // the hash.
        return Objects.hash(new Object[]{this.insurances, this.paymentRequests});
    }

    public PostOrderInsuranceRequest insurances(List<Insurance> insurances) {
        this.insurances = insurances;
        return this;
    }

    public PostOrderInsuranceRequest paymentRequests(List<PaymentRequest> paymentRequests) {
        this.paymentRequests = paymentRequests;
        return this;
    }

    public void setInsurances(List<Insurance> insurances) {
        this.insurances = insurances;
    }

    public void setPaymentRequests(List<PaymentRequest> paymentRequests) {
        this.paymentRequests = paymentRequests;
    }

    @Override
    public String toString() {
        // Dumps both lists, indenting each element's multi-line output under its field label.
        return "class PostOrderInsuranceExchangeRequest {\n    insurances: " + toIndentedString(this.insurances) + "\n    paymentRequests: " + toIndentedString(this.paymentRequests) + "\n}";
    }
}
