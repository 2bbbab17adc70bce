/*
 * Binds a list row layout with a text, a selection icon and a divider frame. inflate inflates the
 * row detached, adds it to parent if asked, and then calls bind. bind can also be called on a row
 * inflated elsewhere. Both paths end in the private constructor, which only stores the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dalrotia.mdesmdp.R;
import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton;
import com.dalrotia.mdp.uiKitCommon.toggleview.ToggleView;
import com.dalrotia.mdp.uikit.alriVoSelector.AlriVoSelector;
import com.dalrotia.mdp.uikit.counterview.CounterView;
import com.dalrotia.mdp.uikit.fieldselector.FieldSelector;

/** Binding for res/layout/search_concession_item.xml. */
public final class ItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView alriVoText;
    public final ImageView selectionIcon;
    public final FrameLayout alriVoDivider;

    private ItemBinding(ConstraintLayout rootView, TextView alriVoText, ImageView selectionIcon, FrameLayout alriVoDivider) {
        this.rootView = rootView;
        this.alriVoText = alriVoText;
        this.selectionIcon = selectionIcon;
        this.alriVoDivider = alriVoDivider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater use parent to build layout parameters while
        // leaving attachment to the addView below, so root here is the row itself.
        View root = inflater.inflate(R.layout.search_concession_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the three views in order and throws on the first one that is absent. For example, a
     * row lacking selectionIcon fails with that name even if the divider is also gone. The final
     * cast expects the row's root to be a ConstraintLayout.
     */
    public static ItemBinding bind(View rootView) {
        TextView alriVoText = rootView.findViewById(R.id.alriVoText);
        if (alriVoText == null) throw new NullPointerException("Missing required view with ID: alriVoText");
        ImageView selectionIcon = rootView.findViewById(R.id.selectionIcon);
        if (selectionIcon == null) throw new NullPointerException("Missing required view with ID: selectionIcon");
        FrameLayout alriVoDivider = rootView.findViewById(R.id.alriVoDivider);
        if (alriVoDivider == null) throw new NullPointerException("Missing required view with ID: alriVoDivider");
        return new ItemBinding((ConstraintLayout) rootView, alriVoText, selectionIcon, alriVoDivider);
    }
}
