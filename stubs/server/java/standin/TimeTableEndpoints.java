// Stand-in for the airline's timetable service: the flights of a route day by day (as JSON, or as
// the page the app's web view shows), and the route map, both computed from the schedule in
// stubs/server/data/timetable/schedule.json.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.Locale;
import java.util.Map;

final class TimeTableEndpoints {
    private final StandInServer server;

    private TimeTableEndpoints(StandInServer server) {
        this.server = server;
    }

    static void register(StandInServer s) {
        TimeTableEndpoints e = new TimeTableEndpoints(s);
        s.route("/timetable/search", e::search);
        s.route("/timetable/routes", e::routes);
    }

    // --- GET /timetable/search?origin&destination&tripType=O|R&departureDate=yyyy-MM-dd[&returnDate]
    //     {origin, destination, outbound: [{date, flights: [{flightNumber, departureTime,
    //     arrivalTime, duration}]}], inbound: [...] for a return}

    //     POST /timetable/search with the same parameters as the web view posts them (JSON, then its
    //     form parameters): the timetable as a page.

    private StandInServer.Reply search(StandInServer.Request r) throws IOException {
        if (!r.method().equals("POST")) return search(r.query());
        Map<String, String> form = StandInServer.webForm(r.body());
        StandInServer.Reply answer = form == null ? error(400, "The request must be JSON") : search(form);
        JsonObject out = JsonParser.parseString(answer.body()).getAsJsonObject();
        StringBuilder page = new StringBuilder();
        if (answer.status() != 200) {
            page.append("<p>").append(out.get("message").getAsString()).append("</p>");
        } else {
            page.append("<h1>").append(out.get("origin").getAsString()).append(" - ").append(out.get("destination").getAsString()).append("</h1>");
            for (String way : new String[]{"outbound", "inbound"}) {
                if (!out.has(way)) continue;
                for (JsonElement d : out.getAsJsonArray(way)) {
                    page.append("<h2>").append(d.getAsJsonObject().get("date").getAsString()).append("</h2><ul>");
                    for (JsonElement f : d.getAsJsonObject().getAsJsonArray("flights")) {
                        JsonObject flight = f.getAsJsonObject();
                        page.append("<li>").append(flight.get("flightNumber").getAsString()).append(' ').append(flight.get("departureTime").getAsString())
                            .append('-').append(flight.get("arrivalTime").getAsString()).append(' ').append(flight.get("duration").getAsString()).append("</li>");
                    }
                    page.append("</ul>");
                }
            }
        }
        return new StandInServer.Reply(answer.status(), "text/html", "<!DOCTYPE html><html><head><title>Timetable</title></head><body>" + page + "</body></html>");
    }

    private StandInServer.Reply search(Map<String, String> q) throws IOException {
        JsonObject schedule = schedule();
        JsonObject airports = schedule.getAsJsonObject("airports");
        String origin = q.getOrDefault("origin", "").trim().toUpperCase(Locale.ROOT);
        String destination = q.getOrDefault("destination", "").trim().toUpperCase(Locale.ROOT);
        if (!airports.has(origin) || !airports.has(destination)) return error(400, "Unknown airport");
        if (origin.equals(destination)) return error(400, "Origin and destination must differ");
        boolean isReturn = "R".equals(q.get("tripType"));
        LocalDate from;
        LocalDate to;
        try {
            from = LocalDate.parse(q.getOrDefault("departureDate", ""));
            to = isReturn ? LocalDate.parse(q.getOrDefault("returnDate", "")) : from;
        } catch (DateTimeParseException e) {
            return error(400, "Dates must read yyyy-MM-dd");
        }
        if (to.isBefore(from)) return error(400, "The return is before the departure");

        JsonObject out = new JsonObject();
        out.addProperty("origin", origin);
        out.addProperty("destination", destination);
        // A one-way search lists its day; a return lists the outbound from the departure day and
        // the inbound from the return day, a week of each at most.
        LocalDate outEnd = isReturn ? min(to, from.plusDays(6)) : from;
        JsonArray outbound = days(schedule, origin, destination, from, outEnd);
        out.add("outbound", outbound);
        int found = count(outbound);
        if (isReturn) {
            JsonArray inbound = days(schedule, destination, origin, to, to.plusDays(6));
            out.add("inbound", inbound);
            found += count(inbound);
        }
        if (found == 0 && !served(schedule, origin, destination)) return error(404, "No flights between " + origin + " and " + destination);
        return StandInServer.Reply.json(200, out.toString());
    }

