// Stand-in for the airline's web check-in pages that the app shows in its web view. A page's
// script hands the app what the check-in produced through window.NativeBridge: the boarding
// passes (sendMBPData) and the trip (sendTripData: the order record), computed from the order in
// stubs/server/data/dapi/orders.json that the booking reference and last name find. Also the chat
// page (the More list's chatbot row): it answers the question asked from the topics in
// stubs/server/data/web/chat.json whose keywords the question holds.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Routes /web/checkin (GET recLoc, lastName) and /web/chat (GET q). */
final class WebEndpoints {
    static final String CHECKIN = "/web/checkin";
    static final String CHAT = "/web/chat";
    private static final String[] MONTHS = {"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};

    private final StandInServer server;

    private WebEndpoints(StandInServer server) {
        this.server = server;
    }

    static void register(StandInServer s) {
        s.route(CHECKIN, new WebEndpoints(s)::checkin);
        s.route(CHAT, new WebEndpoints(s)::chat);
    }

    private StandInServer.Reply checkin(StandInServer.Request r) throws IOException {
        String recLoc = r.query().getOrDefault("recLoc", "").trim().toUpperCase(Locale.ROOT);
        String lastName = r.query().getOrDefault("lastName", "").trim();
        JsonObject order = null;
        for (JsonElement o : JsonParser.parseString(server.readData("dapi/orders.json")).getAsJsonObject().getAsJsonArray("orders")) {
            if (o.getAsJsonObject().get("id").getAsString().equals(recLoc)) order = o.getAsJsonObject();
        }
        if (order == null || !holds(order, lastName)) {
            return page(404, "Check-in", "<p>No booking " + recLoc + " for " + lastName + "</p>");
        }
        JsonObject bound = order.getAsJsonObject("air").getAsJsonArray("bounds").get(0).getAsJsonObject();
        JsonArray passes = new JsonArray();
        for (JsonElement f : bound.getAsJsonArray("flights")) {
            String[] id = f.getAsJsonObject().get("id").getAsString().split("-");
            String date = id[4] + MONTHS[Integer.parseInt(id[3]) - 1] + id[2];
            for (JsonElement t : order.getAsJsonArray("travelers")) {
                JsonObject name = t.getAsJsonObject().getAsJsonArray("names").get(0).getAsJsonObject();
                JsonObject pass = new JsonObject();
                pass.addProperty("passengerName", name.get("firstName").getAsString() + " " + name.get("lastName").getAsString());
                pass.addProperty("recLoc", recLoc);
                pass.addProperty("carrierCode", id[0]);
                pass.addProperty("flightNumber", id[1]);
                pass.addProperty("departureDate", date);
                pass.addProperty("origin", bound.get("originLocationCode").getAsString());
                pass.addProperty("destination", bound.get("destinationLocationCode").getAsString());
                pass.addProperty("barcode", String.format(Locale.ROOT, "M1%-20s E%-7s%s%s%-3s%05d", (name.get("lastName").getAsString() + "/"
                    + name.get("firstName").getAsString()).toUpperCase(Locale.ROOT), recLoc, bound.get("originLocationCode").getAsString(),
                    bound.get("destinationLocationCode").getAsString(), id[0], Integer.parseInt(id[1])));
                passes.add(pass);
            }
        }
        JsonObject boardingPasses = new JsonObject();
        boardingPasses.add("boardingPasses", passes);
        List<String> flights = new ArrayList<>();
        for (JsonElement f : bound.getAsJsonArray("flights")) {
            String[] id = f.getAsJsonObject().get("id").getAsString().split("-");
            flights.add(id[0] + id[1]);
        }
        JsonObject trip = CheckinEndpoints.checkedInTrip(server, recLoc, lastName, flights);
        String script = "NativeBridge.sendMBPData('" + boardingPasses + "');\nNativeBridge.sendTripData('" + trip + "');";
        return page(200, "Check-in " + recLoc, "<p>" + passes.size() + " boarding passes</p>\n<script>\n" + script + "\n</script>");
    }

    private StandInServer.Reply chat(StandInServer.Request r) throws IOException {
        JsonObject chat = JsonParser.parseString(server.readData("web/chat.json")).getAsJsonObject();
        String question = r.query().getOrDefault("q", "").trim();
        String answer = chat.get(question.isEmpty() ? "greeting" : "fallback").getAsString();
        for (JsonElement topic : chat.getAsJsonArray("answers")) {
            for (JsonElement keyword : topic.getAsJsonObject().getAsJsonArray("keywords")) {
                if (!question.isEmpty() && question.toLowerCase(Locale.ROOT).contains(keyword.getAsString())) {
                    answer = topic.getAsJsonObject().get("answer").getAsString();
                }
            }
        }
        String title = chat.get("title").getAsString();
        return page(200, title, "<header><h1>" + title + "</h1></header>\n" + (question.isEmpty() ? "" : "<p class=\"question\">" + escape(question) + "</p>\n")
            + "<p class=\"answer\">" + answer + "</p>\n<form action=\"" + CHAT + "\"><input name=\"q\"><button>Send</button></form>");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static boolean holds(JsonObject order, String lastName) {
        for (JsonElement t : order.getAsJsonArray("travelers")) {
            for (JsonElement n : t.getAsJsonObject().getAsJsonArray("names")) {
                if (n.getAsJsonObject().get("lastName").getAsString().equalsIgnoreCase(lastName)) return true;
            }
        }
        return false;
    }

    private static StandInServer.Reply page(int status, String title, String body) {
        return new StandInServer.Reply(status, "text/html; charset=utf-8",
            "<!DOCTYPE html>\n<html><head><title>" + title + "</title></head><body>\n" + body + "\n</body></html>\n");
    }
}
