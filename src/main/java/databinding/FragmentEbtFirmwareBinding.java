/*
 * Binds the firmware screen: its product image and progress bar, the shared tag-session views from
 * the superclass, and a navigation host. inflate only ever inflates the fragment layout, but bind
 * accepts any root and keeps whatever of these ids it contains.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;
import com.dalrotia.mdesmdp.R;

/** Binding of layout ebt_fragment_firmware: the firmware screen, and the firmware activity's host (layout ebt_activity_firmware): views a layout lacks are null. */
public class FragmentEbtFirmwareBinding extends EbtProgressBinding {
    public final ImageView ivProduct;
    public final ProgressBar progressBar;
    public final androidx.fragment.app.FragmentContainerView navHostFragment;

    protected FragmentEbtFirmwareBinding(View root) {
        super(root);
        this.ivProduct = root.findViewById(R.id.ivProduct);
        this.progressBar = root.findViewById(R.id.progressBar);
        // All three lookups run regardless of which layout the root came from.
        this.navHostFragment = root.findViewById(R.id.navHostFragment);
    }

    public static FragmentEbtFirmwareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params only; adding it happens below on request.
        View root = inflater.inflate(R.layout.ebt_fragment_firmware, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentEbtFirmwareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentEbtFirmwareBinding bind(View root) {
        return new FragmentEbtFirmwareBinding(root);
    }
}
