/*
 * Holds decoded label data: twelve named label fields and sixteen numbered layout fields. Gson
 * fills all of them from JSON through their annotated keys. The class declares no constructor and
 * no setters, so the fields are not final and only reflection writes them. Six getters expose the
 * reservation, date, station, flight and passenger values. Equality, hashing and the string form
 * cover all twenty-eight fields in the same fixed order.
 */
package app.data;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Because no constructor is declared, the implicit no-argument constructor leaves every String
 * null and both ints 0 until Gson assigns them.
 */
public final class DecodedLabelData {
    /**
     * Each annotation value must match the incoming JSON key exactly, because a key that does not
     * match is not mapped and its field keeps its default.
     */
    @SerializedName(value = "pnr")
    private String pnr;
    @SerializedName(value = "destinationName")
    private String destinationName;
    @SerializedName(value = "sequenceNumber")
    private String sequenceNumber;
    @SerializedName(value = "licensePlateCode")
    private String licensePlateCode;
    /**
     * The JSON key is "flightdate" with a lowercase d, while the field is flightDate. Because the
     * field is an int, an absent key leaves it at 0, which cannot be told apart from an explicit
     * 0.
     */
    @SerializedName(value = "flightdate")
    private int flightDate;
    /**
     * This is also a primitive int, so it defaults to 0 when the key "flightdateYear" is absent.
     */
    @SerializedName(value = "flightdateYear")
    private int flightDateYear;
    @SerializedName(value = "issuingStation")
    private String issuingStation;
    @SerializedName(value = "flightData")
    private String flightData;
    @SerializedName(value = "passengerNameData")
    private String passengerNameData;
    @SerializedName(value = "airlineFrequentFlyerLevel")
    private String airlineFrequentFlyerLevel;
    /**
     * This is kept as a String rather than a boolean, so callers have to interpret its text
     * themselves.
     */
    @SerializedName(value = "showGreenBars")
    private String showGreenBars;
    @SerializedName(value = "optionalData")
    private String optionalData;
    /**
     * The sixteen layout fields have no getters. Inside this class they are used only by equals,
     * hashCode and toString.
     */
    @SerializedName(value = "layoutField01")
    private String layoutField01;
    @SerializedName(value = "layoutField02")
    private String layoutField02;
    @SerializedName(value = "layoutField03")
    private String layoutField03;
    @SerializedName(value = "layoutField04")
    private String layoutField04;
    @SerializedName(value = "layoutField05")
    private String layoutField05;
    @SerializedName(value = "layoutField06")
    private String layoutField06;
    @SerializedName(value = "layoutField07")
    private String layoutField07;
    @SerializedName(value = "layoutField08")
    private String layoutField08;
    @SerializedName(value = "layoutField09")
    private String layoutField09;
    @SerializedName(value = "layoutField10")
    private String layoutField10;
    @SerializedName(value = "layoutField11")
    private String layoutField11;
    @SerializedName(value = "layoutField12")
    private String layoutField12;
    @SerializedName(value = "layoutField13")
    private String layoutField13;
    @SerializedName(value = "layoutField14")
    private String layoutField14;
    @SerializedName(value = "layoutField15")
    private String layoutField15;
    @SerializedName(value = "layoutField16")
    private String layoutField16;

    public final String getFlightData() {
        return this.flightData;
    }

    /**
     * Returns 0 when the JSON had no "flightdate" key.
     */
    public final int getFlightDate() {
        return this.flightDate;
    }

    /**
     * Returns 0 when the JSON had no "flightdateYear" key.
     */
    public final int getFlightDateYear() {
        return this.flightDateYear;
    }

    public final String getIssuingStation() {
        return this.issuingStation;
    }

    public final String getPassengerNameData() {
        return this.passengerNameData;
    }

