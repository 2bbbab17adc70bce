// Stand-in for the airline's password service: forgot password (a reset link e-mailed to the
// member, kept in an outbox the tests read), the check of the link's reference, and the new
// password, which the session's login then accepts. Answers come from the request,
// stubs/server/data/password/reset.json and the members the login knows (session/members.json and
// those enrolled since the server started).
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.HexFormat;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

final class PasswordEndpoints {
    private static final Map<StandInServer, PasswordEndpoints> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    /** A reset link sent: whose it is and until when it is valid. */
    private record ResetLink(String userId, long validUntil) {
    }

    private final StandInServer server;
    private final SecureRandom random = new SecureRandom();
    /** Links sent and not yet used: reference to link. */
    private final Map<String, ResetLink> links = new ConcurrentHashMap<>();
    /** The last e-mail sent to each member (lower-case USER_ID): the link. */
    private final Map<String, String> outbox = new ConcurrentHashMap<>();
    /** Passwords set since the server started (reset link, account activation, enrolment): lower-case USER_ID to password. */
    private final Map<String, String> passwords = new ConcurrentHashMap<>();

    private PasswordEndpoints(StandInServer server) {
        this.server = server;
    }

    static void register(StandInServer s) {
        PasswordEndpoints e = new PasswordEndpoints(s);
        BY_SERVER.put(s, e);
        s.route("/session/forgot-password", e::forgotPassword);
        s.route("/session/password-outbox", e::outbox);
        s.route("/session/expirable-link", e::validateLink);
        s.route("/session/reset-password", e::resetPassword);
    }

    /** Whether [password] is the member's: the one set here last, else the PASSWORD of [member] (session/members.json). */
    static boolean isPasswordOf(StandInServer s, JsonObject member, String password) {
        PasswordEndpoints e = BY_SERVER.get(s);
        String set = e == null ? null : e.passwords.get(str(member, "USER_ID").toLowerCase());
        return (set != null ? set : str(member, "PASSWORD")).equals(password);
    }

    /** Makes [password] the password of the member who logs in as [userId]. */
    static void setPassword(StandInServer s, String userId, String password) {
        BY_SERVER.get(s).passwords.put(userId.toLowerCase(), password);
    }

    // --- POST /session/forgot-password {USER_ID, LANGUAGE}

    private StandInServer.Reply forgotPassword(StandInServer.Request r) throws IOException {
        JsonObject body = body(r);
        String user = body == null ? "" : str(body, "USER_ID").trim();
        if (user.isEmpty()) return error(400, "Enter your e-mail address");
        JsonObject member = SessionEndpoints.loginMember(server, user);
        if (member == null) return error(404, "No account uses the e-mail address " + user);
        JsonObject config = data("password/reset.json");
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        String reference = HexFormat.of().formatHex(bytes);
        long validFor = config.get("validMinutes").getAsLong() * 60_000L;
        links.put(reference, new ResetLink(str(member, "USER_ID").toLowerCase(), System.currentTimeMillis() + validFor));
        outbox.put(user.toLowerCase(), str(config, "linkBase") + reference);
        JsonObject out = new JsonObject();
        out.addProperty("emailSent", true);
        return StandInServer.Reply.json(200, out.toString());
    }

    // --- GET /session/password-outbox?USER_ID: the link in the last e-mail sent to the member

    private StandInServer.Reply outbox(StandInServer.Request r) {
        String link = outbox.get(r.query().getOrDefault("USER_ID", "").toLowerCase());
        if (link == null) return error(404, "No e-mail was sent to this member");
        JsonObject out = new JsonObject();
        out.addProperty("link", link);
        return StandInServer.Reply.json(200, out.toString());
    }

    // --- POST /session/expirable-link {hash}

    private StandInServer.Reply validateLink(StandInServer.Request r) {
        JsonObject body = body(r);
        String failure = checkLink(body == null ? "" : str(body, "hash"));
        if (failure != null) return error(410, failure);
        JsonObject out = new JsonObject();
        out.addProperty("valid", true);
        return StandInServer.Reply.json(200, out.toString());
    }

    // --- POST /session/reset-password {hash, PASSWORD}

    private StandInServer.Reply resetPassword(StandInServer.Request r) throws IOException {
        JsonObject body = body(r);
        String reference = body == null ? "" : str(body, "hash");
        String failure = checkLink(reference);
        if (failure != null) return error(410, failure);
        String password = str(body, "PASSWORD");
        if (!password.matches(str(data("password/reset.json"), "passwordRule"))) {
            return error(400, "The password must have at least 8 characters, with letters and digits");
        }
        ResetLink link = links.remove(reference);
        passwords.put(link.userId(), password);
        JsonObject out = new JsonObject();
        out.addProperty("passwordChanged", true);
        return StandInServer.Reply.json(200, out.toString());
    }

    /** Why the link with [reference] can't be used, null when it can. */
    private String checkLink(String reference) {
        ResetLink link = links.get(reference);
        if (link == null) return "This link is not valid. Ask for a new one";
        if (link.validUntil() < System.currentTimeMillis()) {
            links.remove(reference);
            return "This link has expired. Ask for a new one";
        }
        return null;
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

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static StandInServer.Reply error(int status, String text) {
        JsonObject out = new JsonObject();
        out.addProperty("ERROR_MESSAGE", text);
        return StandInServer.Reply.json(status, out.toString());
    }
}
