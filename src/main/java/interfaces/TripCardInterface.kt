/*
 * Declares a my-trips card's views as settable properties and has no behaviour. The class that
 * implements it supplies the card's texts, image and overlay, flight animation, message row and
 * button rows, and other code binds trip data through this contract.
 */
package interfaces

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton

/** The views of a my-trips card. */
interface TripCardInterface {
    var tripMainLayout: LinearLayout
    var tripBookingRefText: TextView
    var tripCardContainer: FrameLayout
    var tripCardImageLayout: RelativeLayout
    var tripCardImage: ImageView
    var tripOverlay: View
    var tripDepartureCity: TextView
    var tripArrivalCity: TextView
    var tripOverFlowBtn: ActionButton
    var tripMsg: TextView
    var tripTravelDates: TextView
    var tripArrowImage: ImageView
    var tripFlightAnimationHolder: LinearLayout
    /**
     * This is a Lottie view that plays an animation file; tripFlightAnimationHolder is its
     * separate layout.
     */
    var tripFlightAnimationView: LottieAnimationView
    var tripMessageLayout: LinearLayout
    var tripMessageIcon: ImageView
    var tripMessageText: TextView
    var tripButtonLayout: ConstraintLayout
    var tripCardMyPalBtn: ActionButton
    var myPalButtonDivider: View
    var tripButtonLayout2: ConstraintLayout
    var tripButtonLayout3: ConstraintLayout
    var tripButtonLayout4: ConstraintLayout
    var tripPrimaryBtn: ActionButton
    var tripSecondaryBtn: ActionButton
    var tripBagTrackBtn: ActionButton
    var cityCountText: TextView
    var tripButtonDivider: View
    var baggageTrackingDivider: View
    /**
     * This is the only nullable view here: a card may have no share button, so every use needs a
     * null check.
     */
    var shareButton: ActionButton?
}
