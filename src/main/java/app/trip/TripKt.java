/*
 * Turns trip objects into the data the check-in screens use. It builds a BoardingPassInfo from one
 * trip, builds a map from list position to upper-case destination, and collects bookings from the
 * flight list whose passenger name and trip id match a trip.
 */
package app.trip;

import kotlin.text.StringsKt;

import app.trip.TripObject;

import app.model.BoardingPassData;
import app.model.BookingInfo;

import app.checkin.BoardingPassInfo;

import app.util.IdGenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TripKt {
    public static final BoardingPassInfo toTripDetails(TripObject tripObject) {
        Intrinsics.checkNotNullParameter(tripObject, "<this>");
        String tripId = tripObject.getTripId();
        String origin = tripObject.getOrigin();
        String destination = tripObject.getDestination();
        String carrier = tripObject.getCarrier();
        String departureTime = tripObject.getDepartureTime();
        String arrivalTime = tripObject.getArrivalTime();
        long departureMillis = tripObject.getDepartureMillis();
        String generatedId = IdGenerator.generate();
        // Keeps the text before the first slash, so "DOE/JOHN" becomes "DOE"; a name without a
        // slash is kept whole.
        String passengerName = tripObject.getPassengerName().split("/")[0];
        return new BoardingPassInfo(false, null, generatedId, tripId, origin, destination, departureTime, null, arrivalTime, carrier, null, departureMillis, passengerName);
    }

    /**
     * Keys are the list positions, and a null destination is skipped, leaving a gap: ["a", null,
     * "b"] gives {0:"A", 2:"B"}. toUpperCase with no arguments uses the default locale.
     */
    public static final HashMap<Integer, String> toUppercaseMap(List<TripObject> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        HashMap<Integer, String> uppercaseMap = new HashMap<>();
        Iterator<TripObject> iterator = list.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            int nextIndex = index + 1;
            String value = iterator.next().getDestination();
            if (value != null) {
                String upper = value.toUpperCase();
                Intrinsics.checkNotNullExpressionValue(upper, "toUpperCase(...)");
                uppercaseMap.put(index, upper);
            }
            index = nextIndex;
        }
        return uppercaseMap;
    }

    /**
     * Both the name and the trip id are compared case-insensitively. A booking is added once for
     * each matching entry in the trip's name list, so a name listed twice adds the booking twice.
     * Results follow the order of the flight list and then of each flight's bookings.
     */
    public static final ArrayList<BookingInfo> matchFlights(TripObject tripObject, ArrayList<BoardingPassData> flightList) {
        Intrinsics.checkNotNullParameter(tripObject, "tripObject");
        Intrinsics.checkNotNullParameter(flightList, "flightList");
        ArrayList<BookingInfo> matches = new ArrayList<>();
        Iterator<BoardingPassData> iterator = flightList.iterator();
        while (iterator.hasNext()) {
            for (BookingInfo bookingInfo : iterator.next().getBookings()) {
                ArrayList<String> names = tripObject.getPassengerNames();
                int size = names.size();
                for (int i = 0; i < size; i++) {
                    if (StringsKt.equals(names.get(i), bookingInfo.getPassengerName(), true) && StringsKt.equals(tripObject.getTripId(), bookingInfo.getTripId(), true)) {
                        matches.add(bookingInfo);
                    }
                }
            }
        }
        return matches;
    }
}
