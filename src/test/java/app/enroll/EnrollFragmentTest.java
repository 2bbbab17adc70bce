/*
 * Walks the loyalty enrolment wizard through its real views against the server from ProgramStart,
 * with the app started logged out. setUp fetches the loyalty master data, dispatches it to the
 * shared store and waits until titles exist. Helpers find each field's view through the page
 * store's field objects, fill text inputs, click rows in look-up lists, or feed results straight
 * into onActivityResult by request code. next presses the primary button. A finished enrolment is
 * checked by logging in, reading the stored profile and reading the codes that the server mailed.
 */
package app.enroll;

import static com.dalrotia.mdesmdp.activities.ProgramStart.idle;
import static com.dalrotia.mdesmdp.activities.ProgramStart.shows;
import static com.dalrotia.mdesmdp.activities.ProgramStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.events.payload.ConfigEvent;
import app.forgotpassword.PasswordResetTest;
import app.form.FormUtilsKt;
import app.login.LoginFragment;
import app.loyalty.LoyaltyApiClient;
import app.registration.AccountActivationFragment;
import app.state.EnrollPageStateHandler;
import com.dalrotia.mdesmdp.activities.MainActivity;
import com.dalrotia.mdesmdp.activities.ProgramStart;
import com.dalrotia.mdp.enroll.ui.TitleSelectionDialog;
import com.dalrotia.mdp.uiKitCommon.textinput.TextInput;
import database.DatabaseClient;
import eventbus.EventBusProvider;
import java.util.concurrent.atomic.AtomicReference;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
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
    private MainActivity activity;
    private EnrollFragment enroll;

    @Before
    public void setUp() throws Exception {
        // The membership and ALMS addresses come from the app data (host, skywardsBaseUrl) on 8089.
        server = ProgramStart.server();
        // Set before the activity is created, so the program starts logged out.
        ContextHolder.setLoggedIn(false);
        activity = ProgramStart.main();
        // As HomeActivity.startAlms does at the first start: the ALMS master data go to the app state.
        new LoyaltyApiClient(activity).fetchConfig((ok, config) -> {
            // The config reaches the store only when the fetch succeeds with a body; otherwise
            // nothing is dispatched and the titles never appear.
            if (ok && config != null) EventBusProvider.getStore().dispatch(new ConfigEvent(config));
            return kotlin.Unit.INSTANCE;
        });
        // fillPersonalPage picks from the title list, so setUp waits until the titles are in the
        // store.
        waitFor(() -> EventBusProvider.getStore().getState().getEnrollState().getConfigData().getTitles() != null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aNewMemberEnrolsAndThenLogsIn() throws Exception {
        enroll = showEnroll();
        fillPersonalPage();
        next();
        // Each test reads the header text to confirm that the wizard moved to the next page.
        assertEquals("Contact details", enroll.getHeaderText().getText().toString());

        // Country, state and city from the ALMS look-ups, chosen in the look-up list.
        lookUp("RESIDENCE_COUNTRY", "ENROLL_COUNTRY_SELECTION", "US#United States");
        // States load only after a country is chosen, so the state look-up waits for them; the
        // cities likewise wait for the state.
        waitFor(() -> store().getStates() != null && !store().getStates().isEmpty());
        lookUp("RESIDENCE_STATE", "ENROLL_STATE_SELECTION", "CA#California");
        waitFor(() -> store().getCities() != null && !store().getCities().isEmpty());
        lookUp("RESIDENCE_CITY", "ENROLL_CITY_SELECTION", "LAX#Los Angeles");
        assertEquals("Los Angeles", ((AutoCompleteSelector) field("RESIDENCE_CITY")).getAutoCompleteValue().getText().toString());
        // The phone-country row's tag carries the name with its dialling code before '#' and the
        // bare code 1 after it.
        lookUp("PHONE_NUMBER_COUNTRY", "ENROLL_PHONE_NUMBER_COUNTRY_SELECTION", "United States (+1)#1");
        type("PHONE_NUMBER", "4155550123");
        type("EMAIL", "new.member@example.com");
        next();
        assertEquals("Your password", enroll.getHeaderText().getText().toString());

        waitFor(() -> !store().getSecurityQuestions().isEmpty());
        PasswordChangeForm password = (PasswordChangeForm) field("password");
        password.getPasswordInput().getTextInputEditText().setText("Joining2024");
        password.getConfirmPasswordInput().getTextInputEditText().setText("Joining2024");
        // Security questions arrive from a request, hence the wait above. Position 1 is chosen
        // through request code 1239, and the text of that question is then checked.
        pick(1239, 1);
        assertEquals("What was the name of your first pet?", password.getSecurityQuestionSelector().getSelectorView().getFieldSelectorText().getText().toString());
        password.getSecurityAnswerInput().getTextInputEditText().setText("Smith");
        next();
        waitFor(() -> "Welcome to the programme! You can now log in".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Welcome to the programme! You can now log in", ShadowToast.getTextOfLatestToast());

        // The new account logs in with its e-mail and the chosen password.
        assertTrue(logIn("new.member@example.com", "Joining2024"));
        // The member the stand-in created: a card number, the title and the phone with its dialling code.
        AtomicReference<String> stored = new AtomicReference<>();
        DatabaseClient.get("DB_USERPROFILES_RESPONSE", value -> { stored.set(value); return kotlin.Unit.INSTANCE; });
        JSONObject profile = new JSONObject(stored.get());
        // The membership number must be nine digits. The mobile number joins dial code 1 and the
        // typed 4155550123 into 14155550123.
        assertTrue(profile.getString("PREF_AIR_FREQ_NUMBER_1_1").matches("[0-9]{9}"));
        assertEquals("MR", profile.getString("TITLE_1"));
        assertEquals("14155550123", profile.getString("CONTACT_POINT_MOBILE_1"));
        // The new member's profile refreshes from the session service.
        AtomicReference<Boolean> refreshed = new AtomicReference<>();
        new SmsRetrieverClient(activity).refreshProfile(true, ok -> { refreshed.set(ok); return kotlin.Unit.INSTANCE; });
        // The reference stays null until the callback fires, so the wait can tell "no answer yet"
        // apart from a failure.
        waitFor(() -> refreshed.get() != null);
        assertEquals(Boolean.TRUE, refreshed.get());
        // The new member can reset the password too, and logs in with the new one.
        PasswordResetTest.resetPassword(activity, "new.member@example.com", "Renewed2025");
        assertTrue(logIn("new.member@example.com", "Renewed2025"));
    }

    @Test
    public void aCountryWithoutStatesLoadsItsCities() {
        enroll = showEnroll();
        fillPersonalPage();
        next();
        // United Kingdom has no states, so its cities arrive right after the country is chosen and
        // there is no state step.
        lookUp("RESIDENCE_COUNTRY", "ENROLL_COUNTRY_SELECTION", "GB#United Kingdom");
        waitFor(() -> store().getCities() != null && !store().getCities().isEmpty());
        lookUp("RESIDENCE_CITY", "ENROLL_CITY_SELECTION", "LON#London");

        assertEquals("London", ((AutoCompleteSelector) field("RESIDENCE_CITY")).getAutoCompleteValue().getText().toString());
    }

    @Test
    public void anInvalidEmailKeepsTheContactPageWithTheCodesMessage() {
        enroll = showEnroll();
        fillPersonalPage();
        next();
        // Results go in through onActivityResult with the look-up request codes instead of opening
        // the lists, each in the same "code#name" form.
        pick(1234, "US#United States");
        waitFor(() -> store().getStates() != null && !store().getStates().isEmpty());
        pick(1236, "CA#California");
        waitFor(() -> store().getCities() != null && !store().getCities().isEmpty());
        pick(1237, "LAX#Los Angeles");
        pick(1238, "US#United States");
        type("PHONE_NUMBER", "4155550123");
        // The address has no part after the domain's dot, so the field shows its error as the text
        // is typed.
        type("EMAIL", "new.member@example");
        // The field checks itself as it is typed in.
        assertTrue(shows(field("EMAIL"), "Please enter a valid e-mail address"));

        // Pressing next with the invalid address leaves the header on the contact page.
        next();
        assertEquals("Contact details", enroll.getHeaderText().getText().toString());
    }

    @Test
    public void anExistingMemberActivatesWithTheEmailedCode() throws Exception {
        // The activation page hands on to enrolment with the member's profile to prefill.
        AccountActivationFragment activation = register();
        activation.emailTextInput.getTextInputEditText().setText("jane.doe@example.com");
        activation.memberIdTextInput.getTextInputEditText().setText("100245678");
        activation.activateButton.performClick();
        // Activation has succeeded once the store's prefill data contains the member number.
        waitFor(() -> EventBusProvider.getStore().getState().getEnrollState().getPrefillData().contains("100245678"));
        // EventHandler routes the page's ENROLL_FRAGMENT event to enrolment, as the program does.
        enroll = ProgramStart.await(activity, EnrollFragment.class);
        // idle lets the enrolment page apply the prefill before any field is read.
        idle();

        assertEquals("Jane", ((TextInput) field("FIRST_NAME")).getTextInputEditText().getText().toString());
        // The prefill completes the personal page, so next moves straight on.
        next();
        lookUp("PHONE_NUMBER_COUNTRY", "ENROLL_PHONE_NUMBER_COUNTRY_SELECTION", "United Kingdom (+44)#44");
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
        // The outbox is read for person id 100245, and digit i of the code goes into box i of the
        // OTP layout.
        String code = emailedCode("100245");
        for (int i = 0; i < code.length(); i++) {
            ((TextView) otp.getOtpBoxLayout().getChildAt(i)).setText(code.substring(i, i + 1));
        }
        next();
        waitFor(() -> "Your account is active. You can now log in".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Your account is active. You can now log in", ShadowToast.getTextOfLatestToast());
        // The activated member logs in with the membership number instead of the e-mail.
        assertTrue(logIn("100245678", "Activate2024"));
    }

    @Test
    public void aSuffixChosenByItsNameGivesItsCode() {
        // The first configured suffix is named "Jr", and findCodeByName maps that name back to its
        // code "JR" within the SUFFIX list.
        String name = EventBusProvider.getStore().getState().getEnrollState().getConfigData().getSuffixes().get(0).getName();
        assertEquals("Jr", name);
        assertEquals("JR", FormUtilsKt.findCodeByName(name, "SUFFIX"));
    }

    /** Logs [id] in through the login service, as the login page does; whether it succeeded. */
    private boolean logIn(String id, String password) {
        // Boolean.TRUE.equals below turns a callback that never fired (still null) into false.
        AtomicReference<Boolean> loggedIn = new AtomicReference<>();
        new SmsRetrieverClient(activity).login(id, password, "LOGIN_REQ", ok -> { loggedIn.set(ok); return kotlin.Unit.INSTANCE; });
        waitFor(() -> loggedIn.get() != null);
        return Boolean.TRUE.equals(loggedIn.get());
    }

    /** The code in the e-mail the stand-in membership service sent the person (its outbox). */
    private static String emailedCode(String personId) throws Exception {
        // The outbox address on port 8089 is fixed; the response must be 200, and its JSON must
        // carry a "code" field.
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
        // The list is measured and laid out at 1080 by 1920 so that the RecyclerView creates its
        // row views; without a layout pass it has no children to click.
        RecyclerView list = titles.requireView().findViewById(app.resources.ResourceIds.recyclerTextList);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        // Row 0 is the first title in the list.
        list.getChildAt(0).performClick();
        idle();
        type("FIRST_NAME", "Nora");
        type("LAST_NAME", "Quill");
        field("DATE_OF_BIRTH").performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from zero, so 4 is May and the date set is 17 May 1990.
        date.updateDate(1990, 4, 17);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        lookUp("NATIONALITY", "ENROLL_NATIONALITY_SELECTION", "GB#United Kingdom");
    }

    /** The login page's register button, on the page the LOGIN event opens. */
    private AccountActivationFragment register() {
        // The LOGIN event is posted from HOME, and the call waits for the LoginFragment that it
        // opens.
        ProgramStart.post(activity, "HOME", "LOGIN", null, LoginFragment.class).registerButton.performClick();
        return ProgramStart.await(activity, AccountActivationFragment.class);
    }

    /** Enrolment as a newcomer reaches it: register, then "register now" on the activation page. */
    private EnrollFragment showEnroll() {
        // Enrolment is reached only through the activation page's "register now" text.
        register().registerNowText.performClick();
        EnrollFragment fragment = ProgramStart.await(activity, EnrollFragment.class);
        idle();
        return fragment;
    }

    private EnrollPageStateHandler store() {
        return enroll.getStore();
    }

    private View field(String id) {
        // Scans the current page store's field objects for a matching "id" and returns the view
        // kept under "VIEW". A missing id fails the test with an AssertionError.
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
        // The look-up list is a dialog fragment, found on the activity's fragment manager under
        // dialogTag.
        com.dalrotia.mdp.uikit.autocomplete.NearbyAirportDialogFragment list =
                (com.dalrotia.mdp.uikit.autocomplete.NearbyAirportDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(dialogTag);
        ViewGroup rows = list.requireView().findViewById(com.dalrotia.mdesmdp.R.id.autoCompleteRows);
        View row = null;
        // Rows are matched by their view tag, which holds the "code#name" string; if several
        // match, the last one is clicked.
        for (int i = 0; i < rows.getChildCount(); i++) if (choice.equals(rows.getChildAt(i).getTag())) row = rows.getChildAt(i);
        row.performClick();
        idle();
    }

    /** What a picker (the look-up list) hands back: "code#name". */
    private void pick(int requestCode, String choice) {
        // The picker's result travels as the "airport" extra, whichever look-up asked for it.
        enroll.onActivityResult(requestCode, Activity.RESULT_OK, new Intent().putExtra("airport", choice));
        idle();
    }

    /** What a choice list (title, suffix, security question) hands back: the position. */
    private void pick(int requestCode, int position) {
        // Choice lists return the chosen position under "selection_key".
        enroll.onActivityResult(requestCode, Activity.RESULT_OK, new Intent().putExtra("selection_key", position));
        idle();
    }

    private void next() {
        // idle after the click runs the page change and any validation posted to the main thread.
        enroll.getPrimaryButton().performClick();
        idle();
    }
}
