/*
 * Binds the bag check-in progress screen and switches between its three outcome views. The
 * constructor finds the toolbar, progress bar, error panel and success image, wrapping the two
 * included layouts in their own bindings; setState then shows the one view that matches the state
 * and hides the others.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;
import bindings.ToolbarBinding;
import com.dalrotia.mdesmdp.R;

/** Binding of layout ebt_fragment_checking_bag_in: the bag check-in loading screen (variable state: loading, error or success). */
public class CheckingBagInBinding extends ViewDataBinding {
    public final ToolbarBinding toolbar;
    public final ProgressBar progressLoading;
    public final LayoutErrorBinding errorLayout;
    public final ImageView ivSuccess;
    /** Loading shows the progress, Error the try-again panel, Success the tick. */
    public void setState(app.checkin.LoadState state) {
        // Each line compares with ==, so for a given state at most one view is visible; a null
        // state, or any value other than these three, hides all of them.
        progressLoading.setVisibility(state == app.checkin.LoadState.Loading ? View.VISIBLE : View.GONE);
        // Needs the error layout to have been found, since its root is read here; the same goes
        // for the other two views.
        errorLayout.getRoot().setVisibility(state == app.checkin.LoadState.Error ? View.VISIBLE : View.GONE);
        ivSuccess.setVisibility(state == app.checkin.LoadState.Success ? View.VISIBLE : View.GONE);
    }

    protected CheckingBagInBinding(View root) {
        super(root);
        View toolbarView = root.findViewById(R.id.toolbar);
        this.toolbar = toolbarView == null ? null : ToolbarBinding.bind(toolbarView);
        this.progressLoading = root.findViewById(R.id.progressLoading);
        View errorLayoutView = root.findViewById(R.id.errorLayout);
        this.errorLayout = errorLayoutView == null ? null : LayoutErrorBinding.bind(errorLayoutView);
        this.ivSuccess = root.findViewById(R.id.ivSuccess);
    }

    public static CheckingBagInBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ebt_fragment_checking_bag_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CheckingBagInBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CheckingBagInBinding bind(View root) {
        return new CheckingBagInBinding(root);
    }
}
