/*
 * Builds a profile tile: the constructor inflates ProfileTileBinding into this ConstraintLayout
 * and maps its tile name, caret and tile image to title, caret and icon. setupViews then styles
 * them once: the title with the profileTile2 text style and both images with ArrowImageStyler. The
 * getters and setters read and replace those references without restyling.
 */
package com.dalrotia.mdp.uikit.profiletile;

import binding.ProfileTileBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.style.ViewStyler;

import app.util.ArrowImageStyler;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileTile extends ConstraintLayout {
    private ProfileTileBinding binding;
    private ImageView icon;
    private ImageView caret;
    private TextView title;

    public ProfileTile(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        ProfileTileBinding inflate = ProfileTileBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        TextView textView = inflate.tileName;
        Intrinsics.checkNotNullExpressionValue(textView, "tileName");
        this.title = textView;
        ImageView imageView = this.binding.caretIcon;
        Intrinsics.checkNotNullExpressionValue(imageView, "caretIcon");
        this.caret = imageView;
        ImageView imageView2 = this.binding.tileImage;
        Intrinsics.checkNotNullExpressionValue(imageView2, "tileImage");
        this.icon = imageView2;
        // Must follow the three assignments, because setupViews reads title, caret and icon.
        setupViews();
    }

    /**
     * The caret and the tile image get the same ArrowImageStyler call, so any change to that
     * styler affects both images here.
     */
    private final void setupViews() {
        ViewStyler.applyTextStyle(this.title, "profileTile2", getContext());
        ImageView imageView = this.caret;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        ArrowImageStyler.applyStyle(imageView, context);
        ImageView imageView2 = this.icon;
        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        ArrowImageStyler.applyStyle(imageView2, context2);
    }

    /**
     * Getters return the stored references, which start as the binding's views.
     */
    public final ProfileTileBinding getBinding() {
        return this.binding;
    }

    public final ImageView getCaret() {
        return this.caret;
    }

    public final ImageView getIcon() {
        return this.icon;
    }

    public final TextView getTitle() {
        return this.title;
    }

    /**
     * Setters throw on null and swap only the stored reference; a view set here is not styled by
     * setupViews.
     */
    public final void setBinding(ProfileTileBinding profileTileBinding) {
        Intrinsics.checkNotNullParameter(profileTileBinding, "<set-?>");
        this.binding = profileTileBinding;
    }

    public final void setCaret(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.caret = imageView;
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
