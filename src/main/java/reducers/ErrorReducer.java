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
     * Set mask bits keep fields from the current state. 6 replaces only loading, 5 only the
     * message, and 3 only emailSent.
     */
    public static final ForgotPasswordState reduce(Action action, ForgotPasswordState forgotPasswordState) {
        ForgotPasswordState forgotPasswordState2;
        Intrinsics.checkNotNullParameter(action, "action");
        if (forgotPasswordState == null) {
            forgotPasswordState2 = new ForgotPasswordState(false, (String) null, false, 7, null);
        } else {
            forgotPasswordState2 = forgotPasswordState;
        }
        if (action instanceof ForgotPasswordLoadingStartedEvent) {
            return ForgotPasswordState.copy$default(forgotPasswordState2, true, (String) null, false, 6, (Object) null);
        }
        if (action instanceof ForgotPasswordLoadingFinishedEvent) {
            return ForgotPasswordState.copy$default(forgotPasswordState2, false, (String) null, false, 6, (Object) null);
        }
        if (action instanceof ForgotPasswordErrorEvent) {
            // Loading keeps its current value here; the false passed for it is ignored.
            return ForgotPasswordState.copy$default(forgotPasswordState2, false, ((ForgotPasswordErrorEvent) action).getMessage(), false, 5, (Object) null);
        }
        if (action instanceof ForgotPasswordEmailSentEvent) {
            return ForgotPasswordState.copy$default(forgotPasswordState2, false, (String) null, ((ForgotPasswordEmailSentEvent) action).getEmailSent(), 3, (Object) null);
        }
        // Mask 7 returns an unchanged copy, so emailSent and any message carry over through
        // unhandled actions.
        return ForgotPasswordState.copy$default(forgotPasswordState2, false, (String) null, false, 7, (Object) null);
    }
}
