/*
 * Builds the pax selection dialog's binding only when every required view is present: bind looks
 * up eight views in a fixed order and throws a NullPointerException naming the first missing one,
 * so callers either get all fields non-null or no binding. inflate creates the layout and goes
 * straight to bind; the constructor only stores what bind found.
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
import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton;
import com.dalrotia.mdp.uiKitCommon.toggleview.ToggleView;
import com.dalrotia.mdp.uikit.alriVoSelector.AlriVoSelector;
import com.dalrotia.mdp.uikit.counterview.CounterView;
import com.dalrotia.mdp.uikit.fieldselector.FieldSelector;

/** Binding for res/layout/search_dialog_pax_selection.xml. */
public final class DialogPaxSelectionBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot; bind casts it to ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final RecyclerView alriVoListView;
    public final RecyclerView paxListView;
    public final View bottomDivider;
    public final RecyclerView dalvoTecTypesView;
    public final RecyclerView dateSelectorView;
    public final View topDivider;
    public final ActionButton cancelButton;
    public final ActionButton doneButton;

    /**
     * Private, so bind is the only way in and the null checks cannot be skipped.
     */
    private DialogPaxSelectionBinding(ConstraintLayout rootView, RecyclerView alriVoListView, RecyclerView paxListView, View bottomDivider, RecyclerView dalvoTecTypesView, RecyclerView dateSelectorView, View topDivider, ActionButton cancelButton, ActionButton doneButton) {
        this.rootView = rootView;
        this.alriVoListView = alriVoListView;
        this.paxListView = paxListView;
        this.bottomDivider = bottomDivider;
        this.dalvoTecTypesView = dalvoTecTypesView;
        this.dateSelectorView = dateSelectorView;
        this.topDivider = topDivider;
        this.cancelButton = cancelButton;
        this.doneButton = doneButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogPaxSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the root while attach stays false; the root is
        // added below only on request.
        View root = inflater.inflate(R.layout.search_dialog_pax_selection, parent, false);
        // A true attachToParent needs a non-null parent here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each message spells out the view's name directly instead of asking the resources for it.
     */
    public static DialogPaxSelectionBinding bind(View rootView) {
        // View.findViewById also matches the root itself and searches the whole tree, so a view
        // can sit at any depth.
        RecyclerView alriVoListView = rootView.findViewById(R.id.alriVoListView);
        if (alriVoListView == null) throw new NullPointerException("Missing required view with ID: alriVoListView");
        RecyclerView paxListView = rootView.findViewById(R.id.paxListView);
        // Example: a layout lacking paxListView passes the alriVoListView check and stops here, so
        // bottomDivider and the rest are never looked up.
        if (paxListView == null) throw new NullPointerException("Missing required view with ID: paxListView");
        View bottomDivider = rootView.findViewById(R.id.bottomDivider);
        if (bottomDivider == null) throw new NullPointerException("Missing required view with ID: bottomDivider");
        RecyclerView dalvoTecTypesView = rootView.findViewById(R.id.dalvoTecTypesView);
        if (dalvoTecTypesView == null) throw new NullPointerException("Missing required view with ID: dalvoTecTypesView");
        RecyclerView dateSelectorView = rootView.findViewById(R.id.dateSelectorView);
        if (dateSelectorView == null) throw new NullPointerException("Missing required view with ID: dateSelectorView");
        View topDivider = rootView.findViewById(R.id.topDivider);
        if (topDivider == null) throw new NullPointerException("Missing required view with ID: topDivider");
        ActionButton cancelButton = rootView.findViewById(R.id.cancelButton);
        if (cancelButton == null) throw new NullPointerException("Missing required view with ID: cancelButton");
        ActionButton doneButton = rootView.findViewById(R.id.doneButton);
        if (doneButton == null) throw new NullPointerException("Missing required view with ID: doneButton");
        // All eight checks passed; the root cast throws ClassCastException if the layout's root is
        // not a ConstraintLayout.
        return new DialogPaxSelectionBinding((ConstraintLayout) rootView, alriVoListView, paxListView, bottomDivider, dalvoTecTypesView, dateSelectorView, topDivider, cancelButton, doneButton);
    }
}
