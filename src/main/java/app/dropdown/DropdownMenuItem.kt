package app.dropdown

import androidx.annotation.DrawableRes

/** One item of a dropdown: its label and icon. */
data class DropdownMenuItem(val label: String, @DrawableRes val icon: Int)
