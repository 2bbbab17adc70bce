/*
 * Holds the permission screen's toolbar, description text and open-settings button, looked up once
 * in the constructor. Both inflate overloads go through bind, which builds the binding without
 * checking any view, so a missing one leaves its field null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import bindings.ToolbarBinding;
import com.dalrotia.mdesmdp.R;

/** Binding of layout ebt_fragment_bluetooth_permission_disabled: the Bluetooth-permission screen. */
public class BluetoothPermissionDisabledBinding extends ViewDataBinding {
    public final ToolbarBinding toolbar;
    public final TextView labelBluetoothPermissionDisabledDescription;
    public final Button btnOpenSettings;

    protected BluetoothPermissionDisabledBinding(View root) {
        super(root);
        View toolbarView = root.findViewById(R.id.toolbar);
        // Wrapped in ToolbarBinding only when found, so toolbar is null for a layout without that
        // id rather than throwing.
        this.toolbar = toolbarView == null ? null : ToolbarBinding.bind(toolbarView);
        this.labelBluetoothPermissionDisabledDescription = root.findViewById(R.id.labelBluetoothPermissionDisabledDescription);
        this.btnOpenSettings = root.findViewById(R.id.btnOpenSettings);
    }

    public static BluetoothPermissionDisabledBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ebt_fragment_bluetooth_permission_disabled, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BluetoothPermissionDisabledBinding inflate(LayoutInflater inflater) {
        // A null parent with attach false inflates the root detached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    public static BluetoothPermissionDisabledBinding bind(View root) {
        return new BluetoothPermissionDisabledBinding(root);
    }
}
