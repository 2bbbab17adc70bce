// Stand-in for the departure control system's bag-tag API: which bags of the passes' passengers may
// get an electronic bag tag, and the bag check-in that gives the tag's label data. Answers come from
// the request (the bar-coded boarding passes) and stubs/server/data/checkin (bookings.json, dcs.json).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.util.Locale;

final class DcsEndpoints {
    private final StandInServer server;

    private DcsEndpoints(StandInServer server) {
        this.server = server;
    }

    static void register(StandInServer s) {
        DcsEndpoints e = new DcsEndpoints(s);
        s.route("/dcs/eligible", e::eligible);
        s.route("/dcs/checkin", e::checkIn);
    }

    // --- POST /dcs/eligible {clientInfo:{appUuid}, bcbps:[...]}: per pass, in request order,
    //     {passengerName, status (1 eligible, -33 unknown pass), statusMessage, bags:[{line1, line2, properties}]}

    private StandInServer.Reply eligible(StandInServer.Request r) throws IOException {
        JsonObject body = parse(r.body());
        if (body == null || !body.has("bcbps")) return StandInServer.Reply.json(400, "{\"message\":\"bcbps required\"}");
        JsonObject dcs = data("dcs.json");
        if (!known(dcs, body)) return StandInServer.Reply.json(403, "{\"message\":\"Unknown client\"}");
        JsonArray out = new JsonArray();
        for (JsonElement e : body.getAsJsonArray("bcbps")) {
            String bcbp = e.getAsString();
            JsonObject answer = new JsonObject();
            JsonObject flight = flightOf(bcbp);
            answer.addProperty("passengerName", bcbp.length() >= 22 ? bcbp.substring(2, 22).trim() : "");
            JsonArray bags = new JsonArray();
            if (flight == null) {
                answer.addProperty("status", -33);
                answer.addProperty("statusMessage", "Unknown boarding pass");
            } else {
                int allowance = dcs.getAsJsonObject("bagsPerCabin").get(flight.get("cabin").getAsString()).getAsInt();
                for (int i = 1; i <= allowance; i++) {
                    JsonObject bag = new JsonObject();
                    bag.addProperty("line1", "Bag " + i + " of " + allowance);
                    bag.addProperty("line2", flight.get("carrier").getAsString() + flight.get("number").getAsString() + " to " + flight.get("to").getAsString());
                    JsonArray properties = new JsonArray();
                    properties.add("bag_" + i);
                    properties.add("destination_" + flight.get("to").getAsString());
                    bag.add("properties", properties);
                    bags.add(bag);
                }
                answer.addProperty("status", 1);
                answer.addProperty("statusMessage", "Eligible");
            }
            answer.add("bags", bags);
            out.add(answer);
        }
        return StandInServer.Reply.json(200, out.toString());
    }

    // --- POST /dcs/checkin {clientInfo:{appUuid}, bcbp, properties:[bag_N, destination_XXX]}:
    //     {labelData, status}: the tag's label, a signed token (issuer and number, flight, destination)

    private StandInServer.Reply checkIn(StandInServer.Request r) throws IOException {
        JsonObject body = parse(r.body());
        if (body == null || !body.has("bcbp")) return StandInServer.Reply.json(400, "{\"message\":\"bcbp required\"}");
        JsonObject dcs = data("dcs.json");
        if (!known(dcs, body)) return StandInServer.Reply.json(403, "{\"message\":\"Unknown client\"}");
        String bcbp = body.get("bcbp").getAsString();
        JsonObject flight = flightOf(bcbp);
        if (flight == null) return StandInServer.Reply.json(404, "{\"message\":\"Unknown boarding pass\",\"status\":-33}");
        String bag = "";
        for (JsonElement p : body.getAsJsonArray("properties")) {
            if (p.getAsString().startsWith("bag_")) bag = p.getAsString().substring(4);
        }
        if (bag.isEmpty()) return StandInServer.Reply.json(400, "{\"message\":\"No bag named\",\"status\":-34}");
        // The tag number: issuer, then six digits from the pass's check-in sequence and the bag number.
        String sequence = bcbp.length() >= 57 ? bcbp.substring(52, 57) : "00000";
        String tag = dcs.get("tagIssuer").getAsString() + String.format(Locale.ROOT, "%05d%01d", Integer.parseInt(sequence), Integer.parseInt(bag) % 10);
        // The label data is a token signed for the tag vendor (EbtEndpoints.signLabel) whose payload
        // the bag tag shows: booking, passenger, tag number, flight, date and destination.
        java.time.LocalDate date = CheckinEndpoints.day(flight);
        JsonObject label = new JsonObject();
        label.addProperty("pnr", bcbp.substring(23, 30).trim());
        label.addProperty("passengerNameData", bcbp.substring(2, 22).trim());
        label.addProperty("licensePlateCode", tag);
        label.addProperty("sequenceNumber", sequence);
        label.addProperty("issuingStation", flight.get("from").getAsString());
        label.addProperty("destinationName", flight.get("to").getAsString());
        // One flight segment of 16 characters, as the tag's label reads it: the flight (carrier and four
        // digits), the day of the year, the origin (padded to four) and the destination.
        label.addProperty("flightData", String.format(Locale.ROOT, "%-2s%04d%03d%-4s%3s", flight.get("carrier").getAsString(),
            Integer.parseInt(flight.get("number").getAsString()), date.getDayOfYear(), flight.get("from").getAsString(), flight.get("to").getAsString()));
        label.addProperty("flightdate", date.getDayOfYear());
        label.addProperty("flightdateYear", date.getYear());
        JsonObject out = new JsonObject();
        out.addProperty("labelData", EbtEndpoints.signLabel(server, label));
        out.addProperty("status", 1);
        return StandInServer.Reply.json(200, out.toString());
    }

    /** The booked flight of a pass: its PNR (BCBP columns 24-30) and route and flight (31-44). */
    private JsonObject flightOf(String bcbp) throws IOException {
        if (bcbp.length() < 44) return null;
        String pnr = bcbp.substring(23, 30).trim();
        String from = bcbp.substring(30, 33);
        String to = bcbp.substring(33, 36);
        String number = bcbp.substring(39, 44).trim();
        for (JsonElement b : data("bookings.json").getAsJsonArray("bookings")) {
            JsonObject booking = b.getAsJsonObject();
            if (!booking.get("recLoc").getAsString().equals(pnr)) continue;
            for (JsonElement f : booking.getAsJsonArray("flights")) {
                JsonObject flight = f.getAsJsonObject();
                if (flight.get("from").getAsString().equals(from) && flight.get("to").getAsString().equals(to)
                    && Integer.parseInt(flight.get("number").getAsString()) == Integer.parseInt(number)) return flight;
            }
        }
        return null;
    }

    private static boolean known(JsonObject dcs, JsonObject body) {
        JsonObject client = body.has("clientInfo") && body.get("clientInfo").isJsonObject() ? body.getAsJsonObject("clientInfo") : null;
        String uuid = client != null && client.has("appUuid") ? client.get("appUuid").getAsString() : "";
        for (JsonElement c : dcs.getAsJsonArray("clients")) {
            if (c.getAsString().equals(uuid)) return true;
        }
        return false;
    }

    private JsonObject data(String name) throws IOException {
        return JsonParser.parseString(server.readData("checkin/" + name)).getAsJsonObject();
    }

    private static JsonObject parse(String body) {
        try {
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
