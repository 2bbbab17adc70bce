/*
 * A card view that inflates a rounded-card layout into itself and exposes its child views as
 * public properties. During construction it styles the text and rounds the configured corners, and
 * it loads a top image on request. The constructor calls bindCardText, which styles the five text
 * views and then calls applyCornerStyle. The four radius fields are shared by the images and are
 * only ever raised from zero, never lowered.
 */
package customcard

import localization.Localization
import com.squareup.picasso.Callback as ImageCallback
import logging.Logger
import drawable.BorderBackground
import app.binding.RoundedCardBinding
import app.style.ViewStyler
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.joooonho.SelectableRoundedImageView
import com.squareup.picasso.Picasso
import app.util.IntParser
import app.mirivex.ConfigProvider

class CustomCardView(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    var binding: RoundedCardBinding

    var dhpCustomCard: ConstraintLayout
    var topLayoutImage: SelectableRoundedImageView
    var bottomLayoutImage: SelectableRoundedImageView
    var customCardTextContent1: TextView
    var customCardTextContent2Text1: TextView
    var customCardTextContent2Text2: TextView
    var customCardTextContent3: TextView
    var customCardBadgeText: TextView
    var customCardBadgeImg: SelectableRoundedImageView


    private var topLeftRadius = 0f
    private var topRightRadius = 0f
    private var bottomLeftRadius = 0f
    private var bottomRightRadius = 0f

    init {
        // Because attachToRoot is true, the layout is added under this view, so the bindings below
        // refer to children already in the card.
        binding = RoundedCardBinding.inflate(LayoutInflater.from(context), this, true)

        dhpCustomCard = binding.detailsLayout
        dhpCustomCard.contentDescription = "customCardContainer"
        topLayoutImage = binding.coverImage
        bottomLayoutImage = binding.photoImage
        customCardTextContent1 = binding.titleText
        customCardTextContent2Text1 = binding.subtitleText
        customCardTextContent2Text2 = binding.priceText
        customCardTextContent3 = binding.dateText
        customCardBadgeText = binding.badgeText
        customCardBadgeImg = binding.thumbnailImage
        bindCardText()

    }

    fun applyCornerStyle() {
        val prop = Localization.getString("cardCornerType")
        // The config value lists the corners to round, separated by commas
        if (prop.isNotEmpty()) {
            val split: List<String> = prop.split(",")
            for (s in split) {
                when (s.trim()) {
                    "TL" -> topLeftRadius = 10f
                    "TR" -> topRightRadius = 10f
                    "BL" -> bottomLeftRadius = 10f
                    "BR" -> bottomRightRadius = 10f
                }
            }
        }
        // The full config text is passed even when it is empty; on a first call with empty text,
        // all image corners stay at 0.
        val drawable = BorderBackground("customCard1ContainerBg", 0x02, cornerType = prop)

        dhpCustomCard.background = drawable
        // Arguments run top-left, top-right, bottom-left, bottom-right, and the badge takes only
        // the top-right radius.
        customCardBadgeImg.setCornerRadiiDP(0f, topRightRadius, 0f, 0f)
        topLayoutImage.setCornerRadiiDP(topLeftRadius, topRightRadius, 0f, 0f)
        bottomLayoutImage.setCornerRadiiDP(0f, 0f, bottomLeftRadius, bottomRightRadius)

        // The bottom image is made visible only when this flag parses true; otherwise its
        // visibility stays as the layout set it.
        if (IntParser.parseBoolean(ConfigProvider.getValue(context, "MC_DESIGNER_BORDER"))) {
            bottomLayoutImage.setVisibility(View.VISIBLE)
        }
    }

    fun bindCardText() {
        ViewStyler.applyStyle(customCardTextContent1, "customCard1Heading1", context)
        ViewStyler.applyStyle(customCardTextContent3, "customCard1Content2", context)
        ViewStyler.applyStyle(customCardTextContent2Text1, "customCard1Content1", context)
        ViewStyler.applyStyle(customCardTextContent2Text2, "customCard1Heading1", context)
        ViewStyler.applyStyle(customCardBadgeText, "customCard1Content1", context)
        applyCornerStyle()
    }

    fun setTopImage(imageUrl: String) {
        // An empty URL skips loading and leaves the current image in place; fit() resizes the
        // image to the view's measured bounds.
        if (imageUrl.isNotEmpty()) {
            Picasso.get()
                .load(imageUrl)
                .fit()
                .into(topLayoutImage, ImageLoadCallback())
        }
    }

    /**
     * Nested rather than inner, so it holds no reference to the card and only logs the outcome.
     */
    class ImageLoadCallback : ImageCallback {
        override fun onError(e: Exception?) {
            Logger.error("Custom Deal Image Not Loaded$e")
        }

        override fun onSuccess() {
            Logger.info("Custom Deal Image Loaded")
        }
    }
}
