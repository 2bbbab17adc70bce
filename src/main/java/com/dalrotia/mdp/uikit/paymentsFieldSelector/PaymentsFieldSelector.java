/*
 * Builds a field selector: the constructor inflates ImageProgressBinding into this
 * ConstraintLayout, stores its caption, icon, icon frame, arrow image and progress bar in fields,
 * and gives the whole view a bordered background built from named style keys. It applies no text
 * or image styling of its own, so callers fill in text, icons and progress state through the
 * getters. Setters null-check the argument and swap only the stored reference.
 */
package com.dalrotia.mdp.uikit.paymentsFieldSelector;

import app.binding.ImageProgressBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import drawable.BorderBackground;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentsFieldSelector extends ConstraintLayout {
    private FrameLayout fieldSelectorIconFrame;
    private ImageView fieldSelectorIcon;
    private TextView fieldSelectorText;
    private ProgressBar milesFieldSelectorProgressBar;
    private ImageProgressBinding binding;
    private ImageView fieldSelectorArrow;

    /**
     * The BorderBackground is set after the super constructor has applied the XML attributes, so
     * it replaces any android:background given in attributeSet.
     */
    public PaymentsFieldSelector(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // With attachToParent true the inflated layout becomes a child of this view, so its views
        // are live as soon as inflation returns.
        ImageProgressBinding inflate = ImageProgressBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        // The quoted names are only the messages in the NullPointerException thrown for a null
        // view; they differ from the binding fields caption, icon, frame, image and progressBar,
        // which map in that order to the text, icon, icon frame, arrow and progress bar fields.
        TextView textView = inflate.caption;
        Intrinsics.checkNotNullExpressionValue(textView, "milesFieldSelectorText");
        this.fieldSelectorText = textView;
        ImageView imageView = this.binding.icon;
        Intrinsics.checkNotNullExpressionValue(imageView, "icon");
        this.fieldSelectorIcon = imageView;
        FrameLayout frameLayout = this.binding.frame;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "iconFrame");
        this.fieldSelectorIconFrame = frameLayout;
        ImageView imageView2 = this.binding.image;
        Intrinsics.checkNotNullExpressionValue(imageView2, "fieldSelectorArrow");
        this.fieldSelectorArrow = imageView2;
        ProgressBar progressBar = this.binding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "milesProgressBar");
        this.milesFieldSelectorProgressBar = progressBar;
        // Default-arguments constructor: 48 is the mask of parameters left at their defaults.
        setBackground(new BorderBackground("widgetBorder", 1, "widgetBg", "widgetBorderShadow"));
    }

    /**
     * Getters return the stored references, which are the binding's views unless a setter has
     * replaced them.
     */
    public final ImageProgressBinding getBinding() {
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

    public final ProgressBar getMilesFieldSelectorProgressBar() {
        return this.milesFieldSelectorProgressBar;
    }

    /**
     * Each setter throws on null and then replaces only the field, leaving the binding and the
     * displayed views untouched.
     */
    public final void setBinding(ImageProgressBinding imageProgressBinding) {
        Intrinsics.checkNotNullParameter(imageProgressBinding, "<set-?>");
        this.binding = imageProgressBinding;
    }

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
}
