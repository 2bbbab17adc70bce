/*
 * Hosts the app's bottom-tab navigation and sends the user to a first screen after launch or a new
 * intent. On create, it loads the tab buttons from localized config and splits them into bar tabs
 * and an overflow list. It then either lets push-notification extras choose a destination or
 * routes to the first tab. All routing goes through the shared NavigationHandler. Lifecycle hooks
 * keep shared preferences flags, shortcuts, a consent SDK and a pending expirable-link check in
 * step with those tabs.
 */
package com.dalrotia.mdesmdp.activities

import app.analytics.Analytics
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import androidx.core.content.edit
import regex.ContextHolder
import app.home4.HomeActivity
import com.dalrotia.mdp.webview.WebViewActivity
import localization.Localization
import consent.ConsentManager
import app.custombutton.CustomButton
import database.DatabaseClient
import databinding.MainBinding
import eventbus.EventBusProvider
import app.events.payload.BackPressedEvent
import app.events.payload.CustomButtonsData
import app.events.payload.HideLoadingEvent
import events.NotificationCardEvent
import app.features.FeatureFlags
import org.jetbrains.anko.startActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import linkhandler.ExpirableLinkServiceHandler
import links.ExpirableLinkService
import app.dialog.LoadingDialog
import logging.Logger
import app.events.NavigationHandler
import navigation.ShortcutLauncher
import org.json.JSONArray
import app.loyalty3.CustomButtonParser
import permissions.NotificationPermission
import preferences.AppPreferences
import app.push.PushNotification
import com.dalrotia.mdesmdp.R
import session.AppSessionStore
import app.style.StyleKit
import app.style.ViewStyler
import theme.ColorResolver
import widget.MessageBar
import app.util.ContextUtils
import app.util.IntParser
import java.text.ParseException
import java.text.SimpleDateFormat

class MainActivity : HomeActivity() {

    /**
     * Public and lateinit, so outside callers must not touch it before onCreate has inflated it.
     */
    lateinit var binding: MainBinding

    private lateinit var navigator: NavigationHandler
    private var loadingDialog: LoadingDialog? = null
    /**
     * Optional veto for back presses; when it returns false, onBackPressed skips the default
     * navigation.
     */
    private var backPressHandler: (() -> Boolean)? = null
    /**
     * Only assigned when the consent feature flag is on, so any other read must be guarded by the
     * same flag.
     */
    private lateinit var oneTrustSdkHandler: ConsentManager

    /**
     * Tabs actually shown in the bar; searchGlobalList holds the buttons that did not fit.
     * loadCustomButtons fills both.
     */
    private var customButtons = listOf<CustomButton>()
    private var searchGlobalList = listOf<CustomButton>()
    /**
     * Upper bound of bar slots; loadCustomButtons uses it to decide where buttons are split off.
     */
    private val maxTabCount = 5
    private val customDealKey = "CUSTOM_DEAL_OBJECT"
    private var localSearchKey = "LOCAL_SEARCH_DATA"
    private val locationRequestCode = 1000
    private val locationDismissedKey = "LOCATION_POPUP_DISMISSED"
    /**
     * Matches expiry strings only after scheduleCustomCard has removed the colon from the time
     * part.
     */
    private val dateFormatPattern = "yyyyMMdd HHmm Z"
    /**
     * Accumulates normalized flow names across calls and is never cleared, so it only grows.
     */
    var visibleTabs = HashSet<String>()
    private val expirableLinkKey = "EXPIRABLE_LINK_TO_VALIDATE"

    // — Lifecycle —
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate and inflation, otherwise the inflated views
        // would not pick it up.
        setTheme(R.style.MyBookings)
        super.onCreate(savedInstanceState)
        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        navigator = NavigationHandler(this)

        initSkin()
        // The callback gets the first button's flow type. A handled push notification replaces the
        // default route to that first tab.
        loadCustomButtons {
            if (!handlePushNotification(it, intent.extras)) {
                navigateTo(it)
            }
        }

        loadingDialog = LoadingDialog(this)

        val typeface = StyleKit.getFontStyle("toastMsgText")?.let { fontStyle ->
            ViewStyler.loadTypeface(this, fontStyle.typeface)
        }
        // Creating shortcuts runs on a background dispatcher so it does not block onCreate.
        if (IntParser.parseBoolean(Localization.getConfig("enableShortcutItems"))) {
            GlobalScope.launch(Dispatchers.Default) {
                ShortcutLauncher.enable(this@MainActivity)
            }
        }

