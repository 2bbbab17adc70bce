/*
 * Models delivery of a boarding pass by SMS: it extends BoardingPassDeliveryMethod with a
 * Gson-mapped phone number and link. Both fields stay null until they are set by the fluent
 * methods, the setters or Gson.
 */
package payment.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Objects;

public class BoardingPassSmsDelivery extends BoardingPassDeliveryMethod implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("phoneNumber")
    private PhoneBase phoneNumber = null;
    @SerializedName("link")
    private String link = null;

    private String toIndentedString(Object obj) {
        return obj == null ? "null" : obj.toString().replace("\n", "\n    ");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BoardingPassSmsDelivery boardingPassSmsDelivery = (BoardingPassSmsDelivery) obj;
        // Compares its own two fields first, then requires the superclass's equality check to pass
        // as well. The getClass test means an object of a different runtime class never matches.
        return Objects.equals(this.phoneNumber, boardingPassSmsDelivery.phoneNumber) && Objects.equals(this.link, boardingPassSmsDelivery.link) && super.equals(obj);
    }

    public String getLink() {
        return this.link;
    }

    public PhoneBase getPhoneNumber() {
        return this.phoneNumber;
    }

    @Override
    public int hashCode() {
        // Folds in super.hashCode so that the hash follows the same inherited state that equals
        // checks through super.equals.
        return Objects.hash(this.phoneNumber, this.link, Integer.valueOf(super.hashCode()));
    }

    public BoardingPassSmsDelivery link(String link) {
        this.link = link;
        return this;
    }

    public BoardingPassSmsDelivery phoneNumber(PhoneBase phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPhoneNumber(PhoneBase phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String toString() {
        // Puts the superclass's own toString output first, indented under this class's header, and
        // then lists phoneNumber and link.
        return "class BoardingPassSmsDelivery {\n    " + toIndentedString(super.toString()) + "\n    phoneNumber: " + toIndentedString(this.phoneNumber) + "\n    link: " + toIndentedString(this.link) + "\n}";
    }
}
