/*
 * Turns an air booking into one TripObject per bound, each carrying its TripSegment flights, from
 * one of two sources. Raw reservation JSON goes through parseTripsFromJson, parseAirItem and
 * buildTripsFromAirItem, then createTrips, fillTrip and createFlights, which match flight
 * references against the JSON "flights" array. A typed OrderResponse goes through
 * buildTripsFromOrder, then createTrips and createFlightsFromOrder, which resolve flights and
 * locations from the order's dictionaries. Both paths meet in createFlight and fillSegmentSummary
 * and end in buildTripsForItem. That step stamps booking-wide fields on every trip and stores a
 * JSON snapshot of the whole list in each one.
 */
package flight.offers;

import app.trip.TripObject;
import app.trip.TripSegment;

import payment.model.TravelDocument;
import payment.model.AirBound;
import payment.model.Flight;
import payment.model.OrderResponse;
import payment.model.Traveler3;
import payment.model.FlightPoint;
import payment.model.FlightRef;
import payment.model.Location2;
import payment.model.Money;
import payment.model.Prices;
import payment.model.TotalPrice;
import payment.model.PersonName;
import payment.model.WarningMessage;
import payment.model.OrderData;
import payment.model.AirItem;
import payment.model.CurrencyDictionaryItem;
import payment.model.Dictionaries4;

import com.dalrotia.mirivex.helpers.common.CurrencyFormatter;
import com.dalrotia.mirivex.invoker.JsonMapper;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.IntParser;

import json.JsonUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

import kotlin.text.StringsKt;

import localization.Localization;

import logging.Logger;

import app.upgrade2.UpgradeOffer;

/**
 * Stateless singleton: it holds no fields besides INSTANCE, so its results depend only on the
 * arguments passed in.
 */
public final class AirTripMapper {

    /**
     * Shared instance. Internal calls route through it, and the two synchronized methods lock on
     * it.
     */
    public static final AirTripMapper INSTANCE = new AirTripMapper();

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private AirTripMapper() {
    }

    /**
     * Derives the bound-level summary from its ordered segments. The segments must not be empty,
     * because CollectionsKt.first and last throw NoSuchElementException on an empty list.
     */
    private final void fillSegmentSummary(TripObject tripObject, ArrayList<TripSegment> segments, AirBound bound) {
        // Stops are the segment count minus one. For example, two segments give "1" and a single
        // segment gives "0".
        tripObject.setStopCount(String.valueOf(segments.size() - 1));
        // The bound duration is multiplied by 1000 in int arithmetic, so 5400 becomes "5400000".
        // Values above 2147483 wrap around.
        tripObject.setTotalDuration(String.valueOf(bound.getDuration().intValue() * 1000));
        tripObject.setDepartureTime(String.valueOf(((TripSegment) CollectionsKt.first(segments)).getDepartureDate()));
        tripObject.setArrivalTime(String.valueOf(((TripSegment) CollectionsKt.last(segments)).getArrivalDate()));
        tripObject.setDepartureTimeUtc(String.valueOf(((TripSegment) CollectionsKt.first(segments)).getDepartureTimeInMillis()));
        tripObject.setArrivalTimeUtc(String.valueOf(((TripSegment) CollectionsKt.last(segments)).getScheduledArrivalTime()));
    }

    /**
     * Builds one key per segment, in segment order, by joining the marketing carrier code and
     * flight number. For example, "XY" and "101" give "XY101". applyOrderFields matches
     * boarding-pass ids against these keys.
     */
    private final void fillFlightKeys(TripObject tripObject, ArrayList<TripSegment> arrayList) {
        ArrayList arrayList2 = new ArrayList();
        for (TripSegment tripSegment : arrayList) {
            // Plain concatenation with no separator. A null part appears as the text "null".
            arrayList2.add(tripSegment.getMarketingCarrierCode() + tripSegment.getMarketingFlightNr());
        }
        tripObject.setFlightKeys(arrayList2);
    }

    /**
     * Copies names and codes from the origin/destination pair and the bound's location codes onto
     * the trip. Every null becomes "" and every code is upper-cased.
     */
    private final void fillRouteInfo(TripObject tripObject, Pair<? extends Location2, ? extends Location2> pair, AirBound bound) {
        String air_city_name = pair.getFirst().getCityName();
        tripObject.setOriginCityName(air_city_name == null ? "" : air_city_name);
        String second_air_city_name = pair.getSecond().getCityName();
        tripObject.setDestinationCityName(second_air_city_name == null ? "" : second_air_city_name);
        String air_city_code = pair.getFirst().getCityCode();
        // City, location and country codes are upper-cased so that, for example, "lis" and "LIS"
        // give the same value.
        tripObject.setOriginCityCode(air_city_code == null ? "" : air_city_code.toUpperCase());
        String second_air_city_code = pair.getSecond().getCityCode();
        tripObject.setDestinationCityCode(second_air_city_code == null ? "" : second_air_city_code.toUpperCase());
        String originLocationCode = bound.getOriginLocationCode();
        tripObject.setOriginLocationCode(originLocationCode == null ? "" : originLocationCode.toUpperCase());
        String destinationLocationCode = bound.getDestinationLocationCode();
        tripObject.setDestinationLocationCode(destinationLocationCode == null ? "" : destinationLocationCode.toUpperCase());
        String air_country_code = pair.getFirst().getCountryCode();
        tripObject.setOriginCountryCode(air_country_code == null ? "" : air_country_code.toUpperCase());
        String second_air_country_code = pair.getSecond().getCountryCode();
        tripObject.setDestinationCountryCode(second_air_country_code == null ? "" : second_air_country_code.toUpperCase());
        // Labels must be set after the city names above. An empty name gives the bare code,
        // otherwise "Name (CODE)", for example "Lisbon (LIS)".
        tripObject.setOriginLabel((tripObject.getOriginCityName() == null || tripObject.getOriginCityName().length() == 0) ? tripObject.getOriginCode() : tripObject.getOriginCityName() + " (" + tripObject.getOriginCode() + ')');
        tripObject.setDestinationLabel((tripObject.getDestinationCityName() == null || tripObject.getDestinationCityName().length() == 0) ? tripObject.getDestinationCode() : tripObject.getDestinationCityName() + " (" + tripObject.getDestinationCode() + ')');
    }

