// Stand-in for the electronic bag tag vendor's backend: preflight (the tag protocol for a known app),
// register / update (the commands to write to a tag that was read) and confirm (checks what the tag
// holds after the commands). Apps, tags, access tokens and firmware are in stubs/server/data/ebt/ebt.json;
// travellers in stubs/server/data/dapi/orders.json. A bag's label is a token signed with ebt.json's key
// (signLabel, which the DCS stand-in uses for its check-in); update takes only labels signed so. A tag reports its state as
// "id=..;fw=..;owner=..;label=..;image=.." and takes commands "SET key=value" and "CLEAR key".
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Routes /ebt/preflight, /ebt/ebts/register, /ebt/ebts/update and /ebt/ebts/confirm (all POST JSON). */
final class EbtEndpoints {
    static final String PREFLIGHT = "/ebt/preflight";
    static final String REGISTER = "/ebt/ebts/register";
    static final String UPDATE = "/ebt/ebts/update";
    static final String CONFIRM = "/ebt/ebts/confirm";

    private final StandInServer server;
    /** Per tag id, the state the tag must report once it has taken the commands sent last. */
    private final Map<String, Map<String, String>> expected = new ConcurrentHashMap<>();

    private EbtEndpoints(StandInServer server) {
        this.server = server;
    }

    static void register(StandInServer s) {
        EbtEndpoints e = new EbtEndpoints(s);
        s.route(PREFLIGHT, e::preflight);
        s.route(REGISTER, e::register);
        s.route(UPDATE, e::update);
        s.route(CONFIRM, e::confirm);
    }

    // --- POST /ebt/preflight {appUuid, frameworkVersion}

    private StandInServer.Reply preflight(StandInServer.Request r) throws IOException {
        JsonObject body = body(r);
        if (body == null) return status(400, -33, "Malformed request");
        JsonObject app = app(body);
        if (app == null) return status(403, -34, "Unknown app " + text(body, "appUuid"));
        if (compareVersions(text(body, "frameworkVersion"), app.get("minFrameworkVersion").getAsString()) < 0) {
            return status(426, -35, "Framework version " + text(body, "frameworkVersion") + " is too old");
        }
        JsonObject out = new JsonObject();
        out.addProperty("statusCode", 0);
        out.addProperty("statusMessage", "OK");
        out.add("protocol", data().get("protocol"));
        return StandInServer.Reply.json(200, out.toString());
    }

    // --- POST /ebt/ebts/register {appUuid, frameworkVersion, emailAddress, tag, request{type, accessToken, image}}

    private StandInServer.Reply register(StandInServer.Request r) throws IOException {
        JsonObject body = body(r);
        if (body == null || app(body) == null) return status(403, -34, "Unknown app");
        Map<String, String> tag = tagState(body);
        if (tag == null) return status(404, -53, "The tag could not be read");
        JsonObject known = data().getAsJsonObject("tags").getAsJsonObject(tag.get("id"));
        if (known == null) return status(404, -54, "Unknown tag " + tag.get("id"));
        JsonObject request = body.getAsJsonObject("request");
        String token = request == null ? "" : text(request, "accessToken");
        JsonObject access = data().getAsJsonObject("accessTokens").getAsJsonObject(token);
        if (access == null) return status(401, -71, "The access token is not valid");
        String owner = travelerName(access.get("order").getAsString(), access.get("traveler").getAsString());

        Map<String, String> target = new LinkedHashMap<>(tag);
        JsonArray commands = new JsonArray();
        String type = text(request, "type");
        switch (type) {
            case "ACCESS_TOKEN":
                if (!tag.getOrDefault("owner", "").isEmpty() && !tag.get("owner").equals(owner)) {
                    return status(409, -72, "The tag is registered to someone else");
                }
                set(target, commands, "owner", owner);
                break;
            case "LOGIN":
                if (!owner.equals(tag.getOrDefault("owner", ""))) return status(409, -72, "The tag is not registered to this traveller");
                clear(target, commands, "label");
                clear(target, commands, "owner");
                break;
            case "UPDATE_ACCESS_TOKEN":
                String latest = data().getAsJsonObject("latestFirmware").get(known.get("model").getAsString()).getAsString();
                if (compareVersions(tag.getOrDefault("fw", ""), latest) < 0) set(target, commands, "fw", latest);
                break;
            case "IMAGE":
                String image = text(request, "image");
                if (image.isEmpty()) return status(400, -81, "No image");
                set(target, commands, "image", sha256(image));
                break;
            default:
                return status(400, -33, "Unknown request type " + type);
        }
        expected.put(tag.get("id"), target);
        return StandInServer.Reply.json(200, updateReply(tag.get("id"), known, target, commands).toString());
    }

    // --- POST /ebt/ebts/update {appUuid, emailAddress, labelData, image, tag}

