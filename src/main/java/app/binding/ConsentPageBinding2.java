/*
 * Binds a layout whose ConstraintLayout root wraps a single consent page view. inflate creates the
 * tree detached, adds it to the parent when asked, and passes it to bind. bind requires the
 * consent page child and otherwise throws a NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotia.mdp.uikit.consentpage.ConsentPage;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class ConsentPageBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConsentPage consentPage;

    private ConsentPageBinding2(@NonNull ConstraintLayout rootView, @NonNull ConsentPage consentPage) {
        this.rootView = rootView;
        this.consentPage = consentPage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConsentPageBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, the returned view is the inflated root itself. Callers passing
        // true for attachToParent must supply a non-null parent.
        View root = inflater.inflate(LayoutIds.layout_consent_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConsentPageBinding2 bind(@NonNull View rootView) {
        // findChildViewById searches only the views below the root. The consent page must
        // therefore be a descendant, and an id placed on the root itself would not match.
        int fromPage = ResourceIds.consent_page;
        ConsentPage consentPage = ViewBindings.findChildViewById(rootView, fromPage);
        if (consentPage == null) {
            String missingId = rootView.getResources().getResourceName(fromPage);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root cast runs only after the lookup succeeds. A root of another type raises
        // ClassCastException instead of the missing-view error.
        return new ConsentPageBinding2((ConstraintLayout) rootView, consentPage);
    }
}
