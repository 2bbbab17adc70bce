/*
 * Mutable request bean holding an order id, a language, a passenger's first and last name and a
 * list of FoidBodyItem entries, with Gson's @SerializedName mapping each field to a JSON key of
 * the same name. Values are set either through void setters or through fluent methods that return
 * this, so calls can be chained in one expression. addPostFOIDBodyItem creates the list on first
 * use. equals and hashCode compare all five fields, and toString prints them one per line.
 */
package payment.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AddFOIDToOrderRequest implements Serializable {
  /**
   * An explicit serialVersionUID makes Java serialization compatibility depend on this value
   * rather than on one computed from the class shape.
   */
  private static final long serialVersionUID = 1L;

  @SerializedName("orderId")
  private String orderId = null;

  @SerializedName("lang")
  private String lang = null;

  @SerializedName("lastName")
  private String lastName = null;

  @SerializedName("firstName")
  private String firstName = null;

  /**
   * Starts as null, not an empty list, so getPostFOIDBody returns null until a list is set or an
   * item is added.
   */
  @SerializedName("postFOIDBody")
  private List<FoidBodyItem> postFOIDBody = null;

  /**
   * Returns "null" for a null value; otherwise indents each line after the first of the value's
   * toString by four spaces, so a nested object lines up under its field label.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public AddFOIDToOrderRequest addPostFOIDBodyItem(FoidBodyItem postFOIDBodyItem) {
    // Without this lazy creation, the first add on a request that never had a list would throw
    // NullPointerException. A list supplied through postFOIDBody or the setter is added to
    // directly, so that list must accept additions.
    if (this.postFOIDBody == null) {
      this.postFOIDBody = new ArrayList<FoidBodyItem>();
    }
    this.postFOIDBody.add(postFOIDBodyItem);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means a subclass instance is never equal to
    // an instance of this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AddFOIDToOrderRequest addFOIDToOrderRequest = (AddFOIDToOrderRequest) o;
    return Objects.equals(orderId, addFOIDToOrderRequest.orderId) &&
        Objects.equals(lang, addFOIDToOrderRequest.lang) &&
        Objects.equals(lastName, addFOIDToOrderRequest.lastName) &&
        Objects.equals(firstName, addFOIDToOrderRequest.firstName) &&
        Objects.equals(postFOIDBody, addFOIDToOrderRequest.postFOIDBody);
  }

  public AddFOIDToOrderRequest firstName(String firstName) {
    this.firstName = firstName;
    return this;
  }

  public String getFirstName() {
    return firstName;
  }


  public String getLang() {
    return lang;
  }

  public String getLastName() {
    return lastName;
  }


  public String getOrderId() {
    return orderId;
  }


  public List<FoidBodyItem> getPostFOIDBody() {
    return postFOIDBody;
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields that equals compares, so equal requests get equal hashes; the
    // list's hash changes as its items change.
    return Objects.hash(orderId, lang, lastName, firstName, postFOIDBody);
  }

  public AddFOIDToOrderRequest lang(String lang) {
    this.lang = lang;
    return this;
  }

  public AddFOIDToOrderRequest lastName(String lastName) {
    this.lastName = lastName;
    return this;
  }

  public AddFOIDToOrderRequest orderId(String orderId) {
    this.orderId = orderId;
    return this;
  }

  /**
   * Stores the caller's list reference itself, so later changes to that list show up in this
   * request.
   */
  public AddFOIDToOrderRequest postFOIDBody(List<FoidBodyItem> postFOIDBody) {
    this.postFOIDBody = postFOIDBody;
    return this;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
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


  public void setPostFOIDBody(List<FoidBodyItem> postFOIDBody) {
    this.postFOIDBody = postFOIDBody;
  }

  @Override
  public String toString() {

    String sb = "class AddFOIDToOrderRequest {\n" +
        "    orderId: " + toIndentedString(orderId) + "\n" +
        "    lang: " + toIndentedString(lang) + "\n" +
        "    lastName: " + toIndentedString(lastName) + "\n" +
        "    firstName: " + toIndentedString(firstName) + "\n" +
        "    postFOIDBody: " + toIndentedString(postFOIDBody) + "\n" +
        "}";
    return sb;
  }
}
