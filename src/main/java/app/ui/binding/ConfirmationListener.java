/*
 * Asks for a confirmation with a title and message and reports a Boolean and String answer through
 * the callback.
 */
package app.ui.binding;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public interface ConfirmationListener {

    void confirm(String title, String message, Function2<? super Boolean, ? super String, Unit> callback);

}
