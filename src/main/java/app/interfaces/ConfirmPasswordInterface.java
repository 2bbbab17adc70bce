/*
 * Java view of the new-password page, made of getters only, so callers can read the page's widgets
 * through it but not replace them. One getter returns the page's ConfirmPasswordStateHandler,
 * which ties the page to the handler that updates it.
 */
package app.interfaces;

import android.widget.TextView;

import app.dialog.LoadingDialog;
import app.statehandler.ConfirmPasswordStateHandler;
import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton;
import com.dalrotia.mdp.uiKitCommon.textinput.TextInput;
import com.dalrotia.mdp.uikit.pageheaderlarge.PageHeaderLarge;

/** The new-password page's views and helpers, as its assistant and state handler reach them. */
public interface ConfirmPasswordInterface {
    PageHeaderLarge getPageHeader();

    LoadingDialog getLoadingDialog();

    TextView getConfirmPageLabel();

    TextView getConfirmPageDescription();

    TextInput getPasswordInput();

    TextInput getRepeatPasswordInput();

    ActionButton getConfirmPasswordButton();

    ActionButton getGoToLoginButton();

    ConfirmPasswordStateHandler getConfirmPasswordStateHandler();
}
