/*
 * Exposes the enrolment wizard's nine child views as typed fields over a LinearLayout root, and no
 * field aliases the root. inflate builds the layout unattached, attaches it if asked, and calls
 * bind. bind gives RequiredViews.find the nine ids, and the constructor casts the returned array
 * by position.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton;
import com.dalrotia.mdp.uikit.pageheader.PageHeader;
import com.dalrotia.mdp.uikit.pagination.PaginationSelector;

/** Binding for the enrolment wizard (layout enroll): header, pagination, page heading, the fields' container, the two buttons and the date picker's overlay. */
public final class EnrollBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final PageHeader registerHeader;
    @NonNull public final PaginationSelector registerPagination;
    @NonNull public final TextView registerLabelView;
    @NonNull public final ScrollView registerScrollView;
    @NonNull public final ConstraintLayout registerView;
    @NonNull public final LinearLayout registerViewToInject;
    @NonNull public final ActionButton registerPrimaryButton;
    @NonNull public final ActionButton registerSecondaryButton;
    @NonNull public final LinearLayout datePickerView;

    /**
     * v follows the ids in bind: 0 header, 1 pagination, 2 heading text, 3 scroll view, 4
     * registerView, 5 registerViewToInject, 6 primary button, 7 secondary button, 8
     * datePickerView. Two pairs share types, so misordering them does not fail the cast: the two
     * buttons, and registerViewToInject with datePickerView.
     */
    private EnrollBinding(@NonNull LinearLayout rootView, View[] v) {
        this.rootView = rootView;
        registerHeader = (PageHeader) v[0];
        registerPagination = (PaginationSelector) v[1];
        registerLabelView = (TextView) v[2];
        registerScrollView = (ScrollView) v[3];
        registerView = (ConstraintLayout) v[4];
        registerViewToInject = (LinearLayout) v[5];
        registerPrimaryButton = (ActionButton) v[6];
        registerSecondaryButton = (ActionButton) v[7];
        datePickerView = (LinearLayout) v[8];
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EnrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.enroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnrollBinding bind(@NonNull View rootView) {
        // Nine ids feed nine indices, so adding a view means growing this array and the
        // constructor together.
        int[] ids = {ResourceIds.registerHeader, ResourceIds.registerPagination, ResourceIds.registerLabelView, ResourceIds.registerScrollView, ResourceIds.registerView, ResourceIds.registerViewToInject, ResourceIds.registerPrimaryButton, ResourceIds.registerSecondaryButton, ResourceIds.datePickerView};
        View[] views = RequiredViews.find(rootView, ids);
        // The cast throws ClassCastException if the root is not a LinearLayout.
        return new EnrollBinding((LinearLayout) rootView, views);
    }
}
