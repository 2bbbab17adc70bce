package app.talronix;

import app.config.AppConfig;

import app.localization.Localization;

import gc.t_2;

import hc.K_2;

import java.util.Map;

import org.json.JSONObject;

import uc.m_2;

public final class TalronixRequests {
    /**
     * Read once when the class loads; later changes are not seen.
     */
    private static final String channel = Localization.instance.getString("skywardsChannel");

    public static final Map<AppConfig.RequestKey, Object> buildRequest(String tag, String baseUrl, String apiKey, int personId, String memberId, String cardNumber, int questionId, String answer, String otpValue, String email, String profileDetails, String activationData, String enrollData) {
        try {
            // Every string argument goes through m_2.f, even those the chosen tag ignores.
            m_2.f(tag, "tag");
            m_2.f(baseUrl, "baseUrl");
            m_2.f(apiKey, "apiKey");
            m_2.f(memberId, "memberId");
            m_2.f(cardNumber, "cardNumber");
            m_2.f(answer, "answer");
            m_2.f(otpValue, "otpValue");
            m_2.f(email, "email");
            m_2.f(profileDetails, "profileDetails");
            m_2.f(activationData, "activationData");
            m_2.f(enrollData, "enrollData");
            switch (tag) {
                case "GetTalronixProfile":
                    // personId is sent as a string here but as a number in SentOTP and
                    // ValidateOTP.
                    return K_2.l(t_2.a(AppConfig.RequestKey.URL, baseUrl + "managepassword"), t_2.a(AppConfig.RequestKey.METHOD, "POST"), t_2.a(AppConfig.RequestKey.TYPE, "JSON"), t_2.a(AppConfig.RequestKey.JSON_PARAM, new JSONObject().put("Channel", channel).put("Type", tag).put("GetTalronixProfile", new JSONObject().put("membershipNo", memberId).put("personId", String.valueOf(personId)).put("memUid", "0"))), t_2.a(AppConfig.RequestKey.DISTIL_TOKEN_NEEDED, Boolean.FALSE), t_2.a(AppConfig.RequestKey.REQUEST_HEADERS, K_2.f(t_2.a("x-api-key", apiKey))), t_2.a(AppConfig.RequestKey.REQ_TAG, tag));
                case "AddSecurityQuestion":
                    // No separator is inserted, so baseUrl must already end where the path begins.
                    String url = baseUrl + "managepassword";
                    Map headers = K_2.f(t_2.a("x-api-key", apiKey));
                    return K_2.l(t_2.a(AppConfig.RequestKey.URL, url), t_2.a(AppConfig.RequestKey.METHOD, "POST"), t_2.a(AppConfig.RequestKey.TYPE, "JSON"), t_2.a(AppConfig.RequestKey.JSON_PARAM, new JSONObject().put("Channel", channel).put("Type", tag).put("AddSecurityQuestion", new JSONObject().put("activeCardNumber", cardNumber).put("questionId", String.valueOf(questionId)).put("answer", answer))), t_2.a(AppConfig.RequestKey.DISTIL_TOKEN_NEEDED, Boolean.FALSE), t_2.a(AppConfig.RequestKey.REQUEST_HEADERS, headers), t_2.a(AppConfig.RequestKey.REQ_TAG, tag));
                case "SentOTP":
                    return K_2.l(t_2.a(AppConfig.RequestKey.URL, baseUrl + "enrollment"), t_2.a(AppConfig.RequestKey.METHOD, "POST"), t_2.a(AppConfig.RequestKey.TYPE, "JSON"), t_2.a(AppConfig.RequestKey.JSON_PARAM, new JSONObject().put("Channel", channel).put("Type", tag).put("SentOTP", new JSONObject().put("personId", personId).put("dliveryChannelCode", "ML").put("mobileOrEmail", email).put("EventCode", "MEM_RESET_PWD_VER"))), t_2.a(AppConfig.RequestKey.DISTIL_TOKEN_NEEDED, Boolean.FALSE), t_2.a(AppConfig.RequestKey.REQUEST_HEADERS, K_2.f(t_2.a("x-api-key", apiKey))), t_2.a(AppConfig.RequestKey.REQ_TAG, tag));
                case "GetSecurityMaster":
                    String url2 = baseUrl + "managepassword";
                    Map headers2 = K_2.f(t_2.a("x-api-key", apiKey));
                    JSONObject payload = new JSONObject().put("Channel", channel).put("Type", tag);
                    JSONObject filter = new JSONObject().put("status", "Y").put("orderBy", "1");
                    // put returns the same object, so body and payload are one JSONObject.
                    JSONObject body = payload.put("GetSecurityMaster", filter);
                    return K_2.l(t_2.a(AppConfig.RequestKey.URL, url2), t_2.a(AppConfig.RequestKey.METHOD, "POST"), t_2.a(AppConfig.RequestKey.TYPE, "JSON"), t_2.a(AppConfig.RequestKey.JSON_PARAM, body), t_2.a(AppConfig.RequestKey.DISTIL_TOKEN_NEEDED, Boolean.FALSE), t_2.a(AppConfig.RequestKey.REQUEST_HEADERS, headers2), t_2.a(AppConfig.RequestKey.REQ_TAG, tag));
                case "UpdatePersonal":
                    String url3 = baseUrl + "managepassword";
                    Map headers3 = K_2.f(t_2.a("x-api-key", apiKey));
                    // profileDetails must be JSON object text, or a JSONException is thrown.
                    JSONObject updateBody = new JSONObject().put("Channel", channel).put("Type", tag).put("UpdatePersonal", new JSONObject(profileDetails));
                    return K_2.l(t_2.a(AppConfig.RequestKey.URL, url3), t_2.a(AppConfig.RequestKey.METHOD, "POST"), t_2.a(AppConfig.RequestKey.TYPE, "JSON"), t_2.a(AppConfig.RequestKey.JSON_PARAM, updateBody), t_2.a(AppConfig.RequestKey.DISTIL_TOKEN_NEEDED, Boolean.FALSE), t_2.a(AppConfig.RequestKey.REQUEST_HEADERS, headers3), t_2.a(AppConfig.RequestKey.REQ_TAG, tag));
                case "ValidateOTP":
                    return K_2.l(t_2.a(AppConfig.RequestKey.URL, baseUrl + "enrollment"), t_2.a(AppConfig.RequestKey.METHOD, "POST"), t_2.a(AppConfig.RequestKey.TYPE, "JSON"), t_2.a(AppConfig.RequestKey.JSON_PARAM, new JSONObject().put("Channel", channel).put("Type", tag).put("ValidateOTP", new JSONObject().put("personId", personId).put("OtpValue", otpValue).put("EventCode", "MEM_RESET_PWD_VER"))), t_2.a(AppConfig.RequestKey.DISTIL_TOKEN_NEEDED, Boolean.FALSE), t_2.a(AppConfig.RequestKey.REQUEST_HEADERS, K_2.f(t_2.a("x-api-key", apiKey))), t_2.a(AppConfig.RequestKey.REQ_TAG, tag));
                case "EnrollUserPr":
                    String url4 = baseUrl + "enrollment";
                    Map headers4 = K_2.f(t_2.a("x-api-key", apiKey));
                    // The body Type is "EnrollMembers", while REQ_TAG keeps the caller's tag
                    // "EnrollUserPr".
                    JSONObject enrollPayload = new JSONObject().put("Channel", channel).put("Type", "EnrollMembers");
                    // enrollData must be JSON object text, or a JSONException is thrown.
                    JSONObject enrollMembers = new JSONObject(enrollData);
                    JSONObject enrollBody = enrollPayload.put("EnrollMembers", enrollMembers);
                    return K_2.l(t_2.a(AppConfig.RequestKey.URL, url4), t_2.a(AppConfig.RequestKey.METHOD, "POST"), t_2.a(AppConfig.RequestKey.TYPE, "JSON"), t_2.a(AppConfig.RequestKey.DISTIL_TOKEN_NEEDED, Boolean.FALSE), t_2.a(AppConfig.RequestKey.JSON_PARAM, enrollBody), t_2.a(AppConfig.RequestKey.REQUEST_HEADERS, headers4), t_2.a(AppConfig.RequestKey.REQ_TAG, tag));
                case "ActivateAccount":
                    String url5 = baseUrl + "registration";
                    Map headers5 = K_2.f(t_2.a("x-api-key", apiKey));
                    JSONObject activatePayload = new JSONObject().put("Channel", channel).put("Type", tag);
                    // activationData must be JSON object text, or a JSONException is thrown.
                    JSONObject activateAccount = new JSONObject(activationData);
                    JSONObject activateBody = activatePayload.put("ActivateAccount", activateAccount);
                    return K_2.l(t_2.a(AppConfig.RequestKey.URL, url5), t_2.a(AppConfig.RequestKey.METHOD, "POST"), t_2.a(AppConfig.RequestKey.TYPE, "JSON"), t_2.a(AppConfig.RequestKey.JSON_PARAM, activateBody), t_2.a(AppConfig.RequestKey.DISTIL_TOKEN_NEEDED, Boolean.FALSE), t_2.a(AppConfig.RequestKey.REQUEST_HEADERS, headers5), t_2.a(AppConfig.RequestKey.REQ_TAG, tag));
                default:
                    // Unknown tags give null rather than an exception, so callers must check.
                    return null;
            }
        } catch (Throwable thrown) {
            // JSONException and other checked exceptions leave as thrown, without wrapping.
            throw rethrow(thrown);
        }
    }

    /**
     * Each set bit swaps one argument for a default. For example, mask 24 (8|16) sends personId 0
     * and memberId "". tag, baseUrl and apiKey always pass through, and bits 1, 2 and 4 are not
     * read.
     */
    public static Map buildRequestWithDefaults(String tag, String baseUrl, String apiKey, int personId, String memberId, String cardNumber, int questionId, String answer, String otpValue, String email, String profileDetails, String activationData, String enrollData, int mask, Object marker) {
        return buildRequest(tag, baseUrl, apiKey, (mask & 8) != 0 ? 0 : personId, (mask & 16) != 0 ? "" : memberId, (mask & 32) != 0 ? "" : cardNumber, (mask & 64) != 0 ? 0 : questionId, (mask & 128) != 0 ? "" : answer, (mask & 256) != 0 ? "" : otpValue, (mask & 512) != 0 ? " " : email, (mask & 1024) != 0 ? "" : profileDetails, (mask & 2048) != 0 ? "" : activationData, (mask & 4096) != 0 ? "" : enrollData);
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as RuntimeException, so callers can write "throw
        // rethrow(...)" and the compiler accepts the path as ending.
        throw (T) thrown;
    }

}
