// Stand-in for the airline's dynamic home service: the sections of a home page and, in its deal
// sections, the deals on sale in the asking country. Answers come from the request and
// stubs/server/data/home/pages.json.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Locale;

final class HomeEndpoints {
    private final StandInServer server;

    private HomeEndpoints(StandInServer server) {
        this.server = server;
    }

    static void register(StandInServer s) {
        s.route("/dhp/views", new HomeEndpoints(s)::views);
    }

    // --- GET /dhp/views?page=HOME&country=FR&language=EN:
    //     {views: [{viewId, viewType, sortOrder, isShown, isPinned, deals?}]}; a "stack" section gets
    //     the deals sold in the country whose last day has not passed, endDate in epoch ms.

    private StandInServer.Reply views(StandInServer.Request r) throws IOException {
        JsonObject data = JsonParser.parseString(server.readData("home/pages.json")).getAsJsonObject();
        String page = r.query().getOrDefault("page", "").trim().toUpperCase(Locale.ROOT);
        String country = r.query().getOrDefault("country", "").trim().toUpperCase(Locale.ROOT);
        JsonArray sections = data.getAsJsonObject("pages").getAsJsonArray(page);
        if (sections == null) return StandInServer.Reply.json(404, "{\"message\":\"No home page " + page + "\"}");
        JsonArray views = new JsonArray();
        for (JsonElement e : sections) {
            JsonObject view = e.getAsJsonObject().deepCopy();
            if ("stack".equals(view.get("viewType").getAsString())) view.add("deals", deals(data, country));
            views.add(view);
        }
        JsonObject out = new JsonObject();
        out.add("views", views);
        return StandInServer.Reply.json(200, out.toString());
    }

    private static JsonArray deals(JsonObject data, String country) {
        JsonArray deals = new JsonArray();
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        for (JsonElement e : data.getAsJsonArray("deals")) {
            JsonObject deal = e.getAsJsonObject();
            boolean sold = false;
            for (JsonElement c : deal.getAsJsonArray("countries")) sold |= c.getAsString().equals(country);
            String until = deal.get("until").getAsString();
            if (!sold || (!until.isEmpty() && LocalDate.parse(until).isBefore(today))) continue;
            JsonObject card = new JsonObject();
            for (String key : new String[] {"cardId", "title", "subtitle", "price", "description", "category", "actionType", "url"}) {
                if (deal.has(key)) card.add(key, deal.get(key));
            }
            card.add("order", deal.get("order"));
            if (deal.has("destination")) {
                JsonObject dealData = new JsonObject();
                dealData.add("origin", deal.get("origin"));
                dealData.add("destination", deal.get("destination"));
                dealData.add("tripType", deal.get("tripType"));
                dealData.addProperty("endDate", until.isEmpty() ? 0L
                        : LocalDate.parse(until).plusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli());
                card.add("dealData", dealData);
            }
            deals.add(card);
        }
        return deals;
    }
}
