/*
 * Holds a request that replaces an order's ticketing arrangements: three strings, orderId,
 * lastName and lang, and a list of TicketingArrangement items, each mapped to a JSON key by Gson's
 * SerializedName. All fields start as null. The list can be built one item at a time, created on
 * first add, or replaced whole. Fluent methods return this for chaining and plain setters do the
 * same assignment without a return value. equals, hashCode and toString use all four fields.
 */
package payment.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ReplaceTicketingArrangementsRequest  implements Serializable {
  private static final long serialVersionUID = 1L;
  
  /**
   * All four fields start as null; nothing here checks that any of them is filled before the
   * request is used.
   */
  @SerializedName("orderId")
  private String orderId = null;

  @SerializedName("lastName")
  private String lastName = null;

  @SerializedName("lang")
  private String lang = null;

  @SerializedName("ticketingArrangementsBody")
  private List<TicketingArrangement> ticketingArrangementsBody = null;

  /**
   * Prints null as "null" and indents every line after the first by four spaces, so the
   * arrangement list's multi-line items stay nested under their label.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Creates the list on first use and appends in call order; if a list was passed in through
   * ticketingArrangementsBody or the setter, the item is added to that caller-owned list.
   */
  public ReplaceTicketingArrangementsRequest addTicketingArrangementsBodyItem(TicketingArrangement ticketingArrangementsBodyItem) {
    if (this.ticketingArrangementsBody == null) {
      this.ticketingArrangementsBody = new ArrayList<>();
    }
    this.ticketingArrangementsBody.add(ticketingArrangementsBodyItem);
    return this;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Only exact instances of this class can be equal, so a subclass instance never matches.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ReplaceTicketingArrangementsRequest replaceTicketingArrangementsRequest = (ReplaceTicketingArrangementsRequest) o;
    // All four fields must match; two requests that differ only in lang, or where one list is null
    // and the other empty, are unequal.
    return Objects.equals(this.orderId, replaceTicketingArrangementsRequest.orderId) &&
        Objects.equals(this.lastName, replaceTicketingArrangementsRequest.lastName) &&
        Objects.equals(this.lang, replaceTicketingArrangementsRequest.lang) &&
        Objects.equals(this.ticketingArrangementsBody, replaceTicketingArrangementsRequest.ticketingArrangementsBody);
  }

  /**
   * Get lang
   * @return lang
   **/
  public String getLang() {
    return lang;
  }


  /**
   * Get lastName
   * @return lastName
   **/
  public String getLastName() {
    return lastName;
  }


  /**
   * Get orderId
   * @return orderId
   **/
  public String getOrderId() {
    return orderId;
  }


  /**
   * Get ticketingArrangementsBody
   * @return ticketingArrangementsBody
   **/
  public List<TicketingArrangement> getTicketingArrangementsBody() {
    return ticketingArrangementsBody;
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields equals compares, keeping equal requests at equal hash codes.
    return Objects.hash(orderId, lastName, lang, ticketingArrangementsBody);
  }

  /**
   * Returns this so lang can be set in a chain with orderId and lastName.
   */
  public ReplaceTicketingArrangementsRequest lang(String lang) {
    this.lang = lang;
    return this;
  }

  public ReplaceTicketingArrangementsRequest lastName(String lastName) {
    this.lastName = lastName;
    return this;
  }

  public ReplaceTicketingArrangementsRequest orderId(String orderId) {
    this.orderId = orderId;
    return this;
  }

  /**
   * Set lang
   * @param lang 
   **/
  public void setLang(String lang) {
    this.lang = lang;
  }


  /**
   * Set lastName
   * @param lastName 
   **/
  public void setLastName(String lastName) {
    this.lastName = lastName;
  }


  /**
   * Set orderId
   * @param orderId 
   **/
  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }


  /**
   * Set ticketingArrangementsBody
   * @param ticketingArrangementsBody 
   **/
  public void setTicketingArrangementsBody(List<TicketingArrangement> ticketingArrangementsBody) {
    this.ticketingArrangementsBody = ticketingArrangementsBody;
  }

  /**
   * Replaces any list built by add calls with the given reference, which is kept without copying;
   * null resets the field so the next add starts a new list.
   */
  public ReplaceTicketingArrangementsRequest ticketingArrangementsBody(List<TicketingArrangement> ticketingArrangementsBody) {
    this.ticketingArrangementsBody = ticketingArrangementsBody;
    return this;
  }


  @Override
  public String toString() {
  
    // Prints one labelled line per field, with null shown as "null" and nested values indented one
    // level.
    return "class ReplaceTicketingArrangementsRequest {\n" +
        "    orderId: " + toIndentedString(orderId) + "\n" +
        "    lastName: " + toIndentedString(lastName) + "\n" +
        "    lang: " + toIndentedString(lang) + "\n" +
        "    ticketingArrangementsBody: " + toIndentedString(ticketingArrangementsBody) + "\n" +
        "}";
  }
}
