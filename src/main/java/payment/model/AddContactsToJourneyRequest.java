/*
 * Holds the two values of a request that adds contacts to a journey: a journey id and a list of
 * Contact items. Gson's SerializedName maps each field to a JSON key of the same name. Callers
 * fill it through fluent methods, which set a field and return the same instance for chaining, or
 * through plain setters; both keep the given reference rather than a copy. equals, hashCode and
 * toString all read the same two fields, so a new field must be added to all three.
 */
package payment.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AddContactsToJourneyRequest  implements Serializable {
  private static final long serialVersionUID = 1L;
  
  @SerializedName("journeyId")
  private String journeyId = null;

  @SerializedName("postContactsBody")
  private List<Contact> postContactsBody = null;

  /**
   * Prints null as "null" and shifts every line after the first four spaces right, so a nested
   * value whose own toString spans lines, such as "a\nb", becomes "a\n    b" under its field
   * label.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Creates the list on first use, so a fresh instance can take items with no list set first;
   * later items go into whatever list is held, including one passed in by the caller.
   */
  public AddContactsToJourneyRequest addPostContactsBodyItem(Contact postContactsBodyItem) {
    if (this.postContactsBody == null) {
      this.postContactsBody = new ArrayList<>();
    }
    this.postContactsBody.add(postContactsBodyItem);
    return this;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing exact classes means an instance of a subclass never equals an instance of this
    // class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AddContactsToJourneyRequest addContactsToJourneyRequest = (AddContactsToJourneyRequest) o;
    // Objects.equals treats two null fields as equal, but a null list and an empty list are not
    // equal.
    return Objects.equals(this.journeyId, addContactsToJourneyRequest.journeyId) &&
        Objects.equals(this.postContactsBody, addContactsToJourneyRequest.postContactsBody);
  }

  /**
   * Get journeyId
   * @return journeyId
   **/
  public String getJourneyId() {
    return journeyId;
  }


  /**
   * Get postContactsBody
   * @return postContactsBody
   **/
  public List<Contact> getPostContactsBody() {
    return postContactsBody;
  }

  @Override
  public int hashCode() {
    return Objects.hash(journeyId, postContactsBody);
  }

  public AddContactsToJourneyRequest journeyId(String journeyId) {
    this.journeyId = journeyId;
    return this;
  }

  public AddContactsToJourneyRequest postContactsBody(List<Contact> postContactsBody) {
    this.postContactsBody = postContactsBody;
    return this;
  }

  /**
   * Set journeyId
   * @param journeyId 
   **/
  public void setJourneyId(String journeyId) {
    this.journeyId = journeyId;
  }


  /**
   * Set postContactsBody
   * @param postContactsBody 
   **/
  public void setPostContactsBody(List<Contact> postContactsBody) {
    this.postContactsBody = postContactsBody;
  }


  @Override
  public String toString() {
  
    return "class AddContactsToJourneyRequest {\n" +
        "    journeyId: " + toIndentedString(journeyId) + "\n" +
        "    postContactsBody: " + toIndentedString(postContactsBody) + "\n" +
        "}";
  }
}