        // Only the first entry of each resolved color list is used. Without a toast font style the
        // default typeface applies.
        MessageBar.Config.builder()
            .setTextColor(Color.parseColor(StyleKit.resolveColorList("toastMsgText")[0]))
            .setBackgroundColor(Color.parseColor(StyleKit.resolveColorList("toastMsgBg")[0]))
            .setTypeface(typeface ?: Typeface.DEFAULT)
            .show()

        // Runtime notification permission exists only from API 33, so older devices skip the
        // request.
        if (Build.VERSION.SDK_INT >= 33) {
            requestNotificationPermission()
        }

        initOneTrust()

        loadAwsUrls()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the navigator's shared state when the activity goes away, so a new instance
        // starts clean; the sheet flag is also put back to "open".
        NavigationHandler.reset("")
        backPressHandler = null
        setSheetOpen()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The state is null here, so an internal-url push opens the web view without first
        // switching tabs.
        handlePushNotification(null, intent?.extras)
    }

    override fun onStart() {
        super.onStart()
        // Reads the same key as expirableLinkKey; an unset or empty value skips the validation
        // request on every start.
        val expirableUrl = AppPreferences.preferences.getString("EXPIRABLE_LINK_TO_VALIDATE", "")
        if (!expirableUrl.isNullOrEmpty()) {
            checkExpirableLink()
        }
    }

    override fun onStop() {
        super.onStop()
        if (IntParser.parseBoolean(Localization.getConfig("enableShortcutItems"))) {
            // With data present, the shortcut gets the bar tabs and the overflow buttons in that
            // order. With no data, the shortcut is removed.
            DatabaseClient.observe("DB_SSCI_BOARDINGPASS") { data ->
                if (data.isNullOrEmpty()) {
                    ShortcutLauncher.remove("BOARDINGPASS", this)
                } else {
                    val combinedList = ArrayList<CustomButton>().apply {
                        addAll(customButtons)
                        addAll(searchGlobalList)
                    }
                    ShortcutLauncher.launch("BOARDINGPASS", this, combinedList)
                }
            }
        }
        // Dismissing here keeps a dialog from an unfinished link check from staying on screen
        // after the activity stops.
        loadingDialog?.dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the location-settings request (code 1000) is handled here; every result is still
        // passed to super afterwards.
        if (requestCode == locationRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                Logger.info("Device Location turned on")
                // Turning location on clears the denied flag and dispatches BackPressedEvent;
                // cancelling instead records both dismissed and denied and hides the loader.
                EventBusProvider.store.dispatch(BackPressedEvent())
                AppPreferences.preferences
                    .edit { putBoolean("LOCATION_PERMISSION_DENIED", false) }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Logger.info("Device Location turned off")
                AppPreferences.preferences.edit { putBoolean(locationDismissedKey, true) }
                AppPreferences.preferences.edit { putBoolean("LOCATION_PERMISSION_DENIED", true) }
                EventBusProvider.store.dispatch(HideLoadingEvent())
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    // — Navigation —
    override fun onBackPressed() {
        // A null handler gives null, which is not false, so the back press goes ahead; only an
        // explicit false consumes it.
        val shouldNavigate = backPressHandler?.invoke() != false
        if (shouldNavigate) {
            super.onBackPressed()
            NavigationHandler.reset("")
        }
        // Runs whether or not the back press was consumed.
        setSheetOpen()
    }

    // — Callbacks & Listeners —
    fun setBackPressHandler(handler: (() -> Boolean)?) {
        this.backPressHandler = handler
    }

    // — Tab Management —
    fun loadCustomButtons(callback: ((String?) -> Unit)? = null) {
        // A null payload returns early, so neither the tabs nor the callback are set up in that
        // case.
        Localization.load("customButtons") { raw ->
            if (raw == null) return@load
            val array = JSONArray(raw.toString())
            val buttons = CustomButtonParser.parseCustomButtons(array)

            // With 7 buttons, drop(4) leaves 3 in the overflow list and the bar keeps 4. With
            // exactly 5, drop(5) leaves the overflow empty and all 5 stay in the bar. With 3, the
            // overflow is empty and no CustomButtonsData is dispatched.
            searchGlobalList = buttons.drop(if (buttons.size > maxTabCount) maxTabCount - 1 else maxTabCount)

            if (buttons.size > maxTabCount) {
                EventBusProvider.store
                    .dispatch(CustomButtonsData(buttons.drop(maxTabCount - 1)))
                customButtons = buttons.subList(0, maxTabCount - 1)
            } else if (buttons.size == maxTabCount) {
                EventBusProvider.store.dispatch(CustomButtonsData(buttons.drop(maxTabCount)))
                customButtons = buttons.subList(0, maxTabCount)
            } else {
                customButtons = buttons
            }

            collectVisibleTabs()
            // The bar receives the full list, not just customButtons.
            binding.bottomBar.setCustomButtons(buttons)
            binding.bottomBar.setBottomTabListener { customButton ->
                AppPreferences.preferences.edit {
                    putString(customDealKey, "")
                    putString(localSearchKey, "")
                }
                if (customButton.flowType == "RETRIEVE") {
                    AppPreferences.preferences.edit { putBoolean("ff_request", false) }
                }
                AppSessionStore.onReselect(this@MainActivity) {
                    Logger.info(
                        "Initialize the searchGlobalList again " +
                                "on click of bottomTabs, as it might have been modified because of deals"
                    )
                }
                // CLEAR_STACK asks the navigator to start the chosen tab on a cleared stack.
                navigator.route(
                    destination = customButton,
                    extras = mapOf("CLEAR_STACK" to true)
                )
            }

            if (buttons.isNotEmpty()) {
                // Runs only when at least one button was parsed.
                callback?.invoke(buttons[0].flowType)
            }
        }
    }

    /**
     * Collapses prefixed flows to their base name, so "HOME_X" is recorded as "HOME". Buttons with
     * a null flow type are skipped.
     */
    private fun collectVisibleTabs() {
        for (button in customButtons) {
            val flow = button.flowType
            if (flow != null) {
                when {
                    flow.startsWith("HOME") -> visibleTabs.add("HOME")
                    flow.startsWith("BOOKFLIGHT") -> visibleTabs.add("BOOKFLIGHT")
                    flow.startsWith("VIEWPROFILE") -> visibleTabs.add("VIEWPROFILE")
                    else -> visibleTabs.add(flow)
                }
            }
        }
        // "MORE-N" is always present after this runs, whatever the button list holds.
        if (!visibleTabs.contains("MORE-N")) visibleTabs.add("MORE-N")
    }

    /**
     * Returns the live set itself, so changes made by the caller show up in visibleTabs.
     */
    fun getVisibleTabsList(): HashSet<String> {
        return visibleTabs
    }

    fun updateBottomBar(customButton: CustomButton) {
        // update from custombuttons
        val index = findButtonIndex(customButton, customButtons)
        if (index != -1) {
            binding.bottomBar.setCheckedWithLabel(index, customButtons[index].label ?: "")
        }
        // update from more if it exists there
        val moreIndex = findButtonIndex(customButton, searchGlobalList)
        // A null flow type becomes the string "null" here, so the "MORE" text check only matches
        // real flow names.
        if (moreIndex != -1 || customButton.flowType.toString().contains("MORE")) {
            binding.bottomBar.selectMoreTab()
        }

        // A flow starting with "UPGRADE" moves the selection to the trips tab, but only while flag
        // "4Z" is on.
        val isManageFlightsFlow = customButton.flowType?.startsWith("UPGRADE") == true
        if (FeatureFlags.isEnabled("4Z") && isManageFlightsFlow) {
            binding.bottomBar.selectMyTripsTab()
        }
    }

    /**
     * Returns the first match, comparing either equal flows or a list flow that begins with the
     * button's. For example, "BOOKFLIGHT_X" in the list matches a button with "BOOKFLIGHT".
     * Returns -1 when nothing matches.
     */
    private fun findButtonIndex(button: CustomButton, list: List<CustomButton>): Int {
        for (i in list.indices) {
            if (list[i].flowType == button.flowType ||
                list[i].flowType.toString().startsWith(button.flowType.toString())
            ) {
                return i
            }
        }
        return -1
    }

    // — Push Notifications —
    private fun handlePushNotification(state: String?, extras: Bundle?): Boolean {
        // Checks in a fixed order: a parcelled promo, then a promo in plain string extras, then a
        // custom card from either source, and finally an explicit destination. True means the
        // caller must not route to its default tab.
        val push = extras?.getParcelable<PushNotification>("PushNotification")
        if (push?.notificationIdentifier == "promo" && push.ctaAction.isNotEmpty()) {
            return handleNotificationUrl(push.ctaType, push.ctaAction, push.pageTitle, state)
        }

        if (extras?.getString("notification-identifier") == "promo" &&
            !extras.getString("cta-action").isNullOrEmpty()
        ) {
            return handleNotificationUrl(
                extras.getString("cta-type").orEmpty(),
                extras.getString("cta-action").orEmpty(),
                extras.getString("page-title") ?: Localization.getString("tx_merciapps_company"),
                state
            )
        }

        if (!push?.cardUrl.isNullOrEmpty() && !push?.cardExpiry.isNullOrEmpty()) {
            // Always returns false for cards, so a custom card never stops the default tab route.
            return push?.let { scheduleCustomCard(it.cardUrl, it.cardExpiry) } ?: false
        } else if (!extras?.getString("CARD_URL").isNullOrEmpty()
            && !extras?.getString("CARD_EXPIRY").isNullOrEmpty()
        ) {
            return extras?.let {
                scheduleCustomCard(
                    it.getString("CARD_URL").orEmpty(),
                    it.getString("CARD_EXPIRY").orEmpty()
                )
            } ?: false
        } else {
            return handleDestination(extras)
        }
    }

    /**
     * Stores the card only when the expiry is empty or still in the future, then tracks it and
     * dispatches NotificationCardEvent. Returns false in every case.
     */
    private fun scheduleCustomCard(c: String, expiry: String): Boolean {
        // expiry arrives as "<date> HH:mm Z"; the colon is removed before parsing
        val expiryTime = try {
            // "<date> 10:30 +0000" splits into "<date> 10" and "30 +0000", which rejoin to "<date>
            // 1030 +0000" and fit the pattern. With no colon, the second part is missing, the
            // index exception is caught and the result is 0.
            val (date, time) = expiry.trim().split(":")
            SimpleDateFormat(dateFormatPattern).parse("$date$time").time
        } catch (e: IndexOutOfBoundsException) {
            Logger.error(e)
            0L
        } catch (e: ParseException) {
            Logger.error(e)
            0L
        }

        // An expiry of 0 from a failed parse is always in the past, so the card is kept only when
        // the expiry string is empty; the stored expiry is then "0".
        if (expiry.isEmpty() || System.currentTimeMillis() <= expiryTime) {
            // commit = true writes synchronously, so the URL and expiry are on disk before the
            // event is dispatched.
            AppPreferences.preferences.edit(commit = true) {
                putString("PUSH_NOTIFICATION_CUSTOM_CARD_URL", c)
                putString("PUSH_NOTIFICATION_CUSTOM_CARD_EXPIRY", expiryTime.toString())
            }
            Analytics.track(
                "notificationCard",
                "true"
            )
            EventBusProvider.store.dispatch(NotificationCardEvent())
        }
        return false
    }

    private fun handleDestination(extras: Bundle?): Boolean {
        extras?.let {
            // A missing source key gives the string "null", not a null value.
            val source = it["intent_key_destination_source"].toString()
            when (val destination = it["intent_key_destination"]) {
                "HOME" -> {
                    navigator.route(
                        destination = CustomButton(flowType = "HOME"),
                        source = source
                    )
                    return true
                }

                "SEARCH", "BOOKFLIGHT" -> {
                    // When chat search data is present, only that parcelable is forwarded.
                    // Otherwise every extra goes to the booking flow.
                    if (it.containsKey("chatSearchData")) {
                        val bundle = Bundle().apply {
                            putParcelable(
                                "chatSearchData",
                                extras.getParcelable("chatSearchData")
                            )
                        }
                        navigator.route(
                            destination = CustomButton(flowType = "BOOKFLIGHT"),
                            bundle = bundle,
                            source = source
                        )
                    } else {
                        navigator.route(
                            destination = CustomButton(flowType = "BOOKFLIGHT"),
                            bundle = extras,
                            source = source
                        )
                    }
                    return true
                }

                "MYTRIPS", "RETRIEVE" -> {
                    // The booking reference is forwarded only when the key exists; a null value
                    // under that key becomes an empty string.
                    if (it.containsKey("intent_key_booking_ref")) {
                        navigator.route(
                            destination = CustomButton(flowType = "RETRIEVE"),
                            extras = mapOf(
                                "intent_key_booking_ref" to it.getString(
                                    "intent_key_booking_ref"
                                ).orEmpty()
                            ),
                            source = source
                        )
                    } else {
                        navigator.route(
                            destination = CustomButton(flowType = "RETRIEVE"),
                            source = source
                        )
                    }
                    return true
                }

                "MORE" -> {
                    navigator.route(
                        destination = CustomButton(flowType = "MORE"),
                        source = source
                    )
                    return true
                }

                "BOARDINGPASS" -> {
                    navigator.route(
                        destination = CustomButton(flowType = "BOARDINGPASS"),
                        source = source
                    )
                    return true
                }

                else -> return false
            }
        } ?: return false
    }

    private fun requestNotificationPermission() {
        val permission = NotificationPermission
        // Requests the permission only when it is not yet granted.
        if (!permission.check(this)) {
            permission.request(this)
        }
    }

    private fun handleNotificationUrl(
        type: String,
        url: String,
        title: String,
        state: String?,
    ): Boolean {
        // External links open outside the app and return false, so the default tab is still shown.
        // Internal links first route to the given state, when there is one. They then open the web
        // view on top and return true.
        return when (type) {
            "external-url" -> {
                ContextUtils.openUrl(this, url, ColorResolver.resolve("primaryColor"))
                false
            }

            "internal-url" -> {
                state?.let { navigateTo(it) }
                val args = arrayOf(
                    "WV_TITLE" to title,
                    "WV_REQ_URL" to url
                )
                startActivity<WebViewActivity>(*args)
                true
            }

            else -> {
                Logger.info("Wrong Push Notification Url ")
                return false
            }
        }
    }

    // — OneTrust SDK —
    private fun initOneTrust() {
        if (FeatureFlags.isOneTrustEnabled()) {
            oneTrustSdkHandler = ConsentManager.getOrCreate(this)
            oneTrustSdkHandler.startSdk()
        }
    }

    /**
     * Resets the stored sheet state; called from both onDestroy and onBackPressed.
     */
    private fun setSheetOpen() {
        AppPreferences.preferences.edit { putString("SHEET_STATE", "open") }
    }

    private fun initSkin() {
        val staticSkin = AppPreferences.preferences.getString("PARAM_STATIC_SKIN", "")
        // The configured skin is stored only once. A value already saved is never overwritten, and
        // commit = true writes it synchronously.
        if (staticSkin.isNullOrEmpty()) {
            AppPreferences.preferences.edit(commit = true) {
                putString("PARAM_STATIC_SKIN", Localization.getConfig("staticSkin"))
            }
        }
    }

    private fun loadAwsUrls() {
        Localization.load("awsUrlsList") { raw ->
            raw ?: return@load
            try {
                val jsonArray = JSONArray(raw.toString())
                // A set, so duplicate URLs collapse into one entry.
                val urlList = mutableSetOf<String>()

                for (i in 0 until jsonArray.length()) {
                    val url = jsonArray.getString(i)
                    urlList.add(url)
                }

                ContextHolder.setAwsUrls(urlList)
            } catch (e: Exception) {
                Logger.error(e)
            }
        }
    }

    private fun navigateTo(state: String?) {
        navigator.route(destination = CustomButton(flowType = state))
    }

    /**
     * Reads the pending link, validates it remotely and always clears the stored key once the
     * callback arrives. On success, it opens the confirm-password screen with back-stack and
     * animation extras.
     */
    override fun checkExpirableLink() {
        val url = AppPreferences.preferences.getString(expirableLinkKey, "")
        val extras = hashMapOf<String, Any>(
            "ADD_TO_BACKSTACK" to true,
            "ANIMATE_TRANSACTION" to true
        )
        if (!url.isNullOrBlank()) {
            val expirableLinkServiceHandler: ExpirableLinkService = ExpirableLinkServiceHandler(this)
            loadingDialog?.show(Localization.getString("tx_merciapps_loading"))
            // Takes the text after the first "hash=" up to the next "&", so "...hash=abc&x=1"
            // gives "abc". Without "hash=" an empty id is still sent for validation.
            val tempReferenceId =
                if (url.split("hash=").size >= 2) url.split("hash=")[1].split(
                    "&"
                )[0] else ""
            expirableLinkServiceHandler.validate(tempReferenceId) { success ->
                AppPreferences.preferences.edit { putString(expirableLinkKey, "") }
                loadingDialog?.dismiss()
                if (success) {
                    navigator.navigateToDestination(
                        "",
                        "CONFIRM_PASSWORD_FRAGMENT",
                        extras,
                        null
                    )
                }
            }
        }
    }
}
