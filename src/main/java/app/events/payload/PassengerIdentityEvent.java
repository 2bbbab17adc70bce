/*
 * Action carrying one passenger's identity: name parts, passport number, nationality and a map
 * from string keys to string lists for identification forms. Last name, first name and the map are
 * required; the other three fields are nullable, so their getters can return null.
 */
package app.events.payload;

import org.rekotlin.Action;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class PassengerIdentityEvent implements Action {
    private final String firstName;
    private final Map<String, List<String>> identificationFormMap;
    private final String lastName;
    private final String middleName;
    private final String nationality;
    private final String passportNumber;

    /**
     * Last name comes before first name, and every name and id field is a String, so swapped
     * arguments compile silently.
     */
    public PassengerIdentityEvent(String lastName, String firstName, String middleName, String passportNumber, String nationality, Map<String, ? extends List<String>> identificationFormMap) {
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(identificationFormMap, "identificationFormMap");
        this.lastName = lastName;
        this.firstName = firstName;
        this.middleName = middleName;
        this.passportNumber = passportNumber;
        this.nationality = nationality;
        // The cast drops the ? extends wildcard so the map fits the field type; it is unchecked
        // but changes nothing at run time, and the same map object is kept.
        this.identificationFormMap = (Map<String, List<String>>) (Map) identificationFormMap;
    }

    public final String getPassportNumber() {
        return this.passportNumber;
    }

    public final String getMiddleName() {
        return this.middleName;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getNationality() {
        return this.nationality;
    }

    public final Map<String, List<String>> getIdentificationFormMap() {
        return this.identificationFormMap;
    }

    public final String getLastName() {
        return this.lastName;
    }
}
