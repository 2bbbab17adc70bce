package app.dropdown.style

/** The text style of a dropdown's items: font name, size in sp and typeface file. */
data class MenuTextStyle(val name: String, val size: Int, val typeface: String)
