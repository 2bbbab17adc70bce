/*
 * Turns a request tag and its arguments into a map of AppConfig.RequestKey entries describing one
 * POST call with a JSON body. The map holds the URL, method, type, JSON payload, a false
 * DISTIL_TOKEN_NEEDED flag, an x-api-key header and the tag itself. buildRequest picks the
 * endpoint path and body shape by tag and returns null for any tag it does not match.
 * buildRequestWithDefaults replaces masked arguments with zero or empty values before delegating,
 * and rethrow lets JSON failures escape unwrapped.
 */
package app.talronix;

import network.AppConfig;

import localization.Localization;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import java.util.Map;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class TalronixRequests {
    /**
     * Read once at class initialisation and placed under "Channel" in every request body.
     */
    private static final String channel = Localization.getString("skywardsChannel");

    /**
     * Each branch builds a fresh map whose JSON body has Channel and Type at the top plus one
     * nested object named after the operation. The URL is baseUrl with a path segment appended
     * directly, so "base/" plus "enrollment" gives "base/enrollment"; baseUrl must carry its own
     * trailing slash.
     */
    public static final Map<AppConfig.RequestKey, Object> buildRequest(String tag, String baseUrl, String apiKey, int personId, String memberId, String cardNumber, int questionId, String answer, String otpValue, String email, String profileDetails, String activationData, String enrollData) {
        try {
            // Every string argument goes through Intrinsics.checkNotNullParameter, even those the chosen tag ignores.
            Intrinsics.checkNotNullParameter(tag, "tag");
            Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
            Intrinsics.checkNotNullParameter(apiKey, "apiKey");
            Intrinsics.checkNotNullParameter(memberId, "memberId");
            Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
            Intrinsics.checkNotNullParameter(answer, "answer");
            Intrinsics.checkNotNullParameter(otpValue, "otpValue");
            Intrinsics.checkNotNullParameter(email, "email");
            Intrinsics.checkNotNullParameter(profileDetails, "profileDetails");
            Intrinsics.checkNotNullParameter(activationData, "activationData");
            Intrinsics.checkNotNullParameter(enrollData, "enrollData");
            // Matching uses String equality, and a null tag is already rejected above. An unknown
            // tag reaches default and yields null, so callers must handle a null map.
            switch (tag) {
                case "GetTalronixProfile":
                    // personId is sent as a string here, for example 42 becomes "42", and memUid
                    // is always "0".
                    return MapsKt.mapOf(TuplesKt.to(AppConfig.RequestKey.URL, baseUrl + "managepassword"), TuplesKt.to(AppConfig.RequestKey.METHOD, "POST"), TuplesKt.to(AppConfig.RequestKey.TYPE, "JSON"), TuplesKt.to(AppConfig.RequestKey.JSON_PARAM, new JSONObject().put("Channel", channel).put("Type", tag).put("GetTalronixProfile", new JSONObject().put("membershipNo", memberId).put("personId", String.valueOf(personId)).put("memUid", "0"))), TuplesKt.to(AppConfig.RequestKey.DISTIL_TOKEN_NEEDED, Boolean.FALSE), TuplesKt.to(AppConfig.RequestKey.REQUEST_HEADERS, MapsKt.mapOf(TuplesKt.to("x-api-key", apiKey))), TuplesKt.to(AppConfig.RequestKey.REQ_TAG, tag));
                case "AddSecurityQuestion":
                    String url = baseUrl + "managepassword";
                    Map headers = MapsKt.mapOf(TuplesKt.to("x-api-key", apiKey));
                    // questionId is likewise turned into a string before it is sent with the
                    // answer.
                    return MapsKt.mapOf(TuplesKt.to(AppConfig.RequestKey.URL, url), TuplesKt.to(AppConfig.RequestKey.METHOD, "POST"), TuplesKt.to(AppConfig.RequestKey.TYPE, "JSON"), TuplesKt.to(AppConfig.RequestKey.JSON_PARAM, new JSONObject().put("Channel", channel).put("Type", tag).put("AddSecurityQuestion", new JSONObject().put("activeCardNumber", cardNumber).put("questionId", String.valueOf(questionId)).put("answer", answer))), TuplesKt.to(AppConfig.RequestKey.DISTIL_TOKEN_NEEDED, Boolean.FALSE), TuplesKt.to(AppConfig.RequestKey.REQUEST_HEADERS, headers), TuplesKt.to(AppConfig.RequestKey.REQ_TAG, tag));
                case "SentOTP":
                    // Unlike the profile request, personId goes in as a JSON number. The delivery
                    // channel and event codes are fixed, and email fills mobileOrEmail.
                    return MapsKt.mapOf(TuplesKt.to(AppConfig.RequestKey.URL, baseUrl + "enrollment"), TuplesKt.to(AppConfig.RequestKey.METHOD, "POST"), TuplesKt.to(AppConfig.RequestKey.TYPE, "JSON"), TuplesKt.to(AppConfig.RequestKey.JSON_PARAM, new JSONObject().put("Channel", channel).put("Type", tag).put("SentOTP", new JSONObject().put("personId", personId).put("dliveryChannelCode", "ML").put("mobileOrEmail", email).put("EventCode", "MEM_RESET_PWD_VER"))), TuplesKt.to(AppConfig.RequestKey.DISTIL_TOKEN_NEEDED, Boolean.FALSE), TuplesKt.to(AppConfig.RequestKey.REQUEST_HEADERS, MapsKt.mapOf(TuplesKt.to("x-api-key", apiKey))), TuplesKt.to(AppConfig.RequestKey.REQ_TAG, tag));
                case "GetSecurityMaster":
                    String url2 = baseUrl + "managepassword";
                    Map headers2 = MapsKt.mapOf(TuplesKt.to("x-api-key", apiKey));
                    JSONObject payload = new JSONObject().put("Channel", channel).put("Type", tag);
                    JSONObject filter = new JSONObject().put("status", "Y").put("orderBy", "1");
                    // JSONObject.put returns the object it was called on, so body and payload are
                    // one instance carrying the fixed status and orderBy filter.
                    JSONObject body = payload.put("GetSecurityMaster", filter);
                    return MapsKt.mapOf(TuplesKt.to(AppConfig.RequestKey.URL, url2), TuplesKt.to(AppConfig.RequestKey.METHOD, "POST"), TuplesKt.to(AppConfig.RequestKey.TYPE, "JSON"), TuplesKt.to(AppConfig.RequestKey.JSON_PARAM, body), TuplesKt.to(AppConfig.RequestKey.DISTIL_TOKEN_NEEDED, Boolean.FALSE), TuplesKt.to(AppConfig.RequestKey.REQUEST_HEADERS, headers2), TuplesKt.to(AppConfig.RequestKey.REQ_TAG, tag));
                case "UpdatePersonal":
                    String url3 = baseUrl + "managepassword";
                    Map headers3 = MapsKt.mapOf(TuplesKt.to("x-api-key", apiKey));
                    // profileDetails must hold the text of a JSON object; anything else makes
                    // JSONObject throw JSONException, which the catch below rethrows unchanged.
                    JSONObject updateBody = new JSONObject().put("Channel", channel).put("Type", tag).put("UpdatePersonal", new JSONObject(profileDetails));
                    return MapsKt.mapOf(TuplesKt.to(AppConfig.RequestKey.URL, url3), TuplesKt.to(AppConfig.RequestKey.METHOD, "POST"), TuplesKt.to(AppConfig.RequestKey.TYPE, "JSON"), TuplesKt.to(AppConfig.RequestKey.JSON_PARAM, updateBody), TuplesKt.to(AppConfig.RequestKey.DISTIL_TOKEN_NEEDED, Boolean.FALSE), TuplesKt.to(AppConfig.RequestKey.REQUEST_HEADERS, headers3), TuplesKt.to(AppConfig.RequestKey.REQ_TAG, tag));
                case "ValidateOTP":
                    // Uses the enrollment path and the same event code as SentOTP, with otpValue
                    // under "OtpValue".
                    return MapsKt.mapOf(TuplesKt.to(AppConfig.RequestKey.URL, baseUrl + "enrollment"), TuplesKt.to(AppConfig.RequestKey.METHOD, "POST"), TuplesKt.to(AppConfig.RequestKey.TYPE, "JSON"), TuplesKt.to(AppConfig.RequestKey.JSON_PARAM, new JSONObject().put("Channel", channel).put("Type", tag).put("ValidateOTP", new JSONObject().put("personId", personId).put("OtpValue", otpValue).put("EventCode", "MEM_RESET_PWD_VER"))), TuplesKt.to(AppConfig.RequestKey.DISTIL_TOKEN_NEEDED, Boolean.FALSE), TuplesKt.to(AppConfig.RequestKey.REQUEST_HEADERS, MapsKt.mapOf(TuplesKt.to("x-api-key", apiKey))), TuplesKt.to(AppConfig.RequestKey.REQ_TAG, tag));
                case "EnrollUserPr":
                    String url4 = baseUrl + "enrollment";
                    Map headers4 = MapsKt.mapOf(TuplesKt.to("x-api-key", apiKey));
                    // Type is "EnrollMembers" here rather than the tag, while REQ_TAG below still
                    // carries "EnrollUserPr".
                    JSONObject enrollPayload = new JSONObject().put("Channel", channel).put("Type", "EnrollMembers");
                    // enrollData is parsed like profileDetails and fails the same way on malformed
                    // text.
                    JSONObject enrollMembers = new JSONObject(enrollData);
                    JSONObject enrollBody = enrollPayload.put("EnrollMembers", enrollMembers);
                    return MapsKt.mapOf(TuplesKt.to(AppConfig.RequestKey.URL, url4), TuplesKt.to(AppConfig.RequestKey.METHOD, "POST"), TuplesKt.to(AppConfig.RequestKey.TYPE, "JSON"), TuplesKt.to(AppConfig.RequestKey.DISTIL_TOKEN_NEEDED, Boolean.FALSE), TuplesKt.to(AppConfig.RequestKey.JSON_PARAM, enrollBody), TuplesKt.to(AppConfig.RequestKey.REQUEST_HEADERS, headers4), TuplesKt.to(AppConfig.RequestKey.REQ_TAG, tag));
                case "ActivateAccount":
                    // Of all the tags, only this one targets the registration path.
                    String url5 = baseUrl + "registration";
                    Map headers5 = MapsKt.mapOf(TuplesKt.to("x-api-key", apiKey));
                    JSONObject activatePayload = new JSONObject().put("Channel", channel).put("Type", tag);
                    // activationData must also be the text of a JSON object.
                    JSONObject activateAccount = new JSONObject(activationData);
                    JSONObject activateBody = activatePayload.put("ActivateAccount", activateAccount);
                    return MapsKt.mapOf(TuplesKt.to(AppConfig.RequestKey.URL, url5), TuplesKt.to(AppConfig.RequestKey.METHOD, "POST"), TuplesKt.to(AppConfig.RequestKey.TYPE, "JSON"), TuplesKt.to(AppConfig.RequestKey.JSON_PARAM, activateBody), TuplesKt.to(AppConfig.RequestKey.DISTIL_TOKEN_NEEDED, Boolean.FALSE), TuplesKt.to(AppConfig.RequestKey.REQUEST_HEADERS, headers5), TuplesKt.to(AppConfig.RequestKey.REQ_TAG, tag));
                default:
                    return null;
            }
        } catch (Throwable thrown) {
            // Any Throwable, including a checked JSONException, leaves exactly as thrown; rethrow
            // itself throws, so the throw keyword here only ends the branch.
            throw rethrow(thrown);
        }
    }

    /**
     * Bits 8 through 4096 each reset one argument in order, from personId up to enrollData. For
     * example, mask 264 (8 plus 256) sends personId 0 and an empty otpValue, and all other values
     * pass through. Lower bits and marker are never read, so tag, baseUrl and apiKey are always
     * passed as given. A masked string may be null from the caller, because it is replaced before
     * buildRequest checks it.
     */
    public static Map buildRequestWithDefaults(String tag, String baseUrl, String apiKey, int personId, String memberId, String cardNumber, int questionId, String answer, String otpValue, String email, String profileDetails, String activationData, String enrollData, int mask, Object marker) {
        return buildRequest(tag, baseUrl, apiKey, (mask & 8) != 0 ? 0 : personId, (mask & 16) != 0 ? "" : memberId, (mask & 32) != 0 ? "" : cardNumber, (mask & 64) != 0 ? 0 : questionId, (mask & 128) != 0 ? "" : answer, (mask & 256) != 0 ? "" : otpValue, (mask & 512) != 0 ? "" : email, (mask & 1024) != 0 ? "" : profileDetails, (mask & 2048) != 0 ? "" : activationData, (mask & 4096) != 0 ? "" : enrollData);
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the same Throwable object is thrown without
        // wrapping. The RuntimeException return type lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }

}
