/*
 * Wraps the consent page content's header, primary button and secondary text as typed fields over
 * a ConstraintLayout root. inflate creates the tree unattached, attaches it to parent if asked,
 * then calls bind. bind resolves the three children in order and throws, naming the first absent
 * one, if any is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton;
import com.dalrotia.mdp.uikit.customheader.CustomHeader;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * Binding for the consent page's own content (ConsentPage): the header, the primary button and
 * the secondary action text. mainLayout is the root itself. (ConsentPageBinding2 is the screen that
 * holds a ConsentPage.)
 */
public final class ConsentPageBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final CustomHeader header;

    @NonNull
    public final ActionButton btPrimaryAction;

    @NonNull
    public final TextView tvSecondaryAction;

    /**
     * bind passes the same object for rootView and mainLayout, so getRoot() and mainLayout always
     * refer to one view.
     */
    private ConsentPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout mainLayout, @NonNull CustomHeader header,
            @NonNull ActionButton btPrimaryAction, @NonNull TextView tvSecondaryAction) {
        this.rootView = rootView;
        this.mainLayout = mainLayout;
        this.header = header;
        this.btPrimaryAction = btPrimaryAction;
        this.tvSecondaryAction = tvSecondaryAction;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConsentPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the content's own root, which bind requires; parent
        // only supplies layout params here. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(LayoutIds.layout_consent_page_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConsentPageBinding bind(@NonNull View rootView) {
        // id names the first view that is missing, in the order looked up.
        int id;
        // Header, primary button and secondary text are checked in that order. For example, a
        // layout lacking both buttons reports consent_page_primary_action, the first one reached.
        missingId: {
            id = ResourceIds.consent_page_header;
            CustomHeader header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = ResourceIds.consent_page_primary_action;
            ActionButton btPrimaryAction = ViewBindings.findChildViewById(rootView, id);
            if (btPrimaryAction == null) {
                break missingId;
            }

            id = ResourceIds.consent_page_secondary_action;
            TextView tvSecondaryAction = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondaryAction == null) {
                break missingId;
            }

            return new ConsentPageBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView,
                    header, btPrimaryAction, tvSecondaryAction);
        }
        // getResourceName turns the numeric id into its package:type/name form for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
