/*
 * Holds the recipient, document name and subject of an email delivery, on top of the state held by
 * its BagTagsDeliveriesMethod superclass. Gson's SerializedName maps each field to a JSON key.
 * Fields start as null and are filled through fluent methods that return this for chaining, or
 * through plain setters. equals, hashCode and toString each combine the three local fields with
 * the superclass's result, so both levels take part in comparison and printing.
 */
package payment.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Objects;

public class BagTagsEmailDelivery extends BagTagsDeliveriesMethod  implements Serializable {
  private static final long serialVersionUID = 1L;
  
  @SerializedName("recipient")
  private String recipient = null;

  @SerializedName("documentName")
  private String documentName = null;

  @SerializedName("subject")
  private String subject = null;

  /**
   * Prints null as "null" and indents every line after the first by four spaces, which keeps a
   * multi-line value, including the superclass's text, nested inside this object's block.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public BagTagsEmailDelivery documentName(String documentName) {
    this.documentName = documentName;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The exact-class check keeps this type from ever being equal to a different
    // BagTagsDeliveriesMethod subclass, even one with matching superclass state.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    BagTagsEmailDelivery bagTagsEmailDelivery = (BagTagsEmailDelivery) o;
    // The local fields are compared first, and super.equals(o) runs only when all three match, so
    // two objects are equal only when both levels agree.
    return Objects.equals(this.recipient, bagTagsEmailDelivery.recipient) &&
        Objects.equals(this.documentName, bagTagsEmailDelivery.documentName) &&
        Objects.equals(this.subject, bagTagsEmailDelivery.subject) &&
        super.equals(o);
  }

  /**
   * Get documentName
   * @return documentName
   **/
  public String getDocumentName() {
    return documentName;
  }


  /**
   * Get recipient
   * @return recipient
   **/
  public String getRecipient() {
    return recipient;
  }


  /**
   * Get subject
   * @return subject
   **/
  public String getSubject() {
    return subject;
  }

  @Override
  public int hashCode() {
    // super.hashCode() is folded in so that the hash follows the same fields as equals; objects
    // that differ only in superclass state still tend to hash apart.
    return Objects.hash(recipient, documentName, subject, super.hashCode());
  }

  public BagTagsEmailDelivery recipient(String recipient) {
    this.recipient = recipient;
    return this;
  }

  /**
   * Set documentName
   * @param documentName 
   **/
  public void setDocumentName(String documentName) {
    this.documentName = documentName;
  }


  /**
   * Set recipient
   * @param recipient 
   **/
  public void setRecipient(String recipient) {
    this.recipient = recipient;
  }


  /**
   * Set subject
   * @param subject 
   **/
  public void setSubject(String subject) {
    this.subject = subject;
  }

  public BagTagsEmailDelivery subject(String subject) {
    this.subject = subject;
    return this;
  }


  @Override
  public String toString() {
  
    // The superclass's toString comes first with no field label, indented to sit inside this
    // class's braces.
    return "class BagTagsEmailDelivery {\n" +    "    " + toIndentedString(super.toString()) + "\n" +
        "    recipient: " + toIndentedString(recipient) + "\n" +
        "    documentName: " + toIndentedString(documentName) + "\n" +
        "    subject: " + toIndentedString(subject) + "\n" +
        "}";
  }
}
