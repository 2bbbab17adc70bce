/*
 * Wraps the payments dialog layout, a header above a list, in typed fields. inflate creates the
 * layout and delegates to bind, which checks both views before the private constructor stores
 * them.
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

/** Binding for res/layout/search_payments_dialog.xml. */
public final class PaymentsDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView paymentsHeader;
    public final RecyclerView paymentsListView;

    private PaymentsDialogBinding(LinearLayout rootView, TextView paymentsHeader, RecyclerView paymentsListView) {
        this.rootView = rootView;
        this.paymentsHeader = paymentsHeader;
        this.paymentsListView = paymentsListView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PaymentsDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. The view is added below only when
        // attachToParent is true, and a null parent in that case throws NullPointerException.
        View root = inflater.inflate(R.layout.search_payments_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PaymentsDialogBinding bind(View rootView) {
        // The header is checked before the list, so when both are missing the message names
        // paymentsHeader. The root is cast to LinearLayout last and throws ClassCastException for
        // any other root type.
        TextView paymentsHeader = rootView.findViewById(R.id.paymentsHeader);
        if (paymentsHeader == null) throw new NullPointerException("Missing required view with ID: paymentsHeader");
        RecyclerView paymentsListView = rootView.findViewById(R.id.paymentsListView);
        if (paymentsListView == null) throw new NullPointerException("Missing required view with ID: paymentsListView");
        return new PaymentsDialogBinding((LinearLayout) rootView, paymentsHeader, paymentsListView);
    }
}
