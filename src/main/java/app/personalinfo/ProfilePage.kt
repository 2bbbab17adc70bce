/*
 * Runs the profile screen as a fragment. It inflates ProfileBinding, copies the binding's views
 * into public lateinit fields and hands them to ProfilePresenter through the ProfileScreenViews
 * getters. onCreateView builds ProfileService and the presenter, then inflates the layout.
 * onViewCreated binds every field, applies the edit-profile flag, logs the entry source, calls
 * resetPage and notifies the listener. The start, resume and stop hooks then refresh the QR code,
 * report the screen to analytics and reset the loading state. The presenter reaches the screen
 * only through the getters and the model and bitmap properties, so those getters work only after
 * onViewCreated has assigned the fields.
 */
package app.personalinfo

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsTracker
import app.assistants.ProfilePresenter
import app.binding.ProfileBinding
import app.callback.PairCallback
import app.callback.StatusListener
import app.callbacks.ProfileData
import app.dialog.LoadingDialog
import app.features.FeatureFlags
import app.pages.PageName
import app.controller.ProfileService
import app.ui.binding.ProfileScreenViews
import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton
import com.dalrotia.mdp.uikit.expiringMilesBox.ExpiringMilesBox
import com.dalrotia.mdp.uikit.milesbox.MilesBox
import com.dalrotia.mdp.uikit.profiletile.ProfileTile
import app.ui.binding.ProfileScreenViews as ViewProfileInterface
import com.google.android.material.appbar.AppBarLayout
import com.joooonho.SelectableRoundedImageView

class ProfilePage : Fragment(), ProfileScreenViews {
    lateinit var mainAppbar: AppBarLayout
    lateinit var profileName: TextView
    lateinit var profileEmail: TextView
    lateinit var toolbarEndAction: TextView
    lateinit var editProfilePage: ImageView
    lateinit var profileCardName: TextView
    lateinit var cardFreqFlyerNumber: TextView
    lateinit var headerSpace: Space
    lateinit var travelCompanionsTile: ProfileTile
    lateinit var passportDetailsTile: ProfileTile
    lateinit var contactDetailsTile: ProfileTile
    lateinit var personalInformationTile: ProfileTile
    lateinit var preferencesTile: ProfileTile
    lateinit var accountInformationTile: ProfileTile
    lateinit var milesActivitiesTile: ProfileTile
    lateinit var redeemMilesTile: ProfileTile
    lateinit var claimMissingMilesTile: ProfileTile
    lateinit var vouchersTile: ProfileTile
    lateinit var loyaltyCard: LinearLayout
    lateinit var mileBox: MilesBox
    lateinit var mainScrollView: NestedScrollView
    lateinit var expiringMileBox: ExpiringMilesBox
    lateinit var mainCollapsibleContent: LinearLayout
    lateinit var virtualCardQrCodeImageView: SelectableRoundedImageView
    lateinit var toolbar: Toolbar
    lateinit var logoutButton: ActionButton
    lateinit var toolbarNavIcon: ImageView
    lateinit var toolbarText: TextView
    /**
     * Both callbacks are set by create and called with safe calls, so leaving either null just
     * skips that notification.
     */
    var pageListener: StatusListener? = null
    var eventLogger: PairCallback? = null
    lateinit var profileService: ProfileService
    lateinit var profileAssistant: ProfilePresenter
    /**
     * Holds the binding only while the view exists; currentBinding throws if read when this is
     * null.
     */
    private var binding: ProfileBinding? = null
    private lateinit var safeContext: Context
    private lateinit var safeActivity: AppCompatActivity
    private var pageCallback: ProfileData? = null
    /**
     * Storage behind avatarBitmap, so the avatar getter and setter both read and write this one
     * field.
     */
    private var qrCodeBitmap: Bitmap? = null
    private var loadingDialog: LoadingDialog? = null

