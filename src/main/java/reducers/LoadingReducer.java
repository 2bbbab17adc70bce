/*
 * Reducer for the confirm-password state, which holds a loading flag, an error message and a
 * passwordChanged flag. Each handled event replaces one field in a copy, and a null state is first
 * replaced by a new ConfirmPasswordState.
 */
package reducers;

import org.rekotlin.Action;

import app.events.payload.PasswordChangedEvent;
import app.events.payload.PasswordErrorEvent;
import app.events.payload.PasswordLoadingFinishedEvent;
import app.events.payload.PasswordLoadingStartedEvent;
import app.response.ConfirmPasswordState;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingReducer {
    public static final ConfirmPasswordState reduce(Action action, ConfirmPasswordState confirmPasswordState) {
        ConfirmPasswordState confirmPasswordState2;
        Intrinsics.checkNotNullParameter(action, "action");
        if (confirmPasswordState == null) {
            confirmPasswordState2 = new ConfirmPasswordState();
        } else {
            confirmPasswordState2 = confirmPasswordState;
        }
        // Runs on every action, and on the incoming object itself, so the changed flag lasts only
        // one step. After a PasswordChangedEvent it is true, and the next action of any kind
        // yields false.
        confirmPasswordState2.setPasswordChanged(false);
        if (action instanceof PasswordLoadingStartedEvent) {
            // Each copy replaces one field: loading, the error message or the changed flag.
            return confirmPasswordState2.copy(true, confirmPasswordState2.getErrorMessage(), confirmPasswordState2.isPasswordChanged());
        }
        if (action instanceof PasswordLoadingFinishedEvent) {
            return confirmPasswordState2.copy(false, confirmPasswordState2.getErrorMessage(), confirmPasswordState2.isPasswordChanged());
        }
        if (action instanceof PasswordErrorEvent) {
            // Loading keeps its current value here.
            return confirmPasswordState2.copy(confirmPasswordState2.isLoading(), ((PasswordErrorEvent) action).getMessage(), confirmPasswordState2.isPasswordChanged());
        }
        if (action instanceof PasswordChangedEvent) {
            // The only path that yields true for the changed flag.
            return confirmPasswordState2.copy(confirmPasswordState2.isLoading(), confirmPasswordState2.getErrorMessage(), true);
        }
        // Unhandled actions return a copy, which still carries the reset flag.
        return confirmPasswordState2.copy(confirmPasswordState2.isLoading(), confirmPasswordState2.getErrorMessage(), confirmPasswordState2.isPasswordChanged());
    }
}