    /**
     * Creates one TripObject per bound, in bound order. A bound with no flights still yields a
     * trip that holds only its creation time. A non-null orderAirReply selects the dictionary
     * path; otherwise data must be the air JSON that holds "bounds".
     */
    public final ArrayList<TripObject> createTrips(AirItem airItem, JsonMapper jsonConverter, JSONObject data, OrderResponse orderAirReply, long creationTime) {
        ArrayList<TripObject> trips = new ArrayList<>();
        List<AirBound> bounds = airItem.getBounds();
        int index = 0;
        for (Object obj : bounds) {
            int index2 = index + 1;
            AirBound airBound = (AirBound) obj;
            TripObject tripObject2 = new TripObject();
            tripObject2.setCreationTime(creationTime);
            if (airBound.getFlights().size() > 0) {
                if (orderAirReply != null) {
                    AirTripMapper airTripMapper = INSTANCE;
                    String airBoundId = airBound.getAirBoundId();
                    // The loop position is passed as a hint. findBound checks that position first
                    // and scans by id only when it does not match.
                    AirBound findBound = airTripMapper.findBound(airItem, airBoundId, index);
                    // A location code missing from the dictionary yields an empty Location2, so
                    // fillRouteInfo then writes "" fields instead of failing.
                    Location2 location2 = orderAirReply.getDictionaries().getLocation().get(findBound.getOriginLocationCode());
                    if (location2 == null) {
                        location2 = new Location2();
                    }
                    Location2 destination = orderAirReply.getDictionaries().getLocation().get(findBound.getDestinationLocationCode());
                    if (destination == null) {
                        destination = new Location2();
                    }
                    Pair<Location2, Location2> pair = new Pair<>(location2, destination);
                    airTripMapper.fillRouteInfo(tripObject2, pair, airBound);
                    String airBoundId2 = airBound.getAirBoundId();
                    // The bound id is parsed to an int and given to every segment of this bound as
                    // its index.
                    int airBoundIndex = IntParser.parseInt(airBoundId2);
                    List<FlightRef> flights = airBound.getFlights();
                    Dictionaries4 dictionaries = orderAirReply.getDictionaries();
                    ArrayList<TripSegment> arrayList = airTripMapper.createFlightsFromOrder(airBoundIndex, flights, dictionaries);
                    // The segments are serialized before they are attached, so the trip carries
                    // both the list and its JSON text.
                    String json = JsonUtils.toJsonArray(arrayList, TripSegment.class).toString();
                    airTripMapper.fillFlightList(tripObject2, arrayList, json);
                    airTripMapper.fillSegmentSummary(tripObject2, arrayList, airBound);
                    airTripMapper.fillFlightKeys(tripObject2, arrayList);
                } else {
                    AirTripMapper airTripMapper2 = INSTANCE;
                    String airBoundId3 = airBound.getAirBoundId();
                    // JSON path: finds this bound's raw object by id, again using the position as
                    // a hint, and lets fillTrip read the flights from it.
                    JSONObject findBoundData = airTripMapper2.findBoundData(data, airBoundId3, index);
                    airTripMapper2.fillTrip(tripObject2, findBoundData, airBound, jsonConverter);
                }
            }
            // The trip is added even when the bound had no flights, so trips.size() always equals
            // the number of bounds.
            trips.add(tripObject2);
            index = index2;
        }
        return trips;
    }

    /**
     * Returns null for an empty string and for any failure, such as malformed JSON or a missing
     * "id" or "air". Failures are logged at debug level and not rethrown.
     */
    public final List<TripObject> parseTripsFromJson(String json) {
        if (json.length() <= 0) {
            return null;
        }
        try {
            JsonMapper jsonConverter = new JsonMapper();
            JSONObject jSONObject = new JSONObject(json);
            String bookingRef = jSONObject.getString("id");
            Pair<AirItem, JSONObject> parseAirItem = parseAirItem(jSONObject, jsonConverter);
            AirItem airItem = parseAirItem.getFirst();
            JSONObject airItemData = parseAirItem.getSecond();
            return buildTripsFromAirItem(airItem, jSONObject, airItemData, jsonConverter, bookingRef);
        } catch (Exception e) {
            Logger.debug(e);
            return null;
        }
    }

    /**
     * Needs at least two bounds, since get(1) throws otherwise. A trip counts as round when bound
     * two reverses bound one, for example LIS→MAD then MAD→LIS. Intrinsics.areEqual treats two
     * null codes as equal.
     */
    public final boolean isRoundTrip(AirItem airItem) {
        return Intrinsics.areEqual(airItem.getBounds().get(0).getOriginLocationCode(), airItem.getBounds().get(1).getDestinationLocationCode()) && Intrinsics.areEqual(airItem.getBounds().get(0).getDestinationLocationCode(), airItem.getBounds().get(1).getOriginLocationCode());
    }

    /**
     * JSON path. data is the whole reservation and airItemData the date-fixed "air" object. The
     * name, currency, ticket, price and creation time are all taken from data. priceChanged is
     * always false here.
     */
    public final List<TripObject> buildTripsFromAirItem(AirItem airItem, JSONObject data, JSONObject airItemData, JsonMapper jsonConverter, String bookingRef) throws JSONException {
        CurrencyDictionaryItem currencyDictionaryItem = parseCurrency(data, jsonConverter);
        Traveler3 traveler = parseTraveler(data, jsonConverter);
        // The traveler count is the length of the "travelers" array, given as a string such as
        // "3".
        String valueOf = String.valueOf(data.getJSONArray("travelers").length());
        List<PersonName> names = traveler.getNames();
        PersonName pickPreferredName = pickPreferredName(names);
        // Passing null for the order makes findTravelDocumentId search only the JSON
        // "travelDocuments".
        String findTravelDocumentId = findTravelDocumentId(data, null);
        String totalPrice = formatTotalPrice(airItem, currencyDictionaryItem);
        long creationTime = parseCreationTime(data);
        // The creation time passed here is 0. buildTripsForItem overwrites it on every trip with
        // the parsed value.
        ArrayList<TripObject> trips = createTrips(airItem, jsonConverter, airItemData, null, 0L);
        // optString and optBoolean give "" and false when the keys are absent.
        String myPalOfferUrl = data.optString("myPalOfferUrl");
        boolean isEligibleForUpgrade = data.optBoolean("isEligibleForUpgrade");
        List<String> travelerLastNames = parseTravelerLastNames(data);
        return buildTripsForItem(airItem, trips, pickPreferredName, findTravelDocumentId, totalPrice, valueOf, bookingRef, false, true, creationTime, myPalOfferUrl, isEligibleForUpgrade, travelerLastNames, null);
    }

