/*
 * Holds a reply made of optional errors and warnings lists and a data list of Contact items,
 * mapped to JSON keys through Gson's SerializedName. errors and warnings start as null and are
 * created on the first add call, while data starts as an empty list. A new reply therefore carries
 * empty data but no errors or warnings. Fluent methods return this for chaining, and the
 * list-taking methods keep the caller's reference. equals, hashCode and toString all cover the
 * same three fields.
 */
package payment.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ContactsListReply  implements Serializable {
  private static final long serialVersionUID = 1L;
  
  @SerializedName("errors")
  private List<ReplyError> errors = null;

  @SerializedName("warnings")
  private List<WarningMessage> warnings = null;

  /**
   * Starting empty lets addDataItem append without a null check, and a new instance compares and
   * prints its data as [] rather than null.
   */
  @SerializedName("data")
  private List<Contact> data = new ArrayList<>();

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Depends on data being non-null; after data(null) or setData(null) this call throws a
   * NullPointerException, unlike addErrorsItem and addWarningsItem, which create their list when
   * it is missing.
   */
  public ContactsListReply addDataItem(Contact dataItem) {
    this.data.add(dataItem);
    return this;
  }

  /**
   * The list is created only on the first error, so a reply with no errors keeps errors as null.
   */
  public ContactsListReply addErrorsItem(ReplyError errorsItem) {
    if (this.errors == null) {
      this.errors = new ArrayList<>();
    }
    this.errors.add(errorsItem);
    return this;
  }

  public ContactsListReply addWarningsItem(WarningMessage warningsItem) {
    if (this.warnings == null) {
      this.warnings = new ArrayList<>();
    }
    this.warnings.add(warningsItem);
    return this;
  }

  public ContactsListReply data(List<Contact> data) {
    this.data = data;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ContactsListReply contactsListReply = (ContactsListReply) o;
    // A reply whose errors were never set is not equal to one given an empty errors list, because
    // null and [] compare differently here.
    return Objects.equals(this.errors, contactsListReply.errors) &&
        Objects.equals(this.warnings, contactsListReply.warnings) &&
        Objects.equals(this.data, contactsListReply.data);
  }

  public ContactsListReply errors(List<ReplyError> errors) {
    this.errors = errors;
    return this;
  }

  /**
   * Get data
   * @return data
   **/
  public List<Contact> getData() {
    return data;
  }


  /**
   * Get errors
   * @return errors
   **/
  public List<ReplyError> getErrors() {
    return errors;
  }


  /**
   * Get warnings
   * @return warnings
   **/
  public List<WarningMessage> getWarnings() {
    return warnings;
  }

  @Override
  public int hashCode() {
    return Objects.hash(errors, warnings, data);
  }

  /**
   * Set data
   * @param data 
   **/
  public void setData(List<Contact> data) {
    this.data = data;
  }


  /**
   * Set errors
   * @param errors 
   **/
  public void setErrors(List<ReplyError> errors) {
    this.errors = errors;
  }


  /**
   * Set warnings
   * @param warnings 
   **/
  public void setWarnings(List<WarningMessage> warnings) {
    this.warnings = warnings;
  }


  @Override
  public String toString() {
  
    return "class ContactsListReply {\n" +
        "    errors: " + toIndentedString(errors) + "\n" +
        "    warnings: " + toIndentedString(warnings) + "\n" +
        "    data: " + toIndentedString(data) + "\n" +
        "}";
  }

  public ContactsListReply warnings(List<WarningMessage> warnings) {
    this.warnings = warnings;
    return this;
  }

}
