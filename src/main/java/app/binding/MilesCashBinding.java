/*
 * Binds the miles-and-cash dialog layout: a header text above a RecyclerView list, inside a
 * LinearLayout root. inflate inflates detached, adds the result to parent if asked and calls bind.
 * bind also works on views inflated elsewhere.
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

/** Binding for res/layout/search_miles_cash_dialog.xml. */
public final class MilesCashBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView milesAndCashHeader;
    public final RecyclerView milesAndCashListView;

    private MilesCashBinding(LinearLayout rootView, TextView milesAndCashHeader, RecyclerView milesAndCashListView) {
        this.rootView = rootView;
        this.milesAndCashHeader = milesAndCashHeader;
        this.milesAndCashListView = milesAndCashListView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MilesCashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // root stays the inflated LinearLayout because attachToRoot is false; the addView below
        // attaches it when asked.
        View root = inflater.inflate(R.layout.search_miles_cash_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The header is checked before the list, so a layout lacking both fails on milesAndCashHeader.
     * The message carries the bare view name rather than a resource id. The list gets no adapter
     * or layout manager here.
     */
    public static MilesCashBinding bind(View rootView) {
        TextView milesAndCashHeader = rootView.findViewById(R.id.milesAndCashHeader);
        if (milesAndCashHeader == null) throw new NullPointerException("Missing required view with ID: milesAndCashHeader");
        RecyclerView milesAndCashListView = rootView.findViewById(R.id.milesAndCashListView);
        if (milesAndCashListView == null) throw new NullPointerException("Missing required view with ID: milesAndCashListView");
        return new MilesCashBinding((LinearLayout) rootView, milesAndCashHeader, milesAndCashListView);
    }
}
