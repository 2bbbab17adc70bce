/*
 * One Robolectric test checks that TextViewUtils.setStrikeThrough changes only the strike-through
 * paint flag. With underline already set, turning it on gives both flags, and turning it off
 * leaves underline alone.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.graphics.Paint;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextViewUtilsTest {

    @Test
    public void strikeThroughTogglesOnlyItsOwnPaintFlag() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        view.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        TextViewUtils.setStrikeThrough(view, true);
        assertEquals(Paint.UNDERLINE_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG, view.getPaintFlags());
        TextViewUtils.setStrikeThrough(view, false);
        assertEquals(Paint.UNDERLINE_TEXT_FLAG, view.getPaintFlags());
    }
}
