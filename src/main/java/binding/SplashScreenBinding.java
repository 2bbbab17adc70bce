/*
 * Binds the splash screen layout: inflate builds the layout and passes its root to bind, which
 * needs just one lookup, the centre text, and throws a NullPointerException carrying that id's
 * resource name if it is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * Binding for the splash screen: a ConstraintLayout root (the main background) holding the centre
 * text, which is required.
 */
public final class SplashScreenBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout mainBackground;

    @NonNull
    public final TextView centerTextView;

    private SplashScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout mainBackground, @NonNull TextView centerTextView) {
        this.rootView = rootView;
        this.mainBackground = mainBackground;
        this.centerTextView = centerTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the call returns the layout's own root; a true attachToParent
        // then adds it to parent, which must be non-null.
        View root = inflater.inflate(LayoutIds.layout_splash_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashScreenBinding bind(@NonNull View rootView) {
        int id = ResourceIds.splash_center_text;
        // findChildViewById searches below the root, not the root itself, so only the centre text
        // is looked up and the root is taken as given.
        TextView centerTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (centerTextView != null) {
            // The root is the main background itself.
            ConstraintLayout background = (ConstraintLayout) rootView;
            // The cast throws ClassCastException when the layout's root is not a ConstraintLayout,
            // so getRoot and mainBackground both return that one view.
            return new SplashScreenBinding(background, background, centerTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
