/*
 * Asks for a confirmation that also takes submit and cancel button labels, and reports a Boolean
 * and String through the callback.
 */
package app.ui.binding;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public interface ExtendedConfirmationListener {

    void confirm(String title, String message, String submitButton, String cancelButton, Function2<? super Boolean, ? super String, Unit> callback);
}
