/*
 * Binds the counter's minus button, count text and plus button as typed fields over a
 * ConstraintLayout root. inflate produces the tree unattached, attaches it on request, and
 * delegates to bind. bind resolves each child by id in that order and builds the binding only when
 * all three exist.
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
 * Binding for the counter: a minus button, the count and a plus button under a ConstraintLayout root.
 */
public final class CounterViewBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView minusButton;

    @NonNull
    public final TextView counterText;

    @NonNull
    public final ImageView plusButton;

    /**
     * Reached only from bind once all three lookups succeeded, so each field is non-null as
     * annotated.
     */
    private CounterViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView minusButton,
            @NonNull TextView counterText, @NonNull ImageView plusButton) {
        this.rootView = rootView;
        this.minusButton = minusButton;
        this.counterText = counterText;
        this.plusButton = plusButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CounterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // inflate with false returns the counter's own root for bind; attaching separately still
        // lets parent provide layout params. Do not combine a null parent with attachToParent
        // true.
        View root = inflater.inflate(LayoutIds.layout_counter_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CounterViewBinding bind(@NonNull View rootView) {
        // id names the first view that is missing, in the order looked up.
        int id;
        // Lookups run minus, count, then plus. If only plusButton is missing, id ends as
        // plusButton and the message names it.
        missingId: {
            id = ResourceIds.minusButton;
            ImageView minusButton = ViewBindings.findChildViewById(rootView, id);
            if (minusButton == null) {
                break missingId;
            }

            id = ResourceIds.counterText;
            TextView counterText = ViewBindings.findChildViewById(rootView, id);
            if (counterText == null) {
                break missingId;
            }

            id = ResourceIds.plusButton;
            ImageView plusButton = ViewBindings.findChildViewById(rootView, id);
            if (plusButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the layout root is not a ConstraintLayout,
            // even after every child was found.
            return new CounterViewBinding((ConstraintLayout) rootView, minusButton, counterText,
                    plusButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
