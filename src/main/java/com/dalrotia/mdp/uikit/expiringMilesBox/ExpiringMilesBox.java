/*
 * Builds a bordered box that holds a warning image, a message text and an action button by
 * inflating ExpiringMilesBoxBinding into itself. The constructor copies the outer container, image
 * container, warning image, message and button from the binding into public fields through setters
 * that reject null. It then calls applyStyles, which reads them back through the getters to set
 * both backgrounds and the message text style. Both backgrounds take their corner setting from the
 * "cardCornerType" entry of Localization.INSTANCE. Each getter throws for a field that is still
 * null, so the setters must run before any styling or outside access.
 */
package com.dalrotia.mdp.uikit.expiringMilesBox;

import app.binding.ExpiringMilesBoxBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.style.ViewStyler;

import localization.Localization;

import drawable.BorderBackground;

import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton;

import json.JsonUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ExpiringMilesBox extends ConstraintLayout {
    public ConstraintLayout expiringMilesContainer;

    public ConstraintLayout imageContainer;

    public ImageView warningImage;

    public TextView expiringMilesMessage;

    public ActionButton redeemButton;

    /**
     * Holds the inflated layout. The five view fields above are copied out of it once, in the
     * constructor.
     */
    private ExpiringMilesBoxBinding binding;

    public ExpiringMilesBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // Passing this with attachToRoot true adds the inflated views as children of this box
        // straight away, so no separate addView call follows.
        ExpiringMilesBoxBinding b = ExpiringMilesBoxBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(b, "inflate(...)");
        this.binding = b;
        ConstraintLayout expiringMilesBox = b.expiringMilesBox;
        Intrinsics.checkNotNullExpressionValue(expiringMilesBox, "expiringMilesBox");
        // Each setter rejects null with a NullPointerException, so a view that is absent from the
        // binding makes construction fail here instead of failing later during styling.
        setExpiringMilesContainer(expiringMilesBox);
        ConstraintLayout imageContainer = this.binding.imageContainer;
        Intrinsics.checkNotNullExpressionValue(imageContainer, "imageContainer");
        setImageContainer(imageContainer);
        ImageView warning = this.binding.warning;
        Intrinsics.checkNotNullExpressionValue(warning, "warning");
        setWarningImage(warning);
        TextView expiringMilesMsg = this.binding.expiringMilesMsg;
        Intrinsics.checkNotNullExpressionValue(expiringMilesMsg, "expiringMilesMsg");
        setExpiringMilesMessage(expiringMilesMsg);
        ActionButton redeemButton = this.binding.redeemButton;
        Intrinsics.checkNotNullExpressionValue(redeemButton, "redeemButton");
        setRedeemButton(redeemButton);
        // Must stay after the five setters: applyStyles reads through the getters, and those throw
        // UninitializedPropertyAccessException for any field that has not been assigned yet.
        applyStyles();
    }

    private final void applyStyles() {
        ConstraintLayout constraintLayout = getExpiringMilesContainer();
        Localization companion = Localization.INSTANCE;
        // The corner argument is the localized "cardCornerType" string. The same lookup is reused
        // below for the image container, so the two backgrounds follow one corner setting.
        BorderBackground borderBackground = new BorderBackground("tileBorder", 1, "tileBg", "tileShadow", companion.getString("cardCornerType"));
        // Radius 10 and stroke 2 are set after construction and apply only to the outer
        // container's background, not to the image container's.
        borderBackground.setCornerRadius(10.0f);
        borderBackground.setStrokeWidth(2.0f);
        constraintLayout.setBackground(borderBackground);

        ConstraintLayout constraintLayout2 = this.getImageContainer();

        // The image container's corner argument comes from JsonUtils.withCorners applied to the
        // same "cardCornerType" value and "TL,BL". The two null arguments leave that background
        // without the fill and shadow keys the outer one gets.
        String matchSidesForCornerType = JsonUtils.withCorners(companion.getString("cardCornerType"), "TL,BL");
        BorderBackground background = new BorderBackground("profileAlertBg", 2, null, null, matchSidesForCornerType);
        constraintLayout2.setBackground(background);


        TextView textView = getExpiringMilesMessage();
        // Only the message text gets a text style here. The style is looked up by the key
        // "profileTile2" using this view's context.
        ViewStyler.applyTextStyle(textView, "profileTile2", getContext());
    }

    public final ExpiringMilesBoxBinding getBinding() {
        return this.binding;
    }

    /**
     * Throws instead of handing back null, so a caller always gets a non-null container or an
     * exception. The four getters below follow the same pattern.
     */
    public ConstraintLayout getExpiringMilesContainer() {
        ConstraintLayout constraintLayout = this.expiringMilesContainer;
        if (constraintLayout != null) {
            return constraintLayout;
        }
        // Reports access to the property before it was set
        Intrinsics.throwUninitializedPropertyAccessException("expiringMilesContainer");
        return null;
    }

    public TextView getExpiringMilesMessage() {
        TextView textView = this.expiringMilesMessage;
        if (textView != null) {
            return textView;
        }
        // Reports access to the property before it was set
        Intrinsics.throwUninitializedPropertyAccessException("expiringMilesMessage");
        return null;
    }

    public ConstraintLayout getImageContainer() {
        ConstraintLayout constraintLayout = this.imageContainer;
        if (constraintLayout != null) {
            return constraintLayout;
        }
        // Reports access to the property before it was set
        Intrinsics.throwUninitializedPropertyAccessException("imageContainer");
        return null;
    }

    public ActionButton getRedeemButton() {
        ActionButton actionButton =  this.redeemButton;
        if (actionButton != null) {
            return actionButton;
        }
        // Reports access to the property before it was set
        Intrinsics.throwUninitializedPropertyAccessException("redeemButton");
        return null;
    }

    public ImageView getWarningImage() {
        ImageView imageView = this.warningImage;
        if (imageView != null) {
            return imageView;
        }
        // Reports access to the property before it was set
        Intrinsics.throwUninitializedPropertyAccessException("warningImage");
        return null;
    }

    /**
     * Replacing the binding does not refresh the five view fields. They keep pointing at the views
     * from the binding inflated in the constructor.
     */
    public final void setBinding(ExpiringMilesBoxBinding expiringMilesBoxBinding) {
        Intrinsics.checkNotNullParameter(expiringMilesBoxBinding, "<set-?>");
        this.binding = expiringMilesBoxBinding;
    }

    public void setExpiringMilesContainer(ConstraintLayout constraintLayout) {
        Intrinsics.checkNotNullParameter(constraintLayout, "<set-?>");
        this.expiringMilesContainer = constraintLayout;
    }

    public void setExpiringMilesMessage(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.expiringMilesMessage = textView;
    }

    public void setImageContainer(ConstraintLayout constraintLayout) {
        Intrinsics.checkNotNullParameter(constraintLayout, "<set-?>");
        this.imageContainer = constraintLayout;
    }

    public void setRedeemButton(ActionButton actionButton) {
        Intrinsics.checkNotNullParameter(actionButton, "<set-?>");
        this.redeemButton = actionButton;
    }

    public void setWarningImage(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.warningImage = imageView;
    }
}
