/*
 * Binds the launch page layout to typed fields. inflate builds LayoutIds.layout_launch_page and
 * passes the root to bind, which looks up six required children in a fixed order. When all are
 * found, the root is cast once and passed as both rootView and mainLayout, so those two fields
 * always refer to the same ConstraintLayout. The first child not found ends bind with a
 * NullPointerException carrying that view's resource name.
 */
package databinding;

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
import com.dalrotia.mdp.uikit.fieldselector.FieldSelector;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * Binding for the launch page: a ConstraintLayout root (the main layout) holding the header, the
 * country and language titles and selectors, and the confirm button, all required.
 */
public final class LaunchPageBinding implements ViewBinding {

    /**
     * Returned by getRoot. It is the same object as mainLayout in any instance built by bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final CustomHeader launchHeader;

    @NonNull
    public final TextView countryTitle;

    @NonNull
    public final FieldSelector fieldSelectorCountry;

    @NonNull
    public final TextView languageTitle;

    @NonNull
    public final FieldSelector fieldSelectorLanguage;

    @NonNull
    public final ActionButton confirmButton;

    /**
     * Private, so instances come only from bind, which checks every argument against null first.
     * Each parameter goes straight to the field of the same name.
     */
    private LaunchPageBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout mainLayout,
            @NonNull CustomHeader launchHeader, @NonNull TextView countryTitle,
            @NonNull FieldSelector fieldSelectorCountry, @NonNull TextView languageTitle,
            @NonNull FieldSelector fieldSelectorLanguage, @NonNull ActionButton confirmButton) {
        this.rootView = rootView;
        this.mainLayout = mainLayout;
        this.launchHeader = launchHeader;
        this.countryTitle = countryTitle;
        this.fieldSelectorCountry = fieldSelectorCountry;
        this.languageTitle = languageTitle;
        this.fieldSelectorLanguage = fieldSelectorLanguage;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LaunchPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is given with attach false, so its layout params shape the root. Attaching, when
        // asked, is a separate addView, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.layout_launch_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LaunchPageBinding bind(@NonNull View rootView) {
        // id names the first view that is missing, in the order looked up.
        int id;
        // Each break jumps over the return at the end of the block and lands on the throw.
        missingId: {
            id = ResourceIds.launch_page_header;
            // Because of the explicit cast, a view of the wrong type under this id throws
            // ClassCastException rather than being reported as missing.
            CustomHeader launchHeader = (CustomHeader) ViewBindings.findChildViewById(rootView, id);
            if (launchHeader == null) {
                break missingId;
            }
            id = ResourceIds.launch_page_country_title;
            TextView countryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (countryTitle == null) {
                break missingId;
            }
            id = ResourceIds.launch_page_country_selector;
            FieldSelector fieldSelectorCountry = (FieldSelector) ViewBindings.findChildViewById(rootView, id);
            if (fieldSelectorCountry == null) {
                break missingId;
            }
            id = ResourceIds.launch_page_language_title;
            TextView languageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (languageTitle == null) {
                break missingId;
            }
            id = ResourceIds.launch_page_language_selector;
            FieldSelector fieldSelectorLanguage = (FieldSelector) ViewBindings.findChildViewById(rootView, id);
            if (fieldSelectorLanguage == null) {
                break missingId;
            }
            id = ResourceIds.launch_page_confirm_button;
            ActionButton confirmButton = (ActionButton) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            // The root is the main layout itself.
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;
            // The cast to ConstraintLayout runs only after all six lookups succeeded, so a root of
            // another type fails here with ClassCastException.
            return new LaunchPageBinding(mainLayout, mainLayout, launchHeader, countryTitle,
                    fieldSelectorCountry, languageTitle, fieldSelectorLanguage, confirmButton);
        }
        // Reached only through a break. getResourceName gives id in package:type/name form, so a
        // missing confirm button, for example, is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
