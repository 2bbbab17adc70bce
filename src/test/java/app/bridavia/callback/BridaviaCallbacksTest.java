package app.bridavia.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.analytics.Analytics;
import app.checkin.Bag;
import app.checkin.CheckInResponse;
import app.checkin.EligibleResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import localization.Localization;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.StandInServer;

/** The bag-tag flow's DCS callbacks: eligibility tags each bag with its pass, and check-in gives the tag's label. */
@RunWith(RobolectricTestRunner.class)
public class BridaviaCallbacksTest {
    private StandInServer server;
    private int port;

    @Before
    public void start() throws Exception {
        server = new StandInServer(Path.of("stubs/server/data"));
        port = server.start(0);
        // Includes the free port just chosen and ends with a slash.
        Localization.put("dcsBaseUrl", "http://127.0.0.1:" + port + "/dcs/");
        // The app id sent with the calls. The second test replaces it to make eligibility fail.
        Localization.put("bridaViaAppUUID", "standin-bag-tag-app");
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The bar-coded passes of the booking's first flight, from the stand-in check-in. */
    private List<String> firstFlightBcbps() throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:" + port + "/checkin/boarding-passes?REC_LOC=ABC123&LAST_NAME=SMITH").openStream()) {
            // Parses the reply's "boardingPasses" array. Each element's flightNumber is compared
            // as a string against "101".
            JsonArray passes = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("boardingPasses");
            List<String> bcbps = new ArrayList<>();
            for (JsonElement b : passes) {
                // Barcodes keep the reply's order, and the assertions below rely on index 1
                // matching the second eligibility response.
                if ("101".equals(b.getAsJsonObject().get("flightNumber").getAsString())) bcbps.add(b.getAsJsonObject().get("barcode").getAsString());
            }
            return bcbps;
        }
    }

    @Test
    public void eligibleBagsCheckInWithTheirPass() throws Exception {
        List<String> bcbps = firstFlightBcbps();
        List<EligibleResponse> eligible = Analytics.eligibleCallback(bcbps).eligible();
        // Two barcodes give two eligibility responses.
        assertEquals(2, eligible.size());
        Bag bag = eligible.get(1).getBags().get(0);
        // The second response's first bag carries the second pass's barcode, so bags are paired
        // with passes by position.
        assertTrue(bag.getProperties().contains("bcbp_" + bcbps.get(1)));

        // A mutable copy is handed to checkIn, and the final assertion checks that this same list
        // still holds the pass property afterwards.
        List<String> properties = new ArrayList<>(bag.getProperties());
        CheckInResponse tag = Analytics.checkInCallback().checkIn(properties);
        // The label is a signed token whose payload the tag shows (tag number, flight segment: code, day, origin, destination).
        String payload = new String(java.util.Base64.getUrlDecoder().decode(tag.getLabelData().split("\\.")[1]), java.nio.charset.StandardCharsets.UTF_8);
        // The middle segment of the dot-separated token is decoded with the URL-safe Base64
        // alphabet, then read as a JSON object.
        com.google.gson.JsonObject label = com.google.gson.JsonParser.parseString(payload).getAsJsonObject();
        // On failure the decoded payload is the message, so the label's actual fields are visible.
        assertTrue(payload, label.get("licensePlateCode").getAsString().startsWith("0176") && label.get("flightData").getAsString().startsWith("XY0101") && label.get("flightData").getAsString().endsWith("LHR JFK")
                && label.get("destinationName").getAsString().equals("JFK"));
        assertTrue("the caller's list keeps its pass", properties.contains("bcbp_" + bcbps.get(1)));
    }

    @Test
    public void checkInWithoutAPassOrForAnUnknownAppFails() throws Exception {
        // A property list with no "bcbp_" entry. checkIn rejects it with this exact message before
        // any network call.
        List<String> noPass = new ArrayList<>(List.of("bag_1"));
        IllegalArgumentException missing = assertThrows(IllegalArgumentException.class, () -> Analytics.checkInCallback().checkIn(noPass));
        assertEquals("BCBP is missing in properties.", missing.getMessage());

        // With another app id, the eligibility call fails with an IOException.
        Localization.put("bridaViaAppUUID", "another-app");
        List<String> bcbps = firstFlightBcbps();
        assertThrows(IOException.class, () -> Analytics.eligibleCallback(bcbps).eligible());
    }
}
