/*
 * Stand-in for androidx.databinding.DataBindingUtil, which no registry serves. As the real one finds
 * a layout's binding through the root's "layout/..." tag, this one reads the binding class from the
 * root view's android:tag and calls its static bind(View). Only setContentView, which the app calls.
 */
package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class DataBindingUtil {
    private DataBindingUtil() {
    }

    /** Sets the activity's content to the layout and returns the layout's binding. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        View root = content.getChildAt(content.getChildCount() - 1);
        Object tag = root.getTag();
        if (!(tag instanceof String)) {
            throw new IllegalArgumentException("The layout's root names no binding class in its tag");
        }
        try {
            return (T) Class.forName((String) tag).getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No binding " + tag, e);
        }
    }
}
