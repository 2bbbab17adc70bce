/*
 * Picks a background and text style for a button from an integer type, read from a layout
 * attribute at construction or set later through setButtonType. refreshStyle sends types 2, 4 and
 * 5 to applyVariantStyle and every other value to applyPrimaryStyle. Each branch builds a
 * BorderBackground from theme keys and the shared corner radius from JsonUtils, then styles the
 * text from a matching key. Any int is accepted, and values with no branch of their own fall into
 * a default branch.
 */
package com.dalrotia.mdp.uiKitCommon.actionbutton;

import resources.ActionButtonAttrs;

import drawable.BorderBackground;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import json.JsonUtils;

import kotlin.jvm.internal.Intrinsics;

import app.style.ViewStyler;

public final class ActionButton extends Button {

    public ActionButton(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, ActionButtonAttrs.styleable);
        Intrinsics.checkNotNullExpressionValue(typedArray, "obtainStyledAttributes(...)");
        // Defaults to 1 when the attribute is absent, which refreshStyle routes to
        // applyPrimaryStyle and its "btnPrimary" keys.
        this.buttonType = typedArray.getInt(ActionButtonAttrs.buttonTypeAttr, 1);
        refreshStyle();
        // Recycling returns the TypedArray to the framework's pool. It comes after refreshStyle,
        // which does not read the array, so no read follows the recycle.
        typedArray.recycle();
    }

    private int buttonType;

    /**
     * Reached only for types 2, 4 and 5: type 2 takes the "btnSecondary" keys, type 5 the
     * "customBtn1Tertiary" keys, and type 4 falls through to the "btnTertiaryLP" keys.
     */
    private void applyVariantStyle() {
        Context context;
        if (buttonType != 2) {
            if (buttonType != 5) {
                context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                float cornerRadius = JsonUtils.getCornerRadius(context);
                setBackground(new BorderBackground(
                        "btnTertiaryLPBorder",
                        4,
                        "btnTertiaryLPBg",
                        null,
                        null,
                        cornerRadius));
                ViewStyler.applyTextStyle(this, "btnTertiaryLPText", getContext());
            } else {
                context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                float cornerRadius = JsonUtils.getCornerRadius(context);
                setBackground(new BorderBackground(
                        "customBtn1TertiaryBorder",
                        4,
                        "customBtn1TertiaryBg",
                        null,
                        null,
                        cornerRadius));
                ViewStyler.applyTextStyle(this, "customBtn1TertiaryText", getContext());
            }
        } else {
            context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            float cornerRadius = JsonUtils.getCornerRadius(context);
            setBackground(new BorderBackground(
                    "btnSecondaryBorder",
                    4,
                    "btnSecondaryBg",
                    null,
                    null,
                    cornerRadius));
            ViewStyler.applyTextStyle(this, "btnSecondaryText", getContext());
        }
    }

    /**
     * Handles every type not sent to applyVariantStyle. Type 1 uses the "btnPrimary" keys, and
     * anything else, for example 0, 3 or -1, uses "btnTertiaryHP".
     */
    private void applyPrimaryStyle() {
        Context context;
        if (buttonType == 1) {
            context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            float cornerRadius = JsonUtils.getCornerRadius(context);
            setBackground(new BorderBackground(
                    "btnPrimaryBg",
                    5,
                    null,
                    null,
                    null,
                    cornerRadius));
            ViewStyler.applyTextStyle(this, "btnPrimaryText", getContext());
        } else {
            context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            float cornerRadius = JsonUtils.getCornerRadius(context);
            setBackground(new BorderBackground(
                    "btnTertiaryHPBg",
                    5,
                    null,
                    null,
                    null,
                    cornerRadius));
            ViewStyler.applyTextStyle(this, "btnTertiaryHPText", getContext());
        }
    }

    // Types 2, 4 and 5 get a bordered style; all other types get a filled style.
    private void refreshStyle() {
        int i = buttonType;
        if (i != 2 && i != 4 && i != 5) {
            applyPrimaryStyle();
        } else {
            applyVariantStyle();
        }
    }

    /**
     * Stores the new type and restyles at once by replacing the background. For example, 4
     * switches to the "btnTertiaryLP" background and text.
     */
    public final void setButtonType(int type) {
        buttonType = type;
        refreshStyle();
    }
}
