// Stand-in for the bag-tracking service: its own token (HTTP Basic client, client credentials) and
// the bag journey of one checked bag. Bags are the ones stubs/server/data/dapi/orders.json holds
// (tag, flight); their scan events are in stubs/server/data/bags/bags.json.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.time.Instant;
import java.util.Base64;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Routes /bags/v1/oauth2/token (POST form grant_type, Basic auth) and /bags/v1/bag-journey (GET, Bearer). */
final class BagEndpoints {
    static final String TOKEN = "/bags/v1/oauth2/token";
    static final String JOURNEY = "/bags/v1/bag-journey";

    /** A DAPI flight id: carrier-number-date-origin, the date as yyyy-MM-dd or yyyyMMdd. */
    private static final Pattern FLIGHT_ID = Pattern.compile("^([A-Z0-9]{2})-0*(\\d+)-(\\d{4})-?(\\d{2})-?(\\d{2}).*$");
    private static final Pattern FLIGHT_NUMBER = Pattern.compile("^([A-Z0-9]{2})-?0*(\\d+)$");

    private final StandInServer server;

    private BagEndpoints(StandInServer server) {
        this.server = server;
    }

    static void register(StandInServer s) {
        BagEndpoints e = new BagEndpoints(s);
        s.route(TOKEN, e::token);
        s.route(JOURNEY, e::journey);
    }

    // --- POST /bags/v1/oauth2/token

    private StandInServer.Reply token(StandInServer.Request r) throws IOException {
        if (!r.method().equals("POST")) return error(405, "METHOD NOT ALLOWED", r.method());
        String user = basicUser(r.headers().getOrDefault("authorization", ""));
        if (user == null) {
            return StandInServer.Reply.json(401, "{\"error\":\"invalid_client\",\"error_description\":\"Unknown client or wrong password\"}");
        }
        Map<String, String> form = StandInServer.query(r.body());
        if (!"client_credentials".equals(form.get("grant_type"))) {
            return StandInServer.Reply.json(400, "{\"error\":\"unsupported_grant_type\",\"error_description\":\"grant_type must be client_credentials\"}");
        }
        JsonObject bags = data("bags/bags.json");
        long lifetime = bags.get("tokenLifetimeSeconds").getAsLong();
        JsonObject out = new JsonObject();
        out.addProperty("access_token", sign(user + "." + (System.currentTimeMillis() + lifetime * 1000), bags.get("signingKey").getAsString()));
        out.addProperty("token_type", "Bearer");
        out.addProperty("expires_in", lifetime);
        return StandInServer.Reply.json(200, out.toString());
    }

