/*
 * Wraps the check-in activity layout, whose one named view is the container hosting the navigation
 * fragment. inflate creates the layout and calls bind, which constructs without checks, so
 * navHostFragment is null when the id is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.ViewDataBinding;
import com.dalrotia.mdesmdp.R;

/** Binding of layout ebt_activity_check_in: the check-in activity's host. */
public class EbtActivityCheckInBinding extends ViewDataBinding {
    public final androidx.fragment.app.FragmentContainerView navHostFragment;

    protected EbtActivityCheckInBinding(View root) {
        super(root);
        this.navHostFragment = root.findViewById(R.id.navHostFragment);
    }

    public static EbtActivityCheckInBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach stays false here so the parent only supplies layout params; adding happens below.
        View root = inflater.inflate(R.layout.ebt_activity_check_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EbtActivityCheckInBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EbtActivityCheckInBinding bind(View root) {
        return new EbtActivityCheckInBinding(root);
    }
}
