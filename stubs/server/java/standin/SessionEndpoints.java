// Stand-in for the airline's session services: the start-up session check (app versions), the
// encryption keys, login and profile, the frequent-flyer status, trip sync and the membership
// profile. Answers come from the request and stubs/server/data/session/*.json.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class SessionEndpoints {
    /** Issued access tokens: token to USER_ID. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Trips synced so far: member (or package for a guest) to trip ids. */
    private final Map<String, Set<String>> syncedTrips = new ConcurrentHashMap<>();
    private final StandInServer server;

    private SessionEndpoints(StandInServer server) {
        this.server = server;
    }

    static void register(StandInServer s) {
        SessionEndpoints e = new SessionEndpoints(s);
        s.route("/session/app-status", e::appStatus);
        s.route("/session/encryption-key", e::encryptionKey);
        s.route("/session/portal-key", e::portalKey);
        s.route("/session/login", e::login);
        s.route("/session/refx-login", e::refxLogin);
        s.route("/session/profile", e::profile);
        s.route("/session/trip-sync", e::tripSync);
        s.route("/loyalty/frequent-flyer", e::frequentFlyer);
        s.route("/membership/managepassword", e::membership);
    }

    // --- GET /session/app-status?PLATFORM&APP_VERSION&LANGUAGE&COUNTRY_SITE

    private StandInServer.Reply appStatus(StandInServer.Request r) throws IOException {
        JsonObject data = data("session/app-status.json");
        String platform = r.query().getOrDefault("PLATFORM", "").toUpperCase(Locale.ROOT);
        JsonObject versions = obj(data.getAsJsonObject("platforms"), platform);
        if (versions == null) return message(400, "Unknown platform '" + platform + "'");
        JsonObject texts = obj(data.getAsJsonObject("texts"), r.query().getOrDefault("LANGUAGE", "").toUpperCase(Locale.ROOT));
        if (texts == null) texts = data.getAsJsonObject("texts").getAsJsonObject(str(data, "defaultLanguage"));
        JsonObject homeCards = data.getAsJsonObject("homeCards");
        JsonElement pwa = homeCards.get(r.query().getOrDefault("COUNTRY_SITE", "").toUpperCase(Locale.ROOT));
        if (pwa == null) pwa = homeCards.get("default");

        String installed = r.query().getOrDefault("APP_VERSION", "");
        JsonObject out = new JsonObject();
        out.addProperty("platform", platform);
        out.addProperty("minimumVersion", str(versions, "minimumVersion"));
        out.addProperty("latestVersion", str(versions, "latestVersion"));
        out.addProperty("updateAvailable", !installed.isEmpty()
                && compareVersions(installed, str(versions, "latestVersion")) < 0);
        out.addProperty("forceUpgradeText", str(texts, "forceUpgradeText"));
        out.addProperty("forceUpgradeRequiredText", str(texts, "forceUpgradeRequiredText"));
        out.add("pwa", pwa);
        return StandInServer.Reply.json(200, out.toString());
    }

    // --- POST /session/encryption-key {PACKAGE, PLATFORM, APP_VERSION}: Base64 JSON under "data"

    private StandInServer.Reply encryptionKey(StandInServer.Request r) throws IOException {
        JsonObject body = body(r);
        if (body == null) return message(400, "Body must be JSON");
        String pkg = str(body, "PACKAGE");
        JsonObject settings = obj(data("session/encryption.json").getAsJsonObject("packages"), pkg);
        if (settings == null) return message(404, "No encryption settings for package '" + pkg + "'");
        JsonObject out = new JsonObject();
        out.addProperty("data", Base64.getEncoder().encodeToString(settings.toString().getBytes(StandardCharsets.UTF_8)));
        return StandInServer.Reply.json(200, out.toString());
    }

    // --- POST /session/portal-key {PACKAGE, LANGUAGE} with the portal's Referer: {"ENC": token}

    private StandInServer.Reply portalKey(StandInServer.Request r) throws IOException {
        JsonObject portal = data("session/encryption.json").getAsJsonObject("portal");
        String referer = r.headers().getOrDefault("referer", "");
        boolean allowed = false;
        for (JsonElement e : portal.getAsJsonArray("allowedReferers")) allowed |= e.getAsString().equals(referer);
        if (!allowed) return message(403, "Referer '" + referer + "' may not ask for a portal key");
        JsonObject body = body(r);
        String pkg = body == null ? "" : str(body, "PACKAGE");
        if (pkg.isEmpty()) return message(400, "PACKAGE missing");
        long minute = System.currentTimeMillis() / 60_000L;
        JsonObject out = new JsonObject();
        out.addProperty("ENC", minute + "." + hmac(str(portal, "secret"), pkg + "|" + minute));
        return StandInServer.Reply.json(200, out.toString());
    }

    // --- POST /session/login {USER_ID, PASSWORD, TYPE, LANGUAGE, COUNTRY_SITE}: the flat profile

    private StandInServer.Reply login(StandInServer.Request r) throws IOException {
        JsonObject member = checkCredentials(r);
        if (member == null) return error(401, "The e-mail address or password is not correct");
        if (member.has("ERROR_MESSAGE")) return StandInServer.Reply.json(400, member.toString());
        String token = UUID.randomUUID().toString();
        tokens.put(token, str(member, "USER_ID"));
        return StandInServer.Reply.json(200, profileReply(member, token).toString());
    }

    // --- POST /session/refx-login {USER_ID, PASSWORD}: the booking engine's light-login data

    private StandInServer.Reply refxLogin(StandInServer.Request r) throws IOException {
        JsonObject member = checkCredentials(r);
        if (member == null) return error(401, "The e-mail address or password is not correct");
        if (member.has("ERROR_MESSAGE")) return StandInServer.Reply.json(400, member.toString());
        JsonObject out = new JsonObject();
        String light = str(member, "USER_ID") + "|" + str(member.getAsJsonObject("profile"), "PREF_AIR_FREQ_NUMBER_1_1");
        out.addProperty("lightLogin", Base64.getEncoder().encodeToString(light.getBytes(StandardCharsets.UTF_8)));
        return StandInServer.Reply.json(200, out.toString());
    }

    // --- GET /session/profile with Authorization: Bearer <token>

    private StandInServer.Reply profile(StandInServer.Request r) throws IOException {
        String token = bearer(r);
        String userId = token == null ? null : tokens.get(token);
        if (userId == null) return error(401, "The session has expired. Please log in again");
        JsonObject member = loginMember(server, userId);
        if (member == null) return error(401, "The session has expired. Please log in again");
        return StandInServer.Reply.json(200, profileReply(member, token).toString());
    }

    // --- GET /loyalty/frequent-flyer?NUMBER: the card's current status

    private StandInServer.Reply frequentFlyer(StandInServer.Request r) throws IOException {
        String number = r.query().getOrDefault("NUMBER", "");
        if (number.isEmpty()) return message(400, "NUMBER missing");
        JsonObject member = null;
        for (JsonElement e : data("session/members.json").getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            if (number.equals(str(m.getAsJsonObject("profile"), "PREF_AIR_FREQ_NUMBER_1_1"))) member = m;
        }
        if (member == null) return message(404, "No card " + number);
        String token = bearer(r);
        if (token != null && tokens.containsKey(token) && !tokens.get(token).equalsIgnoreCase(str(member, "USER_ID"))) {
            return message(403, "Card " + number + " belongs to another member");
        }
        JsonObject out = member.getAsJsonObject("frequentFlyer").deepCopy();
        out.addProperty("PREF_AIR_FREQ_NUMBER_1_1", number);
        return StandInServer.Reply.json(200, out.toString());
    }

    // --- POST /session/trip-sync {TRIP_ID, TRIP_NAME, USER_ID, PACKAGE, ...}

    private StandInServer.Reply tripSync(StandInServer.Request r) {
        JsonObject body = body(r);
        String tripId = body == null ? "" : str(body, "TRIP_ID");
        if (tripId.isEmpty()) {
            JsonObject out = new JsonObject();
            out.addProperty("status", "NOK");
            out.addProperty("processMessage", "TRIP_ID missing");
            return StandInServer.Reply.json(400, out.toString());
        }
        String owner = str(body, "USER_ID").isEmpty() ? "package:" + str(body, "PACKAGE") : str(body, "USER_ID");
        Set<String> trips = syncedTrips.computeIfAbsent(owner, k -> ConcurrentHashMap.newKeySet());
        boolean added = trips.add(tripId);
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        out.addProperty("tripId", tripId);
        out.addProperty("tripName", str(body, "TRIP_NAME"));
        out.addProperty("newTrip", added);
        out.addProperty("tripsSynced", trips.size());
        return StandInServer.Reply.json(200, out.toString());
    }

    // --- POST /membership/managepassword {Channel, Type, <Type>: {...}} with x-api-key

    private StandInServer.Reply membership(StandInServer.Request r) throws IOException {
        JsonObject config = data("session/membership.json");
        if (!str(config, "apiKey").equals(r.headers().getOrDefault("x-api-key", ""))) return message(403, "Wrong x-api-key");
        JsonObject body = body(r);
        if (body == null) return message(400, "Body must be JSON");
        if (!str(config, "channel").equals(str(body, "Channel"))) return message(400, "Unknown Channel '" + str(body, "Channel") + "'");
        String type = str(body, "Type");
        // The enrolment Types of this route (GetSecurityMaster, AddSecurityQuestion, UpdatePersonal)
        if (!"GetTalronixProfile".equals(type)) return LoyaltyEndpoints.managePassword(server, type, body);
        String card = str(obj(body, type) == null ? new JsonObject() : obj(body, type), "membershipNo");
        JsonObject member = null;
        for (JsonElement e : data("session/members.json").getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            if (!card.isEmpty() && card.equals(str(m.getAsJsonObject("membership"), "activeCardNo"))) member = m;
        }
        if (member == null) return message(404, "No member with card '" + card + "'");
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        list.add(member.getAsJsonObject("membership"));
        JsonObject inner = new JsonObject();
        inner.add("data", list);
        JsonObject out = new JsonObject();
        out.add(type, inner);
        return StandInServer.Reply.json(200, out.toString());
    }

    // --- helpers

    /** The member whose USER_ID and PASSWORD match the body, null when none; an object with ERROR_MESSAGE for a bad body. */
    private JsonObject checkCredentials(StandInServer.Request r) throws IOException {
        JsonObject body = body(r);
        String user = body == null ? "" : str(body, "USER_ID").trim();
        String password = body == null ? "" : str(body, "PASSWORD");
        if (user.isEmpty() || password.isEmpty()) {
            JsonObject out = new JsonObject();
            out.addProperty("ERROR_MESSAGE", "Enter your e-mail address and password");
            return out;
        }
        JsonObject member = loginMember(server, user);
        return member != null && PasswordEndpoints.isPasswordOf(server, member, password) ? member : null;
    }

    /** The member who logs in as [id], their e-mail address or membership number (enrolled here too); null when none. */
    static JsonObject loginMember(StandInServer s, String id) throws IOException {
        for (JsonElement e : JsonParser.parseString(s.readData("session/members.json")).getAsJsonObject().getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            if (str(m, "USER_ID").equalsIgnoreCase(id) || str(m.getAsJsonObject("profile"), "PREF_AIR_FREQ_NUMBER_1_1").equals(id)) return m;
        }
        return LoyaltyEndpoints.loginMember(s, id);
    }

    private static JsonObject profileReply(JsonObject member, String token) {
        JsonObject out = member.getAsJsonObject("profile").deepCopy();
        out.addProperty("PERSON_ID", member.get("PERSON_ID").getAsInt());
        out.addProperty("access_token", token);
        out.addProperty("expires_in", 3600);
        return out;
    }

    private JsonObject data(String name) throws IOException {
        return JsonParser.parseString(server.readData(name)).getAsJsonObject();
    }

    private static JsonObject body(StandInServer.Request r) {
        try {
            JsonElement e = JsonParser.parseString(r.body());
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String bearer(StandInServer.Request r) {
        String auth = r.headers().getOrDefault("authorization", "");
        return auth.startsWith("Bearer ") && auth.length() > 7 ? auth.substring(7) : null;
    }

    private static JsonObject obj(JsonObject parent, String key) {
        JsonElement e = parent == null ? null : parent.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Compares dotted versions number by number ("1.10" is above "1.9"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+");
        String[] y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static String hmac(String secret, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static StandInServer.Reply message(int status, String text) {
        JsonObject out = new JsonObject();
        out.addProperty("message", text);
        return StandInServer.Reply.json(status, out.toString());
    }

    private static StandInServer.Reply error(int status, String text) {
        JsonObject out = new JsonObject();
        out.addProperty("ERROR_MESSAGE", text);
        out.addProperty("message", text);
        return StandInServer.Reply.json(status, out.toString());
    }
}
