package app.personalinfo;

import static app.personalinfo.ProfileScreens.shows;
import static app.personalinfo.ProfileScreens.text;
import static app.personalinfo.ProfileScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The miles statement of the stand-in member, from its profile tile: the balance card and the statement month by month. */
@RunWith(RobolectricTestRunner.class)
public class MilesStatementFragmentTest {
    private final ProfileScreens screens = new ProfileScreens();
    private MilesStatementFragment page;

    @Before
    public void setUp() throws Exception {
        screens.start().logIn("jane.doe@example.com", "Secret123");
        page = screens.open(MilesStatementFragment.class, ProfilePage::getGuestProfile);
        waitFor(() -> months() > 0);
    }

    @After
    public void tearDown() {
        screens.stop();
    }

    @Test
    public void balanceAndTheCurrentMonthThenTwoMoreMonths() {
        assertEquals("41200", text(page.getHeaderText()));
        assertEquals("38400", text(page.getPriceText()));
        assertEquals("Silver", text(page.getCaptionText()));
        // The first window is the current month, with today's two activities.
        assertEquals(1, months());
        assertTrue(shows(page.requireView(), "Flight LHR-JFK"));
        assertTrue(shows(page.requireView(), "+3450"));
        // Only the flight earned tier miles; the hotel stay sent no tier points.
        assertEquals(1, count(page.getRecyclerView(), "Tier miles"));

        page.getSecondaryButton().performClick();
        waitFor(() -> months() == 3);
        assertEquals(3, months());
        assertEquals(View.VISIBLE, page.getPrimaryButton().getVisibility());
        // The upgrade, 40 days ago, awarded nothing and shows the miles it used.
        assertTrue(shows(page.requireView(), "-12000"));

        page.getPrimaryButton().performClick();
        ProfileScreens.idle();
        assertEquals(1, months());
        assertEquals(View.GONE, page.getPrimaryButton().getVisibility());
    }

    private static int count(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return 1;
        int n = 0;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) n += count(((ViewGroup) view).getChildAt(i), text);
        return n;
    }

    private int months() {
        RecyclerView.Adapter<?> adapter = page.getRecyclerView().getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }
}
