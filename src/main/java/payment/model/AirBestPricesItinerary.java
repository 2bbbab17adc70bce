/*
 * Holds one itinerary's search criteria as a serializable bean that Gson reads and writes: origin
 * and destination codes, a departure time with a window, a direct-flights flag, weekdays, extra
 * locations and extra city pairs. Each field maps to the JSON key in its @SerializedName. Values
 * can be set through fluent methods that assign a field and return this for chaining, through
 * plain setters, or by Gson. The two list fields start null and are created on the first add*Item
 * call. equals, hashCode and toString all work over the same eight fields.
 */
package payment.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AirBestPricesItinerary implements Serializable {
    /**
     * Fixed so that Java serialization does not derive an id from the class shape; changing it
     * makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    @SerializedName("originLocationCode")
    private String originLocationCode = null;
    @SerializedName("destinationLocationCode")
    private String destinationLocationCode = null;
    @SerializedName("departureDateTime")
    private org.joda.time.DateTime departureDateTime = null;
    @SerializedName("departureTimeWindow")
    private Integer departureTimeWindow = null;
    @SerializedName("directFlights")
    private Boolean directFlights = Boolean.FALSE;
    @SerializedName("daysOfWeek")
    private List<DayOfWeek> daysOfWeek = null;
    @SerializedName("additionalLocations")
    private AdditionalLocations additionalLocations = null;
    @SerializedName("additionalCityPairs")
    private List<CityPair> additionalCityPairs = null;

    /**
     * The annotation makes Gson route every DayOfWeek through DayOfWeekAdapter, so JSON carries
     * "monday" rather than the constant name "MONDAY".
     */
    @JsonAdapter(DayOfWeek.DayOfWeekAdapter.class)
    public enum DayOfWeek {
        MONDAY("monday"),
        TUESDAY("tuesday"),
        WEDNESDAY("wednesday"),
        THURSDAY("thursday"),
        FRIDAY("friday"),
        SATURDAY("saturday"),
        SUNDAY("sunday");
        
        /**
         * The lowercase text used on the wire, set once by the constructor.
         */
        private String value;

        // Serializes the day as its lowercase string value
        public static class DayOfWeekAdapter extends com.google.gson.TypeAdapter<DayOfWeek> {
            @Override
            public void write(com.google.gson.stream.JsonWriter jsonWriter, DayOfWeek dayOfWeek) throws java.io.IOException {
                jsonWriter.value(dayOfWeek.getValue());
            }

            @Override
            public DayOfWeek read(com.google.gson.stream.JsonReader jsonReader) throws java.io.IOException {
                // Takes the next JSON string and maps it back through fromValue. Text that matches
                // no constant, such as "Monday" with a capital M, gives a null day rather than an
                // exception.
                return DayOfWeek.fromValue(String.valueOf(jsonReader.nextString()));
            }
        }

        DayOfWeek(String str) {
            this.value = str;
        }

        /**
         * Scans all seven constants and compares exact, case-sensitive text, returning the first
         * match. Null or unknown input falls through and returns null, because equals(null) is
         * false for every constant.
         */
        public static DayOfWeek fromValue(String str) {
            for (DayOfWeek dayOfWeek : values()) {
                if (String.valueOf(dayOfWeek.value).equals(str)) {
                    return dayOfWeek;
                }
            }
            return null;
        }

        public String getValue() {
            return this.value;
        }

        @Override
        public String toString() {
            // Returns the wire text, so a day list prints as [monday, friday] inside the enclosing
            // toString.
            return String.valueOf(this.value);
        }
    }

    /**
     * Indents nested output so that it lines up under its field label. For example, "A {\n    x:
     * 1\n}" becomes "A {\n        x: 1\n    }". A null value prints as "null".
     */
    private String toIndentedString(Object obj) {
        return obj == null ? "null" : obj.toString().replace("\n", "\n    ");
    }

    /**
     * Creates the list on first use, then appends in call order, keeping duplicates and null
     * items. If a list was supplied earlier through additionalCityPairs() or the setter, the item
     * goes into that same caller-owned list object.
     */
    public AirBestPricesItinerary addAdditionalCityPairsItem(CityPair cityPair) {
        if (this.additionalCityPairs == null) {
            this.additionalCityPairs = new ArrayList();
        }
        this.additionalCityPairs.add(cityPair);
        return this;
    }

    /**
     * Same lazy pattern as addAdditionalCityPairsItem. Adding MONDAY twice stores it twice,
     * because nothing checks for repeats.
     */
    public AirBestPricesItinerary addDaysOfWeekItem(DayOfWeek dayOfWeek) {
        if (this.daysOfWeek == null) {
            this.daysOfWeek = new ArrayList();
        }
        this.daysOfWeek.add(dayOfWeek);
        return this;
    }

    /**
     * Stores the given reference without copying it, which replaces any items added earlier
     * through addAdditionalCityPairsItem. Passing null resets the field to its initial state.
     */
    public AirBestPricesItinerary additionalCityPairs(List<CityPair> list) {
        this.additionalCityPairs = list;
        return this;
    }

    public AirBestPricesItinerary additionalLocations(AdditionalLocations additionalLocations) {
        this.additionalLocations = additionalLocations;
        return this;
    }

    public AirBestPricesItinerary daysOfWeek(List<DayOfWeek> list) {
        this.daysOfWeek = list;
        return this;
    }

    public AirBestPricesItinerary departureDateTime(org.joda.time.DateTime dateTimeValue) {
        this.departureDateTime = dateTimeValue;
        return this;
    }

    public AirBestPricesItinerary departureTimeWindow(Integer num) {
        this.departureTimeWindow = num;
        return this;
    }

    public AirBestPricesItinerary destinationLocationCode(String str) {
        this.destinationLocationCode = str;
        return this;
    }

    /**
     * Passing null here overrides the FALSE default, and isDirectFlights then returns null.
     */
    public AirBestPricesItinerary directFlights(Boolean bool) {
        this.directFlights = bool;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares runtime classes, so an instance of any subclass is never equal to a plain
        // AirBestPricesItinerary.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AirBestPricesItinerary airBestPricesItinerary = (AirBestPricesItinerary) obj;
        // Each field uses null-safe Objects.equals, so two null lists match. A null list and an
        // empty list do not match, because only one side is null.
        return Objects.equals(this.originLocationCode, airBestPricesItinerary.originLocationCode) && Objects.equals(this.destinationLocationCode, airBestPricesItinerary.destinationLocationCode) && Objects.equals(this.departureDateTime, airBestPricesItinerary.departureDateTime) && Objects.equals(this.departureTimeWindow, airBestPricesItinerary.departureTimeWindow) && Objects.equals(this.directFlights, airBestPricesItinerary.directFlights) && Objects.equals(this.daysOfWeek, airBestPricesItinerary.daysOfWeek) && Objects.equals(this.additionalLocations, airBestPricesItinerary.additionalLocations) && Objects.equals(this.additionalCityPairs, airBestPricesItinerary.additionalCityPairs);
    }

    public List<CityPair> getAdditionalCityPairs() {
        return this.additionalCityPairs;
    }

    public AdditionalLocations getAdditionalLocations() {
        return this.additionalLocations;
    }

    public List<DayOfWeek> getDaysOfWeek() {
        return this.daysOfWeek;
    }

    public org.joda.time.DateTime getDepartureDateTime() {
        return this.departureDateTime;
    }

    public Integer getDepartureTimeWindow() {
        return this.departureTimeWindow;
    }

    public String getDestinationLocationCode() {
        return this.destinationLocationCode;
    }

    public String getOriginLocationCode() {
        return this.originLocationCode;
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, so equal objects hash alike. Lists
        // hash by their contents, so adding a day after the object is stored in a HashSet changes
        // its hash.
        return Objects.hash(this.originLocationCode, this.destinationLocationCode, this.departureDateTime, this.departureTimeWindow, this.directFlights, this.daysOfWeek, this.additionalLocations, this.additionalCityPairs);
    }

    /**
     * Returns the boxed Boolean, so callers that unbox it must first allow for a null stored
     * through a setter.
     */
    public Boolean isDirectFlights() {
        return this.directFlights;
    }

    public AirBestPricesItinerary originLocationCode(String str) {
        this.originLocationCode = str;
        return this;
    }

    public void setAdditionalCityPairs(List<CityPair> list) {
        this.additionalCityPairs = list;
    }

    public void setAdditionalLocations(AdditionalLocations additionalLocations) {
        this.additionalLocations = additionalLocations;
    }

    public void setDaysOfWeek(List<DayOfWeek> list) {
        this.daysOfWeek = list;
    }

    public void setDepartureDateTime(org.joda.time.DateTime dateTimeValue) {
        this.departureDateTime = dateTimeValue;
    }

    public void setDepartureTimeWindow(Integer num) {
        this.departureTimeWindow = num;
    }

    public void setDestinationLocationCode(String str) {
        this.destinationLocationCode = str;
    }

    public void setDirectFlights(Boolean bool) {
        this.directFlights = bool;
    }

    public void setOriginLocationCode(String str) {
        this.originLocationCode = str;
    }

    @Override
    public String toString() {
        // Builds a multi-line dump with one field per line, passing each value through
        // toIndentedString so that nested objects keep their indentation.
        return "class AirBestPricesItinerary {\n    originLocationCode: " + toIndentedString(this.originLocationCode) + "\n    destinationLocationCode: " + toIndentedString(this.destinationLocationCode) + "\n    departureDateTime: " + toIndentedString(this.departureDateTime) + "\n    departureTimeWindow: " + toIndentedString(this.departureTimeWindow) + "\n    directFlights: " + toIndentedString(this.directFlights) + "\n    daysOfWeek: " + toIndentedString(this.daysOfWeek) + "\n    additionalLocations: " + toIndentedString(this.additionalLocations) + "\n    additionalCityPairs: " + toIndentedString(this.additionalCityPairs) + "\n}";
    }
}
