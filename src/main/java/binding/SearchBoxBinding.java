/*
 * Turns the search box layout into typed view references: inflate builds the layout and passes its
 * root to bind, which looks up six required views by id and throws a NullPointerException naming
 * the first one it cannot find. The root itself must be a LinearLayout. Once built, every field is
 * final and non-null.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * Binding for the search box: the inner box with the search icon, the text field, the clear and
 * current-location buttons and a progress bar, under a LinearLayout root.
 */
public final class SearchBoxBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout searchBox;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final EditText searchText;

    @NonNull
    public final ImageView clearSearch;

    @NonNull
    public final ImageView currentLocation;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private SearchBoxBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout searchBox,
            @NonNull ImageView searchIcon, @NonNull EditText searchText,
            @NonNull ImageView clearSearch, @NonNull ImageView currentLocation,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.searchBox = searchBox;
        this.searchIcon = searchIcon;
        this.searchText = searchText;
        this.clearSearch = clearSearch;
        this.currentLocation = currentLocation;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false still gives the root layout params suited to parent but
        // returns the layout's own root, which bind needs; attaching here would return parent
        // instead. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.layout_search_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchBoxBinding bind(@NonNull View rootView) {
        // id names the first view that is missing, in the order looked up.
        int id;
        // Each failed lookup breaks out of this labelled block with id still set to the view just
        // tried; when all six are found, the return inside the block skips the throw.
        missingId: {
            id = ResourceIds.search_box;
            LinearLayout searchBox = ViewBindings.findChildViewById(rootView, id);
            if (searchBox == null) {
                break missingId;
            }

            id = ResourceIds.search_box_icon;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = ResourceIds.search_box_text;
            EditText searchText = ViewBindings.findChildViewById(rootView, id);
            if (searchText == null) {
                break missingId;
            }

            id = ResourceIds.search_box_clear;
            ImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
            if (clearSearch == null) {
                break missingId;
            }

            id = ResourceIds.search_box_current_location;
            ImageView currentLocation = ViewBindings.findChildViewById(rootView, id);
            if (currentLocation == null) {
                break missingId;
            }

            id = ResourceIds.search_box_progress;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new SearchBoxBinding((LinearLayout) rootView, searchBox, searchIcon, searchText,
                    clearSearch, currentLocation, progressBar);
        }
        // getResourceName yields the full name in package:type/entry form, so a missing text field
        // gives a message ending in id/search_box_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
