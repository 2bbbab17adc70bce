/*
 * Runs MainActivity against the server ProgramStart starts on port 8089, started before each test
 * and stopped after it so the fixed port is free for the next. Screens are reached by each of the
 * program's routes: its own start, a tap on the home header, an intent destination and an event
 * posted to the bus. Each test waits with ProgramStart.await until the expected fragment shows
 * with its view.
 */
package com.dalrotia.mdesmdp.activities;

import static com.dalrotia.mdesmdp.activities.ProgramStart.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import app.home3.HomePageFragment;
import app.login.LoginFragment;
import app.triplist.TripFragment;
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
    /**
     * Started in start and stopped in stop, one server per test.
     */
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = ProgramStart.server();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void startShowsTheTabBarAndTheFirstTab() {
        MainActivity main = ProgramStart.main();
        assertTrue(shown(main) instanceof HomePageFragment);
        assertEquals(View.VISIBLE, main.binding.bottomBar.getVisibility());
        assertTrue(main.getVisibleTabsList().contains("HOME"));
        Menu tabs = main.binding.bottomBar.getBottomNavigationView().getMenu();
        // Every tab item must have an icon; the item's title is the failure message.
        for (int i = 0; i < tabs.size(); i++) assertNotNull(tabs.getItem(i).getTitle().toString(), tabs.getItem(i).getIcon());
    }

    @Test
    public void theHomeHeaderIconOpensLogIn() {
        MainActivity main = ProgramStart.main();
        View icon = ProgramStart.await(main, HomePageFragment.class).getPageHeader().getPageHeaderIcon();
        assertEquals(View.VISIBLE, icon.getVisibility());
        icon.performClick();
        assertTrue(ProgramStart.await(main, LoginFragment.class) != null);
    }

    @Test
    public void anIntentDestinationOpensItsScreen() {
        // The destination and its source are passed as extras, as an app shortcut would send them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("intent_key_destination", "MYTRIPS")
                .putExtra("intent_key_destination_source", "APPSHORTCUT");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertTrue(ProgramStart.await(main, TripFragment.class) != null);
    }

    @Test
    public void aPostedEventIsRoutedToItsScreen() {
        MainActivity main = ProgramStart.main();
        // Posts a HOME-to-LOGIN event with no data and waits for the login screen.
        assertTrue(ProgramStart.post(main, "HOME", "LOGIN", null, LoginFragment.class) != null);
    }
}
