/*
 * Builds a large page header: the constructor inflates ThreeImageBinding into this
 * ConstraintLayout and keeps its three images as background, logo and back-arrow fields. It shows
 * the logo only when the app's package has a drawable named img_login_logo, then styles the back
 * arrow through ArrowImageStyler. Getters and setters give direct access to the stored references.
 */
package com.dalrotia.mdp.uikit.pageheaderlarge;

import app.binding.ThreeImageBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.ArrowImageStyler;

import kotlin.jvm.internal.Intrinsics;

public final class PageHeaderLarge extends ConstraintLayout {
    private ImageView logoIcon;
    private ImageView pageBack;
    private ThreeImageBinding binding;
    private ImageView pageHeaderBg;

    public PageHeaderLarge(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        ThreeImageBinding inflate = ThreeImageBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        ImageView imageView = inflate.thirdImage;
        // The quoted names are only the exception messages if a binding view is null: thirdImage
        // is stored as the background, firstImage as the logo and secondImage as the back arrow.
        Intrinsics.checkNotNullExpressionValue(imageView, "pageHeaderBackground");
        this.pageHeaderBg = imageView;
        ImageView imageView2 = this.binding.firstImage;
        Intrinsics.checkNotNullExpressionValue(imageView2, "logoIcon");
        this.logoIcon = imageView2;
        ImageView imageView3 = this.binding.secondImage;
        Intrinsics.checkNotNullExpressionValue(imageView3, "pageBack");
        this.pageBack = imageView3;
        // The logo is shown only when the app provides an "img_login_logo" drawable.
        int identifier = getResources().getIdentifier("img_login_logo", "drawable", context.getPackageName());
        // getIdentifier returns 0 when no such drawable exists; in that case the logo keeps its
        // inflated image and visibility.
        if (identifier != 0) {
            imageView2.setImageResource(identifier);
            imageView2.setVisibility(View.VISIBLE);
        }
        // Must follow the assignments above, because setupPageBack reads the pageBack field.
        setupPageBack();
    }

    private final void setupPageBack() {
        ImageView imageView = this.pageBack;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        ArrowImageStyler.applyStyle(imageView, context);
    }

    public final ThreeImageBinding getBinding() {
        return this.binding;
    }

    public final ImageView getLogoIcon() {
        return this.logoIcon;
    }

    public final ImageView getPageBack() {
        return this.pageBack;
    }

    public final ImageView getPageHeaderBg() {
        return this.pageHeaderBg;
    }

    /**
     * Setters null-check the argument and replace only the stored field; the binding's views, the
     * logo lookup and the arrow styling are unaffected.
     */
    public final void setBinding(ThreeImageBinding threeImageBinding) {
        Intrinsics.checkNotNullParameter(threeImageBinding, "<set-?>");
        this.binding = threeImageBinding;
    }

    public final void setLogoIcon(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.logoIcon = imageView;
    }

    public final void setPageBack(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.pageBack = imageView;
    }

    public final void setPageHeaderBg(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.pageHeaderBg = imageView;
    }
}
