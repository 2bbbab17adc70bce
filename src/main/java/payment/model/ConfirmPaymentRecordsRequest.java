/*
 * Holds the four values of a request: an order id, a last name, a lang string and a
 * ConfirmPaymentRecordsBody, each bound to its JSON key by Gson's SerializedName. Every field
 * starts null and is filled either by a fluent method that returns this or by a void setter.
 * Nothing checks that any field is set, so a request with all four fields null can be built and
 * compared.
 */
package payment.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Objects;

public class ConfirmPaymentRecordsRequest implements Serializable {

    private static final long serialVersionUID = 1L;
    @SerializedName("orderId")
    private String orderId;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("lang")
    private String lang;
    @SerializedName("confirmPaymentRecordsBody")
    private ConfirmPaymentRecordsBody confirmPaymentRecordsBody;

    public ConfirmPaymentRecordsRequest() {
        this.orderId = null;
        this.lastName = null;
        this.lang = null;
        this.confirmPaymentRecordsBody = null;
    }

    /**
     * Used only by toString. It pushes every embedded newline four spaces to the right, so the
     * body's multi-line text stays indented, and it turns null into the text null.
     */
    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        } else return obj.toString().replace("\n", "\n    ");
    }

    public ConfirmPaymentRecordsRequest confirmPaymentRecordsBody(ConfirmPaymentRecordsBody confirmPaymentRecordsBody) {
        this.confirmPaymentRecordsBody = confirmPaymentRecordsBody;
        return this;
    }

    /**
     * Strings compare by content. Two requests with the same order id, last name and lang are
     * therefore equal only if their bodies are also equal by the body's own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            ConfirmPaymentRecordsRequest confirmPaymentRecordsRequest = (ConfirmPaymentRecordsRequest) o;
            return Objects.equals(this.orderId, confirmPaymentRecordsRequest.orderId) && Objects.equals(this.lastName, confirmPaymentRecordsRequest.lastName) && Objects.equals(this.lang, confirmPaymentRecordsRequest.lang) && Objects.equals(this.confirmPaymentRecordsBody, confirmPaymentRecordsRequest.confirmPaymentRecordsBody);
        } else return false;
    }

    public ConfirmPaymentRecordsBody getConfirmPaymentRecordsBody() {

        return this.confirmPaymentRecordsBody;
    }

    public String getLang() {

        return this.lang;
    }

    public String getLastName() {

        return this.lastName;
    }

    public String getOrderId() {

        return this.orderId;
    }

    @Override
    public int hashCode() {
        // Hashes the four fields that equals checks, keeping equal requests in the same hash
        // bucket. Changing a field after putting the request into a HashSet changes its hash.
        return Objects.hash(new Object[]{this.orderId, this.lastName, this.lang, this.confirmPaymentRecordsBody});
    }

    public ConfirmPaymentRecordsRequest lang(String lang) {
        this.lang = lang;
        return this;
    }

    public ConfirmPaymentRecordsRequest lastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    /**
     * Stores the id as given, with no trimming or validation, and returns this so calls chain, for
     * example new ConfirmPaymentRecordsRequest().orderId(id).lastName(name).lang(code).
     */
    public ConfirmPaymentRecordsRequest orderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public void setConfirmPaymentRecordsBody(ConfirmPaymentRecordsBody confirmPaymentRecordsBody) {
        this.confirmPaymentRecordsBody = confirmPaymentRecordsBody;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        // Fields are joined with newlines and indented by four spaces. With all fields null it
        // prints four field lines that each end in null.
        return "class ConfirmPaymentRecordsRequest {\n    orderId: " + this.toIndentedString(this.orderId) + "\n    lastName: " + this.toIndentedString(this.lastName) + "\n    lang: " + this.toIndentedString(this.lang) + "\n    confirmPaymentRecordsBody: " + this.toIndentedString(this.confirmPaymentRecordsBody) + "\n}";
    }
}
