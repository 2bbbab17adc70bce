/*
 * Holds the six lists of an order air exchange request: bound ids as strings, remarks, other
 * service information, special keywords, special service requests and payment requests. Gson's
 * SerializedName maps each list to a JSON key. Every list starts as null. Each list can be filled
 * item by item through its add method, which creates the list on first use, or replaced whole
 * through a fluent method or setter that keeps the caller's reference. The fluent and add methods
 * return this, so a request can be built in one chained expression. equals, hashCode and toString
 * cover all six lists in the same order.
 */
package payment.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OrderAirExchangeRequest  implements Serializable {
  private static final long serialVersionUID = 1L;
  
  /**
   * All six lists start as null rather than empty, so a list never touched stays null in equals,
   * hashCode and toString; only an add call or a setter gives it a value.
   */
  @SerializedName("airBoundIds")
  private List<String> airBoundIds = null;

  @SerializedName("remarks")
  private List<PostRemark> remarks = null;

  @SerializedName("otherServiceInformations")
  private List<OtherServiceInformation> otherServiceInformations = null;

  @SerializedName("specialKeywords")
  private List<SpecialKeywordData> specialKeywords = null;

  @SerializedName("specialServiceRequests")
  private List<SpecialServiceRequest> specialServiceRequests = null;

  @SerializedName("paymentRequests")
  private List<PaymentRequest> paymentRequests = null;

  /**
   * Prints null as "null" and indents each following line by four spaces, so a multi-line element
   * of any list stays nested under its field label.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Creates the list on first use and appends in call order; two calls on a new request with "A"
   * then "B" leave ["A", "B"]. If a list was passed in earlier, the item goes into that same list,
   * so the caller sees it too.
   */
  public OrderAirExchangeRequest addAirBoundIdsItem(String airBoundIdsItem) {
    if (this.airBoundIds == null) {
      this.airBoundIds = new ArrayList<>();
    }
    this.airBoundIds.add(airBoundIdsItem);
    return this;
  }

  /**
   * Follows the same lazy pattern: a request with no other service information keeps the field
   * null until this first call.
   */
  public OrderAirExchangeRequest addOtherServiceInformationsItem(OtherServiceInformation otherServiceInformationsItem) {
    if (this.otherServiceInformations == null) {
      this.otherServiceInformations = new ArrayList<>();
    }
    this.otherServiceInformations.add(otherServiceInformationsItem);
    return this;
  }

  /**
   * Payment requests are built up the same way; the first call replaces null with a new list, and
   * later calls only append.
   */
  public OrderAirExchangeRequest addPaymentRequestsItem(PaymentRequest paymentRequestsItem) {
    if (this.paymentRequests == null) {
      this.paymentRequests = new ArrayList<>();
    }
    this.paymentRequests.add(paymentRequestsItem);
    return this;
  }

  /**
   * Creates the remarks list on the first call; a list set earlier through remarks or setRemarks
   * is appended to in place.
   */
  public OrderAirExchangeRequest addRemarksItem(PostRemark remarksItem) {
    if (this.remarks == null) {
      this.remarks = new ArrayList<>();
    }
    this.remarks.add(remarksItem);
    return this;
  }

  /**
   * The null check runs on each call, so if specialKeywords(null) has reset the field, the next
   * call starts a fresh list.
   */
  public OrderAirExchangeRequest addSpecialKeywordsItem(SpecialKeywordData specialKeywordsItem) {
    if (this.specialKeywords == null) {
      this.specialKeywords = new ArrayList<>();
    }
    this.specialKeywords.add(specialKeywordsItem);
    return this;
  }

  /**
   * Appends one special service request, creating the list if none is held; duplicates are kept,
   * because ArrayList does not reject them.
   */
  public OrderAirExchangeRequest addSpecialServiceRequestsItem(SpecialServiceRequest specialServiceRequestsItem) {
    if (this.specialServiceRequests == null) {
      this.specialServiceRequests = new ArrayList<>();
    }
    this.specialServiceRequests.add(specialServiceRequestsItem);
    return this;
  }

  /**
   * Replaces any list built by earlier add calls; passing null clears the field, and later appends
   * then start a new list.
   */
  public OrderAirExchangeRequest airBoundIds(List<String> airBoundIds) {
    this.airBoundIds = airBoundIds;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Only an object of exactly this class can be equal; a subclass instance is always unequal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OrderAirExchangeRequest orderAirExchangeRequest = (OrderAirExchangeRequest) o;
    // Compares the six lists in declaration order and stops at the first mismatch. List equality
    // depends on order, so the same items in a different order are unequal, and null is not equal
    // to an empty list.
    return Objects.equals(this.airBoundIds, orderAirExchangeRequest.airBoundIds) &&
        Objects.equals(this.remarks, orderAirExchangeRequest.remarks) &&
        Objects.equals(this.otherServiceInformations, orderAirExchangeRequest.otherServiceInformations) &&
        Objects.equals(this.specialKeywords, orderAirExchangeRequest.specialKeywords) &&
        Objects.equals(this.specialServiceRequests, orderAirExchangeRequest.specialServiceRequests) &&
        Objects.equals(this.paymentRequests, orderAirExchangeRequest.paymentRequests);
  }

  /**
   * Get airBoundIds
   * @return airBoundIds
   **/
  public List<String> getAirBoundIds() {
    return airBoundIds;
  }


  /**
   * Get otherServiceInformations
   * @return otherServiceInformations
   **/
  public List<OtherServiceInformation> getOtherServiceInformations() {
    return otherServiceInformations;
  }


  /**
   * Get paymentRequests
   * @return paymentRequests
   **/
  public List<PaymentRequest> getPaymentRequests() {
    return paymentRequests;
  }


  /**
   * Get remarks
   * @return remarks
   **/
  public List<PostRemark> getRemarks() {
    return remarks;
  }


  /**
   * Get specialKeywords
   * @return specialKeywords
   **/
  public List<SpecialKeywordData> getSpecialKeywords() {
    return specialKeywords;
  }


  /**
   * Get specialServiceRequests
   * @return specialServiceRequests
   **/
  public List<SpecialServiceRequest> getSpecialServiceRequests() {
    return specialServiceRequests;
  }

  @Override
  public int hashCode() {
    // Uses the same six fields, in the same order, as equals, so equal requests hash alike.
    return Objects.hash(airBoundIds, remarks, otherServiceInformations, specialKeywords, specialServiceRequests, paymentRequests);
  }

  /**
   * Stores the given list as is, so changes the caller later makes to it show in this request.
   */
  public OrderAirExchangeRequest otherServiceInformations(List<OtherServiceInformation> otherServiceInformations) {
    this.otherServiceInformations = otherServiceInformations;
    return this;
  }

  /**
   * Replaces the payment requests list whole and returns this for chaining.
   */
  public OrderAirExchangeRequest paymentRequests(List<PaymentRequest> paymentRequests) {
    this.paymentRequests = paymentRequests;
    return this;
  }

  /**
   * Like the other list setters, this drops any remarks added earlier through addRemarksItem.
   */
  public OrderAirExchangeRequest remarks(List<PostRemark> remarks) {
    this.remarks = remarks;
    return this;
  }

  /**
   * Set airBoundIds
   * @param airBoundIds 
   **/
  public void setAirBoundIds(List<String> airBoundIds) {
    this.airBoundIds = airBoundIds;
  }


  /**
   * Set otherServiceInformations
   * @param otherServiceInformations 
   **/
  public void setOtherServiceInformations(List<OtherServiceInformation> otherServiceInformations) {
    this.otherServiceInformations = otherServiceInformations;
  }


  /**
   * Set paymentRequests
   * @param paymentRequests 
   **/
  public void setPaymentRequests(List<PaymentRequest> paymentRequests) {
    this.paymentRequests = paymentRequests;
  }


  /**
   * Set remarks
   * @param remarks 
   **/
  public void setRemarks(List<PostRemark> remarks) {
    this.remarks = remarks;
  }


  /**
   * Set specialKeywords
   * @param specialKeywords 
   **/
  public void setSpecialKeywords(List<SpecialKeywordData> specialKeywords) {
    this.specialKeywords = specialKeywords;
  }


  /**
   * Set specialServiceRequests
   * @param specialServiceRequests 
   **/
  public void setSpecialServiceRequests(List<SpecialServiceRequest> specialServiceRequests) {
    this.specialServiceRequests = specialServiceRequests;
  }

  /**
   * Keeps the caller's list reference, so addSpecialKeywordsItem afterwards adds to that same
   * list.
   */
  public OrderAirExchangeRequest specialKeywords(List<SpecialKeywordData> specialKeywords) {
    this.specialKeywords = specialKeywords;
    return this;
  }

  /**
   * Returns this so the request can keep being built in the same expression.
   */
  public OrderAirExchangeRequest specialServiceRequests(List<SpecialServiceRequest> specialServiceRequests) {
    this.specialServiceRequests = specialServiceRequests;
    return this;
  }


  @Override
  public String toString() {
  
    // Prints every list on its own labelled line, with unset lists shown as "null" and multi-line
    // elements indented one level.
    return "class OrderAirExchangeRequest {\n" +
        "    airBoundIds: " + toIndentedString(airBoundIds) + "\n" +
        "    remarks: " + toIndentedString(remarks) + "\n" +
        "    otherServiceInformations: " + toIndentedString(otherServiceInformations) + "\n" +
        "    specialKeywords: " + toIndentedString(specialKeywords) + "\n" +
        "    specialServiceRequests: " + toIndentedString(specialServiceRequests) + "\n" +
        "    paymentRequests: " + toIndentedString(paymentRequests) + "\n" +
        "}";
  }
}
