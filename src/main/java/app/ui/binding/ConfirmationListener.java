package app.ui.binding;

import gc.z_2;

import tc.p_2;

public interface ConfirmationListener {

    /**
     * Same signature as DialogConfirmationListener, but the two types are not interchangeable.
     */
    void confirm(String title, String message, p_2<? super Boolean, ? super String, z_2> callback);

}
