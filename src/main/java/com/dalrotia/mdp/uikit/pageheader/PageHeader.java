/*
 * Builds a page header: the constructor inflates the PageHeaderBinding layout into this
 * RelativeLayout, copies each child view from the binding into its own field, then calls
 * configureViews once. configureViews styles the header background, title text and leading icon,
 * adds start and end padding to that icon in right-to-left layouts, and shows the bottom strip
 * when a config value is true. The getters and setters expose those fields directly. A setter
 * replaces only the field, not the view held by the binding or placed in the layout, so after a
 * set call the binding and the field can point at different views.
 */
package com.dalrotia.mdp.uikit.pageheader;

import binding.PageHeaderBinding;

import app.style.ViewStyler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.ContextUtils;
import app.util.ResourceUtils;
import app.util.IntParser;
import app.util.ArrowImageStyler;

import app.mirivex.ConfigProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every view field starts as the matching binding view; each is null-checked before assignment, so
 * none is null once the constructor returns.
 */
public final class PageHeader extends RelativeLayout {
    private ImageView pageHeaderLogo;
    private TextView pageHeaderText;
    private ImageView pageHeaderIcon;
    private RelativeLayout userInitialsLayout;
    private TextView userInitials;
    private ImageView resetIcon;
    private ImageView pageHeaderIcon1;
    private ImageView pageHeaderIcon2;
    private ImageView pageHeaderIcon3;
    private ImageView pageHeaderStrip;
    private PageHeaderBinding binding;
    private RelativeLayout pageHeaderLayout;