    public final String getPnr() {
        return this.pnr;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DecodedLabelData)) {
            return false;
        }
        DecodedLabelData other = (DecodedLabelData) o;
        // The two int fields are compared with ==, and every other field with Objects.equals, so a
        // null field equals only another null. All twenty-eight fields take part, so two labels
        // that differ in any single layout field are not equal.
        return Objects.equals(pnr, other.pnr)
                && Objects.equals(destinationName, other.destinationName)
                && Objects.equals(sequenceNumber, other.sequenceNumber)
                && Objects.equals(licensePlateCode, other.licensePlateCode)
                && flightDate == other.flightDate
                && flightDateYear == other.flightDateYear
                && Objects.equals(issuingStation, other.issuingStation)
                && Objects.equals(flightData, other.flightData)
                && Objects.equals(passengerNameData, other.passengerNameData)
                && Objects.equals(airlineFrequentFlyerLevel, other.airlineFrequentFlyerLevel)
                && Objects.equals(showGreenBars, other.showGreenBars)
                && Objects.equals(optionalData, other.optionalData)
                && Objects.equals(layoutField01, other.layoutField01)
                && Objects.equals(layoutField02, other.layoutField02)
                && Objects.equals(layoutField03, other.layoutField03)
                && Objects.equals(layoutField04, other.layoutField04)
                && Objects.equals(layoutField05, other.layoutField05)
                && Objects.equals(layoutField06, other.layoutField06)
                && Objects.equals(layoutField07, other.layoutField07)
                && Objects.equals(layoutField08, other.layoutField08)
                && Objects.equals(layoutField09, other.layoutField09)
                && Objects.equals(layoutField10, other.layoutField10)
                && Objects.equals(layoutField11, other.layoutField11)
                && Objects.equals(layoutField12, other.layoutField12)
                && Objects.equals(layoutField13, other.layoutField13)
                && Objects.equals(layoutField14, other.layoutField14)
                && Objects.equals(layoutField15, other.layoutField15)
                && Objects.equals(layoutField16, other.layoutField16);
    }

    @Override
    public int hashCode() {
        // Horner's rule with multiplier 31 is applied over the same field order as equals. A null
        // String adds 0, and Integer.hashCode gives the int itself. For example, if every String
        // is null, flightDate is 5 and flightDateYear is 2, the result reaches 5, then 5*31+2 =
        // 157, then is multiplied by 31 once for each of the 22 later fields, wrapping in 32 bits.
        int result = pnr != null ? pnr.hashCode() : 0;
        result = result * 31 + (destinationName != null ? destinationName.hashCode() : 0);
        result = result * 31 + (sequenceNumber != null ? sequenceNumber.hashCode() : 0);
        result = result * 31 + (licensePlateCode != null ? licensePlateCode.hashCode() : 0);
        result = result * 31 + Integer.hashCode(flightDate);
        result = result * 31 + Integer.hashCode(flightDateYear);
        result = result * 31 + (issuingStation != null ? issuingStation.hashCode() : 0);
        result = result * 31 + (flightData != null ? flightData.hashCode() : 0);
        result = result * 31 + (passengerNameData != null ? passengerNameData.hashCode() : 0);
        result = result * 31 + (airlineFrequentFlyerLevel != null ? airlineFrequentFlyerLevel.hashCode() : 0);
        result = result * 31 + (showGreenBars != null ? showGreenBars.hashCode() : 0);
        result = result * 31 + (optionalData != null ? optionalData.hashCode() : 0);
        result = result * 31 + (layoutField01 != null ? layoutField01.hashCode() : 0);
        result = result * 31 + (layoutField02 != null ? layoutField02.hashCode() : 0);
        result = result * 31 + (layoutField03 != null ? layoutField03.hashCode() : 0);
        result = result * 31 + (layoutField04 != null ? layoutField04.hashCode() : 0);
        result = result * 31 + (layoutField05 != null ? layoutField05.hashCode() : 0);
        result = result * 31 + (layoutField06 != null ? layoutField06.hashCode() : 0);
        result = result * 31 + (layoutField07 != null ? layoutField07.hashCode() : 0);
        result = result * 31 + (layoutField08 != null ? layoutField08.hashCode() : 0);
        result = result * 31 + (layoutField09 != null ? layoutField09.hashCode() : 0);
        result = result * 31 + (layoutField10 != null ? layoutField10.hashCode() : 0);
        result = result * 31 + (layoutField11 != null ? layoutField11.hashCode() : 0);
        result = result * 31 + (layoutField12 != null ? layoutField12.hashCode() : 0);
        result = result * 31 + (layoutField13 != null ? layoutField13.hashCode() : 0);
        result = result * 31 + (layoutField14 != null ? layoutField14.hashCode() : 0);
        result = result * 31 + (layoutField15 != null ? layoutField15.hashCode() : 0);
        result = result * 31 + (layoutField16 != null ? layoutField16.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists all twenty-eight fields in equals order, including the reservation and passenger
        // values.
        return "DecodedLabelData(pnr=" + pnr + ", destinationName=" + destinationName + ", sequenceNumber="
                + sequenceNumber + ", licensePlateCode=" + licensePlateCode + ", flightDate=" + flightDate
                + ", flightDateYear=" + flightDateYear + ", issuingStation=" + issuingStation + ", flightData="
                + flightData + ", passengerNameData=" + passengerNameData + ", airlineFrequentFlyerLevel="
                + airlineFrequentFlyerLevel + ", showGreenBars=" + showGreenBars + ", optionalData=" + optionalData
                + ", layoutField01=" + layoutField01 + ", layoutField02=" + layoutField02 + ", layoutField03="
                + layoutField03 + ", layoutField04=" + layoutField04 + ", layoutField05=" + layoutField05
                + ", layoutField06=" + layoutField06 + ", layoutField07=" + layoutField07 + ", layoutField08="
                + layoutField08 + ", layoutField09=" + layoutField09 + ", layoutField10=" + layoutField10
                + ", layoutField11=" + layoutField11 + ", layoutField12=" + layoutField12 + ", layoutField13="
                + layoutField13 + ", layoutField14=" + layoutField14 + ", layoutField15=" + layoutField15
                + ", layoutField16=" + layoutField16 + ")";
    }

}
