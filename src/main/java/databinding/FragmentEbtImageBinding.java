/*
 * Wraps the image activity layout and exposes the fragment container that hosts its navigation.
 * inflate builds the layout and calls bind, which constructs without checking, so a missing
 * container leaves the field null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.ViewDataBinding;
import com.dalrotia.mdesmdp.R;

/** Binding of layout ebt_activity_image: the image activity's host. */
public class FragmentEbtImageBinding extends ViewDataBinding {
    public final androidx.fragment.app.FragmentContainerView navHostFragment;

    protected FragmentEbtImageBinding(View root) {
        super(root);
        this.navHostFragment = root.findViewById(R.id.navHostFragment);
    }

    public static FragmentEbtImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false so only layout params come from the parent.
        View root = inflater.inflate(R.layout.ebt_activity_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentEbtImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Accepts any root; nothing here checks which layout it came from.
     */
    public static FragmentEbtImageBinding bind(View root) {
        return new FragmentEbtImageBinding(root);
    }
}
