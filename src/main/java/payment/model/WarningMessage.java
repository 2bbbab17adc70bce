/*
 * Describes one warning with code, title and detail strings and a WarningSource, each bound to a
 * JSON key by Gson's SerializedName. Instances are the items of the warnings lists in the reply
 * classes alongside it. All fields begin null and are set through fluent methods that return this
 * or through void setters. equals, hashCode and toString each use all four fields.
 */
package payment.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Objects;

public class WarningMessage implements Serializable {

    private static final long serialVersionUID = 1L;
    @SerializedName("code")
    private String code;
    @SerializedName("title")
    private String title;
    @SerializedName("detail")
    private String detail;
    @SerializedName("source")
    private WarningSource source;


    public WarningMessage() {
        this.code = null;
        this.title = null;
        this.detail = null;
        this.source = null;
    }


    /**
     * Indents each continuation line by four spaces, so a multi-line source prints under its
     * field; null prints as the word null.
     */
    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        } else return obj.toString().replace("\n", "\n    ");
    }


    public WarningMessage code(String code) {
        this.code = code;
        return this;
    }

    public WarningMessage detail(String detail) {
        this.detail = detail;
        return this;
    }

    /**
     * Every field takes part, so two warnings with the same code and title but different detail
     * are unequal, and a null field matches only null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            WarningMessage warningMessage = (WarningMessage) o;
            return Objects.equals(this.code, warningMessage.code) && Objects.equals(this.title, warningMessage.title) && Objects.equals(this.detail, warningMessage.detail) && Objects.equals(this.source, warningMessage.source);
        } else return false;
    }

    public String getCode() {

        return this.code;
    }

    public String getDetail() {

        return this.detail;
    }

    public WarningSource getSource() {

        return this.source;
    }

    public String getTitle() {

        return this.title;
    }

    @Override
    public int hashCode() {
        // Built from the same four fields as equals, so equal warnings give equal hashes.
        return Objects.hash(new Object[]{this.code, this.title, this.detail, this.source});
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setSource(WarningSource source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public WarningMessage source(WarningSource source) {
        this.source = source;
        return this;
    }

    public WarningMessage title(String title) {
        this.title = title;
        return this;
    }

    /**
     * Fields appear in declaration order, one per line, each indented by four spaces.
     */
    @Override
    public String toString() {
        return "class WarningMessage {\n    code: " + this.toIndentedString(this.code) + "\n    title: " + this.toIndentedString(this.title) + "\n    detail: " + this.toIndentedString(this.detail) + "\n    source: " + this.toIndentedString(this.source) + "\n}";
    }
}
