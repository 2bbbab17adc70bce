package com.dalrotia.mdesmdp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import app.events.payload.AppEvent;
import app.home3.HomePageFragment;
import app.login.LoginFragment;
import app.triplist.TripFragment;
import com.dalrotia.mdesmdp.R;
import eventbus.EventBusProvider;
import java.lang.ref.WeakReference;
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
import org.robolectric.RuntimeEnvironment;
import standin.StandInServer;

/** The shell: the tab bar from the customButtons list, the first tab's screen, intent destinations and routed events. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = new StandInServer(Path.of("stubs/server/data"));
        server.start(8089);
        Localization.loadStrings(JsonUtils.readAsset(RuntimeEnvironment.getApplication(), "www/custom/json/en_appdata.json"));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void startShowsTheTabBarAndTheFirstTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shown(main) != null);
        assertTrue(shown(main) instanceof HomePageFragment);
        assertEquals(View.VISIBLE, main.binding.bottomBar.getVisibility());
        assertTrue(main.getVisibleTabsList().contains("HOME"));
    }

    @Test
    public void anIntentDestinationOpensItsScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("intent_key_destination", "MYTRIPS")
                .putExtra("intent_key_destination_source", "APPSHORTCUT");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitFor(() -> shown(main) instanceof TripFragment);
        assertTrue(shown(main) instanceof TripFragment);
    }

    @Test
    public void aPostedEventIsRoutedToItsScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shown(main) != null);
        EventBusProvider.getStore().dispatch(new AppEvent("HOME", "LOGIN", new WeakReference<>(main)));
        waitFor(() -> shown(main) instanceof LoginFragment);
        assertTrue(shown(main) instanceof LoginFragment);
    }

    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }
}
