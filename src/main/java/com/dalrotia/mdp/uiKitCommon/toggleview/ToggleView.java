package com.dalrotia.mdp.uiKitCommon.toggleview;

import app.style.StyleKit;
import app.style.ViewStyler;

import app.resources.ColorDefaults;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Switch;

import androidx.core.content.ContextCompat;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * A custom {@link Switch} widget that applies dynamic styles from the {@link StyleKit}
 * and visually reacts to checked state changes.
 * <p>
 * When checked, the thumb and track are tinted with the first "secondaryColor"
 * value if one is defined; otherwise the default colors are used.
 */
public final class ToggleView extends Switch {

    public ToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");

        // Styling is applied once, at construction; later changes to the "searchContent" style do
        // not reach an existing toggle.
        ViewStyler.applyStyle(this, "searchContent");
    }

    private final void updateColors(boolean isChecked) {
        // Defaults from ColorDefaults
        int thumbColor = ContextCompat.getColor(this.getContext(), ColorDefaults.thumbColor);
        int trackColor = ContextCompat.getColor(this.getContext(), ColorDefaults.trackColor);

        // Override if checked and secondaryColor exists
        if (isChecked) {
            List<String> secondaryColors = StyleKit.Companion.resolveColorList("secondaryColor");
            if (!secondaryColors.isEmpty()) {
                // Only the first "secondaryColor" value is used. A value that Color.parseColor
                // cannot read throws IllegalArgumentException, which is not caught here.
                thumbColor = Color.parseColor(secondaryColors.get(0));
                trackColor = thumbColor;
            }
        }
        // Drawables may be missing; the resulting NPE is only logged
        try {
            // MULTIPLY tints the existing drawable. If the thumb drawable is null, the track line
            // below never runs, so the track keeps its previous tint.
            this.getThumbDrawable().setColorFilter(thumbColor, PorterDuff.Mode.MULTIPLY);
            this.getTrackDrawable().setColorFilter(trackColor, PorterDuff.Mode.MULTIPLY);
        } catch (NullPointerException e) {
            Log.e("ToggleView", "thumb drawable not available");
        }
    }

    @Override
    public void setChecked(boolean checked) {
        // The colors follow the argument passed in, so every programmatic or user toggle that
        // reaches setChecked retints the switch.
        super.setChecked(checked);
        updateColors(checked);
    }


}
