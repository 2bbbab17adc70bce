/*
 * Collects the contact details page's views from a LinearLayout root. These are a header, eleven
 * label/value pairs of TextViews, two ProfileTile section headers and three flag icons. Every
 * property is a @JvmField initialized in declaration order while the constructor runs, each one
 * through requireViewById. The first missing id therefore stops construction with an
 * IllegalArgumentException. inflate is the only entry point: it inflates the layout without
 * attaching it, attaches it when asked and a parent exists, and calls the constructor directly.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.dalrotia.mdesmdp.R
import com.dalrotia.mdp.uikit.pageheader.PageHeader
import com.dalrotia.mdp.uikit.profiletile.ProfileTile

/** Binding of the contact details page (layout fragment_contact_details). */
class FragmentContactDetailsBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    /**
     * This is the same object as rootView, exposed as a public field for Java callers.
     */
    @JvmField val mainLayout: LinearLayout = rootView
    @JvmField val pageHeader: PageHeader = rootView.requireViewById<PageHeader>(R.id.pageHeader)
    /**
     * Each label and its value are two independent lookups, so a layout that keeps one but drops
     * the other still fails construction.
     */
    @JvmField val emailLabel: TextView = rootView.requireViewById<TextView>(R.id.emailLabel)
    @JvmField val emailValue: TextView = rootView.requireViewById<TextView>(R.id.emailValue)
    @JvmField val mobileLabel: TextView = rootView.requireViewById<TextView>(R.id.mobileLabel)
    @JvmField val mobileValue: TextView = rootView.requireViewById<TextView>(R.id.mobileValue)
    @JvmField val cityLabel: TextView = rootView.requireViewById<TextView>(R.id.cityLabel)
    @JvmField val cityValue: TextView = rootView.requireViewById<TextView>(R.id.cityValue)
    @JvmField val stateLabel: TextView = rootView.requireViewById<TextView>(R.id.stateLabel)
    @JvmField val stateValue: TextView = rootView.requireViewById<TextView>(R.id.stateValue)
    @JvmField val countryLabel: TextView = rootView.requireViewById<TextView>(R.id.countryLabel)
    @JvmField val countryValue: TextView = rootView.requireViewById<TextView>(R.id.countryValue)
    @JvmField val addressLine1Label: TextView = rootView.requireViewById<TextView>(R.id.addressLine1Label)
    @JvmField val addressLine1Value: TextView = rootView.requireViewById<TextView>(R.id.addressLine1Value)
    @JvmField val addressLine2Label: TextView = rootView.requireViewById<TextView>(R.id.addressLine2Label)
    @JvmField val addressLine2Value: TextView = rootView.requireViewById<TextView>(R.id.addressLine2Value)
    /**
     * baCity, baState and baCountry are ids distinct from city, state and country, so the layout
     * must contain both sets.
     */
    @JvmField val baCityLabel: TextView = rootView.requireViewById<TextView>(R.id.baCityLabel)
    @JvmField val baCityValue: TextView = rootView.requireViewById<TextView>(R.id.baCityValue)
    @JvmField val baStateLabel: TextView = rootView.requireViewById<TextView>(R.id.baStateLabel)
    @JvmField val baStateValue: TextView = rootView.requireViewById<TextView>(R.id.baStateValue)
    @JvmField val postCodeLabel: TextView = rootView.requireViewById<TextView>(R.id.postCodeLabel)
    @JvmField val postCodeValue: TextView = rootView.requireViewById<TextView>(R.id.postCodeValue)
    @JvmField val baCountryLabel: TextView = rootView.requireViewById<TextView>(R.id.baCountryLabel)
    @JvmField val baCountryValue: TextView = rootView.requireViewById<TextView>(R.id.baCountryValue)
    /**
     * Each FlagIcon receives the view found under its own id and searches inside it for flagImage.
     * The three icons share that inner id, and findViewById returns a single view. Scoping each
     * lookup to its own frame is what keeps the three icons from resolving to one ImageView.
     */
    @JvmField val mobileIcon: FlagIcon = FlagIcon(rootView.requireViewById<View>(R.id.mobileIcon))
    @JvmField val countryIcon: FlagIcon = FlagIcon(rootView.requireViewById<View>(R.id.countryIcon))
    @JvmField val billingCountryIcon: FlagIcon = FlagIcon(rootView.requireViewById<View>(R.id.billingCountryIcon))
    @JvmField val addressHeader: ProfileTile = rootView.requireViewById<ProfileTile>(R.id.addressHeader)
    @JvmField val billingAddressHeader: ProfileTile = rootView.requireViewById<ProfileTile>(R.id.billingAddressHeader)

    override fun getRoot(): LinearLayout = rootView

    /** A country flag in its frame (layout contact_flag_icon, included under the icon's id). */
    class FlagIcon(root: View) {
        /**
         * The view passed in must be the FrameLayout itself, not an ancestor of it. Any other
         * class throws ClassCastException, and flagImage must then be found at or below this view.
         */
        @JvmField val iconFrame: FrameLayout = root as FrameLayout
        @JvmField val flagImage: ImageView = root.requireViewById<ImageView>(R.id.flagImage)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentContactDetailsBinding {
            val root = inflater.inflate(R.layout.fragment_contact_details, parent, false)
            // A null parent makes the ?. call skip addView, so the view stays detached even with
            // attachToParent true.
            if (attachToParent) parent?.addView(root)
            // With no bind method, this call is the only way to build the binding. A root that is
            // not a LinearLayout throws ClassCastException here.
            return FragmentContactDetailsBinding(root as LinearLayout)
        }
    }
}
