/*
 * Carries a reply listing hotel exchange items together with errors, warnings and shared
 * dictionaries, each mapped to a JSON key by Gson. The three lists start null. The add*Item
 * methods create an ArrayList on first use and append to it, while the list-taking setters and
 * chained methods replace the field with the given list. equals, hashCode and toString cover all
 * four fields.
 */
package payment.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HotelExchangeItemsListReply  implements Serializable {
    private static final long serialVersionUID = 1L;

@SerializedName("errors")
private List<ReplyError> errors = null;

@SerializedName("warnings")
private List<WarningMessage> warnings = null;

@SerializedName("data")
private List<HotelExchangeItem> data = null;

@SerializedName("dictionaries")
private Dictionaries dictionaries = null;

private String toIndentedString(Object o) {
    if (o == null) {
    return "null";
    }
    return o.toString().replace("\n", "\n    ");
}
/**
 * Creates the list only while data is still null, so the first call on a fresh reply yields a
 * one-element list. Later calls append to whichever list is held, including one passed to data()
 * or setData().
 */
public HotelExchangeItemsListReply addDataItem(HotelExchangeItem dataItem) {
    if (this.data == null) {
    this.data = new ArrayList<HotelExchangeItem>();
    }
    this.data.add(dataItem);
    return this;
}

public HotelExchangeItemsListReply addErrorsItem(ReplyError errorsItem) {
    if (this.errors == null) {
    this.errors = new ArrayList<ReplyError>();
    }
    this.errors.add(errorsItem);
    return this;
}

public HotelExchangeItemsListReply addWarningsItem(WarningMessage warningsItem) {
    if (this.warnings == null) {
    this.warnings = new ArrayList<WarningMessage>();
    }
    this.warnings.add(warningsItem);
    return this;
}

/**
 * Keeps the caller's list object itself rather than a copy, so changes made through either
 * reference are seen by both.
 */
public HotelExchangeItemsListReply data(List<HotelExchangeItem> data) {
    this.data = data;
    return this;
}
    public HotelExchangeItemsListReply dictionaries(Dictionaries dictionaries) {
    this.dictionaries = dictionaries;
    return this;
    }
    @Override
    public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    HotelExchangeItemsListReply other = (HotelExchangeItemsListReply) o;
    // A null list and an empty list differ here, so a reply that never had errors added is not
    // equal to one given an empty errors list.
    return Objects.equals(this.errors, other.errors)
        && Objects.equals(this.warnings, other.warnings)
        && Objects.equals(this.data, other.data)
        && Objects.equals(this.dictionaries, other.dictionaries);
    }
    public HotelExchangeItemsListReply errors(List<ReplyError> errors) {
    this.errors = errors;
    return this;
    }
    public List<HotelExchangeItem> getData() {
    return data;
    }
    public Dictionaries getDictionaries() {
    return dictionaries;
    }
    public List<ReplyError> getErrors() {
    return errors;
    }
    public List<WarningMessage> getWarnings() {
    return warnings;
    }
    @Override
    public int hashCode() {
    return Objects.hash(errors, warnings, data, dictionaries);
    }
    public void setData(List<HotelExchangeItem> data) {
    this.data = data;
    }
    public void setDictionaries(Dictionaries dictionaries) {
    this.dictionaries = dictionaries;
    }
    public void setErrors(List<ReplyError> errors) {
    this.errors = errors;
    }
    public void setWarnings(List<WarningMessage> warnings) {
    this.warnings = warnings;
    }
    @Override
    public String toString() {
    // Lists print through toIndentedString, so multi-line item texts stay indented under their
    // label.
    return "class HotelExchangeItemsListReply {\n" +
        "    errors: " + toIndentedString(errors) + "\n" +
        "    warnings: " + toIndentedString(warnings) + "\n" +
        "    data: " + toIndentedString(data) + "\n" +
        "    dictionaries: " + toIndentedString(dictionaries) + "\n" +
    "}";
    }
    
    public HotelExchangeItemsListReply warnings(List<WarningMessage> warnings) {
    this.warnings = warnings;
    return this;
    }
}
