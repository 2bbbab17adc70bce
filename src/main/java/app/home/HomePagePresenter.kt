/*
 * Runs the home page: it styles the header and welcome texts, picks the page background, asks for
 * location permission, and builds an auto-scrolling pager of cards with a page indicator and view
 * analytics. onViewReady wires the state handler's callbacks and then applies either the in-memory
 * cached bitmap or a remote image whose URL is the configured template with the country code put
 * in. Remote images go through Picasso, which first fetches the image and then draws it into the
 * page container. The outcome is recorded in the preference keys IS_IMAGE_CACHED and
 * DHP_LAST_BG_REFRESH, and those keys decide later loads. Card data arrives through
 * onCardsCallback and flows through setupCustomCards, bindCards, injectCards and setupPager. A
 * single Timer is shared by startCardScroll and onStop.
 */
package app.home

import app.analytics.AnalyticsKey
import analytics.DeviceDescription
import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import cardviews.TripCardView
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Target
import cards.CardItem
import org.jetbrains.anko.alert
import dynamicviews.DynamicViewData
import eventbus.EventBusProvider
import app.events.payload.BackPressedEvent
import app.home.interfaces.HomePageInterface
import app.home3.CardPagerAdapter
import com.dalrotia.mdp.homepage.ui.CardViewPager
import app.home3.HomePageFragment as HomeFragment
import app.home3.PageTransformer
import com.squareup.picasso.Callback
import com.rd.PageIndicatorView
import com.rd.animation.type.AnimationType
import app.dialog.LoadingDialog
import localization.Localization
import logging.Logger
import app.util.PermissionHelper as PermissionChecker
import preferences.AppPreferences
import app.callbacks.ProfileData
import io.reactivex.disposables.Disposable
import app.resources.DrawableRes
import app.resources.StringRes
import regex.ContextHolder
import app.style.StyleKit
import app.style.ViewStyler
import app.tripcard.TripCardUtils.isRtl as isRtlLayout
import app.util.AnalyticsConstants
import app.util.ContextUtils
import app.util.IntParser
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * Views are reached only through homePageInterface. Several paths cast fragment to HomeFragment,
 * so those paths throw ClassCastException for any other Fragment type.
 */
