/*
 * Turns a loyalty profile response into two shapes. buildPassengerProfile reads the "profileData"
 * array and picks the entry flagged isPrimaryTraveler. It then has populateFields write flat
 * upper-case keys such as FIRST_NAME_1 and GENDER_1 into a new JSONObject, using pickContacts for
 * the email and phone. parseProfiles reads a flat object with those same kinds of keys into
 * ProfileData and its nested contact, document, address, billing and detail models. Along the way
 * it stores OAuth tokens, token expiry times and miles in shared preferences. The mapper keeps no
 * state between calls; only those preference writes outlive a call.
 */
package app.loyalty3;

import app.callbacks.AddressInfo;
import app.callbacks.BillingAddress;
import app.callbacks.ContactInfo;
import app.callbacks.IdentityDocument;
import app.callbacks.ProfileData;
import app.callbacks.ProfileDetails;

import app.features.FeatureFlags;

import app.util.IntParser;

import android.content.SharedPreferences;

import countries.CountryCodeResult;

import localization.Localization;

import logging.Logger;

import payment.model.Contact;
import payment.model.EmailContact;
import payment.model.PhoneContact;

import preferences.AppPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ProfileMapper — Parses raw loyalty profile JSON and maps it to the flat profile
 * JSONObject and to the app's profile models.
 */
public final class ProfileMapper {

    /** Singleton instance — stateless mapper, no instance fields. */
    public static final ProfileMapper INSTANCE = new ProfileMapper();

    /**
     * Private so that INSTANCE is the only instance; every method works on its arguments alone.
     */
    private ProfileMapper() {}

    // ─── buildPassengerProfile ───────────────────────────────────────────────
    // Parses the primary traveler from the profile response and returns the
    // flat JSONObject built from it.

    public final JSONObject buildPassengerProfile(String profileData) throws JSONException {
        // Parsing the whole string first means malformed JSON surfaces as a JSONException to the
        // caller rather than a null result.
        Intrinsics.checkNotNullParameter(profileData, "profileData");
        JSONObject objResponse = new JSONObject(profileData);
        // optJSONArray gives null when "profileData" is missing or not an array, and that case
        // falls through to the null return below.
        JSONArray arrProfileData = objResponse.optJSONArray("profileData");
        if (arrProfileData != null) {
            JSONObject primary = findPrimaryTraveler(arrProfileData);
            if (primary != null) {
                JSONObject profile = new JSONObject();
                // Miles sit at the top level of the response, not inside the traveler entry, so
                // they are read here and passed down; when absent the flat profile gets the string
                // "0".
                String milesStr = objResponse.optString("miles", "0");
                Intrinsics.checkNotNullExpressionValue(milesStr, "optString(...)");
                // populateFields may also throw NoSuchElementException from pickContacts; it is
                // unchecked, so it passes through this method uncaught.
                populateFields(profile, primary, milesStr);
                return profile;
            }
        }
        // Null covers both a missing profileData array and an array with no entry flagged as
        // primary traveler.
        return null;
    }

    // ─── findPrimaryTraveler ─────────────────────────────────────────────────

    private final JSONObject findPrimaryTraveler(JSONArray arrProfileData) throws JSONException {
        // Linear scan that returns the first match; when several entries carry
        // isPrimaryTraveler=true, the later ones are ignored.
        int length = arrProfileData.length();
        for (int i = 0; i < length; i++) {
            // getJSONObject throws JSONException if an element is not an object, which aborts the
            // whole search rather than skipping it.
            JSONObject obj = arrProfileData.getJSONObject(i);
            // optBoolean treats a missing or non-boolean flag as false, so only entries that
            // explicitly mark themselves primary are chosen.
            if (obj.optBoolean("isPrimaryTraveler")) {
                return obj;
            }
        }
        return null;
    }

    // ─── pickContacts ────────────────────────────────────────────────────────
    // Parses the contacts[] array; returns the standard personal email and the first
    // standard mobile phone, or nulls when there is no contacts array.
    // Throws NoSuchElementException when no such email or phone exists.

