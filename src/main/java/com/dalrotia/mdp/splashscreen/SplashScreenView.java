/*
 * Inflates a splash layout into this view, keeps the background container and centre text in final
 * fields, and styles the text once from the constructor. Afterwards the two views cannot be
 * swapped; only the binding can.
 */
package com.dalrotia.mdp.splashscreen;

import binding.SplashScreenBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import app.style.StyleKit;
import app.style.ViewStyler;
import app.font.FontObject;

/**
 * A splash screen component with a main background and a center text view.
 * The text is styled with the "color3" theme entry and, when present, the
 * "homeHeaderText" font.
 */
public final class SplashScreenView extends ConstraintLayout {

    public SplashScreenView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        SplashScreenBinding inflatedBinding = SplashScreenBinding.inflate(
                LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(...)");
        binding = inflatedBinding;

        TextView textView = binding.centerTextView;
        Intrinsics.checkNotNullExpressionValue(textView, "centerTextView");
        mainTextView = textView;

        ConstraintLayout constraintLayout = binding.mainBackground;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "mainBackground");
        mainBackGround = constraintLayout;

        // Called after both fields are assigned, because it reads mainTextView.
        applyHeaderStyle();
    }

    private SplashScreenBinding binding;
    /**
     * These are final and have no setters, so both always refer to the children inflated in the
     * constructor, even if setBinding later replaces the binding.
     */
    private final ConstraintLayout mainBackGround;
    private final TextView mainTextView;

    private void applyHeaderStyle() {
        ViewStyler.applyTextStyle(mainTextView, "color3");

        // When this lookup returns null the font step is skipped, and the text keeps whatever
        // typeface applyTextStyle or the layout gave it.
        FontObject fontObject = StyleKit.Companion.getFontStyle("homeHeaderText");
        if (fontObject != null) {
            TextView textView = mainTextView;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            ViewStyler.applyFont(textView, context, fontObject);
        }
    }

    public final SplashScreenBinding getBinding() {
        return binding;
    }

    public final ConstraintLayout getMainBackGround() {
        return mainBackGround;
    }

    public final TextView getMainTextView() {
        return mainTextView;
    }

    /**
     * Replaces only the stored binding; mainTextView and mainBackGround keep their original views.
     */
    public final void setBinding(SplashScreenBinding splashScreenBinding) {
        Intrinsics.checkNotNullParameter(splashScreenBinding, "<set-?>");
        binding = splashScreenBinding;
    }
}