    /**
     * A property named model would itself produce getModel/setModel on the JVM and clash with the
     * explicit overrides below, so JvmName renames its accessors to modelValue.
     */
    @get:JvmName("modelValue") @set:JvmName("modelValue") var model: ProfileData?
        get() = pageCallback
        set(value) {
            pageCallback = value
        }

    @get:JvmName("avatarBitmapValue") @set:JvmName("avatarBitmapValue") var avatarBitmap: Bitmap?
        get() = qrCodeBitmap
        set(value) {
            qrCodeBitmap = value
        }

    /**
     * Unlike model and avatarBitmap, this property keeps its own backing field.
     */
    @get:JvmName("bannerBitmapValue") @set:JvmName("bannerBitmapValue") var bannerBitmap: Bitmap? = null

    override fun getModel(): ProfileData? = model
    override fun setModel(data: ProfileData?) {
        model = data
    }
    override fun getAvatarBitmap(): Bitmap? = avatarBitmap
    override fun setAvatarBitmap(bitmap: Bitmap?) {
        avatarBitmap = bitmap
    }
    override fun getBannerBitmap(): Bitmap? = bannerBitmap
    override fun setBannerBitmap(bitmap: Bitmap?) {
        bannerBitmap = bitmap
    }

    /**
     * Hides the view that getTitleText returns (toolbarEndAction) and shows the one that
     * getBadgeImage returns (editProfilePage). It reads lateinit fields, so it must run after both
     * are bound.
     */
    private fun showEditProfileButton() {
        titleText.visibility = View.GONE
        badgeImage.visibility = View.VISIBLE
    }

