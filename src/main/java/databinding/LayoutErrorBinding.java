/*
 * Binds layout ebt_layout_error for data binding and exposes its retry button. inflate and bind
 * both end in the constructor, whose single findViewById leaves btnTryAgain null if the layout
 * lacks it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.databinding.ViewDataBinding;
import com.dalrotia.mdesmdp.R;

/** Binding of layout ebt_layout_error: the check-in error panel. */
public class LayoutErrorBinding extends ViewDataBinding {
    public final Button btnTryAgain;

    protected LayoutErrorBinding(View root) {
        super(root);
        this.btnTryAgain = root.findViewById(R.id.btnTryAgain);
    }

    public static LayoutErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with parent but not attached, so parent's layout params apply. addView then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.ebt_layout_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutErrorBinding bind(View root) {
        return new LayoutErrorBinding(root);
    }
}
