/*
 * Binds a panel layout whose ConstraintLayout root holds a title, a subtitle and an action button,
 * and exposes each as a final field. inflate builds the view tree without attaching it, adds it to
 * the parent only when asked, and hands it to bind. bind looks up the three children by id and
 * throws a NullPointerException naming the first one that is absent. The root is held twice: once
 * as the private root and once as contentLayout.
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

import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class ActionPanelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ActionButton actionButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * The parameters come in a different order from the fields. The two ConstraintLayout
     * parameters share a type, and so do the two TextView parameters, so swapping either pair at a
     * call site would still compile and wire the wrong view.
     */
    private ActionPanelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView subtitleText,
            @NonNull TextView titleText, @NonNull ConstraintLayout contentLayout,
            @NonNull ActionButton actionButton) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing attachToRoot as false makes inflate return the inflated root rather than the
        // parent, while the parent still supplies layout params. The view is then added by hand,
        // so a true attachToParent needs a non-null parent for addView.
        View view = inflater.inflate(LayoutIds.layout_action_panel, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActionPanelBinding bind(@NonNull View rootView) {
        // The lookups run subtitle, then title, then button, and fromPage is set before each one.
        // For example, if the subtitle is found but the title is not, fromPage still holds the
        // title id when the error is built.
        int fromPage = ResourceIds.action_panel_subtitle;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, fromPage);
        if (subtitleText != null) {
            fromPage = ResourceIds.action_panel_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, fromPage);
            if (titleText != null) {
                // The root layout also serves as the content layout
                ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                fromPage = ResourceIds.action_panel_button;
                ActionButton actionButton = ViewBindings.findChildViewById(rootView, fromPage);
                if (actionButton != null) {
                    return new ActionPanelBinding((ConstraintLayout) rootView, subtitleText, titleText, contentLayout, actionButton);
                }
            }
        }
        // This is reached only on the first null lookup. The message carries the package-qualified
        // resource name of that id, and no partial binding is returned.
        String missingId = rootView.getResources().getResourceName(fromPage);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
