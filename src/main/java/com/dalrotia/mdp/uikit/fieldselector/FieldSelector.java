/*
 * Builds a bordered selector row with a text, an icon inside a frame and an arrow by inflating
 * FieldSelectorBinding into itself. The constructor caches those four views in private fields and
 * then sets a BorderBackground on the whole view. Callers reach the views through the getters and
 * fill them in themselves. Nothing here sets text, icons or listeners.
 */
package com.dalrotia.mdp.uikit.fieldselector;

import app.binding.FieldSelectorBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import drawable.BorderBackground;

import kotlin.jvm.internal.Intrinsics;

public final class FieldSelector extends ConstraintLayout {

    /**
     * Assigned once in the constructor. The view fields below hold views taken from this binding
     * at that time.
     */
    private FieldSelectorBinding binding;
    private TextView fieldSelectorText;
    private ImageView fieldSelectorIcon;
    private FrameLayout fieldSelectorIconFrame;
    private ImageView fieldSelectorArrow;

    public FieldSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // With attachToRoot true, the inflated views become children of this selector immediately.
        FieldSelectorBinding b = FieldSelectorBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(b, "inflate(...)");
        this.binding = b;
        TextView fieldSelectorText = b.fieldSelectorText;
        Intrinsics.checkNotNullExpressionValue(fieldSelectorText, "fieldSelectorText");
        // The text field is read from fieldSelectorText, while the icon comes from the binding's
        // icon view and the frame from iconFrame.
        this.fieldSelectorText = fieldSelectorText;
        ImageView fieldSelectorIcon = this.binding.icon;
        Intrinsics.checkNotNullExpressionValue(fieldSelectorIcon, "icon");
        this.fieldSelectorIcon = fieldSelectorIcon;
        FrameLayout frameLayout3 = this.binding.iconFrame;
        Intrinsics.checkNotNullExpressionValue(frameLayout3, "iconFrame");
        this.fieldSelectorIconFrame = frameLayout3;
        ImageView arrow = this.binding.fieldSelectorArrow;
        Intrinsics.checkNotNullExpressionValue(arrow, "fieldSelectorArrow");
        this.fieldSelectorArrow = arrow;
        // Uses the four-argument BorderBackground with no corner argument. Unlike the tile boxes,
        // no corner radius or stroke width is set on it.
        setBackground(new BorderBackground("widgetBorder", 1, "widgetBg", "widgetBorderShadow"));
    }

    public final FieldSelectorBinding getBinding() {
        return this.binding;
    }

    /**
     * Returns the cached view directly, with no uninitialized check. The constructor assigns every
     * view field, and the setters reject null.
     */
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
     * Swapping the binding leaves the four cached views pointing at the views of the original
     * binding.
     */
    public final void setBinding(FieldSelectorBinding fieldSelectorBinding) {
        Intrinsics.checkNotNullParameter(fieldSelectorBinding, "<set-?>");
        this.binding = fieldSelectorBinding;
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
}
