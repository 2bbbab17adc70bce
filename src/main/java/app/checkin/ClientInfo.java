/*
 * Immutable value holding an app UUID, serialized by Gson as "appUuid". Equality, hashing and
 * toString are based on that single field.
 */
package app.checkin;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ClientInfo {
    @SerializedName("appUuid")
   private final String appUuid;

   public ClientInfo(String appUuid) {
      // Rejects null at construction, so instances created in code always hold a UUID.
      Intrinsics.checkNotNullParameter(appUuid, "appUuid");
      this.appUuid = appUuid;
   }

   @Override
   public boolean equals(Object o) {
      if (this != o) {
         if (o instanceof ClientInfo) {
            ClientInfo other = (ClientInfo) o;
            if (Intrinsics.areEqual(this.appUuid, other.appUuid)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // The null branch covers instances that Gson creates without running the constructor.
      return this.appUuid != null ? this.appUuid.hashCode() : 0;
   }

   @Override
   public String toString() {
      return "ClientInfo(appUuid=" + this.appUuid + ")";
   }
}
