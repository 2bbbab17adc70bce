/*
 * Wraps the register activity layout and exposes its navigation fragment container. The
 * two-argument inflate passes a null parent, and every path ends in bind, which only runs the
 * constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.ViewDataBinding;
import com.dalrotia.mdesmdp.R;

/** Binding of layout ebt_activity_register: the register activity's host. */
public class FragmentEbtRegisterBinding extends ViewDataBinding {
    public final androidx.fragment.app.FragmentContainerView navHostFragment;

    protected FragmentEbtRegisterBinding(View root) {
        super(root);
        // findViewById returns null when the layout has no such id, and nothing here checks for
        // it.
        this.navHostFragment = root.findViewById(R.id.navHostFragment);
    }

    public static FragmentEbtRegisterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ebt_activity_register, parent, false);
        // Requires a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentEbtRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentEbtRegisterBinding bind(View root) {
        return new FragmentEbtRegisterBinding(root);
    }
}
