/*
 * Loads a member profile, taken from the first entry of members.json, and a one-country code list
 * into DatabaseClient, then checks what ProfileService passes to its listeners when loadQrCode
 * runs. setUp stores both values before it constructs the service and registers all three
 * listeners. The init listener copies the profiles and the two bitmaps into fields, and the hide
 * listener counts its calls. Each test calls loadQrCode with two sizes, with none, or after the
 * stored profile is deleted, and then checks the captured fields.
 */
package app.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import app.callbacks.ProfileData;
import database.DatabaseClient;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The profile page's load: the stored profile of the stand-in member, with its QR codes when sizes are asked for. */
@RunWith(RobolectricTestRunner.class)
public class ProfileServiceTest {

    private final List<ProfileData> shown = new ArrayList<>();
    private final Bitmap[] bitmaps = new Bitmap[2];
    /**
     * A one-element array holds the count because a lambda may only capture effectively final
     * variables, so the hide listener increments the array's slot.
     */
    private final int[] hidden = {0};
    private ProfileService service;

    @Before
    public void setUp() throws Exception {
        String members = new String(Files.readAllBytes(Paths.get("stubs/server/data/session/members.json")),
                StandardCharsets.UTF_8);
        // Only the first member's "profile" object is stored, serialised back to a JSON string.
        String profile = new JSONObject(members).getJSONArray("members").getJSONObject(0)
                .getJSONObject("profile").toString();
        DatabaseClient.put("DB_USERPROFILES_RESPONSE", profile);
        DatabaseClient.put("countryCodeList", "[{\"code\":\"GB\",\"name\":\"United Kingdom\",\"dialCode\":\"44\"}]");
        service = new ProfileService();
        // The listeners are Kotlin function types, so each Java lambda must return
        // kotlin.Unit.INSTANCE.
        service.setInitListener((profiles, avatar, banner) -> {
            shown.addAll(profiles);
            bitmaps[0] = avatar;
            bitmaps[1] = banner;
            return kotlin.Unit.INSTANCE;
        });
        service.setShowListener(() -> kotlin.Unit.INSTANCE);
        service.setHideListener(() -> {
            hidden[0]++;
            return kotlin.Unit.INSTANCE;
        });
    }

    @Test
    public void storedProfileIsShownWithItsQrCodes() {
        service.loadQrCode(40, 80);

        assertEquals("Jane", shown.get(0).getFirstName());
        assertEquals("Silver", shown.get(0).getFrequentFlyerLevelName());
        // The first size goes to the avatar bitmap and the second to the banner, so the arguments
        // 40 and 80 come back as their widths.
        assertEquals(40, bitmaps[0].getWidth());
        assertEquals(80, bitmaps[1].getWidth());
        assertEquals(1, hidden[0]);
    }

    @Test
    public void withoutSizesNoQrCodeIsDrawn() {
        service.loadQrCode();

        assertNotNull(shown.get(0));
        assertNull(bitmaps[0]);
        assertNull(bitmaps[1]);
    }

    @Test
    public void noStoredProfileOnlyEndsTheLoading() {
        // With the stored profile removed before loading, the init listener is never called, yet
        // the hide listener still runs once.
        DatabaseClient.delete("DB_USERPROFILES_RESPONSE", n -> kotlin.Unit.INSTANCE);

        service.loadQrCode(40, 80);

        assertTrue(shown.isEmpty());
        assertEquals(1, hidden[0]);
    }
}
