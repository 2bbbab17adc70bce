/*
 * Wraps the cookie preferences layout by position. bind lists the thirteen ids, RequiredViews.find
 * returns the views in that same order or throws for the first missing one, and the constructor
 * casts each array slot to its field. The id array and the constructor's indices form one
 * contract, and any added or removed view must keep the two in step.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.mdesmdp.R;
import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton;
import com.dalrotia.mdp.uiKitCommon.toggleinfoview.ToggleInfoView;
import com.dalrotia.mdp.uikit.pageheader.PageHeader;

/**
 * Binding for the cookie preferences screen (layout prite_vik): header, title, text, five cookie
 * rows with the dividers between the last three, the accept button and the footer.
 */
public final class PriteVikBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull public final PageHeader cookieHeader;
    @NonNull public final TextView cookieTitle;
    @NonNull public final TextView cookieContent;
    @NonNull public final ToggleInfoView cookieOne;
    @NonNull public final ToggleInfoView cookieTwo;
    @NonNull public final ToggleInfoView cookieThree;
    @NonNull public final ToggleInfoView cookieFour;
    @NonNull public final ToggleInfoView cookieFive;
    @NonNull public final View dividerThree;
    @NonNull public final View dividerFour;
    @NonNull public final View dividerFive;
    @NonNull public final TextView pageFooter;
    @NonNull public final ActionButton acceptCookies;

    /**
     * Index i holds the view for the i-th id listed in bind. A wrong pairing casts the wrong view
     * and throws ClassCastException here. The three dividers are the exception: they are stored as
     * plain View and accept any view.
     */
    private PriteVikBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
        this.rootView = rootView;
        this.cookieHeader = (PageHeader) views[0];
        this.cookieTitle = (TextView) views[1];
        this.cookieContent = (TextView) views[2];
        this.cookieOne = (ToggleInfoView) views[3];
        this.cookieTwo = (ToggleInfoView) views[4];
        this.cookieThree = (ToggleInfoView) views[5];
        this.cookieFour = (ToggleInfoView) views[6];
        this.cookieFive = (ToggleInfoView) views[7];
        this.dividerThree = views[8];
        this.dividerFour = views[9];
        this.dividerFive = views[10];
        this.pageFooter = (TextView) views[11];
        this.acceptCookies = (ActionButton) views[12];
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PriteVikBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.prite_vik, parent, false);
        if (attachToParent) {
            // parent may be null according to its annotation, but attachToParent true with a null
            // parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PriteVikBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.cookieHeader, R.id.cookieTitle, R.id.cookieContent, R.id.cookieOne,
                R.id.cookieTwo, R.id.cookieThree, R.id.cookieFour, R.id.cookieFive, R.id.dividerThree,
                R.id.dividerFour, R.id.dividerFive, R.id.pageFooter, R.id.acceptCookies};
        // The exception message carries the full resource name of the first missing id, as
        // returned by getResourceName.
        View[] views = RequiredViews.find(rootView, ids);
        return new PriteVikBinding((LinearLayout) rootView, views);
    }
}
