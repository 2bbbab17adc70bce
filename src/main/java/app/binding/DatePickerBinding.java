/*
 * Exposes the two-tab date picker's departure and return tabs as typed fields over a LinearLayout
 * root; each tab is a FrameLayout with a title and a date text. inflate creates the tree
 * unattached, attaches it on request, then calls bind. bind resolves all six children one by one
 * inside a labelled block. It either builds the binding or throws with the name of the first id it
 * failed to find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * Binding for the two-tab date picker: each tab is a frame holding a title and a date.
 */
public final class DatePickerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout departureContainer;

    @NonNull
    public final TextView departureTitleText;

    @NonNull
    public final TextView departureDateText;

    @NonNull
    public final FrameLayout returnContainer;

    @NonNull
    public final TextView returnTitleText;

    @NonNull
    public final TextView returnDateText;

    /**
     * Only bind calls this, passing six views it has already checked for null. Departure views
     * come first, then return views, matching the field order.
     */
    private DatePickerBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout departureContainer, @NonNull TextView departureTitleText,
            @NonNull TextView departureDateText, @NonNull FrameLayout returnContainer,
            @NonNull TextView returnTitleText, @NonNull TextView returnDateText) {
        this.rootView = rootView;
        this.departureContainer = departureContainer;
        this.departureTitleText = departureTitleText;
        this.departureDateText = departureDateText;
        this.returnContainer = returnContainer;
        this.returnTitleText = returnTitleText;
        this.returnDateText = returnDateText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps inflate returning the picker's own root for bind while parent
        // supplies layout params. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(LayoutIds.layout_date_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DatePickerBinding bind(@NonNull View rootView) {
        // id names the first view that is missing, in the order looked up.
        int id;
        // Lookups run departure container, title and date, then return container, title and date.
        // With both return texts missing, id stops at date_picker_return_title and that name is
        // reported.
        missingId: {
            id = ResourceIds.date_picker_departure_container;
            FrameLayout departureContainer = ViewBindings.findChildViewById(rootView, id);
            if (departureContainer == null) {
                break missingId;
            }

            id = ResourceIds.date_picker_departure_title;
            TextView departureTitleText = ViewBindings.findChildViewById(rootView, id);
            if (departureTitleText == null) {
                break missingId;
            }

            id = ResourceIds.date_picker_departure_date;
            TextView departureDateText = ViewBindings.findChildViewById(rootView, id);
            if (departureDateText == null) {
                break missingId;
            }

            // A missing return tab fails the whole bind even if the departure tab is complete; no
            // partial binding is built.
            id = ResourceIds.date_picker_return_container;
            FrameLayout returnContainer = ViewBindings.findChildViewById(rootView, id);
            if (returnContainer == null) {
                break missingId;
            }

            id = ResourceIds.date_picker_return_title;
            TextView returnTitleText = ViewBindings.findChildViewById(rootView, id);
            if (returnTitleText == null) {
                break missingId;
            }

            id = ResourceIds.date_picker_return_date;
            TextView returnDateText = ViewBindings.findChildViewById(rootView, id);
            if (returnDateText == null) {
                break missingId;
            }

            // Casting to LinearLayout throws ClassCastException if the layout root is another
            // ViewGroup.
            return new DatePickerBinding((LinearLayout) rootView, departureContainer,
                    departureTitleText, departureDateText, returnContainer, returnTitleText,
                    returnDateText);
        }
        // getResourceName turns the stored id into a package:type/name string for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