    private StandInServer.Reply update(StandInServer.Request r) throws IOException {
        JsonObject body = body(r);
        if (body == null || app(body) == null) return status(403, -34, "Unknown app");
        if (text(body, "emailAddress").isEmpty()) return status(400, -36, "No email address");
        Map<String, String> tag = tagState(body);
        if (tag == null) return status(404, -53, "The tag could not be read");
        JsonObject known = data().getAsJsonObject("tags").getAsJsonObject(tag.get("id"));
        if (known == null) return status(404, -54, "Unknown tag " + tag.get("id"));
        String label = text(body, "labelData");
        if (!validLabel(label)) return status(400, -82, "The label is not signed by the airline");
        Map<String, String> target = new LinkedHashMap<>(tag);
        JsonArray commands = new JsonArray();
        set(target, commands, "label", label);
        expected.put(tag.get("id"), target);
        return StandInServer.Reply.json(200, updateReply(tag.get("id"), known, target, commands).toString());
    }

    // --- POST /ebt/ebts/confirm {tag}

    private StandInServer.Reply confirm(StandInServer.Request r) throws IOException {
        JsonObject body = body(r);
        Map<String, String> tag = body == null ? null : tagState(body);
        if (tag == null) return status(404, -53, "The tag could not be read");
        Map<String, String> target = expected.get(tag.get("id"));
        if (target == null) return status(409, -93, "Nothing was sent to tag " + tag.get("id"));
        if (!target.equals(tag)) return status(409, -97, "The tag does not hold what was sent");
        expected.remove(tag.get("id"));
        return status(200, 0, "Confirmed");
    }

    // --- helpers

    private static void set(Map<String, String> target, JsonArray commands, String key, String value) {
        target.put(key, value);
        commands.add("SET " + key + "=" + value);
    }

    private static void clear(Map<String, String> target, JsonArray commands, String key) {
        target.put(key, "");
        commands.add("CLEAR " + key);
    }

    private static JsonObject updateReply(String id, JsonObject known, Map<String, String> target, JsonArray commands) {
        JsonObject info = new JsonObject();
        info.addProperty("ebtId", id);
        info.addProperty("productType", known.get("productType").getAsString());
        info.addProperty("registered", !target.getOrDefault("owner", "").isEmpty());
        info.addProperty("firmwareVersion", target.getOrDefault("fw", ""));
        JsonObject out = new JsonObject();
        out.addProperty("statusCode", 0);
        out.add("ebtInfo", info);
        out.add("devices", commands);
        return out;
    }

    /** The tag's state from the base64 info it reported, or null. */
    static Map<String, String> tagState(JsonObject body) {
        JsonObject tag = body.getAsJsonObject("tag");
        if (tag == null || !tag.has("data") || tag.get("data").isJsonNull()) return null;
        String text = new String(Base64.getDecoder().decode(tag.get("data").getAsString()), StandardCharsets.UTF_8);
        Map<String, String> state = new LinkedHashMap<>();
        for (String part : text.split(";")) {
            int eq = part.indexOf('=');
            if (eq > 0) state.put(part.substring(0, eq), part.substring(eq + 1));
        }
        return state.containsKey("id") ? state : null;
    }

    private JsonObject app(JsonObject body) throws IOException {
        return data().getAsJsonObject("apps").getAsJsonObject(text(body, "appUuid"));
    }

    private JsonObject order(String id) throws IOException {
        for (JsonElement o : JsonParser.parseString(server.readData("dapi/orders.json")).getAsJsonObject().getAsJsonArray("orders")) {
            if (o.getAsJsonObject().get("id").getAsString().equals(id)) return o.getAsJsonObject();
        }
        throw new IOException("No order " + id);
    }

    private String travelerName(String orderId, String travelerId) throws IOException {
        for (JsonElement t : order(orderId).getAsJsonArray("travelers")) {
            JsonObject traveler = t.getAsJsonObject();
            if (traveler.get("id").getAsString().equals(travelerId)) {
                JsonObject name = traveler.getAsJsonArray("names").get(0).getAsJsonObject();
                return name.get("lastName").getAsString().toUpperCase() + "/" + name.get("firstName").getAsString().toUpperCase();
            }
        }
        throw new IOException("No traveller " + travelerId);
    }

    /** A label token: header.payload.signature, base64url, signed HMAC-SHA256 with ebt.json's signingKey. */
    static String signLabel(StandInServer server, JsonObject payload) throws IOException {
        return new EbtEndpoints(server).sign(payload);
    }

    private String sign(JsonObject payload) throws IOException {
        Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
        String head = enc.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = enc.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8));
        return head + "." + body + "." + enc.encodeToString(hmac(head + "." + body));
    }

    private boolean validLabel(String label) throws IOException {
        String[] parts = label.split("\\.");
        if (parts.length != 3) return false;
        return Base64.getUrlEncoder().withoutPadding().encodeToString(hmac(parts[0] + "." + parts[1])).equals(parts[2]);
    }

    private byte[] hmac(String text) throws IOException {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(data().get("signingKey").getAsString().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static String sha256(String text) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) out.append(String.format("%02x", b));
            return out.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Compares dotted versions number by number; a missing part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.isEmpty() ? new String[0] : a.split("\\.");
        String[] y = b.isEmpty() ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static String text(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject body(StandInServer.Request r) {
        if (!r.method().equals("POST")) return null;
        try {
            return JsonParser.parseString(r.body()).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private JsonObject data() throws IOException {
        return JsonParser.parseString(server.readData("ebt/ebt.json")).getAsJsonObject();
    }

    private static StandInServer.Reply status(int http, int code, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("statusCode", code);
        out.addProperty("statusMessage", message);
        return StandInServer.Reply.json(http, out.toString());
    }
}
