package com.dalrotia.mdesmdp.services.localnotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import app.push.PushMessagingService;
import app.triplist.repository.TripRefreshService;
import java.nio.file.Path;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.robolectric.shadows.ShadowAlarmManager;
import standin.StandInServer;
import com.google.firebase.messaging.RemoteMessage;
import java.util.List;
import json.JsonUtils;
import localization.Localization;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message and a check-in reminder each end as the notification the code builds. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /**
     * The application context is set again before each test, and every system-service lookup in
     * the tests goes through it.
     */
    private Context context;

    @Before
    public void loadAppData() {
        context = RuntimeEnvironment.getApplication();
        // This fills Localization's tables from the app-data JSON asset before any service runs,
        // so every test starts from the same labels and config.
        Localization.loadStrings(JsonUtils.readAsset(context, "www/custom/json/en_appdata.json"));
    }

    @Test
    public void aPushMessageIsShownAsANotification() {
        Bundle data = new Bundle();
        data.putString("title", "Gate change");
        data.putString("body", "XY101 now leaves from gate 12");
        // The RemoteMessage is built straight from a Bundle and handed to onMessageReceived on a
        // created service, so no Firebase delivery takes part.
        Robolectric.setupService(PushMessagingService.class).onMessageReceived(new RemoteMessage(data));
        // This runs whatever the service posted to the main looper, so a notification posted
        // asynchronously reaches the shadow manager before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // The shadow manager keeps every posted notification, so exactly one must be there, and
        // its title and text extras must carry the push title and body.
        List<Notification> shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Gate change", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        // The text extra is read as a CharSequence, and toString drops any styling before the
        // comparison.
        assertEquals("XY101 now leaves from gate 12", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void aStoredBookingSchedulesACheckinReminderPerFlight() throws Exception {
        // This serves the stub files under stubs/server/data on port 8089 for the refresh call
        // below, so it has to start first, and the finally block stops it even if the refresh or
        // the trigger throws.
        StandInServer server = new StandInServer(Path.of("stubs/server/data"));
        server.start(8089);
        try {
            // The trip list as the program stores it: the booking's order record, read from the order service.
            Pair<?, ?> stored = (Pair<?, ?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) ->
                    TripRefreshService.INSTANCE.refresh(context, List.of(new Pair<>("ABC123", "Smith")), done));
            // The refresh runs inside runBlocking with its continuation passed as done, and its
            // result is a Pair whose second element is the trip-list string handed on below.
            String tripList = (String) stored.getSecond();
            Bundle data = new Bundle();
            data.putString("UPDATED_TRIP_LIST", tripList);
            // The trip list travels in a Bundle under UPDATED_TRIP_LIST inside the dataBundle
            // extra, and onHandleWork is called directly so the scheduling runs on the test
            // thread.
            Robolectric.setupService(RemindersTriggerService.class).onHandleWork(new Intent().putExtra("dataBundle", data));
        } finally {
            server.stop();
        }
        // Alarms are read after the server has stopped, because scheduling already happened inside
        // onHandleWork, and a count of two means one alarm per flight in the stub booking.
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        assertEquals(2, alarms.size());
        // Check-in opens the window (24 hours) before each departure.
        assertTrue(alarms.stream().anyMatch(a -> a.getTriggerAtMs() == java.time.Instant.parse("2027-01-14T10:30:00Z").toEpochMilli()));
    }

    @Test
    public void aReminderAlarmShowsTheCheckinNotificationAndOneWithoutABookingShowsNone() throws Exception {
        // Both calls share one service and one manager, so any notification from the first call
        // would still be counted after the second.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        RemindersReceiverService service = Robolectric.setupService(RemindersReceiverService.class);
        // An intent with a destination but no booking reference must post nothing, so the count
        // stays at zero.
        service.onHandleWork(new Intent().putExtra("intent_key_destination", "Nice"));
        assertEquals(0, shadowOf(manager).size());

        // A process the alarm wakes has no app data loaded yet: the service loads them first.
        emptyStrings();
        // The same destination, now with a booking reference, must give exactly one notification,
        // and its text must contain the destination passed in.
        service.onHandleWork(new Intent().putExtra("intent_key_destination", "Nice").putExtra("intent_key_booking_ref", "ABC123"));
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertTrue(shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("Nice"));
    }

    /**
     * This empties Localization's static labels and config maps through reflection, so the maps
     * stay in place but hold no entries. The names must match declared static fields, or
     * getDeclaredField throws NoSuchFieldException and the test fails.
     */
    private static void emptyStrings() throws Exception {
        for (String field : new String[] {"labels", "config"}) {
            java.lang.reflect.Field map = Localization.class.getDeclaredField(field);
            map.setAccessible(true);
            ((java.util.Map<?, ?>) map.get(null)).clear();
        }
    }
}
