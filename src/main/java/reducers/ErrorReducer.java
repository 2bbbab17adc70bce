/*
 * Reducer for the forgot-password state, which has three fields: a loading flag, an error message
 * and an emailSent flag. A null state is first replaced by a new ForgotPasswordState, and every
 * path returns a copy rather than the input.
 */
package reducers;

import org.rekotlin.Action;

import app.events.payload.ForgotPasswordEmailSentEvent;
import app.events.payload.ForgotPasswordErrorEvent;
import app.events.payload.ForgotPasswordLoadingFinishedEvent;
import app.events.payload.ForgotPasswordLoadingStartedEvent;
import app.response.ForgotPasswordState;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorReducer {
    /**
     * Each event replaces one field of the current state: loading, the message or emailSent.
     */
    public static final ForgotPasswordState reduce(Action action, ForgotPasswordState forgotPasswordState) {
        ForgotPasswordState forgotPasswordState2;
        Intrinsics.checkNotNullParameter(action, "action");
        if (forgotPasswordState == null) {
            forgotPasswordState2 = new ForgotPasswordState();
        } else {
            forgotPasswordState2 = forgotPasswordState;
        }
        // Starting a request sets loading and leaves any earlier message in place; no branch here
        // clears the message.
        if (action instanceof ForgotPasswordLoadingStartedEvent) {
            return forgotPasswordState2.copy(true, forgotPasswordState2.getErrorMessage(), forgotPasswordState2.isEmailSent());
        }
        // Finishing sets loading to false, whatever the other two fields hold.
        if (action instanceof ForgotPasswordLoadingFinishedEvent) {
            return forgotPasswordState2.copy(false, forgotPasswordState2.getErrorMessage(), forgotPasswordState2.isEmailSent());
        }
        if (action instanceof ForgotPasswordErrorEvent) {
            // Loading keeps its current value here.
            return forgotPasswordState2.copy(forgotPasswordState2.isLoading(), ((ForgotPasswordErrorEvent) action).getMessage(), forgotPasswordState2.isEmailSent());
        }
        // The event's flag is taken as given, so this branch can also reset emailSent to false.
        if (action instanceof ForgotPasswordEmailSentEvent) {
            return forgotPasswordState2.copy(forgotPasswordState2.isLoading(), forgotPasswordState2.getErrorMessage(), ((ForgotPasswordEmailSentEvent) action).getEmailSent());
        }
        // An unchanged copy, so emailSent and any message carry over through
        // unhandled actions.
        return forgotPasswordState2.copy(forgotPasswordState2.isLoading(), forgotPasswordState2.getErrorMessage(), forgotPasswordState2.isEmailSent());
    }
}
