/*
 * Wraps one row of layout search_umnr_item, a field selector with a divider. inflate creates the
 * row and hands it to bind, which checks both views and then builds the binding through the
 * private constructor.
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

/** Binding for res/layout/search_umnr_item.xml. */
public final class UmnrItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FieldSelector selectorView;
    public final View toggleInfoDivider;

    private UmnrItemBinding(LinearLayout rootView, FieldSelector selectorView, View toggleInfoDivider) {
        this.rootView = rootView;
        this.selectorView = selectorView;
        this.toggleInfoDivider = toggleInfoDivider;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static UmnrItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only informs the row's layout params. With attachToParent true, a null parent
        // throws NullPointerException on the next line.
        View root = inflater.inflate(R.layout.search_umnr_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UmnrItemBinding bind(View rootView) {
        // findViewById searches the root and its descendants. The selector is checked first, so
        // when both views are missing the message names selectorView, using the field name rather
        // than the full resource name.
        FieldSelector selectorView = rootView.findViewById(R.id.selectorView);
        if (selectorView == null) throw new NullPointerException("Missing required view with ID: selectorView");
        View toggleInfoDivider = rootView.findViewById(R.id.toggleInfoDivider);
        if (toggleInfoDivider == null) throw new NullPointerException("Missing required view with ID: toggleInfoDivider");
        // Throws ClassCastException if the root is not a LinearLayout.
        return new UmnrItemBinding((LinearLayout) rootView, selectorView, toggleInfoDivider);
    }
}
