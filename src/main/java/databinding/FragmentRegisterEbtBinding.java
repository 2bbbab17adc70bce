/*
 * Binds the register-a-tag screen: the product image and register progress bar on top of the
 * shared tag-session views the superclass looks up first. inflate creates ebt_fragment_register
 * and delegates to bind, which builds the binding without checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;
import com.dalrotia.mdesmdp.R;

/** Binding of layout ebt_fragment_register: the register-a-tag screen. */
public class FragmentRegisterEbtBinding extends EbtProgressBinding {
    public final ImageView ivProductImage;
    public final ProgressBar progressRegister;

    protected FragmentRegisterEbtBinding(View root) {
        super(root);
        // Either lookup yields null when the layout lacks that id.
        this.ivProductImage = root.findViewById(R.id.ivProductImage);
        this.progressRegister = root.findViewById(R.id.progressRegister);
    }

    public static FragmentRegisterEbtBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the parent only shapes layout params.
        View root = inflater.inflate(R.layout.ebt_fragment_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRegisterEbtBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRegisterEbtBinding bind(View root) {
        return new FragmentRegisterEbtBinding(root);
    }
}
