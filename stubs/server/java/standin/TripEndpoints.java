// Stand-in for the airline's destination image server: the picture of a destination, drawn from its
// colours in stubs/server/data/trips/destinations.json (sky over ground), as a JPEG.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

final class TripEndpoints {
    private static final Pattern IMAGE = Pattern.compile("^/images/([A-Za-z]{3})\\.jpg$");
    private final StandInServer server;

    private TripEndpoints(StandInServer server) {
        this.server = server;
    }

    static void register(StandInServer s) {
        s.route("/images/", new TripEndpoints(s)::image);
    }

    // --- GET /images/{CODE}.jpg: the destination's picture; 404 for a code with none.

    private StandInServer.Reply image(StandInServer.Request r) throws IOException {
        Matcher m = IMAGE.matcher(r.path());
        if (!r.method().equals("GET") || !m.matches()) return StandInServer.Reply.json(400, "{\"message\":\"GET /images/{CODE}.jpg\"}");
        String code = m.group(1).toUpperCase(Locale.ROOT);
        JsonObject data = JsonParser.parseString(server.readData("trips/destinations.json")).getAsJsonObject();
        JsonObject destination = data.getAsJsonObject("destinations").getAsJsonObject(code);
        if (destination == null) return StandInServer.Reply.json(404, "{\"message\":\"No picture of " + code + "\"}");
        int width = data.get("width").getAsInt();
        int height = data.get("height").getAsInt();
        BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        g.setColor(Color.decode(destination.get("sky").getAsString()));
        g.fillRect(0, 0, width, height);
        g.setColor(Color.decode(destination.get("ground").getAsString()));
        g.fillRect(0, height * 2 / 3, width, height - height * 2 / 3);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(picture, "jpg", out);
        return new StandInServer.Reply(200, "image/jpeg", new String(out.toByteArray(), StandardCharsets.ISO_8859_1));
    }
}
