/*
 * Builds a TabSelector with a themed context and fills it through setTabs with TabData or through
 * setOnSelect with plain strings, each time giving an initial index and a Kotlin callback.
 * Selecting the initial index does not call back. A click on a child of getTabListView, or a call
 * to select, reports the value and its index. After reset, getSelectedIndex is -1.
 */
package com.dalrotia.mdp.uikit.tabselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import app.tabs.TabData;
import com.dalrotia.mdesmdp.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** TabSelector: one tab at most is selected; a tap selects and reports it; reset clears it quietly. */
@RunWith(RobolectricTestRunner.class)
public class TabSelectorTest {

    @Test
    public void aTapSelectsOneTabAndResetClearsIt() {
        // Wraps the application context in AppTheme so theme attributes resolve; null is passed as
        // the attribute set.
        TabSelector tabs = new TabSelector(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), null);
        List<String> picked = new ArrayList<>();
        // The lambda returns Unit.INSTANCE because the callback is a Kotlin function type seen
        // from Java. Trace: tapping child 1 records "2@1", the value of "Tomorrow" and its index.
        tabs.setTabs(Arrays.asList(new TabData("Today", "1"), new TabData("Tomorrow", "2")), 0, (tab, index) -> {
            picked.add(tab.getValue() + "@" + index);
            return kotlin.Unit.INSTANCE;
        });
        assertEquals(0, tabs.getSelectedIndex());
        assertTrue(picked.isEmpty());

        // Children of the tab list are in tab order, so child 1 is "Tomorrow".
        tabs.getTabListView().getChildAt(1).performClick();
        assertEquals(1, tabs.getSelectedIndex());
        assertTrue(tabs.getTabListView().getChildAt(1).isSelected());
        assertFalse(tabs.getTabListView().getChildAt(0).isSelected());
        assertEquals(Arrays.asList("2@1"), picked);

        tabs.reset();
        assertEquals(-1, tabs.getSelectedIndex());
        assertFalse(tabs.getTabListView().getChildAt(1).isSelected());
        // Still one entry: reset does not call back.
        assertEquals(1, picked.size());
    }

    @Test
    public void plainValuesAreTheirOwnLabels() {
        TabSelector tabs = new TabSelector(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), null);
        List<String> picked = new ArrayList<>();
        // An initial index of -1 selects nothing; select(1) then reports "F", the string itself as
        // the value.
        tabs.setOnSelect(Arrays.asList("M", "F"), -1, (value, index) -> {
            picked.add(value);
            return kotlin.Unit.INSTANCE;
        });
        assertEquals(-1, tabs.getSelectedIndex());
        tabs.select(1);
        assertEquals(Arrays.asList("F"), picked);
    }
}
