package app.auth.validation;

import android.util.Patterns;

import util.JsonUtils;

import logging.Logger;

import uc.m_2;

public final class AuthValidatorKt {

    public static final boolean isValidEmail(String email) {
        m_2.f(email, "email");
        // The empty check runs first, so the pattern never sees an empty string.
        return email.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static final boolean isUserIdBlank(String userId) {
        m_2.f(userId, "userId");
        // Only the empty string counts; whitespace-only ids are not blank.
        return userId.length() == 0;
    }

    public static final boolean isPasswordValid(String password) {
        m_2.f(password, "password");
        return password.length() > 0;
    }

    /**
     * Any parsing or lookup failure is logged and yields an empty string, so callers never receive
     * null.
     */
    public static final String extractToken(String data) {
        m_2.f(data, "data");
        String str = null;
        try {
            str = JsonUtils.parseJson(data, null, 1, null).getString("token");
        } catch (Exception e) {
            Logger.error(e.toString());
        }

        return str == null ? "" : str;
    }
}
