// Stand-in for the airline's web engine resource service and launch service: the app's dynamic
// resources (airport lists, route maps, labels, site parameters) per site and language, and the
// launch details that name a site's current resource versions. Answers come from the request and
// stubs/server/data/resources/*.json; labels and site parameters are the whole sets of the app data
// bundled for the language (src/main/assets/www/custom/json) with the stand-in's own entries over them.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

final class ResourceEndpoints {
    /** The engine path the app puts before the site name (setting DX_ENGINE_PATH, "plnext" by default). */
    private static final String ENGINE = "/plnext/";

    private final StandInServer server;

    private ResourceEndpoints(StandInServer server) {
        this.server = server;
    }

    static void register(StandInServer s) {
        ResourceEndpoints e = new ResourceEndpoints(s);
        s.route(ENGINE, e::engine);
        s.route("/resources/launch-details", e::launchDetails);
    }

    // --- GET /resources/launch-details?SITE&LANGUAGE&COUNTRY_SITE: {siteId, launchVersion}

    private StandInServer.Reply launchDetails(StandInServer.Request r) throws IOException {
        String code = r.query().getOrDefault("SITE", "");
        JsonObject site = siteBy("siteCode", code);
        if (site == null) return message(404, "No site '" + code + "'");
        JsonObject versions = site.getAsJsonObject("versions");
        JsonObject out = new JsonObject();
        out.addProperty("siteId", str(site, "siteId"));
        out.addProperty("launchVersion", "PARAMETER=" + num(versions, "PARAMETER") + "|GLOBAL=" + num(versions, "GLOBAL")
                + "|LABEL=" + num(versions, "LABEL"));
        return StandInServer.Reply.json(200, out.toString());
    }

    // --- GET /plnext/<siteName>?UI_EMBEDDED_TRANSACTION=MGetMobileAppResourceAction&SITE&LANGUAGE&resType[&listName][&SALES_PERIOD]

    private StandInServer.Reply engine(StandInServer.Request r) throws IOException {
        String transaction = r.query().getOrDefault("UI_EMBEDDED_TRANSACTION", "");
        if (!"MGetMobileAppResourceAction".equals(transaction) && BookingPageEndpoints.handles(r)) return BookingPageEndpoints.page(server, r);
        if (!"MGetMobileAppResourceAction".equals(transaction)) return message(404, "Unknown transaction '" + transaction + "'");
        String name = r.path().substring(ENGINE.length());
        String code = r.query().getOrDefault("SITE", "");
        JsonObject site = siteBy("siteCode", code);
        if (site == null) return message(404, "No site '" + code + "'");
        if (!str(site, "siteName").equals(name)) return message(404, "Site '" + code + "' is not named '" + name + "'");
        String language = r.query().getOrDefault("LANGUAGE", "").toUpperCase(Locale.ROOT);
        String resType = r.query().getOrDefault("resType", "");
        switch (resType) {
            case "globalList":
                String list = r.query().getOrDefault("listName", "");
                if ("SL_SITE_LANGUAGE_AIRPORT_DESCRIPTION".equals(list)) return airportList(site, language);
                if ("SITE_AIRPORT_ROUTES".equals(list)) return routes(site, language, "TRUE".equalsIgnoreCase(r.query().get("SALES_PERIOD")));
                return message(404, "Unknown global list '" + list + "'");
            case "labels":
                JsonObject labels = data("resources/labels.json");
                JsonObject texts = obj(labels.getAsJsonObject("labels"), language);
                if (texts == null) texts = labels.getAsJsonObject("labels").getAsJsonObject(str(labels, "defaultLanguage"));
                return StandInServer.Reply.json(200, mindexa("labels", whole("labels", language, texts)).toString());
            case "parameters":
                return StandInServer.Reply.json(200, mindexa("siteParam", whole("siteParam", language, site.getAsJsonObject("siteParam"))).toString());
            default:
                return message(400, "Unknown resType '" + resType + "'");
        }
    }

