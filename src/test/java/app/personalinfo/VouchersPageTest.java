/*
 * Robolectric tests on the vouchers page, reached through the profile page's partner tile. setUp
 * only starts the program, because each test logs in its own member before opening the page. One
 * member has three vouchers listed, and tapping the first copies its code to the clipboard; one
 * has none and gets the empty state. The last test replaces the remembered password after login
 * and expects the service's refusal as a toast over the empty state.
 */
package app.personalinfo;

import static app.personalinfo.ProfileScreens.shows;
import static app.personalinfo.ProfileScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The vouchers page of stand-in members with vouchers and without. */
@RunWith(RobolectricTestRunner.class)
public class VouchersPageTest {
    private final ProfileScreens screens = new ProfileScreens();

    @Before
    public void setUp() throws Exception {
        screens.start();
    }

    @After
    public void tearDown() {
        screens.stop();
    }

    @Test
    public void listsTheVouchersAndCopiesAnActiveCode() {
        screens.logIn("jane.doe@example.com", "Secret123");
        VouchersPage page = open();
        RecyclerView list = page.getRecyclerView();
        // getAdapter is null until the list is set up, so the item count is read only after this.
        waitFor(() -> list.getAdapter() != null);

        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.GONE, page.getEmptyStateView().getVisibility());
        assertTrue(shows(list, "Lounge access voucher"));
        assertTrue(shows(list, "700100200301"));

        // Tapping the first row copies its code; the clipboard's first item and the toast confirm
        // it.
        list.getChildAt(0).performClick();
        ClipboardManager clipboard = (ClipboardManager) screens.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("700100200301", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("The voucher code has been copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMemberWithoutVouchersSeesTheEmptyState() {
        screens.logIn("sam.lee@example.com", "Travel2026");
        VouchersPage page = open();
        waitFor(() -> page.getEmptyStateView().getVisibility() == View.VISIBLE);

        assertTrue(shows(page.getEmptyStateView(), "You have no vouchers yet"));
        assertEquals(View.GONE, page.getRecyclerView().getVisibility());
    }

    @Test
    public void credentialsTheServiceRefusesGiveItsMessage() {
        screens.logIn("jane.doe@example.com", "Secret123");
        // After a successful login, DateFormatter.remember is given another password for the same
        // member, so the vouchers request that follows is expected to be refused.
        auth.DateFormatter.remember("jane.doe@example.com", "Wrong999");
        VouchersPage page = open();
        // The empty state showing is the sign that the request has finished, refusal included.
        waitFor(() -> page.getEmptyStateView().getVisibility() == View.VISIBLE);

        assertEquals("Your member id or password is not correct", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, page.getEmptyStateView().getVisibility());
    }

    private VouchersPage open() {
        return screens.open(VouchersPage.class, ProfilePage::getPartnerProfile);
    }
}
