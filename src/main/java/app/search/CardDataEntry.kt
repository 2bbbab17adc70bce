package app.search

import java.io.Serializable

/** One value shown on a recent-search card besides the route: its [label] and [value] (dates, price). */
class CardDataEntry(val label: String = "", val value: String = "") : Serializable
