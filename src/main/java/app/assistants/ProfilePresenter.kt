/*
 * Builds a member profile screen from profile data handed over by the view controller.
 * bindCallbacks registers three small function objects on the controller. When profile data and
 * two bitmaps arrive, the presenter stores them on the ProfileScreenViews holder and asks
 * DateFormatter.requestLogin for stored credentials. Only then does it run initializePage, which
 * calls the expiring-miles fetch, loyalty card banner, miles box, flag-gated navigation tiles,
 * logout and edit buttons, name and email text, and collapsing-header listener in that order. Most
 * switches are Localization keys read through IntParser.parseBoolean, and most tiles navigate by
 * dispatching an AppEvent from "VIEW_PROFILE" on the event bus.
 */
package app.assistants

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.analytics.Analytics
import eventbus.EventBusProvider
import app.callbacks.ProfileData
import theme.ColorResolver
import auth.DateFormatter
import database.DatabaseClient
import drawable.BorderBackground
import app.events.payload.AppEvent
import app.events.payload.ExpiringMilesEvent
import app.features.FeatureFlags
import web.WebLauncher
import app.loyalty2.PointsService
import app.loyalty3.ExpiryDateParser
import localization.Localization
import logging.Logger
import app.personalinfo.QrCodeDialogFragment
import preferences.AppPreferences
import app.resources.DrawableRes
import model.FlightSearch
import session.AppSessionStore
import app.style.ViewStyler
import app.ui.binding.ConfirmationListener
import app.ui.binding.ProfileScreenViews
import app.util.ArrowImageStyler
import app.util.ContextUtils
import app.util.IntParser
import app.util.ResourceUtils
import app.mirivex.ConfigProvider
import com.google.android.material.appbar.AppBarLayout
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import java.lang.ref.WeakReference
import java.util.Locale
import regex.ContextHolder

