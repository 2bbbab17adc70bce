/*
 * Static checks for sign-in input, plus reading a token out of a JSON string; every method first
 * rejects a null argument through the Kotlin null check.
 */
package app.auth.validation;

import android.util.Patterns;

import json.JsonUtils;

import logging.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class AuthValidatorKt {

    public static final boolean isValidEmail(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        // The length test short-circuits, so an empty string returns false without running the
        // pattern; matches() must cover the whole string, not just a part of it.
        return email.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static final boolean isUserIdBlank(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        // Only the empty string counts as blank; a string of spaces returns false.
        return userId.length() == 0;
    }

    public static final boolean isPasswordValid(String password) {
        Intrinsics.checkNotNullParameter(password, "password");
        return password.length() > 0;
    }

    public static final String extractToken(String data) {
        Intrinsics.checkNotNullParameter(data, "data");
        String str = null;
        try {
            str = JsonUtils.parseJson(data).getString("token");
        } catch (Exception e) {
            // Any exception from parsing or from reading the field is logged and swallowed, which
            // leaves str null.
            Logger.error(e.toString());
        }

        // A failed parse and a null field both come back as an empty string, so callers never
        // receive null.
        return str == null ? "" : str;
    }
}
