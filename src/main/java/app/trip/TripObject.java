package app.trip;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * One trip of the stored trip list: one bound of a booking, as flight.offers.AirTripMapper builds it
 * from an order (booking-wide fields on every bound), or just its booking reference and the
 * traveller's last name it is held under (TripUtils).
 */
public final class TripObject implements Serializable {
    /** Booking reference (record locator / order id). */
    private String bookingRef;

    /** Last name the booking is held under (the preferred name of the first traveller). */
    private String lastName;

    private String firstName;

    /** "O" one-way, "R" round trip, "M" multi-city; "" when the booking has no bounds. */
    private String tripType;

    private String ticketNumber;

    private String totalPrice;

    private String travelerCount;

    private List<String> travelerLastNames = new ArrayList<>();

    private String bookingStatus;

    private boolean priceChanged;

    private boolean checkedIn;

    private long creationTime;

    /** Upgrade offer of the booking, if any. */
    private String offerUrl;

    private boolean eligibleForUpgrade;

    private String originCityCode;

    private String originCityName;

    private String originCountryCode;

    private String originLabel;

    private String originLocationCode;

    private String destinationCityCode;

    private String destinationCityName;

    private String destinationCountryCode;

    private String destinationLabel;

    private String destinationLocationCode;

    /** Stops on the bound ("0" for a direct flight). */
    private String stopCount;

    /** Bound duration in milliseconds, as text. */
    private String totalDuration;

    /** Local departure of the first flight (wall clock read as GMT), epoch milliseconds as text. */
    private String departureTime;

    /** Local arrival of the last flight (wall clock read as GMT), epoch milliseconds as text. */
    private String arrivalTime;

    /** Departure instant of the first flight, epoch milliseconds as text. */
    private String departureTimeUtc;

    /** Arrival instant of the last flight, epoch milliseconds as text. */
    private String arrivalTimeUtc;

    /** Carrier code plus flight number of each flight, in flight order ("XY101"). */
    private List<String> flightKeys = new ArrayList<>();

    /** The bound's flights. */
    private ArrayList<TripSegment> segments = new ArrayList<>();

    private String segmentsJson;

    /** JSON array of every trip (bound) of the booking. */
    private String tripsJson;

    /** Bag journey of the booking (bag tracking). */
    private String journeyId;

    /** Names of the trip's travellers, as their boarding passes print them. */
    private ArrayList<String> passengerNames = new ArrayList<>();

    /** Boarding passes issued for the trip; null when unknown. */
    private Integer boardingPassCount;

    /** Check-in window of the trip, epoch milliseconds; 0 when unknown. */
    private long checkinOpenMillis;

    private long checkinCloseMillis;

    private boolean checkInEligible;

    private boolean codeshare;

    private boolean disrupted;

    private boolean payNow;

    private boolean addService;

    private boolean bookingExpired;

    /** A booking kept only as a reference (no flights of its own to act on). */
    private boolean booking;

    /** Set while a refresh of this trip runs. */
    private transient boolean refreshing;

    public TripObject() {
    }

    public TripObject(String tripId, String tripName) {
        this.bookingRef = tripId.isEmpty() ? null : tripId;
        this.lastName = tripName.isEmpty() ? null : tripName;
    }

    public String getBookingRef() {
        return bookingRef;
    }

