/*
 * Robolectric tests on the account-activation page, opened by its event with no member logged in.
 * Each test sets the Localization strings it will compare before opening the page, fills the
 * e-mail and membership-number inputs through enter, and taps activate. A well-formed e-mail that
 * does not match the membership is answered with a toast, and the inputs keep their text.
 * Malformed fields are caught on the page: their errors show on the inputs and no toast appears.
 */
package app.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalrotia.mdesmdp.activities.ProgramStart;
import localization.Localization;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import standin.StandInServer;

/** Account activation, from the start by its event: a member's card number and e-mail against the membership profile on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountActivationFragmentTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = ProgramStart.server();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void anEmailThatIsNotTheMembersIsRefused() {
        // Set before the page opens, so the toast text can be compared exactly.
        Localization.put("tx_merciapps_email_mismatch", "The e-mail address does not match this membership");
        AccountActivationFragment page = showPage();
        enter(page, "sam.lee@example.com", "100245678");
        page.activateButton.performClick();
        ProgramStart.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("The e-mail address does not match this membership", ShadowToast.getTextOfLatestToast());
        // The typed values stay for the member to correct.
        assertEquals("sam.lee@example.com", page.emailTextInput.getTextInputEditText().getText().toString());
    }

    @Test
    public void malformedFieldsAreRefusedBeforeAnyRequest() {
        Localization.put("tx_merciapps_incorrect_email", "Enter a valid e-mail address");
        Localization.put("tx_merciapps_incorrect_memberID", "Enter a valid membership number");
        // The member id must be nine digits; 10024 has five, and the e-mail has nothing after the
        // @, so both fields fail.
        Localization.put("loginIDRegex", "^[0-9]{9}$");
        AccountActivationFragment page = showPage();
        enter(page, "jane.doe@", "10024");
        page.activateButton.performClick();
        // Idling is enough since no request should go out; waiting for a toast would only time
        // out.
        ProgramStart.idle();

        assertTrue(ProgramStart.shows(page.emailTextInput, "Enter a valid e-mail address"));
        assertTrue(ProgramStart.shows(page.memberIdTextInput, "Enter a valid membership number"));
        // No toast means no request was answered.
        assertNull(ShadowToast.getLatestToast());
    }

    /** The page as EventHandler opens it for the ACTIVATION_PAGE_FRAGMENT event. */
    private AccountActivationFragment showPage() {
        // ProgramStart.post is given a new main activity, the LOGIN area, the event name and the
        // page class it returns.
        return ProgramStart.post(ProgramStart.main(), "LOGIN", "ACTIVATION_PAGE_FRAGMENT", null, AccountActivationFragment.class);
    }

    private static void enter(AccountActivationFragment page, String email, String memberId) {
        page.emailTextInput.getTextInputEditText().setText(email);
        page.memberIdTextInput.getTextInputEditText().setText(memberId);
    }
}
