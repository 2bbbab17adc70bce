/*
 * Static helpers for the enrollment form: they map between display names and codes using config
 * lists kept in the event-bus store's enroll state, read fields from prefill or other JSON text,
 * parse security questions, reformat timestamps, check and mask input, and set errors on TextInput
 * fields. The two lookup methods read the store's current state on every call, so they see
 * whatever config data was last stored and return null until it exists.
 * getResidenceCountryFromPhoneCode chains them, turning a phone code into a name and that name
 * into a country code. JSON parse failures leave as unchecked exceptions through sneakyThrow.
 */
package app.form;

import appstate.BusEvent;

import app.model.CabinItem;
import app.enroll.ConfigData;
import app.model.CountryItem;
import app.model.GenderItem;
import app.model.PhoneCountryItem;
import app.model.SecurityQuestion;
import app.model.TitleItem;

import app.response.EnrollState;

import eventbus.EventBusProvider;

import com.dalrotia.mdp.uiKitCommon.textinput.TextInput;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields, so calls share data only through the event-bus store.
 */
public final class FormUtilsKt {

    public static final String toDateString(final String inputDate) throws ParseException {
        // Both formatters are made on each call, so no SimpleDateFormat instance is shared between
        // threads.
        final SimpleDateFormat fromMobile = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        final SimpleDateFormat toScreen = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // parse reads from the start of the string and ignores any text after the seconds; input
        // whose start does not fit the pattern throws ParseException.
        final Date date = fromMobile.parse(inputDate);
        // Keeps only the year, month and day, so the time part of the input is dropped.
        return toScreen.format(date);
    }
    public static final ArrayList<SecurityQuestion> parseSecurityQuestions(final JSONObject jsonData) throws JSONException {
        final ArrayList<SecurityQuestion> securityQuestions = new ArrayList<>();
        
        // Expects an object under GetSecurityMaster holding a data array; a missing key throws
        // JSONException and nothing is returned.
        final JSONObject getSecurityMaster = jsonData.getJSONObject("GetSecurityMaster");
        final JSONArray dataArray = getSecurityMaster.getJSONArray("data");
        
        // Questions keep the array's order; an empty array gives an empty list.
        for (int i = 0; i < dataArray.length(); i++) {
            final JSONObject questionObj = dataArray.getJSONObject(i);
            final String questionId = questionObj.getString("questionId");
            final String question = questionObj.getString("question");
            
            securityQuestions.add(new SecurityQuestion(questionId, question));
        }
        
        return securityQuestions;
    }
    
    /**
     * Find item code by name/label from configuration data
     */
    public static final String findCodeByName(final String name, final String field) {
        final ConfigData configData;
        // The state is read when called, not cached, so results follow later store updates.
        final EnrollState state = ((BusEvent)EventBusProvider.getStore().getState()).getEnrollState();
        if(state != null){
            configData = state.getConfigData();
        } else {
            configData = null;
        }

        final List<CountryItem> countries;
        final List<GenderItem> genders;
        final List<PhoneCountryItem> phoneCountries;
        final List<TitleItem> titles;
        final List<CabinItem> cubins;
        // With no config data every list stays null, so each named field below returns null
        // instead of the default echo.
        if(configData != null){
            countries = configData.getCountries();
            genders = configData.getGenders();
            phoneCountries = configData.getPhoneCountries();
            titles = configData.getTitles();
            cubins = configData.getSuffixes();
        } else{
            countries = null;
            genders = null;
            phoneCountries = null;
            titles = null;
            cubins = null;
        }

        // A null field throws NullPointerException at this switch.
        switch (field) {
            case "RESIDENCE_COUNTRY":
            // Both country fields look up the same country list.
            case "NATIONALITY":
                if(countries != null){
                    CountryItem item = null;
                    // Linear scan where the first item whose name equals the input wins, so a
                    // duplicate name always yields the earlier code.
                    Iterator iterator = countries.iterator();
                    while(iterator.hasNext()) {
                        Object element = iterator.next();
                        // Intrinsics.areEqual is null-safe, so a null name matches an item whose
                        // name is also null.
                        if (Intrinsics.areEqual(((CountryItem)element).getName(), name)) {
                            item = (CountryItem)element;
                            break;
                        }
                    }
                    // No match gives null, which callers can tell apart from a known code.
                    return item != null ? item.getCode() : null;
                } else {
                    return null;
                }
            case "GENDER":
                if(genders != null){
                    GenderItem item = null;
                    Iterator iterator = genders.iterator();
                    while(iterator.hasNext()) {
                        Object element = iterator.next();
                        if (Intrinsics.areEqual(((GenderItem)element).getName(), name)) {
                            item = (GenderItem)element;
                            break;
                        }
                    }
                    return item != null ? item.getCode() : null;
                }else {
                    return null;
                }
            case "PHONE_NUMBER_COUNTRY":
                if(phoneCountries != null){
                    PhoneCountryItem item = null;
                    Iterator iterator = phoneCountries.iterator();
                    while(iterator.hasNext()) {
                        Object element = iterator.next();
                        if (Intrinsics.areEqual(((PhoneCountryItem)element).getName(), name)) {
                            item = (PhoneCountryItem)element;
                            break;
                        }
                    }
                    return item != null ? item.getCode() : null;
                } else {
                    return null;
                }
            case "TITLE":
                if(titles != null){
                    TitleItem item = null;
                    Iterator iterator = titles.iterator();
                    while(iterator.hasNext()) {
                        Object element = iterator.next();
                        if (Intrinsics.areEqual(((TitleItem)element).getName(), name)) {
                            item = (TitleItem)element;
                            break;
                        }
                    }
                    return item != null ? item.getCode() : null;
                }else {
                    return null;
                }

                // This field searches the list returned by getSuffixes, held in cubins.
                case "SUFFIX":
                    if(cubins != null){
                        CabinItem item = null;
                        Iterator iterator = cubins.iterator();
                        while(iterator.hasNext()) {
                            Object element = iterator.next();
                            // This branch compares the cabin name with the incoming value and
                            // returns the matching code.
                            if (Intrinsics.areEqual(((CabinItem)element).getName(), name)) {
                                item = (CabinItem)element;
                                break;
                            }
                        }
                        return item != null ? item.getCode() : null;
                    }else {
                        return null;
                    }
            // Unlisted fields pass the value through, so field FIRST_NAME with name X returns X.
            default:
                return name;
        }
    }

