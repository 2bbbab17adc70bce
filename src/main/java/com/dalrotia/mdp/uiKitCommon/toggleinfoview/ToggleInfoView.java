/*
 * Inflates a row layout into itself and keeps references to two text views, an info image, a
 * ToggleView switch and a progress bar. The constructor copies each child out of the binding, then
 * styles only the first text view from "searchHeading2". Getters and setters expose and swap these
 * references without touching the view tree.
 */
package com.dalrotia.mdp.uiKitCommon.toggleinfoview;

import binding.ToggleInfoViewBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrotia.mdp.uiKitCommon.toggleview.ToggleView;

import kotlin.jvm.internal.Intrinsics;

import app.style.ViewStyler;

public final class ToggleInfoView extends ConstraintLayout {
    public ToggleInfoView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        // The attach flag is true, so the inflated children become children of this view rather
        // than a detached tree.
        ToggleInfoViewBinding inflatedBinding = ToggleInfoViewBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(...)");
        this.binding = inflatedBinding;

        TextView textView = binding.toggleText;
        Intrinsics.checkNotNullExpressionValue(textView, "toggleText");
        toggleText = textView;

        TextView textView2 = binding.toggleText2;
        Intrinsics.checkNotNullExpressionValue(textView2, "toggleText2");
        toggleText2 = textView2;

        ImageView imageView = binding.infoImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "infoImage");
        infoImage = imageView;

        ToggleView toggleView = binding.toggleSwitch;
        Intrinsics.checkNotNullExpressionValue(toggleView, "toggleSwitch");
        toggleSwitch = toggleView;

        // The binding names this view milesProgressBar, but it is stored and exposed as
        // progressBar. The this. prefix is needed because the local variable shadows the field.
        ProgressBar progressBar = binding.milesProgressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "milesProgressBar");
        this.progressBar = progressBar;

        // Runs after every field is set, though it only reads toggleText.
        applyTextStyle();
    }

    /**
     * Holds the constructor's binding. setBinding replaces it without re-pointing the view fields
     * copied from it.
     */
    private ToggleInfoViewBinding binding;
    private ImageView infoImage;
    private ProgressBar progressBar;
    private ToggleView toggleSwitch;
    private TextView toggleText;
    private TextView toggleText2;

    /**
     * toggleText2 is not styled here, so it keeps whatever appearance the layout gives it.
     */
    private void applyTextStyle() {
        ViewStyler.applyTextStyle(toggleText, "searchHeading2", getContext());
    }

    public final ToggleInfoViewBinding getBinding() {
        return binding;
    }

    public final ImageView getInfoImage() {
        return infoImage;
    }

    public final ProgressBar getProgressBar() {
        return progressBar;
    }

    public final ToggleView getToggleSwitch() {
        return toggleSwitch;
    }

    public final TextView getToggleText() {
        return toggleText;
    }

    public final TextView getToggleText2() {
        return toggleText2;
    }

    public final void setBinding(ToggleInfoViewBinding toggleInfoViewBinding) {
        Intrinsics.checkNotNullParameter(toggleInfoViewBinding, "<set-?>");
        binding = toggleInfoViewBinding;
    }

    public final void setInfoImage(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        infoImage = imageView;
    }

    /**
     * Like the other setters, throws on null and only reassigns the field; the view tree and
     * styling stay as they were.
     */
    public final void setProgressBar(ProgressBar progressBar) {
        Intrinsics.checkNotNullParameter(progressBar, "<set-?>");
        this.progressBar = progressBar;
    }

    public final void setToggleSwitch(ToggleView toggleView) {
        Intrinsics.checkNotNullParameter(toggleView, "<set-?>");
        toggleSwitch = toggleView;
    }

    public final void setToggleText(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        toggleText = textView;
    }

    public final void setToggleText2(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        toggleText2 = textView;
    }
}
