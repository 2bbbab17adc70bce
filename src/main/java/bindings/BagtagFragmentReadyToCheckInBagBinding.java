/*
 * Binds the ready-to-check-in screen: bind passes the inflated root to the constructor, which
 * finds the toolbar, a WebView and the check-in button by id. None of these views is checked, so a
 * missing view leaves a null field.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import androidx.databinding.ViewDataBinding;
import com.dalrotia.mdesmdp.R;

/** Binding of layout ebt_fragment_ready_to_check_in_bag: the ready-to-check-in screen. */
public class BagtagFragmentReadyToCheckInBagBinding extends ViewDataBinding {
    public final ToolbarBinding toolbar;
    public final WebView webView;
    public final Button btnCheckIn;

    protected BagtagFragmentReadyToCheckInBagBinding(View root) {
        super(root);
        View toolbarView = root.findViewById(R.id.toolbar);
        // Only a toolbar that is found gets wrapped in a ToolbarBinding; a missing one leaves the
        // field null.
        this.toolbar = toolbarView == null ? null : ToolbarBinding.bind(toolbarView);
        this.webView = root.findViewById(R.id.webView);
        this.btnCheckIn = root.findViewById(R.id.btnCheckIn);
    }

    public static BagtagFragmentReadyToCheckInBagBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind gets the screen's own root; a true attachToParent then needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.ebt_fragment_ready_to_check_in_bag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BagtagFragmentReadyToCheckInBagBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BagtagFragmentReadyToCheckInBagBinding bind(View root) {
        return new BagtagFragmentReadyToCheckInBagBinding(root);
    }
}
