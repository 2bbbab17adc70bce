/*
 * Binds the main screen layout LayoutIds.main. bind looks up the fragment container first and the
 * bottom bar second inside a labeled block, and the private constructor stores both with the root.
 * If a view is not found, control breaks out of the block with id still set to that view, and bind
 * throws a NullPointerException naming that resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotia.mdp.uikit.tabbar.BottomNavigationComponent;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * Binding for MainActivity's layout: the fragment container that NavigationHandler fills, above
 * the bottom tab bar.
 */
public final class MainBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final BottomNavigationComponent bottomBar;

    private MainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentContainer,
            @NonNull BottomNavigationComponent bottomBar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.bottomBar = bottomBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        // With parent null and attach false, no parent supplies the root's layout params, and
        // addView is never reached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.fragment_container;
            // Because of the explicit casts, a view of the wrong type under an id throws
            // ClassCastException, not the missing-view error.
            FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }
            id = ResourceIds.bottom_bar;
            BottomNavigationComponent bottomBar = (BottomNavigationComponent) ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }
            // The root must be a LinearLayout. This cast runs only after both children were found.
            return new MainBinding((LinearLayout) rootView, fragmentContainer, bottomBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
