// Stand-in for the booking engine's front: the search config of a booking skin
// (stubs/server/data/booking/skins.json) and market management, which checks a search against
// the skin's rules and the airports of stubs/server/data/airports/airports.json and answers with
// the booking page to open and the parameters to post there.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * Serves two routes set up by register. The first returns a skin's search config, found by name in
 * the skins data and sent back as its JSON. The second, market management, checks a posted JSON
 * search: the trip type, each leg's known and distinct airports and yyyy-mm-dd date, a return date
 * not before departure, and at least one adult or child with no more infants than adults. It
 * answers with a booking page URL on the request's host and the checked parameters. A failed check
 * gives a JSON message with a 4xx status.
 */
final class BookingEndpoints {
    private final StandInServer server;

    private BookingEndpoints(StandInServer server) {
        this.server = server;
    }

    static void register(StandInServer s) {
        BookingEndpoints e = new BookingEndpoints(s);
        s.route("/booking/skins/", e::searchConfig);
        s.route("/booking/market-management", e::marketManagement);
    }

    // --- GET /booking/skins/<skin>/search.json: the skin's search config

    private StandInServer.Reply searchConfig(StandInServer.Request r) throws IOException {
        String[] parts = r.path().substring("/booking/skins/".length()).split("/");
        if (parts.length != 2 || !parts[1].equals("search.json")) return error(404, "No config " + r.path());
        JsonObject skin = skins().getAsJsonObject(parts[0]);
        if (skin == null) return error(404, "Unknown skin " + parts[0]);
        return StandInServer.Reply.json(200, skin.toString());
    }

    // --- POST /booking/market-management (JSON: the booking request's parameters, B_LOCATION_n,
    //     E_LOCATION_n, B_DATE_n per leg): {url, params: {the engine's parameters}}, or 400 {message}

    private StandInServer.Reply marketManagement(StandInServer.Request r) throws IOException {
        if (!r.method().equals("POST")) return error(405, "POST only");
        JsonObject in;
        try {
            in = JsonParser.parseString(r.body()).getAsJsonObject();
        } catch (JsonSyntaxException | IllegalStateException e) {
            return error(400, "Body must be a JSON object");
        }
        String tripType = text(in, "TRIP_TYPE");
        int legs = tripType.equals("M") ? 0 : 1;
        if (tripType.equals("M")) while (in.has("B_LOCATION_" + (legs + 1))) legs++;
        if (!Set.of("R", "O", "M").contains(tripType) || legs == 0) return error(400, "Unknown trip type " + tripType);
        Set<String> airports = airportCodes();
        JsonObject params = new JsonObject();
        params.addProperty("TRIP_TYPE", tripType);
        for (int i = 1; i <= legs; i++) {
            String from = text(in, "B_LOCATION_" + i);
            String to = text(in, "E_LOCATION_" + i);
            String date = text(in, "B_DATE_" + i);
            if (!airports.contains(from)) return error(400, "Unknown airport " + from);
            if (!airports.contains(to)) return error(400, "Unknown airport " + to);
            if (from.equals(to)) return error(400, "Origin and destination are the same");
            if (!date.matches("\\d{4}-\\d{2}-\\d{2}")) return error(400, "Leg " + i + " has no date");
            params.addProperty("B_LOCATION_" + i, from);
            params.addProperty("E_LOCATION_" + i, to);
            params.addProperty("B_DATE_" + i, date);
        }
        if (tripType.equals("R")) {
            String back = text(in, "B_DATE_2");
            if (!back.matches("\\d{4}-\\d{2}-\\d{2}") || back.compareTo(text(in, "B_DATE_1")) < 0)
                return error(400, "The return date is before the departure date");
            params.addProperty("B_DATE_2", back);
        }
        int adults = number(in, "NB_ADT");
        int children = number(in, "NB_CHD");
        int infants = number(in, "NB_INF");
        if (adults < 1 && children < 1) return error(400, "No passengers");
        if (infants > adults) return error(400, "Each infant travels with an adult");
        params.addProperty("NB_ADT", adults);
        params.addProperty("NB_CHD", children);
        params.addProperty("NB_INF", infants);
        for (String copied : new String[] {"CABIN", "PROMO_CODE", "CORPORATE_CODE", "LANGUAGE", "COUNTRY_SITE", "SITE"}) {
            if (in.has(copied)) params.addProperty(copied, text(in, copied));
        }
        if (in.has("lightLogin")) params.addProperty("USER_TYPE", "MEMBER");
        JsonObject out = new JsonObject();
        String host = r.headers().getOrDefault("host", "127.0.0.1");
        out.addProperty("url", "http://" + host + "/plnext/" + text(in, "SITE") + "/Override.action?LANGUAGE=" + text(in, "LANGUAGE"));
        out.add("params", params);
        return StandInServer.Reply.json(200, out.toString());
    }

    private JsonObject skins() throws IOException {
        return JsonParser.parseString(server.readData("booking/skins.json")).getAsJsonObject().getAsJsonObject("skins");
    }

    private Set<String> airportCodes() throws IOException {
        Set<String> codes = new HashSet<>();
        JsonArray all = JsonParser.parseString(server.readData("airports/airports.json")).getAsJsonObject().getAsJsonArray("airports");
        for (JsonElement e : all) codes.add(e.getAsJsonObject().get("code").getAsString());
        return codes;
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int number(JsonObject o, String name) {
        try {
            return Integer.parseInt(text(o, name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static StandInServer.Reply error(int status, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("message", message);
        return StandInServer.Reply.json(status, out.toString());
    }
}
