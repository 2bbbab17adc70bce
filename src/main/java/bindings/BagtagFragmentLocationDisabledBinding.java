/*
 * Binds the location-off screen: inflate builds the layout and bind wraps its root, with the
 * constructor finding the toolbar and the turn-on button. Nothing is checked, so a view absent
 * from the layout leaves its field null.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.databinding.ViewDataBinding;
import com.dalrotia.mdesmdp.R;

/** Binding of layout ebt_fragment_location_disabled: the location-off screen. */
public class BagtagFragmentLocationDisabledBinding extends ViewDataBinding {
    public final ToolbarBinding toolbar;
    public final Button btnTurnOn;

    protected BagtagFragmentLocationDisabledBinding(View root) {
        super(root);
        View toolbarView = root.findViewById(R.id.toolbar);
        // The toolbar gets its own ToolbarBinding only when it is found; otherwise toolbar stays
        // null.
        this.toolbar = toolbarView == null ? null : ToolbarBinding.bind(toolbarView);
        this.btnTurnOn = root.findViewById(R.id.btnTurnOn);
    }

    public static BagtagFragmentLocationDisabledBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ebt_fragment_location_disabled, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BagtagFragmentLocationDisabledBinding inflate(LayoutInflater inflater) {
        // Shortcut with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static BagtagFragmentLocationDisabledBinding bind(View root) {
        return new BagtagFragmentLocationDisabledBinding(root);
    }
}
