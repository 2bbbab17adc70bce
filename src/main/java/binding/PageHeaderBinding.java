/*
 * Wraps the page header bar. inflate creates it from LayoutIds.layout_page_header_bar, and bind
 * finds ten required children by id in a fixed order and keeps them as final fields. Eleven view
 * fields are public. headerLayout needs no lookup of its own because it is the same RelativeLayout
 * as the private root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * Binding for the page header bar (PageHeader): back icon, title, three action icons, logo, user
 * initials, reset icon and the bottom strip. headerLayout is the root itself. (app.binding.PageHeaderBinding
 * is another layout, a screen holding a PageHeader.)
 */
public final class PageHeaderBinding implements ViewBinding {

    /**
     * Returned by getRoot, and the same object as headerLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A public handle to the root, so callers can reach the header container without calling
     * getRoot. Both refer to one view, so a change made through either shows in both.
     */
    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ImageView headerIcon;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final ImageView headerIcon1;

    @NonNull
    public final ImageView headerIcon2;

    @NonNull
    public final ImageView headerIcon3;

    @NonNull
    public final ImageView headerLogo;

    @NonNull
    public final ImageView bottomStrip;

    /**
     * Looked up before userInitials, so if both are absent, the error names
     * header_bar_initials_layout.
     */
    @NonNull
    public final RelativeLayout userInitialsLayout;

    @NonNull
    public final TextView userInitials;

    @NonNull
    public final ImageView resetIcon;

    private PageHeaderBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout headerLayout, @NonNull ImageView headerIcon,
            @NonNull TextView headerText, @NonNull ImageView headerIcon1,
            @NonNull ImageView headerIcon2, @NonNull ImageView headerIcon3,
            @NonNull ImageView headerLogo, @NonNull ImageView bottomStrip,
            @NonNull RelativeLayout userInitialsLayout, @NonNull TextView userInitials,
            @NonNull ImageView resetIcon) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.headerIcon = headerIcon;
        this.headerText = headerText;
        this.headerIcon1 = headerIcon1;
        this.headerIcon2 = headerIcon2;
        this.headerIcon3 = headerIcon3;
        this.headerLogo = headerLogo;
        this.bottomStrip = bottomStrip;
        this.userInitialsLayout = userInitialsLayout;
        this.userInitials = userInitials;
        this.resetIcon = resetIcon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach set to false so that bind receives the layout's own root rather
        // than parent, while parent still supplies the layout params.
        View root = inflater.inflate(LayoutIds.layout_page_header_bar, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageHeaderBinding bind(@NonNull View rootView) {
        // id names the first view that is missing, in the order looked up.
        int id;
        // A successful run returns from inside this block. Falling out of it means a lookup
        // failed, and id still names that view.
        missingId: {
            id = ResourceIds.header_bar_back_icon;
            ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
            if (headerIcon == null) {
                break missingId;
            }

            id = ResourceIds.header_bar_title;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            // The three action icons are checked in order icon1 to icon3. If icon2 is missing,
            // binding stops there, and icon3 and the views after it are never looked up.
            id = ResourceIds.header_bar_icon1;
            ImageView headerIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (headerIcon1 == null) {
                break missingId;
            }

            id = ResourceIds.header_bar_icon2;
            ImageView headerIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (headerIcon2 == null) {
                break missingId;
            }

            id = ResourceIds.header_bar_icon3;
            ImageView headerIcon3 = ViewBindings.findChildViewById(rootView, id);
            if (headerIcon3 == null) {
                break missingId;
            }

            id = ResourceIds.header_bar_logo;
            ImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
            if (headerLogo == null) {
                break missingId;
            }

            id = ResourceIds.header_bar_bottom_strip;
            ImageView bottomStrip = ViewBindings.findChildViewById(rootView, id);
            if (bottomStrip == null) {
                break missingId;
            }

            id = ResourceIds.header_bar_initials_layout;
            RelativeLayout userInitialsLayout = ViewBindings.findChildViewById(rootView, id);
            if (userInitialsLayout == null) {
                break missingId;
            }

            id = ResourceIds.header_bar_initials;
            TextView userInitials = ViewBindings.findChildViewById(rootView, id);
            if (userInitials == null) {
                break missingId;
            }

            id = ResourceIds.header_bar_reset_icon;
            ImageView resetIcon = ViewBindings.findChildViewById(rootView, id);
            if (resetIcon == null) {
                break missingId;
            }

            // rootView is passed twice, once as the private root and once as headerLayout. Both
            // casts require the bound view to be a RelativeLayout, and a root of another type
            // fails with a ClassCastException.
            return new PageHeaderBinding((RelativeLayout) rootView, (RelativeLayout) rootView,
                    headerIcon, headerText, headerIcon1, headerIcon2, headerIcon3, headerLogo,
                    bottomStrip, userInitialsLayout, userInitials, resetIcon);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so callers never receive a binding with an absent
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
