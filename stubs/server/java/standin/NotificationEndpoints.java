// Stand-in for the airline's operational push-notification subscriptions: a device (its push
// token) subscribes to a trip (PUT) or ends the subscription (DELETE). Subscriptions are kept in
// memory for as long as the server runs; carriers that send operational notices come from
// stubs/server/data/notifications/carriers.json.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class NotificationEndpoints {
    private final StandInServer server;
    /** token + "/" + tripId to the subscription body. */
    private final Map<String, JsonObject> subscriptions = new LinkedHashMap<>();

    private NotificationEndpoints(StandInServer server) {
        this.server = server;
    }

    static void register(StandInServer s) {
        NotificationEndpoints endpoints = new NotificationEndpoints(s);
        s.route("/notifications/subscriptions", endpoints::subscriptions);
        s.route("/notifications/apps", endpoints::apps);
    }

    // --- PUT|DELETE /notifications/subscriptions {token, tripId, carrier, ...}:
    //     {status: SUBSCRIBED | UNSUBSCRIBED, tripId, subscriptions: how many the token holds}

    private synchronized StandInServer.Reply subscriptions(StandInServer.Request r) throws IOException {
        JsonObject body;
        try {
            body = JsonParser.parseString(r.body() == null ? "" : r.body()).getAsJsonObject();
        } catch (RuntimeException e) {
            return error(400, "Body must be JSON");
        }
        String token = str(body, "token");
        String tripId = str(body, "tripId");
        if (token.isEmpty()) return error(400, "No push token");
        if (tripId.isEmpty()) return error(400, "No tripId");
        String key = token + "/" + tripId;
        String status;
        switch (r.method().toUpperCase(Locale.ROOT)) {
            case "PUT" -> {
                JsonObject carriers = JsonParser.parseString(server.readData("notifications/carriers.json")).getAsJsonObject();
                String carrier = str(body, "carrier").toUpperCase(Locale.ROOT);
                boolean served = false;
                for (JsonElement c : carriers.getAsJsonArray("carriers")) served |= c.getAsString().equals(carrier);
                if (!carrier.isEmpty() && !served) return error(422, "No operational notices for carrier " + carrier);
                subscriptions.put(key, body);
                status = "SUBSCRIBED";
            }
            case "DELETE" -> {
                if (subscriptions.remove(key) == null) return error(404, "No subscription for trip " + tripId);
                status = "UNSUBSCRIBED";
            }
            default -> {
                return error(405, "PUT or DELETE");
            }
        }
        long held = subscriptions.keySet().stream().filter(k -> k.startsWith(token + "/")).count();
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        out.addProperty("tripId", tripId);
        out.addProperty("subscriptions", held);
        return StandInServer.Reply.json(200, out.toString());
    }

    // --- POST /notifications/apps {token, userId, trips: [{tripId, ...}]}: the user's trips for the
    //     app's own trip notifications: {status: REGISTERED, userId, trips: how many are held}

    private final Map<String, JsonObject> appTrips = new LinkedHashMap<>();

    private synchronized StandInServer.Reply apps(StandInServer.Request r) {
        if (!"POST".equalsIgnoreCase(r.method())) return error(405, "POST");
        JsonObject body;
        try {
            body = JsonParser.parseString(r.body() == null ? "" : r.body()).getAsJsonObject();
        } catch (RuntimeException e) {
            return error(400, "Body must be JSON");
        }
        String userId = str(body, "userId");
        if (userId.isEmpty()) return error(400, "No userId");
        if (!body.has("trips") || !body.get("trips").isJsonArray()) return error(400, "No trips");
        for (JsonElement trip : body.getAsJsonArray("trips")) {
            if (trip.isJsonObject()) appTrips.put(userId + "/" + str(trip.getAsJsonObject(), "tripId"), trip.getAsJsonObject());
        }
        long held = appTrips.keySet().stream().filter(k -> k.startsWith(userId + "/")).count();
        JsonObject out = new JsonObject();
        out.addProperty("status", "REGISTERED");
        out.addProperty("userId", userId);
        out.addProperty("trips", held);
        return StandInServer.Reply.json(200, out.toString());
    }

    private static StandInServer.Reply error(int status, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("status", "ERROR");
        out.addProperty("message", message);
        return StandInServer.Reply.json(status, out.toString());
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }
}
