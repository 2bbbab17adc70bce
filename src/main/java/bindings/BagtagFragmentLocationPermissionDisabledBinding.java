/*
 * Binds the location-permission screen: bind wraps the inflated root, and the constructor finds
 * the toolbar, the description text and the open-settings button by id. No view is required;
 * findViewById gives null for any view that is missing, and that null is kept in the field.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.dalrotia.mdesmdp.R;

/** Binding of layout ebt_fragment_location_permission_disabled: the location-permission screen. */
public class BagtagFragmentLocationPermissionDisabledBinding extends ViewDataBinding {
    public final ToolbarBinding toolbar;
    public final TextView tvLocationPermissionDisabledDescription;
    public final Button btnOpenSettings;

    protected BagtagFragmentLocationPermissionDisabledBinding(View root) {
        super(root);
        View toolbarView = root.findViewById(R.id.toolbar);
        // A missing toolbar gives a null field instead of a ToolbarBinding, so callers must check
        // toolbar before use.
        this.toolbar = toolbarView == null ? null : ToolbarBinding.bind(toolbarView);
        this.tvLocationPermissionDisabledDescription = root.findViewById(R.id.tvLocationPermissionDisabledDescription);
        this.btnOpenSettings = root.findViewById(R.id.btnOpenSettings);
    }

    public static BagtagFragmentLocationPermissionDisabledBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout's own root reaches bind; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.ebt_fragment_location_permission_disabled, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BagtagFragmentLocationPermissionDisabledBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BagtagFragmentLocationPermissionDisabledBinding bind(View root) {
        return new BagtagFragmentLocationPermissionDisabledBinding(root);
    }
}