    public PageHeader(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflating with attachToParent true adds the layout's root as a child of this header, so
        // the binding's views are already in the view hierarchy when configureViews styles them.
        PageHeaderBinding inflate = PageHeaderBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        // Each binding view is checked by the Kotlin runtime, which throws NullPointerException
        // with the quoted name if it is null; all of these copies must finish before
        // configureViews, which reads the fields.
        ImageView imageView = inflate.headerIcon;
        Intrinsics.checkNotNullExpressionValue(imageView, "headerIcon");
        this.pageHeaderIcon = imageView;
        TextView textView = this.binding.headerText;
        Intrinsics.checkNotNullExpressionValue(textView, "headerText");
        this.pageHeaderText = textView;
        ImageView imageView2 = this.binding.headerIcon1;
        Intrinsics.checkNotNullExpressionValue(imageView2, "headerIcon1");
        this.pageHeaderIcon1 = imageView2;
        ImageView imageView3 = this.binding.headerIcon2;
        Intrinsics.checkNotNullExpressionValue(imageView3, "headerIcon2");
        this.pageHeaderIcon2 = imageView3;
        ImageView imageView4 = this.binding.headerIcon3;
        Intrinsics.checkNotNullExpressionValue(imageView4, "headerIcon3");
        this.pageHeaderIcon3 = imageView4;
        ImageView imageView5 = this.binding.headerLogo;
        Intrinsics.checkNotNullExpressionValue(imageView5, "headerLogo");
        this.pageHeaderLogo = imageView5;
        RelativeLayout relativeLayout = this.binding.headerLayout;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "headerLayout");
        this.pageHeaderLayout = relativeLayout;
        ImageView imageView6 = this.binding.bottomStrip;
        Intrinsics.checkNotNullExpressionValue(imageView6, "bottomStrip");
        this.pageHeaderStrip = imageView6;
        RelativeLayout relativeLayout2 = this.binding.userInitialsLayout;
        Intrinsics.checkNotNullExpressionValue(relativeLayout2, "userInitialsLayout");
        this.userInitialsLayout = relativeLayout2;
        TextView textView2 = this.binding.userInitials;
        Intrinsics.checkNotNullExpressionValue(textView2, "userInitials");
        this.userInitials = textView2;
        ImageView imageView7 = this.binding.resetIcon;
        Intrinsics.checkNotNullExpressionValue(imageView7, "resetIcon");
        this.resetIcon = imageView7;
        // Must stay last: configureViews reads pageHeaderLayout, pageHeaderText, pageHeaderIcon
        // and pageHeaderStrip, which would still be null if it ran before the assignments above.
        configureViews();
    }

    /**
     * Applies styles by named keys through ViewStyler and ArrowImageStyler, then makes two
     * context-driven choices: icon padding by layout direction, and strip visibility by config
     * value.
     */
    private final void configureViews() {
        ViewStyler.applyBackground(this.pageHeaderLayout, "headerBg");
        ViewStyler.applyTextStyle(this.pageHeaderText, "headerText2", getContext());
        ImageView imageView = this.pageHeaderIcon;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        ArrowImageStyler.applyStyle(imageView, context);
        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        // isRtlLayout returns a nullable Boolean; null is treated like false, so the padding is
        // changed only for a definite true.
        Boolean isRtlLayout = ContextUtils.isRtlLayout(context2);
        if (isRtlLayout != null && isRtlLayout.booleanValue()) {
            // setPaddingRelative takes start, top, end, bottom: here start and end are each 16 dp
            // converted to pixels and truncated to int, and top and bottom become 0. In
            // left-to-right layouts the icon keeps its inflated padding.
            this.pageHeaderIcon.setPaddingRelative((int) ResourceUtils.dpToPixels(16), 0, (int) ResourceUtils.dpToPixels(16), 0);
        }
        ConfigProvider configProvider = ConfigProvider.INSTANCE;
        Context context3 = getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
        // The bottom strip is shown only when the designer border setting is on.
        if (IntParser.parseBoolean(configProvider.getValue(context3, "MC_DESIGNER_BORDER"))) {
            // The strip is only ever made visible, never hidden, so when the setting is off it
            // keeps whatever visibility the layout gave it.
            this.pageHeaderStrip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Getters return the current fields, which start as the binding's views but follow any later
     * setter call.
     */
    public final PageHeaderBinding getBinding() {
        return this.binding;
    }

    public final ImageView getPageHeaderIcon() {
        return this.pageHeaderIcon;
    }

    public final ImageView getPageHeaderIcon1() {
        return this.pageHeaderIcon1;
    }

    public final ImageView getPageHeaderIcon2() {
        return this.pageHeaderIcon2;
    }

    public final ImageView getPageHeaderIcon3() {
        return this.pageHeaderIcon3;
    }

    public final RelativeLayout getPageHeaderLayout() {
        return this.pageHeaderLayout;
    }

    public final ImageView getPageHeaderLogo() {
        return this.pageHeaderLogo;
    }

    public final ImageView getPageHeaderStrip() {
        return this.pageHeaderStrip;
    }

    public final TextView getPageHeaderText() {
        return this.pageHeaderText;
    }

    public final ImageView getResetIcon() {
        return this.resetIcon;
    }

    public final TextView getUserInitials() {
        return this.userInitials;
    }

    public final RelativeLayout getUserInitialsLayout() {
        return this.userInitialsLayout;
    }

    /**
     * Each setter rejects null through the Kotlin runtime check, which throws, and then only swaps
     * the stored reference; nothing is re-inflated, re-attached or re-styled.
     */
    public final void setBinding(PageHeaderBinding pageHeaderBinding) {
        Intrinsics.checkNotNullParameter(pageHeaderBinding, "<set-?>");
        this.binding = pageHeaderBinding;
    }

    public final void setPageHeaderIcon(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.pageHeaderIcon = imageView;
    }

    public final void setPageHeaderIcon1(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.pageHeaderIcon1 = imageView;
    }

    public final void setPageHeaderIcon2(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.pageHeaderIcon2 = imageView;
    }

    public final void setPageHeaderIcon3(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.pageHeaderIcon3 = imageView;
    }

    public final void setPageHeaderLayout(RelativeLayout relativeLayout) {
        Intrinsics.checkNotNullParameter(relativeLayout, "<set-?>");
        this.pageHeaderLayout = relativeLayout;
    }

    public final void setPageHeaderLogo(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.pageHeaderLogo = imageView;
    }

    public final void setPageHeaderStrip(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.pageHeaderStrip = imageView;
    }

    public final void setPageHeaderText(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.pageHeaderText = textView;
    }

    public final void setResetIcon(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.resetIcon = imageView;
    }

    public final void setUserInitials(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.userInitials = textView;
    }

    public final void setUserInitialsLayout(RelativeLayout relativeLayout) {
        Intrinsics.checkNotNullParameter(relativeLayout, "<set-?>");
        this.userInitialsLayout = relativeLayout;
    }
}