    // --- GET /timetable/routes: {routes: {CODE: [{code, city}]}}, the destinations served from each airport

    private StandInServer.Reply routes(StandInServer.Request r) throws IOException {
        JsonObject schedule = schedule();
        JsonObject airports = schedule.getAsJsonObject("airports");
        JsonObject routes = new JsonObject();
        for (JsonElement e : schedule.getAsJsonArray("flights")) {
            JsonObject f = e.getAsJsonObject();
            String from = f.get("from").getAsString();
            String to = f.get("to").getAsString();
            if (!routes.has(from)) routes.add(from, new JsonArray());
            JsonArray list = routes.getAsJsonArray(from);
            boolean known = false;
            for (JsonElement d : list) known |= d.getAsJsonObject().get("code").getAsString().equals(to);
            if (!known) {
                JsonObject d = new JsonObject();
                d.addProperty("code", to);
                d.addProperty("city", airports.get(to).getAsString());
                list.add(d);
            }
        }
        JsonObject out = new JsonObject();
        out.add("routes", routes);
        return StandInServer.Reply.json(200, out.toString());
    }

    private JsonArray days(JsonObject schedule, String from, String to, LocalDate first, LocalDate last) {
        JsonArray days = new JsonArray();
        for (LocalDate d = first; !d.isAfter(last); d = d.plusDays(1)) {
            JsonArray flights = new JsonArray();
            for (JsonElement e : schedule.getAsJsonArray("flights")) {
                JsonObject f = e.getAsJsonObject();
                if (!f.get("from").getAsString().equals(from) || !f.get("to").getAsString().equals(to)) continue;
                if (d.isBefore(LocalDate.parse(f.get("validFrom").getAsString())) || d.isAfter(LocalDate.parse(f.get("validTo").getAsString()))) continue;
                boolean operates = false;
                for (JsonElement day : f.getAsJsonArray("days")) operates |= day.getAsInt() == d.getDayOfWeek().getValue();
                if (!operates) continue;
                LocalTime dep = LocalTime.parse(f.get("departs").getAsString());
                LocalTime arr = LocalTime.parse(f.get("arrives").getAsString());
                Duration length = Duration.between(dep, arr);
                if (length.isNegative()) length = length.plusDays(1);
                JsonObject flight = new JsonObject();
                flight.addProperty("flightNumber", f.get("flight").getAsString());
                flight.addProperty("departureTime", dep.toString());
                flight.addProperty("arrivalTime", arr.toString());
                flight.addProperty("duration", String.format(Locale.ROOT, "%dh%02d", length.toHours(), length.toMinutesPart()));
                flights.add(flight);
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("date", d.toString());
            entry.add("flights", flights);
            days.add(entry);
        }
        return days;
    }

    private static boolean served(JsonObject schedule, String from, String to) {
        for (JsonElement e : schedule.getAsJsonArray("flights")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("from").getAsString().equals(from) && f.get("to").getAsString().equals(to)) return true;
        }
        return false;
    }

    private static int count(JsonArray days) {
        int n = 0;
        for (JsonElement d : days) n += d.getAsJsonObject().getAsJsonArray("flights").size();
        return n;
    }

    private static LocalDate min(LocalDate a, LocalDate b) {
        return a.isBefore(b) ? a : b;
    }

    private JsonObject schedule() throws IOException {
        return JsonParser.parseString(server.readData("timetable/schedule.json")).getAsJsonObject();
    }

    private static StandInServer.Reply error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return StandInServer.Reply.json(status, o.toString());
    }
}
