/*
 * Wraps the loyalty profile layout, whose root is a CoordinatorLayout, in typed fields. inflate
 * creates the tree and calls the private constructor directly; there is no bind entry point, so
 * callers must go through inflate. Each property initializer runs once at construction, in
 * declaration order, and requireViewById throws IllegalArgumentException for the first id not
 * found under the root, so every existing binding has all its fields set. @JvmField exposes the
 * fields to Java callers as plain public fields, in the same shape as the Java bindings beside it.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.dalrotia.mdesmdp.R
import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton
import com.dalrotia.mdp.uikit.expiringMilesBox.ExpiringMilesBox
import com.dalrotia.mdp.uikit.milesbox.MilesBox
import com.dalrotia.mdp.uikit.profiletile.ProfileTile
import com.google.android.material.appbar.AppBarLayout
import com.joooonho.SelectableRoundedImageView

/** Binding of the loyalty profile page (layout profile). */
class ProfileBinding private constructor(private val rootView: CoordinatorLayout) : ViewBinding {
    /**
     * requireViewById searches the root and all its descendants, so these views may sit at any
     * depth, such as inside the app bar or the scroll content. An id used twice resolves to the
     * first match found.
     */
    @JvmField val profileLoyaltyCard: LinearLayout = rootView.requireViewById<LinearLayout>(R.id.profileLoyaltyCard)
    @JvmField val qrCodeThumbnail: SelectableRoundedImageView = rootView.requireViewById<SelectableRoundedImageView>(R.id.qrCodeThumbnail)
    @JvmField val mainToolbar: Toolbar = rootView.requireViewById<Toolbar>(R.id.mainToolbar)
    @JvmField val logoutButton: ActionButton = rootView.requireViewById<ActionButton>(R.id.logoutButton)
    @JvmField val toolbarNavIcon: ImageView = rootView.requireViewById<ImageView>(R.id.toolbarNavIcon)
    @JvmField val toolbarText: TextView = rootView.requireViewById<TextView>(R.id.toolbarText)
    @JvmField val mainAppbar: AppBarLayout = rootView.requireViewById<AppBarLayout>(R.id.mainAppbar)
    @JvmField val name: TextView = rootView.requireViewById<TextView>(R.id.name)
    @JvmField val email: TextView = rootView.requireViewById<TextView>(R.id.email)
    @JvmField val toolbarEndAction: TextView = rootView.requireViewById<TextView>(R.id.toolbarEndAction)
    @JvmField val editProfilePage: ImageView = rootView.requireViewById<ImageView>(R.id.editProfilePage)
    @JvmField val cardName: TextView = rootView.requireViewById<TextView>(R.id.cardName)
    @JvmField val cardFreqFlyerNumber: TextView = rootView.requireViewById<TextView>(R.id.cardFreqFlyerNumber)
    @JvmField val headerSpace: Space = rootView.requireViewById<Space>(R.id.headerSpace)
    @JvmField val travelCompanionsTile: ProfileTile = rootView.requireViewById<ProfileTile>(R.id.travelCompanionsTile)
    @JvmField val passportDetailsTile: ProfileTile = rootView.requireViewById<ProfileTile>(R.id.passportDetailsTile)
    @JvmField val contactDetailsTile: ProfileTile = rootView.requireViewById<ProfileTile>(R.id.contactDetailsTile)
    @JvmField val personalInformationTile: ProfileTile = rootView.requireViewById<ProfileTile>(R.id.personalInformationTile)
    @JvmField val preferencesTile: ProfileTile = rootView.requireViewById<ProfileTile>(R.id.preferencesTile)
    @JvmField val accountInformationTile: ProfileTile = rootView.requireViewById<ProfileTile>(R.id.accountInformationTile)
    @JvmField val milesActivitiesTile: ProfileTile = rootView.requireViewById<ProfileTile>(R.id.milesActivitiesTile)
    @JvmField val redeemMilesTile: ProfileTile = rootView.requireViewById<ProfileTile>(R.id.redeemMilesTile)
    @JvmField val claimmissingMilesTile: ProfileTile = rootView.requireViewById<ProfileTile>(R.id.claimmissingMilesTile)
    @JvmField val vouchersTile: ProfileTile = rootView.requireViewById<ProfileTile>(R.id.vouchersTile)
    @JvmField val milesBox: MilesBox = rootView.requireViewById<MilesBox>(R.id.milesBox)
    @JvmField val expiringMilesBox: ExpiringMilesBox = rootView.requireViewById<ExpiringMilesBox>(R.id.expiringMilesBox)
    /**
     * A view whose type differs from the declared one fails with ClassCastException when its
     * property is initialized, not during the lookup.
     */
    @JvmField val mainScroll: NestedScrollView = rootView.requireViewById<NestedScrollView>(R.id.mainScroll)
    @JvmField val collapsibleContent: LinearLayout = rootView.requireViewById<LinearLayout>(R.id.collapsibleContent)

    override fun getRoot(): CoordinatorLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ProfileBinding {
            val root = inflater.inflate(R.layout.profile, parent, false)
            // The view is attached only when asked and only when parent is non-null; the safe call
            // turns a null parent into a no-op rather than an exception.
            if (attachToParent) parent?.addView(root)
            // The cast requires the layout root to be a CoordinatorLayout; otherwise
            // ClassCastException is thrown.
            return ProfileBinding(root as CoordinatorLayout)
        }
    }
}
