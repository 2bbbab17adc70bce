/*
 * Wraps one passenger-type row of layout pax_type in typed fields. inflate creates the row and
 * delegates to bind, which finds each required view, checks it for null and only then passes all
 * of them to the private constructor. So a built binding never holds a null field. The fields are
 * final and set once, which keeps the binding tied to the view tree it was made from.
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

/** Binding for res/layout/pax_type.xml. */
public final class PaxTypeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView paxTypeIcon;
    public final TextView paxTypeTitle;
    public final ImageView paxTypeInfoImage;
    public final TextView paxTypeDesc;
    public final CounterView counterComponent;
    public final View paxTypeDivider;

    private PaxTypeBinding(ConstraintLayout rootView, ImageView paxTypeIcon, TextView paxTypeTitle, ImageView paxTypeInfoImage, TextView paxTypeDesc, CounterView counterComponent, View paxTypeDivider) {
        this.rootView = rootView;
        this.paxTypeIcon = paxTypeIcon;
        this.paxTypeTitle = paxTypeTitle;
        this.paxTypeInfoImage = paxTypeInfoImage;
        this.paxTypeDesc = paxTypeDesc;
        this.counterComponent = counterComponent;
        this.paxTypeDivider = paxTypeDivider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PaxTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for that
        // parent from the row's XML without adding the row. Adding happens below only on request,
        // so a caller that attaches rows itself can pass false.
        View root = inflater.inflate(R.layout.pax_type, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static PaxTypeBinding bind(View rootView) {
        // findViewById also matches the root itself. The checks run in field order, so the
        // exception names the first missing view, and the message uses the field name rather than
        // the resource name.
        ImageView paxTypeIcon = rootView.findViewById(R.id.paxTypeIcon);
        if (paxTypeIcon == null) throw new NullPointerException("Missing required view with ID: paxTypeIcon");
        TextView paxTypeTitle = rootView.findViewById(R.id.paxTypeTitle);
        if (paxTypeTitle == null) throw new NullPointerException("Missing required view with ID: paxTypeTitle");
        ImageView paxTypeInfoImage = rootView.findViewById(R.id.paxTypeInfoImage);
        if (paxTypeInfoImage == null) throw new NullPointerException("Missing required view with ID: paxTypeInfoImage");
        TextView paxTypeDesc = rootView.findViewById(R.id.paxTypeDesc);
        if (paxTypeDesc == null) throw new NullPointerException("Missing required view with ID: paxTypeDesc");
        CounterView counterComponent = rootView.findViewById(R.id.counterComponent);
        if (counterComponent == null) throw new NullPointerException("Missing required view with ID: counterComponent");
        View paxTypeDivider = rootView.findViewById(R.id.paxTypeDivider);
        if (paxTypeDivider == null) throw new NullPointerException("Missing required view with ID: paxTypeDivider");
        // The cast throws ClassCastException when the given root is not a ConstraintLayout, for
        // instance when bind is handed a view from another layout.
        return new PaxTypeBinding((ConstraintLayout) rootView, paxTypeIcon, paxTypeTitle, paxTypeInfoImage, paxTypeDesc, counterComponent, paxTypeDivider);
    }
}
