/*
 * Binds layout ebt_layout_text for data binding and holds its one text view. Both inflate forms go
 * through bind to the constructor, which finds tvEbtText by id and leaves it null if the layout
 * lacks it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.dalrotia.mdesmdp.R;

/** Binding of layout ebt_layout_text: the tag screens' instruction text. */
public class LayoutEbtTextBinding extends ViewDataBinding {
    public final TextView tvEbtText;

    protected LayoutEbtTextBinding(View root) {
        super(root);
        this.tvEbtText = root.findViewById(R.id.tvEbtText);
    }

    public static LayoutEbtTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ebt_layout_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutEbtTextBinding inflate(LayoutInflater inflater) {
        // No parent: the root stays detached and takes no layout params from a parent.
        return inflate(inflater, null, false);
    }

    public static LayoutEbtTextBinding bind(View root) {
        return new LayoutEbtTextBinding(root);
    }
}
