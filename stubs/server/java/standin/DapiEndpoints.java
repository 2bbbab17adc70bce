// Stand-in for the airline's order and check-in API (DAPI) and its OAuth token service: orders,
// order previews by frequent-flyer card, check-in journeys with their bags, the best-price
// calendar, and plain answers for the other order and check-in operations. Answers are computed
// from the request and stubs/server/data/dapi/*.json (orders, dictionary, fares, clients).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Issues bearer tokens and answers the versioned API by computing every reply from the request and
 * JSON data files. `register` puts both routes on the server. The token route checks the client id
 * and secret and an `x-api-key` header against the clients file, then signs `id.expiry` with
 * HMAC-SHA256. Any path under the API prefix must carry such a token: `valid` re-signs the payload
 * and checks that the expiry is still ahead. The request is then dispatched by method and path,
 * with the fixed paths tested before the order and journey patterns. Each handler parses the data
 * files anew through `server.readData` on every call, and no change is stored: writes echo the
 * body inside `data`, and deletes answer 204.
 */
final class DapiEndpoints {
    static final String TOKEN = "/dapi/v1/security/oauth2/token";
    static final String API = "/dapi/v2";

    private static final Pattern ORDER = Pattern.compile("^/purchase/orders/([^/]+)(/.*)?$");
    private static final Pattern JOURNEY = Pattern.compile("^/checkin/(journeys|journey-elements)/([^/]+)(/.*)?$");

    private final StandInServer server;

    private DapiEndpoints(StandInServer server) {
        this.server = server;
    }

    static void register(StandInServer s) {
        DapiEndpoints e = new DapiEndpoints(s);
        s.route(TOKEN, e::token);
        s.route(API + "/", e::api);
    }

    // --- POST /dapi/v1/security/oauth2/token (client credentials)

    private StandInServer.Reply token(StandInServer.Request r) throws IOException {
        if (!r.method().equals("POST")) return error(405, "METHOD NOT ALLOWED", r.method());
        Map<String, String> form = StandInServer.query(r.body());
        if (!"client_credentials".equals(form.get("grant_type"))) {
            return oauthError("unsupported_grant_type", "grant_type must be client_credentials");
        }
        String id = form.getOrDefault("client_id", "");
        String secret = form.getOrDefault("client_secret", "");
        JsonObject clients = data("dapi/clients.json");
        boolean known = false;
        for (JsonElement c : clients.getAsJsonArray("clients")) {
            JsonObject client = c.getAsJsonObject();
            if (client.get("id").getAsString().equals(id) && client.get("secret").getAsString().equals(secret)) known = true;
        }
        boolean keyed = false;
        for (JsonElement k : clients.getAsJsonArray("apiKeys")) keyed |= k.getAsString().equals(r.headers().getOrDefault("x-api-key", ""));
        if (!keyed) return StandInServer.Reply.json(401, "{\"error\":\"invalid_client\",\"error_description\":\"Unknown API key\"}");
        if (!known) return StandInServer.Reply.json(401, "{\"error\":\"invalid_client\",\"error_description\":\"Unknown client or wrong secret\"}");
        long lifetime = clients.get("tokenLifetimeSeconds").getAsLong();
        String token = sign(id + "." + (System.currentTimeMillis() + lifetime * 1000), clients.get("signingKey").getAsString());
        JsonObject out = new JsonObject();
        out.addProperty("access_token", token);
        out.addProperty("token_type", "Bearer");
        out.addProperty("expires_in", lifetime);
        out.addProperty("client_id", id);
        if (form.containsKey("guest_office_id")) out.addProperty("guest_office_id", form.get("guest_office_id"));
        return StandInServer.Reply.json(200, out.toString());
    }

    // --- /dapi/v2/...: the order and check-in API

