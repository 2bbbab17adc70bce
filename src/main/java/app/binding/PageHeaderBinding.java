/*
 * Binds a layout whose LinearLayout root holds a Compose host view and a page header view. inflate
 * builds the tree detached, optionally adds it to the parent, and passes it to bind. bind looks up
 * the Compose view first and the header second, and throws a NullPointerException naming the first
 * one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotia.mdp.uikit.pageheader.PageHeader;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class PageHeaderBinding implements ViewBinding {

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final PageHeader header;

    @NonNull
    private final LinearLayout rootView;

    private PageHeaderBinding(@NonNull LinearLayout rootView, @NonNull ComposeView composeView,
            @NonNull PageHeader header) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.header = header;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, the inflated root is returned rather than the parent. A true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(LayoutIds.layout_page_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageHeaderBinding bind(@NonNull View rootView) {
        ComposeView compose;
        PageHeader header;
        // id is reassigned before each lookup. When the Compose view is missing, the header is
        // never looked up and the message names the Compose view's id.
        int id = ResourceIds.compose_view;
        compose = (ComposeView) ViewBindings.findChildViewById(rootView, id);
        if (compose != null) {
            id = ResourceIds.page_header;
            header = (PageHeader) ViewBindings.findChildViewById(rootView, id);
            if (header != null) {
                // The LinearLayout cast follows both lookups, so another root type fails with
                // ClassCastException only once both children exist.
                return new PageHeaderBinding((LinearLayout) rootView, compose, header);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
