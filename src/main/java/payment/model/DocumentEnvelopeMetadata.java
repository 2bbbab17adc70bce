/*
 * Holds a document's type and name, with the type kept as an enum that Gson reads and writes
 * through a custom TypeAdapter. The adapter maps a JSON string to a constant with fromValue and
 * writes getValue back, so the JSON carries "string" or "pdf" rather than the constant name. The
 * outer class stores the enum and the name, offers fluent methods that return this and plain
 * setters, and uses both fields in equals, hashCode and toString.
 */
package payment.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.io.Serializable;
import java.util.Objects;

public class DocumentEnvelopeMetadata  implements Serializable {
  private static final long serialVersionUID = 1L;
  
  /**
   * Type of file: pdf|string.
   */
  @JsonAdapter(DocumentType.DocumentTypeAdapter.class)
  public enum DocumentType {
      /**
       * Each constant carries the exact string used in JSON. toString returns that string too, so
       * printing the metadata shows "pdf" instead of PDF.
       */
      STRING("string"),PDF("pdf");private String value;DocumentType(String value) {this.value = value;}
      /**
       * Scans the constants in declaration order and returns the first whose value equals the
       * input exactly. The match is case-sensitive, so "PDF", or any string not listed, returns
       * null instead of throwing.
       */
      public static DocumentType fromValue(String value) {
        for (DocumentType o : DocumentType.values()) {
          if (String.valueOf(o.value).equals(value)) return o;
        }return null;}public String getValue() {return value;}@Override
public String toString() {return String.valueOf(value);}
/**
 * Reads and writes the type as its string value.
 */
public static class DocumentTypeAdapter extends TypeAdapter<DocumentType> {
            @Override
            public DocumentType read(JsonReader reader) throws IOException {
                // Because fromValue returns null on no match, an unknown string leaves
                // documentType null after parsing instead of failing the read.
                return DocumentType.fromValue(String.valueOf(reader.nextString()));
            }
            @Override
            public void write(JsonWriter out, DocumentType obj) throws IOException {
                // Writes the same string that read accepts, so PDF is written as "pdf" and reads
                // back as PDF.
                out.value(obj.getValue());
            }
}
}
  @SerializedName("documentType")
  private DocumentType documentType = null;

  @SerializedName("name")
  private String name = null;

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Returns this so the type and name can be set in one chained expression.
   */
  public DocumentEnvelopeMetadata documentType(DocumentType documentType) {
    this.documentType = documentType;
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
    DocumentEnvelopeMetadata documentEnvelopeMetadata = (DocumentEnvelopeMetadata) o;
    return Objects.equals(this.documentType, documentEnvelopeMetadata.documentType) &&
        Objects.equals(this.name, documentEnvelopeMetadata.name);
  }

  /**
   * Type of file: pdf|string.
   * @return documentType
   **/
  public DocumentType getDocumentType() {
    return documentType;
  }


  /**
   * Get name
   * @return name
   **/
  public String getName() {
    return name;
  }

  @Override
  public int hashCode() {
    return Objects.hash(documentType, name);
  }

  public DocumentEnvelopeMetadata name(String name) {
    this.name = name;
    return this;
  }

  /**
   * Set documentType
   * @param documentType 
   **/
  public void setDocumentType(DocumentType documentType) {
    this.documentType = documentType;
  }


  /**
   * Set name
   * @param name 
   **/
  public void setName(String name) {
    this.name = name;
  }


  @Override
  public String toString() {
  
    return "class DocumentEnvelopeMetadata {\n" +
        "    documentType: " + toIndentedString(documentType) + "\n" +
        "    name: " + toIndentedString(name) + "\n" +
        "}";
  }
}
