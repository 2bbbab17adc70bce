package com.dalrotia.mdp.uikit.tabselector

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.style.ViewStyler
import app.tabs.TabData
import app.util.ResourceUtils
import drawable.BorderBackground

/**
 * A row of equal tabs of which at most one is selected, like a radio group: the flight-status days
 * and the enrolment form's gender. A tap selects its tab and reports it; [reset] leaves none
 * selected.
 */
class TabSelector(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /** The row holding one label per tab. */
    val tabListView: LinearLayout = LinearLayout(context)

    /** The selected tab's position, or -1 when none is. */
    var selectedIndex = -1
        private set

    private var tabs: List<TabData> = emptyList()
    private var onSelect: ((TabData, Int) -> Unit)? = null

    init {
        tabListView.orientation = LinearLayout.HORIZONTAL
        addView(tabListView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Shows [tabs] with the one at [selectedIndex] selected (none when it is out of range), and
     * calls [onSelect] with the tab and its position on each tap. Setting the tabs reports nothing.
     */
    fun setTabs(tabs: List<TabData>, selectedIndex: Int, onSelect: (TabData, Int) -> Unit) {
        this.tabs = tabs
        this.onSelect = onSelect
        tabListView.removeAllViews()
        val padding = ResourceUtils.dpToPixels(10).toInt()
        tabs.forEachIndexed { index, tab ->
            val label = TextView(context)
            label.text = tab.label
            label.gravity = Gravity.CENTER
            label.setPadding(padding, padding, padding, padding)
            label.contentDescription = tab.value
            label.setOnClickListener { select(index) }
            tabListView.addView(label, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        highlight(selectedIndex)
    }

    /** [setTabs] for plain values that are their own labels; [onSelect] gets the picked value. */
    fun setOnSelect(values: List<String>, selectedIndex: Int, onSelect: (String, Int) -> Unit) {
        setTabs(values.map { TabData(it, it) }, selectedIndex) { tab, index -> onSelect(tab.value, index) }
    }

    /** Selects the tab at [index] and reports it, as a tap does; an index out of range does nothing. */
    fun select(index: Int) {
        if (index !in tabs.indices) return
        highlight(index)
        onSelect?.invoke(tabs[index], index)
    }

    /** Leaves no tab selected, without reporting anything. */
    fun reset() {
        highlight(-1)
    }

    private fun highlight(index: Int) {
        selectedIndex = if (index in tabs.indices) index else -1
        for (i in 0 until tabListView.childCount) {
            val label = tabListView.getChildAt(i) as TextView
            val active = i == selectedIndex
            label.isSelected = active
            label.background = if (active) {
                BorderBackground("selectorActiveBg", 0)
            } else {
                BorderBackground("selectorNormalBorder", 1, "selectorNormalBg")
            }
            ViewStyler.applyTextStyle(label, if (active) "selectorActiveText" else "selectorNormalText", context)
        }
    }
}
