/*
 * Request bean carrying lookup values: a frequent flyer card number, a company code, a travel
 * document id, a last and first name, and a language. Gson maps each field to a JSON key of the
 * same name. Each field has a getter, a void setter and a fluent method that returns this for
 * chaining. All fields start as null and no method validates them. equals and hashCode use all six
 * fields, and toString lists them one per line.
 */
package payment.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Objects;

/**
 * GetListOfOrderPreviewsRequest
 */
public class GetListOfOrderPreviewsRequest implements Serializable {
  /**
   * An explicit serialVersionUID makes Java serialization compatibility depend on this value
   * rather than on one computed from the class fields.
   */
  private static final long serialVersionUID = 1L;

  @SerializedName("frequentFlyerCardNumber")
  private String frequentFlyerCardNumber = null;

  @SerializedName("companyCode")
  private String companyCode = null;

  @SerializedName("travelDocumentId")
  private String travelDocumentId = null;

  @SerializedName("lastName")
  private String lastName = null;

  @SerializedName("firstName")
  private String firstName = null;

  @SerializedName("lang")
  private String lang = null;

  /**
   * Prints "null" for a null field. Otherwise it adds four spaces after each newline, so
   * multi-line values stay indented inside the block that toString builds.
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public GetListOfOrderPreviewsRequest companyCode(String companyCode) {
    this.companyCode = companyCode;
    return this;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Using getClass instead of instanceof keeps equality symmetric: a subclass instance never
    // equals an instance of this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetListOfOrderPreviewsRequest getListOfOrderPreviewsRequest = (GetListOfOrderPreviewsRequest) o;
    return Objects.equals(frequentFlyerCardNumber, getListOfOrderPreviewsRequest.frequentFlyerCardNumber) &&
        Objects.equals(companyCode, getListOfOrderPreviewsRequest.companyCode) &&
        Objects.equals(travelDocumentId, getListOfOrderPreviewsRequest.travelDocumentId) &&
        Objects.equals(lastName, getListOfOrderPreviewsRequest.lastName) &&
        Objects.equals(firstName, getListOfOrderPreviewsRequest.firstName) &&
        Objects.equals(lang, getListOfOrderPreviewsRequest.lang);
  }

  public GetListOfOrderPreviewsRequest firstName(String firstName) {
    this.firstName = firstName;
    return this;
  }

  public GetListOfOrderPreviewsRequest frequentFlyerCardNumber(String frequentFlyerCardNumber) {
    this.frequentFlyerCardNumber = frequentFlyerCardNumber;
    return this;
  }

  public String getCompanyCode() {
    return companyCode;
  }


  public String getFirstName() {
    return firstName;
  }


  public String getFrequentFlyerCardNumber() {
    return frequentFlyerCardNumber;
  }


  public String getLang() {
    return lang;
  }


  public String getLastName() {
    return lastName;
  }


  public String getTravelDocumentId() {
    return travelDocumentId;
  }

  @Override
  public int hashCode() {
    // Uses exactly the six fields that equals compares, so any two requests that are equal also
    // hash alike.
    return Objects.hash(frequentFlyerCardNumber, companyCode, travelDocumentId, lastName, firstName, lang);
  }

  public GetListOfOrderPreviewsRequest lang(String lang) {
    this.lang = lang;
    return this;
  }

  public GetListOfOrderPreviewsRequest lastName(String lastName) {
    this.lastName = lastName;
    return this;
  }

  public void setCompanyCode(String companyCode) {
    this.companyCode = companyCode;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public void setFrequentFlyerCardNumber(String frequentFlyerCardNumber) {
    this.frequentFlyerCardNumber = frequentFlyerCardNumber;
  }


  public void setLang(String lang) {
    this.lang = lang;
  }


  public void setLastName(String lastName) {
    this.lastName = lastName;
  }


  public void setTravelDocumentId(String travelDocumentId) {
    this.travelDocumentId = travelDocumentId;
  }


  @Override
  public String toString() {

    // Built as one concatenated expression. A field that was never set prints as the word null;
    // for example, a fresh request shows the line "lang: null".
    String sb = "class GetListOfOrderPreviewsRequest {\n" +
        "    frequentFlyerCardNumber: " + toIndentedString(frequentFlyerCardNumber) + "\n" +
        "    companyCode: " + toIndentedString(companyCode) + "\n" +
        "    travelDocumentId: " + toIndentedString(travelDocumentId) + "\n" +
        "    lastName: " + toIndentedString(lastName) + "\n" +
        "    firstName: " + toIndentedString(firstName) + "\n" +
        "    lang: " + toIndentedString(lang) + "\n" +
        "}";
    return sb;
  }

  /**
   * Like the other fluent methods, this returns the same instance. For example, new
   * GetListOfOrderPreviewsRequest().lastName(a).travelDocumentId(b) sets both fields on one
   * object.
   */
  public GetListOfOrderPreviewsRequest travelDocumentId(String travelDocumentId) {
    this.travelDocumentId = travelDocumentId;
    return this;
  }
}
