/*
 * Robolectric tests that log a member in, tap one tile of the loyalty profile page and check the
 * screen that tile opens. Every test goes through ProfileScreens.open, which opens a new profile
 * page, waits for its model, clicks the chosen tile and waits for a fragment of the expected
 * class, so no test reuses another's screen. setUp must log in before any page is opened, and
 * tearDown stops the server that start launched. The asserts search the opened screen's view tree
 * for the profile's values.
 */
package app.personalinfo;

import static app.personalinfo.ProfileScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import app.callbacks.ProfileData;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The profile's read-only pages for the logged-in stand-in member, each made by the factory
 * NavigationHandler calls and given the profile as openProfileTarget gives it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileDetailsTest {
    /**
     * JUnit builds a new instance for each test, so the server and activity held here are not
     * carried from one test to the next.
     */
    private final ProfileScreens screens = new ProfileScreens();
    @Before
    public void setUp() throws Exception {
        // logIn asserts that the login took, so a failed login stops the test before any page
        // opens.
        screens.start().logIn("jane.doe@example.com", "Secret123");
    }

    @After
    public void tearDown() {
        screens.stop();
    }

    @Test
    public void personalInformation() {
        PersonalInfoFragment page = screens.open(PersonalInfoFragment.class, ProfilePage::getFriendProfile);
        // requireView throws if the fragment has no view, so reaching the asserts means the screen
        // was laid out.
        View root = page.requireView();

        assertTrue(ProfileScreens.shows(root, "Jane"));
        assertTrue(ProfileScreens.shows(root, "Doe"));
        assertTrue(ProfileScreens.shows(root, "17-May-1990"));
        assertTrue(ProfileScreens.shows(root, "GB"));
        assertTrue(ProfileScreens.shows(root, "100245678"));
    }

    @Test
    public void contactDetailsShowTheMobileWithItsCountryFlag() {
        DateSelectorAdapter page = screens.open(DateSelectorAdapter.class, ProfilePage::getTertiaryProfile);
        View root = page.requireView();

        assertTrue(ProfileScreens.shows(root, "7700900123"));
        // The mobile's dialling code 44 is found in the app data's countryCodeList: the flag is GB's.
        assertEquals("GB", ((ProfileData) page.requireArguments().getParcelable("PROFILE_DATA")).getContactInfo().getPhoneCountry());
        assertTrue(ProfileScreens.shows(root, "London"));
        // The flag ImageView is looked up inside the mobile row, not from the root, and a non-null
        // drawable means a flag was set on it.
        assertNotNull(((android.widget.ImageView) root.findViewById(com.dalrotia.mdesmdp.R.id.mobileIcon)
                .findViewById(com.dalrotia.mdesmdp.R.id.flagImage)).getDrawable());
    }

    @Test
    public void preferences() {
        PreferencesFragment page = screens.open(PreferencesFragment.class, ProfilePage::getSecondaryProfile);

        assertTrue(ProfileScreens.shows(page.requireView(), "W"));
        assertTrue(ProfileScreens.shows(page.requireView(), "VGML"));
    }

    @Test
    public void passportDetails() {
        PassportDetailsFragment page = screens.open(PassportDetailsFragment.class, ProfilePage::getPrimaryProfile);
        View root = page.requireView();

        assertTrue(ProfileScreens.shows(root, "533401278"));
        assertTrue(ProfileScreens.shows(root, "15-Sep-2021"));
        assertTrue(ProfileScreens.shows(root, "14-Sep-2031"));
    }

    @Test
    public void travelCompanionsIsTheHeaderPage() {
        // Only the navigation is checked: the tile must lead to a TravelCompanionsFragment.
        assertNotNull(screens.open(TravelCompanionsFragment.class, ProfilePage::getOwnerProfile));
    }
}