open class ProfilePresenter(
    private val safeContext: Context,
    private val safeFragment: Fragment,
    private val safeActivity: AppCompatActivity,
    private val viewProfileInterface: ProfileScreenViews
) {

    /**
     * Set before the first expiring-miles request so repeated initializePage calls don't refetch.
     * resetPage clears it, and fetchExpiringMiles overwrites it with the request's success flag,
     * so a failed request lets the next initializePage try again.
     */
    private var loginAttempted = false
    /**
     * Used only through ConfirmationListener.confirm(userId, pin, callback) in fetchExpiringMiles.
     */
    private var profileRepository: ConfirmationListener = PointsService(safeContext)
    /**
     * Set only inside the requestLogin callback. Reading it earlier throws
     * UninitializedPropertyAccessException, so fetchExpiringMiles must not run before that
     * callback fires.
     */
    private lateinit var userName:String
    private  lateinit var password:String


 /**
  * The old code is cleared first so a reload never shows a stale image. When
  * almsShowQRCodeForProfileDetails is on, both arguments come from the shorter screen side: 1080
  * by 1920 pixels gives 1080, so loadQrCode(135, 270).
  */
 fun refreshQrCode() {
        viewProfileInterface.controller.clearQrCode()
        if (IntParser.parseBoolean(
                Localization.getOptionalString(
                    "almsShowQRCodeForProfileDetails"
                )
            )
        ) {

            val screenMin = getScreenMinDimension()
            viewProfileInterface.controller.loadQrCode(screenMin / 8, screenMin / 4)
        } else {
            viewProfileInterface.controller.loadQrCode()
        }
    }

    /**
     * Clears the controller's loading state and also closes any open loading dialog, which the
     * holder's presenter may not exist to do.
     */
    fun resetLoadingState() {
        viewProfileInterface.controller.resetLoading()
        viewProfileInterface.presenter?.dismiss()
    }

    /**
     * Reinstalls the toolbar as the action bar with its title hidden. It also resets
     * loginAttempted so the next page build fetches expiring miles again, and re-registers the
     * controller callbacks.
     */
    fun resetPage() {
        safeActivity.setSupportActionBar(viewProfileInterface.toolbarView)
        safeActivity.supportActionBar?.setDisplayShowTitleEnabled(false)
        loginAttempted = false
        bindCallbacks()
    }


    open fun hideLoadingDialog() {
        viewProfileInterface.presenter?.dismiss()
    }

    /**
     * Registers the three controller callbacks. Each wrapper holds this presenter and forwards to
     * an open method, so subclass overrides of initializePageWithPassengerData, showLoadingDialog
     * and hideLoadingDialog take effect.
     */
    open fun bindCallbacks() {
        val holder = viewProfileInterface.controller

        holder.setInitListener(InitPageFunction(this))
        holder.setShowListener(ShowLoadingFunction(this))
        holder.setHideListener(HideLoadingFunction(this))

    }

 /**
  * Does nothing unless langBasedEditProfileUrl is non-blank. With the "ME" flag on, the badge
  * image becomes the entry point. Otherwise the title text is restyled as a bordered button.
  * Either click passes the config key name, not a resolved URL, to WebLauncher.launch, titled with
  * the localized "my profile" string.
  */
 open fun setupEditProfileButton() {
     val holder = viewProfileInterface
     val primaryStyle = BorderBackground(
         borderStyleKey = "customBtnBorder",
         strokeWidth = 1,
         fillStyleKey = "customBtnBg",
         shadowStyleKey = "color12",
         cornerType = ""
     )
     // These setters run after construction, so the stroke width of 1 passed above is replaced by
     // 2.0F.
     primaryStyle.setStrokeWidth(2.0F)
     primaryStyle.setCornerRadius(2.0F)
     val strings = Localization
     if (!strings.getOptionalString("langBasedEditProfileUrl").isNullOrBlank()) {

         if (FeatureFlags.isEnabled("ME")) {
             holder.badgeImage.setOnClickListener {
                 val tileTitle = strings.getString("tx_merci_dl_myProfile")
                 WebLauncher.launch(
                     safeContext,
                     "langBasedEditProfileUrl",
                     null, tileTitle,
                     "", "Profile", true
                 )
             }
         } else {
             holder.titleText.apply {
                 text = strings.getString("tx_merciapps_edit")
                 background = primaryStyle
                 ViewStyler.applyStyle(this, "customBtnText", safeContext)
                 setOnClickListener {
                     val tileTitle = strings.getString("tx_merci_dl_myProfile")
                     WebLauncher.launch(
                         safeContext,
                         "langBasedEditProfileUrl",
                         null,
                         tileTitle,
                         "",
                         "Profile",
                         true
                     )
                 }
             }
         }
     }
 }

    /**
     * Styles the secondary button as the logout action. Its click handler clears the OTP flag,
     * marks the session logged out, and reports analytics. Because isLoggedIn() is read right
     * after setLoggedIn(false), the "login" value sent is "false", and the loyalty tier is sent as
     * empty.
     */
    open fun setupLogoutButton() {

        viewProfileInterface.saveButton.apply {

            this.background = BorderBackground(
                borderStyleKey = "btnSecondaryBorder",
                fillStyleKey = "btnSecondaryBg",
                strokeWidth = 4
            )

            ViewStyler.applyStyle(this, "btnSecondaryText", this.context)

            text = Localization.getString("tx_merciapps_label_logout")
            this.contentDescription = "label_logout"

            this.setOnClickListener {
                AppPreferences.preferences.edit {
                    putBoolean("isOtpVerified", false)
                }
                ContextHolder.setLoggedIn(false)
                Analytics.track("login", ContextHolder.isLoggedIn().toString())
                Analytics.track("loyaltyTier", "")
                // Both profile tables are deleted with empty completion callbacks, so navigation
                // back does not wait for the deletes.
                DatabaseClient.delete("DB_USERPROFILES") {}
                DatabaseClient.delete("DB_USERPROFILES_RESPONSE") {}
                safeActivity.onBackPressed()
                // The stored login data is blanked only after onBackPressed has been called.
                AppPreferences.preferences.edit {
                    putString("REFX_LOGIN_DATA", "")
                }

            }
        }
    }

    /**
     * Adapts the controller's three-argument init callback to initializePageWithPassengerData.
     */
    private class InitPageFunction(
        private val presenter: ProfilePresenter
    ) : (List<ProfileData>, Bitmap?, Bitmap?) -> Unit {

        override fun invoke(
            passengerObject: List<ProfileData>,
            avatarBitmap: Bitmap?,
            bannerBitmap: Bitmap?
        ) {
            presenter.initializePageWithPassengerData(passengerObject, avatarBitmap, bannerBitmap)
        }
    }

 /**
  * Only the first ProfileData is used. An empty list throws IndexOutOfBoundsException before
  * anything is stored. The bitmaps are stored as given, including null. The credentials callback
  * ignores its third argument.
  */
 open fun initializePageWithPassengerData(
     passengerObject: List<ProfileData>,
     avatarBitmap: Bitmap?,
     bannerBitmap: Bitmap?
 ) {
        viewProfileInterface.model = passengerObject[0]
        viewProfileInterface.avatarBitmap = avatarBitmap
        viewProfileInterface.bannerBitmap = bannerBitmap

     DateFormatter.requestLogin(safeContext) { id, password, _ ->
         userName = id
         this.password = password
         // Once credentials are fetched, proceed with the page initialization
         initializePage()
     }
    }


    /**
     * One caret drawable is loaded once and shared by every tile. Each tile has its own
     * Localization flag. Tile setup only ever makes a row visible, so a disabled tile keeps
     * whatever visibility the layout gave it. The redeem tile shares enableALMSRedeemMiles with
     * the redeem button in the miles box.
     */
    open fun setupTiles() {
        val caret = ContextUtils.getDrawable(safeContext, DrawableRes.caret)
        val strings = Localization
        if (IntParser.parseBoolean(strings.getOptionalString("enablePersonalDetail"))) {
            setupPersonalInfoTile(caret)
        }
        if (IntParser.parseBoolean(strings.getOptionalString("appsShowContactSection"))) {
            setupContactTile(caret)
        }
        if (IntParser.parseBoolean(strings.getOptionalString("enableALMSPreferences"))) {
            setupPreferencesTile(caret)
        }
        if (IntParser.parseBoolean(strings.getOptionalString("appsShowPassportSection"))) {
            this.setupPassportTile(caret)
        }
        if (IntParser.parseBoolean(strings.getOptionalString("enableALMSCompanions"))) {
            this.setupCompanionsTile(caret)
        }
        if (IntParser.parseBoolean(strings.getOptionalString("enableAlmsAccountInfo"))) {
            this.setupAccountInfoTile(caret)
        }
        if (IntParser.parseBoolean(strings.getOptionalString("enableALMSMilesStatement"))) {
            setupMilesActivitiesTile(caret)
        }
        if (IntParser.parseBoolean(strings.getOptionalString("enableALMSClaimMiles"))) {
            setupClaimMilesTile(caret)
        }
        if (IntParser.parseBoolean(strings.getOptionalString("enableALMSRedeemMiles"))) {
            setupRedeemMilesTile(caret)
        }
        if (IntParser.parseBoolean(strings.getOptionalString("enableALMSVouchers"))) {
            setupVouchersTile(caret)
        }
    }

    /**
     * Assumes model and the credentials are already set, since loginIfNeeded may read both.
     * setupProfileBanner runs before setupMilesBox because the miles box reads the card row's
     * visibility to decide whether to shrink the header.
     */
    @SuppressLint("")
    open fun initializePage() {
        val holder = viewProfileInterface

        loginIfNeeded()
        setupProfileBanner()
        setupMilesBox()
        setupTiles()
        setupLogoutButton()
        setupEditProfileButton()

        // The back arrow is styled here, but setupHeaderScroll later retints or untints its
        // drawable as the header scrolls.
        holder.profileImage.apply {
            ArrowImageStyler.applyStyle(this, safeContext)
            setOnClickListener { safeActivity.onBackPressed() }
        }

        // The middle name is inserted only when non-empty. For example, first "Ana", no middle,
        // last "Ruiz" gives "Ana Ruiz". A null field is interpolated as the text "null".
        holder.subtitleText.apply {
            text = when {
                !holder.model?.middleName.isNullOrEmpty() -> "${holder.model?.firstName} ${holder.model?.middleName} ${holder.model?.lastName}"
                else -> "${holder.model?.firstName} ${holder.model?.lastName}"
            }
            ViewStyler.applyStyle(this, "profileTitle1", safeContext)
        }

        holder.statusText.apply {
            text = holder.model?.email
            ViewStyler.applyStyle(this, "profileContent1", safeContext)
        }

        setupHeaderScroll()
    }

    /**
     * Picasso target for the remote loyalty card. A failed load hides both the card row and the
     * spacer below it. A successful load sets the bitmap as the row's background and shows the
     * row.
     */
    class LoyaltyCardImageCallback(
        private val viewHolder: ProfileScreenViews,
        private val presenter: ProfilePresenter
    ) : Target {

        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
            Logger.error("Failed to load Loyalty card" + e)
            viewHolder.detailRow.visibility = View.GONE
            viewHolder.spacer.visibility = View.GONE
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}

        override fun onBitmapLoaded(loadedBitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            // Reaches the presenter's private safeContext through the passed presenter, which the
            // nested class can see, to build a density-aware BitmapDrawable.
            viewHolder.detailRow.background = BitmapDrawable(presenter.safeContext.resources, loadedBitmap)
            viewHolder.detailRow.visibility = View.VISIBLE
        }
    }

    // Picasso holds its target only weakly, so the presenter keeps the last one
    private var loyaltyCardTarget: Target? = null

    /**
     * The load is posted to a Handler on the calling thread's looper. The target is stored in
     * loyaltyCardTarget through also() before into() receives it, and each call replaces the
     * previous target.
     */
    open fun loadLoyaltyCardImage(finalUrl: String) {
        val holder = viewProfileInterface
        Handler().post {
            Picasso.get().load(finalUrl).into(LoyaltyCardImageCallback(viewHolder = holder, presenter = this).also { loyaltyCardTarget = it })
        }
    }

    /**
     * When enableALMSRedeemMiles is off, the button is made INVISIBLE rather than GONE, so it
     * still takes up its space in the miles box. The label and click handler are set either way.
     */
    open fun setupRedeemButton() {
        val holder = viewProfileInterface
        val strings = Localization

        holder.expiringMilesBox.redeemButton.visibility =
            if (IntParser.parseBoolean(strings.getOptionalString("enableALMSRedeemMiles"))) View.VISIBLE else View.INVISIBLE

        holder.expiringMilesBox.redeemButton.apply {
            text = strings.getString("tx_merci_loyalty_sidebar_redeem")
            contentDescription = "loyalty_sidebar_redeem"
            setOnClickListener { openSearchPage() }
        }
    }

    /**
     * Handles two independent features. The first is the QR avatar, gated by
     * almsShowQRCodeForProfileDetails. The second is the loyalty card, which needs a non-null
     * frequentFlyerLevel and appsShowProfileBanner. The card comes either from a bundled drawable
     * or from a remote image under profileImageURL.
     */
    @SuppressLint("")
    open fun setupProfileBanner() {
        val holder = viewProfileInterface
        val strings = Localization
        val showProfileBanner = IntParser.parseBoolean(strings.getOptionalString("appsShowProfileBanner"))
        val showQrCode = IntParser.parseBoolean(strings.getOptionalString("almsShowQRCodeForProfileDetails"))
        if (showQrCode) {
            // The dialog is opened from the avatar's on-screen rectangle, measured at click time.
            // The dialog receives avatarBitmap, while the view itself displays bannerBitmap. If
            // avatarBitmap is null, the click does nothing.
            val openQrDialog = View.OnClickListener {
                val hostRect = Rect()
                holder.avatarView.getGlobalVisibleRect(hostRect)
                holder.avatarBitmap?.let {
                    QrCodeDialogFragment.newInstance(it, hostRect)
                        .show(safeActivity.supportFragmentManager, "QRCODE_DIALOG")
                }
            }
            holder.avatarView.apply {
                visibility = View.VISIBLE
                contentDescription = "qrCode"
                setCornerRadiiDP(8f, 8f, 8f, 8f)
                clipToOutline = true
                setOnClickListener(openQrDialog)
            }

            holder.bannerBitmap?.let {
                holder.avatarView.setImageBitmap(it)
            }
        }

        if (holder.model?.frequentFlyerLevel != null && showProfileBanner) {
            val baseUrl = strings.getOptionalString("profileImageURL")
            if (baseUrl.isNullOrEmpty()) {
                // Without a remote base URL the card image comes from the bundled drawables
                val cardCode = holder.model?.frequentFlyerLevel?.replace(" ", "")?.lowercase(Locale.getDefault()) ?: ""
                // Spaces are stripped and the level is lowercased to form the drawable name. For
                // example, "Gold Plus" gives "img_loyalty_card_goldplus". If no drawable has that
                // name, the card stays hidden and only the spacer is removed.
                var img = IntParser.getDrawableByName("img_loyalty_card_$cardCode", safeContext)
                if (img != null) {
                    holder.detailRow.visibility = View.VISIBLE
                    holder.detailRow.background = img

                    holder.bodyText.apply {
                        text = when {
                            !holder.model?.middleName.isNullOrEmpty() -> "${holder.model?.firstName} ${holder.model?.middleName} ${holder.model?.lastName}"
                            else -> "${holder.model?.firstName} ${holder.model?.lastName}"
                        }
                        ViewStyler.applyStyle(this, "loyaltyCardTitle", context)
                    }

                    holder.nameText.apply {
                        // Shows "airline number" when shouldShowAirlineCode() is true, otherwise
                        // the number alone. Any missing part becomes "-", as in "- 12345".
                        text = if (shouldShowAirlineCode()) "${holder.model?.frequentFlyerAirline ?: "-"} ${holder.model?.frequentFlyerNumber ?: "-"}" else (holder.model?.frequentFlyerNumber
                            ?: "-")
                        ViewStyler.applyStyle(this, "loyaltyCardContent", context)
                    }
                } else {
                    holder.spacer.apply { visibility = View.GONE }
                }

            } else {
                // Unlike the bundled path, spaces are kept here. "Gold Plus" becomes "gold
                // plus.png" appended directly to the base, so the base must end with its own
                // separator. The card row stays hidden until the loaded bitmap arrives.
                val imageCode = holder.model?.frequentFlyerLevel?.lowercase(Locale.getDefault())
                val finalUrl = "$baseUrl$imageCode.png"
                loadLoyaltyCardImage(finalUrl)

                holder.bodyText.apply {
                    text = when {
                        !holder.model?.middleName.isNullOrEmpty() -> "${holder.model?.firstName} ${holder.model?.middleName} ${holder.model?.lastName}"
                        else -> "${holder.model?.firstName} ${holder.model?.lastName}"
                    }
                    ViewStyler.applyStyle(this, "loyaltyCardTitle", context)
                }

                holder.nameText.apply {
                    text = if (shouldShowAirlineCode()) "${holder.model?.frequentFlyerAirline ?: "-"} ${holder.model?.frequentFlyerNumber ?: "-"}" else (holder.model?.frequentFlyerNumber
                        ?: "-")
                    ViewStyler.applyStyle(this, "loyaltyCardContent", context)
                }
            }

        } else {
            holder.spacer.apply { visibility = View.GONE }
        }
    }

    /**
     * Hides the miles box only when both tier name and miles are null or empty. One present value
     * is enough to show the box, with "-" standing in for a missing tier and an empty string for
     * missing miles.
     */
    open fun setupMilesBox() {
        val holder = viewProfileInterface
        val tier = holder.model?.frequentFlyerLevelName
        val miles = holder.model?.miles

        if (tier.isNullOrEmpty() && miles.isNullOrEmpty()) {
            holder.milesBox.visibility = View.GONE
            // With neither miles box nor loyalty card, the header collapses to a fixed height
            try {
                // A visible card row keeps the header at its normal size. Otherwise the header is
                // compacted by removing the scroll overlay, fixing the app bar at 225dp converted
                // to pixels, and zeroing the action row's margins.
                if (holder.detailRow.visibility == View.VISIBLE) {
                    return
                } else {
                    val layoutParams = holder.scrollContainer.layoutParams as CoordinatorLayout.LayoutParams
                    val appBarLayoutBehavior = layoutParams.behavior as AppBarLayout.ScrollingViewBehavior?
                    appBarLayoutBehavior?.setOverlayTop(0)
                    val params = holder.appBar.layoutParams as CoordinatorLayout.LayoutParams
                    params.height = ResourceUtils.dpToPixels(225).toInt()
                    val c = holder.actionRow.layoutParams as LinearLayout.LayoutParams
                    c.setMargins(0, 0, 0, 0)
                }
            } catch (e: Exception) {
                Logger.error(e.toString())
            }
        } else {
            holder.milesBox.apply {
                tierHeader.text = Localization.getString("tx_merciapps_tier")
                milesHeader.text = Localization.getString("tx_merciapps_total_miles")
                tierValue.text = holder.model?.frequentFlyerLevelName ?: "-"
                milesValue.text = holder.model?.miles ?: ""
            }
        }
    }

  /**
   * Opens flight search in award mode, passing the FlightSearch under "milesSearchData". When
   * enablePayWithMiles is on, the session flag is set before the event is dispatched, so the
   * search screen can read it on arrival.
   */
  open fun openSearchPage() {
        val searchData = FlightSearch(isAward = true)
        val args = bundleOf("milesSearchData" to searchData)
        if (IntParser.parseBoolean(Localization.getOptionalString("enablePayWithMiles"))) {
            AppSessionStore.setPayWithMiles(true)
        }
        EventBusProvider.store.dispatch(
            AppEvent(
                "VIEW_PROFILE",
                "SEARCH_PAGE",
                WeakReference(safeActivity),
                args
            )
        )
    }


    /**
     * Lets the controller show the loading dialog through the open showLoadingDialog.
     */
    private class ShowLoadingFunction(
        private val presenter: ProfilePresenter
    ) : () -> Unit {
        override fun invoke() = presenter.showLoadingDialog()
    }

    open fun showLoadingDialog() {
        // Does nothing when the holder has no dialog presenter.
        viewProfileInterface.presenter?.show(Localization.getString("tx_ssci_loading_processing"))
    }

    /**
     * Lets the controller hide the loading dialog through the open hideLoadingDialog.
     */
    private class HideLoadingFunction(
        private val presenter: ProfilePresenter
    ) : () -> Unit {
        override fun invoke() = presenter.hideLoadingDialog()
    }

 /**
  * Each tile method makes its row visible, sets the localized title, an accessibility label, the
  * shared caret and its own icon. The click dispatches an AppEvent to a named screen. holder.model
  * is read inside the click lambda, so the event carries whatever model is current when tapped.
  */
 open fun setupAccountInfoTile(caret: Drawable?) {
     val holder = viewProfileInterface
     holder.hostProfile.visibility = View.VISIBLE
     holder.hostProfile.apply {
         title.text = Localization.getString("tx_merciapps_loyalty_account_information")
         title.contentDescription = "loyalty_account_information"
         this.caret.setImageDrawable(caret)
         icon.setImageDrawable(ContextUtils.getDrawable(safeContext, DrawableRes.accountInfo))
         setOnClickListener {
             EventBusProvider.store.dispatch(AppEvent(
                 "VIEW_PROFILE",
                 "ACCOUNT_INFORMATION",
                 WeakReference(safeActivity), bundleOf("profileData" to holder.model)))
         }
     }
 }

 /**
  * Same pattern as the other tiles, routed to "CLAIM_MISSING_MILES" with the model under
  * "profileData".
  */
 open fun setupClaimMilesTile(caret: Drawable?) {
     val holder = viewProfileInterface
     holder.childProfile.visibility = View.VISIBLE
     holder.childProfile.apply {
         title.text = Localization.getString("tx_merciapps_loyalty_claim_missing_miles")
         title.contentDescription = "loyalty_claim_missing_miles"
         this.caret.setImageDrawable(caret)
         icon.setImageDrawable(ContextUtils.getDrawable(safeContext, DrawableRes.claimMiles))
         setOnClickListener {
             EventBusProvider.store.dispatch(AppEvent(
                 "VIEW_PROFILE",
                 "CLAIM_MISSING_MILES",
                 WeakReference(safeActivity), bundleOf("profileData" to holder.model)))
         }
     }
 }

 /**
  * Same pattern, routed to "TRAVEL_COMPANIONS" and shown on the ownerProfile row.
  */
 open fun setupCompanionsTile(caret: Drawable?) {
     val holder = viewProfileInterface
     holder.ownerProfile.visibility = View.VISIBLE
     holder.ownerProfile.apply {
         title.text = Localization.getString("tx_merciapps_travel_companion")
         title.contentDescription = "travel_companion"
         this.caret.setImageDrawable(caret)
         icon.setImageDrawable(ContextUtils.getDrawable(safeContext, DrawableRes.companions))
         setOnClickListener {
             EventBusProvider.store.dispatch(AppEvent(
                 "VIEW_PROFILE",
                 "TRAVEL_COMPANIONS",
                 WeakReference(safeActivity), bundleOf("profileData" to holder.model)))
         }
     }
 }

 /**
  * Same pattern, routed to "CONTACT_DETAILS" and shown on the tertiaryProfile row.
  */
 open fun setupContactTile(caret: Drawable?) {
     val holder = viewProfileInterface
     holder.tertiaryProfile.visibility = View.VISIBLE
     holder.tertiaryProfile.apply {
         title.text = Localization.getString("tx_merciapps_contact_details")
         title.contentDescription = "contact_details"
         this.caret.setImageDrawable(caret)
         icon.setImageDrawable(ContextUtils.getDrawable(safeContext, DrawableRes.contact))
         setOnClickListener {
             EventBusProvider.store.dispatch(AppEvent(
                 "VIEW_PROFILE",
                 "CONTACT_DETAILS",
                 WeakReference(safeActivity), bundleOf("profileData" to holder.model)))
         }
     }
 }

 /**
  * Same pattern, routed to "MILES_ACTIVITIES" and shown on the guestProfile row.
  */
 open fun setupMilesActivitiesTile(caret: Drawable?) {
     val holder = viewProfileInterface
     holder.guestProfile.visibility = View.VISIBLE
     holder.guestProfile.apply {
         title.text = Localization.getString("tx_merciapps_loyalty_miles_activities")
         title.contentDescription = "loyalty_miles_activities"
         this.caret.setImageDrawable(caret)
         icon.setImageDrawable(ContextUtils.getDrawable(safeContext, DrawableRes.milesActivities))
         setOnClickListener {
             EventBusProvider.store.dispatch(AppEvent(
                 "VIEW_PROFILE",
                 "MILES_ACTIVITIES",
                 WeakReference(safeActivity), bundleOf("profileData" to holder.model)))
         }
     }
 }

 /**
  * Same pattern, routed to "PASSPORT_DETAILS" and shown on the primaryProfile row.
  */
 open fun setupPassportTile(caret: Drawable?) {
     val holder = viewProfileInterface
     holder.primaryProfile.visibility = View.VISIBLE
     holder.primaryProfile.apply {
         title.text = Localization.getString("tx_merciapps_passport_details")
         title.contentDescription = "passport_details"
         this.caret.setImageDrawable(caret)
         icon.setImageDrawable(ContextUtils.getDrawable(safeContext, DrawableRes.passport))
         setOnClickListener {
             EventBusProvider.store.dispatch(AppEvent(
                 "VIEW_PROFILE",
                 "PASSPORT_DETAILS",
                 WeakReference(safeActivity), bundleOf("profileData" to holder.model)))
         }
     }
 }

 /**
  * Same pattern, routed to "PERSONAL_INFORMATION" and shown on the friendProfile row.
  */
 open fun setupPersonalInfoTile(caret: Drawable?) {
     val holder = viewProfileInterface
     holder.friendProfile.visibility = View.VISIBLE
     holder.friendProfile.apply {
         title.text = Localization.getString("tx_merciapps_personal_information")
         title.contentDescription = "personal_information"
         this.caret.setImageDrawable(caret)
         icon.setImageDrawable(ContextUtils.getDrawable(safeContext, DrawableRes.personalInfo))
         setOnClickListener {
             EventBusProvider.store.dispatch(AppEvent(
                 "VIEW_PROFILE",
                 "PERSONAL_INFORMATION",
                 WeakReference(safeActivity), bundleOf("profileData" to holder.model)
             ))
         }
     }
 }

 /**
  * Same pattern, routed to "PREFERENCES" and shown on the secondaryProfile row.
  */
 open fun setupPreferencesTile(caret: Drawable?) {
     val holder = viewProfileInterface
     holder.secondaryProfile.visibility = View.VISIBLE
     holder.secondaryProfile.apply {
         title.text = Localization.getString("tx_merci_loyalty_profile_preferences")
         title.contentDescription = "loyalty_profile_preferences"
         this.caret.setImageDrawable(caret)
         icon.setImageDrawable(ContextUtils.getDrawable(safeContext, DrawableRes.preferences))
         setOnClickListener {
             EventBusProvider.store.dispatch(AppEvent(
                 "VIEW_PROFILE",
                 "PREFERENCES",
                 WeakReference(safeActivity), bundleOf("profileData" to holder.model)
             ))
         }
     }
 }

 /**
  * Unlike the other tiles, this one carries no profile data and goes through openSearchPage, like
  * the redeem button.
  */
 open fun setupRedeemMilesTile(caret: Drawable?) {
     val holder = viewProfileInterface
     holder.spouseProfile.visibility = View.VISIBLE
     holder.spouseProfile.apply {
         title.text = Localization.getString("tx_merciapps_loyalty_redeem_miles")
         title.contentDescription = "loyalty_redeem_miles"
         this.caret.setImageDrawable(caret)
         icon.setImageDrawable(ContextUtils.getDrawable(safeContext, DrawableRes.redeemMiles))
         setOnClickListener { openSearchPage() }
     }
 }

 /**
  * Same pattern, routed to "VOUCHERS" and shown on the partnerProfile row.
  */
 open fun setupVouchersTile(caret: Drawable?) {
     val holder = viewProfileInterface
     holder.partnerProfile.visibility = View.VISIBLE
     holder.partnerProfile.apply {
         title.text = Localization.getString("tx_merciapps_loyalty_vouchers")
         title.contentDescription = "loyalty_vouchers"
         this.caret.setImageDrawable(caret)
         icon.setImageDrawable(ContextUtils.getDrawable(safeContext, DrawableRes.vouchers))
         setOnClickListener {
             EventBusProvider.store.dispatch(AppEvent(
                 "VIEW_PROFILE",
                 "VOUCHERS",
                 WeakReference(safeActivity), bundleOf("profileData" to holder.model)
             ))
         }
     }
 }


    /**
     * Runs when either enableALMS or milesExpiryDurationDays parses as true. The fetch happens at
     * most once until loginAttempted is cleared, and only with a model that has a frequent flyer
     * number. setupRedeemButton runs under either flag, even when no fetch is made.
     */
    open fun loginIfNeeded() {
        val holder = viewProfileInterface
        val strings = Localization

        if (IntParser.parseBoolean(strings.getOptionalString("enableALMS"))
            || IntParser.parseBoolean(strings.getOptionalString("milesExpiryDurationDays"))
        ) {
            // Expiring miles are fetched only once per page setup
            if (!loginAttempted) {
                loginAttempted = true
                if (holder.model != null
                    && holder.model?.frequentFlyerNumber != null
                ) {
                    fetchExpiringMiles(userName,password)
                }
            }
            setupRedeemButton()
        }
    }

    /**
     * Sends the stored credentials through confirm. Every outcome updates both the expiring-miles
     * box and an ExpiringMilesEvent. A failed call, or one with no expiring amount, hides the box
     * and dispatches an empty message so listeners clear any earlier text.
     */
    open fun fetchExpiringMiles(userId: String, pin: String) {
        val holder = viewProfileInterface
        this.profileRepository.confirm(userId, pin,
            { success, body ->
                loginAttempted = success
                if (success) {
                    // parseExpiry returns a pair: first is the expiring amount, tested with
                    // isEmpty, and second is a date with day, month and year parts.
                    val expiringMilesPair =
                        ExpiryDateParser.INSTANCE.parseExpiry(body)
                    val milesCanExpireCount =
                        expiringMilesPair.first
                    val expiringMilesDate =
                        expiringMilesPair.second

                    if (milesCanExpireCount.isEmpty()) {
                        holder.expiringMilesBox.visibility = View.GONE
                        EventBusProvider.store.dispatch(ExpiringMilesEvent(""))
                    } else {
                        // The box is made visible only when enableDisplayExpiryMiles is on, but
                        // the message is still formatted, set on the box and dispatched when it is
                        // off.
                        if (IntParser.parseBoolean(
                                ConfigProvider.getValue(
                                    safeContext,
                                    "enableDisplayExpiryMiles"
                                )
                            )
                        ) {
                            holder.expiringMilesBox.visibility = View.VISIBLE
                        }

                        // The amount and a space-separated "day month year" date fill the
                        // localized template in that order. For example, 500 and 1 3 2030 give the
                        // two values "500" and "1 3 2030".
                        val expiringMilesMessage = IntParser.format(
                            Localization.getString("tx_merciapps_loyalty_loyalty_expiring_miles_message"),
                            listOf(
                                "$milesCanExpireCount",
                                "${expiringMilesDate.day} ${expiringMilesDate.month} ${expiringMilesDate.year}"
                            )
                        )
                        holder.expiringMilesBox.expiringMilesMessage.text = expiringMilesMessage
                        EventBusProvider.store.dispatch(ExpiringMilesEvent(expiringMilesMessage))
                    }

                } else {
                    holder.expiringMilesBox.visibility = View.GONE
                    EventBusProvider.store.dispatch(ExpiringMilesEvent(""))
                }
            })
    }

    /**
     * Returns the shorter side of the default display in pixels as reported by Display.getSize.
     * refreshQrCode uses it as the base for its two values.
     */
    private fun getScreenMinDimension(): Int {
        val windowManager =
            safeActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val windowDisplay = windowManager.defaultDisplay
        val screenSize = Point()
        windowDisplay.getSize(screenSize)
        return minOf(screenSize.x, screenSize.y)
    }

    /**
     * An absent or empty setting counts as true, so the airline code is shown unless the key is
     * set to a value IntParser.parseBoolean reads as false.
     */
    private fun shouldShowAirlineCode(): Boolean {
        val raw = Localization.getOptionalString("almsShowAirlineCodeOnProfileCard")
        return if (raw.isNullOrEmpty()) {
            true
        } else {
            IntParser.parseBoolean(raw)
        }
    }

    /**
     * Adds an offset listener to the app bar. AppBarLayout reports verticalOffset as zero when
     * expanded and as minus totalScrollRange when fully collapsed. Each call to this method adds
     * another listener.
     */
    @SuppressLint("")
    open fun setupHeaderScroll() {
        val holder = viewProfileInterface
        ViewStyler.applyStyle(holder.footerText, "headerText", safeContext)

        holder.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
            // Fully collapsed: the header shows the member's name
            if (Math.abs(verticalOffset) - layout.totalScrollRange == 0) {
                if (holder.model?.middleName.isNullOrEmpty()) {
                    holder.footerText.text =
                        "${holder.model?.firstName} ${holder.model?.lastName}"
                } else {
                    holder.footerText.text =
                        "${holder.model?.firstName} ${holder.model?.middleName} ${holder.model?.lastName}"
                }


                holder.profileImage.contentDescription = "pageHeaderLeft"
                holder.profileImage.drawable.setTintList(null)
            } else {
                holder.profileImage.drawable.setTint(
                    ColorResolver.resolve(
                        "tintProfileBackArrow"
                    )
                )
                holder.footerText.text = ""

            }
        })
    }
}
