/*
 * Robolectric tests on the loyalty profile page as the VIEW_PROFILE event opens it after a member
 * logs in. setUp waits first for the page's model, inside ProfileScreens.profilePage, and then for
 * the expiring-miles message, so every test starts on a filled page. The tests read the header,
 * tier, miles and tile texts, compare the header's text colours with its background through a
 * luminance contrast ratio, and tap the QR thumbnail to find the membership-card dialog. colorOf,
 * contrast and luminance are the helpers behind the colour check.
 */
package app.personalinfo;

import static app.personalinfo.ProfileScreens.text;
import static app.personalinfo.ProfileScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.google.android.material.shape.MaterialShapeDrawable;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The loyalty profile page of a member logged in on the stand-in server, opened by its event from the start. */
@RunWith(RobolectricTestRunner.class)
public class ProfilePageTest {
    private final ProfileScreens screens = new ProfileScreens();
    private ProfilePage page;

    @Before
    public void setUp() throws Exception {
        screens.start().logIn("jane.doe@example.com", "Secret123");
        page = screens.profilePage();
        // Waits past the model for the message text, which the expiring-miles asserts read.
        waitFor(() -> page.getExpiringMilesBox().expiringMilesMessage.getText().length() > 0);
    }

    @After
    public void tearDown() {
        screens.stop();
    }

    @Test
    public void showsTheMemberWithTierMilesTilesAndExpiringMiles() {
        assertEquals("Jane Doe", text(page.getSubtitleText()));
        assertEquals("jane.doe@example.com", text(page.getStatusText()));
        assertEquals("Silver", text(page.getMilesBox().getTierValue()));
        assertEquals("41200", text(page.getMilesBox().getMilesValue()));
        assertEquals(View.VISIBLE, page.getFriendProfile().getVisibility());
        assertEquals("Personal information", text(page.getFriendProfile().getTitle()));
        assertEquals("Vouchers", text(page.getPartnerProfile().getTitle()));
        // The stand-in's next expiry: two activities of 800 and 500 miles expire in ten days.
        assertEquals(View.VISIBLE, page.getExpiringMilesBox().getVisibility());
        assertTrue(text(page.getExpiringMilesBox().expiringMilesMessage).startsWith("1300 miles expire on "));
    }

    @Test
    public void theNameAndEmailAreReadableOnTheHeader() {
        int header = colorOf(page.getAppBar().getBackground());
        // WCAG's minimum contrast for text.
        assertTrue(contrast(page.getSubtitleText().getCurrentTextColor(), header) >= 4.5);
        assertTrue(contrast(page.getStatusText().getCurrentTextColor(), header) >= 4.5);
    }

    @Test
    public void theQrThumbnailOpensTheMembershipCard() {
        assertEquals(View.VISIBLE, page.getAvatarView().getVisibility());
        assertNotNull(page.getAvatarBitmap());
        // The avatar view is visible and holds a bitmap before it is tapped.
        page.getAvatarView().performClick();
        // idle runs the queued main-thread work, including the dialog's fragment transaction, so
        // the tag lookup can find it.
        ProfileScreens.idle();

        Fragment dialog = screens.activity.getSupportFragmentManager().findFragmentByTag("QRCODE_DIALOG");
        assertTrue(dialog instanceof QrCodeDialogFragment);
        assertNotNull(((QrCodeDialogFragment) dialog).getAvatar().getDrawable());
    }

    /**
     * The header background may be a ColorDrawable or a MaterialShapeDrawable, whose default fill
     * colour is used; any other drawable type fails the cast.
     */
    private static int colorOf(Drawable background) {
        return background instanceof ColorDrawable ? ((ColorDrawable) background).getColor()
                : ((MaterialShapeDrawable) background).getFillColor().getDefaultColor();
    }

    /**
     * Lighter luminance over darker, each offset by 0.05, so the ratio runs from 1 to 21 in either
     * argument order; white on black gives (1 + 0.05) / (0 + 0.05) = 21.
     */
    private static double contrast(int a, int b) {
        double la = luminance(a);
        double lb = luminance(b);
        return (Math.max(la, lb) + 0.05) / (Math.min(la, lb) + 0.05);
    }

    /**
     * Each channel is scaled to 0..1 and linearised (divided by 12.92 at or below 0.03928,
     * otherwise shifted and raised to 2.4), then weighted; the weights add to 1, so white gives 1.
     * A grey of 128 gives about 0.216, and against white a ratio of 1.05 / 0.266, about 3.95,
     * which fails the 4.5 check.
     */
    private static double luminance(int color) {
        double[] c = {Color.red(color) / 255.0, Color.green(color) / 255.0, Color.blue(color) / 255.0};
        for (int i = 0; i < 3; i++) c[i] = c[i] <= 0.03928 ? c[i] / 12.92 : Math.pow((c[i] + 0.055) / 1.055, 2.4);
        return 0.2126 * c[0] + 0.7152 * c[1] + 0.0722 * c[2];
    }
}
