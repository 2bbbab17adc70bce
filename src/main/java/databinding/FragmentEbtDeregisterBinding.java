/*
 * Wraps the deregister activity layout, exposing the container that hosts its navigation fragment.
 * Both inflate overloads go through bind, which only calls the constructor; a layout without that
 * id leaves navHostFragment null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.ViewDataBinding;
import com.dalrotia.mdesmdp.R;

/** Binding of layout ebt_activity_deregister: the deregister activity's host. */
public class FragmentEbtDeregisterBinding extends ViewDataBinding {
    public final androidx.fragment.app.FragmentContainerView navHostFragment;

    protected FragmentEbtDeregisterBinding(View root) {
        super(root);
        this.navHostFragment = root.findViewById(R.id.navHostFragment);
    }

    public static FragmentEbtDeregisterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false gives the root layout params; it is added below
        // only if asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.ebt_activity_deregister, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentEbtDeregisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentEbtDeregisterBinding bind(View root) {
        return new FragmentEbtDeregisterBinding(root);
    }
}