    private StandInServer.Reply api(StandInServer.Request r) throws IOException {
        String auth = r.headers().getOrDefault("authorization", "");
        if (!auth.startsWith("Bearer ") || !valid(auth.substring(7).trim())) {
            return error(401, "UNAUTHORIZED", "A valid bearer token is required");
        }
        String path = r.path().substring(API.length());
        String method = r.method();
        if (method.equals("GET") && path.equals("/purchase/order-previews")) return orderPreviews(r);
        if (method.equals("POST") && path.equals("/checkin/journeys")) return journeys(r);
        if (method.equals("POST") && path.equals("/search/air-best-prices")) return bestPrices(r);
        Matcher order = ORDER.matcher(path);
        if (order.matches()) return orderOperation(r, order.group(1), order.group(2));
        Matcher journey = JOURNEY.matcher(path);
        if (journey.matches()) return journeyOperation(r, journey.group(1), journey.group(2), journey.group(3));
        if (method.equals("POST") && path.equals("/purchase/orders")) return created(body(r));
        if (method.equals("POST") && path.equals("/checkin/boarding-passes")) return created(body(r));
        if (method.equals("GET") && path.equals("/checkin/journey-elements")) return journeyElements(r);
        if (method.equals("GET") && path.equals("/purchase/order-eligibilities")) return eligibilities(r);
        return error(404, "NOT FOUND", "No operation " + method + " " + path);
    }

