/*
 * Exposes a page header, a button row, an action button, a StatusListener router and a
 * StateHandler navigator. The LoadingDialog presenter is the only member with a setter, so it can
 * be replaced after creation.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton;
import com.dalrotia.mdp.uikit.pageheader.PageHeader;

import app.callback.StatusListener;

import app.controller.StateHandler;

import app.dialog.LoadingDialog;

public interface ToolbarHolder {

    PageHeader getPageHeader();
    LinearLayout getButtonRow();
    ActionButton getActionButton();
    LoadingDialog getPresenter();
    void setPresenter(LoadingDialog dialog);
    StatusListener getRouter();
    StateHandler getNavigator();

}
