/*
 * Holds a list of PostRemark entries as its data, the error and warning lists of the reply, and an
 * untyped dictionaries value, each mapped to a JSON key by Gson's SerializedName. errors and
 * warnings stay null until their first add. data starts as an empty list, so addDataItem can
 * append straight away. Fluent methods return this for chaining, and equals, hashCode and toString
 * cover all four fields.
 */
package payment.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RemarksListReply implements Serializable {

    private static final long serialVersionUID = 1L;
    @SerializedName("errors")
    private List<ReplyError> errors;
    @SerializedName("warnings")
    private List<WarningMessage> warnings;
    @SerializedName("data")
    private List<PostRemark> data;
    /**
     * Typed as Object, so whatever it holds is compared and printed through that value's own
     * equals and toString.
     */
    @SerializedName("dictionaries")
    private Object dictionaries;

    /**
     * Because data starts empty rather than null, a fresh reply prints "data: []" and does not
     * equal one whose data has been set to null.
     */
    public RemarksListReply() {
        errors = null;
        warnings = null;
        data = new ArrayList<>();
        dictionaries = null;
    }

    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        } else return obj.toString().replace("\n", "\n    ");
    }

    /**
     * Appends without a null check, so it depends on data still holding a list; after data(null)
     * or setData(null) it throws NullPointerException.
     */
    public RemarksListReply addDataItem(PostRemark dataItem) {
        data.add(dataItem);
        return this;
    }

    public RemarksListReply addErrorsItem(ReplyError errorsItem) {
        if (this.errors == null) {
            this.errors = new ArrayList<>();
        }
        this.errors.add(errorsItem);
        return this;
    }

    public RemarksListReply addWarningsItem(WarningMessage warningsItem) {
        if (this.warnings == null) {
            this.warnings = new ArrayList<>();
        }
        this.warnings.add(warningsItem);
        return this;
    }

    /**
     * Keeps the caller's list itself, so later addDataItem calls append to that same list object.
     */
    public RemarksListReply data(List<PostRemark> data) {
        this.data = data;
        return this;
    }

    public RemarksListReply dictionaries(Object dictionaries) {
        this.dictionaries = dictionaries;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            RemarksListReply remarksListReply = (RemarksListReply) o;
            return Objects.equals(this.errors, remarksListReply.errors) && Objects.equals(this.warnings, remarksListReply.warnings) && Objects.equals(this.data, remarksListReply.data) && Objects.equals(this.dictionaries, remarksListReply.dictionaries);
        } else return false;
    }

    public RemarksListReply errors(List<ReplyError> errors) {
        this.errors = errors;
        return this;
    }

    public List<PostRemark> getData() {

        return this.data;
    }

    public Object getDictionaries() {

        return this.dictionaries;
    }

    public List<ReplyError> getErrors() {

        return this.errors;
    }

    public List<WarningMessage> getWarnings() {

        return this.warnings;
    }

    @Override
    public int hashCode() {
        // Hashes the four fields equals compares, so equal replies share a hash.
        return Objects.hash(new Object[]{this.errors, this.warnings, this.data, this.dictionaries});
    }

    public void setData(List<PostRemark> data) {
        this.data = data;
    }

    public void setDictionaries(Object dictionaries) {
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
        return "class RemarksListReply {\n    errors: " + this.toIndentedString(this.errors) + "\n    warnings: " + this.toIndentedString(this.warnings) + "\n    data: " + this.toIndentedString(this.data) + "\n    dictionaries: " + this.toIndentedString(this.dictionaries) + "\n}";
    }

    public RemarksListReply warnings(List<WarningMessage> warnings) {
        this.warnings = warnings;
        return this;
    }
}
