// Stand-in for the booking engine's pages that the app's web view opens under /plnext/<site>: the
// flight search handed off from the search page (Override.action, or the site with the search's
// parameters), and a booking's pages from the trip card (EMBEDDED_TRANSACTION RetrievePNR: the
// booking or its services; UI_EMBEDDED_TRANSACTION OnHoldModifyDispatcher: paying a booking on hold).
// Each page is computed from the posted parameters (JSON, then the web view's own form fields), the
// sites of stubs/server/data/resources/sites.json, the airports of stubs/server/data/airports/airports.json
// and the orders of stubs/server/data/dapi/orders.json.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Renders HTML pages for paths under /plnext/<site>. The page method first merges the query, any
 * form fields after a JSON body, and the JSON body's primitive values, which win. It then answers
 * 404 for a site not listed in the sites data by code or by name. A path ending in
 * Override.action, or a TRIP_TYPE parameter, gives a flight search summary, where each round-trip
 * leg is followed by its return. Otherwise a RetrievePNR or OnHoldModifyDispatcher transaction
 * finds the order by upper-cased record locator and a traveller's last name in any case. It lists
 * the travellers, flights and total, shown as paid or to pay.
 */
final class BookingPageEndpoints {
    private BookingPageEndpoints() { }

    /** Whether [r] asks for a booking page: the search's Override.action, or any posted parameters. */
    static boolean handles(StandInServer.Request r) {
        return r.path().endsWith("/Override.action") || !r.body().isEmpty();
    }

    static StandInServer.Reply page(StandInServer server, StandInServer.Request r) throws IOException {
        Map<String, String> in = posted(r);
        String site = r.path().substring("/plnext/".length()).replace("/Override.action", "");
        if (!knownSite(server, site)) return html(404, "Booking", "<p>Unknown site '" + site + "'.</p>");
        if (r.path().endsWith("/Override.action") || in.containsKey("TRIP_TYPE")) return search(server, in);
        String transaction = in.getOrDefault("UI_EMBEDDED_TRANSACTION", "");
        if (!transaction.equals("OnHoldModifyDispatcher")) transaction = in.getOrDefault("EMBEDDED_TRANSACTION", "");
        if (!transaction.equals("RetrievePNR") && !transaction.equals("OnHoldModifyDispatcher"))
            return html(404, "Booking", "<p>Unknown transaction '" + transaction + "'.</p>");
        return booking(server, in, transaction);
    }

    // --- The flight search: TRIP_TYPE, B_LOCATION_n, E_LOCATION_n, B_DATE_n, NB_ADT, NB_CHD, NB_INF, CABIN

    private static StandInServer.Reply search(StandInServer server, Map<String, String> in) throws IOException {
        String tripType = in.getOrDefault("TRIP_TYPE", "");
        Map<String, String> trips = Map.of("R", "Round trip", "O", "One way", "M", "Multi-city");
        if (!trips.containsKey(tripType)) return html(400, "Select your flights", "<p>Unknown trip type '" + tripType + "'.</p>");
        JsonObject airports = airports(server);
        StringBuilder legs = new StringBuilder();
        int count = tripType.equals("M") ? 0 : 1;
        if (tripType.equals("M")) while (in.containsKey("B_LOCATION_" + (count + 1))) count++;
        for (int i = 1; i <= count; i++) {
            String from = in.getOrDefault("B_LOCATION_" + i, "");
            String to = in.getOrDefault("E_LOCATION_" + i, "");
            if (!airports.has(from) || !airports.has(to)) return html(400, "Select your flights", "<p>Unknown airport in leg " + i + ".</p>");
            legs.append(leg(airports, from, to, in.getOrDefault("B_DATE_" + i, "")));
            if (tripType.equals("R")) legs.append(leg(airports, to, from, in.getOrDefault("B_DATE_2", "")));
        }
        int adults = number(in, "NB_ADT");
        int children = number(in, "NB_CHD");
        int infants = number(in, "NB_INF");
        String passengers = count(adults, "adult") + (children > 0 ? ", " + count(children, "child") : "")
                + (infants > 0 ? ", " + count(infants, "infant") : "");
        return html(200, "Select your flights", "<p class=\"trip\">" + trips.get(tripType) + "</p><ul class=\"legs\">" + legs
                + "</ul><p class=\"passengers\">" + passengers + "</p><p class=\"cabin\">Cabin " + in.getOrDefault("CABIN", "") + "</p>");
    }

    private static String leg(JsonObject airports, String from, String to, String date) {
        return "<li>" + airports.get(from).getAsString() + " (" + from + ") to " + airports.get(to).getAsString() + " (" + to + "), " + date + "</li>";
    }

    private static String count(int n, String what) {
        return n + " " + (n == 1 ? what : what.equals("child") ? "children" : what + "s");
    }

    // --- A booking: REC_LOC and DIRECT_RETRIEVE_LASTNAME; ACTION ADD_SERVICES or MODIFY; OnHoldModifyDispatcher pays

