/*
 * Wraps a TabLayout and turns its selection events into calls of onTabSelected, passing the
 * TabViewObject stored as the tab's tag. setup clears the old listeners and tabs, adds the new
 * tabs, and then attaches one listener that reports only selection, not reselection or
 * unselection. The callback is read when the event arrives, so it may be set before or after
 * setup.
 */
package com.dalrotia.mdp.uikit.tabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import com.google.android.material.tabs.TabLayout;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import search.TabViewObject;

/**
 * A row of trip-type tabs (a TabLayout as the only child); reports the tab the user picks.
 */
public final class TabView extends FrameLayout {
    private final TabLayout tabLayout;
    private Function1<? super TabViewObject, Unit> onTabSelected;

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabLayout = new TabLayout(context);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public Function1<? super TabViewObject, Unit> getOnTabSelected() {
        return onTabSelected;
    }

    public void setOnTabSelected(Function1<? super TabViewObject, Unit> listener) {
        onTabSelected = listener;
    }

    /** Replaces the tabs with [tabs], each titled by its title and carrying it as its tag. */
    public void setup(List<TabViewObject> tabs) {
        // Clearing first means repeated setup calls leave a single listener, and removing the old
        // tabs reports nothing.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.removeAllTabs();
        for (TabViewObject tab : tabs) {
            // Each tab is added unselected, so building the row reports nothing until the user
            // picks a tab.
            tabLayout.addTab(tabLayout.newTab().setText(tab.getTitle()).setTag(tab), false);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (onTabSelected != null && tab.getTag() instanceof TabViewObject) {
                    onTabSelected.invoke((TabViewObject) tab.getTag());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
