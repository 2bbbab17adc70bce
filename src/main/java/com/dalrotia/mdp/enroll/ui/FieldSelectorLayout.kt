/*
 * Inflates a titled field selector into this ConstraintLayout, hides the selector's icon frame and
 * styles its title and text, then lets callers grey it out and block clicks with one call.
 */
package com.dalrotia.mdp.enroll.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.FieldSelectorLayoutBinding
import app.style.ViewStyler
import com.dalrotia.mdp.uikit.fieldselector.FieldSelector

class FieldSelectorLayout(
    private val context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Two-argument form for XML inflation, passing a default style attribute of 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    var binding: FieldSelectorLayoutBinding
    lateinit var selectorHolder: ConstraintLayout
    lateinit var selectorTitle: TextView
    lateinit var selectorView: FieldSelector

    init {
        val inflater = LayoutInflater.from(context)
        binding = FieldSelectorLayoutBinding.inflate(inflater, this, true)
        selectorHolder = binding.selectorHolder
        selectorTitle = binding.selectorTitle
        selectorView = binding.selectorView
        // The icon frame is hidden for every instance; a caller that needs the icon must make it
        // visible again.
        selectorView.fieldSelectorIconFrame.visibility = View.GONE
        // Runs after the assignments above because the styler reads the lateinit title and
        // selector views.
        applyTextStyles()
    }

    private fun applyTextStyles() {
        ViewStyler.applyStyle(selectorTitle, "inputTextTitle", context)
        ViewStyler.applyStyle(selectorView.fieldSelectorText, "inputText", context)
    }

    fun setDisabled(value: Boolean) {
        // For example, setDisabled(true) gives alpha 0.3 with no clicks, and false restores 1.0.
        selectorView.alpha = if (value) 0.3f else 1.0f
        isEnabled = !value
        selectorView.isClickable = !value
    }
}