    private final Pair<EmailContact, PhoneContact> pickContacts(JSONObject profile) throws JSONException {
        // With no contacts array both halves of the pair are null, and populateFields then writes
        // empty strings for email, mobile and dial code.
        JSONArray contactsArray = profile.optJSONArray("contacts");
        if (contactsArray == null) {
            return new Pair<>(null, null);
        }
        // Each contact object is round-tripped through its JSON text into the payment model
        // classes, so field names in the response must match what Gson expects on EmailContact and
        // PhoneContact.
        Gson converter = new GsonBuilder().create();
        List phoneContacts = new ArrayList();
        List emailContacts = new ArrayList();
        int length = contactsArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject obj = contactsArray.getJSONObject(i);
            // The type is upper-cased with Locale.ROOT so "email", "Email" and "EMAIL" all match;
            // getString throws if contactType is missing, aborting the parse.
            String type = obj.getString("contactType").toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(type, "toUpperCase(...)");
            // Contacts of any other type are skipped silently.
            if (Intrinsics.areEqual(type, "EMAIL")) {
                String json = obj.toString();
                emailContacts.add(converter.fromJson(json, EmailContact.class));
            } else if (Intrinsics.areEqual(type, "PHONE")) {
                String json2 = obj.toString();
                phoneContacts.add(converter.fromJson(json2, PhoneContact.class));
            }
        }
        // Only the first email that is both STANDARD and PERSONAL is tried; later emails are never
        // considered even if the phone search for this one fails.
        for (EmailContact emailContact : (List<EmailContact>) emailContacts) {
            if (emailContact.getPurpose() == EmailContact.EmailPurpose.STANDARD
                    && emailContact.getCategory() == Contact.ContactCategoryType.PERSONAL) {
                // Phones are scanned in array order, so the first STANDARD MOBILE phone whose
                // category is PERSONAL, BUSINESS or OTHER wins.
                for (PhoneContact phoneContact : (List<PhoneContact>) phoneContacts) {
                    if (phoneContact.getPurpose() == PhoneContact.PhonePurpose.STANDARD
                            && (phoneContact.getCategory() == Contact.ContactCategoryType.PERSONAL
                            || phoneContact.getCategory() == Contact.ContactCategoryType.BUSINESS
                            || phoneContact.getCategory() == Contact.ContactCategoryType.OTHER)
                            && phoneContact.getDeviceType() == PhoneContact.PhoneDeviceType.MOBILE) {
                        return new Pair<>(emailContact, phoneContact);
                    }
                }
                // Reached when the chosen email exists but no phone qualifies; the email is not
                // returned on its own.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
        // Reached when no email is STANDARD and PERSONAL, including when the contacts array exists
        // but is empty.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    // ─── populateFields ──────────────────────────────────────────────────────
    // Fills the flat JSONObject from a profileData element.

    private final void populateFields(JSONObject profile, JSONObject item, String milesValue) throws JSONException {
        JSONArray arrNames = item.optJSONArray("names");
        // Only the first name entry is used; an empty names array makes getJSONObject(0) throw,
        // while a missing array leaves the name keys null.
        JSONObject firstName = arrNames != null ? arrNames.getJSONObject(0) : null;
        // An empty object stands in for a missing frequentFlyerCard, so every optString below
        // yields "" instead of failing.
        JSONObject freqFlyer = item.optJSONObject("frequentFlyerCard") != null ? item.optJSONObject("frequentFlyerCard") : new JSONObject();
        JSONArray nationalityCodes = item.optJSONArray("nationalityCountryCodes");
        Pair<EmailContact, PhoneContact> pair = pickContacts(item);
        EmailContact emailContact = pair.component1();
        PhoneContact phoneContact = pair.component2();

        // org.json drops a key whose value is put as null, so without a names array TITLE_1,
        // FIRST_NAME_1 and LAST_NAME_1 are simply absent.
        profile.put("TITLE_1", firstName != null ? firstName.optString("title", "") : null);
        // getString throws when firstName or lastName is missing, unlike the title, which defaults
        // to "".
        profile.put("FIRST_NAME_1", firstName != null ? firstName.getString("firstName") : null);
        profile.put("LAST_NAME_1", firstName != null ? firstName.getString("lastName") : null);

        // gender is required; a missing key throws JSONException out of buildPassengerProfile.
        String genderValue = item.getString("gender");
        Intrinsics.checkNotNullExpressionValue(genderValue, "getString(...)");
        String lowerGender = genderValue.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(lowerGender, "toLowerCase(...)");
        // Case-insensitive mapping: "Male" becomes "M", "FEMALE" becomes "F", and anything else,
        // such as "unknown" or "", becomes "U".
        String genderCode = Intrinsics.areEqual(lowerGender, "male")
                ? "M"
                : Intrinsics.areEqual(lowerGender, "female") ? "F" : "U";
        profile.put("GENDER_1", genderCode);

        String dobRaw = item.getString("dateOfBirth");
        Intrinsics.checkNotNullExpressionValue(dobRaw, "getString(...)");
        // Hyphens are stripped and four zeros appended, so "1990-05-12" becomes "199005120000"; a
        // missing dateOfBirth throws.
        profile.put("DATE_OF_BIRTH_1", StringsKt.replace(dobRaw, "-", "", false) + "0000");

        profile.put("PREF_AIR_FREQ_AIRLINE_1_1", freqFlyer.optString("companyCode", ""));
        profile.put("PREF_AIR_FREQ_NUMBER_1_1", freqFlyer.optString("cardNumber", ""));
        profile.put("PREF_AIR_FREQ_LEVEL_1_1", freqFlyer.optString("tierLevel", ""));
        profile.put("PREF_AIR_FREQ_LEVEL_NAME_1_1", freqFlyer.optString("tierLevelName", ""));
        // This is the miles string passed in from the top-level response, defaulting to "0" there.
        profile.put("PREF_AIR_FREQ_MILES_1_1", milesValue);
        // USER_ID repeats the card number, so it is "" when there is no frequent flyer card.
        profile.put("USER_ID", freqFlyer.optString("cardNumber", ""));

        // Null contact or null address both collapse to "", so this key is always written with a
        // string.
        String email = emailContact != null ? emailContact.getAddress() : null;
        if (email == null) {
            email = "";
        } else {
            Intrinsics.checkNotNull(email);
        }
        profile.put("CONTACT_POINT_EMAIL_1", email);

        // Same null-to-empty rule as the email, applied to the chosen phone's number.
        String mobile = phoneContact != null ? phoneContact.getNumber() : null;
        if (mobile == null) {
            mobile = "";
        } else {
            Intrinsics.checkNotNull(mobile);
        }
        profile.put("CONTACT_POINT_MOBILE", mobile);

        // The phone's country extension becomes the mobile dial-code key, again "" when
        // unavailable.
        String phoneOc = phoneContact != null ? phoneContact.getCountryPhoneExtension() : null;
        if (phoneOc == null) {
            phoneOc = "";
        } else {
            Intrinsics.checkNotNull(phoneOc);
        }
        profile.put("CONTACT_POINT_MOBILE_1_OC", phoneOc);

        // Only the first nationality code is used; a missing array leaves the key absent, while an
        // empty array gives "".
        profile.put("NATIONALITY_1", nationalityCodes != null ? nationalityCodes.optString(0, "") : null);
        // Both password keys and the payment and profile-count keys are fixed values, independent
        // of the input.
        profile.put("PASSWORD_1", "PASSWORD_PLACEHOLDER");
        profile.put("PASSWORD_2", "PASSWORD_PLACEHOLDER");
        profile.put("PAYMENT_TYPE", "CC");
        profile.put("NUMBER_OF_PROFILES", "1");

        // Tests for the presence of the two mobile keys written above; DIRECT_LOGIN is "YES" when
        // both are present and "NO" otherwise.
        boolean isDirectLogin = profile.has("CONTACT_POINT_MOBILE_1_OC") && profile.has("CONTACT_POINT_MOBILE");
        profile.put("DIRECT_LOGIN", isDirectLogin ? "YES" : "NO");
    }

    // ─── parseProfiles ───────────────────────────────────────────────────────
    // Parses the loyalty profile JSON into the app models.
    // Handles: OAuth token storage, profile data mapping, identity docs, contact info,
    //          address info, billing address, frequent flyer fields, nationality codes,
    //          phone country-code lookup via FeatureFlags.
    //
    // @param profileJson      Raw profile JSON string.
    // @param countryCodeList  Country code list used for the country lookups.
    // @return                 List with the parsed profile; empty when parsing fails.
    public final ArrayList<ProfileData> parseProfiles(String profileJson, String countryCodeList) {
        // Unlike buildPassengerProfile, this method never throws for bad content; every failure
        // inside the try block ends in an empty list.
        Intrinsics.checkNotNullParameter(profileJson, "profileJson");
        Intrinsics.checkNotNullParameter(countryCodeList, "countryCodeList");

        // The list holds at most one profile, added only after all sections succeed; an exception
        // anywhere before that returns it empty.
        ArrayList<ProfileData> profiles = new ArrayList<>();
        try {
            // All nested models are created up front and attached at the end, so sections whose
            // keys are missing still leave empty, non-null objects on the profile.
            ProfileData profileData = new ProfileData();
            ContactInfo contactInfo = new ContactInfo();
            IdentityDocument identityDocument = new IdentityDocument();
            AddressInfo addressInfo = new AddressInfo();
            BillingAddress billingAddress = new BillingAddress();
            ProfileDetails profileDetails = new ProfileDetails();

            JSONObject jsonObj = new JSONObject(profileJson);

            // ── OAuth tokens ─────────────────────────────────────────────────
            if (jsonObj.has("AccessToken")) {
                // Each token key is written in its own apply() batch; these writes persist even if
                // a later step throws and the method returns an empty list.
                SharedPreferences prefs = AppPreferences.getPreferences();
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("AccessToken", jsonObj.getString("AccessToken"));
                editor.apply();
            }
            if (jsonObj.has("access_token")) {
                SharedPreferences prefs2 = AppPreferences.getPreferences();
                SharedPreferences.Editor editor2 = prefs2.edit();
                editor2.putString("access_token", jsonObj.getString("access_token"));
                editor2.apply();
            }
            if (jsonObj.has("expires_in")) {
                // Expiry is counted from parse time; "expires_in" is treated as seconds. For
                // example, with "3600" the expiry is now + 3,600,000 ms.
                long loadTimeMs = System.currentTimeMillis();
                String expiresIn = jsonObj.getString("expires_in");
                Intrinsics.checkNotNullExpressionValue(expiresIn, "getString(...)");
                long tokenExpiryMs = loadTimeMs + (IntParser.parseInt(expiresIn) * 1000L);
                String interval = Localization.getString("loyaltyOauth2RefreshTokenInterval");
                // The refresh point is the expiry minus the localized interval in seconds; with
                // expiry now + 3,600,000 and interval "300" it becomes now + 3,300,000 ms.
                long oauthExpiryInterval = tokenExpiryMs - (IntParser.parseInt(interval) * 1000L);
                SharedPreferences prefs3 = AppPreferences.getPreferences();
                SharedPreferences.Editor editor3 = prefs3.edit();
                editor3.putLong("ACCESS_TOKEN_EXPIRY_IN", tokenExpiryMs);
                editor3.putLong("ACCESS_TOKEN_EXPIRY_INTERVAL", oauthExpiryInterval);
                editor3.apply();
            }

            // Set before any field is read, so a profile that reaches the list is marked loaded
            // even if most keys are missing.
            profileData.setProfileLoaded(true);

            // ── Profile core fields ──────────────────────────────────────────
            if (jsonObj.has("TYPE_1")) {
                profileData.setType(jsonObj.getString("TYPE_1"));
            }
            if (jsonObj.has("TITLE_1")) {
                profileData.setTitle(jsonObj.getString("TITLE_1"));
            }
            if (jsonObj.has("FIRST_NAME_1")) {
                String val = jsonObj.getString("FIRST_NAME_1");
                Intrinsics.checkNotNullExpressionValue(val, "getString(...)");
                profileData.setFirstName(val);
            }
            if (jsonObj.has("MIDDLE_NAME_1")) {
                profileData.setMiddleName(jsonObj.getString("MIDDLE_NAME_1"));
            }
            if (jsonObj.has("LAST_NAME_1")) {
                String val2 = jsonObj.getString("LAST_NAME_1");
                Intrinsics.checkNotNullExpressionValue(val2, "getString(...)");
                profileData.setLastName(val2);
            }
            if (jsonObj.has("SUFFIX_1")) {
                profileData.setSuffix(jsonObj.getString("SUFFIX_1"));
            }
            if (jsonObj.has("DATE_OF_BIRTH_1")) {
                profileData.setDateOfBirth(jsonObj.getString("DATE_OF_BIRTH_1"));
            }

            // ── Nationality — converted via FeatureFlags country lookup ──────
            if (jsonObj.has("NATIONALITY_1")) {
                // The raw code is resolved against countryCodeList in the country-code format. A
                // null result or a result without a code stores "-" rather than the raw value.
                String natRaw = jsonObj.getString("NATIONALITY_1");
                Intrinsics.checkNotNullExpressionValue(natRaw, "getString(...)");
                CountryCodeResult countryCodeResult = FeatureFlags.INSTANCE.lookupCountry(
                        natRaw,
                        FeatureFlags.INSTANCE.countryCodeFormat(),
                        countryCodeList
                );
                String nationality;
                if (countryCodeResult == null || (nationality = countryCodeResult.getCountryCode()) == null) {
                    nationality = "-";
                }
                profileData.setNationality(nationality);
            }

            // ── Frequent flyer ───────────────────────────────────────────────
            if (jsonObj.has("PREF_AIR_FREQ_AIRLINE_1_1")) {
                profileData.setFrequentFlyerAirline(jsonObj.getString("PREF_AIR_FREQ_AIRLINE_1_1"));
            }
            if (jsonObj.has("PREF_AIR_FREQ_NUMBER_1_1")) {
                profileData.setFrequentFlyerNumber(jsonObj.getString("PREF_AIR_FREQ_NUMBER_1_1"));
            }
            if (jsonObj.has("PREF_AIR_FREQ_PIN_1_1")) {
                profileData.setFrequentFlyerPin(jsonObj.getString("PREF_AIR_FREQ_PIN_1_1"));
            }
            if (jsonObj.has("PREF_AIR_FREQ_LEVEL_1_1")) {
                profileData.setFrequentFlyerLevel(jsonObj.getString("PREF_AIR_FREQ_LEVEL_1_1"));
            }
            if (jsonObj.has("PREF_AIR_FREQ_LEVEL_NAME_1_1")) {
                profileData.setFrequentFlyerLevelName(jsonObj.getString("PREF_AIR_FREQ_LEVEL_NAME_1_1"));
            }
            // Miles are copied to the model and, only when non-blank, also saved under "MILES" in
            // preferences; a blank value leaves any earlier saved miles in place.
            if (jsonObj.has("PREF_AIR_FREQ_MILES_1_1")) {
                profileData.setMiles(jsonObj.getString("PREF_AIR_FREQ_MILES_1_1"));
                String miles = profileData.getMiles();
                if (miles != null && !StringsKt.isBlank(miles)) {
                    SharedPreferences prefs4 = AppPreferences.getPreferences();
                    SharedPreferences.Editor editor4 = prefs4.edit();
                    editor4.putString("MILES", String.valueOf(profileData.getMiles()));
                    editor4.apply();
                }
            }

            if (jsonObj.has("CONTACT_POINT_EMAIL_1")) {
                String email = jsonObj.getString("CONTACT_POINT_EMAIL_1");
                Intrinsics.checkNotNullExpressionValue(email, "getString(...)");
                profileData.setEmail(email);
            }
            // The meal preference is stored on ProfileData here and again on ProfileDetails
            // further down, so both models carry the same value.
            if (jsonObj.has("PREF_AIR_MEAL_1")) {
                profileData.setMealPreference(jsonObj.getString("PREF_AIR_MEAL_1"));
            }
            if (jsonObj.has("CONTACT_POINT_SOS_NAME")) {
                profileData.setEmergencyContactName(jsonObj.getString("CONTACT_POINT_SOS_NAME"));
            }
            if (jsonObj.has("GENDER_1")) {
                profileData.setGender(jsonObj.getString("GENDER_1"));
            }
            if (jsonObj.has("previousProfile")) {
                profileData.setPreviousProfile(jsonObj.getString("previousProfile"));
            }
            if (jsonObj.has("PREF_AIR_FREQ_NEXT_LEVEL_1_1")) {
                profileData.setNextLevel(jsonObj.getString("PREF_AIR_FREQ_NEXT_LEVEL_1_1"));
            }
            if (jsonObj.has("PREF_AIR_FREQ_TIER_MILES_1_1")) {
                profileData.setTierMiles(jsonObj.getString("PREF_AIR_FREQ_TIER_MILES_1_1"));
            }
            if (jsonObj.has("PREF_AIR_FREQ_SECTOR_1_1")) {
                profileData.setSectors(jsonObj.getString("PREF_AIR_FREQ_SECTOR_1_1"));
            }
            if (jsonObj.has("PREF_AIR_FREQ_REQ_POINTS_1_1")) {
                profileData.setRequiredPoints(jsonObj.getString("PREF_AIR_FREQ_REQ_POINTS_1_1"));
            }
            if (jsonObj.has("PREF_AIR_FREQ_VALID_FROM_1_1")) {
                profileData.setValidFrom(jsonObj.getString("PREF_AIR_FREQ_VALID_FROM_1_1"));
            }
            if (jsonObj.has("PREF_AIR_FREQ_VALID_UNTIL_1_1")) {
                profileData.setValidUntil(jsonObj.getString("PREF_AIR_FREQ_VALID_UNTIL_1_1"));
            }

            // ── Contact info ─────────────────────────────────────────────────
            if (jsonObj.has("CONTACT_POINT_MOBILE")) {
                contactInfo.setMobile(jsonObj.getString("CONTACT_POINT_MOBILE"));
            }
            if (jsonObj.has("CONTACT_POINT_HOME_PHONE__1")) {
                contactInfo.setHomePhone(jsonObj.getString("CONTACT_POINT_HOME_PHONE__1"));
            }
            if (jsonObj.has("CONTACT_POINT_BUSINESS_PHONE_1")) {
                contactInfo.setBusinessPhone(jsonObj.getString("CONTACT_POINT_BUSINESS_PHONE_1"));
            }
            if (jsonObj.has("CONTACT_POINT_MOBILE_PHONE_1")) {
                contactInfo.setMobilePhone(jsonObj.getString("CONTACT_POINT_MOBILE_PHONE_1"));
            }
            if (jsonObj.has("CONTACT_POINT_MOBILE_1_OC")) {
                contactInfo.setMobileCountryCode(jsonObj.getString("CONTACT_POINT_MOBILE_1_OC"));
            }
            if (jsonObj.has("CONTACT_POINT_HOME_PHONE_OC")) {
                contactInfo.setHomePhoneCountryCode(jsonObj.getString("CONTACT_POINT_HOME_PHONE_OC"));
            }
            if (jsonObj.has("CONTACT_POINT_SOS_PHONE")) {
                contactInfo.setEmergencyPhone(jsonObj.getString("CONTACT_POINT_SOS_PHONE"));
            }

            // ── Phone country-code lookup ────────────────────────────────────
            // The first whitespace-separated part is the dial code; when it is longer
            // than 5 characters the stored dial code is used instead.
            if (contactInfo.getPhoneNumber() != null) {
                String rawPhone = contactInfo.getPhoneNumber();
                List<String> tmp = Arrays.asList((rawPhone != null ? rawPhone : "").split("\\s+"));
                List<String> phoneParts = CollectionsKt.toMutableList(tmp);
                if (!phoneParts.isEmpty()) {
                    // A first part longer than 5 characters is taken to hold more than a dial
                    // code. For example "+971501234" (10 characters) is swapped for the stored
                    // dial code, or "" if none.
                    if (phoneParts.get(0).length() > 5) {
                        String dialCode = contactInfo.getDialCode();
                        phoneParts.set(0, dialCode != null ? dialCode : "");
                    }
                    // The plus sign is removed before the dial-code lookup, so "+971" is looked up
                    // as "971"; a null result leaves the phone country null.
                    CountryCodeResult phoneResult = FeatureFlags.INSTANCE.lookupCountry(
                            StringsKt.replace(phoneParts.get(0), "+", "", false),
                            FeatureFlags.INSTANCE.dialCodeFormat(),
                            countryCodeList
                    );
                    contactInfo.setPhoneCountry(phoneResult != null ? phoneResult.getPhoneCountryCode() : null);
                }
            }

            // ── Identity document ────────────────────────────────────────────
            if (jsonObj.has("IDENTITY_DOCUMENT_NUMBER_1_PSPT_BK_GLOBAL_DEFAULT_1")) {
                identityDocument.setNumber(jsonObj.getString("IDENTITY_DOCUMENT_NUMBER_1_PSPT_BK_GLOBAL_DEFAULT_1"));
            }
            if (jsonObj.has("IDENTITY_DOCUMENT_TYPE_1_PSPT_BK_GLOBAL_DEFAULT_1")) {
                identityDocument.setType(jsonObj.getString("IDENTITY_DOCUMENT_TYPE_1_PSPT_BK_GLOBAL_DEFAULT_1"));
            }
            if (jsonObj.has("IDENTITY_DOCUMENT_EXPIRY_DATE_1_PSPT_BK_GLOBAL_DEFAULT_1")) {
                identityDocument.setExpiryDate(jsonObj.getString("IDENTITY_DOCUMENT_EXPIRY_DATE_1_PSPT_BK_GLOBAL_DEFAULT_1"));
            }
            if (jsonObj.has("IDENTITY_DOCUMENT_ISSUING_COUNTRY_1_PSPT_BK_GLOBAL_DEFAULT_1")) {
                String raw = jsonObj.getString("IDENTITY_DOCUMENT_ISSUING_COUNTRY_1_PSPT_BK_GLOBAL_DEFAULT_1");
                Intrinsics.checkNotNullExpressionValue(raw, "getString(...)");
                // Issuing country and document nationality use the same lookup as the profile
                // nationality, falling back to "-" when no country code is found.
                CountryCodeResult r = FeatureFlags.INSTANCE.lookupCountry(raw, FeatureFlags.INSTANCE.countryCodeFormat(), countryCodeList);
                String issuingCountry;
                if (r == null || (issuingCountry = r.getCountryCode()) == null) {
                    issuingCountry = "-";
                }
                identityDocument.setIssuingCountry(issuingCountry);
            }
            if (jsonObj.has("IDENTITY_DOCUMENT_ISSUE_DATE_1_PSPT_BK_GLOBAL_DEFAULT_1")) {
                identityDocument.setIssueDate(jsonObj.getString("IDENTITY_DOCUMENT_ISSUE_DATE_1_PSPT_BK_GLOBAL_DEFAULT_1"));
            }
            if (jsonObj.has("IDENTITY_DOCUMENT_NATIONALITY_1_PSPT_BK_GLOBAL_DEFAULT_1")) {
                String raw2 = jsonObj.getString("IDENTITY_DOCUMENT_NATIONALITY_1_PSPT_BK_GLOBAL_DEFAULT_1");
                Intrinsics.checkNotNullExpressionValue(raw2, "getString(...)");
                CountryCodeResult r2 = FeatureFlags.INSTANCE.lookupCountry(raw2, FeatureFlags.INSTANCE.countryCodeFormat(), countryCodeList);
                String documentNationality;
                if (r2 == null || (documentNationality = r2.getCountryCode()) == null) {
                    documentNationality = "-";
                }
                identityDocument.setNationality(documentNationality);
            }

            // ── Address info ─────────────────────────────────────────────────
            if (jsonObj.has("CONTACT_1_ADDRESS_INFORMATION_CITY")) {
                addressInfo.setCity(jsonObj.getString("CONTACT_1_ADDRESS_INFORMATION_CITY"));
            }
            if (jsonObj.has("CONTACT_1_ADDRESS_INFORMATION_ZIP_CODE")) {
                addressInfo.setZipCode(jsonObj.getString("CONTACT_1_ADDRESS_INFORMATION_ZIP_CODE"));
            }
            if (jsonObj.has("CONTACT_1_ADDRESS_INFORMATION_EMAIL")) {
                addressInfo.setEmail(jsonObj.getString("CONTACT_1_ADDRESS_INFORMATION_EMAIL"));
            }
            if (jsonObj.has("CONTACT_1_ADDRESS_INFORMATION_NAME")) {
                addressInfo.setName(jsonObj.getString("CONTACT_1_ADDRESS_INFORMATION_NAME"));
            }
            if (jsonObj.has("CONTACT_1_ADDRESS_INFORMATION_FIRST_ADDRESS_LINE")) {
                addressInfo.setFirstAddressLine(jsonObj.getString("CONTACT_1_ADDRESS_INFORMATION_FIRST_ADDRESS_LINE"));
            }
            if (jsonObj.has("CONTACT_1_ADDRESS_INFORMATION_COMPANY_NAME")) {
                addressInfo.setCompanyName(jsonObj.getString("CONTACT_1_ADDRESS_INFORMATION_COMPANY_NAME"));
            }
            if (jsonObj.has("CONTACT_1_ADDRESS_INFORMATION_COUNTRY")) {
                // The raw country string is kept and its lookup result stored beside it; unlike
                // nationality there is no "-" fallback, so the country info may be null.
                addressInfo.setCountry(jsonObj.getString("CONTACT_1_ADDRESS_INFORMATION_COUNTRY"));
                String raw3 = jsonObj.getString("CONTACT_1_ADDRESS_INFORMATION_COUNTRY");
                Intrinsics.checkNotNullExpressionValue(raw3, "getString(...)");
                addressInfo.setCountryInfo(FeatureFlags.INSTANCE.lookupCountry(raw3, FeatureFlags.INSTANCE.countryCodeFormat(), countryCodeList));
            }

            // ── Billing address ──────────────────────────────────────────────
            String ccFirstLine = "AIR_CC_ADDRESS_FIRSTLINE";
            // getString throws rather than return null, so after the has check only the presence
            // test decides whether the first line is copied.
            if (jsonObj.has(ccFirstLine) && jsonObj.getString(ccFirstLine) != null) {
                billingAddress.setFirstLine(jsonObj.getString(ccFirstLine));
            }
            if (jsonObj.has("AIR_CC_ADDRESS_SECONDLINE")) {
                billingAddress.setSecondLine(jsonObj.getString("AIR_CC_ADDRESS_SECONDLINE"));
            }
            if (jsonObj.has("AIR_CC_ADDRESS_CITY")) {
                billingAddress.setCity(jsonObj.getString("AIR_CC_ADDRESS_CITY"));
            }
            if (jsonObj.has("AIR_CC_ADDRESS_STATE")) {
                billingAddress.setState(jsonObj.getString("AIR_CC_ADDRESS_STATE"));
            }
            if (jsonObj.has("AIR_CC_ADDRESS_ZIPCODE")) {
                billingAddress.setZipCode(jsonObj.getString("AIR_CC_ADDRESS_ZIPCODE"));
            }
            if (jsonObj.has("AIR_CC_ADDRESS_COUNTRY")) {
                // Same pairing as the contact address: raw billing country plus its lookup result,
                // which may be null.
                billingAddress.setCountry(jsonObj.getString("AIR_CC_ADDRESS_COUNTRY"));
                String raw4 = jsonObj.getString("AIR_CC_ADDRESS_COUNTRY");
                Intrinsics.checkNotNullExpressionValue(raw4, "getString(...)");
                billingAddress.setCountryInfo(FeatureFlags.INSTANCE.lookupCountry(raw4, FeatureFlags.INSTANCE.countryCodeFormat(), countryCodeList));
            }

            // ── Profile preferences ──────────────────────────────────────────
            if (jsonObj.has("PREF_AIR_MEAL_1")) {
                profileDetails.setMealPreference(jsonObj.getString("PREF_AIR_MEAL_1"));
            }
            if (jsonObj.has("PREF_AIR_SEAT_1")) {
                profileDetails.setSeatPreference(jsonObj.getString("PREF_AIR_SEAT_1"));
            }
            if (jsonObj.has("MARITAL_STATUS_1")) {
                profileDetails.setMaritalStatus(jsonObj.getString("MARITAL_STATUS_1"));
            }
            if (jsonObj.has("PREF_AIR_CONSENT_EMAIL_1")) {
                profileDetails.setEmailConsent(jsonObj.getString("PREF_AIR_CONSENT_EMAIL_1"));
            }
            if (jsonObj.has("PREF_AIR_CONSENT_ESTATEMENT_1")) {
                profileDetails.setEStatementConsent(jsonObj.getString("PREF_AIR_CONSENT_ESTATEMENT_1"));
            }

            // ── Assemble the ProfileData model ───────────────────────────────
            profileData.setAddressInfo(addressInfo);
            profileData.setBillingAddress(billingAddress);
            profileData.setContactInfo(contactInfo);
            profileData.setIdentityDocument(identityDocument);
            profileData.setProfileDetails(profileDetails);
            profiles.add(profileData);
        } catch (Exception e) {
            // Any failure, including JSON syntax errors or exceptions from the country lookups, is
            // logged and swallowed; the caller sees only an empty list.
            Logger.error(e.toString());
        }
        return profiles;
    }
}