    // Get residence country from phone code
    public static final String getResidenceCountryFromPhoneCode(final String phoneIntCode) {
        // Get name from code
        final String phoneCountryName = findNameByCode(phoneIntCode, "PHONE_NUMBER_COUNTRY");
        
        // Get residence code from phone name
        return findCodeByName(phoneCountryName != null ? phoneCountryName : "", "RESIDENCE_COUNTRY");
    }

    public static final String getJsonString(final String field, final String jsonData) {
        try {
            // The JSON text is parsed again on every call; text that is not a JSON object throws.
            final JSONObject jsonObject = new JSONObject(jsonData);
            // A missing key gives "", and a number value comes back as its text.
            final String result = jsonObject.optString(field, "");
            return result;
        } catch (JSONException e) {
            // The throw lets the method end without a return; sneakyThrow itself throws e
            // unchanged, so its return value is never used.
            throw sneakyThrow(e);
        }
    }

    /**
     * Find item name by code from configuration data
     */
    public static final String findNameByCode(final String code, final String field) {
        // Mirrors findCodeByName with code and name swapped, reading the same store state at call
        // time.
        final ConfigData configData;
        final EnrollState state = ((BusEvent)EventBusProvider.getStore().getState()).getEnrollState();
        if(state != null){
            configData = state.getConfigData();
        } else {
            configData = null;
        }

        final List<CountryItem> countries;
        final List<GenderItem> genders;
        final List<PhoneCountryItem> phoneCountries;
        final List<TitleItem> titles;
        final List<CabinItem> cubins;
        if(configData != null){
            countries = configData.getCountries();
            genders = configData.getGenders();
            phoneCountries = configData.getPhoneCountries();
            titles = configData.getTitles();
            cubins = configData.getSuffixes();
        } else{
            countries = null;
            genders = null;
            phoneCountries = null;
            titles = null;
            cubins = null;
        }

        // A null field throws NullPointerException here.
        switch (field) {
            case "RESIDENCE_COUNTRY":
            case "NATIONALITY":
                if(countries != null){
                    CountryItem item = null;
                    Iterator iterator = countries.iterator();
                    while(iterator.hasNext()) {
                        Object element = iterator.next();
                        // The first item whose code equals the input wins; a null code matches
                        // only an item with a null code.
                        if (Intrinsics.areEqual(((CountryItem)element).getCode(), code)) {
                            item = (CountryItem)element;
                            break;
                        }
                    }
                    // No match, or the "" that getResidenceCountryFromPhoneCode sends when it
                    // found no name, gives null unless an item's code is "".
                    return item != null ? item.getName() : null;
                } else {
                    return null;
                }
            case "GENDER":
                if(genders != null){
                    GenderItem item = null;
                    Iterator iterator = genders.iterator();
                    while(iterator.hasNext()) {
                        Object element = iterator.next();
                        if (Intrinsics.areEqual(((GenderItem)element).getCode(), code)) {
                            item = (GenderItem)element;
                            break;
                        }
                    }
                    return item != null ? item.getName() : null;
                }else {
                    return null;
                }
            case "PHONE_NUMBER_COUNTRY":
                if(phoneCountries != null){
                    PhoneCountryItem item = null;
                    Iterator iterator = phoneCountries.iterator();
                    while(iterator.hasNext()) {
                        Object element = iterator.next();
                        if (Intrinsics.areEqual(((PhoneCountryItem)element).getCode(), code)) {
                            item = (PhoneCountryItem)element;
                            break;
                        }
                    }
                    return item != null ? item.getName() : null;
                } else {
                    return null;
                }
            case "TITLE":
                if(titles != null){
                    TitleItem item = null;
                    Iterator iterator = titles.iterator();
                    while(iterator.hasNext()) {
                        Object element = iterator.next();
                        if (Intrinsics.areEqual(((TitleItem)element).getCode(), code)) {
                            item = (TitleItem)element;
                            break;
                        }
                    }
                    return item != null ? item.getName() : null;
                }else {
                    return null;
                }

            case "SUFFIX":
                if(cubins != null){
                    CabinItem item = null;
                    Iterator iterator = cubins.iterator();
                    while(iterator.hasNext()) {
                        Object element = iterator.next();
                        if (Intrinsics.areEqual(((CabinItem)element).getCode(), code)) {
                            item = (CabinItem)element;
                            break;
                        }
                    }
                    return item != null ? item.getName() : null;
                }else {
                    return null;
                }

            default:
                // Unlisted fields return the code unchanged.
                return code;
        }
    }

