/*
 * Binds the expiring-miles tile's image container, warning image, message text and redeem button
 * as typed fields over a ConstraintLayout root. That root also serves as expiringMilesBox. inflate
 * builds the tile unattached, attaches it on request, and calls bind. bind checks the four
 * children in order inside a labelled block, and either builds the binding or throws with the
 * first absent id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * Binding for the expiring-miles tile. expiringMilesBox is the root itself; the warning image sits
 * in imageContainer, next to the message and the redeem button.
 */
public final class ExpiringMilesBoxBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout expiringMilesBox;

    @NonNull
    public final ConstraintLayout imageContainer;

    @NonNull
    public final ImageView warning;

    @NonNull
    public final TextView expiringMilesMsg;

    @NonNull
    public final ActionButton redeemButton;

    /**
     * bind passes the root twice, so rootView and expiringMilesBox are the same view; the other
     * four views arrive already null-checked.
     */
    private ExpiringMilesBoxBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout expiringMilesBox, @NonNull ConstraintLayout imageContainer,
            @NonNull ImageView warning, @NonNull TextView expiringMilesMsg,
            @NonNull ActionButton redeemButton) {
        this.rootView = rootView;
        this.expiringMilesBox = expiringMilesBox;
        this.imageContainer = imageContainer;
        this.warning = warning;
        this.expiringMilesMsg = expiringMilesMsg;
        this.redeemButton = redeemButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpiringMilesBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Unattached inflation returns the tile's own root for bind while parent lends layout
        // params. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(LayoutIds.layout_expiring_miles_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpiringMilesBoxBinding bind(@NonNull View rootView) {
        // id names the first view that is missing, in the order looked up.
        int id;
        // A failing lookup breaks to the throw with id still naming it. For example, if only the
        // redeem button is absent, the first three lookups pass and expiring_miles_redeem_button
        // is reported.
        missingId: {
            id = ResourceIds.expiring_miles_image_container;
            ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }

            // warning is looked up from rootView rather than from imageContainer.
            id = ResourceIds.expiring_miles_warning;
            ImageView warning = ViewBindings.findChildViewById(rootView, id);
            if (warning == null) {
                break missingId;
            }

            id = ResourceIds.expiring_miles_message;
            TextView expiringMilesMsg = ViewBindings.findChildViewById(rootView, id);
            if (expiringMilesMsg == null) {
                break missingId;
            }

            id = ResourceIds.expiring_miles_redeem_button;
            ActionButton redeemButton = ViewBindings.findChildViewById(rootView, id);
            if (redeemButton == null) {
                break missingId;
            }

            return new ExpiringMilesBoxBinding((ConstraintLayout) rootView,
                    (ConstraintLayout) rootView, imageContainer, warning, expiringMilesMsg,
                    redeemButton);
        }
        // getResourceName gives the id's package:type/name form for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
