// Stand-in for the airline's flight-status web pages that the app's web view opens: the status of
// one flight on one day, computed from the request and the schedule in
// stubs/server/data/timetable/schedule.json (scheduled, departed or landed, from the current time).
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.Locale;
import java.util.Map;

final class FlightStatusEndpoints {
    private final StandInServer server;

    private FlightStatusEndpoints(StandInServer server) {
        this.server = server;
    }

    static void register(StandInServer s) {
        FlightStatusEndpoints e = new FlightStatusEndpoints(s);
        s.route("/flightstatus", e::dx);
        s.route("/flightstatus/refx", e::refx);
    }

    // --- POST /flightstatus {AIRLINE_CODE, FLIGHT_NUMBER, DEPARTURE_DATE yyyyMMddHHmm} + the web view's form parameters

    private StandInServer.Reply dx(StandInServer.Request r) throws IOException {
        Map<String, String> form = StandInServer.webForm(r.body());
        if (form == null) return page(400, "<p>The request must be JSON.</p>");
        String date = form.getOrDefault("DEPARTURE_DATE", "");
        return status(form.getOrDefault("AIRLINE_CODE", ""), form.getOrDefault("FLIGHT_NUMBER", ""),
            date.length() < 8 ? "" : date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8));
    }

    // --- POST /flightstatus/refx {airlineCode, flightNumber, departureDate yyyy-MM-dd} + the web view's form parameters

    private StandInServer.Reply refx(StandInServer.Request r) throws IOException {
        Map<String, String> form = StandInServer.webForm(r.body());
        if (form == null) return page(400, "<p>The request must be JSON.</p>");
        return status(form.getOrDefault("airlineCode", ""), form.getOrDefault("flightNumber", ""), form.getOrDefault("departureDate", ""));
    }

    private StandInServer.Reply status(String airline, String number, String day) throws IOException {
        String flight = (airline + number).trim().toUpperCase(Locale.ROOT);
        LocalDate date;
        try {
            date = LocalDate.parse(day);
        } catch (DateTimeParseException e) {
            return page(400, "<p>No day for flight " + flight + ".</p>");
        }
        JsonObject schedule = JsonParser.parseString(server.readData("timetable/schedule.json")).getAsJsonObject();
        JsonObject airports = schedule.getAsJsonObject("airports");
        for (JsonElement e : schedule.getAsJsonArray("flights")) {
            JsonObject f = e.getAsJsonObject();
            if (!f.get("flight").getAsString().equals(flight)) continue;
            boolean operates = !date.isBefore(LocalDate.parse(f.get("validFrom").getAsString())) && !date.isAfter(LocalDate.parse(f.get("validTo").getAsString()));
            boolean weekday = false;
            for (JsonElement d : f.getAsJsonArray("days")) weekday |= d.getAsInt() == date.getDayOfWeek().getValue();
            if (!operates || !weekday) return page(200, "<h1>" + flight + "</h1><p>" + flight + " does not fly on " + date + ".</p>");
            LocalDateTime departs = date.atTime(LocalTime.parse(f.get("departs").getAsString()));
            LocalDateTime arrives = date.atTime(LocalTime.parse(f.get("arrives").getAsString()));
            if (arrives.isBefore(departs)) arrives = arrives.plusDays(1);
            LocalDateTime now = LocalDateTime.now();
            String state = now.isBefore(departs) ? "Scheduled" : now.isBefore(arrives) ? "Departed" : "Landed";
            String from = f.get("from").getAsString();
            String to = f.get("to").getAsString();
            return page(200, "<h1>" + flight + " " + date + "</h1><p>" + airports.get(from).getAsString() + " (" + from + ") "
                + f.get("departs").getAsString() + " - " + airports.get(to).getAsString() + " (" + to + ") " + f.get("arrives").getAsString()
                + "</p><p>" + state + "</p>");
        }
        return page(404, "<p>No flight " + flight + ".</p>");
    }

    private static StandInServer.Reply page(int status, String body) {
        return new StandInServer.Reply(status, "text/html", "<!DOCTYPE html><html><head><title>Flight status</title></head><body>" + body + "</body></html>");
    }
}
