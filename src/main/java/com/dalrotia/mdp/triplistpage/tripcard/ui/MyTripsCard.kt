/*
 * Builds a trip card by inflating a detail-page binding into this LinearLayout and exposing its
 * child views through the TripCardInterface properties. Two localized strings, parsed as booleans,
 * decide the wiring. One decides whether a share button is exposed. The other swaps in another
 * layout's overflow, primary and secondary buttons and clears the share button. Once every view is
 * assigned and the arrow is styled, a TripCardPresenter is created with this card and started, so
 * it works with the final set of views.
 */
package com.dalrotia.mdp.triplistpage.tripcard.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.DetailPageBinding
import app.util.ArrowImageStyler
import app.util.IntParser
import localization.Localization
import presenter.TripCardPresenter
import interfaces.TripCardInterface
import com.airbnb.lottie.LottieAnimationView
import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton

open class MyTripsCard(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs), TripCardInterface {

    override lateinit var tripMainLayout: LinearLayout
    override lateinit var tripBookingRefText: TextView
    override lateinit var tripCardContainer: FrameLayout
    override lateinit var tripCardImageLayout: RelativeLayout
    override lateinit var tripCardImage: ImageView
    override lateinit var tripOverlay: View
    override lateinit var tripDepartureCity: TextView
    override lateinit var tripArrivalCity: TextView
    override lateinit var tripOverFlowBtn: ActionButton
    override lateinit var tripMsg: TextView
    override lateinit var tripTravelDates: TextView
    override lateinit var tripArrowImage: ImageView
    override lateinit var tripFlightAnimationHolder: LinearLayout
    override lateinit var tripFlightAnimationView: LottieAnimationView
    override lateinit var tripMessageLayout: LinearLayout
    override lateinit var tripMessageIcon: ImageView
    override lateinit var tripMessageText: TextView
    override lateinit var tripButtonLayout: ConstraintLayout
    override lateinit var tripCardMyPalBtn: ActionButton
    override lateinit var myPalButtonDivider: View
    override lateinit var tripButtonLayout2: ConstraintLayout
    override lateinit var tripButtonLayout3: ConstraintLayout
    override lateinit var tripButtonLayout4: ConstraintLayout
    override lateinit var tripPrimaryBtn: ActionButton
    override lateinit var tripSecondaryBtn: ActionButton
    override lateinit var tripBagTrackBtn: ActionButton
    override lateinit var cityCountText: TextView
    override lateinit var tripButtonDivider: View

    override lateinit var baggageTrackingDivider: View
    /**
     * Nullable because it is set only when sharing is enabled and the second layout is off, so
     * consumers must handle null.
     */
    override var shareButton: ActionButton? = null

    /**
     * Read from the localized string each time a card is constructed. Kotlin runs property
     * initializers in declaration order, so this value is ready before the init block below.
     */
    private val enableSharingUpcomingTrips: Boolean =
        IntParser.parseBoolean(Localization.getString("enableSharingUpcomingTrips"))

    var binding: DetailPageBinding
    private lateinit var presenter: TripCardPresenter

    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the inflated views become children of this card.
        binding = DetailPageBinding.inflate(inflater, this, true)

        // The mapping from binding fields to interface roles does not follow the names, for
        // example the bottom divider becomes the overlay, so check each pairing against the layout
        // when changing either side.
        tripMainLayout = binding.actionRow
        tripBookingRefText = binding.subtitleText
        tripCardContainer = binding.overlayFrame
        tripCardImageLayout = binding.infoLayout
        tripCardImage = binding.infoIcon
        tripOverlay = binding.bottomDivider
        tripMsg = binding.footerText
        tripTravelDates = binding.hintText
        tripDepartureCity = binding.errorText
        tripArrowImage = binding.badgeIcon
        tripArrivalCity = binding.sectionTitle
        tripFlightAnimationHolder = binding.sectionLayout
        tripFlightAnimationView = binding.loadingAnimation
        tripMessageLayout = binding.footerLayout
        tripMessageIcon = binding.actionIcon
        tripMessageText = binding.actionLabel
        tripButtonLayout = binding.topPanel
        myPalButtonDivider = binding.thirdDivider
        baggageTrackingDivider = binding.secondDivider
        tripCardMyPalBtn = binding.secondaryButton
        tripOverFlowBtn = binding.footerButton
        // When the flag is false, shareButton keeps its null default.
        if (enableSharingUpcomingTrips) {
            shareButton = binding.cancelButton
        }
        tripSecondaryBtn = binding.closeButton
        tripButtonLayout2 = binding.middlePanel
        tripButtonLayout3 = binding.bottomPanel
        tripButtonLayout4 = binding.footerPanel
        tripPrimaryBtn = binding.confirmButton
        tripBagTrackBtn = binding.primaryButton
        cityCountText = binding.titleText
        tripButtonDivider = binding.firstDivider

        val enableTripCardLayout2 =
            IntParser.parseBoolean(Localization.getString("enableTripCardLayout2"))

        // This block runs after the defaults above, so its assignments override them. For example,
        // with both flags true the cancel button is first set as the share button, then becomes
        // the overflow button, and shareButton ends up null.
        if (enableTripCardLayout2) {
            // The second layout uses the alternate overflow button and has no share button
            tripOverFlowBtn = binding.cancelButton
            shareButton = null
            tripSecondaryBtn = binding.helpButton
            tripPrimaryBtn = binding.retryButton
        }

        // Styled only after tripArrowImage has been assigned from the binding.
        ArrowImageStyler.applyStyle(tripArrowImage, context)

        // Created last so the presenter receives the card with every lateinit view already set.
        // This card is passed as both the second and the third argument.
        presenter = TripCardPresenter(context, this, this)
        presenter.start()
    }
}
