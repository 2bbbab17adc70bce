/*
 * Binds the toolbar layout, either on its own or as found inside the framework screens' bindings:
 * the constructor finds the four controls by id under the given root and keeps the root as
 * toolbar. A control missing from the layout leaves its field null.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.dalrotia.mdesmdp.R;

/** Binding of layout ebt_toolbar: the framework screens' toolbar: back, close, profile and title. */
public class ToolbarBinding extends ViewDataBinding {
    public final Button btnBack;
    public final Button btnClose;
    public final Button btnProfile;
    public final TextView labelTitle;
    /** The toolbar itself (the layout's root). */
    public final View toolbar;

    protected ToolbarBinding(View root) {
        super(root);
        // findViewById searches the root and everything below it, so these lookups work whether
        // the root came from inflate or from a screen's toolbar view.
        this.btnBack = root.findViewById(R.id.btnBack);
        this.btnClose = root.findViewById(R.id.btnClose);
        this.btnProfile = root.findViewById(R.id.btnProfile);
        this.labelTitle = root.findViewById(R.id.labelTitle);
        this.toolbar = root;
    }

    public static ToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ebt_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ToolbarBinding bind(View root) {
        return new ToolbarBinding(root);
    }
}
