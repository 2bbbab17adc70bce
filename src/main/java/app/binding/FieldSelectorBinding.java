/*
 * Gives callers typed handles to the four required child views of the field selector row. inflate
 * builds the row from LayoutIds.layout_field_selector without attaching it, attaches it only on
 * request, and then passes it to bind. bind looks up the four ids in a fixed order and builds the
 * binding only when every one is found. Otherwise it throws a NullPointerException whose message
 * carries the resource name of the id it stopped on. getRoot hands back the same root view that
 * bind received.
 */
package app.binding;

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
 * Binding for the field selector row: a ConstraintLayout root holding the icon frame with its icon,
 * the text and the arrow, all required.
 */
public final class FieldSelectorBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout iconFrame;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView fieldSelectorText;

    @NonNull
    public final ImageView fieldSelectorArrow;

    /**
     * The constructor is private and only bind calls it, after every lookup has returned non-null,
     * so no instance can hold a null view.
     */
    private FieldSelectorBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout iconFrame,
            @NonNull ImageView icon, @NonNull TextView fieldSelectorText,
            @NonNull ImageView fieldSelectorArrow) {
        this.rootView = rootView;
        this.iconFrame = iconFrame;
        this.icon = icon;
        this.fieldSelectorText = fieldSelectorText;
        this.fieldSelectorArrow = fieldSelectorArrow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FieldSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from the
        // parent while the view stays detached. Attaching is a separate step, so bind always sees
        // the bare root. When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(LayoutIds.layout_field_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FieldSelectorBinding bind(@NonNull View rootView) {
        // id names the first view that is missing, in the order looked up.
        int id = ResourceIds.field_selector_icon_frame;
        // The explicit casts throw ClassCastException if a view with this id has a different
        // class, so a wrong type is reported differently from a missing view.
        FrameLayout iconFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (iconFrame != null) {
            // id is reassigned before each lookup. If the frame is found but the icon is not,
            // control drops to the throw with id still equal to field_selector_icon, and the text
            // and arrow are never looked up.
            id = ResourceIds.field_selector_icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = ResourceIds.field_selector_text;
                TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (text != null) {
                    id = ResourceIds.field_selector_arrow;
                    ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (arrow != null) {
                        // The layout's root must be a ConstraintLayout; any other root type throws
                        // ClassCastException here, after all four children have been found.
                        return new FieldSelectorBinding((ConstraintLayout) rootView, iconFrame, icon, text, arrow);
                    }
                }
            }
        }
        // getResourceName turns the int id into its full package:type/entry name for the message.
        // It throws Resources.NotFoundException if the id is not in the app's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
