/*
 * Holds the error and warning lists of a reply that carries no other payload, each list bound to
 * its JSON key by Gson's SerializedName. Both lists start as null. Each is created only when its
 * first item is added, or set whole through a fluent method that returns this or through a void
 * setter.
 */
package payment.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AcknowledgeReply implements Serializable {

    private static final long serialVersionUID = 1L;
    @SerializedName("errors")
    private List<ReplyError> errors;
    @SerializedName("warnings")
    private List<WarningMessage> warnings;

    public AcknowledgeReply() {
        this.errors = null;
        this.warnings = null;
    }


    /**
     * Adds four spaces after every newline so a nested object's multi-line toString lines up under
     * its field name; for example "a\nb" becomes "a\n    b", and null prints as the word null.
     */
    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        } else return obj.toString().replace("\n", "\n    ");
    }


    /**
     * Creates the list on first use, so after one call on a new reply errors holds exactly that
     * one item.
     */
    public AcknowledgeReply addErrorsItem(ReplyError errorsItem) {
        if (this.errors == null) {
            this.errors = new ArrayList<>();
        }
        this.errors.add(errorsItem);
        return this;
    }

    public AcknowledgeReply addWarningsItem(WarningMessage warningsItem) {
        if (this.warnings == null) {
            this.warnings = new ArrayList<>();
        }
        this.warnings.add(warningsItem);
        return this;
    }

    /**
     * A null list and an empty list are not equal here, so a reply that was never given errors
     * differs from one given an empty list.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            AcknowledgeReply acknowledgeReply = (AcknowledgeReply) o;
            return Objects.equals(this.errors, acknowledgeReply.errors) && Objects.equals(this.warnings, acknowledgeReply.warnings);
        } else return false;
    }

    public AcknowledgeReply errors(List<ReplyError> errors) {
        this.errors = errors;
        return this;
    }

    public List<ReplyError> getErrors() {

        return this.errors;
    }

    public List<WarningMessage> getWarnings() {

        return this.warnings;
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{this.errors, this.warnings});
    }

    public void setErrors(List<ReplyError> errors) {
        this.errors = errors;
    }

    public void setWarnings(List<WarningMessage> warnings) {
        this.warnings = warnings;
    }

    @Override
    public String toString() {
        return "class AcknowledgeReply {\n    errors: " + this.toIndentedString(this.errors) + "\n    warnings: " + this.toIndentedString(this.warnings) + "\n}";
    }

    public AcknowledgeReply warnings(List<WarningMessage> warnings) {
        this.warnings = warnings;
        return this;
    }
}
