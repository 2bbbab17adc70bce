/*
 * Binds the no-devices-found screen: inflate builds the layout and bind hands its root to the
 * constructor, which finds the toolbar, the message text and the action button. Any view not in
 * the layout leaves its field null rather than causing a failure.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.dalrotia.mdesmdp.R;

/** Binding of layout ebt_fragment_no_devices_found: the no-devices-found screen. */
public class BagtagFragmentNoDevicesFoundBinding extends ViewDataBinding {
    public final ToolbarBinding toolbar;
    public final TextView tvNoDevices;
    public final Button btnAction;

    protected BagtagFragmentNoDevicesFoundBinding(View root) {
        super(root);
        View toolbarView = root.findViewById(R.id.toolbar);
        // The toolbar's buttons and title come from ToolbarBinding.bind on the found view; with no
        // toolbar, the field is null.
        this.toolbar = toolbarView == null ? null : ToolbarBinding.bind(toolbarView);
        this.tvNoDevices = root.findViewById(R.id.tvNoDevices);
        this.btnAction = root.findViewById(R.id.btnAction);
    }

    public static BagtagFragmentNoDevicesFoundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ebt_fragment_no_devices_found, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BagtagFragmentNoDevicesFoundBinding inflate(LayoutInflater inflater) {
        // Same as inflating with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static BagtagFragmentNoDevicesFoundBinding bind(View root) {
        return new BagtagFragmentNoDevicesFoundBinding(root);
    }
}
