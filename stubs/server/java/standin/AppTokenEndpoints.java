// Stand-in for the airline's app token service, where the app's TokenManager asks for the bearer
// tokens of the order, check-in and instant-search calls with a client's id and secret (form,
// client credentials). The clients are stubs/server/data/dapi/clients.json's; each token is signed
// as the order and check-in API's own tokens are, so that API accepts it.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Map;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Routes /dapi/v1/app/oauth2/token (POST form client_id, client_secret, grant_type). */
final class AppTokenEndpoints {
    static final String TOKEN = "/dapi/v1/app/oauth2/token";

    private final StandInServer server;

    private AppTokenEndpoints(StandInServer server) {
        this.server = server;
    }

    static void register(StandInServer s) {
        s.route(TOKEN, new AppTokenEndpoints(s)::token);
    }

    private StandInServer.Reply token(StandInServer.Request r) throws IOException {
        if (!r.method().equals("POST")) return StandInServer.Reply.json(405, "{\"error\":\"invalid_request\",\"error_description\":\"POST only\"}");
        Map<String, String> form = StandInServer.query(r.body());
        if (!"client_credentials".equals(form.get("grant_type"))) {
            return StandInServer.Reply.json(400, "{\"error\":\"unsupported_grant_type\",\"error_description\":\"grant_type must be client_credentials\"}");
        }
        String id = form.getOrDefault("client_id", "");
        String secret = form.getOrDefault("client_secret", "");
        JsonObject clients = JsonParser.parseString(server.readData("dapi/clients.json")).getAsJsonObject();
        boolean known = false;
        for (JsonElement c : clients.getAsJsonArray("clients")) {
            JsonObject client = c.getAsJsonObject();
            known |= client.get("id").getAsString().equals(id) && client.get("secret").getAsString().equals(secret);
        }
        if (!known) return StandInServer.Reply.json(401, "{\"error\":\"invalid_client\",\"error_description\":\"Unknown client or wrong secret\"}");
        long lifetime = clients.get("tokenLifetimeSeconds").getAsLong();
        String payload = id + "." + (System.currentTimeMillis() + lifetime * 1000);
        JsonObject out = new JsonObject();
        out.addProperty("access_token", payload + "." + mac(payload, clients.get("signingKey").getAsString()));
        out.addProperty("token_type", "Bearer");
        out.addProperty("expires_in", String.valueOf(lifetime));
        return StandInServer.Reply.json(200, out.toString());
    }

    private static String mac(String payload, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(payload.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
