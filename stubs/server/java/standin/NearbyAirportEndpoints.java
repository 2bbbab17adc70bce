// Stand-in for the nearby-airports service the airport picker asks after it has placed the
// device: the airports of stubs/server/data/airports/airports.json within maxDistance metres of
// (lat, lng), nearest first, with their great-circle distance in km.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class NearbyAirportEndpoints {
    private static final double EARTH_RADIUS_KM = 6371.0088;
    private final StandInServer server;

    private NearbyAirportEndpoints(StandInServer server) {
        this.server = server;
    }

    static void register(StandInServer s) {
        s.route("/airports/nearby", new NearbyAirportEndpoints(s)::nearby);
    }

    // --- GET /airports/nearby?lat=..&lng=..&country=..&maxDistance=<metres>:
    //     {airports: [{code, name, country, distance (km, 1 decimal)}]}, nearest first

    private StandInServer.Reply nearby(StandInServer.Request r) throws IOException {
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(r.query().getOrDefault("lat", ""));
            lng = Double.parseDouble(r.query().getOrDefault("lng", ""));
        } catch (NumberFormatException e) {
            return error(400, "lat and lng must be numbers");
        }
        if (Math.abs(lat) > 90 || Math.abs(lng) > 180) return error(400, "lat or lng out of range");
        double maxKm = Double.MAX_VALUE;
        String max = r.query().get("maxDistance");
        if (max != null && !max.isEmpty()) {
            try {
                maxKm = Long.parseLong(max) / 1000.0;
            } catch (NumberFormatException e) {
                return error(400, "maxDistance must be a whole number of metres");
            }
        }
        JsonArray all = JsonParser.parseString(server.readData("airports/airports.json")).getAsJsonObject().getAsJsonArray("airports");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : all) {
            JsonObject a = e.getAsJsonObject();
            double km = distanceKm(lat, lng, a.get("lat").getAsDouble(), a.get("lng").getAsDouble());
            if (km > maxKm) continue;
            JsonObject out = new JsonObject();
            out.addProperty("code", a.get("code").getAsString());
            out.addProperty("name", a.get("name").getAsString());
            out.addProperty("country", a.get("country").getAsString());
            out.addProperty("distance", Math.round(km * 10) / 10.0);
            found.add(out);
        }
        found.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
        JsonArray airports = new JsonArray();
        found.forEach(airports::add);
        JsonObject body = new JsonObject();
        body.add("airports", airports);
        return StandInServer.Reply.json(200, body.toString());
    }

    /** Haversine distance between two points, in km. */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS_KM * Math.asin(Math.sqrt(h));
    }

    private static StandInServer.Reply error(int status, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("status", "ERROR");
        out.addProperty("message", message);
        return StandInServer.Reply.json(status, out.toString());
    }
}
