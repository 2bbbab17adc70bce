/*
 * Shows two header and value pairs, one for miles and one for tier, inside a bordered container by
 * inflating MilesBoxBinding into itself. The constructor caches the four texts and the binding's
 * mainView. It then gives the container a BorderBackground with rounded corners on all four sides
 * and applies header and value text styles. Text content is left to callers, who reach the views
 * through the getters.
 */
package com.dalrotia.mdp.uikit.milesbox;

import app.binding.MilesBoxBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.style.ViewStyler;

import drawable.BorderBackground;

import kotlin.jvm.internal.Intrinsics;

public final class MilesBox extends ConstraintLayout {
    private MilesBoxBinding binding;

    private TextView milesHeader;
    private TextView milesValue;
    private TextView tierHeader;
    private TextView tierValue;
    /**
     * Holds the binding's mainView. The border background is set on this inner view, not on the
     * MilesBox itself.
     */
    private ConstraintLayout milesBoxContainer;

    public MilesBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");

        // attachToRoot true makes the inflated layout a child of this box during construction.
        MilesBoxBinding b = MilesBoxBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(b, "inflate(...)");
        this.binding = b;

        TextView milesHeader = b.milesHeader;
        Intrinsics.checkNotNullExpressionValue(milesHeader, "milesHeader");
        this.milesHeader = milesHeader;

        TextView milesValue = this.binding.milesValue;
        Intrinsics.checkNotNullExpressionValue(milesValue, "milesValue");
        this.milesValue = milesValue;

        TextView tierHeader = this.binding.tierHeader;
        Intrinsics.checkNotNullExpressionValue(tierHeader, "tierHeader");
        this.tierHeader = tierHeader;

        TextView tierValue = this.binding.tierValue;
        Intrinsics.checkNotNullExpressionValue(tierValue, "tierValue");
        this.tierValue = tierValue;

        ConstraintLayout mainView = this.binding.mainView;
        Intrinsics.checkNotNullExpressionValue(mainView, "mainView");
        this.milesBoxContainer = mainView;

        // The corner list is the literal "TR,TL,BR,BL" rather than the localized "cardCornerType"
        // that ExpiringMilesBox uses, so this box does not follow that setting.
        BorderBackground borderBackground = new BorderBackground("tileBorder", 1, "tileBg", "tileShadow", "TR,TL,BR,BL");
        // Radius 10 and stroke 2 match the outer container in ExpiringMilesBox, which keeps the
        // two tiles visually alike.
        borderBackground.setCornerRadius(10.0f);
        borderBackground.setStrokeWidth(2.0f);
        this.milesBoxContainer.setBackground(borderBackground);

        // Must run after the four text fields are assigned, because applyTextStyles reads the
        // fields directly without checking them.
        applyTextStyles();
    }

    private final void applyTextStyles() {
        // Both headers share the style key "profileTile2", the same one the expiring miles message
        // uses.
        ViewStyler.applyTextStyle(this.milesHeader, "profileTile2", getContext());
        ViewStyler.applyTextStyle(this.tierHeader, "profileTile2", getContext());

        // Both values share "profileContent2", which sets them apart from the headers above.
        ViewStyler.applyTextStyle(this.milesValue, "profileContent2", getContext());
        ViewStyler.applyTextStyle(this.tierValue, "profileContent2", getContext());
    }

    public final MilesBoxBinding getBinding() {
        return this.binding;
    }

    public final ConstraintLayout getMilesBoxContainer() {
        return this.milesBoxContainer;
    }

    public final TextView getMilesHeader() {
        return this.milesHeader;
    }

    public final TextView getMilesValue() {
        return this.milesValue;
    }

    public final TextView getTierHeader() {
        return this.tierHeader;
    }

    public final TextView getTierValue() {
        return this.tierValue;
    }

    /**
     * The cached texts and container are not refreshed from the new binding.
     */
    public final void setBinding(MilesBoxBinding milesBoxBinding) {
        Intrinsics.checkNotNullParameter(milesBoxBinding, "<set-?>");
        this.binding = milesBoxBinding;
    }

    /**
     * Assigning a different container does not move the border background. That background stays
     * on the mainView set in the constructor.
     */
    public final void setMilesBoxContainer(ConstraintLayout constraintLayout) {
        Intrinsics.checkNotNullParameter(constraintLayout, "<set-?>");
        this.milesBoxContainer = constraintLayout;
    }

    public final void setMilesHeader(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.milesHeader = textView;
    }

    public final void setMilesValue(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.milesValue = textView;
    }

    public final void setTierHeader(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.tierHeader = textView;
    }

    public final void setTierValue(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.tierValue = textView;
    }
}
