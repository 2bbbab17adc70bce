/*
 * Groups twelve string-keyed lookup maps (locations, countries, airlines, aircraft, flights,
 * taxes, surcharges, currencies, anonymous travelers, discounts, travelers and seat
 * characteristics) into one serializable bean that Gson maps. Every map starts null. A put*Item
 * call creates its map as a HashMap on first use, while the fluent methods and setters replace a
 * whole map reference. equals, hashCode and toString all cover the same twelve maps.
 */
package payment.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class JourneyDictionary implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("location")
    private Map<String, Location2> location = null;
    @SerializedName("country")
    private Map<String, String> country = null;
    @SerializedName("airline")
    private Map<String, String> airline = null;
    @SerializedName("aircraft")
    private Map<String, String> aircraft = null;
    @SerializedName("flight")
    private Map<String, Flight> flight = null;
    @SerializedName("tax")
    private Map<String, String> tax = null;
    @SerializedName("surcharge")
    private Map<String, String> surcharge = null;
    @SerializedName("currency")
    private Map<String, CurrencyDictionaryItem> currency = null;
    @SerializedName("anonymousTraveler")
    private Map<String, AnonymousTraveler> anonymousTraveler = null;
    @SerializedName("discount")
    private Map<String, Discount2> discount = null;
    @SerializedName("traveler")
    private Map<String, Traveler> traveler = null;
    @SerializedName("seatCharacteristic")
    private Map<String, SeatCharacteristic> seatCharacteristic = null;

    /**
     * Map.toString prints entries as {key=value, ...}. Any newlines inside nested values gain four
     * spaces so that they stay under their field label.
     */
    private String toIndentedString(Object obj) {
        return obj == null ? "null" : obj.toString().replace("\n", "\n    ");
    }

    /**
     * Stores the caller's map without copying it, which discards any entries added earlier with
     * putAircraftItem. Later putAircraftItem calls then write straight into the caller's map.
     */
    public JourneyDictionary aircraft(Map<String, String> aircraft) {
        this.aircraft = aircraft;
        return this;
    }

    public JourneyDictionary airline(Map<String, String> airline) {
        this.airline = airline;
        return this;
    }

    public JourneyDictionary anonymousTraveler(Map<String, AnonymousTraveler> anonymousTraveler) {
        this.anonymousTraveler = anonymousTraveler;
        return this;
    }

    public JourneyDictionary country(Map<String, String> country) {
        this.country = country;
        return this;
    }

    public JourneyDictionary currency(Map<String, CurrencyDictionaryItem> currency) {
        this.currency = currency;
        return this;
    }

    public JourneyDictionary discount(Map<String, Discount2> discount) {
        this.discount = discount;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses an exact class match, so an instance of any subclass never equals a
        // JourneyDictionary.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        JourneyDictionary journeyDictionary = (JourneyDictionary) obj;
        // Maps compare by their entries, regardless of iteration order. A null map and an empty
        // map differ, so an instance that never had traveler set does not equal one given an empty
        // traveler map.
        return Objects.equals(this.location, journeyDictionary.location) && Objects.equals(this.country, journeyDictionary.country) && Objects.equals(this.airline, journeyDictionary.airline) && Objects.equals(this.aircraft, journeyDictionary.aircraft) && Objects.equals(this.flight, journeyDictionary.flight) && Objects.equals(this.tax, journeyDictionary.tax) && Objects.equals(this.surcharge, journeyDictionary.surcharge) && Objects.equals(this.currency, journeyDictionary.currency) && Objects.equals(this.anonymousTraveler, journeyDictionary.anonymousTraveler) && Objects.equals(this.discount, journeyDictionary.discount) && Objects.equals(this.traveler, journeyDictionary.traveler) && Objects.equals(this.seatCharacteristic, journeyDictionary.seatCharacteristic);
    }

    public JourneyDictionary flight(Map<String, Flight> flight) {
        this.flight = flight;
        return this;
    }

    public Map<String, String> getAircraft() {
        return this.aircraft;
    }

    public Map<String, String> getAirline() {
        return this.airline;
    }

    public Map<String, AnonymousTraveler> getAnonymousTraveler() {
        return this.anonymousTraveler;
    }

    public Map<String, String> getCountry() {
        return this.country;
    }

    public Map<String, CurrencyDictionaryItem> getCurrency() {
        return this.currency;
    }

    public Map<String, Discount2> getDiscount() {
        return this.discount;
    }

    public Map<String, Flight> getFlight() {
        return this.flight;
    }

    public Map<String, Location2> getLocation() {
        return this.location;
    }

    public Map<String, SeatCharacteristic> getSeatCharacteristic() {
        return this.seatCharacteristic;
    }

    public Map<String, String> getSurcharge() {
        return this.surcharge;
    }

    public Map<String, String> getTax() {
        return this.tax;
    }

    public Map<String, Traveler> getTraveler() {
        return this.traveler;
    }

    @Override
    public int hashCode() {
        // The explicit array is equivalent to the varargs form and lists the same twelve fields
        // that equals checks, so equal dictionaries produce equal hashes.
        return Objects.hash(new Object[]{this.location, this.country, this.airline, this.aircraft, this.flight, this.tax, this.surcharge, this.currency, this.anonymousTraveler, this.discount, this.traveler, this.seatCharacteristic});
    }

    public JourneyDictionary location(Map<String, Location2> location) {
        this.location = location;
        return this;
    }

    /**
     * Creates the map on first use and then puts. Putting a key that already exists replaces its
     * earlier value rather than keeping both. HashMap also accepts a null key and null values.
     */
    public JourneyDictionary putAircraftItem(String key, String aircraftItem) {
        if (this.aircraft == null) {
            this.aircraft = new HashMap();
        }
        this.aircraft.put(key, aircraftItem);
        return this;
    }

    public JourneyDictionary putAirlineItem(String key, String airlineItem) {
        if (this.airline == null) {
            this.airline = new HashMap();
        }
        this.airline.put(key, airlineItem);
        return this;
    }

    /**
     * The entry lands in whatever map is currently stored, so a map supplied through
     * anonymousTraveler() or setAnonymousTraveler() is changed too. If that map rejects writes,
     * the exception passes out of this call.
     */
    public JourneyDictionary putAnonymousTravelerItem(String key, AnonymousTraveler anonymousTravelerItem) {
        if (this.anonymousTraveler == null) {
            this.anonymousTraveler = new HashMap();
        }
        this.anonymousTraveler.put(key, anonymousTravelerItem);
        return this;
    }

    public JourneyDictionary putCountryItem(String key, String countryItem) {
        if (this.country == null) {
            this.country = new HashMap();
        }
        this.country.put(key, countryItem);
        return this;
    }

    public JourneyDictionary putCurrencyItem(String key, CurrencyDictionaryItem currencyItem) {
        if (this.currency == null) {
            this.currency = new HashMap();
        }
        this.currency.put(key, currencyItem);
        return this;
    }

    public JourneyDictionary putDiscountItem(String key, Discount2 discountItem) {
        if (this.discount == null) {
            this.discount = new HashMap();
        }
        this.discount.put(key, discountItem);
        return this;
    }

    /**
     * Same create-then-put order as the other put*Item methods. Only the map for this one field is
     * created, and the other eleven stay as they were.
     */
    public JourneyDictionary putFlightItem(String key, Flight flightItem) {
        if (this.flight == null) {
            this.flight = new HashMap();
        }
        this.flight.put(key, flightItem);
        return this;
    }

    /**
     * A HashMap created here does not keep insertion order, so toString and Gson output may list
     * locations in a different order from the one in which they were put.
     */
    public JourneyDictionary putLocationItem(String key, Location2 locationItem) {
        if (this.location == null) {
            this.location = new HashMap();
        }
        this.location.put(key, locationItem);
        return this;
    }

    public JourneyDictionary putSeatCharacteristicItem(String key, SeatCharacteristic seatCharacteristicItem) {
        if (this.seatCharacteristic == null) {
            this.seatCharacteristic = new HashMap();
        }
        this.seatCharacteristic.put(key, seatCharacteristicItem);
        return this;
    }

    public JourneyDictionary putSurchargeItem(String key, String surchargeItem) {
        if (this.surcharge == null) {
            this.surcharge = new HashMap();
        }
        this.surcharge.put(key, surchargeItem);
        return this;
    }

    public JourneyDictionary putTaxItem(String key, String taxItem) {
        if (this.tax == null) {
            this.tax = new HashMap();
        }
        this.tax.put(key, taxItem);
        return this;
    }

    /**
     * Returns this, so calls can be chained as putTravelerItem("a", t1).putTravelerItem("b", t2),
     * giving a map with two entries.
     */
    public JourneyDictionary putTravelerItem(String key, Traveler travelerItem) {
        if (this.traveler == null) {
            this.traveler = new HashMap();
        }
        this.traveler.put(key, travelerItem);
        return this;
    }

    public JourneyDictionary seatCharacteristic(Map<String, SeatCharacteristic> seatCharacteristic) {
        this.seatCharacteristic = seatCharacteristic;
        return this;
    }

    /**
     * The setters behave like the fluent methods but return nothing. Passing null resets the map,
     * and the next put*Item call creates a fresh HashMap.
     */
    public void setAircraft(Map<String, String> aircraft) {
        this.aircraft = aircraft;
    }

    public void setAirline(Map<String, String> airline) {
        this.airline = airline;
    }

    public void setAnonymousTraveler(Map<String, AnonymousTraveler> anonymousTraveler) {
        this.anonymousTraveler = anonymousTraveler;
    }

    public void setCountry(Map<String, String> country) {
        this.country = country;
    }

    public void setCurrency(Map<String, CurrencyDictionaryItem> currency) {
        this.currency = currency;
    }

    public void setDiscount(Map<String, Discount2> discount) {
        this.discount = discount;
    }

    public void setFlight(Map<String, Flight> flight) {
        this.flight = flight;
    }

    public void setLocation(Map<String, Location2> location) {
        this.location = location;
    }

    public void setSeatCharacteristic(Map<String, SeatCharacteristic> seatCharacteristic) {
        this.seatCharacteristic = seatCharacteristic;
    }

    public void setSurcharge(Map<String, String> surcharge) {
        this.surcharge = surcharge;
    }

    public void setTax(Map<String, String> tax) {
        this.tax = tax;
    }

    public void setTraveler(Map<String, Traveler> traveler) {
        this.traveler = traveler;
    }

    public JourneyDictionary surcharge(Map<String, String> surcharge) {
        this.surcharge = surcharge;
        return this;
    }

    public JourneyDictionary tax(Map<String, String> tax) {
        this.tax = tax;
        return this;
    }

    @Override
    public String toString() {
        // Lists all twelve maps in the same order as equals. Each map goes through
        // toIndentedString so that multi-line values stay aligned.
        return "class JourneyServiceDictionaryCommon {\n    location: " + toIndentedString(this.location) + "\n    country: " + toIndentedString(this.country) + "\n    airline: " + toIndentedString(this.airline) + "\n    aircraft: " + toIndentedString(this.aircraft) + "\n    flight: " + toIndentedString(this.flight) + "\n    tax: " + toIndentedString(this.tax) + "\n    surcharge: " + toIndentedString(this.surcharge) + "\n    currency: " + toIndentedString(this.currency) + "\n    anonymousTraveler: " + toIndentedString(this.anonymousTraveler) + "\n    discount: " + toIndentedString(this.discount) + "\n    traveler: " + toIndentedString(this.traveler) + "\n    seatCharacteristic: " + toIndentedString(this.seatCharacteristic) + "\n}";
    }

    public JourneyDictionary traveler(Map<String, Traveler> traveler) {
        this.traveler = traveler;
        return this;
    }
}
