package com.dalrotia.mdp.uiKitCommon.textinput

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.style.ViewStyler
import localization.Localization
import theme.ColorResolver

/**
 * A labelled text field of the forms: the label above, the edit text, an underline, and below it a
 * validation message that [setError] shows and [clearError] hides. [showPasswordToggle] makes it a
 * password field with a show/hide switch. It is a ConstraintLayout, as the enrolment form's field
 * views are; its parts stand in one column.
 */
class TextInput @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    val textInputLabel: TextView = TextView(context)
    val textInputEditText: EditText = EditText(context)
    val underline: View = View(context)
    private val passwordToggle: TextView = TextView(context)
    private val errorText: TextView = TextView(context)
    private var passwordShown = false

    init {
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        ViewStyler.applyStyle(textInputLabel, "inputTextTitle", context)
        column.addView(textInputLabel, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        val field = FrameLayout(context)
        textInputEditText.background = null
        textInputEditText.setSingleLine()
        ViewStyler.applyStyle(textInputEditText, "inputText", context)
        field.addView(textInputEditText, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        passwordToggle.visibility = View.GONE
        ViewStyler.applyStyle(passwordToggle, "linkButton", context)
        passwordToggle.setOnClickListener { setPasswordShown(!passwordShown) }
        field.addView(passwordToggle, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
        column.addView(field, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        underline.setBackgroundColor(ColorResolver.resolve("inputTextLine"))
        column.addView(underline, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (resources.displayMetrics.density + 0.5f).toInt()))

        errorText.visibility = View.GONE
        ViewStyler.applyStyle(errorText, "inputTextValidationMsg", context)
        column.addView(errorText, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Shows [error] under the field and marks the underline; an empty or null message clears it. */
    fun setError(error: String?) {
        if (error.isNullOrEmpty()) return clearError()
        errorText.text = error
        errorText.visibility = View.VISIBLE
        underline.setBackgroundColor(ColorResolver.resolve("inputTextLineFocussedError"))
    }

    /** Hides the validation message and gives the underline its normal colour. */
    fun clearError() {
        errorText.text = ""
        errorText.visibility = View.GONE
        underline.setBackgroundColor(ColorResolver.resolve("inputTextLine"))
    }

    /** Lets the user type in the field or not; a disabled field is dimmed. */
    fun setEnabledState(enabled: Boolean) {
        textInputEditText.isEnabled = enabled
        passwordToggle.isEnabled = enabled
        alpha = if (enabled) 1f else 0.5f
    }

    /** Hides what is typed, with a switch at the end of the field that shows it again. */
    fun showPasswordToggle() {
        passwordToggle.visibility = View.VISIBLE
        setPasswordShown(false)
    }

    private fun setPasswordShown(shown: Boolean) {
        passwordShown = shown
        val selection = textInputEditText.selectionEnd
        textInputEditText.inputType = InputType.TYPE_CLASS_TEXT or
            if (shown) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_TEXT_VARIATION_PASSWORD
        if (selection >= 0) textInputEditText.setSelection(selection.coerceAtMost(textInputEditText.length()))
        passwordToggle.text = if (shown) {
            Localization.getString("tx_merciapps_hide").ifEmpty { "Hide" }
        } else {
            Localization.getString("tx_merciapps_show").ifEmpty { "Show" }
        }
    }
}
