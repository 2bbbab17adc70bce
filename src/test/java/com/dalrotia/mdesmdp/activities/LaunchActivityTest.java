/*
 * Checks the launcher under Robolectric in two ways. The first test confirms the country and
 * language page stores nothing and starts nothing when confirmed with no choice, then records the
 * chosen codes and starts MainActivity once both are picked. The second asks the server from
 * ProgramStart, on port 8089, for a password-reset mail, opens the mailed link as a browsable view
 * intent and follows it through LaunchActivity into MainActivity until the new-password page
 * shows.
 */
package com.dalrotia.mdesmdp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import androidx.appcompat.app.AlertDialog;
import com.dalrotia.mdp.launchpage.LaunchPage;
import confirmpassword.ConfirmPasswordFragment;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import preferences.AppPreferences;
import regex.ContextHolder;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void firstStartStoresTheChosenCountryAndLanguageThenGoesOn() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The launch page is the first child of the activity's content view.
        LaunchPage page = (LaunchPage) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

        page.getConfirmButton().performClick();
        assertFalse(AppPreferences.getPreferences().getBoolean("isSelectionScreenShown", false));
        // Confirming before any choice starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        page.getFieldSelectorCountry().performClick();
        // Selects the second country in the dialog's list, which then shows as France; the
        // language takes the first entry.
        pick(1);
        page.getFieldSelectorLanguage().performClick();
        pick(0);
        assertEquals("France", page.getFieldSelectorCountry().getFieldSelectorText().getText().toString());
        page.getConfirmButton().performClick();

        assertTrue(AppPreferences.getPreferences().getBoolean("isSelectionScreenShown", false));
        // The chosen codes are kept in ContextHolder as well as the preference flag.
        assertEquals("FR", ContextHolder.getCountryCode());
        assertEquals("EN", ContextHolder.getLanguage());
        assertEquals("com.dalrotia.mdesmdp.activities.MainActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMailedResetLinkOpensTheAppOnTheNewPasswordPage() throws Exception {
        StandInServer server = ProgramStart.server();
        try {
            HttpClient http = HttpClient.newHttpClient();
            // Asks the server for a reset mail for the user; the response body is not needed.
            http.send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:8089/session/forgot-password"))
                    .POST(HttpRequest.BodyPublishers.ofString("{\"USER_ID\":\"jane.doe@example.com\",\"LANGUAGE\":\"EN\"}")).build(),
                    HttpResponse.BodyHandlers.ofString());
            // The server's outbox returns the mailed message as JSON, whose link field is the URL
            // opened below.
            String link = new JSONObject(http.send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:8089/session/password-outbox?USER_ID=jane.doe@example.com")).build(),
                    HttpResponse.BodyHandlers.ofString()).body()).getString("link");
            // Marks the country page as done, so the launcher goes straight on instead of showing
            // it.
            AppPreferences.getPreferences().edit().putBoolean("isSelectionScreenShown", true).apply();

            // The link, tapped in a mail app, resolves to the launcher, which goes on to the main screen.
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
            // Resolution goes through the manifest's intent filters, as a mail app's tap would.
            ResolveInfo app = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
            assertEquals(LaunchActivity.class.getName(), app.activityInfo.name);
            LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, view).setup().get();
            ProgramStart.idle();
            // The intent LaunchActivity sent for MainActivity is the one MainActivity is built
            // from, so the link's data reaches it as the program passes it.
            MainActivity main = ProgramStart.main(Robolectric.buildActivity(MainActivity.class, ProgramStart.startedIntent(launch, MainActivity.class)));
            assertTrue(ProgramStart.await(main, ConfirmPasswordFragment.class) != null);
        } finally {
            // Stopped in finally, so a failed assertion still frees port 8089 for the next test.
            server.stop();
        }
    }

    /**
     * Idles so the selector's dialog is showing, clicks the list row at index with a null view,
     * then idles again so the choice is applied before the caller reads it.
     */
    private static void pick(int index) {
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
