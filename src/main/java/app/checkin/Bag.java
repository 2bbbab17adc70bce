/*
 * Gson model of one bag, with label data, two text lines and a list of property strings, mapped
 * from the JSON names in the annotations. Fields that are absent from the JSON stay null. Equality
 * and hashing use all four fields and handle nulls.
 */
package app.checkin;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Bag {
   @SerializedName("labelData")
   private String labelData;
   @SerializedName("line1")
   private String line1;
   @SerializedName("line2")
   private String line2;
   @SerializedName("properties")
   private List<String> properties;

   public final String getLabelData() {
      return this.labelData;
   }

   public final String getLine1() {
      return this.line1;
   }

   public final String getLine2() {
      return this.line2;
   }

   public final List<String> getProperties() {
      return this.properties;
   }

   public final void setLabelData(String labelData) {
      this.labelData = labelData;
   }

   @Override
   public boolean equals(Object o) {
      if (this != o) {
         if (o instanceof Bag) {
            Bag other = (Bag) o;
            // Two bags are equal only when all four fields match, with two nulls counting as
            // equal.
            if (Intrinsics.areEqual(this.line1, other.line1) && Intrinsics.areEqual(this.line2, other.line2)
                  && Intrinsics.areEqual(this.properties, other.properties) && Intrinsics.areEqual(this.labelData, other.labelData)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   public final void setProperties( List<String> properties) {
      // Rejects null, even though deserialization can still leave properties null.
      Intrinsics.checkNotNullParameter(properties, "<set-?>");
      this.properties = (List)properties;
   }

   @Override
   public int hashCode() {
      // Combines the fields with the factor 31 in the order line1, line2, properties, labelData,
      // with 0 for a null field. Bags that are equal by equals therefore get the same hash.
      int result = (this.line1 != null ? this.line1.hashCode() : 0) * 31;
      result = (result + (this.line2 != null ? this.line2.hashCode() : 0)) * 31;
      result = (result + (this.properties != null ? this.properties.hashCode() : 0)) * 31;
      return result + (this.labelData != null ? this.labelData.hashCode() : 0);
   }

   @Override
   public String toString() {
      return "Bag(line1=" + this.line1 + ", line2=" + this.line2 + ", properties=" + this.properties + ", labelData=" + this.labelData + ")";
   }
}
