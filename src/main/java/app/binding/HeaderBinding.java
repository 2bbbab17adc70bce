/*
 * Holds the concession header's toggle, its selector and the divider below them, taken from a
 * ConstraintLayout root. inflate inflates the layout detached, attaches it if asked, and calls
 * bind. bind looks up the three ids in turn with findViewById and throws a NullPointerException on
 * the first one absent. Only after all three are found does it cast the root and build the
 * binding.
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

/** Binding for res/layout/search_concession_header.xml. */
public final class HeaderBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * These fields carry no nullness annotations, but bind never constructs an instance with any
     * of them null.
     */
    public final ToggleView concessionarySwitch;
    public final AlriVoSelector alriVoSelector;
    public final View toggleInfoDivider;

    private HeaderBinding(ConstraintLayout rootView, ToggleView concessionarySwitch, AlriVoSelector alriVoSelector, View toggleInfoDivider) {
        this.rootView = rootView;
        this.concessionarySwitch = concessionarySwitch;
        this.alriVoSelector = alriVoSelector;
        this.toggleInfoDivider = toggleInfoDivider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static HeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.search_concession_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HeaderBinding bind(View rootView) {
        // findViewById searches the root and its descendants. The error message below is a fixed
        // literal rather than a resource lookup, so renaming the id requires editing the text by
        // hand.
        ToggleView concessionarySwitch = rootView.findViewById(R.id.concessionarySwitch);
        if (concessionarySwitch == null) throw new NullPointerException("Missing required view with ID: concessionarySwitch");
        // This lookup runs only after the switch is found, so when both are missing the switch is
        // the one reported.
        AlriVoSelector alriVoSelector = rootView.findViewById(R.id.alriVoSelector);
        if (alriVoSelector == null) throw new NullPointerException("Missing required view with ID: alriVoSelector");
        View toggleInfoDivider = rootView.findViewById(R.id.toggleInfoDivider);
        if (toggleInfoDivider == null) throw new NullPointerException("Missing required view with ID: toggleInfoDivider");
        // The root must be a ConstraintLayout; any other class throws ClassCastException once all
        // three views are found.
        return new HeaderBinding((ConstraintLayout) rootView, concessionarySwitch, alriVoSelector, toggleInfoDivider);
    }
}
