/*
 * Inflates IconTextBinding into this layout to show a header made of a title text and an icon. The
 * binding's label becomes the title, and its icon becomes the icon. Callers set the text and image
 * through the getters, and no styling or background is applied here.
 */
package com.dalrotia.mdp.uikit.formheader;

import app.binding.IconTextBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

public final class FormHeaderView extends ConstraintLayout {
    private IconTextBinding binding;
    private TextView title;
    private ImageView icon;

    public FormHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // With attachToRoot true, the label and icon are added as children of this view during
        // construction.
        IconTextBinding b = IconTextBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(b, "inflate(...)");
        this.binding = b;
        TextView titleView = b.label;
        Intrinsics.checkNotNullExpressionValue(titleView, "headerText");
        this.title = titleView;
        ImageView iconName = this.binding.icon;
        Intrinsics.checkNotNullExpressionValue(iconName, "headerIcon");
        this.icon = iconName;
    }

    public final IconTextBinding getBinding() {
        return this.binding;
    }

    public final ImageView getIcon() {
        return this.icon;
    }

    public final TextView getTitle() {
        return this.title;
    }

    /**
     * Replacing the binding does not update title or icon. Both still refer to views from the
     * binding created in the constructor.
     */
    public final void setBinding(IconTextBinding iconTextBinding) {
        Intrinsics.checkNotNullParameter(iconTextBinding, "<set-?>");
        this.binding = iconTextBinding;
    }

    public final void setIcon(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.icon = imageView;
    }

    public final void setTitle(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.title = textView;
    }
}
