/*
 * Gson model of a check-in reply, holding label data and an integer status. Status has no getter,
 * but it still takes part in equality, hashing and toString.
 */
package app.checkin;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class CheckInResponse {
   @SerializedName("labelData")
   private String labelData;
   /**
    * An int field cannot be null, so a reply without "status" leaves it at 0.
    */
   @SerializedName("status")
   private int status;

   public final String getLabelData() {
      return this.labelData;
   }

   @Override
   public boolean equals(Object o) {
      if (this != o) {
         if (o instanceof CheckInResponse) {
            CheckInResponse other = (CheckInResponse) o;
            if (Intrinsics.areEqual(this.labelData, other.labelData) && this.status == other.status) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // labelData's hash, or 0 when it is null, times 31, plus the status hash. This matches the
      // two fields that equals compares.
      return (this.labelData != null ? this.labelData.hashCode() : 0) * 31 + Integer.hashCode(this.status);
   }

   @Override
   public String toString() {
      return "CheckInResponse(labelData=" + this.labelData + ", status=" + this.status + ")";
   }
}
