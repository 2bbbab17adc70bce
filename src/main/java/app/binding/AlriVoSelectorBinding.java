/*
 * Wraps the concession selector layout so callers reach its text and arrow views as typed fields.
 * inflate builds the view tree apart from parent, attaches it if asked, then hands the layout root
 * to bind. bind looks up each required child in order and either returns a binding or throws
 * naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binding for the concession selector: its text and arrow under a ConstraintLayout root.
 */
public final class AlriVoSelectorBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView alriVoSelectorText;

    @NonNull
    public final ImageView fieldSelectorArrow;

    /**
     * Only bind calls this, after both children have been found, so neither field is null.
     */
    private AlriVoSelectorBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView alriVoSelectorText, @NonNull ImageView fieldSelectorArrow) {
        this.rootView = rootView;
        this.alriVoSelectorText = alriVoSelectorText;
        this.fieldSelectorArrow = fieldSelectorArrow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlriVoSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root, which bind needs;
        // parent still supplies layout params, and attaching is then done by hand. A true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(LayoutIds.layout_alri_vo_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlriVoSelectorBinding bind(@NonNull View rootView) {
        // id names the first view that is missing, in the order looked up.
        int id;
        // Each failed lookup breaks out of this labelled block with id still set to the view it
        // was looking for, so control skips the return and reaches the throw below.
        missingId: {
            id = ResourceIds.alri_vo_selector_text;
            TextView alriVoSelectorText = ViewBindings.findChildViewById(rootView, id);
            if (alriVoSelectorText == null) {
                break missingId;
            }

            id = ResourceIds.alri_vo_selector_arrow;
            ImageView fieldSelectorArrow = ViewBindings.findChildViewById(rootView, id);
            if (fieldSelectorArrow == null) {
                break missingId;
            }

            return new AlriVoSelectorBinding((ConstraintLayout) rootView, alriVoSelectorText,
                    fieldSelectorArrow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
