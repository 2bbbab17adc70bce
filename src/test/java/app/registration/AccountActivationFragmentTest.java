package app.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import app.response.EventMessage;
import eventbus.EventBusProvider;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;
import json.JsonUtils;
import localization.Localization;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import standin.StandInServer;

/** Account activation: a member's card number and e-mail against the membership profile on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountActivationFragmentTest {
    private StandInServer server;
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(Path.of("stubs/server/data"));
        int port = server.start(0);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Localization.loadStrings(JsonUtils.readAsset(activity, "www/custom/json/en_appdata.json"));
        Localization.put("skywardsBaseUrl", "http://127.0.0.1:" + port + "/membership/");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void anEmailThatIsNotTheMembersIsRefused() {
        Localization.put("tx_merciapps_email_mismatch", "The e-mail address does not match this membership");
        AccountActivationFragment page = showPage();
        enter(page, "sam.lee@example.com", "100245678");
        page.activateButton.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("The e-mail address does not match this membership", ShadowToast.getTextOfLatestToast());
        // The typed values stay for the member to correct.
        assertEquals("sam.lee@example.com", page.emailTextInput.getTextInputEditText().getText().toString());
    }

    @Test
    public void malformedFieldsAreRefusedBeforeAnyRequest() {
        Localization.put("tx_merciapps_incorrect_email", "Enter a valid e-mail address");
        Localization.put("tx_merciapps_incorrect_memberID", "Enter a valid membership number");
        Localization.put("loginIDRegex", "^[0-9]{9}$");
        AccountActivationFragment page = showPage();
        enter(page, "jane.doe@", "10024");
        page.activateButton.performClick();
        idle();

        assertTrue(shows(page.emailTextInput, "Enter a valid e-mail address"));
        assertTrue(shows(page.memberIdTextInput, "Enter a valid membership number"));
        assertNull(ShadowToast.getLatestToast());
    }

    /** The page as NavigationHandler makes it: AccountActivationFragment.newInstance(listener). */
    private AccountActivationFragment showPage() {
        AccountActivationFragment page = AccountActivationFragment.Companion.newInstance(null);
        Bundle args = new Bundle();
        args.putBoolean("ADD_TO_BACKSTACK", true);
        page.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    private static void enter(AccountActivationFragment page, String email, String memberId) {
        page.emailTextInput.getTextInputEditText().setText(email);
        page.memberIdTextInput.getTextInputEditText().setText(memberId);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            idle();
            try { Thread.sleep(25); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }
}
