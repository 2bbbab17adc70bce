// Stand-in for the airline's trip upgrade service: whether a booking may buy a cabin upgrade, and
// the page that offers it (served too). Answers come from the request and stubs/server/data/upgrade/offers.json.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

final class UpgradeEndpoints {
    private final StandInServer server;

    private UpgradeEndpoints(StandInServer server) {
        this.server = server;
    }

    static void register(StandInServer s) {
        s.route("/upgrade/offer", new UpgradeEndpoints(s)::offer);
        s.route("/upgrade/offers/", new UpgradeEndpoints(s)::offerPage);
    }

    // --- GET /upgrade/offers/{PNR}?from&to: the offer's page (the offerUrl); 404 for an offer the booking doesn't have

    private StandInServer.Reply offerPage(StandInServer.Request r) throws IOException {
        JsonObject data = JsonParser.parseString(server.readData("upgrade/offers.json")).getAsJsonObject();
        String pnr = r.path().substring("/upgrade/offers/".length()).toUpperCase(Locale.ROOT);
        for (JsonElement e : data.getAsJsonArray("bookings")) {
            String[] upgrade = upgrade(data, e.getAsJsonObject());
            if (str(e.getAsJsonObject(), "pnr").equals(pnr) && upgrade != null && upgrade[0].equals(r.query().get("from")) && upgrade[1].equals(r.query().get("to"))) {
                return new StandInServer.Reply(200, "text/html", "<!DOCTYPE html><html><head><title>Upgrade</title></head><body><h1>Upgrade " + pnr
                    + "</h1><p>" + upgrade[0] + " to " + upgrade[1] + "</p></body></html>");
            }
        }
        return new StandInServer.Reply(404, "text/html", "<!DOCTYPE html><html><head><title>Upgrade</title></head><body><p>No upgrade offer.</p></body></html>");
    }

    // --- POST /upgrade/offer {pnr, apiKey, lastname} with x-api-key and x-pnr:
    //     {responseStatus: ELIGIBLE | NOT_ELIGIBLE, offerUrl}

    private StandInServer.Reply offer(StandInServer.Request r) throws IOException {
        JsonObject data = JsonParser.parseString(server.readData("upgrade/offers.json")).getAsJsonObject();
        JsonObject body = body(r);
        if (body == null) return status(400, "BAD_REQUEST", "Body must be JSON");
        String apiKey = str(data, "apiKey");
        if (!apiKey.equals(r.headers().getOrDefault("x-api-key", "")) || !apiKey.equals(str(body, "apiKey"))) {
            return status(403, "FORBIDDEN", "Wrong API key");
        }
        String pnr = str(body, "pnr").trim().toUpperCase(Locale.ROOT);
        if (pnr.isEmpty() || !pnr.equalsIgnoreCase(r.headers().getOrDefault("x-pnr", "").trim())) {
            return status(400, "BAD_REQUEST", "pnr and x-pnr must name the same booking");
        }
        JsonObject booking = null;
        for (JsonElement e : data.getAsJsonArray("bookings")) {
            JsonObject b = e.getAsJsonObject();
            if (str(b, "pnr").equals(pnr) && str(b, "lastname").equalsIgnoreCase(str(body, "lastname").trim())) booking = b;
        }
        if (booking == null) return status(404, "NOT_FOUND", "No booking " + pnr + " for that last name");

        String[] upgrade = upgrade(data, booking);
        JsonObject out = new JsonObject();
        out.addProperty("pnr", pnr);
        if (upgrade == null) {
            out.addProperty("responseStatus", "NOT_ELIGIBLE");
            out.addProperty("offerUrl", "");
        } else {
            out.addProperty("responseStatus", "ELIGIBLE");
            out.addProperty("offerUrl", str(data, "offerBaseUrl") + pnr + "?from=" + enc(upgrade[0]) + "&to=" + enc(upgrade[1]));
        }
        return StandInServer.Reply.json(200, out.toString());
    }

    /** The first cabin of the booking that has a higher cabin on sale, and that cabin; null when none. */
    private static String[] upgrade(JsonObject data, JsonObject booking) {
        JsonObject upgradeTo = data.getAsJsonObject("upgradeTo");
        boolean firstOnSale = data.get("firstOnSale").getAsBoolean();
        for (JsonElement c : booking.getAsJsonArray("cabins")) {
            String next = str(upgradeTo, c.getAsString());
            if (!next.isEmpty() && (firstOnSale || !"First".equals(next))) return new String[]{c.getAsString(), next};
        }
        return null;
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static JsonObject body(StandInServer.Request r) {
        try {
            JsonElement e = JsonParser.parseString(r.body());
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static StandInServer.Reply status(int code, String status, String text) {
        JsonObject out = new JsonObject();
        out.addProperty("responseStatus", status);
        out.addProperty("message", text);
        return StandInServer.Reply.json(code, out.toString());
    }
}
