/*
 * Gives the deregister screen's product icon and progress bar as fields, after the superclass has
 * looked up the shared tag-session views on the same root. Both inflate overloads end in bind,
 * which just runs the constructor, so a root from anywhere can be wrapped.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;
import com.dalrotia.mdesmdp.R;

/** Binding of layout ebt_fragment_deregister: the deregister-a-tag screen. */
public class BagtagFragmentDeregisterBinding extends EbtProgressBinding {
    public final ImageView ivProductIcon;
    public final ProgressBar progressBar;

    protected BagtagFragmentDeregisterBinding(View root) {
        super(root);
        // findViewById returns null for an id the layout lacks, so either field can be null.
        this.ivProductIcon = root.findViewById(R.id.ivProductIcon);
        this.progressBar = root.findViewById(R.id.progressBar);
    }

    public static BagtagFragmentDeregisterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ebt_fragment_deregister, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BagtagFragmentDeregisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BagtagFragmentDeregisterBinding bind(View root) {
        return new BagtagFragmentDeregisterBinding(root);
    }
}
