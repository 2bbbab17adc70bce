// Stand-in for the loyalty (ALMS) account services the profile pages call with the member's id and pin:
// the miles statement for a date range, the points expiring within the year, the member's vouchers and
// missing-miles claims. Accounts come from data/profile/accounts.json, members from session/members.json.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ProfileEndpoints {
    private static final String ALMS = "/merciClientWS/alms/";
    private static final DateTimeFormatter DAY = DateTimeFormatter.BASIC_ISO_DATE;

    private final StandInServer server;
    /** Activities credited by accepted claims since the server started: login id to activities. */
    private final Map<String, JsonArray> credited = new ConcurrentHashMap<>();

    private ProfileEndpoints(StandInServer server) {
        this.server = server;
    }

    static void register(StandInServer s) {
        ProfileEndpoints e = new ProfileEndpoints(s);
        s.route(ALMS + "retrieveActivityRedemption", e::activities);
        s.route(ALMS + "retrieveExpiringTierPoints", e::expiringPoints);
        s.route(ALMS + "voucherListByMember", e::vouchers);
        s.route(ALMS + "claimRetroActivity", e::claim);
    }

    /** The member's account, or null when the id and pin match no member. */
    private JsonObject account(JsonObject body) throws IOException {
        String id = str(body, "id");
        JsonObject m = id.isEmpty() ? null : SessionEndpoints.loginMember(server, id);
        if (m == null || !PasswordEndpoints.isPasswordOf(server, m, str(body, "pin"))) return null;
        JsonObject accounts = data("profile/accounts.json").getAsJsonObject("accounts");
        return accounts.has(str(m, "USER_ID")) ? accounts.getAsJsonObject(str(m, "USER_ID")) : new JsonObject();
    }

    // --- POST retrieveActivityRedemption {id, pin, startDate, endDate ("yyyyMMdd0000")}

    private StandInServer.Reply activities(StandInServer.Request r) throws IOException {
        JsonObject body = body(r);
        JsonObject account = account(body);
        if (account == null) return refused("badCredentials");
        String from = str(body, "startDate");
        String to = str(body, "endDate");
        if (from.length() < 8 || to.length() < 8) return nok("startDate and endDate are required");
        JsonArray out = new JsonArray();
        for (JsonElement e : statement(str(body, "id").toLowerCase(), account)) {
            JsonObject a = e.getAsJsonObject();
            String day = str(a, "activityDate").substring(0, 8);
            if (day.compareTo(from.substring(0, 8)) >= 0 && day.compareTo(to.substring(0, 8)) <= 0) out.add(a);
        }
        JsonObject reply = ok();
        reply.add("activities", out);
        return StandInServer.Reply.json(200, reply.toString());
    }

    /** The member's activities, with their dates made absolute, and the activities credited by claims. */
    private JsonArray statement(String id, JsonObject account) {
        JsonArray all = new JsonArray();
        LocalDate today = LocalDate.now();
        JsonArray listed = account.has("activities") ? account.getAsJsonArray("activities") : new JsonArray();
        for (JsonElement e : listed) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.addProperty("activityDate", today.minusDays(a.remove("daysAgo").getAsLong()).format(DAY) + "0000");
            if (a.has("expiresInDays")) {
                a.addProperty("expireDate", today.plusDays(a.remove("expiresInDays").getAsLong()).format(DAY) + "0000");
            }
            all.add(a);
        }
        all.addAll(credited.getOrDefault(id, new JsonArray()));
        return all;
    }

    // --- POST retrieveExpiringTierPoints {id, pin}: the next expiry date (today or later) and the points expiring then

    private StandInServer.Reply expiringPoints(StandInServer.Request r) throws IOException {
        JsonObject body = body(r);
        JsonObject account = account(body);
        if (account == null) return refused("badCredentials");
        String today = LocalDate.now().format(DAY);
        String next = null;
        long points = 0;
        for (JsonElement e : statement(str(body, "id").toLowerCase(), account)) {
            JsonObject a = e.getAsJsonObject();
            String expiry = str(a, "expireDate").length() >= 8 ? str(a, "expireDate").substring(0, 8) : "";
            if (expiry.isEmpty() || expiry.compareTo(today) < 0 || str(a, "awardPoints").isEmpty()) continue;
            if (next == null || expiry.compareTo(next) < 0) {
                next = expiry;
                points = 0;
            }
            if (expiry.equals(next)) points += Long.parseLong(str(a, "awardPoints"));
        }
        JsonObject reply = ok();
        reply.addProperty("expirePoints", next == null ? "" : String.valueOf(points));
        reply.addProperty("expireYear", (next == null ? today : next) + "0000");
        return StandInServer.Reply.json(200, reply.toString());
    }

    // --- POST voucherListByMember {id, pin}

    private StandInServer.Reply vouchers(StandInServer.Request r) throws IOException {
        JsonObject account = account(body(r));
        if (account == null) return refused("badCredentials");
        LocalDate today = LocalDate.now();
        JsonArray out = new JsonArray();
        JsonArray listed = account.has("vouchers") ? account.getAsJsonArray("vouchers") : new JsonArray();
        for (JsonElement e : listed) {
            JsonObject v = e.getAsJsonObject();
            JsonObject voucher = new JsonObject();
            voucher.addProperty("definition", str(v, "definition"));
            voucher.addProperty("barcode", str(v, "barcode"));
            voucher.addProperty("issueDate", today.minusDays(v.get("issuedDaysAgo").getAsLong()).format(DAY) + "0000");
            voucher.addProperty("expireDate", today.plusDays(v.get("expiresInDays").getAsLong()).format(DAY) + "0000");
            if (v.has("usedDaysAgo")) voucher.addProperty("usedDate", today.minusDays(v.get("usedDaysAgo").getAsLong()).format(DAY) + "0000");
            out.add(voucher);
        }
        JsonObject reply = ok();
        reply.add("vouchers", out);
        return StandInServer.Reply.json(200, reply.toString());
    }

    // --- POST claimRetroActivity {id, pin, companyName, flightNumber, flightDate ("yyyyMMdd"), bookingReference}

    private StandInServer.Reply claim(StandInServer.Request r) throws IOException {
        JsonObject body = body(r);
        JsonObject account = account(body);
        if (account == null) return refused("badCredentials");
        String id = str(body, "id").toLowerCase();
        LocalDate today = LocalDate.now();
        JsonArray flown = account.has("flownFlights") ? account.getAsJsonArray("flownFlights") : new JsonArray();
        for (JsonElement e : flown) {
            JsonObject f = e.getAsJsonObject();
            String flownOn = today.minusDays(f.get("flownDaysAgo").getAsLong()).format(DAY);
            if (same(f, body, "companyName") && same(f, body, "bookingReference")
                    && str(f, "flightNumber").replace(" ", "").equalsIgnoreCase(str(body, "flightNumber").replace(" ", ""))
                    && flownOn.equals(str(body, "flightDate"))) {
                JsonArray mine = credited.computeIfAbsent(id, k -> new JsonArray());
                for (JsonElement c : mine) {
                    if (str(c.getAsJsonObject(), "bookingReference").equalsIgnoreCase(str(f, "bookingReference"))) return refused("alreadyClaimed");
                }
                JsonObject activity = new JsonObject();
                activity.addProperty("activityDate", today.format(DAY) + "0000");
                activity.addProperty("definition", str(f, "definition"));
                activity.addProperty("activity", str(f, "activity"));
                activity.addProperty("awardPoints", str(f, "awardPoints"));
                activity.addProperty("operationType", "C");
                activity.addProperty("bookingReference", str(f, "bookingReference"));
                mine.add(activity);
                return StandInServer.Reply.json(200, ok().toString());
            }
        }
        return refused("refusal");
    }

    private static boolean same(JsonObject a, JsonObject b, String key) {
        return !str(a, key).isEmpty() && str(a, key).trim().equalsIgnoreCase(str(b, key).trim());
    }

    private StandInServer.Reply refused(String messageKey) throws IOException {
        return nok(str(data("profile/accounts.json"), messageKey));
    }

    private static StandInServer.Reply nok(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "NOK");
        reply.addProperty("processMessage", message);
        return StandInServer.Reply.json(200, reply.toString());
    }

    private static JsonObject ok() {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "OK");
        return reply;
    }

    private JsonObject data(String name) throws IOException {
        return JsonParser.parseString(server.readData(name)).getAsJsonObject();
    }

    private static JsonObject body(StandInServer.Request r) {
        try {
            JsonElement e = JsonParser.parseString(r.body());
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