    /**
     * Order path. Returns null when the data, dictionaries or air item are missing. A warning with
     * code "65227" marks every trip as price-changed. An empty travelers list throws
     * IndexOutOfBoundsException, which is not caught.
     */
    public final List<TripObject> buildTripsFromOrder(OrderResponse orderAirReply, UpgradeOffer upgradeOffer) {
        if (orderAirReply.getData() == null || orderAirReply.getDictionaries() == null || orderAirReply.getData().getAir() == null) {
            return null;
        }
        OrderData orderData = orderAirReply.getData();
        String orderId = orderData.getId().toString();
        List<WarningMessage> warnings = orderAirReply.getWarnings();
        boolean containsPriceChange;
        if (warnings != null) {
            Iterable<WarningMessage> warningItems = warnings;
            Collection<Unit> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(warningItems, 10));
            containsPriceChange = false;
            for (WarningMessage warning : warningItems) {
                // Any one matching warning is enough. The flag is never reset back to false within
                // the loop.
                if (Intrinsics.areEqual(warning.getCode(), "65227")) {
                    containsPriceChange = true;
                }
                results.add(Unit.INSTANCE);
            }
        } else {
            containsPriceChange = false;
        }
        AirItem air2 = orderData.getAir();
        // The text "null" serves as the "no currency" marker. String.valueOf turns a null code
        // into "null", and the dictionary lookup below is skipped in that case.
        String currencyCode = "null";
        try {
            TotalPrice totalPrice;
            Money totalFare;
            Prices prices = air2.getPrices();
            List<TotalPrice> totalPrices = prices != null ? prices.getTotalPrices() : null;
            // A null along the prices chain gives "null". An empty totalPrices list throws on
            // get(0), which the empty catch absorbs, leaving "null".
            currencyCode = String.valueOf((totalPrices == null || (totalPrice = totalPrices.get(0)) == null || (totalFare = totalPrice.getTotal()) == null) ? null : totalFare.getCurrencyCode());
        } catch (Exception e) {
        }
        CurrencyDictionaryItem ccItem = new CurrencyDictionaryItem();
        // Without a usable code or dictionary, and when the code is not in the dictionary, an
        // empty CurrencyDictionaryItem is used for formatting.
        if (orderAirReply.getDictionaries().getCurrency() != null && !Intrinsics.areEqual(currencyCode, "null")) {
            CurrencyDictionaryItem currencyDictionaryItem = orderAirReply.getDictionaries().getCurrency().get(currencyCode);
            if (currencyDictionaryItem == null) {
                currencyDictionaryItem = new CurrencyDictionaryItem();
            }
            ccItem = currencyDictionaryItem;
        }
        String valueOf = String.valueOf(orderData.getTravelers().size());
        AirTripMapper airTripMapper = INSTANCE;
        // The preferred name is picked from the first traveler only.
        List<PersonName> names = orderData.getTravelers().get(0).getNames();
        PersonName pickPreferredName = airTripMapper.pickPreferredName(names);
        String findTravelDocumentId = airTripMapper.findTravelDocumentId(null, orderData);
        String totalPrice2 = airTripMapper.formatTotalPrice(air2, ccItem);
        String creationDateTime = orderAirReply.getData().getCreationDateTime().toString();
        Locale ENGLISH = Locale.ENGLISH;
        // The creation time is parsed to the second, in English locale. A null result from
        // parseDate gives 0.
        Date parsedDate = IntParser.parseDate(creationDateTime, "yyyy-MM-dd'T'HH:mm:ss", ENGLISH);
        long creationTime = parsedDate != null ? parsedDate.getTime() : 0;
        AirItem air3 = orderAirReply.getData().getAir();
        // An empty JsonMapper and JSONObject are passed because the non-null orderAirReply keeps
        // createTrips on the dictionary path, which never reads them.
        ArrayList<TripObject> trips = airTripMapper.createTrips(air3, new JsonMapper(), new JSONObject(), orderAirReply, creationTime);
        String offerUrl = upgradeOffer != null ? upgradeOffer.getOfferUrl() : null;
        if (offerUrl == null) {
            offerUrl = "";
        }
        // Without an upgrade offer, the URL is "" and eligibility is false.
        boolean eligibleForUpgrade = upgradeOffer != null ? upgradeOffer.getEligibleForUpgrade() : false;
        return airTripMapper.buildTripsForItem(air2, trips, pickPreferredName, findTravelDocumentId, totalPrice2, valueOf, orderId, containsPriceChange, true, creationTime, offerUrl, eligibleForUpgrade, airTripMapper.collectLastNames(orderData), orderData);
    }

    /**
     * Classifies the trip type from the bound count: 1 gives "O", 2 gives "R" when isRoundTrip and
     * "M" otherwise, more than 2 gives "M", and 0 gives "". It then stamps the booking-wide fields
     * and a JSON snapshot of all trips on each trip.
     */
    private final List<TripObject> buildTripsForItem(AirItem airItem, ArrayList<TripObject> trips, PersonName preferredName, String ticketNumber, String totalPrice, String travelerCount, String bookingRef, boolean priceChanged, boolean isCheckedIn, long creationTime, String offerUrl, boolean isEligibleForUpgrade, List<String> travelerLastNames, OrderData order) {
        String tripType;
        if (airItem.getBounds().size() == 1) {
            tripType = "O";
        } else if (airItem.getBounds().size() == 2) {
            tripType = isRoundTrip(airItem) ? "R" : "M";
        } else if (airItem.getBounds().size() > 2) {
            tripType = "M";
        } else {
            tripType = "";
        }
        applyTravelerFields(trips, preferredName, ticketNumber, bookingRef, totalPrice, tripType, travelerCount, priceChanged, isCheckedIn, creationTime, offerUrl, isEligibleForUpgrade, travelerLastNames, order);
        // The snapshot is taken after applyTravelerFields, so it includes those fields. Values set
        // in the loop below are set only after serialization.
        String json = JsonUtils.toJsonArray(trips, TripObject.class).toString();
        // Every trip receives the same snapshot text and the same journey id.
        for (TripObject trip : trips) {
            trip.setTripsJson(json);
            // The booking's check-in journeys, which bag tracking looks up, are the order's.
            trip.setJourneyId(bookingRef);
        }
        return trips;
    }

    /**
     * The booking-wide fields of every trip; with the [order], also what the card offers: its
     * passengers (as their boarding passes name them), the check-in window ("checkinWindow" hours
     * before the first departure until it), the boarding passes issued for its flights (check-in
     * done), pay now while no ticket is issued, and add services on a ticketed trip not flown nor
     * checked in.
     */
    private final void applyTravelerFields(List<TripObject> trips, PersonName preferredName, String ticketNumber, String bookingRef, String totalPrice, String tripType, String travelerCount, boolean priceChanged, boolean isCheckedIn, long creationTime, String offerUrl, boolean isEligibleForUpgrade, List<String> travelerLastNames, OrderData order) {
        // The same values go onto every trip. Only applyOrderFields, through each trip's own
        // departure and flight keys, gives values that differ between trips.
        for (TripObject trip : trips) {
            trip.setTotalPrice(totalPrice);
            // A null preferred name, or null parts of it, become "".
            String lastName = preferredName != null ? preferredName.getLastName() : null;
            if (lastName == null) {
                lastName = "";
            }
            trip.setLastName(lastName);
            String str = preferredName != null ? preferredName.getFirstName() : null;
            if (str == null) {
                str = "";
            }
            trip.setFirstName(str);
            trip.setTicketNumber(ticketNumber);
            trip.setBookingRef(bookingRef);
            trip.setTripType(tripType);
            trip.setTravelerCount(travelerCount);
            trip.setBookingStatus("");
            trip.setPriceChanged(priceChanged);
            trip.setCheckedIn(isCheckedIn);
            trip.setCreationTime(creationTime);
            trip.setOfferUrl(offerUrl);
            trip.setEligibleForUpgrade(isEligibleForUpgrade);
            trip.setTravelerLastNames(travelerLastNames);
            // Order-specific fields are filled only on the order path. The JSON path passes a null
            // order.
            if (order != null) {
                applyOrderFields(trip, order, ticketNumber);
            }
        }
    }

    /**
     * Needs the trip's flight keys and departure time, so it must run after createTrips has filled
     * them. The ticket number decides whether the trip is pay-now.
     */
    private final void applyOrderFields(TripObject trip, OrderData order, String ticketNumber) {
        ArrayList<String> names = new ArrayList<>();
        for (Traveler3 traveler : order.getTravelers()) {
            // Uses each traveler's preferred name in "LAST/FIRST" form. A null name is skipped.
            PersonName name = pickPreferredName(traveler.getNames());
            if (name != null) {
                names.add(name.getLastName() + "/" + name.getFirstName());
            }
        }
        trip.setPassengerNames(names);
        // A departure of 0 or less leaves the check-in window unset and also keeps addService
        // false below.
        long departure = trip.getDepartureMillis();
        if (departure > 0) {
            // The hours are multiplied by a long literal, so the product is computed as a long and
            // does not overflow int. The default "24" gives 86400000 ms, and a departure at
            // 1000000000000 then opens check-in at 999913600000.
            long window = IntParser.parseInt(Localization.INSTANCE.getConfig("checkinWindow", "24")) * 3600000L;
            trip.setCheckinOpenMillis(departure - window);
            trip.setCheckinCloseMillis(departure);
        }
        // A boarding pass is a travel document named by its flight key and traveller, e.g. "XY101-PT1".
        int passes = 0;
        if (order.getTravelDocuments() != null) {
            for (TravelDocument document : order.getTravelDocuments()) {
                String id = String.valueOf(document.getId());
                for (String key : trip.getFlightKeys()) {
                    // The '-' after the key keeps "XY1" from matching "XY10-PT1". If a flight key
                    // appears twice in getFlightKeys, each matching document is counted twice.
                    if ("boardingPass".equalsIgnoreCase(document.getDocumentType()) && id.startsWith(key + "-")) {
                        passes++;
                    }
                }
            }
        }
        trip.setBoardingPassCount(passes);
        trip.setCheckInEligible(passes > 0);
        // A null or empty ticket number means pay-now.
        trip.setPayNow(ticketNumber == null || ticketNumber.isEmpty());
        // Add-service requires a ticket, no boarding passes and a departure still in the future.
        // For example, a departure one hour from now with no passes and a ticket gives true.
        trip.setAddService(!trip.isPayNow() && passes == 0 && departure > System.currentTimeMillis());
    }

    /**
     * JSON path for one bound. It reads originLocation, destinationLocation and flights from
     * boundDataObject, then builds segments and the summary the same way as the order path. A
     * JSONException is rethrown unchecked.
     */
    public final void fillTrip(TripObject tripObject, JSONObject boundDataObject, AirBound bound, JsonMapper jsonConverter) {
        try {
            Pair<Location2, Location2> bls = parseBoundLocations(boundDataObject, jsonConverter);
            fillRouteInfo(tripObject, bls, bound);
            String airBoundId = bound.getAirBoundId();
            int airBoundIndex = IntParser.parseInt(airBoundId);
            List<FlightRef> flights = bound.getFlights();
            JSONArray jsonArray = boundDataObject.getJSONArray("flights");
            ArrayList<TripSegment> arrayList = createFlights(airBoundIndex, flights, jsonConverter, jsonArray);
            String json = JsonUtils.toJsonArray(arrayList, TripSegment.class).toString();
            fillFlightList(tripObject, arrayList, json);
            fillSegmentSummary(tripObject, arrayList, bound);
            fillFlightKeys(tripObject, arrayList);
        } catch (JSONException e) {
            // sneakyThrow rethrows the original JSONException itself. The throw keyword only
            // satisfies the compiler.
            throw sneakyThrow(e);
        }
    }

    /**
     * Keeps the segment list and its serialized form side by side on the trip. Callers pass JSON
     * built from the same list.
     */
    private final void fillFlightList(TripObject tripObject, ArrayList<TripSegment> arrayList, String json) {
        tripObject.setSegmentsJson(json);
        tripObject.setSegments(arrayList);
    }

    /**
     * A plain text replace over the whole JSON. It turns {"date":"…000Z"} into "…000Z" wherever it
     * occurs. The prefix is removed everywhere, but the closing brace is dropped only after
     * timestamps ending in "000Z".
     */
    public final String fixDateJson(String json) {
        return StringsKt.replace(StringsKt.replace(json, "{\"date\":", "", false), "000Z\"}", "000Z\"", false);
    }

    /**
     * Uses only the first object of the first inner array. An empty array or inner array, or any
     * failure, gives null.
     */
    public final List<TripObject> parseTripsFromArray(JSONArray json) {
        if (json.length() > 0) {
            try {
                // getJSONArray(0) throws when the first element is not an array. That exception is
                // logged, and null is returned.
                if (json.getJSONArray(0).length() > 0) {
                    String item = json.getJSONArray(0).getJSONObject(0).toString();
                    return parseTripsFromJson(item);
                }
            } catch (Exception e) {
                Logger.debug(e);
            }
        }
        return null;
    }

    /**
     * Formats the first total price through CurrencyFormatter with the given currency item. It
     * returns "" when there are no prices, when the value is 0 or less, when the currency code is
     * empty, or on any exception.
     */
    public final String formatTotalPrice(AirItem order, CurrencyDictionaryItem currencyDictionaryItem) {
        try {
            if (order.getPrices() != null && order.getPrices().getTotalPrices().size() > 0) {
                Long centsValue = order.getPrices().getTotalPrices().get(0).getTotal().getValue();
                long valueInCents = centsValue == null ? 0L : centsValue.longValue();
                String currencyCode = order.getPrices().getTotalPrices().get(0).getTotal().getCurrencyCode();
                String currencyCode2 = currencyCode == null ? "" : currencyCode;
                // For example, a value of 12345 with code "EUR" is formatted. A value of 0, or a
                // missing code, gives "".
                if (valueInCents > 0 && currencyCode2.length() > 0) {
                    return String.valueOf(CurrencyFormatter.getInstance().formatCurrencyValue(valueInCents, currencyDictionaryItem));
                }
                return "";
            }
            return "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Parses "creationDateTime" to the second, in English locale, into epoch milliseconds. It
     * returns 0 for an empty value or when parseDate yields null.
     */
    public final long parseCreationTime(JSONObject data) throws JSONException {
        // org.json getString throws JSONException when the key is missing, so a missing key fails
        // instead of returning 0.
        String creationDt = data.getString("creationDateTime");
        if (creationDt == null || creationDt.length() == 0) {
            return 0;
        }
        String string = data.getString("creationDateTime");
        Locale ENGLISH = Locale.ENGLISH;
        Date fmtDate = IntParser.parseDate(string, "yyyy-MM-dd'T'HH:mm:ss", ENGLISH);
        if (fmtDate != null) {
            return fmtDate.getTime();
        }
        return 0;
    }

    /**
     * Finds the bound whose "airBoundId" equals boundId. It tries filterIndex first, then scans
     * every entry, and finally falls back to the first bound. An out-of-range filterIndex makes
     * getJSONObject throw before the scan runs.
     */
    public final JSONObject findBoundData(JSONObject segmentData, String boundId, int filterIndex) {
        try {
            // Fast path: the bound at the same position usually has the same id.
            if (Intrinsics.areEqual(segmentData.getJSONArray("bounds").getJSONObject(filterIndex).getString("airBoundId"), boundId)) {
                JSONObject jSONObject2 = segmentData.getJSONArray("bounds").getJSONObject(filterIndex);
                return jSONObject2;
            }
            // Linear scan. For example, with ids ["1","2"], index 0 and boundId "2", the fast path
            // fails and the scan returns entry 1.
            int index = 0;
            int length = segmentData.getJSONArray("bounds").length() - 1;
            if (0 <= length) {
                while (true) {
                    JSONObject boundData = segmentData.getJSONArray("bounds").getJSONObject(index);
                    if (Intrinsics.areEqual(boundData.getString("airBoundId"), boundId)) {
                        return boundData;
                    }
                    if (index == length) {
                        break;
                    }
                    index++;
                }
            }
            // With no id match, the first bound is returned rather than null, so callers always
            // get an object.
            JSONObject jSONObject3 = segmentData.getJSONArray("bounds").getJSONObject(0);
            return jSONObject3;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Typed twin of findBoundData: tries position filterIndex first, then scans, then falls back
     * to bound 0. An out-of-range index or an empty list throws IndexOutOfBoundsException.
     */
    public final AirBound findBound(AirItem orderAirItem, String boundId, int filterIndex) {
        // Intrinsics.areEqual is null-safe, so a null id matches a bound whose id is also null.
        if (Intrinsics.areEqual(orderAirItem.getBounds().get(filterIndex).getAirBoundId(), boundId)) {
            AirBound airBound = orderAirItem.getBounds().get(filterIndex);
            return airBound;
        }
        int index = 0;
        int length = orderAirItem.getBounds().size() - 1;
        if (0 <= length) {
            while (true) {
                AirBound bound = orderAirItem.getBounds().get(index);
                if (Intrinsics.areEqual(bound.getAirBoundId(), boundId)) {
                    return bound;
                }
                if (index == length) {
                    break;
                }
                index++;
            }
        }
        // The fallback means a mismatched id silently uses the first bound.
        AirBound airBound2 = orderAirItem.getBounds().get(0);
        return airBound2;
    }

    /**
     * Reads the currency object embedded at air.prices.totalPrices[0].total.currency, using opt
     * getters so that each missing level falls through to an empty item.
     */
    public final CurrencyDictionaryItem parseCurrency(JSONObject data, JsonMapper jsonConverter) {
        JSONObject json = data.optJSONObject("air");
        if (json != null) {
            JSONObject prices = json.optJSONObject("prices");
            if (prices != null) {
                JSONArray totalPrices = prices.optJSONArray("totalPrices");
                if (totalPrices != null) {
                    JSONObject tp = totalPrices.optJSONObject(0);
                    if (tp != null) {
                        JSONObject total = tp.optJSONObject("total");
                        if (total != null) {
                            JSONObject c = total.optJSONObject("currency");
                            if (c != null) {
                                String currencyItem = c.toString();
                                if (currencyItem != null) {
                                    CurrencyDictionaryItem currencyDictionaryItem = (CurrencyDictionaryItem) jsonConverter.deserialize(currencyItem, CurrencyDictionaryItem.class);
                                    return currencyDictionaryItem;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any level is missing. The deserializer's own result is returned as is, even
        // if it is null.
        return new CurrencyDictionaryItem();
    }

    /**
     * Returns the id of the first travel document whose type, lower-cased, is "eticket". For
     * example, "ETICKET" matches. It returns "" when nothing matches. JSON documents take priority
     * whenever reservationRes has "travelDocuments".
     */
    public final String findTravelDocumentId(JSONObject reservationRes, OrderData order) {
        try {
            int i = 0;
            String ticketNumber = "";
            // Both loops share i, and each runs only in its own branch.
            if (reservationRes != null && reservationRes.has("travelDocuments")) {
                JSONArray travelDocuments = reservationRes.getJSONArray("travelDocuments");
                int length = travelDocuments.length() - 1;
                if (0 <= length) {
                    while (true) {
                        JSONObject document = travelDocuments.getJSONObject(i);
                        String string = document.getString("documentType");
                        String lowerCase = string.toLowerCase();
                        // Comparison is case-insensitive through toLowerCase. The first match
                        // wins, even when later documents also match.
                        if (Intrinsics.areEqual(lowerCase, "eticket")) {
                            String string2 = document.getString("id");
                            return string2 != null ? string2 : ticketNumber;
                        }
                        if (i == length) {
                            return "";
                        }
                        i++;
                    }
                }
            } else if (order != null && order.getTravelDocuments() != null) {
                // Order branch, used when no JSON documents were given.
                // getDocumentType().toString() throws NullPointerException when the type is null.
                List<TravelDocument> tDocs = order.getTravelDocuments();
                int length2 = tDocs.size() - 1;
                if (0 <= length2) {
                    while (true) {
                        TravelDocument tdItem = tDocs.get(i);
                        String obj = tdItem.getDocumentType().toString();
                        String lowerCase2 = obj.toLowerCase();
                        if (Intrinsics.areEqual(lowerCase2, "eticket")) {
                            String id = tdItem.getId();
                            return id != null ? id : ticketNumber;
                        }
                        if (i == length2) {
                            return "";
                        }
                        i++;
                    }
                }
            }
            return "";
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Scans flightData for the entry whose "id" equals flightId. It returns that entry's
     * deserialized "flight" together with its raw JSON. With no match, it returns (null, empty
     * JSONObject). The method locks INSTANCE.
     */
    public final synchronized Pair<Flight, JSONObject> findFlightData(JSONArray flightData, String flightId, JsonMapper jsonConverter) throws JSONException {
        JSONObject jSONObjectCurrFlight = new JSONObject();
        Flight flight = null;
        int index = 0;
        int length = flightData.length() - 1;
        if (0 <= length) {
            while (true) {
                JSONObject currTDO = flightData.getJSONObject(index);
                String currIdStr = currTDO.getString("id");
                // Empty or null ids never match. A missing "id" key makes getString throw
                // JSONException.
                if (currIdStr != null && currIdStr.length() != 0 && Intrinsics.areEqual(currIdStr, flightId)) {
                    flight = (Flight) jsonConverter.deserialize(currTDO.getJSONObject("flight").toString(), Flight.class);
                    jSONObjectCurrFlight = currTDO.getJSONObject("flight");
                    break;
                }
                if (index == length) {
                    break;
                }
                index++;
            }
        }
        // The first match wins, because the loop breaks as soon as it assigns.
        return new Pair<>(flight, jSONObjectCurrFlight);
    }

    /**
     * Reads jsonObj[key] as a Location2 and substitutes an empty Location2 for a null result. A
     * missing key throws JSONException.
     */
    public final Location2 parseLocation(JSONObject jsonObj, JsonMapper jsonConverter, String key) throws JSONException {
        Location2 deserialize = (Location2) jsonConverter.deserialize(jsonObj.getJSONObject(key).toString(), Location2.class);
        return deserialize == null ? new Location2() : deserialize;
    }

    /**
     * Origin comes first and destination second, the order fillRouteInfo expects.
     */
    public final Pair<Location2, Location2> parseBoundLocations(JSONObject boundObject, JsonMapper jsonConverter) throws JSONException {
        Location2 originLocation = parseLocation(boundObject, jsonConverter, "originLocation");
        Location2 destinationLocation = parseLocation(boundObject, jsonConverter, "destinationLocation");
        return new Pair<>(originLocation, destinationLocation);
    }

    /**
     * Applies fixDateJson once and builds both the typed AirItem and a JSONObject from the same
     * fixed text, so the two views agree on date fields.
     */
    public final Pair<AirItem, JSONObject> parseAirItem(JSONObject data, JsonMapper jsonConverter) throws JSONException {
        String airItem = data.getJSONObject("air").toString();
        String fixed = fixDateJson(airItem);
        AirItem airItem2 = (AirItem) jsonConverter.deserialize(fixed, AirItem.class);
        JSONObject jSONObject = new JSONObject(fixed);
        return new Pair<>(airItem2, jSONObject);
    }

    /**
     * Reads departure.location and arrival.location from a raw flight object. The order matches
     * createFlight, which takes the first as departure and the second as arrival.
     */
    private final synchronized Pair<Location2, Location2> parseEndpoints(JSONObject data, JsonMapper jsonConverter) throws JSONException {
        JSONObject departureJson = data.getJSONObject("departure");
        Location2 locationDeparture = parseLocation(departureJson, jsonConverter, "location");
        JSONObject arrivalJson = data.getJSONObject("arrival");
        Location2 locationArrival = parseLocation(arrivalJson, jsonConverter, "location");
        return new Pair<>(locationDeparture, locationArrival);
    }

    // Returns null when the value is not an ISO timestamp with milliseconds in UTC
    private final Long parseUtcTimestamp(String value) {
        // A new formatter is created on each call because SimpleDateFormat is not thread-safe.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        Long timestamp = null;
        try {
            // The pattern's 'Z' is a literal, so the zone must be set explicitly for the text to
            // be read as UTC. An empty or malformed value throws, the exception is absorbed, and
            // null is returned.
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date date = format.parse(value);
            if (date != null) {
                timestamp = date.getTime();
            }
        } catch (Exception e) {
        }
        return timestamp;
    }

    /**
     * Returns the first name flagged preferred, or else the first name. An empty list throws
     * IndexOutOfBoundsException, and a null preferred flag throws NullPointerException on
     * unboxing.
     */
    public final PersonName pickPreferredName(List<? extends PersonName> names) {
        for (PersonName name : names) {
            Boolean is_IsPreferred = name.isIsPreferred();
            if (is_IsPreferred.booleanValue()) {
                return name;
            }
        }
        // Fallback when no name is preferred.
        return names.get(0);
    }

    /**
     * Builds one segment from a flight and its reference. data is the raw JSON flight on the JSON
     * path and null on the order path, and dictionaryOrder is the reverse, which decides where the
     * airline name, aircraft and times come from. A JSONException is rethrown unchecked.
     */
    public final TripSegment createFlight(int i, Flight flight, FlightRef f, Pair<? extends Location2, ? extends Location2> locations, JSONObject data, Dictionaries4 dictionaryOrder) {
        try {
            String aircraftCode = flight.getAircraftCode();
            String departureDateTime;
            String arrivalDateTime;
            String airlineName;
            // JSON path: the airline name and aircraft come straight from the raw flight, and the
            // times come from "dateTimeConsideringTimezone".
            if (data != null) {
                airlineName = data.getString("marketingAirline");
                aircraftCode = data.getString("aircraft");
                if (aircraftCode == null) {
                    aircraftCode = flight.getAircraftCode();
                    if (aircraftCode == null) {
                        aircraftCode = "";
                    }
                }
                departureDateTime = data.getJSONObject("departure").getString("dateTimeConsideringTimezone");
                arrivalDateTime = data.getJSONObject("arrival").getString("dateTimeConsideringTimezone");
            } else {
                arrivalDateTime = "";
                airlineName = "";
                departureDateTime = "";
            }
            // Order path: the airline name and aircraft label are looked up by code. A missing
            // aircraft falls back to the raw code, then to "".
            if (dictionaryOrder != null) {
                airlineName = (String) dictionaryOrder.getAirline().get(flight.getMarketingAirlineCode());
                if (airlineName == null) {
                    airlineName = "";
                }
                aircraftCode = (String) dictionaryOrder.getAircraft().get(flight.getAircraftCode());
                if (aircraftCode == null) {
                    aircraftCode = flight.getAircraftCode();
                    if (aircraftCode == null) {
                        aircraftCode = "";
                    }
                }
            }
            String marketingFlightNumber = flight.getMarketingFlightNumber();
            String flightNumber = marketingFlightNumber == null ? "" : marketingFlightNumber;
            String marketingAirlineCode = flight.getMarketingAirlineCode();
            String marketingAirline = marketingAirlineCode == null ? "" : marketingAirlineCode;
            String operatingAirlineCode = flight.getOperatingAirlineCode();
            String operatingAirline = operatingAirlineCode == null ? "" : operatingAirlineCode;
            String operatingAirlineFlightNumber = flight.getOperatingAirlineFlightNumber();
            String operatingFlightNumber = operatingAirlineFlightNumber == null ? "" : operatingAirlineFlightNumber;
            String fareFamilyCode = f.getFareFamilyCode();
            String fareFamily = fareFamilyCode == null ? "" : fareFamilyCode;
            FlightRef.Cabin cabin = f.getCabin();
            String cabinValue = cabin != null ? cabin.getValue() : null;
            String cabinName = cabinValue == null ? "" : cabinValue;
            // Durations are scaled by 1000. For example, 3600 gives 3600000 and a connection of
            // 2700 gives 2700000. A null connection time counts as 0.
            int duration = flight.getDuration().intValue() * 1000;
            Integer connectionTime = f.getConnectionTime();
            int connection = (connectionTime != null ? connectionTime.intValue() : 0) * 1000;
            String cityCode = locations.getFirst().getCityCode();
            String departureCityCode = cityCode == null ? "" : cityCode;
            String cityName = locations.getFirst().getCityName();
            String departureCityName = cityName == null ? "" : cityName;
            String locationCode = flight.getDeparture().getLocationCode();
            String departureLocationCode = locationCode == null ? "" : locationCode;
            String airportName = locations.getFirst().getAirportName();
            String departureAirportName = airportName == null ? "" : airportName;
            // On the order path departureDateTime is "", so parsing fails and the flight's
            // DateTime millis are used instead.
            Long parsedDeparture = parseUtcTimestamp(departureDateTime);
            long departureTime = parsedDeparture != null ? parsedDeparture.longValue() : flight.getDeparture().getDateTime().getMillis();
            DateTime dateTime = flight.getDeparture().getDateTime();
            DateTimeZone utc = DateTimeZone.UTC;
            // Joda withZone keeps the same instant, so this equals the DateTime's own millis. It
            // differs from departureTime only when the JSON timestamp parsed to another value.
            long departureTimeUtc = dateTime.withZone(utc).getMillis();
            String cityCode1 = locations.getSecond().getCityCode();
            String arrivalCityCode = cityCode1 == null ? "" : cityCode1;
            String cityName1 = locations.getSecond().getCityName();
            String arrivalCityName = cityName1 == null ? "" : cityName1;
            String locationCode1 = flight.getArrival().getLocationCode();
            String arrivalLocationCode = locationCode1 == null ? "" : locationCode1;
            String airportName1 = locations.getSecond().getAirportName();
            String arrivalAirportName = airportName1 == null ? "" : airportName1;
            Long parsedArrival = parseUtcTimestamp(arrivalDateTime);
            long arrivalTime = parsedArrival != null ? parsedArrival.longValue() : flight.getArrival().getDateTime().getMillis();
            long arrivalTimeUtc = flight.getArrival().getDateTime().withZone(utc).getMillis();
            String terminal = flight.getArrival().getTerminal();
            String arrivalTerminal = terminal == null ? "" : terminal;
            String terminal1 = flight.getDeparture().getTerminal();
            String departureTerminal = terminal1 == null ? "" : terminal1;
            ArrayList list = new ArrayList<>();
            // The location pair gives the city codes, names and airport names, while the location
            // codes and terminals come from the flight itself. The trailing constants are the same
            // for every segment built here.
            return new TripSegment(i, flightNumber, airlineName, marketingAirline, operatingAirline, operatingFlightNumber, aircraftCode, fareFamily, cabinName, duration, connection, departureCityCode, departureCityName, departureLocationCode, departureAirportName, departureTime, departureTimeUtc, arrivalCityCode, arrivalCityName, arrivalLocationCode, arrivalAirportName, arrivalTime, arrivalTimeUtc, arrivalTerminal, departureTerminal, "AIR", false, false, false, false, list);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * JSON path: for each reference it finds the raw flight, reads its endpoints and builds a
     * segment. References whose flight is not found are not added.
     */
    public final ArrayList<TripSegment> createFlights(int i, List<? extends FlightRef> flightsList, JsonMapper jsonConverter, JSONArray flightData) throws JSONException {
        ArrayList<TripSegment> flights = new ArrayList<>();
        for (FlightRef f : flightsList) {
            AirTripMapper airTripMapper = INSTANCE;
            Pair<Flight, JSONObject> pair = airTripMapper.findFlightData(flightData, f.getId(), jsonConverter);
            Flight flight = pair.getFirst();
            // This runs before the null check, so an unmatched reference (an empty JSON object)
            // makes getJSONObject("departure") throw JSONException instead of being skipped.
            Pair<Location2, Location2> locations = airTripMapper.parseEndpoints(pair.getSecond(), jsonConverter);
            if (flight != null) {
                flights.add(airTripMapper.createFlight(i, flight, f, locations, pair.getSecond(), null));
            }
        }
        return flights;
    }

    /**
     * Order path: resolves each reference through the flight dictionary and the location
     * dictionary. Unknown flights are skipped and unknown locations become empty Location2
     * objects.
     */
    public final ArrayList<TripSegment> createFlightsFromOrder(int i, List<? extends FlightRef> flightsList, Dictionaries4 orderDictionary) {
        ArrayList<TripSegment> arrayList = new ArrayList<>();
        for (FlightRef f : flightsList) {
            // The flight is looked up by the reference id. A miss leaves flight null, which skips
            // this reference at the end.
            Flight flight = orderDictionary.getFlight().get(f.getId());
            Map<String, Location2> location = orderDictionary.getLocation();
            FlightPoint departure;
            String departureCode;
            if (flight != null && (departure = flight.getDeparture()) != null) {
                departureCode = departure.getLocationCode();
            } else {
                departureCode = null;
            }
            // A null code, because the flight or its departure is missing, still goes to map.get.
            // Only the flight null check below decides whether a segment is added.
            Location2 locationDeparture = location.get(departureCode);
            if (locationDeparture == null) {
                locationDeparture = new Location2();
            }
            Map<String, Location2> location2 = orderDictionary.getLocation();
            String arrivalCode = null;
            if (flight != null) {
                FlightPoint arrival = flight.getArrival();
                if (arrival != null) {
                    arrivalCode = arrival.getLocationCode();
                }
            }
            Location2 locationArrival = location2.get(arrivalCode);
            if (locationArrival == null) {
                locationArrival = new Location2();
            }
            Pair<Location2, Location2> locationsPair = new Pair<>(locationDeparture, locationArrival);
            // Only resolved flights produce segments, so the result can be shorter than
            // flightsList.
            if (flight != null) {
                arrayList.add(INSTANCE.createFlight(i, flight, f, locationsPair, null, orderDictionary));
            }
        }
        return arrayList;
    }

    /**
     * Deserializes the first traveler, after removing "regulatoryDetails", flattening dates and
     * dropping "dateOfBirth". An empty array gives an empty Traveler3, and a missing "travelers"
     * key throws JSONException.
     */
    public final Traveler3 parseTraveler(JSONObject jsonObj, JsonMapper jsonConverter) throws JSONException {
        JSONArray data = jsonObj.getJSONArray("travelers");
        if (data.length() <= 0) {
            return new Traveler3();
        }
        // remove acts on the caller's own JSON object, so the passed jsonObj loses this key for
        // traveler 0.
        if (data.getJSONObject(0).has("regulatoryDetails")) {
            data.getJSONObject(0).remove("regulatoryDetails");
        }
        String travelerTmp = data.getJSONObject(0).toString();
        // The copy is flattened by fixDateJson before "dateOfBirth" is dropped from it, and the
        // caller's object is not touched by this removal.
        JSONObject jSONObjectTmp = new JSONObject(fixDateJson(travelerTmp));
        if (jSONObjectTmp.has("dateOfBirth")) {
            jSONObjectTmp.remove("dateOfBirth");
        }
        Traveler3 traveler3 = (Traveler3) jsonConverter.deserialize(jSONObjectTmp.toString(), Traveler3.class);
        return traveler3 == null ? new Traveler3() : traveler3;
    }

    /**
     * Collects, per traveler, the lastName of the first "names" entry, skipping travelers without
     * a non-empty one. A missing "travelers" gives an empty list.
     */
    private final List<String> parseTravelerLastNames(JSONObject data) {
        JSONArray travelers = data.optJSONArray("travelers");
        if (travelers == null) {
            return CollectionsKt.emptyList();
        }
        Iterable<Integer> indices = RangesKt.until(0, travelers.length());
        ArrayList<String> lastNames = new ArrayList<>();
        Iterator<Integer> iterator = indices.iterator();
        while (iterator.hasNext()) {
            // RangesKt.until yields an IntRange, whose iterator is an IntIterator, so the cast
            // holds.
            JSONObject traveler = travelers.optJSONObject(((IntIterator) iterator).nextInt());
            String lastName = null;
            if (traveler != null) {
                JSONArray names = traveler.optJSONArray("names");
                if (names != null) {
                    JSONObject firstName = names.optJSONObject(0);
                    if (firstName != null) {
                        String string = firstName.optString("lastName");
                        // optString gives "" for a missing lastName, and "" is treated as absent.
                        if (string.length() > 0) {
                            lastName = string;
                        }
                    }
                }
            }
            if (lastName != null) {
                lastNames.add(lastName);
            }
        }
        return lastNames;
    }

    /**
     * Takes the first name entry of each traveler, not the preferred one, so it can differ from
     * applyOrderFields. Travelers without names are skipped, but a null last name is still added.
     */
    private final List<String> collectLastNames(OrderData order) {
        List<String> lastNames = new ArrayList<>();
        List<Traveler3> travelers = order.getTravelers();
        for (Traveler3 it : travelers) {
            List<PersonName> names = it.getNames();
            // firstOrNull gives null for an empty names list, which skips that traveler.
            PersonName person = (PersonName) CollectionsKt.firstOrNull(names);
            if (person != null) {
                String lastName = person.getLastName();
                lastNames.add(lastName);
            }
        }
        return lastNames;
    }

    // Rethrows checked exceptions from methods that do not declare them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure turns the cast into a no-op, so the checked exception propagates
        // unchanged. Call sites infer T as RuntimeException, and their throw statements never
        // complete.
        throw (T) thrown;
    }
}
