/*
 * Builds a bordered selector that adds a progress bar, a redeem-miles text and an on/off switch to
 * the text, icon, frame and arrow used by FieldSelector, by inflating MilesFieldSelectorBinding
 * into itself. The constructor copies all seven views into private fields and then sets the same
 * four-key BorderBackground that FieldSelector uses. Callers read the views through the getters
 * and drive the text, progress and switch state themselves. Nothing here sets listeners or initial
 * values.
 */
package com.dalrotia.mdp.uikit.milesfieldselector;

import app.binding.MilesFieldSelectorBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import drawable.BorderBackground;

import kotlin.jvm.internal.Intrinsics;

public final class MilesFieldSelector extends ConstraintLayout {
    // Fields
    private MilesFieldSelectorBinding binding;
    /**
     * The field names differ from the binding's names in two places: fieldSelectorText comes from
     * milesFieldSelectorText, and milesFieldSelectorProgressBar comes from milesProgressBar.
     */
    private TextView fieldSelectorText;
    private ImageView fieldSelectorIcon;
    private FrameLayout fieldSelectorIconFrame;
    private ImageView fieldSelectorArrow;
    private ProgressBar milesFieldSelectorProgressBar;
    private TextView redeemMilesText;
    private Switch toggleRedeemMiles;

    public MilesFieldSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");

        // Binding
        MilesFieldSelectorBinding b = MilesFieldSelectorBinding.inflate(LayoutInflater.from(context), this, true);
        // Throws a NullPointerException that names "inflate(...)" if inflation yields null. The
        // same kind of check guards each view read below.
        Intrinsics.checkNotNullExpressionValue(b, "inflate(...)");
        this.binding = b;

        // Initialize field references
        TextView milesFieldSelectorText = b.milesFieldSelectorText;
        Intrinsics.checkNotNullExpressionValue(milesFieldSelectorText, "milesFieldSelectorText");
        this.fieldSelectorText = milesFieldSelectorText;
        ImageView icon = this.binding.icon;
        Intrinsics.checkNotNullExpressionValue(icon, "icon");
        this.fieldSelectorIcon = icon;
        FrameLayout iconFrame = this.binding.iconFrame;
        Intrinsics.checkNotNullExpressionValue(iconFrame, "iconFrame");
        this.fieldSelectorIconFrame = iconFrame;
        ImageView fieldSelectorArrow = this.binding.fieldSelectorArrow;
        Intrinsics.checkNotNullExpressionValue(fieldSelectorArrow, "fieldSelectorArrow");
        this.fieldSelectorArrow = fieldSelectorArrow;
        // The progress bar is cached like the other views. Whether it is shown is left to the code
        // that holds this selector.
        ProgressBar milesProgressBar = this.binding.milesProgressBar;
        Intrinsics.checkNotNullExpressionValue(milesProgressBar, "milesProgressBar");
        this.milesFieldSelectorProgressBar = milesProgressBar;
        TextView redeemMilesText = this.binding.redeemMilesText;
        Intrinsics.checkNotNullExpressionValue(redeemMilesText, "redeemMilesText");
        this.redeemMilesText = redeemMilesText;
        // This is an android.widget.Switch. Its checked state and listener are managed by whoever
        // calls getToggleRedeemMiles.
        Switch toggleRedeemMiles = this.binding.toggleRedeemMiles;
        Intrinsics.checkNotNullExpressionValue(toggleRedeemMiles, "toggleRedeemMiles");
        this.toggleRedeemMiles = toggleRedeemMiles;

        // Background
        setBackground(new BorderBackground("widgetBorder", 1, "widgetBg", "widgetBorderShadow"));
    }

    // Getters/Setters
    public final MilesFieldSelectorBinding getBinding() {
        // Returns the binding from construction, unless setBinding has replaced it since.
        return this.binding;
    }

    public final ImageView getFieldSelectorArrow() {
        return this.fieldSelectorArrow;
    }

    public final ImageView getFieldSelectorIcon() {
        return this.fieldSelectorIcon;
    }

    public final FrameLayout getFieldSelectorIconFrame() {
        return this.fieldSelectorIconFrame;
    }

    public final TextView getFieldSelectorText() {
        return this.fieldSelectorText;
    }

    /**
     * Returns the view taken from the binding's milesProgressBar.
     */
    public final ProgressBar getMilesFieldSelectorProgressBar() {
        return this.milesFieldSelectorProgressBar;
    }

    public final TextView getRedeemMilesText() {
        return this.redeemMilesText;
    }

    /**
     * Never null after construction: the constructor assigns the field and the setter rejects
     * null.
     */
    public final Switch getToggleRedeemMiles() {
        return this.toggleRedeemMiles;
    }

    /**
     * The seven cached views keep referring to the original binding's views after this call.
     */
    public final void setBinding(MilesFieldSelectorBinding milesFieldSelectorBinding) {
        Intrinsics.checkNotNullParameter(milesFieldSelectorBinding, "<set-?>");
        this.binding = milesFieldSelectorBinding;
    }

    /**
     * Every setter here throws a NullPointerException on null, so the getters never return null.
     */
    public final void setFieldSelectorArrow(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.fieldSelectorArrow = imageView;
    }

    public final void setFieldSelectorIcon(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.fieldSelectorIcon = imageView;
    }

    public final void setFieldSelectorIconFrame(FrameLayout frameLayout) {
        Intrinsics.checkNotNullParameter(frameLayout, "<set-?>");
        this.fieldSelectorIconFrame = frameLayout;
    }

    public final void setFieldSelectorText(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.fieldSelectorText = textView;
    }

    public final void setMilesFieldSelectorProgressBar(ProgressBar progressBar) {
        Intrinsics.checkNotNullParameter(progressBar, "<set-?>");
        this.milesFieldSelectorProgressBar = progressBar;
    }

    public final void setRedeemMilesText(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.redeemMilesText = textView;
    }

    /**
     * Replacing the switch changes only which view the getter returns. The old switch stays in the
     * layout.
     */
    public final void setToggleRedeemMiles(Switch switchR) {
        Intrinsics.checkNotNullParameter(switchR, "<set-?>");
        this.toggleRedeemMiles = switchR;
    }
}