    private static StandInServer.Reply booking(StandInServer server, Map<String, String> in, String transaction) throws IOException {
        String recLoc = in.getOrDefault("REC_LOC", "").toUpperCase(Locale.ROOT);
        String lastName = in.getOrDefault("DIRECT_RETRIEVE_LASTNAME", in.getOrDefault("LASTNAME", ""));
        JsonObject order = null;
        for (JsonElement e : JsonParser.parseString(server.readData("dapi/orders.json")).getAsJsonObject().getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("id").getAsString().equals(recLoc) && travellers(o).toUpperCase(Locale.ROOT).contains(" " + lastName.toUpperCase(Locale.ROOT) + ";")
                    && !lastName.isEmpty()) order = o;
        }
        if (order == null) return html(404, "Your booking", "<p>No booking " + recLoc + " for " + lastName + ".</p>");
        String title = transaction.equals("OnHoldModifyDispatcher") ? "Pay for booking " + recLoc
                : "ADD_SERVICES".equals(in.get("ACTION")) ? "Add services to booking " + recLoc : "Booking " + recLoc;
        JsonObject airports = airports(server);
        StringBuilder bounds = new StringBuilder();
        for (JsonElement b : order.getAsJsonObject("air").getAsJsonArray("bounds")) {
            JsonObject bound = b.getAsJsonObject();
            String from = bound.get("originLocationCode").getAsString();
            String to = bound.get("destinationLocationCode").getAsString();
            // A flight id is carrier-number-yyyy-mm-dd-origin.
            String[] flight = bound.getAsJsonArray("flights").get(0).getAsJsonObject().get("id").getAsString().split("-");
            bounds.append("<li>").append(flight[0]).append(flight[1]).append(" ").append(name(airports, from)).append(" to ")
                    .append(name(airports, to)).append(", ").append(flight[2]).append("-").append(flight[3]).append("-").append(flight[4]).append("</li>");
        }
        JsonObject total = order.getAsJsonObject("air").getAsJsonObject("prices").getAsJsonArray("totalPrices").get(0).getAsJsonObject().getAsJsonObject("total");
        String price = String.format(Locale.ROOT, "%s %.2f", total.get("currencyCode").getAsString(), total.get("value").getAsLong() / 100.0);
        String action = transaction.equals("OnHoldModifyDispatcher") ? "<p class=\"pay\">To pay: " + price + "</p>"
                : "<p class=\"total\">Total paid: " + price + "</p>";
        return html(200, title, "<p class=\"passengers\">" + travellers(order).replace(";", "<br>") + "</p><ul class=\"flights\">" + bounds + "</ul>" + action);
    }

    /** The travellers' names, "First Last;" each. */
    private static String travellers(JsonObject order) {
        StringBuilder out = new StringBuilder();
        for (JsonElement t : order.getAsJsonArray("travelers")) {
            JsonObject name = t.getAsJsonObject().getAsJsonArray("names").get(0).getAsJsonObject();
            out.append(name.get("firstName").getAsString()).append(" ").append(name.get("lastName").getAsString()).append(";");
        }
        return out.toString();
    }

    private static String name(JsonObject airports, String code) {
        return airports.has(code) ? airports.get(code).getAsString() + " (" + code + ")" : code;
    }

    // --- Shared

    /** The request's parameters: its query, the web view's form fields, then the posted JSON's, which win. */
    private static Map<String, String> posted(StandInServer.Request r) {
        Map<String, String> in = new LinkedHashMap<>(r.query());
        String body = r.body().trim();
        // A body starting with { is read as JSON up to its last closing brace, and anything after
        // that as form fields. For example, {"REC_LOC":"ABC123"}&LANGUAGE=GB gives end 20: the
        // form part LANGUAGE=GB loses its leading &, and the JSON part supplies REC_LOC.
        int end = body.startsWith("{") ? body.lastIndexOf('}') + 1 : 0;
        if (end < body.length()) in.putAll(StandInServer.query(body.substring(end).replaceFirst("^&", "")));
        if (end > 0) {
            JsonObject json = JsonParser.parseString(body.substring(0, end).replace("%2B", "+")).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : json.entrySet()) if (e.getValue().isJsonPrimitive()) in.put(e.getKey(), e.getValue().getAsString());
        }
        return in;
    }

    /** Code to name of every airport the engine knows. */
    private static JsonObject airports(StandInServer server) throws IOException {
        JsonObject out = new JsonObject();
        for (JsonElement e : JsonParser.parseString(server.readData("airports/airports.json")).getAsJsonObject().getAsJsonArray("airports")) {
            out.add(e.getAsJsonObject().get("code").getAsString(), e.getAsJsonObject().get("name"));
        }
        return out;
    }

    /** A site named by its code (market management's page) or its name (the app's engine address). */
    private static boolean knownSite(StandInServer server, String site) throws IOException {
        for (JsonElement e : JsonParser.parseString(server.readData("resources/sites.json")).getAsJsonObject().getAsJsonArray("sites")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("siteCode").getAsString().equals(site) || s.get("siteName").getAsString().equals(site)) return true;
        }
        return false;
    }

    private static int number(Map<String, String> in, String name) {
        try {
            return Integer.parseInt(in.getOrDefault(name, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static StandInServer.Reply html(int status, String title, String body) {
        return new StandInServer.Reply(status, "text/html", "<html><head><title>" + title + "</title></head><body><h1>" + title
                + "</h1>" + body + "</body></html>");
    }
}
