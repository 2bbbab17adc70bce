/*
 * Immutable value holding a bag's identifier, the passenger's last name, and the weight number and
 * unit as strings, with value-based equality, hashing and a readable text form.
 */
package app.baggage;

import kotlin.jvm.internal.Intrinsics;

public final class BaggageDetails {

    private final String bridaViaNumber;
    private final String passengerLastName;
    private final String weightNumber;
    private final String weightUnit;

    /**
     * Every argument must be non-null because checkNotNullParameter throws on null, so the getters
     * and hashCode never see null.
     */
    public BaggageDetails(String bridaViaNumber, String passengerLastName, String weightNumber, String weightUnit) {
        Intrinsics.checkNotNullParameter(bridaViaNumber, "bridaViaNumber");
        Intrinsics.checkNotNullParameter(passengerLastName, "passengerLastName");
        Intrinsics.checkNotNullParameter(weightNumber, "weightNumber");
        Intrinsics.checkNotNullParameter(weightUnit, "weightUnit");
        this.bridaViaNumber = bridaViaNumber;
        this.passengerLastName = passengerLastName;
        this.weightNumber = weightNumber;
        this.weightUnit = weightUnit;
    }

    public final String getBridaViaNumber() {
        return bridaViaNumber;
    }

    public final String getPassengerLastName() {
        return passengerLastName;
    }

    public final String getWeightNumber() {
        return weightNumber;
    }

    public final String getWeightUnit() {
        return weightUnit;
    }


    /**
     * Equal only to another BaggageDetails whose four strings are all equal; the class is final,
     * so no subclass can take part in the comparison.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BaggageDetails)) return false;
        BaggageDetails o = (BaggageDetails) other;
        if (!Intrinsics.areEqual(bridaViaNumber, o.bridaViaNumber)) return false;
        if (!Intrinsics.areEqual(passengerLastName, o.passengerLastName)) return false;
        if (!Intrinsics.areEqual(weightNumber, o.weightNumber)) return false;
        if (!Intrinsics.areEqual(weightUnit, o.weightUnit)) return false;
        return true;
    }


    @Override
    public int hashCode() {
        // Combines the four hashes in field order with the multiplier 31, giving ((h1 * 31 + h2) *
        // 31 + h3) * 31 + h4; this stays consistent with equals because both use the same fields.
        int result = bridaViaNumber.hashCode();
        result = 31 * result + passengerLastName.hashCode();
        result = 31 * result + weightNumber.hashCode();
        result = 31 * result + weightUnit.hashCode();
        return result;
    }


    @Override
    public String toString() {
        // Lists every field in declaration order, including the passenger's last name.
        return "BaggageDetails(bridaViaNumber=" + bridaViaNumber
                + ", passengerLastName=" + passengerLastName
                + ", weightNumber=" + weightNumber
                + ", weightUnit=" + weightUnit + ")";
    }
}
