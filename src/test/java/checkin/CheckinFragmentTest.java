package checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import app.callback.StatusListener;
import app.events.payload.AppEvent;
import appstate.BusEvent;
import com.dalrotia.mdesmdp.R;
import com.dalrotia.mdp.uiKitCommon.textinput.TextInput;
import eventbus.EventBusProvider;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import json.JsonUtils;
import localization.Localization;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.rekotlin.Action;
import org.rekotlin.Store;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import reducers.AppReducerKt;
import standin.StandInServer;

/** The manual check-in form: a booking reference and last name open the check-in page the stand-in serves. */
@RunWith(RobolectricTestRunner.class)
public class CheckinFragmentTest {
    private StandInServer server;
    private int port;
    private Store<BusEvent> appStore;
    private final List<Action> dispatched = new CopyOnWriteArrayList<>();
    private AppCompatActivity activity;
    private String checkinType;

    @Before
    public void start() throws Exception {
        server = new StandInServer(Path.of("stubs/server/data"));
        port = server.start(0);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Localization.loadStrings(JsonUtils.readAsset(activity, "www/custom/json/en_appdata.json"));
        Localization.put("checkinWebUrl", "http://127.0.0.1:" + port + "/checkin/ssci");
        checkinType = Localization.getConfig("checkinType");
        appStore = EventBusProvider.getStore();
        EventBusProvider.setStore(new Store<BusEvent>((action, state) -> {
            dispatched.add(action);
            return AppReducerKt.appReducer(action, state);
        }, null, true));
    }

    @After
    public void stop() {
        server.stop();
        Localization.put("checkinType", checkinType);
        EventBusProvider.setStore(appStore);
    }

    private CheckinFragment openForm() {
        StatusListener listener = new StatusListener() {
            @Override public void onSuccess(String tag) { }
            @Override public void onFailure(String tag) { }
        };
        CheckinFragment fragment = CheckinFragment.Companion.newInstance(listener);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private static TextInput input(CheckinFragment fragment, int id) {
        return fragment.requireView().findViewById(id);
    }

    private AppEvent webViewEvent() {
        for (Action action : dispatched) {
            if (action instanceof AppEvent && "WEB_VIEW".equals(((AppEvent) action).getTo())) return (AppEvent) action;
        }
        return null;
    }

    @Test
    public void bookingReferenceOpensTheCheckinPage() throws Exception {
        CheckinFragment fragment = openForm();
        input(fragment, R.id.bookingReference).getTextInputEditText().setText("abc123");
        input(fragment, R.id.lastName).getTextInputEditText().setText("Smith");
        fragment.requireView().findViewById(R.id.checkinButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AppEvent event = webViewEvent();
        assertNotNull("the form posts the web view", event);
        Bundle data = event.getData();
        assertEquals("SSCI", data.getString("WV_TYPE"));
        assertEquals("CHECK_IN", data.getString("WV_SOURCE"));
        Uri url = Uri.parse(data.getString("WV_REQ_URL"));
        assertEquals("/checkin/ssci", url.getPath());
        assertEquals("ABC123", url.getQueryParameter("REC_LOC"));
        assertEquals("SMITH", url.getQueryParameter("LAST_NAME"));

        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Check-in ABC123"));
        }
    }

    @Test
    public void refxCheckinPostsTheBookingToItsPage() throws Exception {
        Localization.put("checkinType", "REFX");
        Localization.put("langRefxCheckinUrl", "http://127.0.0.1:" + port + "/checkin/refx");
        CheckinFragment fragment = openForm();
        input(fragment, R.id.bookingReference).getTextInputEditText().setText("QRS789");
        input(fragment, R.id.lastName).getTextInputEditText().setText("MARTIN");
        fragment.requireView().findViewById(R.id.checkinButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Bundle data = webViewEvent().getData();
        assertEquals("REFX", data.getString("WV_TYPE"));
        assertEquals("http://127.0.0.1:" + port + "/checkin/refx", data.getString("WV_REQ_URL"));
        HttpURLConnection connection = (HttpURLConnection) new URL(data.getString("WV_REQ_URL")).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.getOutputStream().write(data.getString("WV_REQ_PARAMS").getBytes(StandardCharsets.UTF_8));
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Check-in QRS789"));
        }
    }

    @Test
    public void emptyBookingReferenceShowsTheCodesMessage() {
        CheckinFragment fragment = openForm();
        input(fragment, R.id.lastName).getTextInputEditText().setText("SMITH");
        fragment.requireView().findViewById(R.id.checkinButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(null, webViewEvent());
        assertTrue(shows(input(fragment, R.id.bookingReference), Localization.getError("2130017").getMessage()));
    }

    @Test
    public void referenceOfAnotherLengthIsRefused() {
        CheckinFragment fragment = openForm();
        input(fragment, R.id.bookingReference).getTextInputEditText().setText("ABC12");
        input(fragment, R.id.lastName).getTextInputEditText().setText("SMITH");
        fragment.requireView().findViewById(R.id.checkinButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(null, webViewEvent());
        assertTrue(shows(input(fragment, R.id.bookingReference), "Enter a valid booking reference"));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
