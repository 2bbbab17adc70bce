/*
 * Wraps the profile tile layout. inflate creates it from LayoutIds.layout_profile_tile, and bind
 * looks up the image, name and caret by id and keeps them with the ConstraintLayout root, failing
 * on the first one absent.
 */
package binding;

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
 * Binding for the profile tile: its image, name and caret under a ConstraintLayout root.
 */
public final class ProfileTileBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView tileImage;

    @NonNull
    public final TextView tileName;

    @NonNull
    public final ImageView caretIcon;

    private ProfileTileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tileImage,
            @NonNull TextView tileName, @NonNull ImageView caretIcon) {
        this.rootView = rootView;
        this.tileImage = tileImage;
        this.tileName = tileName;
        this.caretIcon = caretIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach set to false so that bind receives the tile's own root rather than
        // parent.
        View root = inflater.inflate(LayoutIds.layout_profile_tile, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileTileBinding bind(@NonNull View rootView) {
        // id names the first view that is missing, in the order looked up.
        int id;
        // A successful run returns from inside this block. Falling out of it means the image, name
        // or caret lookup failed, and id holds that view's id.
        missingId: {
            id = ResourceIds.profile_tile_image;
            ImageView tileImage = ViewBindings.findChildViewById(rootView, id);
            if (tileImage == null) {
                break missingId;
            }

            id = ResourceIds.profile_tile_name;
            TextView tileName = ViewBindings.findChildViewById(rootView, id);
            if (tileName == null) {
                break missingId;
            }

            id = ResourceIds.profile_tile_caret;
            ImageView caretIcon = ViewBindings.findChildViewById(rootView, id);
            if (caretIcon == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with a ClassCastException.
            return new ProfileTileBinding((ConstraintLayout) rootView, tileImage, tileName,
                    caretIcon);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
