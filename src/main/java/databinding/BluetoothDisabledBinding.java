/*
 * Holds the Bluetooth-off screen's toolbar and turn-on button, found in the given root when the
 * binding is built. inflate makes the layout and delegates to bind, and bind just constructs.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.databinding.ViewDataBinding;
import bindings.ToolbarBinding;
import com.dalrotia.mdesmdp.R;

/** Binding of layout ebt_fragment_bluetooth_disabled: the Bluetooth-off screen. */
public class BluetoothDisabledBinding extends ViewDataBinding {
    public final ToolbarBinding toolbar;
    public final Button btnTurnOn;

    protected BluetoothDisabledBinding(View root) {
        super(root);
        View toolbarView = root.findViewById(R.id.toolbar);
        // The toolbar is an included layout, so it is wrapped in its own binding, and only when
        // the id is found; otherwise the field stays null.
        this.toolbar = toolbarView == null ? null : ToolbarBinding.bind(toolbarView);
        this.btnTurnOn = root.findViewById(R.id.btnTurnOn);
    }

    public static BluetoothDisabledBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ebt_fragment_bluetooth_disabled, parent, false);
        // A true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BluetoothDisabledBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BluetoothDisabledBinding bind(View root) {
        return new BluetoothDisabledBinding(root);
    }
}
