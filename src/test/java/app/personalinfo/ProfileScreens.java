package app.personalinfo;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.dalrotia.mdesmdp.activities.MainActivity;
import com.dalrotia.mdesmdp.activities.ProgramStart;
import regex.ContextHolder;
import sms.SmsRetrieverClient;
import standin.StandInServer;

/**
 * What the loyalty profile tests share: the program started with the stand-in server, a member logged in
 * through the app's login service, the profile page its VIEW_PROFILE event opens, and its tiles.
 */
final class ProfileScreens {
    StandInServer server;
    MainActivity activity;

    ProfileScreens start() throws Exception {
        server = ProgramStart.server();
        activity = ProgramStart.main();
        return this;
    }

    void stop() {
        server.stop();
    }

    /** Logs [userId] in through the login service, as the login page does. */
    void logIn(String userId, String password) {
        ContextHolder.setLoggedIn(false);
        boolean[] done = {false};
        new SmsRetrieverClient(activity).login(userId, password, "LOGIN_REQ", ok -> {
            done[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        waitFor(() -> done[0]);
        assertTrue(ContextHolder.isLoggedIn());
    }

    /** The profile page as the VIEW_PROFILE event opens it, once it holds the member's profile. */
    ProfilePage profilePage() {
        ProfilePage page = ProgramStart.post(activity, "HOME", "VIEW_PROFILE", null, ProfilePage.class);
        waitFor(() -> page.getModel() != null);
        return page;
    }

    /** Taps [tile] of the profile page; returns the screen its event opens. */
    <T extends Fragment> T open(Class<T> screen, java.util.function.Function<ProfilePage, View> tile) {
        tile.apply(profilePage()).performClick();
        return ProgramStart.await(activity, screen);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static boolean shows(View view, String text) {
        return ProgramStart.shows(view, text);
    }

    static void idle() {
        ProgramStart.idle();
    }

    static void waitFor(java.util.function.BooleanSupplier done) {
        ProgramStart.waitFor(done);
    }
}