    public static final String getStoredString(final String field) {
        try {
            final EnrollState state = ((BusEvent)EventBusProvider.getStore().getState()).getEnrollState();
            // With no enroll state or no prefill data, there is nothing stored, so "" is returned.
            if (state == null || state.getPrefillData() == null) {
                return "";
            }
            // Prefill data is parsed on every call; malformed text leaves as an unchecked
            // JSONException through sneakyThrow.
            final JSONObject jsonObject = new JSONObject(state.getPrefillData());
            // A key missing from the prefill object gives "".
            final String result = jsonObject.optString(field, "");
            return result;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Check if a string field is empty
     */
    public static final boolean isEmptyValue(final String value) {
        // Only a zero-length string counts, so " " is not empty; a null value throws
        // NullPointerException.
        return value.length() == 0;
    }

    // ===== PASSWORD AND SECURITY VALIDATION =====

    /**
     * Check if password is empty
     */
    public static final boolean isPasswordEmpty(final String password) {
        // Same length test as isEmptyValue, so a password of spaces passes as not empty.
        return password.length() == 0;
    }

    /**
     * Check if security answer is empty
     */
    public static final boolean isSecurityAnswerEmpty(final String securityAnswer) {
        // Same rule: only zero length counts as empty.
        return securityAnswer.length() == 0;
    }

    // ===== FIELD TYPE CHECKS =====

    /**
     * Check if field is only numeric
     */
    public static final boolean isNumeric(final String value) {
        // The length check matters because the pattern's * would otherwise accept "".
        if (value.length() > 0) {
            // Regex.matches needs the whole input to fit, so only ASCII digits pass: "123" is
            // true, "12a" and "-1" are false.
            return new Regex("^[0-9]*").matches(value);
        }
        return false;
    }

    // ===== FORMAT VALIDATION =====

    /**
     * Validate phone number format
     */
    public static final boolean isValidPhoneNumber(final String value) {
        if (value.length() > 0) {
            // matcher().matches() tests the whole string against Android's broad PHONE pattern,
            // not a single country's format.
            final Pattern pattern = android.util.Patterns.PHONE;
            return pattern.matcher(value).matches();
        }
        return false;
    }

    /**
     * Validate email format
     */
    public static final boolean isValidEmail(final String userId) {
        if (userId.length() > 0) {
            // The whole string must fit EMAIL_ADDRESS, so surrounding spaces make it fail.
            final Pattern pattern = android.util.Patterns.EMAIL_ADDRESS;
            return pattern.matcher(userId).matches();
        }
        return false;
    }

    // ===== EMAIL OPERATIONS =====

    /**
     * Mask the middle of an email address's local part
     */
    public static final String maskEmail(final String email) {
        // Finds the first '@'; later '@' characters are left in the domain part.
        final int atIndex = StringsKt.indexOf(email, '@', 0, false);
        // The first two and last two characters of the local part stay visible
        if (atIndex != -1 && atIndex >= 4) {
            final String firstPart = email.substring(0, atIndex);
            // Worked example: local part abcdef has atIndex 6, so 2 stars are made and the result
            // starts ab**ef before the '@'.
            final String maskedPart = StringsKt.repeat("*", atIndex - 4);
            final String visiblePart = StringsKt.take(firstPart, 2);
            // Starts two characters before the '@', so it carries the last two local characters,
            // the '@' and the whole domain.
            final String lastPart = email.substring(atIndex - 2);
            
            return visiblePart + maskedPart + lastPart;
        }
        return email;
    }

    // ===== UI UTILITY FUNCTIONS =====

    /**
     * Set email field error
     */
    public static final void setEmailError(TextInput emailTextInput, String error) {
        // Passes the text straight to the TextInput; nothing here validates or changes it.
        emailTextInput.setError(error);
    }

    /**
     * Set password field error
     */
    public static final void setPasswordError(TextInput passwordInput, String error) {
        // Same direct call as setEmailError, on the password field.
        passwordInput.setError(error);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast is unchecked and T is taken as RuntimeException at call sites, so a checked
        // JSONException leaves as the same object without a throws clause.
        throw (T) thrown;
    }
}
