package app.enrollpage;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.callback.StatusListener;
import app.dialog.LoadingDialog;
import app.state.EnrollPageStateHandler;
import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton;
import com.dalrotia.mdp.uikit.pageheader.PageHeader;
import com.dalrotia.mdp.uikit.pagination.PaginationSelector;

/** The enrolment page's views and helpers, as its controller reaches them. */
public interface EnrollPageInterface {
    /** The page's form store. */
    EnrollPageStateHandler getStore();

    /** Where the fields of the current page go. */
    LinearLayout getContentLayout();

    ActionButton getPrimaryButton();

    ActionButton getSecondaryButton();

    /** The current page's heading. */
    TextView getHeaderText();

    PaginationSelector getPaginationSelector();

    /** Holds views shown over the form (the date picker's). */
    LinearLayout getOverlayContainer();

    LoadingDialog getLoadingHost();

    StatusListener getStatusListener();

    PageHeader getPageHeader();
}
