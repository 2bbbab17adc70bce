/*
 * Binds a layout whose LinearLayout root holds an image view and a text view, exposed as icon and
 * label. inflate creates the tree detached, optionally adds it to the parent, and calls bind. bind
 * requires both children and throws a NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class IconTextBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    private IconTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
            @NonNull TextView label) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the returned view is the inflated root. When attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(LayoutIds.layout_icon_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconTextBinding bind(@NonNull View rootView) {
        ImageView imageView;
        TextView textView;
        int id;
        // id is updated before each lookup, so the error names the first missing view, with the
        // icon checked before the label.
        id = ResourceIds.icon_text_icon;
        // The cast to ImageView fails with ClassCastException if a view of another class carries
        // this id.
        imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = ResourceIds.icon_text_label;
            textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                // The root cast runs only after both lookups succeed. A root that is not a
                // LinearLayout throws ClassCastException rather than the missing-view error.
                return new IconTextBinding((LinearLayout) rootView, imageView, textView);
            }
        }
        // id holds the icon id if the icon was missing, and the label id otherwise.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
