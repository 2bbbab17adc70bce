/*
 * Binds a layout whose FrameLayout root holds one selectable rounded image view. inflate builds
 * the tree detached, optionally adds it to the parent, and calls bind. bind casts the root and
 * requires the image child, throwing a NullPointerException with the image's resource name if it
 * is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.joooonho.SelectableRoundedImageView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class RoundedImageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final SelectableRoundedImageView image;

    private RoundedImageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
            @NonNull SelectableRoundedImageView image) {
        this.rootView = rootView;
        this.container = container;
        this.image = image;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoundedImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself. Callers passing true
        // for attachToParent must supply a non-null parent.
        View layoutView = inflater.inflate(LayoutIds.layout_rounded_image, parent, false);
        if (attachToParent) {
            parent.addView(layoutView);
        }
        return bind(layoutView);
    }

    @NonNull
    public static RoundedImageBinding bind(@NonNull View layoutView) {
        // The root layout also serves as the container
        FrameLayout container = (FrameLayout) layoutView;
        int fromPage = ResourceIds.rounded_image;
        // findChildViewById only searches below the root, so the image must be a descendant. The
        // cast above runs first, so a root that is not a FrameLayout fails with ClassCastException
        // before the image is even checked.
        SelectableRoundedImageView image = ViewBindings.findChildViewById(layoutView, fromPage);
        if (image == null) {
            String missingId = layoutView.getResources().getResourceName(fromPage);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The one cast FrameLayout fills both the root slot and the container slot, so the two
        // fields hold the same object.
        return new RoundedImageBinding(container, container, image);
    }
}
