// Stand-in for the airline's check-in web site: the self-service (SSCI) and REFX check-in pages that
// the app's web view opens, and the boarding passes that a completed check-in gives the app (the
// data the web page hands the web view's bridge through NativeBridge.sendMBPData), with the checked-in booking's
// order record (NativeBridge.sendTripData). Answers come from the request, stubs/server/data/checkin/bookings.json
// and the order in stubs/server/data/dapi/orders.json; a flight's date is its "date", else counted from today.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class CheckinEndpoints {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("ddMMMyyyy", Locale.ENGLISH);
    private final StandInServer server;

    private CheckinEndpoints(StandInServer server) {
        this.server = server;
    }

    static void register(StandInServer s) {
        CheckinEndpoints e = new CheckinEndpoints(s);
        s.route("/checkin/ssci", e::ssci);
        s.route("/checkin/refx", e::refx);
        s.route("/checkin/boarding-passes", e::boardingPasses);
        s.route("/wallet/save/", e::wallet);
    }

    // --- GET /wallet/save/{recLoc}-{flight}-{sequence}: the wallet's page saving that boarding pass
    //     (the pass's googleWalletUrl); 404 for a pass no booking gives.

    private StandInServer.Reply wallet(StandInServer.Request r) throws IOException {
        String[] id = r.path().substring("/wallet/save/".length()).split("-");
        JsonObject data = JsonParser.parseString(server.readData("checkin/bookings.json")).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("bookings")) {
            JsonObject b = e.getAsJsonObject();
            if (id.length != 3 || !str(b, "recLoc").equalsIgnoreCase(id[0])) continue;
            for (JsonElement p : passes(b, r.headers().getOrDefault("host", "127.0.0.1")).getAsJsonArray("boardingPasses")) {
                JsonObject pass = p.getAsJsonObject();
                if (str(pass, "googleWalletUrl").endsWith(r.path())) {
                    return new StandInServer.Reply(200, "text/html", html("Wallet", "<h1>Boarding pass saved</h1><p>" + str(pass, "passengerName")
                        + " " + str(pass, "carrierCode") + str(pass, "flightNumber") + " " + str(pass, "origin") + "-" + str(pass, "destination")
                        + " " + str(pass, "departureDate") + "</p>"));
                }
            }
        }
        return new StandInServer.Reply(404, "text/html", html("Wallet", "<p>No such boarding pass.</p>"));
    }

    // --- GET /checkin/ssci?REC_LOC|E_TKT|FF_NUM=...&LAST_NAME=...: the check-in page of the booking.

    private StandInServer.Reply ssci(StandInServer.Request r) throws IOException {
        return page(find(r.query()), r.query().getOrDefault("LANGUAGE", ""), r.headers().getOrDefault("host", "127.0.0.1"));
    }

    // --- POST /checkin/refx {recLoc, lastName}: the same page, asked for with a JSON request, which
    //     the app's web view posts followed by its form parameters (&LANGUAGE=...&COUNTRY_SITE=...).

    private StandInServer.Reply refx(StandInServer.Request r) throws IOException {
        Map<String, String> form = StandInServer.webForm(r.body());
        if (form == null) return new StandInServer.Reply(400, "text/html", html("Check-in", "<p>The request must be JSON.</p>"));
        return page(find(Map.of("REC_LOC", form.getOrDefault("recLoc", ""), "LAST_NAME", form.getOrDefault("lastName", ""))),
            form.getOrDefault("LANGUAGE", ""), r.headers().getOrDefault("host", "127.0.0.1"));
    }

    // --- GET /checkin/boarding-passes?REC_LOC|E_TKT|FF_NUM=...&LAST_NAME=...: the booking's boarding
    //     passes as the check-in page hands them to the app ({boardingPasses: [one record per
    //     passenger and flight]}).

    private StandInServer.Reply boardingPasses(StandInServer.Request r) throws IOException {
        JsonObject booking = find(r.query());
        if (booking == null) return StandInServer.Reply.json(404, "{\"message\":\"No booking matches\"}");
        return StandInServer.Reply.json(200, passes(booking, r.headers().getOrDefault("host", "127.0.0.1")).toString());
    }

    /** Per flight and passenger: name, booking, flight, local departure, route, BCBP and wallet link. */
    private static JsonObject passes(JsonObject booking, String host) {
        JsonArray records = new JsonArray();
        for (JsonElement f : booking.getAsJsonArray("flights")) {
            JsonObject flight = f.getAsJsonObject();
            LocalDate day = day(flight);
            LocalTime time = LocalTime.parse(str(flight, "time"), DateTimeFormatter.ofPattern("HHmm"));
            ZoneOffset offset = ZoneOffset.of(str(flight, "utcOffset"));
            int sequence = 1;
            for (JsonElement p : booking.getAsJsonArray("passengers")) {
                JsonObject pax = p.getAsJsonObject();
                String name = str(pax, "lastName") + "/" + str(pax, "firstName");
                JsonObject b = new JsonObject();
                b.addProperty("passengerName", name);
                b.addProperty("recLoc", str(booking, "recLoc"));
                b.addProperty("carrierCode", str(flight, "carrier"));
                b.addProperty("flightNumber", str(flight, "number"));
                b.addProperty("departureDate", DAY.format(day).toUpperCase(Locale.ROOT) + " " + str(flight, "time"));
                b.addProperty("departureTime", LocalDateTime.of(day, time).atOffset(offset).toString());
                b.addProperty("origin", str(flight, "from"));
                b.addProperty("destination", str(flight, "to"));
                b.addProperty("barcode", bcbp(name, str(booking, "recLoc"), flight, day, str(pax, "seat"), sequence));
                b.addProperty("googleWalletUrl", "http://" + host + "/wallet/save/" + str(booking, "recLoc") + "-" + str(flight, "carrier")
                    + str(flight, "number") + "-" + sequence++);
                records.add(b);
            }
        }
        JsonObject out = new JsonObject();
        out.add("boardingPasses", records);
        return out;
    }

    /** The booking named by REC_LOC, E_TKT or FF_NUM with its LAST_NAME (any case), or null. */
    private JsonObject find(Map<String, String> q) throws IOException {
        JsonObject data = JsonParser.parseString(server.readData("checkin/bookings.json")).getAsJsonObject();
        String lastName = q.getOrDefault("LAST_NAME", "").trim();
        for (JsonElement e : data.getAsJsonArray("bookings")) {
            JsonObject b = e.getAsJsonObject();
            boolean id = matches(q, "REC_LOC", str(b, "recLoc")) || matches(q, "E_TKT", str(b, "eTicket"))
                || matches(q, "FF_NUM", str(b, "frequentFlyer"));
            if (id && str(b, "lastName").equalsIgnoreCase(lastName)) return b;
        }
        return null;
    }

    private static boolean matches(Map<String, String> q, String key, String value) {
        return !q.getOrDefault(key, "").isEmpty() && q.get(key).trim().equalsIgnoreCase(value);
    }

    /** The flight's day: its "date", else today plus its "dayOffset". */
    static LocalDate day(JsonObject flight) {
        return flight.has("date") ? LocalDate.parse(str(flight, "date")) : LocalDate.now().plusDays(flight.get("dayOffset").getAsInt());
    }

    /**
     * The booking's order record as the bridge's sendTripData reads it ({pageTripData: record}), with
     * a boarding pass (travel document "<flight>-<traveller id>") per traveller of each flight in
     * [flights] (carrier and number); null when no order holds the booking.
     */
    static JsonObject checkedInTrip(StandInServer server, String recLoc, String lastName, Iterable<String> flights) throws IOException {
        JsonObject record = DapiEndpoints.orderRecord(server, recLoc, lastName);
        if (record == null) return null;
        for (String flight : flights) {
            for (JsonElement t : record.getAsJsonArray("travelers")) {
                JsonObject pass = new JsonObject();
                pass.addProperty("id", flight + "-" + str(t.getAsJsonObject(), "id"));
                pass.addProperty("documentType", "boardingPass");
                record.getAsJsonArray("travelDocuments").add(pass);
            }
        }
        JsonObject trip = new JsonObject();
        trip.add("pageTripData", record);
        return trip;
    }

    private StandInServer.Reply page(JsonObject booking, String language, String host) throws IOException {
        if (booking == null) {
            return new StandInServer.Reply(404, "text/html", html("Check-in", "<p>We could not find a booking with these details.</p>"));
        }
        StringBuilder body = new StringBuilder("<h1>Check-in " + str(booking, "recLoc") + "</h1><ul>");
        for (JsonElement p : booking.getAsJsonArray("passengers")) {
            JsonObject pax = p.getAsJsonObject();
            body.append("<li>").append(str(pax, "lastName")).append('/').append(str(pax, "firstName"))
                .append(" seat ").append(str(pax, "seat")).append("</li>");
        }
        body.append("</ul><ul>");
        for (JsonElement f : booking.getAsJsonArray("flights")) {
            JsonObject flight = f.getAsJsonObject();
            LocalDate day = day(flight);
            body.append("<li>").append(str(flight, "carrier")).append(str(flight, "number")).append(' ')
                .append(str(flight, "from")).append('-').append(str(flight, "to")).append(' ').append(day).append("</li>");
        }
        body.append("</ul>");
        // The page hands the check-in's boarding passes to the app's web view bridge.
        body.append("<script>\nNativeBridge.sendMBPData('").append(passes(booking, host)).append("');\n");
        List<String> flights = new ArrayList<>();
        for (JsonElement f : booking.getAsJsonArray("flights")) flights.add(str(f.getAsJsonObject(), "carrier") + str(f.getAsJsonObject(), "number"));
        JsonObject trip = checkedInTrip(server, str(booking, "recLoc"), str(booking, "lastName"), flights);
        if (trip != null) body.append("NativeBridge.sendTripData('").append(trip).append("');\n");
        body.append("</script>");
        return new StandInServer.Reply(200, "text/html", html("Check-in " + language, body.toString()));
    }

    /** An IATA bar-coded boarding pass (format M, one leg). */
    private static String bcbp(String name, String recLoc, JsonObject flight, LocalDate day, String seat, int sequence) {
        return String.format(Locale.ROOT, "M1%-20.20sE%-7s%-3s%-3s%-3s%-5s%03d%s%4s%05d1%02X",
            name, recLoc, str(flight, "from"), str(flight, "to"), str(flight, "carrier"), String.format(Locale.ROOT, "%04d", Integer.parseInt(str(flight, "number"))),
            day.getDayOfYear(), str(flight, "cabin"), String.format(Locale.ROOT, "%04d", 0).substring(0, 4 - Math.min(4, seat.length())) + seat, sequence, 0);
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><title>" + title + "</title></head><body>" + body + "</body></html>";
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
