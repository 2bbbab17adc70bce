/*
 * Runs the app twice under Robolectric against a local StandInServer, with the server's lifetime
 * held by start() in a try/finally. The first LaunchActivity is set up, and its screen is printed
 * and drawn by show(). choose() then finds the LaunchPage with find() and, through pickFirst(),
 * takes the first row of each list. The second launch reads the intent the activity forwards to
 * and, if there is one, builds MainActivity from it and waits for a fragment before showing it.
 * Every step relies on idle() to drain the paused main looper before looking at views, dialogs or
 * started intents.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.dalrotia.mdesmdp.activities.LaunchActivity;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import standin.StandInServer;

/**
 * README's start command: starts the stand-in server and the app from its launcher activity under
 * Robolectric, prints what each screen shows and writes a screenshot of it to target/. The first
 * start shows the country and language choice; the run then picks the first entries, confirms,
 * and starts again with the choice stored.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer server = new StandInServer(Path.of("stubs/server/data"));
        server.start(8089);
        // Stopping in finally frees port 8089 even when a step throws, so the next run can bind
        // it.
        try {
            // setup() drives the activity through create, start and resume. The idle call then
            // runs what those steps posted, so the printed screen is settled.
            ActivityController<LaunchActivity> first = Robolectric.buildActivity(LaunchActivity.class).setup();
            idle();
            show("first start", first.get(), "target/start-first.png");
            choose(first.get());
            // getNextStartedActivity returns and removes the next intent the activity started, or
            // null when none was started. In that case "nothing" is printed and the run carries
            // on.
            Intent next = shadowOf(first.get()).getNextStartedActivity();
            System.out.println("after confirming, the app starts: " + (next == null ? "nothing" : next.getComponent()));

            // This is a new activity instance, so any difference from the first start comes from
            // what the confirm step stored.
            ActivityController<LaunchActivity> second = Robolectric.buildActivity(LaunchActivity.class).setup();
            idle();
            Intent main = shadowOf(second.get()).getNextStartedActivity();
            System.out.println("second start, with the choice stored, goes on to: " + (main == null ? "nothing" : main.getComponent()));
            if (main != null) {
                // Passing the forwarded intent gives MainActivity the same component extras it
                // would get on a device.
                ActivityController<com.dalrotia.mdesmdp.activities.MainActivity> shell = Robolectric.buildActivity(com.dalrotia.mdesmdp.activities.MainActivity.class, main).setup();
                // The loop waits for the fragment container to be filled: at most 120 rounds of
                // idle plus a 25 ms sleep, about three seconds of sleeping. It continues whether
                // or not a fragment arrived. The sleep gives work off the main looper time to post
                // back before the next idle.
                for (int i = 0; i < 120 && shell.get().getSupportFragmentManager().findFragmentById(com.dalrotia.mdesmdp.R.id.fragment_container) == null; i++) {
                    idle();
                    Thread.sleep(25);
                }
                idle();
                show("main screen", shell.get(), "target/start-main.png");
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Returns silently when no LaunchPage is on screen. Each selector click opens a dialog that
     * pickFirst answers, and confirm runs only after both choices are made.
     */
    private static void choose(LaunchActivity activity) {
        com.dalrotia.mdp.launchpage.LaunchPage page = find(activity.getWindow().getDecorView(), com.dalrotia.mdp.launchpage.LaunchPage.class);
        if (page == null) return;
        page.getFieldSelectorCountry().performClick();
        idle();
        pickFirst();
        page.getFieldSelectorLanguage().performClick();
        idle();
        pickFirst();
        page.getConfirmButton().performClick();
        idle();
    }

    private static void pickFirst() {
        // This is the most recently shown dialog. The cast throws ClassCastException if that
        // dialog is not an androidx AlertDialog.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.getListView() != null) {
            System.out.println("  choice list: " + dialog.getListView().getAdapter().getItem(0) + " ...");
            // The click has no view, position 0 and id 0, so the list's item-click listener runs
            // as for a tap on the first row.
            dialog.getListView().performItemClick(null, 0, 0);
            idle();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void show(String title, android.app.Activity activity, String png) throws IOException {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + title + ": " + activity.getClass().getSimpleName());
        printTexts(root);
        // The decor view is measured and laid out at exactly 1080 by 1920 pixels, matching the
        // bitmap, so the whole tree is drawn at a known size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // This creates "target" from "target/start-first.png" when the directory is missing.
        Files.createDirectories(Path.of(png).getParent());
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png);
    }

    private static void printTexts(View view) {
        // The walk is depth-first and pre-order. An INVISIBLE or GONE view skips its whole
        // subtree, and empty texts are not printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }

    /**
     * Depth-first, pre-order, root included. The first match wins, and the result is null when the
     * tree holds none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