    // Only valid between onCreateView and onDestroyView
    private val currentBinding: ProfileBinding get() = binding!!
    /**
     * These getters map interface slots to fields by what the presenter expects, not by matching
     * names; for example, getSaveButton returns logoutButton and getPrimaryProfile returns
     * passportDetailsTile. Any getter called before onViewCreated throws, because its field is
     * still uninitialized.
     */
    override fun getScrollContainer(): NestedScrollView = mainScrollView
    override fun getPrimaryProfile(): ProfileTile = passportDetailsTile
    override fun getActionRow(): LinearLayout = mainCollapsibleContent
    override fun getProfileImage(): ImageView = toolbarNavIcon
    override fun getSecondaryProfile(): ProfileTile = preferencesTile
    override fun getMilesBox(): MilesBox = mileBox
    override fun getSaveButton(): ActionButton = logoutButton
    override fun getDetailRow(): LinearLayout = loyaltyCard
    override fun getToolbarView(): Toolbar = toolbar
    override fun getSubtitleText(): TextView = profileName
    override fun getSpacer(): Space = headerSpace
    override fun getTertiaryProfile(): ProfileTile = contactDetailsTile
    override fun getNameText(): TextView = cardFreqFlyerNumber
    override fun getFriendProfile(): ProfileTile = personalInformationTile
    override fun getGuestProfile(): ProfileTile = milesActivitiesTile
    override fun getPresenter(): LoadingDialog? = loadingDialog
    override fun getTitleText(): TextView = toolbarEndAction
    override fun getHostProfile(): ProfileTile = accountInformationTile
    override fun getPartnerProfile(): ProfileTile = vouchersTile
    override fun getBodyText(): TextView = profileCardName
    override fun getFooterText(): TextView = toolbarText
    override fun getChildProfile(): ProfileTile = claimMissingMilesTile
    override fun getSpouseProfile(): ProfileTile = redeemMilesTile
    override fun getAvatarView(): SelectableRoundedImageView = virtualCardQrCodeImageView
    override fun getBadgeImage(): ImageView = editProfilePage
    override fun getController(): ProfileService = profileService
    override fun getAppBar(): AppBarLayout = mainAppbar
    override fun getOwnerProfile(): ProfileTile = travelCompanionsTile
    override fun getStatusText(): TextView = profileEmail
    override fun getExpiringMilesBox(): ExpiringMilesBox = expiringMileBox

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // If the fragment has no context here, safeContext stays unset and the presenter
        // constructor below throws when it reads it.
        context?.let { safeContext = it }
        // The host activity must be an AppCompatActivity; any other host fails this cast with
        // ClassCastException.
        activity?.let { safeActivity = it as AppCompatActivity }
        profileService = ProfileService()
        // The presenter is built before the view exists and receives this fragment both as the
        // fragment and as the view interface, so it must not touch the views until onViewCreated.
        profileAssistant = ProfilePresenter(this.safeContext, this, this.safeActivity, this as ViewProfileInterface)
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = ProfileBinding.inflate(inflater, container, false)
        return currentBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Callbacks are assigned as plain properties on the new instance rather than passed in the
     * arguments bundle.
     */
    companion object ProfilePageFactory {

        fun create(
            pageListener: StatusListener?, eventLogger: PairCallback?
        ): ProfilePage {
            return ProfilePage().apply {
                this.pageListener = pageListener
                this.eventLogger = eventLogger
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen is reported again each time the user returns to this
        // page.
        AnalyticsTracker.trackScreen(
            PageName.PROFILE_PAGE.value, ProfilePage::class.java.simpleName
        )
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the fragment becomes visible, after onViewCreated on the first start, so
        // the presenter can read the bound views.
        profileAssistant.refreshQrCode()
    }

    override fun onStop() {
        super.onStop()
        // Paired with onStart so the loading state is cleared whenever the page leaves the screen.
        profileAssistant.resetLoadingState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every field must be assigned before resetPage below, because the presenter reads views
        // through the getters that return these lateinit fields.
        loyaltyCard = currentBinding.profileLoyaltyCard
        virtualCardQrCodeImageView = currentBinding.qrCodeThumbnail
        toolbar = currentBinding.mainToolbar
        logoutButton = currentBinding.logoutButton
        toolbarNavIcon = currentBinding.toolbarNavIcon
        toolbarText = currentBinding.toolbarText
        mainAppbar = currentBinding.mainAppbar
        profileName = currentBinding.name
        profileEmail = currentBinding.email
        toolbarEndAction = currentBinding.toolbarEndAction
        editProfilePage = currentBinding.editProfilePage
        // Placed after toolbarEndAction and editProfilePage are bound, since showEditProfileButton
        // changes their visibility.
        if (FeatureFlags.isEnabled("ME")) {
            showEditProfileButton()
        }
        profileCardName = currentBinding.cardName
        cardFreqFlyerNumber = currentBinding.cardFreqFlyerNumber
        headerSpace = currentBinding.headerSpace
        travelCompanionsTile = currentBinding.travelCompanionsTile
        passportDetailsTile = currentBinding.passportDetailsTile
        contactDetailsTile = currentBinding.contactDetailsTile
        personalInformationTile = currentBinding.personalInformationTile
        preferencesTile = currentBinding.preferencesTile
        accountInformationTile = currentBinding.accountInformationTile
        milesActivitiesTile = currentBinding.milesActivitiesTile
        redeemMilesTile = currentBinding.redeemMilesTile
        claimMissingMilesTile = currentBinding.claimmissingMilesTile
        vouchersTile = currentBinding.vouchersTile
        mileBox = currentBinding.milesBox
        expiringMileBox = currentBinding.expiringMilesBox
        mainScrollView = currentBinding.mainScroll
        mainCollapsibleContent = currentBinding.collapsibleContent
        // A missing or non-String SOURCE argument falls back to an empty source. The logger
        // receives the pair (source, "VIEW_PROFILE"), but only when an arguments bundle exists at
        // all.
        this.arguments?.let { arguments ->
            val source = arguments.get("SOURCE") as? String ?: ""
            eventLogger?.onResult(source, "VIEW_PROFILE")
        }
        // Populates the screen only after all views are bound and the open has been logged.
        profileAssistant.resetPage()
        pageListener?.onSuccess("VIEW_PROFILE")
    }
}
