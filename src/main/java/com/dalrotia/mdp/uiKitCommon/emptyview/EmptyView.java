/*
 * Inflates an empty-state layout into itself and keeps references to its icon, heading, body text,
 * a third text, two action buttons and a login container. Only the three text views are styled
 * here, each from a theme key. The two ActionButton children style themselves in their own
 * constructors from their buttonType attribute. Getters hand these views to callers, and setters
 * replace the stored references without changing the layout.
 */
package com.dalrotia.mdp.uiKitCommon.emptyview;

import binding.EmptyViewBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton;

import kotlin.jvm.internal.Intrinsics;

import app.style.ViewStyler;

public final class EmptyView extends ConstraintLayout {
    public EmptyView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        // Attaching to this view as parent makes the layout's children direct children of
        // EmptyView, and the returned binding holds them.
        EmptyViewBinding inflatedBinding = EmptyViewBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(...)");
        this.binding = inflatedBinding;

        // Each view is copied out of the binding and checked non-null under its binding name, so a
        // layout lacking one fails in the constructor rather than at first use.
        ImageView imageView = binding.emptyIcon;
        Intrinsics.checkNotNullExpressionValue(imageView, "emptyIcon");
        emptyIcon = imageView;

        TextView textView = binding.emptyHeadingText;
        Intrinsics.checkNotNullExpressionValue(textView, "emptyHeadingText");
        emptyHeadingText = textView;

        TextView textView2 = binding.emptyContentText;
        Intrinsics.checkNotNullExpressionValue(textView2, "emptyContentText");
        emptyContentText = textView2;

        ActionButton actionButton = binding.emptyViewButton;
        Intrinsics.checkNotNullExpressionValue(actionButton, "emptyViewButton");
        emptyViewButton = actionButton;

        ActionButton actionButton2 = binding.emptyViewLoginButton;
        Intrinsics.checkNotNullExpressionValue(actionButton2, "emptyViewLoginButton");
        emptyViewLoginButton = actionButton2;

        ConstraintLayout constraintLayout = binding.emptyViewLoginLayout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "emptyViewLoginLayout");
        emptyViewLoginLayout = constraintLayout;

        TextView textView3 = binding.emptyViewOrText;
        Intrinsics.checkNotNullExpressionValue(textView3, "emptyViewOrText");
        emptyViewOrText = textView3;

        // Must follow the assignments above, since it reads the three text fields.
        applyTextStyles();
    }

    /**
     * Set in the constructor. Replacing it later through setBinding does not update the view
     * fields, which still hold the views from the first binding.
     */
    private EmptyViewBinding binding;
    private TextView emptyContentText;
    private TextView emptyHeadingText;
    private ImageView emptyIcon;
    /**
     * Both buttons are ActionButton instances, so they have already applied their own background
     * and text style by the time they are stored here.
     */
    private ActionButton emptyViewButton;
    private ActionButton emptyViewLoginButton;
    private ConstraintLayout emptyViewLoginLayout;
    private TextView emptyViewOrText;

    /**
     * emptyViewOrText shares "emptyStateContent1" with the body text, so both follow that key
     * together. The icon, buttons and login container are left as the layout and their own classes
     * set them.
     */
    private void applyTextStyles() {
        ViewStyler.applyTextStyle(emptyHeadingText, "emptyStateHeading1", getContext());
        ViewStyler.applyTextStyle(emptyContentText, "emptyStateContent1", getContext());
        ViewStyler.applyTextStyle(emptyViewOrText, "emptyStateContent1", getContext());
    }

    public final EmptyViewBinding getBinding() {
        return binding;
    }

    public final TextView getEmptyContentText() {
        return emptyContentText;
    }

    public final TextView getEmptyHeadingText() {
        return emptyHeadingText;
    }

    public final ImageView getEmptyIcon() {
        return emptyIcon;
    }

    public final ActionButton getEmptyViewButton() {
        return emptyViewButton;
    }

    public final ActionButton getEmptyViewLoginButton() {
        return emptyViewLoginButton;
    }

    public final ConstraintLayout getEmptyViewLoginLayout() {
        return emptyViewLoginLayout;
    }

    public final TextView getEmptyViewOrText() {
        return emptyViewOrText;
    }

    public final void setBinding(EmptyViewBinding emptyViewBinding) {
        Intrinsics.checkNotNullParameter(emptyViewBinding, "<set-?>");
        binding = emptyViewBinding;
    }

    /**
     * Setters throw on null through checkNotNullParameter and swap only the reference. A
     * replacement view is not inserted into the layout and is not passed through applyTextStyles.
     */
    public final void setEmptyContentText(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        emptyContentText = textView;
    }

    public final void setEmptyHeadingText(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        emptyHeadingText = textView;
    }

    public final void setEmptyIcon(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        emptyIcon = imageView;
    }

    public final void setEmptyViewButton(ActionButton actionButton) {
        Intrinsics.checkNotNullParameter(actionButton, "<set-?>");
        emptyViewButton = actionButton;
    }

    public final void setEmptyViewLoginButton(ActionButton actionButton) {
        Intrinsics.checkNotNullParameter(actionButton, "<set-?>");
        emptyViewLoginButton = actionButton;
    }

    public final void setEmptyViewLoginLayout(ConstraintLayout constraintLayout) {
        Intrinsics.checkNotNullParameter(constraintLayout, "<set-?>");
        emptyViewLoginLayout = constraintLayout;
    }

    public final void setEmptyViewOrText(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        emptyViewOrText = textView;
    }
}
