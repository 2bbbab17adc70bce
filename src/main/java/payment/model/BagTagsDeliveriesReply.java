/*
 * Wraps a BagTagsDeliveries payload together with the reply's error and warning lists, each mapped
 * to its JSON key through Gson's SerializedName. All three fields start as null. The errors and
 * warnings lists are created on the first add call, while data is only ever set whole. Fluent
 * methods return this, so a reply can be built in one chain, and equals, hashCode and toString all
 * cover the same three fields.
 */
package payment.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BagTagsDeliveriesReply implements Serializable {

    private static final long serialVersionUID = 1L;
    @SerializedName("errors")
    private List<ReplyError> errors;
    @SerializedName("warnings")
    private List<WarningMessage> warnings;
    @SerializedName("data")
    private BagTagsDeliveries data;


    public BagTagsDeliveriesReply() {
        errors = null;
        warnings = null;
        data = null;
    }



    /**
     * Shifts each continuation line four spaces to the right, so the multi-line output of data or
     * a list stays inside this object's braces.
     */
    private String toIndentedString(Object obj) {
        if (obj == null)
            return "null";
        else
            return obj.toString().replace("\n", "\n    ");
    }



    public BagTagsDeliveriesReply addErrorsItem(ReplyError errorsItem) {
        if (this.errors == null) {
            this.errors = new ArrayList<>();
        }
        this.errors.add(errorsItem);
        return this;
    }



    /**
     * If a list was handed in earlier through warnings or setWarnings, the item is appended to
     * that same list object, so the caller's list grows too.
     */
    public BagTagsDeliveriesReply addWarningsItem(WarningMessage warningsItem) {
        if (this.warnings == null) {
            this.warnings = new ArrayList<>();
        }
        this.warnings.add(warningsItem);
        return this;
    }



    public BagTagsDeliveriesReply data(BagTagsDeliveries data) {
        this.data = data;
        return this;
    }

    /**
     * The exact class match keeps subclass instances from ever comparing equal. data is compared
     * through its own equals method.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || this.getClass() != o.getClass())
            return false;
        BagTagsDeliveriesReply BagTagsDeliveriesReply = (BagTagsDeliveriesReply) o;
        return Objects.equals(this.errors, BagTagsDeliveriesReply.errors) && Objects.equals(this.warnings, BagTagsDeliveriesReply.warnings) && Objects.equals(this.data, BagTagsDeliveriesReply.data);
    }


    public BagTagsDeliveriesReply errors(List<ReplyError> errors) {
        this.errors = errors;
        return this;
    }


    public BagTagsDeliveries getData() {

        return this.data;
    }


    public List<ReplyError> getErrors() {

        return this.errors;
    }


    public List<WarningMessage> getWarnings() {

        return this.warnings;
    }

    /**
     * Hashes the same three fields that equals compares, so equal replies always give equal
     * hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{this.errors, this.warnings, this.data});
    }


    public void setData(BagTagsDeliveries data) {
        this.data = data;
    }


    public void setErrors(List<ReplyError> errors) {
        this.errors = errors;
    }


    public void setWarnings(List<WarningMessage> warnings) {
        this.warnings = warnings;
    }


    @Override
    public String toString() {
        return "class BagTagsDeliveriesReply {\n    errors: " + this.toIndentedString(this.errors) + "\n    warnings: " + this.toIndentedString(this.warnings) + "\n    data: " + this.toIndentedString(this.data) + "\n}";
    }


    public BagTagsDeliveriesReply warnings(List<WarningMessage> warnings) {
        this.warnings = warnings;
        return this;
    }
}
