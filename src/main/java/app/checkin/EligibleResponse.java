/*
 * Gson model of an eligibility reply. It holds the passenger name, the list of Bag entries, an
 * integer status and a status message, all read-only from outside. Missing JSON fields leave the
 * references null and the status 0.
 */
package app.checkin;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EligibleResponse {
   @SerializedName("bags")
   private List<Bag> bags;
   @SerializedName("passengerName")
   private String passengerName;
   @SerializedName("status")
   private int status;
   @SerializedName("statusMessage")
   private String statusMessage;

   public final List<Bag> getBags() {
      return this.bags;
   }

   public final String getPassengerName() {
      return this.passengerName;
   }

   public final int getStatus() {
      return this.status;
   }

   public final String getStatusMessage() {
      return this.statusMessage;
   }

   @Override
   public boolean equals(Object o) {
      if (this != o) {
         if (o instanceof EligibleResponse) {
            EligibleResponse other = (EligibleResponse) o;
            // Compares the passenger name, the bags, the message and the status. Bag lists are
            // equal only when they hold equal bags in the same order, using Bag.equals.
            if (Intrinsics.areEqual(this.passengerName, other.passengerName) && Intrinsics.areEqual(this.bags, other.bags)
                  && Intrinsics.areEqual(this.statusMessage, other.statusMessage) && this.status == other.status) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // Hashes the fields in the order passengerName, bags, statusMessage, status, with 0 for a
      // null field. This keeps the hash consistent with equals.
      int result = (this.passengerName != null ? this.passengerName.hashCode() : 0) * 31;
      result = (result + (this.bags != null ? this.bags.hashCode() : 0)) * 31;
      return (result + (this.statusMessage != null ? this.statusMessage.hashCode() : 0)) * 31 + Integer.hashCode(this.status);
   }

   @Override
   public String toString() {
      return "EligibleResponse(passengerName=" + this.passengerName + ", bags=" + this.bags + ", statusMessage=" + this.statusMessage + ", status=" + this.status + ")";
   }
}
