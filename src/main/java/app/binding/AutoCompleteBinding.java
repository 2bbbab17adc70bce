/*
 * Exposes the look-up field's label, text, icon frame, image and arrow as typed fields over a
 * ConstraintLayout root. inflate builds the tree unattached, attaches it if asked, and calls bind.
 * bind passes five ids to RequiredViews.find and hands the returned array to the constructor,
 * which casts each view by index.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

/** Binding for the enrolment form's look-up field (layout auto_complete); autoCompleteSelectorContainer is the root itself. */
public final class AutoCompleteBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final ConstraintLayout autoCompleteSelectorContainer;
    @NonNull public final TextView autoCompleteLabel;
    @NonNull public final TextView autoCompleteView;
    @NonNull public final FrameLayout iconFrame1;
    @NonNull public final ImageView autoCompleteImage;
    @NonNull public final ImageView autoCompleteArrow;

    /**
     * v must hold the views in the order of the ids array in bind: 0 label, 1 text, 2 icon frame,
     * 3 image, 4 arrow. A reordered array gives a ClassCastException, or a field holding the wrong
     * view when both types match, as with the two TextViews.
     */
    private AutoCompleteBinding(@NonNull ConstraintLayout rootView, View[] v) {
        this.rootView = rootView;
        this.autoCompleteSelectorContainer = rootView;
        autoCompleteLabel = (TextView) v[0];
        autoCompleteView = (TextView) v[1];
        iconFrame1 = (FrameLayout) v[2];
        autoCompleteImage = (ImageView) v[3];
        autoCompleteArrow = (ImageView) v[4];
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AutoCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.auto_complete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AutoCompleteBinding bind(@NonNull View rootView) {
        // Positions here are the indices the constructor reads, so add or move an id in both
        // places together.
        int[] ids = {ResourceIds.autoCompleteLabel, ResourceIds.autoCompleteView, ResourceIds.autoCompleteIconFrame, ResourceIds.autoCompleteImage, ResourceIds.autoCompleteArrow};
        View[] views = RequiredViews.find(rootView, ids);
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        return new AutoCompleteBinding((ConstraintLayout) rootView, views);
    }
}
