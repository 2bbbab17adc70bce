/*
 * Binds the list item layout search_miles_cash_item. bind looks up the text, the selection icon
 * and the divider by id and refuses to build the binding if any is absent. Its
 * NullPointerException message carries a fixed field name, so no resource lookup happens on
 * failure. inflate passes the root straight to bind after the optional attach.
 */
package databinding;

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

/** Binding for res/layout/search_miles_cash_item.xml. */
public final class MilesCashBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView milesAndCashText;
    public final ImageView milesSelectionIcon;
    public final FrameLayout milesAndCashDivider;

    private MilesCashBinding(ConstraintLayout rootView, TextView milesAndCashText, ImageView milesSelectionIcon, FrameLayout milesAndCashDivider) {
        this.rootView = rootView;
        this.milesAndCashText = milesAndCashText;
        this.milesSelectionIcon = milesSelectionIcon;
        this.milesAndCashDivider = milesAndCashDivider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MilesCashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_miles_cash_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in field order and throw at the first absent view. For example, a missing icon is
     * reported even if the divider is also missing.
     */
    public static MilesCashBinding bind(View rootView) {
        // findViewById also matches rootView itself, not only its descendants. The type is
        // inferred from the assignment, so a view of a different type throws ClassCastException.
        TextView milesAndCashText = rootView.findViewById(R.id.milesAndCashText);
        if (milesAndCashText == null) throw new NullPointerException("Missing required view with ID: milesAndCashText");
        ImageView milesSelectionIcon = rootView.findViewById(R.id.milesSelectionIcon);
        if (milesSelectionIcon == null) throw new NullPointerException("Missing required view with ID: milesSelectionIcon");
        FrameLayout milesAndCashDivider = rootView.findViewById(R.id.milesAndCashDivider);
        if (milesAndCashDivider == null) throw new NullPointerException("Missing required view with ID: milesAndCashDivider");
        return new MilesCashBinding((ConstraintLayout) rootView, milesAndCashText, milesSelectionIcon, milesAndCashDivider);
    }
}