    /** The client name when the Basic credentials are one of bags.json's clients, else null. */
    private String basicUser(String header) throws IOException {
        if (!header.startsWith("Basic ")) return null;
        String pair;
        try {
            pair = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
        int colon = pair.indexOf(':');
        if (colon < 0) return null;
        String user = pair.substring(0, colon);
        String password = pair.substring(colon + 1);
        for (JsonElement c : data("bags/bags.json").getAsJsonArray("clients")) {
            JsonObject client = c.getAsJsonObject();
            if (client.get("username").getAsString().equals(user) && client.get("password").getAsString().equals(password)) return user;
        }
        return null;
    }

    // --- GET /bags/v1/bag-journey?bridaViaNumber=&departureDate=&flightNumber=&callingAirline=

    private StandInServer.Reply journey(StandInServer.Request r) throws IOException {
        if (!r.method().equals("GET")) return error(405, "METHOD NOT ALLOWED", r.method());
        String auth = r.headers().getOrDefault("authorization", "");
        if (!auth.startsWith("Bearer ") || !valid(auth.substring(7).trim())) {
            return error(401, "UNAUTHORIZED", "A valid bearer token is required");
        }
        Map<String, String> q = r.query();
        String tag = q.getOrDefault("bridaViaNumber", "").trim();
        String date = q.getOrDefault("departureDate", "").trim().replace("-", "");
        String flight = q.getOrDefault("flightNumber", "").trim().toUpperCase();
        String airline = q.getOrDefault("callingAirline", "").trim().toUpperCase();
        if (tag.isEmpty()) return error(400, "MANDATORY DATA MISSING", "bridaViaNumber");
        if (airline.isEmpty()) return error(400, "MANDATORY DATA MISSING", "callingAirline");

        JsonObject bag = findBag(tag);
        if (bag == null) return error(404, "BAG NOT FOUND", "No bag with tag " + tag);
        Matcher id = FLIGHT_ID.matcher(bag.get("flightId").getAsString());
        if (!id.matches()) return error(404, "BAG NOT FOUND", "No flight for tag " + tag);
        if (!airline.equals(id.group(1))) return error(403, "FORBIDDEN", "Airline " + airline + " does not carry tag " + tag);
        Matcher number = FLIGHT_NUMBER.matcher(flight);
        boolean sameFlight = number.matches() && number.group(1).equals(id.group(1)) && number.group(2).equals(id.group(2));
        boolean sameDate = date.equals(id.group(3) + id.group(4) + id.group(5));
        if (!sameFlight || !sameDate) {
            return error(404, "BAG NOT FOUND", "Tag " + tag + " is not on " + flight + " of " + q.getOrDefault("departureDate", ""));
        }

        // The latest scan of each leg gives that leg's status; the latest scan of all gives the time.
        JsonArray events = data("bags/bags.json").getAsJsonObject("events").getAsJsonArray(tag);
        if (events == null || events.isEmpty()) return error(404, "NO BAG EVENTS", "Tag " + tag + " has not been scanned yet");
        JsonObject latest = null;
        JsonObject outbound = null;
        JsonObject inbound = null;
        for (JsonElement e : events) {
            JsonObject event = e.getAsJsonObject();
            if (later(event, latest)) latest = event;
            String leg = event.get("leg").getAsString();
            if (leg.equals("outbound") && later(event, outbound)) outbound = event;
            if (leg.equals("inbound") && later(event, inbound)) inbound = event;
        }
        JsonObject details = new JsonObject();
        details.addProperty("bridaViaNumber", tag);
        details.addProperty("flightNumber", id.group(1) + id.group(2));
        details.addProperty("departureDate", id.group(3) + "-" + id.group(4) + "-" + id.group(5));
        details.addProperty("outboundStatus", outbound == null ? "" : outbound.get("code").getAsString());
        details.addProperty("inboundStatus", inbound == null ? "" : inbound.get("code").getAsString());
        details.addProperty("latestStatusTimestamp", latest.get("at").getAsString());
        JsonObject status = new JsonObject();
        status.add("bagDetails", details);
        JsonObject out = new JsonObject();
        out.add("currentBagStatus", status);
        return StandInServer.Reply.json(200, out.toString());
    }

    private static boolean later(JsonObject event, JsonObject than) {
        return than == null || Instant.parse(event.get("at").getAsString()).isAfter(Instant.parse(than.get("at").getAsString()));
    }

    /** The bag with this tag in any order of dapi/orders.json, or null. */
    private JsonObject findBag(String tag) throws IOException {
        for (JsonElement o : data("dapi/orders.json").getAsJsonArray("orders")) {
            JsonArray bags = o.getAsJsonObject().getAsJsonArray("baggages");
            if (bags == null) continue;
            for (JsonElement b : bags) {
                JsonObject bag = b.getAsJsonObject();
                if (tag.equals(bag.get("bridaViaNumber").getAsString())) return bag;
            }
        }
        return null;
    }

    /** A token is "<client>.<expiry ms>.<HMAC-SHA256 of both>". */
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
        int first = last < 1 ? -1 : token.lastIndexOf('.', last - 1);
        if (first < 0) return false;
        String payload = token.substring(0, last);
        if (!sign(payload, data("bags/bags.json").get("signingKey").getAsString()).equals(token)) return false;
        try {
            return Long.parseLong(payload.substring(first + 1)) > System.currentTimeMillis();
        } catch (NumberFormatException e) {
            return false;
        }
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

    private JsonObject data(String name) throws IOException {
        return JsonParser.parseString(server.readData(name)).getAsJsonObject();
    }
}
