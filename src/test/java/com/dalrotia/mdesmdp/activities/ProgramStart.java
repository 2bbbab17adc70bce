package com.dalrotia.mdesmdp.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Menu;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.RecyclerListBinding;
import app.events.NavigationHandler;
import app.events.payload.AppEvent;
import com.dalrotia.mdesmdp.R;
import eventbus.EventBusProvider;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;
import json.JsonUtils;
import localization.Localization;
import more.MoreFragment;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import standin.StandInServer;

/**
 * Job tests start as the program does: the stand-in server on the port the app data names, the app data
 * LaunchActivity loads, then MainActivity on its first tab; screens are reached by a tap on the tab bar (or
 * More and its row), by an event posted to the bus, or by the intent the program sends.
 */
public final class ProgramStart {
    private ProgramStart() { }

    /** The stand-in server on 8089 and the app data as the launcher loads them. */
    public static StandInServer server() throws Exception {
        StandInServer server = new StandInServer(Path.of("stubs/server/data"));
        server.start(8089);
        Localization.loadStrings(JsonUtils.readAsset(RuntimeEnvironment.getApplication(), "www/custom/json/en_appdata.json"));
        return server;
    }

    /** A copy of the stand-in server's data, for a test that changes what the server holds. */
    public static Path dataCopy() throws IOException {
        Path data = Files.createTempDirectory("standin");
        Path source = Path.of("stubs/server/data");
        try (var files = Files.walk(source)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path target = data.resolve(source.relativize(file).toString());
                if (Files.isDirectory(file)) Files.createDirectories(target); else Files.copy(file, target);
            }
        }
        return data;
    }

    /** MainActivity as LaunchActivity starts it, once its first tab shows. */
    public static MainActivity main() {
        return main(Robolectric.buildActivity(MainActivity.class));
    }

    public static MainActivity main(ActivityController<MainActivity> controller) {
        // A fresh process: no screen is current yet.
        NavigationHandler.Companion.reset("");
        // Android creates the manifest's providers at start; Robolectric only when first asked for.
        RuntimeEnvironment.getApplication().getContentResolver().acquireContentProviderClient("com.dalrotia.mdesmdp.com.squareup.picasso").close();
        MainActivity main = controller.setup().get();
        waitFor(() -> shown(main) != null);
        return main;
    }

    /** Taps the tab labelled [label] or, when it is not on the bar, More and then its row; returns the screen shown. */
    public static <T extends Fragment> T tab(MainActivity main, String label, Class<T> screen) {
        Menu menu = main.binding.bottomBar.getBottomNavigationView().getMenu();
        ViewGroup items = (ViewGroup) main.binding.bottomBar.getBottomNavigationView().getChildAt(0);
        int index = menu.size() - 1;
        for (int i = 0; i < menu.size(); i++) if (label.contentEquals(menu.getItem(i).getTitle())) index = i;
        items.getChildAt(index).performClick();
        if (!label.contentEquals(menu.getItem(index).getTitle())) {
            RecyclerView rows = RecyclerListBinding.bind(await(main, MoreFragment.class).requireView()).itemsList;
            waitFor(() -> row(rows, label) != null);
            row(rows, label).performClick();
        }
        return await(main, screen);
    }

    /** Posts the event a screen posts to go to [to]; returns the screen shown. */
    public static <T extends Fragment> T post(MainActivity main, String from, String to, Bundle data, Class<T> screen) {
        EventBusProvider.getStore().dispatch(new AppEvent(from, to, new WeakReference<>(main), data));
        return await(main, screen);
    }

    /** Waits until [screen] shows with its view; returns it. */
    public static <T extends Fragment> T await(MainActivity main, Class<T> screen) {
        waitFor(() -> screen.isInstance(shown(main)) && shown(main).getView() != null);
        return screen.cast(shown(main));
    }

    /** The next intent [from] sent to start a [type], or null. */
    public static Intent startedIntent(Activity from, Class<? extends Activity> type) {
        for (Intent next = shadowOf(from).getNextStartedActivity(); next != null; next = shadowOf(from).getNextStartedActivity()) {
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) return next;
        }
        return null;
    }

    /** The activity the program started from [from], made from the intent it sent. */
    public static <T extends Activity> T started(Activity from, Class<T> type) {
        idle();
        T activity = Robolectric.buildActivity(type, startedIntent(from, type)).setup().get();
        idle();
        return activity;
    }

    public static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static View row(RecyclerView rows, String label) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        for (int i = 0; i < rows.getChildCount(); i++) if (shows(rows.getChildAt(i), label)) return rows.getChildAt(i);
        return null;
    }

    /** Whether [view] or a view in it shows [text]. */
    public static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            idle();
            try { Thread.sleep(25); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }
}
