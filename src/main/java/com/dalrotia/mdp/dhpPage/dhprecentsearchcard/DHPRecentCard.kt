/*
 * Inflates and styles a recent-search card that shows an origin, a destination, a date, a fare
 * family, a passenger count and an optional price footer. The constructor binds the inflated
 * layout's views to fields and immediately calls `applyStyles`. `applyStyles` sets text styles, a
 * bordered background and the corner radii. Callers then use `setRecentFareStyles` to show or hide
 * the price area and loading animation according to the trip type, and `setTripType` to pick the
 * icon.
 */
package com.dalrotia.mdp.dhpPage.dhprecentsearchcard

import localization.Localization
import theme.ColorResolver
import drawable.BorderBackground
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ExpandedDetailBinding
import app.mirivex.ConfigProvider
import app.resources.DrawableRes
import app.resources.LoaderAssets
import app.style.ViewStyler
import app.util.ArrowImageStyler
import app.util.ContextUtils
import app.util.IntParser
import app.util.ResourceUtils
import com.airbnb.lottie.LottieAnimationView
import com.joooonho.SelectableRoundedImageView

class DHPRecentCard(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    var binding: ExpandedDetailBinding
    var dhpRecentCardContainer: View
    var dhpPriceContainer: View
    var dhpSourceCityText: TextView
    var tripType: ImageView
    var dhpDestinationCityText: TextView
    var journeyDateDetailsText: TextView
    var fareFamilyText: TextView
    var paxImageIcon: ImageView
    var paxCount: TextView
    var cardBackground: SelectableRoundedImageView
    var recentCardBg: SelectableRoundedImageView
    var verticalSeparator2: View
    var verticalSeparator3:View
    var cityCountView: TextView
    var lottieAnimationView: LottieAnimationView? = null
    var currencyView: TextView
    var newPrice: TextView
    var oldPrice: TextView
    var priceIndicator: ImageView
    /**
     * Radii start at 0 and are only ever raised to 10 by `applyCornerRadii`, so a corner once
     * enabled stays rounded on later style passes.
     */
    private var topLeftRadius = 0f
    private var topRightRadius = 0f
    private var bottomLeftRadius = 0f
    private var bottomRightRadius = 0f


    init {
        // The layout is inflated into this view, and the binding's views are exposed under
        // card-specific field names.
        binding = ExpandedDetailBinding.inflate(LayoutInflater.from(context), this, true)
        this.dhpRecentCardContainer = binding.contentLayout
        this.dhpPriceContainer = binding.footerLayout
        this.dhpSourceCityText = binding.originText
        this.tripType = binding.flightIcon
        this.dhpDestinationCityText = binding.destinationText
        this.journeyDateDetailsText = binding.durationText
        this.fareFamilyText = binding.statusText
        this.paxImageIcon = binding.iconImage
        this.paxCount = binding.noteText
        this.verticalSeparator2 = binding.dividerTop
        this.cardBackground = binding.heroImage
        this.recentCardBg = binding.avatarImage
        this.cityCountView = binding.titleText
        this.verticalSeparator3 = binding.dividerBottom
        this.currencyView = binding.subtitleText
        this.newPrice = binding.priceText
        this.oldPrice = binding.totalText
        this.lottieAnimationView = binding.loadingAnimation
        this.priceIndicator = binding.arrowIcon
        applyStyles()
    }

    private fun applyCornerRadii() {
        // The value is a comma-separated list of corner codes, for example "TL, BR". Each token is
        // trimmed, so that example rounds only the top-left and bottom-right corners. Unknown
        // tokens are ignored, and an empty value leaves all corners at 0.
        val typeStr = Localization.getString("cardCornerType")

        val radius = 10f
        if (typeStr.isNotEmpty()) {
            val types = typeStr.split(",")
            for (type in types) {
                when (type.trim()) {
                    "TL" -> topLeftRadius = radius
                    "TR" -> topRightRadius = radius
                    "BL" -> bottomLeftRadius = radius
                    "BR" -> bottomRightRadius = radius
                }
            }
        }

        // The background image takes only the left radii; its right corners always stay square.
        cardBackground.setCornerRadiiDP(topLeftRadius, 0f, bottomLeftRadius, 0f)
        recentCardBg.setCornerRadiiDP(
            topLeftRadius,
            topRightRadius,
            bottomLeftRadius,
            bottomRightRadius
        )
    }


    fun applyStyles() {
        this.dhpRecentCardContainer.background =
            BorderBackground("card3ContainerBorder", 1, "card3ContainerBg", "card3ContainerShadow")
        ViewStyler.applyTextStyle(this.dhpSourceCityText, "card3Title", context)
        ViewStyler.applyTextStyle(this.dhpDestinationCityText, "card3Title", context)
        ViewStyler.applyTextStyle(this.paxCount, "card3ContentPriority", context)
        ViewStyler.applyTextStyle(this.journeyDateDetailsText, "card3Content", context)
        ViewStyler.applyTextStyle(this.fareFamilyText, "card3Content", context)
        ViewStyler.applyStyle(this.verticalSeparator2, "card3Title")
        this.paxImageIcon.setColorFilter(ColorResolver.resolve("card3ContentPriority"))
        this.tripType.setColorFilter(ColorResolver.resolve("card3Title"))
        ArrowImageStyler.applyStyle(this.tripType, context)
        ViewStyler.applyTextStyle(this.cityCountView, "cityCountText", context)
        this.cityCountView.background=BorderBackground("btnTertiaryHPBg",5)
        // When the designer-border flag parses as true, the second background is shown and the
        // main one gets a 5 dp bottom margin, offsetting it beneath the card.
        val designerBorder = ConfigProvider.getValue(context, "MC_DESIGNER_BORDER")
        if (IntParser.parseBoolean(designerBorder)) {
            recentCardBg.setVisibility(VISIBLE)
            // `LayoutParams` here resolves to `ConstraintLayout.LayoutParams`, so the image must
            // sit directly in a ConstraintLayout.
            val shadowLayoutParams = cardBackground.getLayoutParams() as LayoutParams
            shadowLayoutParams.setMargins(0, 0, 0, ResourceUtils.dpToPixels(5).toInt())
            cardBackground.setLayoutParams(shadowLayoutParams)
        }
        applyCornerRadii()
    }


    fun setRecentFareStyles(tripTypeDetail: String) {
        // `parseBoolean` is true only for "true", ignoring case. Any other value leaves every view
        // unchanged.
        if (java.lang.Boolean.parseBoolean(Localization.getString("enableRecentInstantSearch"))) {
            // Trip types other than "M" show the price footer with a looping loading animation and
            // styled price texts. "M" hides all price views and collapses the footer.
            if (tripTypeDetail != "M") {
                dhpPriceContainer.setVisibility(VISIBLE)
                lottieAnimationView?.setVisibility(VISIBLE)
                lottieAnimationView?.setImageAssetsFolder("images")
                lottieAnimationView?.setAnimation(LoaderAssets.loadingAnimation)
                lottieAnimationView?.setRepeatCount(20)
                lottieAnimationView?.playAnimation()
                verticalSeparator3.setVisibility(VISIBLE)
                ViewStyler.applyStyle(verticalSeparator3, "card3ContainerBorder")
                ViewStyler.applyTextStyle(currencyView, "card3Content", context)
                ViewStyler.applyTextStyle(oldPrice, "card3Content", context)
                ViewStyler.applyTextStyle(newPrice, "card3ContentBig", context)
            } else {
                currencyView.setVisibility(GONE)
                oldPrice.setVisibility(GONE)
                newPrice.setVisibility(GONE)
                verticalSeparator3.setVisibility(GONE)
                ViewStyler.applyTextStyle(journeyDateDetailsText, "card3Content", context)
                lottieAnimationView?.setVisibility(INVISIBLE)
                dhpPriceContainer.setVisibility(GONE)
            }
            // In both branches the main background image is hidden whenever the flag is enabled.
            cardBackground.setVisibility(GONE)
        }
    }
    fun setTripType(tripTypeDetail: String) {
        // Only "R" gets the round-trip icon; every other value, including "M", uses the standard
        // trip icon.
        if (tripTypeDetail == "R") {
            this.tripType.setImageDrawable(
                ContextUtils.getDrawable(
                    context,
                    DrawableRes.roundTripIcon
                )
            )
        } else {
            this.tripType.setImageDrawable(
                ContextUtils.getDrawable(
                    context,
                    DrawableRes.tripIcon
                )
            )
        }
    }
}
