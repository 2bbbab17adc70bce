/*
 * Holds a reply about a journey's baggage: optional errors and warnings lists, a data list of
 * Baggage items and a Dictionaries2 object, each mapped to a JSON key by Gson's SerializedName.
 * errors and warnings stay null until the first add call creates them. data starts as an empty
 * list, and dictionaries stays null until it is set as a whole. Fluent methods return this for
 * chaining, and both they and the setters keep the caller's reference. equals, hashCode and
 * toString all use the same four fields.
 */
package payment.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class JourneyBaggagesReply  implements Serializable {
  private static final long serialVersionUID = 1L;
  
  @SerializedName("errors")
  private List<ReplyError> errors = null;

  @SerializedName("warnings")
  private List<WarningMessage> warnings = null;

  /**
   * Unlike errors and warnings, data begins as an empty list, so a new reply shows data as [] and
   * addDataItem can append at once.
   */
  @SerializedName("data")
  private List<Baggage> data = new ArrayList<>();

  /**
   * No add method exists for dictionaries; it is replaced whole through dictionaries or
   * setDictionaries and stays null until then.
   */
  @SerializedName("dictionaries")
  private Dictionaries2 dictionaries = null;

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Relies on data being non-null; once data(null) or setData(null) has run, this call throws a
   * NullPointerException.
   */
  public JourneyBaggagesReply addDataItem(Baggage dataItem) {
    this.data.add(dataItem);
    return this;
  }

  /**
   * Creates the errors list on the first call, so two calls on a new reply leave a list of two
   * items in call order.
   */
  public JourneyBaggagesReply addErrorsItem(ReplyError errorsItem) {
    if (this.errors == null) {
      this.errors = new ArrayList<>();
    }
    this.errors.add(errorsItem);
    return this;
  }

  /**
   * Works like addErrorsItem; warnings stays null until an item is added.
   */
  public JourneyBaggagesReply addWarningsItem(WarningMessage warningsItem) {
    if (this.warnings == null) {
      this.warnings = new ArrayList<>();
    }
    this.warnings.add(warningsItem);
    return this;
  }

  public JourneyBaggagesReply data(List<Baggage> data) {
    this.data = data;
    return this;
  }

  public JourneyBaggagesReply dictionaries(Dictionaries2 dictionaries) {
    this.dictionaries = dictionaries;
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
    JourneyBaggagesReply journeyBaggagesReply = (JourneyBaggagesReply) o;
    // Fields are compared in declaration order and stop at the first mismatch; a null list and an
    // empty list count as different.
    return Objects.equals(this.errors, journeyBaggagesReply.errors) &&
        Objects.equals(this.warnings, journeyBaggagesReply.warnings) &&
        Objects.equals(this.data, journeyBaggagesReply.data) &&
        Objects.equals(this.dictionaries, journeyBaggagesReply.dictionaries);
  }

  public JourneyBaggagesReply errors(List<ReplyError> errors) {
    this.errors = errors;
    return this;
  }

  /**
   * Get data
   * @return data
   **/
  public List<Baggage> getData() {
    return data;
  }


  /**
   * Get dictionaries
   * @return dictionaries
   **/
  public Dictionaries2 getDictionaries() {
    return dictionaries;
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
    // Hashes the same four fields that equals compares, so equal replies give equal hash codes.
    return Objects.hash(errors, warnings, data, dictionaries);
  }

  /**
   * Set data
   * @param data 
   **/
  public void setData(List<Baggage> data) {
    this.data = data;
  }


  /**
   * Set dictionaries
   * @param dictionaries 
   **/
  public void setDictionaries(Dictionaries2 dictionaries) {
    this.dictionaries = dictionaries;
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
  
    // Each field is printed on its own line, and nested multi-line values are indented through
    // toIndentedString; an unset dictionaries prints as "null".
    return "class JourneyBaggagesReply {\n" +
        "    errors: " + toIndentedString(errors) + "\n" +
        "    warnings: " + toIndentedString(warnings) + "\n" +
        "    data: " + toIndentedString(data) + "\n" +
        "    dictionaries: " + toIndentedString(dictionaries) + "\n" +
        "}";
  }

  public JourneyBaggagesReply warnings(List<WarningMessage> warnings) {
    this.warnings = warnings;
    return this;
  }

}
