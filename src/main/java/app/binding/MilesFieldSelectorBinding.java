/*
 * Binds the miles field selector layout: a framed icon, a text, an arrow and a progress bar for
 * the selector row, plus a redeem-miles label and a Switch. inflate inflates detached, attaches to
 * parent if asked and calls bind. bind finds all seven views under the root before the private
 * constructor stores them, so callers get either a fully filled binding or an exception naming the
 * first missing id. The root ConstraintLayout is reachable only through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * Binding for the payment-option selector: the field selector row (icon frame and icon, text,
 * arrow, progress bar) and the redeem-miles label and switch, all required.
 */
public final class MilesFieldSelectorBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout iconFrame;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView milesFieldSelectorText;

    @NonNull
    public final ImageView fieldSelectorArrow;

    @NonNull
    public final ProgressBar milesProgressBar;

    @NonNull
    public final TextView redeemMilesText;

    @NonNull
    public final Switch toggleRedeemMiles;

    /**
     * Arguments arrive in the order bind looks them up, and each is stored unchanged.
     */
    private MilesFieldSelectorBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout iconFrame, @NonNull ImageView icon,
            @NonNull TextView milesFieldSelectorText, @NonNull ImageView fieldSelectorArrow,
            @NonNull ProgressBar milesProgressBar, @NonNull TextView redeemMilesText,
            @NonNull Switch toggleRedeemMiles) {
        this.rootView = rootView;
        this.iconFrame = iconFrame;
        this.icon = icon;
        this.milesFieldSelectorText = milesFieldSelectorText;
        this.fieldSelectorArrow = fieldSelectorArrow;
        this.milesProgressBar = milesProgressBar;
        this.redeemMilesText = redeemMilesText;
        this.toggleRedeemMiles = toggleRedeemMiles;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MilesFieldSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The selector is inflated with attachToRoot false so that root is the selector layout
        // itself. When attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(LayoutIds.layout_miles_field_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MilesFieldSelectorBinding bind(@NonNull View rootView) {
        // id names the first view that is missing, in the order looked up.
        int id;
        // Seven lookups run in a fixed order: frame, icon, text, arrow, progress bar, redeem text,
        // toggle. id is set before each one, so when a lookup returns null and breaks, the
        // reported name is that view's. For example, a layout with the progress bar removed passes
        // the first four lookups, fails on miles_field_selector_progress and never checks the
        // redeem views.
        missingId: {
            id = ResourceIds.miles_field_selector_icon_frame;
            FrameLayout iconFrame = ViewBindings.findChildViewById(rootView, id);
            if (iconFrame == null) {
                break missingId;
            }

            id = ResourceIds.miles_field_selector_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ResourceIds.miles_field_selector_text;
            TextView milesFieldSelectorText = ViewBindings.findChildViewById(rootView, id);
            if (milesFieldSelectorText == null) {
                break missingId;
            }

            id = ResourceIds.miles_field_selector_arrow;
            ImageView fieldSelectorArrow = ViewBindings.findChildViewById(rootView, id);
            if (fieldSelectorArrow == null) {
                break missingId;
            }

            id = ResourceIds.miles_field_selector_progress;
            ProgressBar milesProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (milesProgressBar == null) {
                break missingId;
            }

            id = ResourceIds.miles_field_selector_redeem_text;
            TextView redeemMilesText = ViewBindings.findChildViewById(rootView, id);
            if (redeemMilesText == null) {
                break missingId;
            }

            id = ResourceIds.miles_field_selector_redeem_toggle;
            // The lookup is typed as android.widget.Switch. A layout using another switch class
            // under this id would fail at this assignment with ClassCastException rather than
            // return null.
            Switch toggleRedeemMiles = ViewBindings.findChildViewById(rootView, id);
            if (toggleRedeemMiles == null) {
                break missingId;
            }

            return new MilesFieldSelectorBinding((ConstraintLayout) rootView, iconFrame, icon,
                    milesFieldSelectorText, fieldSelectorArrow, milesProgressBar, redeemMilesText,
                    toggleRedeemMiles);
        }
        // Reached only by a break from the block above; a complete lookup returns before this
        // point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
