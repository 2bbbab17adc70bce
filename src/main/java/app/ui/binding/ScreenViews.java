/*
 * Read-only view contract for a screen with a progress bar, a page header, text fields, a
 * RecyclerView, action buttons and an ExpiringMilesBox, plus a MilesStatementService controller
 * and a LoadingDialog presenter. Unlike ProfileScreenViews it declares no setters, so the
 * ProfileData model can only be read through it.
 */
package app.ui.binding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton;
import com.dalrotia.mdp.uikit.expiringMilesBox.ExpiringMilesBox;
import com.dalrotia.mdp.uikit.pageheader.PageHeader;

import app.callbacks.ProfileData;

import app.controller.MilesStatementService;

import app.dialog.LoadingDialog;

public interface ScreenViews {

    ProgressBar getProgressBar();
    PageHeader getPageHeader();
    ConstraintLayout getRootLayout();
    TextView getTitleText();
    TextView getSubtitleText();
    TextView getPriceText();
    TextView getTotalText();
    RecyclerView getRecyclerView();
    TextView getHeaderText();
    TextView getFooterText();
    LoadingDialog getPresenter();
    TextView getDescriptionText();
    MilesStatementService getController();
    TextView getInfoText();
    TextView getLabelText();
    ProfileData getModel();

    /**
     * The primary and secondary ActionButtons come from separate getters, so each can be wired to
     * its own action.
     */
    ActionButton getPrimaryButton();
    TextView getNoteText();
    ActionButton getSecondaryButton();
    TextView getStatusText();
    ConstraintLayout getContentLayout();
    ConstraintLayout getFooterLayout();
    TextView getErrorText();
    ExpiringMilesBox getExpiringMilesBox();
    TextView getCaptionText();

}
