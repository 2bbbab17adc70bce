package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

/** A binding's required views, found by id in the order given; a missing one fails as a generated binding does. */
final class RequiredViews {
    private RequiredViews() {
    }

    @NonNull
    static View[] find(@NonNull View rootView, @NonNull int[] ids) {
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return views;
    }
}
