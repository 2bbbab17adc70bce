/*
 * Robolectric tests, run in native graphics mode so drawables paint real pixels, that check each
 * ActionButton type's background and text colour. The draw helper paints the button's background
 * into a 200 by 60 bitmap, and the tests sample pixels from it. Alpha at the centre tells a filled
 * background from a see-through one, alpha near the top edge finds a border, and the green channel
 * near the right end tells the two gradients apart. A second test inflates a real layout to show
 * that the XML attribute picks the type.
 */
package com.dalrotia.mdp.uiKitCommon.actionbutton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import binding.EmptyViewBinding;
import com.dalrotia.mdesmdp.R;
import drawable.BorderBackground;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * ActionButton's types: 1 (the default) is filled with the primary gradient, 2 and 4 are bordered
 * and see-through inside, and any other value is filled with the tertiary high-priority gradient.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActionButtonTest {
    /**
     * These are the expected text colours of the bordered types: type 2 uses PRIMARY and type 4
     * uses SECONDARY.
     */
    private static final int PRIMARY = Color.parseColor("#5E00E4");
    private static final int SECONDARY = Color.parseColor("#9607F3");
    /**
     * Every widget here is built in AppTheme, so any theme attribute it resolves comes from that
     * style.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void eachTypeHasItsBackgroundAndTextColour() {
        ActionButton button = new ActionButton(context, null);
        Bitmap primary = draw(button.getBackground());
        assertTrue(button.getBackground() instanceof BorderBackground);
        assertEquals(Color.WHITE, button.getCurrentTextColor());
        // Point (100, 30) is the centre of the 200 by 60 bitmap, and a filled type must be fully
        // opaque there.
        assertEquals(255, Color.alpha(primary.getPixel(100, 30)));
        // The primary gradient runs from violet to turquoise (#1CFFE7), the high-priority one to violet (#9607F3).
        assertTrue(Color.green(primary.getPixel(190, 30)) > 200);

        button.setButtonType(2);
        Bitmap secondary = draw(button.getBackground());
        assertEquals(PRIMARY, button.getCurrentTextColor());
        assertEquals(0, Color.alpha(secondary.getPixel(100, 30)));
        // Row 2 falls on the border stroke, so a bordered type is opaque there while its centre
        // stays fully transparent.
        assertEquals(255, Color.alpha(secondary.getPixel(100, 2)));

        button.setButtonType(4);
        Bitmap lowPriority = draw(button.getBackground());
        assertEquals(SECONDARY, button.getCurrentTextColor());
        assertEquals(0, Color.alpha(lowPriority.getPixel(100, 30)));
        assertEquals(255, Color.alpha(lowPriority.getPixel(100, 2)));

        // The values 0, 3, 6 and -1 lie outside 1, 2 and 4 and include zero and a negative number,
        // and each one must give the high-priority style.
        for (int other : new int[] {0, 3, 6, -1}) {
            button.setButtonType(other);
            Bitmap highPriority = draw(button.getBackground());
            assertEquals(Color.WHITE, button.getCurrentTextColor());
            assertEquals(255, Color.alpha(highPriority.getPixel(100, 30)));
            // Near the right end the high-priority gradient's green stays below 60, while the
            // primary gradient checked above goes over 200, which tells the two filled styles
            // apart.
            assertTrue(Color.green(highPriority.getPixel(190, 30)) < 60);
        }
    }

    @Test
    public void theLayoutAttributeChoosesTheType() {
        // The two ActionButtons in this layout set their type by attribute: white text marks a
        // filled type, and PRIMARY text marks type 2.
        EmptyViewBinding emptyView = EmptyViewBinding.inflate(LayoutInflater.from(context), null, false);
        assertEquals(Color.WHITE, emptyView.emptyViewButton.getCurrentTextColor());
        assertEquals(PRIMARY, emptyView.emptyViewLoginButton.getCurrentTextColor());
    }

    /**
     * Bounds must be set before draw, because with empty bounds the drawable paints nothing and
     * every pixel stays transparent.
     */
    private static Bitmap draw(Drawable background) {
        Bitmap bitmap = Bitmap.createBitmap(200, 60, Bitmap.Config.ARGB_8888);
        background.setBounds(0, 0, 200, 60);
        background.draw(new Canvas(bitmap));
        return bitmap;
    }
}
