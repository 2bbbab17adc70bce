/*
 * Wraps the date selector layout. inflate creates it from LayoutIds.layout_date_selector, and bind
 * finds its fifteen required children by id in a fixed order and keeps them as final fields,
 * failing on the first one absent. The root is held privately and returned by getRoot. Callers
 * either inflate a fresh layout, optionally adding it to a parent, or bind a view tree that was
 * inflated elsewhere. Both paths end in bind, so the same checks apply to each.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * Binding for the date selector (DateSelector): the title, the clickable card (dateSelectorView) and
 * in it the bordered dates box (dateLayout) with the departure and arrival dates, their empty
 * texts, the hyphen between them, the comma, the no-dates text and the arrow. The hyphen is
 * trailingViewId, the departure month/year depDatesAnchorId and the empty departure text
 * deptEmptyAnchorId: the hyphen is attached to the end of whichever departure part shows.
 */
public final class AlternativeOfferConfirmationRequest implements ViewBinding {

    /**
     * The layout's top view. bind casts the bound view to ConstraintLayout, so binding a tree
     * whose root has another type fails with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ConstraintLayout dateSelectorView;

    @NonNull
    public final ConstraintLayout dateLayout;

    @NonNull
    public final TextView depDateView;

    @NonNull
    public final TextView depMonthYearView;

    @NonNull
    public final TextView depDayView;

    @NonNull
    public final TextView commaView;

    @NonNull
    public final TextView deptEmpty;

    @NonNull
    public final FrameLayout dateHyphen;

    @NonNull
    public final TextView arrDateView;

    @NonNull
    public final TextView arrMonthYearView;

    @NonNull
    public final TextView arrDayView;

    @NonNull
    public final TextView arrEmpty;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final ImageView arrowView;

    /**
     * Private, so instances come from bind, which has already checked that every view passed here
     * exists.
     */
    private AlternativeOfferConfirmationRequest(@NonNull ConstraintLayout rootView,
            @NonNull TextView titleView, @NonNull ConstraintLayout dateSelectorView,
            @NonNull ConstraintLayout dateLayout, @NonNull TextView depDateView,
            @NonNull TextView depMonthYearView, @NonNull TextView depDayView,
            @NonNull TextView commaView, @NonNull TextView deptEmpty,
            @NonNull FrameLayout dateHyphen, @NonNull TextView arrDateView,
            @NonNull TextView arrMonthYearView, @NonNull TextView arrDayView,
            @NonNull TextView arrEmpty, @NonNull TextView emptyView, @NonNull ImageView arrowView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.dateSelectorView = dateSelectorView;
        this.dateLayout = dateLayout;
        this.depDateView = depDateView;
        this.depMonthYearView = depMonthYearView;
        this.depDayView = depDayView;
        this.commaView = commaView;
        this.deptEmpty = deptEmpty;
        this.dateHyphen = dateHyphen;
        this.arrDateView = arrDateView;
        this.arrMonthYearView = arrMonthYearView;
        this.arrDayView = arrDayView;
        this.arrEmpty = arrEmpty;
        this.emptyView = emptyView;
        this.arrowView = arrowView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlternativeOfferConfirmationRequest inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach set to false so that the returned view is the layout's own root
        // rather than parent; parent still supplies the layout params. Adding the view afterwards
        // means bind receives that same root in both cases.
        View root = inflater.inflate(LayoutIds.layout_date_selector, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup uses ViewBindings.findChildViewById, which searches the root's descendants and
     * never the root itself, so every id must belong to a view inside rootView.
     */
    @NonNull
    public static AlternativeOfferConfirmationRequest bind(@NonNull View rootView) {
        // id names the first view that is missing, in the order looked up.
        int id;
        // The labelled block returns from inside on success. Reaching the code after it therefore
        // means a lookup broke out, with id still set to the missing view's id.
        missingId: {
            id = ResourceIds.date_selector_title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ResourceIds.date_selector_card;
            ConstraintLayout dateSelectorView = ViewBindings.findChildViewById(rootView, id);
            if (dateSelectorView == null) {
                break missingId;
            }

            id = ResourceIds.date_selector_dates;
            ConstraintLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateLayout == null) {
                break missingId;
            }

            id = ResourceIds.date_selector_dep_date;
            TextView depDateView = ViewBindings.findChildViewById(rootView, id);
            if (depDateView == null) {
                break missingId;
            }

            id = ResourceIds.depDatesAnchorId;
            TextView depMonthYearView = ViewBindings.findChildViewById(rootView, id);
            if (depMonthYearView == null) {
                break missingId;
            }

            id = ResourceIds.date_selector_dep_day;
            TextView depDayView = ViewBindings.findChildViewById(rootView, id);
            if (depDayView == null) {
                break missingId;
            }

            // Checking stops at the first gap. If date_selector_comma is absent but the earlier
            // views are present, id holds it at the break and the message names it;
            // deptEmptyAnchorId and the views after it are never looked up.
            id = ResourceIds.date_selector_comma;
            TextView commaView = ViewBindings.findChildViewById(rootView, id);
            if (commaView == null) {
                break missingId;
            }

            id = ResourceIds.deptEmptyAnchorId;
            TextView deptEmpty = ViewBindings.findChildViewById(rootView, id);
            if (deptEmpty == null) {
                break missingId;
            }

            // The hyphen is a FrameLayout container, not a TextView, so a view of another type
            // under this id fails with a ClassCastException on assignment.
            id = ResourceIds.trailingViewId;
            FrameLayout dateHyphen = ViewBindings.findChildViewById(rootView, id);
            if (dateHyphen == null) {
                break missingId;
            }

            id = ResourceIds.date_selector_arr_date;
            TextView arrDateView = ViewBindings.findChildViewById(rootView, id);
            if (arrDateView == null) {
                break missingId;
            }

            id = ResourceIds.date_selector_arr_month_year;
            TextView arrMonthYearView = ViewBindings.findChildViewById(rootView, id);
            if (arrMonthYearView == null) {
                break missingId;
            }

            id = ResourceIds.date_selector_arr_day;
            TextView arrDayView = ViewBindings.findChildViewById(rootView, id);
            if (arrDayView == null) {
                break missingId;
            }

            id = ResourceIds.date_selector_arr_empty;
            TextView arrEmpty = ViewBindings.findChildViewById(rootView, id);
            if (arrEmpty == null) {
                break missingId;
            }

            id = ResourceIds.date_selector_empty;
            TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = ResourceIds.date_selector_arrow;
            ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
            if (arrowView == null) {
                break missingId;
            }

            // All lookups succeeded. The root's type is checked only here, by the cast.
            return new AlternativeOfferConfirmationRequest((ConstraintLayout) rootView, titleView,
                    dateSelectorView, dateLayout, depDateView, depMonthYearView, depDayView,
                    commaView, deptEmpty, dateHyphen, arrDateView, arrMonthYearView, arrDayView,
                    arrEmpty, emptyView, arrowView);
        }
        // getResourceName gives the id's full package:type/entry name, so the message points at
        // the exact layout entry that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, rather than returning null, means callers never receive a binding with a
        // null field; the failure surfaces at inflate or bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