    public void setBookingRef(String bookingRef) {
        this.bookingRef = bookingRef;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getTripType() {
        return tripType;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getTravelerCount() {
        return travelerCount;
    }

    public void setTravelerCount(String travelerCount) {
        this.travelerCount = travelerCount;
    }

    public List<String> getTravelerLastNames() {
        return travelerLastNames;
    }

    public void setTravelerLastNames(List<String> travelerLastNames) {
        this.travelerLastNames = travelerLastNames;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public boolean getPriceChanged() {
        return priceChanged;
    }

    public void setPriceChanged(boolean priceChanged) {
        this.priceChanged = priceChanged;
    }

    public boolean getCheckedIn() {
        return checkedIn;
    }

    public void setCheckedIn(boolean checkedIn) {
        this.checkedIn = checkedIn;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }

    public String getOfferUrl() {
        return offerUrl;
    }

    public void setOfferUrl(String offerUrl) {
        this.offerUrl = offerUrl;
    }

    public boolean getEligibleForUpgrade() {
        return eligibleForUpgrade;
    }

    public void setEligibleForUpgrade(boolean eligibleForUpgrade) {
        this.eligibleForUpgrade = eligibleForUpgrade;
    }

    public String getOriginCityCode() {
        return originCityCode;
    }

    public void setOriginCityCode(String originCityCode) {
        this.originCityCode = originCityCode;
    }

    public String getOriginCityName() {
        return originCityName;
    }

    public void setOriginCityName(String originCityName) {
        this.originCityName = originCityName;
    }

    public String getOriginCountryCode() {
        return originCountryCode;
    }

    public void setOriginCountryCode(String originCountryCode) {
        this.originCountryCode = originCountryCode;
    }

    public String getOriginLabel() {
        return originLabel;
    }

    public void setOriginLabel(String originLabel) {
        this.originLabel = originLabel;
    }

    public String getOriginLocationCode() {
        return originLocationCode;
    }

    public void setOriginLocationCode(String originLocationCode) {
        this.originLocationCode = originLocationCode;
    }

    public String getDestinationCityCode() {
        return destinationCityCode;
    }

    public void setDestinationCityCode(String destinationCityCode) {
        this.destinationCityCode = destinationCityCode;
    }

    public String getDestinationCityName() {
        return destinationCityName;
    }

    public void setDestinationCityName(String destinationCityName) {
        this.destinationCityName = destinationCityName;
    }

    public String getDestinationCountryCode() {
        return destinationCountryCode;
    }

    public void setDestinationCountryCode(String destinationCountryCode) {
        this.destinationCountryCode = destinationCountryCode;
    }

    public String getDestinationLabel() {
        return destinationLabel;
    }

    public void setDestinationLabel(String destinationLabel) {
        this.destinationLabel = destinationLabel;
    }

    public String getDestinationLocationCode() {
        return destinationLocationCode;
    }

    public void setDestinationLocationCode(String destinationLocationCode) {
        this.destinationLocationCode = destinationLocationCode;
    }

    public String getStopCount() {
        return stopCount;
    }

    public void setStopCount(String stopCount) {
        this.stopCount = stopCount;
    }

    public String getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(String totalDuration) {
        this.totalDuration = totalDuration;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getDepartureTimeUtc() {
        return departureTimeUtc;
    }

    public void setDepartureTimeUtc(String departureTimeUtc) {
        this.departureTimeUtc = departureTimeUtc;
    }

    public String getArrivalTimeUtc() {
        return arrivalTimeUtc;
    }

    public void setArrivalTimeUtc(String arrivalTimeUtc) {
        this.arrivalTimeUtc = arrivalTimeUtc;
    }

    public List<String> getFlightKeys() {
        return flightKeys;
    }

    public void setFlightKeys(List<String> flightKeys) {
        this.flightKeys = flightKeys;
    }

    public ArrayList<TripSegment> getSegments() {
        return segments;
    }

    public void setSegments(ArrayList<TripSegment> segments) {
        this.segments = segments;
    }

    public String getSegmentsJson() {
        return segmentsJson;
    }

    public void setSegmentsJson(String segmentsJson) {
        this.segmentsJson = segmentsJson;
    }

    public String getTripsJson() {
        return tripsJson;
    }

    public void setTripsJson(String tripsJson) {
        this.tripsJson = tripsJson;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public ArrayList<String> getPassengerNames() {
        return passengerNames;
    }

    public void setPassengerNames(ArrayList<String> passengerNames) {
        this.passengerNames = passengerNames;
    }

    public Integer getBoardingPassCount() {
        return boardingPassCount;
    }

    public void setBoardingPassCount(Integer boardingPassCount) {
        this.boardingPassCount = boardingPassCount;
    }

    public long getCheckinOpenMillis() {
        return checkinOpenMillis;
    }

    public void setCheckinOpenMillis(long checkinOpenMillis) {
        this.checkinOpenMillis = checkinOpenMillis;
    }

    public long getCheckinCloseMillis() {
        return checkinCloseMillis;
    }

    public void setCheckinCloseMillis(long checkinCloseMillis) {
        this.checkinCloseMillis = checkinCloseMillis;
    }

    public boolean isCheckInEligible() {
        return checkInEligible;
    }

    public void setCheckInEligible(boolean checkInEligible) {
        this.checkInEligible = checkInEligible;
    }

    public boolean isCodeshare() {
        return codeshare;
    }

    public void setCodeshare(boolean codeshare) {
        this.codeshare = codeshare;
    }

    public boolean isDisrupted() {
        return disrupted;
    }

    public void setDisrupted(boolean disrupted) {
        this.disrupted = disrupted;
    }

    public boolean isPayNow() {
        return payNow;
    }

    public void setPayNow(boolean payNow) {
        this.payNow = payNow;
    }

    public boolean isAddService() {
        return addService;
    }

    public void setAddService(boolean addService) {
        this.addService = addService;
    }

    public boolean isBookingExpired() {
        return bookingExpired;
    }

    public void setBookingExpired(boolean bookingExpired) {
        this.bookingExpired = bookingExpired;
    }

    public boolean isBooking() {
        return booking;
    }

    public void setBooking(boolean booking) {
        this.booking = booking;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    /** The booking reference; "" when unknown. */
    public String getTripId() {
        return bookingRef == null ? "" : bookingRef;
    }

    /** The last name the booking is held under; "" when unknown. */
    public String getTripName() {
        return lastName == null ? "" : lastName;
    }

    public String getRecordLocator() {
        return bookingRef;
    }

    public String bookingRef() {
        return bookingRef;
    }

    public String getOrigin() {
        return originLocationCode;
    }

    public String getOriginCode() {
        return originLocationCode;
    }

    public String getDepartureCode() {
        return originLocationCode;
    }

    public String getDepartureCity() {
        return originCityName;
    }

    public String getDestination() {
        return destinationLocationCode;
    }

    public String getDestinationCode() {
        return destinationLocationCode;
    }

    public String destinationCode() {
        return destinationLocationCode;
    }

    public String getArrivalCode() {
        return destinationLocationCode;
    }

    public String getArrivalCity() {
        return destinationCityName;
    }

    /** Name of the destination's picture. */
    public String getBackgroundName() {
        return destinationLocationCode;
    }

    /** Marketing carrier of the first flight. */
    public String getCarrier() {
        return segments.isEmpty() ? null : segments.get(0).getMarketingCarrierCode();
    }

    /** Departure instant of the first flight, epoch milliseconds; 0 when unknown. */
    public long getDepartureMillis() {
        return toMillis(departureTimeUtc);
    }

    public long departureTime() {
        return getDepartureMillis();
    }

    /** Local departure day of the first flight, "dd MMM yyyy". */
    public String getDepartureDate() {
        return departureTime == null ? null : gmt("dd MMM yyyy", toMillis(departureTime));
    }

    /** Local arrival day of the last flight, "dd MMM yyyy". */
    public String getArrivalDate() {
        return arrivalTime == null ? null : gmt("dd MMM yyyy", toMillis(arrivalTime));
    }

    /** The first traveller's name as boarding passes print it, else the last name the trip is held under. */
    public String getPassengerName() {
        return passengerNames.isEmpty() ? getTripName() : passengerNames.get(0);
    }

    public String tripType() {
        return tripType;
    }

    public boolean isRoundTrip() {
        return "R".equals(tripType);
    }

    /** Cities of a multi-city bound: one per flight plus the first origin; null without flights. */
    public Integer cityCount() {
        return segments.isEmpty() ? null : segments.size() + 1;
    }

    public ArrayList<TripSegment> segments() {
        return segments;
    }

    public ArrayList<TripSegment> getFlights() {
        return segments;
    }

    /** Local departure days of the flights, "ddMMMyyyy" in English capitals (as boarding passes print them). */
    public List<String> getTravelDates() {
        List<String> dates = new ArrayList<>();
        for (TripSegment segment : segments) {
            dates.add(gmt("ddMMMyyyy", segment.getDepartureDate()).toUpperCase(Locale.ENGLISH));
        }
        return dates;
    }

    /** "dd MMM yyyy - dd MMM yyyy" from the first departure to the last arrival, or one day; null when unknown. */
    public String travelDates() {
        String first = getDepartureDate();
        if (first == null) {
            return null;
        }
        String last = getArrivalDate();
        return last == null || last.equals(first) ? first : first + " - " + last;
    }

    public long openTime() {
        return checkinOpenMillis;
    }

    public long closeTime() {
        return checkinCloseMillis;
    }

    /** Check-in is open now (within the trip's window). */
    public boolean isCheckInOpen() {
        long now = System.currentTimeMillis();
        return checkinOpenMillis > 0 && now >= checkinOpenMillis && now < checkinCloseMillis;
    }

    /** The booking has an upgrade offer to open. */
    public boolean isMyPalEligible() {
        return eligibleForUpgrade && offerUrl != null && !offerUrl.isEmpty();
    }

    public String getUpgradeUrl() {
        return offerUrl;
    }

    public boolean isCodeshareOrBooking() {
        return booking;
    }

    /** The trip's last flight has arrived. */
    public boolean isDone() {
        long arrival = toMillis(arrivalTimeUtc);
        return arrival > 0 && arrival < System.currentTimeMillis();
    }

    /** A disrupted trip may be rebooked by the traveller. */
    public boolean canSelfReaccomodate() {
        return disrupted;
    }

    /**
     * The booking's flights in order, as a JSON array: the check-in reminders number them per booking,
     * so every trip of a booking gives the same list. Without the booking's trips, this trip's flights.
     */
    public String getItinerary() {
        if (tripsJson != null) {
            try {
                org.json.JSONArray flights = new org.json.JSONArray();
                org.json.JSONArray bounds = new org.json.JSONArray(tripsJson);
                for (int i = 0; i < bounds.length(); i++) {
                    org.json.JSONArray bound = bounds.getJSONObject(i).optJSONArray("segments");
                    for (int j = 0; bound != null && j < bound.length(); j++) flights.put(bound.get(j));
                }
                return flights.toString();
            } catch (org.json.JSONException e) {
                // Unreadable booking trips: this trip's own flights below.
            }
        }
        return segments.isEmpty() ? segmentsJson : json.JsonUtils.toJsonArray(segments, TripSegment.class).toString();
    }

    /** The booking's trips as a JSON array, else this trip's flights. */
    public String getJson() {
        return tripsJson != null ? tripsJson : segmentsJson != null ? segmentsJson : "[]";
    }

    public String getJsonString() {
        return getJson();
    }

    private static long toMillis(String text) {
        try {
            return text == null ? 0L : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private static String gmt(String pattern, long millis) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(millis);
    }

    /** Live flight status is shown once a flight of the trip has one. */
    public boolean isFlightStatusAvailable() {
        for (TripSegment segment : segments) {
            if (segment.hasFlightStatus()) {
                return true;
            }
        }
        return false;
    }

    /** Time left until the first departure, milliseconds; negative once the trip has started. */
    public long getDepartureCountdown() {
        return startMillis() - System.currentTimeMillis();
    }

    public String originAirport() {
        return originLocationCode != null ? originLocationCode : segments.isEmpty() ? null : segments.get(0).getOriginAirport();
    }

    public String destAirport() {
        return destinationLocationCode != null ? destinationLocationCode : segments.isEmpty() ? null : segments.get(segments.size() - 1).getDestAirport();
    }

    public String originCity() {
        return originCityName != null ? originCityName : segments.isEmpty() ? null : segments.get(0).getOriginCity();
    }

    public String destinationCity() {
        return destinationCityName != null ? destinationCityName : segments.isEmpty() ? null : segments.get(segments.size() - 1).getDestCity();
    }

    /** The picture of the trip's card is its destination's. */
    public String getDestinationImageKey() {
        return destAirport();
    }

    public long startMillis() {
        long millis = getDepartureMillis();
        return millis > 0L ? millis : segments.isEmpty() ? 0L : segments.get(0).getDepartureTimeInMillis();
    }

    /** First departure and last arrival as local wall-clock times (epoch milliseconds read as GMT), as text. */
    public String startDate() {
        return departureTime != null ? departureTime : segments.isEmpty() ? null : String.valueOf(segments.get(0).getDepartureDate());
    }

    public String endDate() {
        return arrivalTime != null ? arrivalTime : segments.isEmpty() ? null : String.valueOf(segments.get(segments.size() - 1).getArrivalDate());
    }

    public String scheduledDeparture() {
        return startDate();
    }

    public String scheduledArrival() {
        return endDate();
    }

    public Long getDurationMillis() {
        try {
            return totalDuration == null ? null : Long.parseLong(totalDuration.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public long checkinOpenMillis() {
        return checkinOpenMillis;
    }

    public long checkinCloseMillis() {
        return checkinCloseMillis;
    }

    public boolean hasBoardingPass() {
        if (boardingPassCount != null && boardingPassCount > 0) {
            return true;
        }
        for (TripSegment segment : segments) {
            if (segment.isBoardingPassAvailable()) {
                return true;
            }
        }
        return false;
    }
}
