package app.enroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.callback.StatusListener;
import app.events.payload.ConfigEvent;
import app.loyalty.LoyaltyApiClient;
import app.state.EnrollPageStateHandler;
import com.dalrotia.mdp.enroll.ui.TitleSelectionDialog;
import com.dalrotia.mdp.uiKitCommon.textinput.TextInput;
import eventbus.EventBusProvider;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import json.JsonUtils;
import localization.Localization;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import regex.ContextHolder;
import sms.SmsRetrieverClient;
import standin.StandInServer;

/** Loyalty enrolment: the wizard's pages filled in, the new member created on the stand-in server and logged in. */
@RunWith(RobolectricTestRunner.class)
public class EnrollFragmentTest {
    private StandInServer server;
    private AppCompatActivity activity;
    private EnrollFragment enroll;

    @Before
    public void setUp() throws Exception {
        // The membership and ALMS addresses come from the app data (host, skywardsBaseUrl) on 8089.
        server = new StandInServer(Path.of("stubs/server/data"));
        server.start(8089);
        activity = Robolectric.buildActivity(com.dalrotia.mdesmdp.activities.MainActivity.class).setup().get();
        Localization.loadStrings(JsonUtils.readAsset(activity, "www/custom/json/en_appdata.json"));
        // The flat enrolment (EnrollUserPr, with the member's password) is the path of the airline "PR".
        Localization.put("fifoAirline", "PR");
        ContextHolder.setLoggedIn(false);
        // As HomeActivity.startAlms does at the first start: the ALMS master data go to the app state.
        new LoyaltyApiClient(activity).fetchConfig((ok, config) -> {
            if (ok && config != null) EventBusProvider.getStore().dispatch(new ConfigEvent(config));
            return kotlin.Unit.INSTANCE;
        });
        waitFor(() -> EventBusProvider.getStore().getState().getEnrollState().getConfigData().getTitles() != null);
        enroll = showEnroll(false);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aNewMemberEnrolsAndThenLogsIn() {
        fillPersonalPage();
        next();
        assertEquals("Contact details", enroll.getHeaderText().getText().toString());

        // Country, state and city from the ALMS look-ups, chosen in the look-up list.
        lookUp("RESIDENCE_COUNTRY", "ENROLL_COUNTRY_SELECTION", "US#United States");
        waitFor(() -> store().getStates() != null && !store().getStates().isEmpty());
        lookUp("RESIDENCE_STATE", "ENROLL_STATE_SELECTION", "CA#California");
        waitFor(() -> store().getCities() != null && !store().getCities().isEmpty());
        lookUp("RESIDENCE_CITY", "ENROLL_CITY_SELECTION", "LAX#Los Angeles");
        assertEquals("Los Angeles", ((AutoCompleteSelector) field("RESIDENCE_CITY")).getAutoCompleteValue().getText().toString());
        pick(1238, "US#United States");
        type("PHONE_NUMBER", "4155550123");
        type("EMAIL", "new.member@example.com");
        next();
        assertEquals("Your password", enroll.getHeaderText().getText().toString());

        waitFor(() -> !store().getSecurityQuestions().isEmpty());
        PasswordChangeForm password = (PasswordChangeForm) field("password");
        password.getPasswordInput().getTextInputEditText().setText("Joining2024");
        password.getConfirmPasswordInput().getTextInputEditText().setText("Joining2024");
        pick(1239, 1);
        assertEquals("What was the name of your first pet?", password.getSecurityQuestionSelector().getSelectorView().getFieldSelectorText().getText().toString());
        password.getSecurityAnswerInput().getTextInputEditText().setText("Smith");
        next();
        waitFor(() -> "Welcome to the programme! You can now log in".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Welcome to the programme! You can now log in", ShadowToast.getTextOfLatestToast());

        AtomicReference<Boolean> loggedIn = new AtomicReference<>();
        new SmsRetrieverClient(activity).login("new.member@example.com", "Joining2024", "LOGIN_REQ", ok -> { loggedIn.set(ok); return kotlin.Unit.INSTANCE; });
        waitFor(() -> loggedIn.get() != null);
        assertEquals(Boolean.TRUE, loggedIn.get());
    }

    @Test
    public void anInvalidEmailKeepsTheContactPageWithTheCodesMessage() {
        fillPersonalPage();
        next();
        pick(1234, "US#United States");
        waitFor(() -> store().getStates() != null && !store().getStates().isEmpty());
        pick(1236, "CA#California");
        waitFor(() -> store().getCities() != null && !store().getCities().isEmpty());
        pick(1237, "LAX#Los Angeles");
        pick(1238, "US#United States");
        type("PHONE_NUMBER", "4155550123");
        type("EMAIL", "new.member@example");
        // The field checks itself as it is typed in.
        assertTrue(shows(field("EMAIL"), "Please enter a valid e-mail address"));

        next();
        assertEquals("Contact details", enroll.getHeaderText().getText().toString());
    }

    @Test
    public void anExistingMemberActivatesWithTheEmailedCode() throws Exception {
        // The activation page hands on to enrolment with the member's profile to prefill.
        app.registration.AccountActivationFragment activation = app.registration.AccountActivationFragment.Companion.newInstance(null);
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, activation).commitNow();
        activation.emailTextInput.getTextInputEditText().setText("jane.doe@example.com");
        activation.memberIdTextInput.getTextInputEditText().setText("100245678");
        activation.activateButton.performClick();
        waitFor(() -> EventBusProvider.getStore().getState().getEnrollState().getPrefillData().contains("100245678"));
        // EventHandler routes the page's ENROLL_FRAGMENT event to enrolment, as the program does.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(com.dalrotia.mdesmdp.R.id.fragment_container) instanceof EnrollFragment);
        activity.getSupportFragmentManager().beginTransaction().remove(activation).remove(enroll).commitNow();
        enroll = (EnrollFragment) activity.getSupportFragmentManager().findFragmentById(com.dalrotia.mdesmdp.R.id.fragment_container);
        idle();

        assertEquals("Jane", ((TextInput) field("FIRST_NAME")).getTextInputEditText().getText().toString());
        next();
        pick(1238, "GB#United Kingdom");
        type("PHONE_NUMBER", "7700900123");
        next();
        assertEquals("Your password", enroll.getHeaderText().getText().toString());

        waitFor(() -> !store().getSecurityQuestions().isEmpty());
        PasswordChangeForm password = (PasswordChangeForm) field("password");
        password.getPasswordInput().getTextInputEditText().setText("Activate2024");
        password.getConfirmPasswordInput().getTextInputEditText().setText("Activate2024");
        pick(1239, 0);
        password.getSecurityAnswerInput().getTextInputEditText().setText("Hillside");
        next();

        // The last page: the code e-mailed to the member.
        OtpView otp = (OtpView) field("otp");
        String code = emailedCode("100245");
        for (int i = 0; i < code.length(); i++) {
            ((TextView) otp.getOtpBoxLayout().getChildAt(i)).setText(code.substring(i, i + 1));
        }
        next();
        waitFor(() -> "Your account is active. You can now log in".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Your account is active. You can now log in", ShadowToast.getTextOfLatestToast());
    }

    /** The code in the e-mail the stand-in membership service sent the person (its outbox). */
    private static String emailedCode(String personId) throws Exception {
        java.net.http.HttpResponse<String> mail = java.net.http.HttpClient.newHttpClient().send(
                java.net.http.HttpRequest.newBuilder(java.net.URI.create("http://127.0.0.1:8089/membership/otp-outbox?personId=" + personId)).build(),
                java.net.http.HttpResponse.BodyHandlers.ofString());
        assertEquals(200, mail.statusCode());
        return new JSONObject(mail.body()).getString("code");
    }

    /** The first page: title from its list, names, date of birth from the date picker, nationality. */
    private void fillPersonalPage() {
        assertEquals("Personal details", enroll.getHeaderText().getText().toString());
        field("TITLE").performClick();
        idle();
        TitleSelectionDialog titles = (TitleSelectionDialog) enroll.getParentFragmentManager().findFragmentByTag("TITLE_SELECTION");
        RecyclerView list = titles.requireView().findViewById(app.resources.ResourceIds.recyclerTextList);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        idle();
        type("FIRST_NAME", "Nora");
        type("LAST_NAME", "Quill");
        field("DATE_OF_BIRTH").performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(1990, 4, 17);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        pick(1235, "GB#British");
    }

    /** As NavigationHandler's ENROLL_FRAGMENT route makes it, with or without the prefill of an activation. */
    private EnrollFragment showEnroll(boolean prefill) {
        EnrollFragment fragment = EnrollFragment.Companion.newInstance(new StatusListener() {
            @Override public void onSuccess(String response) { }
            @Override public void onFailure(String error) { }
        });
        Bundle args = new Bundle();
        args.putBoolean("ENABLE_PREFILL_DATA", prefill);
        args.putBoolean("DISPLAY_BACK", true);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    private EnrollPageStateHandler store() {
        return enroll.getStore();
    }

    private View field(String id) {
        for (JSONObject field : store().getFieldObjects()) {
            if (field.optString("id").equals(id)) return (View) field.opt("VIEW");
        }
        throw new AssertionError("No field " + id);
    }

    private void type(String id, String text) {
        ((TextInput) field(id)).getTextInputEditText().setText(text);
    }

    /** Taps the look-up field [id] and, in the look-up list it opens, the row [choice] ("code#name"). */
    private void lookUp(String id, String dialogTag, String choice) {
        field(id).performClick();
        idle();
        com.dalrotia.mdp.uikit.autocomplete.NearbyAirportDialogFragment list =
                (com.dalrotia.mdp.uikit.autocomplete.NearbyAirportDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(dialogTag);
        ViewGroup rows = list.requireView().findViewById(com.dalrotia.mdesmdp.R.id.autoCompleteRows);
        View row = null;
        for (int i = 0; i < rows.getChildCount(); i++) if (choice.equals(rows.getChildAt(i).getTag())) row = rows.getChildAt(i);
        row.performClick();
        idle();
    }

    /** What a picker (the look-up list) hands back: "code#name". */
    private void pick(int requestCode, String choice) {
        enroll.onActivityResult(requestCode, Activity.RESULT_OK, new Intent().putExtra("airport", choice));
        idle();
    }

    /** What a choice list (title, suffix, security question) hands back: the position. */
    private void pick(int requestCode, int position) {
        enroll.onActivityResult(requestCode, Activity.RESULT_OK, new Intent().putExtra("selection_key", position));
        idle();
    }

    private void next() {
        enroll.getPrimaryButton().performClick();
        idle();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            idle();
            try { Thread.sleep(25); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }
}
