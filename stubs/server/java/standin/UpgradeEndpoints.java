// Stand-in for the airline's trip upgrade service: whether a booking may buy a cabin upgrade, and
// the page that offers it. Answers come from the request and stubs/server/data/upgrade/offers.json.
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

        // The first cabin of the booking that has a higher cabin on sale can be upgraded.
        JsonObject upgradeTo = data.getAsJsonObject("upgradeTo");
        boolean firstOnSale = data.get("firstOnSale").getAsBoolean();
        String from = null;
        String to = null;
        for (JsonElement c : booking.getAsJsonArray("cabins")) {
            String next = str(upgradeTo, c.getAsString());
            if (!next.isEmpty() && (firstOnSale || !"First".equals(next))) {
                from = c.getAsString();
                to = next;
                break;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("pnr", pnr);
        if (to == null) {
            out.addProperty("responseStatus", "NOT_ELIGIBLE");
            out.addProperty("offerUrl", "");
        } else {
            out.addProperty("responseStatus", "ELIGIBLE");
            out.addProperty("offerUrl", str(data, "offerBaseUrl") + pnr + "?from=" + enc(from) + "&to=" + enc(to));
        }
        return StandInServer.Reply.json(200, out.toString());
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
