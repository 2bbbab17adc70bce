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
            confirmPasswordState2 = new ConfirmPasswordState(false, (String) null, false, 7, null);
        } else {
            confirmPasswordState2 = confirmPasswordState;
        }
        // Clears the flag on the incoming object itself before copying. As a result,
        // passwordChanged is true only in the state returned for a PasswordChangedEvent.
        confirmPasswordState2.setPasswordChanged(false);
        if (action instanceof PasswordLoadingStartedEvent) {
            // Set mask bits keep fields from the current state. 6 replaces only loading, 5 only
            // the error message, 3 only the changed flag, and 7 none.
            return ConfirmPasswordState.copy$default(confirmPasswordState2, true, (String) null, false, 6, (Object) null);
        }
        if (action instanceof PasswordLoadingFinishedEvent) {
            return ConfirmPasswordState.copy$default(confirmPasswordState2, false, (String) null, false, 6, (Object) null);
        }
        if (action instanceof PasswordErrorEvent) {
            // Loading keeps its current value here; the false passed for it is ignored because bit
            // 0 is set.
            return ConfirmPasswordState.copy$default(confirmPasswordState2, false, ((PasswordErrorEvent) action).getMessage(), false, 5, (Object) null);
        }
        if (action instanceof PasswordChangedEvent) {
            return ConfirmPasswordState.copy$default(confirmPasswordState2, false, (String) null, true, 3, (Object) null);
        }
        return ConfirmPasswordState.copy$default(confirmPasswordState2, false, (String) null, false, 7, (Object) null);
    }
}
