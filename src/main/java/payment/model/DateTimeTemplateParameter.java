/*
 * Holds a single Joda-Time DateTime on top of whatever LocalizationParameter carries, with Gson
 * mapping it to the JSON key "value". Equality, hashing and the text form each combine this value
 * with the superclass result.
 */
package payment.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Objects;

public class DateTimeTemplateParameter extends LocalizationParameter implements Serializable {
    private static final long serialVersionUID = 1L;

            @SerializedName("value")
    private org.joda.time.DateTime value = null;
    /**
     * Shifts every line after the first of a nested value's text four spaces right so it sits
     * under its label; null prints as "null".
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DateTimeTemplateParameter other = (DateTimeTemplateParameter) o;
        // The field and the superclass comparison must both match.
        return Objects.equals(this.value, other.value)
            && super.equals(o);
    }

    public org.joda.time.DateTime getValue() {
        return value;
    }
    @Override
    public int hashCode() {
        return Objects.hash(value, super.hashCode());
    }
    public void setValue(org.joda.time.DateTime value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "class DateTimeTemplateParameter {\n" +
            "    " + toIndentedString(super.toString()) + "\n" +
            "    value: " + toIndentedString(value) + "\n" +
        "}";
    }

    public DateTimeTemplateParameter value(org.joda.time.DateTime value) {
        this.value = value;
        return this;
    }
}