open class HomePagePresenter(
    private val context: Context,
    private val fragment: Fragment,
    private val activity: AppCompatActivity,
    private val homePageInterface: HomePageInterface
) {
    private var backgroundLoader = LoadingDialog(context)
    /**
     * Assigned only in onSubscribe, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var disposable: Disposable
    /**
     * Only the log in updateWelcomeGravity reads this before that method overwrites it from
     * config.
     */
    private var alignWelcome = "LEFT"
    var dynamicList: List<DynamicViewData> = emptyList()
        private set
    /**
     * refresh clears the same preference through the literal "IS_IMAGE_CACHED", so the two must
     * stay equal.
     */
    private val imageCachedKey = "IS_IMAGE_CACHED"
    private val backStackKey = "ADD_TO_BACKSTACK"
    /**
     * Matched as a substring of the background URL; when it is present, the default drawable is
     * used instead of a remote image.
     */
    private val nearbyPartnerKey = "nearbypartner"
    /**
     * updateCountryBackground reads this before any assignment, so it must first be set (onReset
     * sets it to "").
     */
    lateinit var oldBgImageUrl: String
    /**
     * Mirrors the IS_IMAGE_CACHED preference and is written together with it whenever a background
     * load succeeds or fails.
     */
    var imageCached: Boolean = false
    private var requestLocationDialog: AlertDialog? = null
    /**
     * Set to true once a non-empty background URL is configured and never reset here. It gates the
     * cache-invalidating load and the DHP_LAST_BG_REFRESH timestamp.
     */
    var bg_image_url: Boolean = false
        private set
    /**
     * The pager step built by injectCards, which the timer posts to a Handler.
     */
    var countDownTimer: Runnable? = null
        private set
    /**
     * A one-shot Timer that startCardScroll replaces on each call and onStop cancels.
     */
    private var timer: Timer? = null

    /**
     * Callbacks are bound before any background work, so state updates that arrive during loading
     * already reach this presenter.
     */
    open fun onViewReady() {
        bindListeners()
        applyWelcomeStyles()

        // When the flag is true, the in-memory bitmap is tried first; if that bitmap is gone,
        // applyCachedBackground falls back to loadBackgroundImage.
        imageCached = AppPreferences.preferences.getBoolean(imageCachedKey, false)
        if (imageCached) {
            applyCachedBackground()
        } else {
            loadBackgroundImage()
        }
    }

    open fun applyWelcomeStyles() {
        ViewStyler.applyTextStyle(homePageInterface.welcomeText1, "homeWelcomeText", context)
        ViewStyler.applyTextStyle(homePageInterface.welcomeText2, "homeMessageText", context)
    }

    /**
     * setupHeader runs first because the LEFT alignment below depends on the header icon's
     * visibility, which setupHeader decides.
     */
    open fun setupHeaderLayout() {
        val v = homePageInterface.pageHeader

        setupHeader()

        if (Localization.getConfig("alignHomeLogo") == "LEFT") {
            val layoutParams = v.pageHeaderLogo.layoutParams as RelativeLayout.LayoutParams

            // With the icon shown, the logo sits to the right of it; otherwise it sticks to the
            // parent's start edge.
            if (v.pageHeaderIcon.visibility == View.VISIBLE) {
                layoutParams.addRule(RelativeLayout.RIGHT_OF, v.pageHeaderIcon.id)
                // An anchor of 0 clears the rule, so ALIGN_PARENT_START and RIGHT_OF never both
                // apply.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, 0)
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, 1)
            }

            layoutParams.setMargins(0, 0, 0, 0)
            // LayoutParams margins are raw pixels, so this is 16 px and not 16 dp.
            layoutParams.marginStart = 16
            layoutParams.marginEnd = 0
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, 0)
            layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT
            v.pageHeaderLogo.layoutParams = layoutParams
        }

        val context = v.context

        // The drawable is looked up by name twice, once to test for it and once to set it. Without
        // an img_logo_partner resource, pageHeaderIcon3 keeps its existing image.
        if (IntParser.getDrawableByName("img_logo_partner", context) != null)
            v.pageHeaderIcon3.setImageDrawable(IntParser.getDrawableByName("img_logo_partner", context))

        // A named logo drawable wins over the text header. Without one, the styled default header
        // text is shown and the logo is hidden.
        if (IntParser.getDrawableByName("img_logo", context) != null) {
            v.pageHeaderLogo.setImageDrawable(IntParser.getDrawableByName("img_logo", context))
            v.pageHeaderText.visibility = View.GONE
            v.pageHeaderLogo.visibility = View.VISIBLE

        } else {
            ViewStyler.applyTextStyle(v.pageHeaderText, "homeHeaderText", context)
            v.pageHeaderText.text = context.getString(StringRes.defaultHeaderText)
            v.pageHeaderText.visibility = View.VISIBLE
            v.pageHeaderLogo.visibility = View.GONE
        }

        v.pageHeaderLayout.let {
            ViewStyler.applyBackground(it, "homeHeaderBg")
        }
    }

    open fun updateWelcomeGravity() {
        // This logs the value before the config is read, so it shows the previous alignment
        // ("LEFT" on the first call).
        Logger.debug("The value of alignWelcome is = %s", alignWelcome)
        alignWelcome = Localization.getConfig("alignWelcomeMessage")

        // Unknown or empty config values fall back to START; for example, "TOP" gives
        // Gravity.START.
        val gravity = when (alignWelcome) {
            "LEFT" -> Gravity.START
            "RIGHT" -> Gravity.END
            "CENTER" -> Gravity.CENTER
            else -> Gravity.START
        }
        homePageInterface.welcomeText1.gravity = gravity
        homePageInterface.welcomeText2.gravity = gravity
    }

    open fun loadBackgroundImage() {
        // With an empty URL template, the default drawable is shown and the network is never
        // checked.
        if (!Localization.getConfig("dhpBackgroundImageUrl").isEmpty()) {
            bg_image_url = true
            // checkNetwork skips the callback when no ConnectivityManager is available, and in
            // that case no background is loaded at all.
            checkNetwork { result: Boolean ->
                handleLocationPermission(result)
            }
        } else {
            setDefaultBackground()
        }
    }

    /**
     * The returned Runnable captures the list and the pager and does nothing if either is null. In
     * RTL layouts it steps backwards, because the adapter holds the cards reversed.
     */
    private fun createCardScrollTask(cardsToInject: List<Any>?, viewPagerForCards: CardViewPager?): Runnable =
        Runnable {
            if (cardsToInject != null && viewPagerForCards != null) {
                if (isRtlLayout()) {
                    retreatPager(viewPagerForCards, cardsToInject)
                } else {
                    advancePager(viewPagerForCards, cardsToInject)
                }
            }
        }

    /**
     * Steps forward and wraps at the end; with 3 cards it goes 0→1→2→0.
     */
    fun advancePager(viewPagerForCards: CardViewPager, cardsToInject: List<Any>) {
        if (viewPagerForCards.currentItem < cardsToInject.size - 1) {
            viewPagerForCards.currentItem = viewPagerForCards.currentItem + 1
        } else {
            viewPagerForCards.currentItem = 0
        }
    }

    /**
     * Steps backward and wraps at the start; with 3 cards it goes 2→1→0→2.
     */
    fun retreatPager(
        viewPagerForCards: CardViewPager,
        cardsToInject: List<Any>
    ) {
        if (viewPagerForCards.currentItem > 0) {
            viewPagerForCards.currentItem = viewPagerForCards.currentItem - 1
        } else {
            viewPagerForCards.currentItem = cardsToInject.size - 1
        }
    }

    open fun hideMessageText() {
        homePageInterface.welcomeText2.visibility = View.GONE
    }

    open fun showWelcomeMessage() {
        homePageInterface.welcomeText2.visibility = View.VISIBLE
    }

    /**
     * Each call replaces the handler's callbacks, so only the latest presenter receives them.
     * Logout and login reuse the permission-denied and permission-granted paths.
     */
    open fun bindListeners() {
        homePageInterface.homePageStateHandler.onCardsCallback = { type, data ->
            setupCards(type, data)
        }
        homePageInterface.homePageStateHandler.onTitleCallback = { title ->
            setWelcomeText(title)
        }
        homePageInterface.homePageStateHandler.onEmptyCallback = {
            hideMessageText()
        }
        homePageInterface.homePageStateHandler.onDynamicCardsCallback = { dynamicCards ->
            setDynamicListData(dynamicCards)
        }
        homePageInterface.homePageStateHandler.onLoggedOutCallback = {
            handleLocationPermissionDenied()
        }
        homePageInterface.homePageStateHandler.onLoggedInCallback = {
            handleLocationPermissionGranted()
        }
    }

    private fun setupHeader() {
        val v = homePageInterface.pageHeader

        // With login disabled, the header icon is hidden and no initials view is touched.
        if (IntParser.parseBoolean(Localization.getConfig("enableLogin"))) {
            v.pageHeaderIcon.visibility = View.VISIBLE

            if (ContextHolder.isLoggedIn() && Localization.getConfig("profileType")
                    .equals("xkLoyalty")
            ) {
                // "AA" shows until the profiles arrive. It is replaced by the uppercased first
                // letters of the first profile's first and last names (first name "ann", last name
                // "bell" gives "AB"). If either name is empty, "AA" stays.
                v.userInitials.text = "AA"
                AnalyticsConstants.loadProfiles { profiles: ArrayList<ProfileData>? ->
                    if (!profiles.isNullOrEmpty() && profiles[0].firstName.isNotEmpty() &&
                        profiles[0].lastName.isNotEmpty()
                    ) {
                        val firstInitial =
                            profiles[0].firstName[0].toString().uppercase(Locale.ROOT)
                        val secondInitial =
                            profiles[0].lastName[0].toString().uppercase(Locale.ROOT)
                        v.userInitials.text = firstInitial + secondInitial
                    }
                }
                v.userInitialsLayout.visibility = View.VISIBLE
            } else {
                // Outside the loyalty case, the icon gets the default header drawable and a click
                // listener that tracks the profile click. The loyalty branch sets neither.
                v.pageHeaderIcon.setImageDrawable(
                    ContextUtils.getDrawable(
                        v.context,
                        DrawableRes.headerIcon
                    )
                )
                v.pageHeaderIcon.setOnClickListener {
                    homePageInterface.homePageStateHandler.trackProfileClick(activity)
                }
                v.userInitialsLayout.visibility = View.GONE
            }
        } else {
            v.pageHeaderIcon.visibility = View.GONE
        }
    }

    // result is true when there is no active network connection
    private fun handleLocationPermission(result: Boolean) {
        // The template's country placeholder is filled with the stored country code before any
        // branch runs.
        val countryCode = ContextHolder.getCountryCode()
        val imageUrl = buildCountryBackgroundUrl(countryCode)
        // Unlike applyBackgroundUrl, this check is case-sensitive and runs on the substituted URL.
        val isNearbyPartner = imageUrl.contains(nearbyPartnerKey)

        if (result) {
            // Offline: the image is drawn only if Picasso already has it (OFFLINE policy and no
            // invalidation); otherwise the default drawable is used.
            if (imageUrl.isNotEmpty() && !isNearbyPartner) {
                loadImageWithPicasso(imageUrl, false, true)
            } else {
                setDefaultBackground()
            }
        } else {
            // Online with permission: location updates start, the denied flag is cleared, and a
            // BackPressedEvent is dispatched. No background load starts here.
            if (PermissionChecker.hasLocationPermission(context)) {
                handleLocationPermissionGranted()
                val editor: SharedPreferences.Editor =
                    AppPreferences.preferences.edit()
                editor.putBoolean("LOCATION_PERMISSION_DENIED", false)
                editor.apply()
                EventBusProvider.store.dispatch(BackPressedEvent())
            } else {
                // The flag is true after the user chose "don't allow" in the dialog. It sends the
                // flow to the denied handler without asking again.
                val shouldAsk = AppPreferences.preferences
                    .getBoolean("LOCATION_PERMISSION_DENIED", false)
                if (shouldAsk) {
                    handleLocationPermissionDenied()
                } else {
                    val checkPermission: Int = PermissionChecker.checkPermission(
                        activity,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        0
                    )
                    // Only a return value of 1 can lead to the dialog; any other value loads the
                    // background URL right away.
                    if (checkPermission == 1) {
                        val bgUrl: String = Localization.getConfig(
                            "dhpBackgroundImageUrl"
                        ).lowercase(Locale.getDefault())
                        // The dialog appears only when a background refresh is due or the template
                        // names the nearby-partner background. If the fragment is detached at that
                        // point, nothing is loaded.
                        if (isBackgroundRefreshDue() || bgUrl.contains(nearbyPartnerKey)) {
                            if (fragment.isAdded) {
                                showLocationRationale()
                            }
                        } else applyBackgroundUrl(imageUrl)
                    } else applyBackgroundUrl(imageUrl)
                }
            }
        }
    }

    /**
     * The callback gets true when there is no active network or it is not connected. If the
     * service lookup fails, the callback is never called.
     */
    private fun checkNetwork(callback: (Boolean) -> Unit) {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        connectivityManager?.let {
            val aNetwork = it.activeNetworkInfo
            callback(aNetwork == null || !aNetwork.isConnected)
        }
    }

    private fun updateCountryBackground(country_code: String) {

        var countryCode = country_code
        val def_country_code = ContextHolder.getCountryCode()

        // An empty incoming code falls back to the stored one; for example, "" with a stored "FR"
        // gives the FR URL.
        if (countryCode.isEmpty()) {
            Logger.info("Unable to get country code")
            countryCode = def_country_code
        } else {
            Logger.info("Country code obtained : $countryCode")
        }

        val imageUrl = buildCountryBackgroundUrl(countryCode)
        // A reload happens only when the resolved URL changes, so repeated updates for the same
        // country do nothing.
        if (oldBgImageUrl != imageUrl) {
            oldBgImageUrl = imageUrl
            applyBackgroundUrl(imageUrl)
        }
    }

    open fun applyBackgroundUrl(url: String) {
        // The template is lowercased before the check, so "NearbyPartner" in any case also selects
        // the default drawable.
        val nearbyPartnerBg: String =
            Localization.getConfig("dhpBackgroundImageUrl").lowercase(
                Locale.getDefault()
            )
        if (nearbyPartnerBg.contains(nearbyPartnerKey)) {
            setDefaultBackground()
        } else loadBackground(url)
    }

    private fun loadBackground(imageUrl: String) {
        // Nothing happens while the fragment is not attached, not even the default background.
        if (fragment.isAdded) {
            // When a remote background is configured, a refresh is not yet due, and both the URL
            // and the country code are set, the image is loaded first with its memory-cache entry
            // invalidated. The next check then loads it again normally.
            if (bg_image_url && !isBackgroundRefreshDue() && imageUrl.isNotEmpty() && ContextHolder.getCountryCode()
                    .isNotEmpty()
            ) {
                loadImageWithPicasso(imageUrl, true, false)
            }
            if (imageUrl.isNotEmpty()) {
                loadImageWithPicasso(imageUrl)
            }
            // An empty URL shows the default drawable.
            if (imageUrl.isEmpty()) {
                setDefaultBackground()
            }
        }
    }

    open fun showLocationRationale() {
        showLocationDialog()
    }

    /**
     * The denied path only asks the fragment to refresh presenter data; it does not change the
     * background.
     */
    open fun handleLocationPermissionDenied() {
        (fragment as HomeFragment).refreshPresenterData()
    }

    open fun handleLocationPermissionGranted() {
        (fragment as HomeFragment).requestLocationUpdates()
    }

    /**
     * The URL is resolved when the dialog is built, so "don't allow" loads the background for the
     * country code stored at that moment.
     */
    private fun showLocationDialog() {
        val countryCode = ContextHolder.getCountryCode()
        val imageUrl = buildCountryBackgroundUrl(countryCode)

        val strings = Localization

        val deniedDescription = strings.getString("tx_merciapps_location_permission_description")
        val message = strings.getString("tx_merciapps_allow_location")
        val companyName = strings.getString("tx_merciapps_company")
        // The allow-location message is formatted with the company name as its argument.
        val titleWithArguments =
            IntParser.format(message, listOf(companyName))

        val allowLocationText = strings.getString("tx_merciapps_allow")
        val cancelLocationText = strings.getString("tx_merciapps_dont_allow")
        // The built dialog is stored so that both button handlers can dismiss it.
        requestLocationDialog =
            context.alert(deniedDescription, titleWithArguments) {
                positiveButton(allowLocationText) {
                    requestLocationDialog?.dismiss()

                    // Request code 5; the result is delivered to the fragment's permission-result
                    // callback and not to this presenter.
                    fragment.requestPermissions(
                        arrayOf("android.permission.ACCESS_FINE_LOCATION"),
                        5
                    )

                    // This clears the denied flag and dispatches a BackPressedEvent, like the
                    // already-granted path in handleLocationPermission.
                    val editor: SharedPreferences.Editor =
                        AppPreferences.preferences.edit()
                    editor.putBoolean("LOCATION_PERMISSION_DENIED", false)
                    editor.apply()
                    EventBusProvider.store.dispatch(
                        BackPressedEvent()
                    )
                }
                negativeButton(cancelLocationText) {
                    requestLocationDialog?.dismiss()
                    // Storing true makes later handleLocationPermission calls skip the dialog and
                    // go straight to the denied handler.
                    val editor: SharedPreferences.Editor =
                        AppPreferences.preferences.edit()
                    editor.putBoolean("LOCATION_PERMISSION_DENIED", true)
                    editor.apply()

                    applyBackgroundUrl(imageUrl)
                }

                // The dialog cannot be dismissed without choosing one of the two buttons.
                isCancelable = false
            }.build() as AlertDialog
        requestLocationDialog?.show()
    }

    /**
     * Every "{COUNTRY_CODE}" is replaced; for example, "bg_{COUNTRY_CODE}.jpg" with "FR" gives
     * "bg_FR.jpg". A template without the placeholder comes back unchanged, and an empty template
     * gives "".
     */
    private fun buildCountryBackgroundUrl(country_code: String) =
        Localization.getConfig("dhpBackgroundImageUrl").replace(
            "{COUNTRY_CODE}",
            country_code
        )

    /**
     * Exposes the same substitution through an open method.
     */
    open fun getCountryBackgroundUrl(countryCode: String): String =
        buildCountryBackgroundUrl(countryCode)

    private fun loadImageWithPicasso(
        imageUrl: String,
        retain: Boolean = false,
        offlineMode: Boolean = false
    ) {
        // The no-argument Handler uses the calling thread's Looper, so this must run on a thread
        // that has one, such as the main thread.
        Handler().post {
            val pics = Picasso.get().load(imageUrl)
            // Removes the URL's memory-cache entry, so the fetch below cannot be served from it.
            if (retain)
                Picasso.get().invalidate(imageUrl)

            // OFFLINE limits the request to what is already cached.
            if (offlineMode) pics.networkPolicy(NetworkPolicy.OFFLINE)

            // The fetch only warms the cache. Success and failure both go on to draw the same
            // request, so a failed fetch still gets one more attempt, which ends in the error
            // drawable if it fails again.
            pics.fetch(object : Callback {
                override fun onError(e: Exception?) {
                    Logger.info("Filed to fetch image $e")
                    loadIntoBackground(pics)
                }

                override fun onSuccess() {
                    loadIntoBackground(pics)
                }
            })
        }
    }

    // Shows the fetched image as page background and remembers whether it was cached
    private fun loadIntoBackground(pics: RequestCreator) {
        // The default background serves both as the placeholder while loading and as the error
        // drawable.
        pics.placeholder(DrawableRes.defaultBackground).error(DrawableRes.defaultBackground).into(object : Target {
            // On failure the cached flag is cleared in memory and in preferences, so the next
            // onViewReady loads from the network.
            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                Logger.info("Failed" + e)
                homePageInterface.pageContainer.setBackground(errorDrawable)
                imageCached = false
                val editor: SharedPreferences.Editor =
                    AppPreferences.preferences.edit()
                editor.putBoolean(imageCachedKey, imageCached)
                editor.apply()
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                homePageInterface.pageContainer.setBackground(placeHolderDrawable)
            }

            override fun onBitmapLoaded(
                bitmap: Bitmap,
                from: Picasso.LoadedFrom?
            ) {
                // The bitmap is kept only through a WeakReference. If it has already been
                // collected when read back, the background stays unchanged and the cached flag is
                // not set.
                ContextHolder.setCachedBitmap(WeakReference(bitmap))
                ContextHolder.getCachedBitmapRef()?.get()
                    ?.let { cachedBitmap ->
                        homePageInterface.pageContainer.setBackground(
                            BitmapDrawable(context.resources, cachedBitmap as Bitmap)
                        )
                        imageCached = true
                        val editor: SharedPreferences.Editor =
                            AppPreferences.preferences
                                .edit()
                        editor.putBoolean(imageCachedKey, imageCached)
                        editor.apply()
                    }
                // The refresh time is recorded only for configured remote backgrounds while the
                // fragment is attached. commit writes it synchronously, before isRefreshDue can
                // next read it.
                if (fragment.isAdded && bg_image_url) {
                    val editor: SharedPreferences.Editor =
                        AppPreferences.preferences
                            .edit()
                    editor.putLong(
                        "DHP_LAST_BG_REFRESH",
                        System.currentTimeMillis()
                    )
                    editor.commit()
                }
            }
        })
    }

    /**
     * Cancelling the timer stops future posts, but a scroll Runnable already posted to its Handler
     * still runs.
     */
    open fun onStop() {
        homePageInterface.homePageStateHandler.unsubscribe()
        timer?.cancel()
        timer = null
    }

    /**
     * The header is built before subscribing, and static cards load last. When a refresh is due,
     * the cached flag is cleared so that the next onViewReady fetches the image again.
     */
    open fun refresh() {
        setupHeaderLayout()
        setWelcomeMessage()
        homePageInterface.homePageStateHandler.subscribe()
        homePageInterface.homePageStateHandler.refreshState()
        updateWelcomeGravity()
        homePageInterface.homePageStateHandler.loadStaticCards()
        if (isBackgroundRefreshDue()) {
            val putValue = AppPreferences.preferences.edit()
            putValue.putBoolean("IS_IMAGE_CACHED", false)
            putValue.commit()
        }
    }

    open fun onReset() {

        DeviceDescription.clear(
            activity
        )
        // An empty last URL makes the next updateCountryBackground call reload for any non-empty
        // URL.
        oldBgImageUrl = ""

    }

    fun isBackgroundRefreshDue(): Boolean {
        // The config value is a whole number of hours; for example, "24" means one day.
        val refreshInterval: Long =
            IntParser.parseInt(Localization.getConfig("dhpBackgroundImageRefreshInterval")).toLong()

        return isRefreshDue(refreshInterval)
    }

    // refreshInterval is given in hours
    private fun isRefreshDue(refreshInterval: Long): Boolean {
        // Without a stored timestamp (-1), a refresh is always due. With 24 hours, a refresh 25
        // hours ago gives 90,000,000 ms > 86,400,000 ms, so a refresh is due. An interval of 0
        // makes any elapsed time count.
        val currentInMillis: Long = System.currentTimeMillis()
        val sPrefs: SharedPreferences =
            AppPreferences.preferences
        val lastRefreshTime = sPrefs.getLong("DHP_LAST_BG_REFRESH", -1)

        return if (lastRefreshTime == -1L) true else {
            // The 3,600,000 ms factor is an Int, and multiplying it by the Long interval makes the
            // product a Long.
            val isRefreshDue = currentInMillis - lastRefreshTime > refreshInterval * (1000 * 60 * 60)
            return isRefreshDue
        }
    }

    open fun setWelcomeMessage() {
        homePageInterface.welcomeText2.text =
            Localization.getString("tx_merciapps_welcome_text_2")
        homePageInterface.homePageStateHandler.showWelcomeMessage()
    }

    /**
     * The type argument is ignored. Null data leaves the current cards in place, and any non-null
     * data is cast unchecked to a list of CardItem.
     */
    open fun setupCards(type: String, data: Any?) {
        if (data != null) {
            setupCustomCards(data as List<CardItem>)
        }
    }

    open fun setWelcomeText(title: String) {
        homePageInterface.welcomeText1.text = title
    }

    fun setDynamicListData(dynamicList: List<DynamicViewData>) {
        this.dynamicList = dynamicList
    }

    open fun onSubscribe(d: Disposable) {
        disposable = d
    }

    open fun onError(e: Throwable) {
    }

    /**
     * Responses starting with "cityName=" are ignored; anything else is treated as a country code,
     * so "DE" loads the DE background.
     */
    open fun onCityChanged(response: String) {
        val getResponse = response
        if (!getResponse.startsWith("cityName=")) {
            updateCountryBackground(response)
        }
    }

    open fun onComplete() {
    }

    /**
     * The weak reference may have been cleared since the last load, and then the full remote load
     * runs instead.
     */
    open fun applyCachedBackground() {

        var appliedBackground = false
        ContextHolder.getCachedBitmapRef()?.get()?.let { cachedBitmap ->
            homePageInterface.pageContainer.setBackground(
                BitmapDrawable(context.resources, cachedBitmap as Bitmap)
            )
            appliedBackground = true
        }

        if (!appliedBackground) {
            loadBackgroundImage()
        }
    }

    open fun setDefaultBackground() {
        homePageInterface.pageContainer.setBackground(
            ContextCompat.getDrawable(context, DrawableRes.defaultBackground)
        )
    }

    /**
     * The container is cleared before the empty check, so an empty list removes all cards and
     * builds no pager.
     */
    open fun setupCustomCards(customCardData: List<CardItem>) {
        val customCardViews = customCardData.toCardViews()

        homePageInterface.layoutForInjection.removeAllViews()

        if (customCardViews.isEmpty()) {
            return
        }

        val viewPagerForCards = CardViewPager(context)
        val cardPagerAdapter = CardPagerAdapter(customCardViews)
        viewPagerForCards.setAdapter(cardPagerAdapter)
        viewPagerForCards.setPageTransformer(true, PageTransformer())
        viewPagerForCards.isFocusable = true
        viewPagerForCards.isFocusableInTouchMode = true

        // RTL: the adapter holds the cards reversed, and the pager starts at the last index, so
        // the first card shows first. Cards A,B,C become C,B,A with currentItem 2, which shows A.
        if (isRtlLayout()) {
            cardPagerAdapter.updateItems(customCardViews.reversed())
            // Set the current item in the ViewPager to the last item in the adapter
            viewPagerForCards.currentItem = customCardViews.size - 1
        }

        val indicatorLayout = createIndicatorLayout(viewPagerForCards, customCardViews.size)
        indicatorLayout.isFocusable = false
        indicatorLayout.isFocusableInTouchMode = false

        homePageInterface.layoutForInjection.addView(viewPagerForCards)
        homePageInterface.layoutForInjection.addView(indicatorLayout)

        // bindCards gets the list in its original order, so analytics titles stay in data order
        // even in RTL.
        bindCards(customCardViews, viewPagerForCards)
    }

    /**
     * A null actionName keeps the button visible with empty text and a click listener; only an
     * empty string hides it. Clicks pass the CardItem to the fragment's cardActionButtonListener.
     */
    open fun List<CardItem>.toCardViews(): List<TripCardView> {
        val result = ArrayList<TripCardView>()
        forEach { item ->
            TripCardView(context, null).let { view ->
                view.title.text = item.title
                view.description.text = item.description
                IntParser.getDrawableByName(item.imageName, view.context)?.let {
                    view.image.setImageDrawable(it)
                }
                val actionLabel = item.actionName
                if (actionLabel != null && actionLabel.isEmpty()) {
                    view.actionButton.visibility = View.GONE
                } else {
                    view.actionButton.text = item.actionName
                    view.actionButton.setOnClickListener {
                        (fragment as HomeFragment)
                            .cardActionButtonListener.invoke(item)
                    }
                }
                result.add(view)
            }
        }

        return result
    }

    private fun bindCards(
        customCardViews: List<Any>,
        viewPagerForCards: CardViewPager
    ) {
        injectCards(customCardViews, viewPagerForCards)
        // Card titles are joined with commas for analytics; for example, cards titled "Flights"
        // and "Hotels" give "Flights,Hotels".
        setupPager(
            viewPagerForCards,
            IntParser.parseBoolean(Localization.getConfig("enableStaticCardScroll")),
            customCardViews.size,
            customCardViews.filterIsInstance<TripCardView>().joinToString(",") { it.title.text }
        )
    }

    fun injectCards(
        cardsToInject: List<Any>,
        viewPagerForCards: CardViewPager
    ) {
        // Each call makes a new Handler on the calling thread and replaces the stored scroll task.
        // A single card never starts auto-scrolling.
        val handler = Handler()
        countDownTimer = createCardScrollTask(cardsToInject, viewPagerForCards)

        if (cardsToInject.size > 1) {
            startCardScroll(handler)
        }
    }

    private fun startCardScroll(handler: Handler) {
        // String.toBoolean accepts only "true" in any case. A non-numeric interval makes toLong
        // throw NumberFormatException.
        if (Localization.getConfig("enableStaticCardScroll").toBoolean()) {
            val scrollTime: Long = Localization.getConfig("staticCardAutoScrollRefreshInterval").toLong()
            // The previous timer is cancelled, so at most one pending scroll belongs to this
            // presenter.
            timer?.cancel()

            timer = Timer()
            // The task fires once, after the configured number of seconds (5 gives 5000 ms). It
            // runs on the Timer's thread, so the pager step is posted back to the handler's
            // thread.
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    countDownTimer?.let {
                        handler.post(it)
                    }
                }
            }, scrollTime * 1000)
        }
    }

    open fun createIndicatorLayout(
        viewPagerForCards: CardViewPager,
        size: Int
    ): LinearLayout {
        // Builds a full-width row that centers a single page indicator tied to the pager.
        return LinearLayout(context).apply {
            gravity = Gravity.CENTER
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            PageIndicatorView(context).apply {
                setViewPager(viewPagerForCards)
                if (isRtlLayout())
                    // In RTL the indicator starts on the last dot, to match the pager's starting
                    // item.
                    setSelected(size - 1)

                setPadding(10)
                styleIndicator(this)
                setAnimationType(AnimationType.THIN_WORM)
                // PageIndicatorView is not a ViewGroup, so this call adds the indicator to the
                // outer LinearLayout.
                addView(this)
            }
        }
    }

    open fun styleIndicator(indicator: PageIndicatorView) {
        // parseColor throws IllegalArgumentException for an unparseable value, and then the
        // color23 and color3 aliases are used. If those fail too, the exception propagates.
        try {
            indicator.selectedColor =
                Color.parseColor(StyleKit.resolveColorAlias("sliderActiveState"))
            indicator.unselectedColor =
                Color.parseColor(StyleKit.resolveColorAlias("sliderInactiveState"))
        } catch (e: IllegalArgumentException) {
            indicator.selectedColor =
                Color.parseColor(StyleKit.resolveColorAlias("color23"))
            indicator.unselectedColor =
                Color.parseColor(StyleKit.resolveColorAlias("color3"))
        }
    }

    fun setupPager(
        viewPagerForCards: CardViewPager,
        shouldCyclePagers: Boolean,
        size: Int,
        pageTitles: String
    ) {
        // Every scroll-state change restarts the one-shot scroll timer when cycling is enabled.
        // Each new scroll therefore schedules the next one, and user drags push it back.
        val onPageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(position: Int) {
                if (shouldCyclePagers) {
                    val handler = Handler()
                    startCardScroll(handler)
                }
            }

            override fun onPageSelected(state: Int) {
                // Positions are 0-based, while analytics gets 1-based numbers.
                val cardName = state + 1
                trackCardView(cardName, size, pageTitles)
            }
        }

        viewPagerForCards.addOnPageChangeListener(onPageChangeListener)
        // Posting waits until the pager has been laid out, so the starting card is tracked once
        // even though no selection event fires for it.
        viewPagerForCards.post {
            onPageChangeListener.onPageSelected(viewPagerForCards.currentItem)
        }
    }

    private fun trackCardView(cardName: Int, size: Int, cardDetails: String) {
        // The cast here is not nullable, unlike in checkNetwork, so a missing service throws.
        val connectivityService =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val analytics =
            AnalyticsConstants.createAnalyticsData(
                context,
                connectivityService,
                AnalyticsKey.HOME_PAGE.key
            )
        val params = HashMap<String, String>()
        params[AnalyticsKey.INSTANCE_ID.key] = AnalyticsConstants.getInstanceId()
        params[AnalyticsKey.CARD_POSITION.key] = cardName.toString()
        params[AnalyticsKey.TOTAL_CARDS.key] = size.toString()
        params[AnalyticsKey.EVENT_CATEGORY.key] = AnalyticsKey.EVENT_VIEW.key
        params[AnalyticsKey.CARD_DATA.key] = cardDetails
        // Every card event from this presenter carries the fixed type "static card" along with its
        // position, total and the comma-joined titles.
        params["card_type"] = "static card"

        analytics.parameters = params
        homePageInterface.homePageStateHandler.trackEvent(
            AnalyticsKey.MAppCustomCard.key,
            analytics
        )
    }
}
