/*
 * Drives the More tab of MainActivity under Robolectric against a test server. It logs in and out
 * from the list, opens the boarding pass list, shows the privacy consent dialog, and opens the
 * chat in a web view. Each test gets a fresh server and a logged-out MainActivity from
 * ProgramStart, and opens screens through ProgramStart.tab by row label and expected fragment
 * class. moreRows reopens the More tab and lays its list out so that shows can search the row
 * texts.
 */
package more;

import static com.dalrotia.mdesmdp.activities.ProgramStart.await;
import static com.dalrotia.mdesmdp.activities.ProgramStart.shows;
import static com.dalrotia.mdesmdp.activities.ProgramStart.tab;
import static com.dalrotia.mdesmdp.activities.ProgramStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.RecyclerListBinding;
import app.boardingpass2.BoardingPassFragment;
import app.login.LoginFragment;
import app.personalinfo.ProfilePage;
import com.dalrotia.mdesmdp.R;
import com.dalrotia.mdesmdp.activities.MainActivity;
import com.dalrotia.mdesmdp.activities.ProgramStart;
import com.dalrotia.mdp.webview.WebViewActivity;
import json.JsonUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import regex.ContextHolder;
import standin.StandInServer;

/** The More list from the start: its rows as the app data gives them, before and after a login. */
@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {
    private StandInServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = ProgramStart.server();
        // The logged-in flag is cleared before the activity is created, so the test starts from
        // the logged-out rows whatever a previous test left set.
        ContextHolder.setLoggedIn(false);
        main = ProgramStart.main();
    }

    @After
    public void stop() {
        // setUp starts a new server for each test, so each one is stopped here.
        server.stop();
    }

    @Test
    public void aMemberLogsInFromMoreThenFindsTheProfileAndLogsOut() {
        LoginFragment login = tab(main, "Log in", LoginFragment.class);
        login.emailTextInput.getTextInputEditText().setText("jane.doe@example.com");
        login.passwordTextInput.getTextInputEditText().setText("Secret123");
        login.loginButton.performClick();
        // The login answer comes back from the server after the click, so the test polls the
        // logged-in flag rather than reading it straight away.
        waitFor(ContextHolder::isLoggedIn);
        assertTrue(ContextHolder.isLoggedIn());

        // More keeps its own rows after the login: the member's rows in place of Log in, not the tab bar's buttons.
        View more = moreRows();
        assertTrue(shows(more, "Settings"));
        assertFalse(shows(more, "Log in"));
        assertFalse(shows(more, "Home"));
        // The My profile row is expected only among a member's rows, so reaching ProfilePage
        // confirms that the login changed the list.
        assertTrue(tab(main, "My profile", ProfilePage.class) != null);

        // The Log out row is expected to land on LoginFragment and clear the flag that the next
        // assertion reads.
        tab(main, "Log out", LoginFragment.class);
        assertFalse(ContextHolder.isLoggedIn());
        // moreRows reopens the tab and lays the list out again, so these checks see the rows after
        // logout rather than the earlier layout.
        more = moreRows();
        assertTrue(shows(more, "Log in"));
        assertFalse(shows(more, "Log out"));
    }

    @Test
    public void theBoardingPassListOpensFromMore() {
        assertTrue(tab(main, "Boarding passes", BoardingPassFragment.class) != null);
    }

    @Test
    public void privacySettingsShowTheConsentBanner() {
        tab(main, "Privacy settings", MoreFragment.class);
        // Posted work is run before the latest AlertDialog is read, so the dialog opened by the
        // row is the one checked.
        ProgramStart.idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).isShown());
    }

    @Test
    public void theChatbotOpensInTheWebViewWithItsScript() {
        tab(main, "Chat with us", MoreFragment.class);
        // The chat row starts a separate WebViewActivity, and started returns that activity so its
        // web view can be inspected.
        WebViewActivity chat = ProgramStart.started(main, WebViewActivity.class);
        WebView web = chat.findViewById(R.id.webviewWebView);
        // Only the part before the query string is compared, so the parameters appended to the
        // chat address do not affect the check.
        assertEquals("http://127.0.0.1:8089/web/chat", shadowOf(web).getLastLoadedUrl().split("\\?")[0]);

        // The client's onLoadResource is called by hand with the loaded address, and the assertion
        // expects the chatbot.js asset to be evaluated in the page at that point.
        shadowOf(web).getWebViewClient().onLoadResource(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(JsonUtils.readAsset(chat, "chatbot.js"), shadowOf(web).getLastEvaluatedJavascript());
    }

    /** The More tab's list, laid out. */
    private View moreRows() {
        tab(main, "More", MoreFragment.class);
        // The list is reached through the More fragment's RecyclerListBinding, and the wait covers
        // rows the adapter fills after the fragment is shown.
        RecyclerView rows = RecyclerListBinding.bind(await(main, MoreFragment.class).requireView()).itemsList;
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // A RecyclerView binds no item views until it is measured and laid out. Here it is
        // measured at exactly 1080 wide and up to 4000 high, then laid out at that size so the
        // rows' texts exist to be searched.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        return rows;
    }
}
