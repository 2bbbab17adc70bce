/*
 * Binds the miles tile layout, whose four texts show a miles header and value and a tier header
 * and value. Callers either use inflate, which inflates detached, adds the tile to parent if asked
 * and then binds, or call bind directly on a tile inflated elsewhere. The root ConstraintLayout is
 * returned by getRoot and is also exposed as mainView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * Binding for the miles tile: two header/value pairs (miles, tier). mainView is the root itself.
 */
public final class MilesBoxBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout mainView;

    @NonNull
    public final TextView milesHeader;

    @NonNull
    public final TextView milesValue;

    @NonNull
    public final TextView tierHeader;

    @NonNull
    public final TextView tierValue;

    /**
     * Only bind calls this. It passes the same root for rootView and mainView, and only after all
     * four texts were found.
     */
    private MilesBoxBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout mainView,
            @NonNull TextView milesHeader, @NonNull TextView milesValue,
            @NonNull TextView tierHeader, @NonNull TextView tierValue) {
        this.rootView = rootView;
        this.mainView = mainView;
        this.milesHeader = milesHeader;
        this.milesValue = milesValue;
        this.tierHeader = tierHeader;
        this.tierValue = tierValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MilesBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.layout_miles_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MilesBoxBinding bind(@NonNull View rootView) {
        // id names the first view that is missing, in the order looked up.
        int id;
        // Lookups run header before value and miles before tier; a break leaves id at the lookup
        // that failed. For example, a tile missing both tier views reports miles_box_tier_header,
        // the first one tried.
        missingId: {
            id = ResourceIds.miles_box_miles_header;
            TextView milesHeader = ViewBindings.findChildViewById(rootView, id);
            if (milesHeader == null) {
                break missingId;
            }

            id = ResourceIds.miles_box_miles_value;
            TextView milesValue = ViewBindings.findChildViewById(rootView, id);
            if (milesValue == null) {
                break missingId;
            }

            id = ResourceIds.miles_box_tier_header;
            TextView tierHeader = ViewBindings.findChildViewById(rootView, id);
            if (tierHeader == null) {
                break missingId;
            }

            id = ResourceIds.miles_box_tier_value;
            TextView tierValue = ViewBindings.findChildViewById(rootView, id);
            if (tierValue == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the tile's root is not a ConstraintLayout,
            // and it runs only after all four lookups have passed.
            return new MilesBoxBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView,
                    milesHeader, milesValue, tierHeader, tierValue);
        }
        // The id is turned into its resource name only on failure, so a successful bind does no
        // name lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
