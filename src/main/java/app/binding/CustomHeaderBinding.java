/*
 * Binds the custom header's logo, title and content text as typed fields, with its
 * ConstraintLayout root doubling as the container field. inflate builds the tree unattached,
 * attaches it if asked, and calls bind. bind looks the three children up with nested checks and
 * throws, naming the first absent id, when any is missing.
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
 * Binding for the custom header: a ConstraintLayout root (the container the header's background
 * goes on) holding the logo, the title and the content text, all required.
 */
public final class CustomHeaderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout customHeaderContainer;

    @NonNull
    public final ImageView appLogo;

    @NonNull
    public final TextView customHeaderTitle;

    @NonNull
    public final TextView customHeaderContent;

    /**
     * bind passes the same object for rootView and customHeaderContainer, so getRoot() and
     * customHeaderContainer are one view.
     */
    private CustomHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout customHeaderContainer, @NonNull ImageView appLogo,
            @NonNull TextView customHeaderTitle, @NonNull TextView customHeaderContent) {
        this.rootView = rootView;
        this.customHeaderContainer = customHeaderContainer;
        this.appLogo = appLogo;
        this.customHeaderTitle = customHeaderTitle;
        this.customHeaderContent = customHeaderContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Unattached inflation returns the header's own root rather than parent, which bind
        // expects; parent only supplies layout params until addView. A true attachToParent
        // requires a non-null parent.
        View root = inflater.inflate(LayoutIds.layout_custom_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomHeaderBinding bind(@NonNull View rootView) {
        // id names the first view that is missing, in the order looked up.
        int id = ResourceIds.custom_header_logo;
        // Each nested if advances id before its lookup, so whichever check fails leaves id on that
        // view. For example, a missing title leaves id at custom_header_title even though appLogo
        // was found.
        ImageView appLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (appLogo != null) {
            id = ResourceIds.custom_header_title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = ResourceIds.custom_header_content;
                TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (content != null) {
                    // The root is the container itself.
                    ConstraintLayout container = (ConstraintLayout) rootView;
                    return new CustomHeaderBinding(container, container, appLogo, title, content);
                }
            }
        }
        // Reached only by falling out of the nested ifs; getResourceName renders the id as a
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
