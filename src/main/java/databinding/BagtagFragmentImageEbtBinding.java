/*
 * Exposes the image screen's status icon and progress bar on top of the shared tag-session views
 * the superclass finds. inflate builds ebt_fragment_image and hands the root to bind, and bind
 * only calls the constructor and checks nothing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;
import com.dalrotia.mdesmdp.R;

/** Binding of layout ebt_fragment_image: the image-to-tag screen. */
public class BagtagFragmentImageEbtBinding extends EbtProgressBinding {
    public final ImageView ivStatusIcon;
    public final ProgressBar progressBar;

    protected BagtagFragmentImageEbtBinding(View root) {
        super(root);
        this.ivStatusIcon = root.findViewById(R.id.ivStatusIcon);
        this.progressBar = root.findViewById(R.id.progressBar);
    }

    public static BagtagFragmentImageEbtBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given with attach false so the root gets layout params from it; it is
        // added, if asked, in the next step.
        View root = inflater.inflate(R.layout.ebt_fragment_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BagtagFragmentImageEbtBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BagtagFragmentImageEbtBinding bind(View root) {
        return new BagtagFragmentImageEbtBinding(root);
    }
}
