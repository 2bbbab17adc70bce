package app.personalinfo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import app.callback.StatusListener;
import app.callbacks.ProfileData;
import app.controller.ProfileService;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import json.JsonUtils;
import localization.Localization;
import org.robolectric.Robolectric;
import regex.ContextHolder;
import sms.SmsRetrieverClient;
import standin.StandInServer;

/**
 * What the loyalty profile tests share: the stand-in server (on 8089, where config.properties points the
 * login), the app data, a member logged in through the app's login service, the member's profile as the
 * profile page's service maps it, and screens hosted in an activity until the shell exists.
 */
final class ProfileScreens {
    final StandInServer server = new StandInServer(Path.of("stubs/server/data"));
    final List<String> navigation = new ArrayList<>();
    final StatusListener listener = new StatusListener() {
        @Override public void onSuccess(String response) { navigation.add("ready " + response); }
        @Override public void onFailure(String error) { navigation.add("created " + error); }
    };
    AppCompatActivity activity;

    ProfileScreens start() throws Exception {
        server.start(8089);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Localization.loadStrings(JsonUtils.readAsset(activity, "www/custom/json/en_appdata.json"));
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

    /** The logged-in member's stored profile as the profile page gets it. */
    ProfileData profile() {
        ProfileData[] profile = {null};
        ProfileService service = new ProfileService();
        service.setInitListener((profiles, avatar, banner) -> {
            profile[0] = profiles.get(0);
            return kotlin.Unit.INSTANCE;
        });
        service.loadQrCode();
        waitFor(() -> profile[0] != null);
        return profile[0];
    }

    /** [fragment] with the bundle NavigationHandler.openProfileTarget gives it ("PROFILE_DATA"). */
    <T extends Fragment> T show(T fragment, ProfileData profile) {
        Bundle args = new Bundle();
        args.putParcelable("PROFILE_DATA", profile);
        args.putBoolean("DISPLAY_BACK", true);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            idle();
            try { Thread.sleep(25); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }
}
