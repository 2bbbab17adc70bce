/*
 * Checks that ProfileMapper.parseProfiles turns a flat profile JSON, keyed by names such as
 * FIRST_NAME_1, and a country list into ProfileData. The full case reads the first member's
 * profile from the StandInServer's members.json on disk. The partial case builds a profile with a
 * few keys and unknown country codes to check the defaults, and a malformed string must give an
 * empty list. Parsing also stores the miles figure under MILES in AppPreferences, which clearMiles
 * removes before each test so a test sees only its own write.
 */
package app.loyalty3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.callbacks.ProfileData;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import preferences.AppPreferences;

/** The profile page's data: the stored flat profile of the session stand-in mapped to ProfileData. */
@RunWith(RobolectricTestRunner.class)
public class ProfileMapperTest {

    /**
     * Only these two countries are known to the mapper here, so any other code, such as ZZ or QQ,
     * finds no country, and dial code 44 maps to GB.
     */
    private static final String COUNTRIES =
            "[{\"code\":\"GB\",\"name\":\"United Kingdom\",\"dialCode\":\"44\"},"
                    + "{\"code\":\"FR\",\"name\":\"France\",\"dialCode\":\"33\"}]";

    @Before
    public void clearMiles() {
        // commit rather than apply, so the removal is written before the test reads the
        // preferences.
        AppPreferences.getPreferences().edit().remove("MILES").commit();
    }

    private static String storedProfile() throws Exception {
        String members = new String(Files.readAllBytes(Paths.get("stubs/server/data/session/members.json")),
                StandardCharsets.UTF_8);
        // The mapper receives the profile object alone, as a JSON string, without the member entry
        // around it.
        return new JSONObject(members).getJSONArray("members").getJSONObject(0).getJSONObject("profile").toString();
    }

    @Test
    public void storedProfileGivesTheFieldsTheProfilePageShows() throws Exception {
        // One profile string gives a list of one profile.
        List<ProfileData> profiles = ProfileMapper.INSTANCE.parseProfiles(storedProfile(), COUNTRIES);

        assertEquals(1, profiles.size());
        ProfileData p = profiles.get(0);
        assertTrue(p.getProfileLoaded());
        assertEquals("MS", p.getTitle());
        assertEquals("Jane", p.getFirstName());
        assertEquals("Doe", p.getLastName());
        assertEquals("Silver", p.getFrequentFlyerLevelName());
        assertEquals("100245678", p.getFrequentFlyerNumber());
        // Miles stay a string on the profile, the same text that is stored in preferences below.
        assertEquals("41200", p.getMiles());
        assertEquals("Gold", p.getNextLevel());
        assertEquals("GB", p.getNationality());
        assertEquals("jane.doe@example.com", p.getEmail());
        // The mobile has no dial code of its own, so the stored one ("44") finds its country.
        assertEquals("GB", p.getContactInfo().getPhoneCountry());
        assertEquals("London", p.getAddressInfo().getCity());
        // The address's country code is resolved against COUNTRIES to its full entry.
        assertEquals("United Kingdom", p.getAddressInfo().getCountryInfo().getName());
        assertEquals("533401278", p.getIdentityDocument().getNumber());
        assertEquals("GB", p.getIdentityDocument().getIssuingCountry());
        assertEquals("VGML", p.getProfileDetails().getMealPreference());
        assertEquals("W", p.getProfileDetails().getSeatPreference());
        assertEquals("41200", AppPreferences.getPreferences().getString("MILES", null));
    }

    @Test
    public void missingPartsGiveTheFallbacks() throws Exception {
        JSONObject partial = new JSONObject()
                .put("FIRST_NAME_1", "Sam")
                .put("NATIONALITY_1", "ZZ")
                .put("IDENTITY_DOCUMENT_ISSUING_COUNTRY_1_PSPT_BK_GLOBAL_DEFAULT_1", "XX")
                .put("CONTACT_1_ADDRESS_INFORMATION_COUNTRY", "QQ")
                .put("PREF_AIR_FREQ_MILES_1_1", " ");

        ProfileData p = ProfileMapper.INSTANCE.parseProfiles(partial.toString(), COUNTRIES).get(0);

        assertEquals("Sam", p.getFirstName());
        assertEquals("", p.getLastName());
        // An unknown nationality or issuing country shows as a dash, while the unknown address
        // country below keeps its code QQ and gets no country entry.
        assertEquals("-", p.getNationality());
        assertEquals("-", p.getIdentityDocument().getIssuingCountry());
        assertEquals("QQ", p.getAddressInfo().getCountry());
        assertNull(p.getAddressInfo().getCountryInfo());
        // With no phone number and no dial code stored, no phone country is found.
        assertNull(p.getContactInfo().getPhoneCountry());
        // Missing parts still give objects with null fields, so the billing address can be read
        // without a null check on the object.
        assertNull(p.getBillingAddress().getCity());
        // A blank miles figure is kept on the profile but not stored.
        assertFalse(AppPreferences.getPreferences().contains("MILES"));
    }

    @Test
    public void malformedProfileGivesNoProfile() {
        // Invalid JSON gives an empty list rather than an exception.
        assertTrue(ProfileMapper.INSTANCE.parseProfiles("{not json", COUNTRIES).isEmpty());
    }
}
