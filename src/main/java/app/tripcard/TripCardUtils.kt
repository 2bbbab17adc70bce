package app.tripcard

import android.text.TextUtils
import android.view.View
import app.customcards.CustomCardObject
import customcard.CustomCardView
import java.util.Locale

/** Helpers of the home page's cards. */
object TripCardUtils {

    /** Whether the app's language is written right to left, so the card pagers run the other way. */
    @JvmStatic
    fun isRtl(): Boolean = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL

    /** Fills a deal card's texts from its deal. */
    @JvmStatic
    fun bindCustomCard(customCard: CustomCardView, customCardObject: CustomCardObject) {
        customCard.customCardTextContent1.text = customCardObject.title.orEmpty()
        customCard.customCardTextContent2Text1.text = customCardObject.subtitle.orEmpty()
        customCard.customCardTextContent2Text2.text = customCardObject.price.orEmpty()
        customCard.customCardTextContent3.text = customCardObject.description.orEmpty()
        val badge = customCardObject.badge.orEmpty()
        customCard.customCardBadgeText.text = badge
        customCard.customCardBadgeText.visibility = if (badge.isEmpty()) View.GONE else View.VISIBLE
        customCard.bindCardText()
    }
}
