package app.tabs

/** One tab of a TabSelector: the text it shows and the value a pick hands back. */
data class TabData(val label: String, val value: String)
