/*
 * Rebuilds its radio buttons on each setOptions call and tags each with its index, so the change
 * listener can map a checked id back to its title.
 */
package com.dalrotia.mdp.uikit.chipselector

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton
import android.widget.RadioGroup
import app.style.ViewStyler

/**
 * A row of single-choice options (one per title). [setOptions] selects one at once and reports it,
 * then reports each option the user picks: its title and index.
 */
class ChipSelector @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RadioGroup(context, attrs) {

    init {
        orientation = HORIZONTAL
    }

    fun setOptions(titles: List<String>, selectedIndex: Int, onSelected: (String, Int) -> Unit) {
        // The listener is removed first so that checking the initial button fires no callback. The
        // initial choice is reported by the direct call below, and an index out of range checks
        // and reports nothing.
        setOnCheckedChangeListener(null)
        removeAllViews()
        titles.forEachIndexed { index, title ->
            val option = RadioButton(context).apply {
                id = generateViewId()
                text = title
                tag = index
            }
            ViewStyler.applyStyle(option, "inputTextTitle", context)
            addView(option, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        if (selectedIndex in titles.indices) {
            check(getChildAt(selectedIndex).id)
            onSelected(titles[selectedIndex], selectedIndex)
        }
        setOnCheckedChangeListener { group, checkedId ->
            val index = group.findViewById<RadioButton>(checkedId)?.tag as? Int ?: return@setOnCheckedChangeListener
            onSelected(titles[index], index)
        }
    }
}
