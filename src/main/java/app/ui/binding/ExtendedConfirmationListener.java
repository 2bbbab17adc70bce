package app.ui.binding;

import kotlin.Unit;

import tc.p_2;

public interface ExtendedConfirmationListener {

    /**
     * Like ConfirmationListener, plus caller-supplied labels for the submit and cancel buttons.
     */
    void confirm(String title, String message, String submitButton, String cancelButton, p_2<? super Boolean, ? super String, Unit> callback);
}