    /** The site's airports as [code, name] pairs, named in the request's language. */
    private StandInServer.Reply airportList(JsonObject site, String language) throws IOException {
        JsonArray out = new JsonArray();
        for (JsonElement e : site.getAsJsonArray("airports")) {
            JsonArray pair = new JsonArray();
            pair.add(e.getAsString());
            pair.add(airportName(e.getAsString(), language));
            out.add(pair);
        }
        return StandInServer.Reply.json(200, out.toString());
    }

    /** Origin code to {name, code, destinations[{name, code[, travelPeriods]}]}, for the site's routes. */
    private StandInServer.Reply routes(JsonObject site, String language, boolean salesPeriods) throws IOException {
        JsonObject periods = data("resources/sites.json").getAsJsonObject("salePeriods");
        JsonObject out = new JsonObject();
        for (var route : site.getAsJsonObject("routes").entrySet()) {
            String origin = route.getKey();
            JsonArray destinations = new JsonArray();
            for (JsonElement d : route.getValue().getAsJsonArray()) {
                JsonObject destination = new JsonObject();
                destination.addProperty("name", airportName(d.getAsString(), language));
                destination.addProperty("code", d.getAsString());
                if (salesPeriods) {
                    JsonElement p = periods.get(origin + "-" + d.getAsString());
                    destination.add("travelPeriods", p == null ? new JsonArray() : p.deepCopy());
                }
                destinations.add(destination);
            }
            JsonObject from = new JsonObject();
            from.addProperty("name", airportName(origin, language));
            from.addProperty("code", origin);
            from.add("destinations", destinations);
            out.add(origin, from);
        }
        return StandInServer.Reply.json(200, out.toString());
    }

    private String airportName(String code, String language) throws IOException {
        JsonObject airports = data("resources/airports.json");
        JsonObject names = obj(airports.getAsJsonObject("airports"), code);
        if (names == null) return code;
        String name = str(names, language);
        return name.isEmpty() ? str(names, str(airports, "defaultLanguage")) : name;
    }

    private JsonObject siteBy(String key, String value) throws IOException {
        for (JsonElement e : data("resources/sites.json").getAsJsonArray("sites")) {
            if (str(e.getAsJsonObject(), key).equalsIgnoreCase(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** {"data":{"booking":{"mindexa":{<section>: content}}}}, the shape of the bundled app data. */
    private static JsonObject mindexa(String section, JsonObject content) {
        JsonObject mindexa = new JsonObject();
        mindexa.add(section, content.deepCopy());
        JsonObject booking = new JsonObject();
        booking.add("mindexa", mindexa);
        JsonObject data = new JsonObject();
        data.add("booking", booking);
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    /** A section's whole set as the bundled app data hold it, with {@code own}'s entries over it: the app replaces its stored set. */
    private static JsonObject whole(String section, String language, JsonObject own) throws IOException {
        Path bundled = Path.of("src/main/assets/www/custom/json", language.toLowerCase(Locale.ROOT) + "_appdata.json");
        if (!Files.exists(bundled)) bundled = bundled.resolveSibling("en_appdata.json");
        JsonObject out = obj(obj(obj(obj(JsonParser.parseString(Files.readString(bundled)).getAsJsonObject(), "data"), "booking"), "mindexa"), section);
        own.entrySet().forEach(e -> out.add(e.getKey(), e.getValue().deepCopy()));
        return out;
    }

    private JsonObject data(String name) throws IOException {
        return JsonParser.parseString(server.readData(name)).getAsJsonObject();
    }

    private static JsonObject obj(JsonObject parent, String key) {
        JsonElement e = parent == null ? null : parent.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? -1 : e.getAsInt();
    }

    private static StandInServer.Reply message(int status, String text) {
        JsonObject out = new JsonObject();
        out.addProperty("message", text);
        return StandInServer.Reply.json(status, out.toString());
    }
}
