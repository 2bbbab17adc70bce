package app.triplist.model

import androidx.annotation.DrawableRes

/** One entry of a trip card's overflow menu: its label, icon and the data its action needs. */
data class TripButtonTypeItem(val label: String, @DrawableRes val icon: Int, val data: Any? = null)