    /** A token is "<client>.<expiry ms>.<HMAC-SHA256 of both>", so any run of the server can check it. */
    private static String sign(String payload, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return payload + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(payload.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean valid(String token) throws IOException {
        int last = token.lastIndexOf('.');
        int first = token.lastIndexOf('.', last - 1);
        if (first < 0) return false;
        String payload = token.substring(0, last);
        if (!sign(payload, data("dapi/clients.json").get("signingKey").getAsString()).equals(token)) return false;
        try {
            return Long.parseLong(payload.substring(first + 1)) > System.currentTimeMillis();
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** GET /purchase/orders/{orderId}: the order for its id and a traveller's last name, with the dictionaries it needs. */
    private StandInServer.Reply retrieveOrder(StandInServer.Request r, JsonObject order) throws IOException {
        JsonObject data = orderData(order);
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.add("dictionaries", dictionariesFor(order));
        if (!"true".equals(r.query().get("showOrderEligibilities"))) return StandInServer.Reply.json(200, out.toString());
        out.add("eligibilities", eligibilityOf(order));
        return StandInServer.Reply.json(200, out.toString());
    }

    /** The order as a retrieve gives it: without its bags and the travellers' cards. */
    private static JsonObject orderData(JsonObject order) {
        JsonObject data = order.deepCopy();
        data.remove("baggages");
        for (JsonElement t : data.getAsJsonArray("travelers")) t.getAsJsonObject().remove("frequentFlyerCards");
        return data;
    }

    /** The record of order [orderId] held under [lastName] (its data with the dictionaries it needs), or null. */
    static JsonObject orderRecord(StandInServer server, String orderId, String lastName) throws IOException {
        DapiEndpoints e = new DapiEndpoints(server);
        JsonObject order = e.findOrder(orderId, lastName);
        if (order == null) return null;
        JsonObject record = orderData(order);
        record.add("dictionaries", e.dictionariesFor(order));
        return record;
    }

    /** GET /purchase/order-previews: the orders of a frequent-flyer card, optionally for a last name. */
    private StandInServer.Reply orderPreviews(StandInServer.Request r) throws IOException {
        String card = r.query().getOrDefault("frequentFlyerCardNumber", "").trim();
        String company = r.query().getOrDefault("companyCode", "").trim();
        String lastName = r.query().getOrDefault("lastName", "").trim();
        if (card.isEmpty()) return error(400, "MANDATORY DATA MISSING", "frequentFlyerCardNumber");
        JsonArray previews = new JsonArray();
        for (JsonElement e : data("dapi/orders.json").getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            boolean match = false;
            for (JsonElement t : order.getAsJsonArray("travelers")) {
                JsonObject traveler = t.getAsJsonObject();
                if (!lastName.isEmpty() && !hasLastName(traveler, lastName)) continue;
                JsonArray cards = traveler.getAsJsonArray("frequentFlyerCards");
                if (cards == null) continue;
                for (JsonElement c : cards) {
                    JsonObject fc = c.getAsJsonObject();
                    if (fc.get("cardNumber").getAsString().equals(card)
                            && (company.isEmpty() || fc.get("companyCode").getAsString().equalsIgnoreCase(company))) match = true;
                }
            }
            if (!match) continue;
            JsonObject preview = new JsonObject();
            preview.addProperty("id", order.get("id").getAsString());
            preview.addProperty("creationDateTime", order.get("creationDateTime").getAsString());
            JsonArray bounds = order.getAsJsonObject("air").getAsJsonArray("bounds");
            JsonObject first = bounds.get(0).getAsJsonObject();
            preview.addProperty("originLocationCode", first.get("originLocationCode").getAsString());
            preview.addProperty("destinationLocationCode", first.get("destinationLocationCode").getAsString());
            JsonObject flight = flightOf(first.getAsJsonArray("flights").get(0).getAsJsonObject().get("id").getAsString());
            if (flight != null) preview.addProperty("departureDateTime", flight.getAsJsonObject("departure").get("dateTime").getAsString());
            previews.add(preview);
        }
        JsonObject out = new JsonObject();
        out.add("data", previews);
        if (previews.isEmpty()) out.add("warnings", warnings("NO ORDER FOUND", "No order for card " + card));
        return StandInServer.Reply.json(200, out.toString());
    }

    /** POST /checkin/journeys {orderId, lastName}: one journey per bound, with its flights, travellers and bags. */
    private StandInServer.Reply journeys(StandInServer.Request r) throws IOException {
        JsonObject body = body(r);
        String orderId = string(body, "orderId");
        String lastName = string(body, "lastName");
        if (orderId.isEmpty() || lastName.isEmpty()) return error(400, "MANDATORY DATA MISSING", orderId.isEmpty() ? "orderId" : "lastName");
        JsonObject order = findOrder(orderId, lastName);
        if (order == null) return error(404, "ORDER NOT FOUND", "No order " + orderId + " for " + lastName);
        JsonArray journeys = new JsonArray();
        for (JsonElement b : order.getAsJsonObject("air").getAsJsonArray("bounds")) {
            JsonObject bound = b.getAsJsonObject();
            JsonObject journey = new JsonObject();
            journey.addProperty("id", order.get("id").getAsString() + "-" + bound.get("airBoundId").getAsString());
            JsonArray flights = new JsonArray();
            Set<String> flightIds = new LinkedHashSet<>();
            for (JsonElement f : bound.getAsJsonArray("flights")) {
                String id = f.getAsJsonObject().get("id").getAsString();
                flightIds.add(id);
                JsonObject flight = new JsonObject();
                flight.addProperty("id", journeyFlightId(id));
                flights.add(flight);
            }
            journey.add("flights", flights);
            JsonArray travelers = new JsonArray();
            for (JsonElement t : order.getAsJsonArray("travelers")) {
                JsonObject traveler = new JsonObject();
                traveler.add("id", t.getAsJsonObject().get("id"));
                traveler.add("names", t.getAsJsonObject().get("names").deepCopy());
                travelers.add(traveler);
            }
            journey.add("travelers", travelers);
            JsonArray bags = new JsonArray();
            for (JsonElement g : order.getAsJsonArray("baggages")) {
                JsonObject bag = g.getAsJsonObject();
                if (!flightIds.contains(bag.get("flightId").getAsString())) continue;
                JsonObject out = new JsonObject();
                for (String k : new String[]{"id", "bridaViaNumber", "weightAmount", "weightUnit"}) out.add(k, bag.get(k));
                JsonArray owners = new JsonArray();
                JsonObject owner = new JsonObject();
                owner.add("id", bag.get("travelerId"));
                owners.add(owner);
                out.add("travelerIds", owners);
                bags.add(out);
            }
            journey.add("baggages", bags);
            journeys.add(journey);
        }
        JsonObject out = new JsonObject();
        out.add("data", journeys);
        return StandInServer.Reply.json(200, out.toString());
    }

    /**
     * POST /search/air-best-prices: for each departure date in range, the cheapest fare of the
     * requested families on the route (times the day-of-week factor), per traveller; for a round trip
     * the return after tripDuration days is added. In bestByMonth mode only each month's cheapest day.
     */
    private StandInServer.Reply bestPrices(StandInServer.Request r) throws IOException {
        JsonObject body = body(r);
        JsonArray itineraries = body.getAsJsonArray("itineraries");
        if (itineraries == null || itineraries.isEmpty()) return error(400, "MANDATORY DATA MISSING", "itineraries");
        JsonObject out = itineraries.get(0).getAsJsonObject();
        String origin = string(out, "originLocationCode").toUpperCase(Locale.ROOT);
        String destination = string(out, "destinationLocationCode").toUpperCase(Locale.ROOT);
        LocalDate first;
        try {
            first = out.has("departureDateTime") ? OffsetDateTime.parse(out.get("departureDateTime").getAsString()).toLocalDate() : LocalDate.now();
        } catch (DateTimeParseException e) {
            return error(400, "INVALID DATE", out.get("departureDateTime").getAsString());
        }
        JsonObject details = body.has("tripDetails") ? body.getAsJsonObject("tripDetails") : new JsonObject();
        JsonObject prefs = body.has("searchPreferences") ? body.getAsJsonObject("searchPreferences") : new JsonObject();
        boolean byMonth = "bestByMonth".equals(string(prefs, "mode"));
        int range = details.has("rangeOfDeparture") ? details.get("rangeOfDeparture").getAsInt() : (byMonth ? 360 : 1);
        boolean roundTrip = itineraries.size() > 1;
        int stay = details.has("tripDuration") ? details.get("tripDuration").getAsInt() : 7;
        int travelers = body.has("travelers") ? Math.max(1, body.getAsJsonArray("travelers").size()) : 1;
        Set<String> families = new LinkedHashSet<>();
        if (body.has("commercialFareFamilies")) {
            for (JsonElement f : body.getAsJsonArray("commercialFareFamilies")) families.add(f.getAsString().trim().toUpperCase(Locale.ROOT));
        }
        families.remove("");
        JsonObject fares = data("dapi/fares.json");
        JsonObject outbound = route(fares, origin, destination);
        JsonObject inbound = roundTrip ? route(fares, destination, origin) : null;
        JsonObject reply = new JsonObject();
        JsonArray prices = new JsonArray();
        reply.add("data", prices);
        if (outbound == null || (roundTrip && inbound == null)) {
            reply.add("warnings", warnings("NO FARES", "No fares for " + origin + "-" + destination));
            return StandInServer.Reply.json(200, reply.toString());
        }
        Long outFare = cheapest(outbound, families);
        Long inFare = roundTrip ? cheapest(inbound, families) : Long.valueOf(0);
        if (outFare == null || inFare == null) {
            reply.add("warnings", warnings("NO FARES", "No fare of " + families + " on " + origin + "-" + destination));
            return StandInServer.Reply.json(200, reply.toString());
        }
        JsonArray factors = fares.getAsJsonArray("dayFactors");
        Map<String, JsonObject> bestPerMonth = new LinkedHashMap<>();
        for (int i = 0; i < Math.max(1, Math.min(range, 360)); i++) {
            LocalDate day = first.plusDays(i);
            long amount = outFare * factors.get(day.getDayOfWeek().getValue() - 1).getAsLong() / 100;
            LocalDate back = day.plusDays(stay);
            if (roundTrip) amount += inFare * factors.get(back.getDayOfWeek().getValue() - 1).getAsLong() / 100;
            JsonObject price = new JsonObject();
            price.addProperty("departureDate", day.toString());
            if (roundTrip) price.addProperty("returnDate", back.toString());
            price.addProperty("originLocationCode", origin);
            price.addProperty("destinationLocationCode", destination);
            JsonObject money = new JsonObject();
            money.addProperty("value", amount * travelers);
            money.addProperty("currencyCode", outbound.get("currency").getAsString());
            price.add("price", money);
            if (!byMonth) {
                prices.add(price);
                continue;
            }
            String month = day.toString().substring(0, 7);
            JsonObject best = bestPerMonth.get(month);
            if (best == null || best.getAsJsonObject("price").get("value").getAsLong() > amount * travelers) bestPerMonth.put(month, price);
        }
        bestPerMonth.values().forEach(prices::add);
        return StandInServer.Reply.json(200, reply.toString());
    }

    /**
     * The other operations under /purchase/orders/{orderId}: the order must exist (and match the
     * lastName when one is given); a read answers what the order holds there, a change echoes the
     * body as saved, a delete answers 204.
     */
    private StandInServer.Reply orderOperation(StandInServer.Request r, String orderId, String rest) throws IOException {
        String lastName = r.query().getOrDefault("lastName", "").trim();
        JsonObject order = findOrder(orderId, lastName);
        if (order == null) return error(404, "ORDER NOT FOUND", "No order " + orderId + (lastName.isEmpty() ? "" : " for " + lastName));
        if (rest == null || rest.isEmpty()) {
            if (r.method().equals("GET")) {
                if (lastName.isEmpty()) return error(400, "MANDATORY DATA MISSING", "lastName");
                return retrieveOrder(r, order);
            }
            if (r.method().equals("DELETE")) return new StandInServer.Reply(204, "application/json", "");
        }
        return plain(r, order, rest);
    }

    /** The operations under /checkin/journeys/{id} or /checkin/journey-elements/{id}: the journey must be one of an order's. */
    private StandInServer.Reply journeyOperation(StandInServer.Request r, String kind, String id, String rest) throws IOException {
        JsonObject order = null;
        for (JsonElement e : data("dapi/orders.json").getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            for (JsonElement b : o.getAsJsonObject("air").getAsJsonArray("bounds")) {
                String journeyId = o.get("id").getAsString() + "-" + b.getAsJsonObject().get("airBoundId").getAsString();
                if (id.equalsIgnoreCase(journeyId) || (kind.equals("journey-elements") && id.toUpperCase(Locale.ROOT).startsWith(journeyId.toUpperCase(Locale.ROOT)))) {
                    order = o;
                }
            }
        }
        if (order == null) return error(404, "JOURNEY NOT FOUND", "No journey " + id);
        return plain(r, order, rest);
    }

    /** GET /checkin/journey-elements?journeyId: one element per traveller and flight of the journey. */
    private StandInServer.Reply journeyElements(StandInServer.Request r) throws IOException {
        String journeyId = r.query().getOrDefault("journeyId", "");
        JsonArray elements = new JsonArray();
        for (JsonElement e : data("dapi/orders.json").getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            for (JsonElement b : o.getAsJsonObject("air").getAsJsonArray("bounds")) {
                JsonObject bound = b.getAsJsonObject();
                if (!journeyId.equalsIgnoreCase(o.get("id").getAsString() + "-" + bound.get("airBoundId").getAsString())) continue;
                for (JsonElement t : o.getAsJsonArray("travelers")) {
                    for (JsonElement f : bound.getAsJsonArray("flights")) {
                        JsonObject element = new JsonObject();
                        element.addProperty("id", journeyId + "-" + t.getAsJsonObject().get("id").getAsString() + "-" + f.getAsJsonObject().get("id").getAsString());
                        element.add("travelerId", t.getAsJsonObject().get("id"));
                        element.add("flightId", f.getAsJsonObject().get("id"));
                        elements.add(element);
                    }
                }
            }
        }
        if (elements.isEmpty()) return error(404, "JOURNEY NOT FOUND", "No journey " + journeyId);
        JsonObject out = new JsonObject();
        out.add("data", elements);
        return StandInServer.Reply.json(200, out.toString());
    }

    /** GET /purchase/order-eligibilities?orderId&lastName&targetAction: what the order allows. */
    private StandInServer.Reply eligibilities(StandInServer.Request r) throws IOException {
        JsonObject order = findOrder(r.query().getOrDefault("orderId", ""), r.query().getOrDefault("lastName", ""));
        if (order == null) return error(404, "ORDER NOT FOUND", r.query().getOrDefault("orderId", ""));
        JsonObject out = new JsonObject();
        out.add("data", eligibilityOf(order));
        return StandInServer.Reply.json(200, out.toString());
    }

    private StandInServer.Reply plain(StandInServer.Request r, JsonObject owner, String rest) {
        String[] parts = rest == null ? new String[0] : rest.substring(1).split("/");
        switch (r.method()) {
            case "GET": {
                JsonElement held = parts.length > 0 ? owner.get(camel(parts[0])) : owner;
                JsonObject out = new JsonObject();
                out.add("data", held == null ? new JsonArray() : held.deepCopy());
                return StandInServer.Reply.json(200, out.toString());
            }
            case "DELETE":
                return new StandInServer.Reply(204, "application/json", "");
            default:
                return created(body(r));
        }
    }

    private static StandInServer.Reply created(JsonObject body) {
        JsonObject out = new JsonObject();
        out.add("data", body);
        return StandInServer.Reply.json(200, out.toString());
    }

    private JsonObject findOrder(String orderId, String lastName) throws IOException {
        for (JsonElement e : data("dapi/orders.json").getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (!order.get("id").getAsString().equalsIgnoreCase(orderId.trim())) continue;
            if (lastName == null || lastName.trim().isEmpty()) return order;
            for (JsonElement t : order.getAsJsonArray("travelers")) {
                if (hasLastName(t.getAsJsonObject(), lastName.trim())) return order;
            }
        }
        return null;
    }

    private static boolean hasLastName(JsonObject traveler, String lastName) {
        for (JsonElement n : traveler.getAsJsonArray("names")) {
            if (n.getAsJsonObject().get("lastName").getAsString().equalsIgnoreCase(lastName)) return true;
        }
        return false;
    }

    /** The dictionary entries the order's codes refer to: its flights, their airports, airlines, aircraft, the currency. */
    private JsonObject dictionariesFor(JsonObject order) throws IOException {
        JsonObject dictionary = data("dapi/dictionary.json");
        JsonObject out = new JsonObject();
        for (String k : new String[]{"location", "currency", "flight", "airline", "aircraft"}) out.add(k, new JsonObject());
        for (JsonElement b : order.getAsJsonObject("air").getAsJsonArray("bounds")) {
            JsonObject bound = b.getAsJsonObject();
            copy(dictionary, out, "location", bound.get("originLocationCode").getAsString());
            copy(dictionary, out, "location", bound.get("destinationLocationCode").getAsString());
            for (JsonElement f : bound.getAsJsonArray("flights")) {
                String id = f.getAsJsonObject().get("id").getAsString();
                JsonObject flight = copy(dictionary, out, "flight", id);
                if (flight == null) continue;
                copy(dictionary, out, "airline", flight.get("marketingAirlineCode").getAsString());
                copy(dictionary, out, "aircraft", flight.get("aircraftCode").getAsString());
            }
        }
        for (JsonElement p : order.getAsJsonObject("air").getAsJsonObject("prices").getAsJsonArray("totalPrices")) {
            copy(dictionary, out, "currency", p.getAsJsonObject().getAsJsonObject("total").get("currencyCode").getAsString());
        }
        return out;
    }

    private static JsonObject copy(JsonObject from, JsonObject to, String section, String key) {
        JsonElement value = from.getAsJsonObject(section).get(key);
        if (value == null) return null;
        to.getAsJsonObject(section).add(key, value.deepCopy());
        return value.isJsonObject() ? value.getAsJsonObject() : null;
    }

    /** A journey's flight id as the check-in API gives it: carrier-number-yyyyMMdd of the departure. */
    private String journeyFlightId(String orderFlightId) throws IOException {
        JsonObject flight = flightOf(orderFlightId);
        if (flight == null) return orderFlightId;
        String day = flight.getAsJsonObject("departure").get("dateTime").getAsString().substring(0, 10).replace("-", "");
        return flight.get("marketingAirlineCode").getAsString() + "-" + flight.get("marketingFlightNumber").getAsString() + "-" + day;
    }

    private JsonObject flightOf(String id) throws IOException {
        JsonElement flight = data("dapi/dictionary.json").getAsJsonObject("flight").get(id);
        return flight == null ? null : flight.getAsJsonObject();
    }

    /** An order can be changed or cancelled until its first flight leaves. */
    private JsonObject eligibilityOf(JsonObject order) throws IOException {
        JsonObject bound = order.getAsJsonObject("air").getAsJsonArray("bounds").get(0).getAsJsonObject();
        JsonObject flight = flightOf(bound.getAsJsonArray("flights").get(0).getAsJsonObject().get("id").getAsString());
        boolean open = flight != null && OffsetDateTime.parse(flight.getAsJsonObject("departure").get("dateTime").getAsString()).isAfter(OffsetDateTime.now());
        JsonObject out = new JsonObject();
        out.addProperty("orderId", order.get("id").getAsString());
        out.addProperty("isChangeEligible", open);
        out.addProperty("isCancelEligible", open);
        return out;
    }

    private static JsonObject route(JsonObject fares, String origin, String destination) {
        for (JsonElement e : fares.getAsJsonArray("routes")) {
            JsonObject route = e.getAsJsonObject();
            if (route.get("origin").getAsString().equals(origin) && route.get("destination").getAsString().equals(destination)) return route;
        }
        return null;
    }

    /** The route's cheapest fare among [families] (all of them when none is named); null when none is offered. */
    private static Long cheapest(JsonObject route, Set<String> families) {
        Long best = null;
        for (Map.Entry<String, JsonElement> fare : route.getAsJsonObject("fares").entrySet()) {
            if (!families.isEmpty() && !families.contains(fare.getKey())) continue;
            long value = fare.getValue().getAsLong();
            if (best == null || value < best) best = value;
        }
        return best;
    }

    private static String camel(String segment) {
        StringBuilder out = new StringBuilder();
        boolean up = false;
        for (char c : segment.toCharArray()) {
            if (c == '-') {
                up = true;
            } else {
                out.append(up ? Character.toUpperCase(c) : c);
                up = false;
            }
        }
        return out.toString();
    }

    private static JsonArray warnings(String title, String detail) {
        JsonArray list = new JsonArray();
        JsonObject w = new JsonObject();
        w.addProperty("title", title);
        w.addProperty("detail", detail);
        list.add(w);
        return list;
    }

    private static StandInServer.Reply error(int status, String title, String detail) {
        JsonObject e = new JsonObject();
        e.addProperty("status", status);
        e.addProperty("title", title);
        e.addProperty("detail", detail);
        JsonArray errors = new JsonArray();
        errors.add(e);
        JsonObject out = new JsonObject();
        out.add("errors", errors);
        return StandInServer.Reply.json(status, out.toString());
    }

    private static StandInServer.Reply oauthError(String code, String description) {
        JsonObject out = new JsonObject();
        out.addProperty("error", code);
        out.addProperty("error_description", description);
        return StandInServer.Reply.json(400, out.toString());
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static JsonObject body(StandInServer.Request r) {
        try {
            JsonElement e = JsonParser.parseString(r.body());
            return e.isJsonObject() ? e.getAsJsonObject() : wrap(e);
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static JsonObject wrap(JsonElement e) {
        JsonObject out = new JsonObject();
        if (!e.isJsonNull()) out.add("value", e);
        return out;
    }

    private JsonObject data(String name) throws IOException {
        return JsonParser.parseString(server.readData(name)).getAsJsonObject();
    }
}
