package app.ui.binding;

import kotlin.Unit;

import tc.p_2;

public interface ConfirmationListener {

    /**
     * Same signature as DialogConfirmationListener, but the two types are not interchangeable.
     */
    void confirm(String title, String message, p_2<? super Boolean, ? super String, Unit> callback);

}
