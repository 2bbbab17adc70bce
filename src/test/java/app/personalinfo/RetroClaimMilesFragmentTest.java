/*
 * Robolectric tests that log a member in, open the retro-claim screen from the profile page's
 * child-profile tile and submit a missing-miles claim. The company comes back to the fragment
 * through onActivityResult with the selection_key extra, in place of a tap in the picker. claim
 * fills the flight number, date and reference inputs, taps the action button and waits for a
 * toast. The toast text is then compared: acceptance for a flight the member flew, and the
 * server's refusal message for a flight it cannot find.
 */
package app.personalinfo;

import static app.personalinfo.ProfileScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import com.dalrotia.mdp.uiKitCommon.textinput.TextInput;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Claiming missing miles for a flight the stand-in member flew, and for one the server does not know. */
@RunWith(RobolectricTestRunner.class)
public class RetroClaimMilesFragmentTest {
    private final ProfileScreens screens = new ProfileScreens();
    private RetroClaimMilesFragment page;

    @Before
    public void setUp() throws Exception {
        screens.start().logIn("jane.doe@example.com", "Secret123");
        page = screens.open(RetroClaimMilesFragment.class, ProfilePage::getChildProfile);
    }

    @After
    public void tearDown() {
        screens.stop();
    }

    @Test
    public void aFlightTheMemberFlewIsAccepted() {
        // The company picker lists the setting's companies; picking one hands its name back.
        page.getButtonRow().getChildAt(0).performClick();
        // The picker is shown through a fragment transaction, so the main looper is idled before
        // it is looked up by tag.
        ProfileScreens.idle();
        Fragment picker = page.getParentFragmentManager().findFragmentByTag("company_dialog");
        assertTrue(picker instanceof CompanyDialogFragment);
        // Hands the pick back with the request code and extra the fragment reads.
        page.onActivityResult(7301, Activity.RESULT_OK, new Intent().putExtra("selection_key", "Example Air"));

        // The stand-in member flew XY 305 25 days ago under QX7P2L.
        String flown = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(new Date(System.currentTimeMillis() - 25L * 86_400_000L));
        // flown is now minus 25 days in yyyyMMdd; the L suffixes keep the product in long
        // arithmetic, since 25 × 86,400,000 = 2,160,000,000 overflows an int.
        claim("XY305", flown, "QX7P2L");

        assertEquals("Your claim has been accepted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFlightTheServerCannotFindIsRefusedWithItsMessage() {
        // The company is handed in directly, without opening the picker first.
        page.onActivityResult(7301, Activity.RESULT_OK, new Intent().putExtra("selection_key", "Example Air"));
        // The date is in the same yyyyMMdd form as the flown date.
        claim("XY999", "20240101", "ZZZZZZ");

        assertEquals("We could not find this flight among your bookings. Please check the flight details",
                ShadowToast.getTextOfLatestToast());
    }

    private void claim(String flightNumber, String date, String reference) {
        // The form's children are read by position: 1 the flight number, 2 the date, 3 the
        // reference, each a TextInput; child 0 is the company button the first test taps.
        ViewGroup form = page.getButtonRow();
        ((TextInput) form.getChildAt(1)).getTextInputEditText().setText(flightNumber);
        ((TextInput) form.getChildAt(2)).getTextInputEditText().setText(date);
        ((TextInput) form.getChildAt(3)).getTextInputEditText().setText(reference);
        page.getActionButton().performClick();
        // The answer arrives asynchronously; the test goes on once any toast has been shown.
        waitFor(() -> ShadowToast.getLatestToast() != null);
    }
}
