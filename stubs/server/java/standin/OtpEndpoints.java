// Stand-in for the loyalty OTP service the app calls after login (settings GENERATE_OTP_API_URL,
// VALIDATE_OTP_API_URL): it issues one-time codes to a member by e-mail and checks the codes it issued.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class OtpEndpoints {
    private record Issued(String code, long expiresAt, int attemptsLeft) {
    }

    private final StandInServer server;
    private final SecureRandom random = new SecureRandom();
    /** The code waiting for each person id. */
    private final Map<String, Issued> issued = new ConcurrentHashMap<>();
    /** The last e-mail sent to each person id: the stand-in's delivery channel. */
    private final Map<String, JsonObject> outbox = new ConcurrentHashMap<>();

    private OtpEndpoints(StandInServer server) {
        this.server = server;
    }

    static void register(StandInServer s) {
        OtpEndpoints e = new OtpEndpoints(s);
        s.route("/otp/generate", e::generate);
        s.route("/otp/validate", e::validate);
        s.route("/otp/outbox", e::outbox);
    }

    // --- POST /otp/generate {PersonID, dliveryChannelCode, eventCode} with Authorization: Bearer and API_KEY

    private StandInServer.Reply generate(StandInServer.Request r) throws IOException {
        JsonObject config = config();
        JsonObject body = body(r);
        StandInServer.Reply refused = check(r, config, body);
        if (refused != null) return refused;
        if (!contains(config, "deliveryChannels", str(body, "dliveryChannelCode"))) {
            return error(400, "Unknown delivery channel '" + str(body, "dliveryChannelCode") + "'");
        }
        String personId = str(body, "PersonID");
        JsonObject member = memberBy(personId);
        if (member == null) return error(404, "No member with person id '" + personId + "'");
        int digits = config.get("digits").getAsInt();
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < digits; i++) code.append(random.nextInt(10));
        issued.put(personId, new Issued(code.toString(),
                System.currentTimeMillis() + config.get("validitySeconds").getAsLong() * 1000L, config.get("attempts").getAsInt()));
        JsonObject mail = new JsonObject();
        mail.addProperty("to", str(member, "USER_ID"));
        mail.addProperty("code", code.toString());
        outbox.put(personId, mail);
        JsonObject out = new JsonObject();
        out.add("errorMessage", com.google.gson.JsonNull.INSTANCE);
        out.addProperty("sentTo", str(member, "USER_ID"));
        return StandInServer.Reply.json(200, out.toString());
    }

    // --- POST /otp/validate {PersonID, otpValue, eventCode}: right while unexpired, a few tries

    private StandInServer.Reply validate(StandInServer.Request r) throws IOException {
        JsonObject config = config();
        JsonObject body = body(r);
        StandInServer.Reply refused = check(r, config, body);
        if (refused != null) return refused;
        String personId = str(body, "PersonID");
        Issued code = issued.get(personId);
        String failure = null;
        if (code == null) failure = "No code is waiting. Ask for a new one";
        else if (System.currentTimeMillis() > code.expiresAt()) {
            issued.remove(personId);
            failure = "The code has expired. Ask for a new one";
        } else if (!code.code().equals(str(body, "otpValue").trim())) {
            if (code.attemptsLeft() <= 1) issued.remove(personId);
            else issued.put(personId, new Issued(code.code(), code.expiresAt(), code.attemptsLeft() - 1));
            failure = "The code is not correct";
        }
        JsonObject out = new JsonObject();
        if (failure != null) {
            out.addProperty("errorMessage", failure);
        } else {
            issued.remove(personId);
            out.add("errorMessage", com.google.gson.JsonNull.INSTANCE);
            out.addProperty("verified", true);
        }
        return StandInServer.Reply.json(200, out.toString());
    }

    // --- GET /otp/outbox?PersonID=: the last e-mail the stand-in sent that person

    private StandInServer.Reply outbox(StandInServer.Request r) {
        JsonObject mail = outbox.get(r.query().getOrDefault("PersonID", ""));
        return mail == null ? error(404, "Nothing was sent") : StandInServer.Reply.json(200, mail.toString());
    }

    // --- helpers

    /** Refuses a request without a bearer token, with another API_KEY, without a body or for an unknown event. */
    private static StandInServer.Reply check(StandInServer.Request r, JsonObject config, JsonObject body) {
        String auth = header(r, "Authorization");
        if (!auth.startsWith("Bearer ") || auth.substring(7).isBlank()) return error(401, "Sign in first");
        if (!str(config, "apiKey").equals(header(r, "API_KEY"))) return error(403, "Wrong API_KEY");
        if (body == null) return error(400, "Body must be JSON");
        if (!contains(config, "eventCodes", str(body, "eventCode"))) return error(400, "Unknown event '" + str(body, "eventCode") + "'");
        return null;
    }

    private JsonObject memberBy(String personId) throws IOException {
        JsonObject all = JsonParser.parseString(server.readData("session/members.json")).getAsJsonObject();
        for (JsonElement e : all.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            if (!personId.isEmpty() && personId.equals(str(m, "PERSON_ID"))) return m;
        }
        return null;
    }

    private JsonObject config() throws IOException {
        return JsonParser.parseString(server.readData("otp/otp.json")).getAsJsonObject();
    }

    private static JsonObject body(StandInServer.Request r) {
        try {
            JsonElement e = JsonParser.parseString(r.body() == null ? "" : r.body());
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String header(StandInServer.Request r, String name) {
        for (Map.Entry<String, String> h : r.headers().entrySet()) {
            if (h.getKey().equalsIgnoreCase(name)) return h.getValue() == null ? "" : h.getValue();
        }
        return "";
    }

    private static boolean contains(JsonObject config, String list, String value) {
        for (JsonElement e : config.getAsJsonArray(list)) if (e.getAsString().equals(value)) return true;
        return false;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static StandInServer.Reply error(int status, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("errorMessage", message);
        return StandInServer.Reply.json(status, out.toString());
    }
}
