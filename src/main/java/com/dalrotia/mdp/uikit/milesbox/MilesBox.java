package com.dalrotia.mdp.uikit.milesbox;

import app.binding.MilesBoxBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.style.ViewStyler;

import drawable.BorderBackground;

import uc.m_2;

/**
 * Tile with miles and tier header/value pairs inside mainView. mainView is kept as
 * milesBoxContainer and carries the bordered background.
 */
public final class MilesBox extends ConstraintLayout {
    private MilesBoxBinding binding;

    private TextView milesHeader;
    private TextView milesValue;
    private TextView tierHeader;
    private TextView tierValue;
    private ConstraintLayout milesBoxContainer;

    public MilesBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        m_2.f(context, "context");

        MilesBoxBinding b = MilesBoxBinding.inflate(LayoutInflater.from(context), this, true);
        m_2.e(b, "inflate(...)");
        this.binding = b;

        TextView milesHeader = b.milesHeader;
        m_2.e(milesHeader, "milesHeader");
        this.milesHeader = milesHeader;

        TextView milesValue = this.binding.milesValue;
        m_2.e(milesValue, "milesValue");
        this.milesValue = milesValue;

        TextView tierHeader = this.binding.tierHeader;
        m_2.e(tierHeader, "tierHeader");
        this.tierHeader = tierHeader;

        TextView tierValue = this.binding.tierValue;
        m_2.e(tierValue, "tierValue");
        this.tierValue = tierValue;

        ConstraintLayout mainView = this.binding.mainView;
        m_2.e(mainView, "mainView");
        this.milesBoxContainer = mainView;

        // Unlike ExpiringMilesBox, the corner list is fixed to all four corners, "TR,TL,BR,BL",
        // rather than read from cardCornerType.
        BorderBackground borderBackground = new BorderBackground("tileBorder", 1, "tileBg", "tileShadow", "TR,TL,BR,BL", 0.0f, 32, null);
        borderBackground.setRadius(10.0f);
        borderBackground.setStrokeWidth(2.0f);
        // The background goes on the inner container, not on this view.
        this.milesBoxContainer.setBackground(borderBackground);

        // Must follow the field assignments above, because applyTextStyles passes the fields
        // straight to ViewStyler.
        applyTextStyles();
    }

    /**
     * The headers share the profileTile2 style, as the ExpiringMilesBox message does. The values
     * use profileContent2.
     */
    private final void applyTextStyles() {
        ViewStyler.applyTextStyle(this.milesHeader, "profileTile2", getContext());
        ViewStyler.applyTextStyle(this.tierHeader, "profileTile2", getContext());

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
     * Replacing the binding leaves the cached views and container on the previous binding's views.
     */
    public final void setBinding(MilesBoxBinding milesBoxBinding) {
        m_2.f(milesBoxBinding, "<set-?>");
        this.binding = milesBoxBinding;
    }

    /**
     * Setting a new container does not move the background onto it. The background stays on the
     * view it was set on in the constructor.
     */
    public final void setMilesBoxContainer(ConstraintLayout constraintLayout) {
        m_2.f(constraintLayout, "<set-?>");
        this.milesBoxContainer = constraintLayout;
    }

    public final void setMilesHeader(TextView textView) {
        m_2.f(textView, "<set-?>");
        this.milesHeader = textView;
    }

    public final void setMilesValue(TextView textView) {
        m_2.f(textView, "<set-?>");
        this.milesValue = textView;
    }

    public final void setTierHeader(TextView textView) {
        m_2.f(textView, "<set-?>");
        this.tierHeader = textView;
    }

    public final void setTierValue(TextView textView) {
        m_2.f(textView, "<set-?>");
        this.tierValue = textView;
    }
}
