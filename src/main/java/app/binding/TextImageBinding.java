/*
 * Binds a layout whose ConstraintLayout root holds a title text view and an image view. inflate
 * creates the tree detached, adds it to the parent when asked, and passes it to bind. bind
 * requires both children before building the binding and otherwise throws a NullPointerException
 * naming the missing view.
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

public final class TextImageBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    /**
     * The constructor takes the title before the icon. Because the two types differ, a swapped
     * call fails to compile instead of binding the wrong view.
     */
    private TextImageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull ImageView icon) {
        this.rootView = rootView;
        this.icon = icon;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the returned view is the inflated root itself. When
        // attachToParent is true, parent must be non-null for the addView call.
        View root = inflater.inflate(LayoutIds.layout_text_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextImageBinding bind(@NonNull View rootView) {
        TextView textView;
        ImageView imageView;
        // id always holds the id being looked up. The thrown message therefore names the first
        // missing view, with the title checked before the icon.
        int id = ResourceIds.text_image_title;
        textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            id = ResourceIds.data_in_out_icon;
            imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                // The root cast runs only after both lookups succeed. A root that is not a
                // ConstraintLayout throws ClassCastException rather than the missing-view error.
                return new TextImageBinding((ConstraintLayout) rootView, textView, imageView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
