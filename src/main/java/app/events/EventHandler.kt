/*
 * Routes named event messages from a ReKotlin store to navigation, storage, broadcast and
 * notification actions. On construction the class subscribes itself to the store's message
 * selection and registers a trip-list listener that schedules reminders and, depending on
 * configuration, sends notifications and subscription updates. Each incoming message is dispatched
 * by name in newState. Most branches act through a NavigationHandler built for the activity
 * carried in the message and do nothing without one; others clear stored data, broadcast
 * preference values or relaunch MainActivity. The private helpers hold the back-stack parameter
 * setup and intent flag setup that several branches share.
 */
package app.events

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.analytics.Analytics
import app.broadcast.Broadcaster
import app.cache3.CacheHolder
import app.custombutton.CustomButton
import database.DatabaseClient
import json.JsonUtils
import app.helpers.TripListSubscriber
import localization.Localization
import logging.Logger
import app.notifications.AppsNotifier
import subscriptions.SubscriptionClient
import preferences.AppPreferences
import session.AppSession
import app.response.EventMessage
import model.FlightSearch
import eventbus.EventBusProvider
import theme.ColorResolver
import app.util.ContextUtils
import app.util.IntParser
import requests.RequestSender
import com.dalrotia.mdesmdp.AppController
import com.dalrotia.mdesmdp.activities.LaunchActivity
import com.dalrotia.mdesmdp.activities.MainActivity
import com.dalrotia.mdesmdp.services.localnotifications.RemindersTriggerService
import org.jetbrains.anko.intentFor
import regex.ContextHolder

/**
 *  Handler for Bus messages
 */

class EventHandler : org.rekotlin.StoreSubscriber<EventMessage?> {

    /**
     * Subscription happens on construction, before initAppConfig. The select narrows each store
     * state to its message, so newState receives an EventMessage? rather than the whole state.
     */
    init {
        EventBusProvider.store.subscribe(this) { subscription ->
            subscription.select { nullableEventData ->
                nullableEventData.message
            }
        }
        initAppConfig()
    }

    /**
     * Sets the package name in ContextHolder, then registers a listener that runs for every
     * trip-list update delivered by TripListSubscriber. The listener receives the trip list as its
     * argument, it.
     */
    private fun initAppConfig() {
        ContextHolder.setPackageName("com.dalrotia.mdesmdp")

        TripListSubscriber.subscribe {

            // The list is wrapped under the key UPDATED_TRIP_LIST, the same key that the
            // DISPATCH_TO_WATCH branch recognizes.
            val midnightTimeBundle: Bundle = bundleOf(Pair("UPDATED_TRIP_LIST", it))

            // Reminder scheduling runs on every update, before and regardless of the two
            // configuration checks below.
            RemindersTriggerService.enqueue(AppController.getInstance(), midnightTimeBundle)

            // apps notifications
            val enableNotification = Localization.getConfig("enableAppsNotification")
            // App notifications are sent for the current user id only when the
            // enableAppsNotification config value parses as true.
            if (IntParser.parseBoolean(enableNotification)) {
                AppsNotifier.notify(it, ContextHolder.getUserId())
            }
            // operational notifications
            if (AppPreferences.preferences.getBoolean("pref_operational_notification", true) &&
                    IntParser.parseBoolean(Localization.getConfig("enableOperationalPushNotification"))) {
                // Both conditions above must hold. The user preference counts as on when never set
                // and is checked first, so the config flag is read only if the preference is on.
                // Each parsed trip then gets its own PUT update, one call per trip, in list order.
                val trips = TripUtils.parseTripList(it)
                for (trip in trips) {
                    SubscriptionClient.update(trip, "PUT")
                }
            }


        }

    }

    /**
     * Marks a stored flight search as cached and writes it back before calling listener. The
     * listener is reached on each path: when nothing is stored, after the rewrite's callback on
     * success, or at once when parsing or rewriting throws. Example: stored search JSON is parsed
     * to FlightSearch, isCached is set to true, and the result is re-serialized and put under the
     * same key; listener then runs.
     */
    fun loadSearchData(listener: () -> Unit) {
        DatabaseClient.get("search_data_key") {
            // isNullOrEmpty covers both a missing entry and an empty string, and skips the parse
            // for either.
            if (it.isNullOrEmpty()) {
                listener.invoke()

            }else {
                try {
                    val search = JsonUtils.gson()
                            .fromJson(it, FlightSearch::class.java)
                    search.isCached = true

                    val searchJson = JsonUtils.gson().toJson(search)
                    // The listener waits for this put's callback, so callers such as RESTART
                    // continue only after the rewritten value is stored.
                    DatabaseClient.put("search_data_key", searchJson) {
                        listener.invoke()
                    }
                } catch (e: Exception) {
                    // Unparseable data is logged with the raw value and left in storage unchanged;
                    // the caller still proceeds.
                    Logger.error(e, "Invalid JSON format : $it")
                    listener.invoke()
                }
            }
        }
    }

    /**
     * The activity and a NavigationHandler for it are resolved once, before dispatching on
     * message.name. When there is no activity, the handler is null, so every navigationHandler?.
     * call in the branches below does nothing. Branches that need the activity itself return early
     * instead.
     */
    override fun newState(message: EventMessage?) {
        message ?: return

        // The cast is nullable, so a missing reference or one that yields null gives a null
        // activity instead of failing.
        val activity: AppCompatActivity? = message.activityRef?.get() as AppCompatActivity?
        val navigationHandler: NavigationHandler? = if (activity != null) NavigationHandler(activity) else null

        when (message.name) {
            "RESTART" -> {
                // RESTART clears the time table entry and the in-memory cache, resets two stored
                // preferences, then relaunches through loadSearchData. The delete callback is
                // empty, so the steps after it do not wait for the delete.
                DatabaseClient.delete("TIME_TABLE") {}
                CacheHolder.instance.cache.evictAll()

                // commit writes synchronously, so DB_DATA_IS_PRESENT false and storedAppVersion -1
                // are saved before the process exit that follows in the callback.
                AppPreferences.preferences
                        .edit()
                        .putBoolean("DB_DATA_IS_PRESENT", false)
                        .putInt("storedAppVersion", -1)
                        .commit()

                loadSearchData {

                    // The activity is read again inside the callback rather than reusing the
                    // earlier value. If the reference is cleared by then, the relaunch is skipped
                    // entirely, including the exit.
                    val localActivity = message.activityRef?.get() as AppCompatActivity?
                    if (localActivity != null) {
                        SessionManager.clear(localActivity)
                        // NEW_TASK with CLEAR_TASK starts LaunchActivity as the only activity of a
                        // fresh task. The current activity is then finished, and the process exits
                        // with status 0 right after.
                        val intent = localActivity.intentFor<LaunchActivity>()
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        localActivity.startActivity(intent)
                        localActivity.finish()
                        Runtime.getRuntime().exit(0)
                    }
                }

            }
            "LANGUAGE_CHANGE" -> {
                // getString is declared to return a nullable String, so the Elvis supplies the
                // default again to get a non-null value. The chosen language is then broadcast
                // under app_language.
                val language: String = AppPreferences
                        .preferences
                        .getString(
                                "LANGUAGE",
                                ContextHolder.getDefaultLanguage()
                        )
                        ?: ContextHolder.getDefaultLanguage()
                Broadcaster.post("app_language", language)
            }
            "COUNTRY_CHANGE" -> {
                // Follows the same pattern as LANGUAGE_CHANGE, reading COUNTRY_SITE and
                // broadcasting it under app_country.
                val country: String = AppPreferences
                        .preferences
                        .getString(
                                "COUNTRY_SITE",
                                ContextHolder.getDefaultCountry()
                        )
                        ?: ContextHolder.getDefaultCountry()
                Broadcaster.post("app_country", country)
            }
            "DISPATCH_TO_WATCH" -> {
                // Each extras key maps to one request type tag. Every recognized key present is
                // sent as a separate request, in the bundle's key iteration order, and
                // unrecognized keys are skipped. Example: extras holding labels and LANGUAGE
                // produce two sends, TYPE_LABELS and TYPE_LANGUAGE. Null extras send nothing.
                activity ?: return
                val extras: Bundle? = message.extras
                extras?.let {
                    val arrayList = it.keySet()
                    for (key in arrayList) {
                        when (key) {
                            "UPDATED_TRIP_LIST" -> {
                                val tripJsonResp = extras[key] as String
                                RequestSender.send(activity, tripJsonResp, "TYPE_TRIP")
                            }
                            "APP_DATA_JSON" -> {
                                val appDataJsonResp = extras[key] as String
                                RequestSender.send(activity, appDataJsonResp, "TYPE_APP_DATA_JSON")
                            }
                            "labels" -> {
                                val labelsJsonResp = extras[key] as String
                                RequestSender.send(activity, labelsJsonResp, "TYPE_LABELS")
                            }
                            "baseParams" -> {
                                val baseParamsJsonResp = extras[key] as String
                                RequestSender.send(activity, baseParamsJsonResp, "TYPE_BASE_PARAM")
                            }
                            "LANGUAGE" -> {
                                val languageUpdatedVal = extras[key] as String
                                RequestSender.send(activity, languageUpdatedVal, "TYPE_LANGUAGE")
                            }
                            "siteParams" -> {
                                val siteParamsJsonResp = extras[key] as String
                                RequestSender.send(activity, siteParamsJsonResp, "TYPE_SITE_PARAM")
                            }
                            "errorList" -> {
                                val errorListJsonResp = extras[key] as String
                                RequestSender.send(activity, errorListJsonResp, "TYPE_ERROR_LIST")
                            }
                        }
                    }
                }
            }
            "LOGOUT" -> {
                activity ?: return

                // The tracked analytics value is read from ContextHolder after the logged-in flag
                // has been cleared.
                ContextHolder.setLoggedIn(false)

                Analytics.track("login", ContextHolder.isLoggedIn().toString())
                // The second delete starts only in the first one's callback, and custom buttons
                // reload only after both deletes have called back.
                DatabaseClient.delete("DB_USERPROFILES") {
                    DatabaseClient.delete("DB_USERPROFILES_RESPONSE") {
                        (activity as MainActivity).loadCustomButtons()
                    }
                }
            }
            "BOARDING_PASS_DETAILS" -> {
                // Without an activity, this branch does nothing, like the other branches that call
                // navigationHandler?.
                navigationHandler?.openBoardingPassDetailsFragment(message.source, message.extras,
                        "BOARDING_PASS_DETAILS_FRAGMENT", true)
            }
            "BOARDINGPASS" -> {
                // Opens the BOARDINGPASS flow as a custom button added to the back stack. These
                // are the same steps that handleCustomButtonFromTag performs for LOGIN.
                val param = HashMap<String, Any>()
                param["ADD_TO_BACKSTACK"] = true

                activity?.let {
                    val customButton = CustomButton(flowType = message.name)
                    navigationHandler?.handleCustomButton(customButton, param, message.extras, message.source)
                }
            }
            "HOME" -> {
                // Coming from WEBVIEW_ACTIVITY, MainActivity is restarted in a cleared task, with
                // HOME and the source passed as intent extras. From any other source, the HOME
                // flow runs inside the current activity.
                if (message.source == "WEBVIEW_ACTIVITY") {
                    activity ?: return

                    val intent =
                            activity.intentFor<MainActivity>(
                                    Pair("intent_key_destination", message.name),Pair("intent_key_destination_source", message.source)
                            )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    activity.startActivity(intent)

                } else {
                    activity ?: return
                    var navHandler = navigationHandler
                    if (navHandler == null) {
                        navHandler = NavigationHandler(activity)
                    }
                    val customButton = CustomButton(flowType = "HOME")
                    navHandler.handleCustomButton(customButton, bundle = message.extras, src = message.source)
                }
            }
            "MYTRIPS" -> {
                activity ?: return
                // From another activity (the web view) the destination reaches MainActivity, as HOME does.
                if (activity !is MainActivity) return launchMainActivity(message, activity)
                // Trips open through the RETRIEVE flow, not through a flow named MYTRIPS.
                val customButton = CustomButton(flowType = "RETRIEVE")
                navigationHandler?.handleCustomButton(customButton, bundle = message.extras, src = message.source)
            }
            "LOGIN" -> {
                handleCustomButtonFromTag(message, activity, navigationHandler)
            }
            "COOKIE_PREFERENCE" ->{
                // Cookie preferences open with an empty parameter map, unlike the back-stack maps
                // built in neighbouring branches.
                navigationHandler?.openPriteVikFragment(message.source, message.extras, HashMap(),
                        "COOKIE_PREFERENCE", true)
            }
            "PROFILE_CLICK" -> {
                activity ?: return

                // Logged-in users get the profile dialog. Otherwise, unless profileType is
                // OAUTH_WEB or 1ALOY, the in-app login fragment opens with animation, and the move
                // is tracked from the source page to the LOGIN page. For those two profile types,
                // a login dialog is shown instead.
                if (ContextHolder.isLoggedIn()) {
                    DeviceDiscovery.showProfileDialog(activity,
                            Localization.getString("tx_merci_dl_myProfile"), navigationHandler, message.source)
                } else {
                    if (Localization.getConfig("profileType") != "OAUTH_WEB" &&
                            Localization.getConfig("profileType") != "1ALOY") {
                        val param = HashMap<String, Any>()
                        param["ANIMATE_TRANSACTION"] = true
                        navigationHandler?.openLoginFragment(message.source, message.extras, param, "LOGIN", true)
                        if (navigationHandler != null) {
                            navigationHandler.trackNavigation(
                                    navigationHandler.mapFlowToPageName(message.source),
                                    navigationHandler.mapFlowToPageName("LOGIN"))
                        }
                    } else {
                        DeviceDiscovery.showLoginDialog(activity,
                                Localization.getString("tx_merci_dl_login"), source = message.source)
                    }

                }
            }
            "BAGGAGE_TIMELINE_FRAGMENT" ->{
                navigationHandler?.openBaggageTimelineFragment(message.extras)
            }
            "VIEW_PROFILE" -> {
                // VIEW_PROFILE goes on the back stack but, unlike the profile sections below,
                // leaves the bottom bar as it is.
                val param = HashMap<String, Any>()
                param["ADD_TO_BACKSTACK"] = true
                navigationHandler?.navigateToDestination(message.source, "VIEW_PROFILE", param, message.extras)
            }

            "CONTACT_DETAILS" -> {
                // The profile sections from here through CLAIM_MISSING_MILES all go through
                // navHandler, each passing its own name as the destination. They return early
                // without an activity because navHandler requires a non-null one.
                activity ?: return
                navHandler(navigationHandler, activity, message.source, message.name, message.extras)
            }

            "PERSONAL_INFORMATION" -> {
                activity ?: return
                navHandler(navigationHandler, activity, message.source, message.name, message.extras)
            }

            "PREFERENCES" -> {
                activity ?: return
                navHandler(navigationHandler, activity, message.source, message.name, message.extras)
            }

            "ACCOUNT_INFORMATION" -> {
                activity ?: return
                navHandler(navigationHandler, activity, message.source, message.name, message.extras)
            }

            "MILES_ACTIVITIES" -> {
                activity ?: return
                navHandler(navigationHandler, activity, message.source, message.name, message.extras)
            }

            "TRAVEL_COMPANIONS" -> {
                activity ?: return
                navHandler(navigationHandler, activity, message.source, message.name, message.extras)
            }

            "PASSPORT_DETAILS" -> {
                activity ?: return
                navHandler(navigationHandler, activity, message.source, message.name, message.extras)
            }

            "VOUCHERS" -> {
                activity ?: return
                navHandler(navigationHandler, activity, message.source, message.name, message.extras)
            }

            "CLAIM_MISSING_MILES" -> {
                activity ?: return
                navHandler(navigationHandler, activity, message.source, message.name, message.extras)
            }

            "POSITIVE_RATING" -> {
                activity ?: return
                // Only the application context is passed to the rating dialog.
                DeviceDiscovery.showRatingDialog(activity.applicationContext)
            }

            "NEGATIVE_RATING" -> {
                // Nothing happens unless webRedirect parses as true. The activity check comes
                // after the config check, so the config is read even when there is no activity.
                val enableWebRedirect = Localization.getConfig("webRedirect")
                if (IntParser.parseBoolean(enableWebRedirect)) {
                    activity ?: return
                    ContextUtils.openUrl(
                            activity,
                            Localization.getConfig("langBasedWebRedirectUrl"),
                            ColorResolver.resolve("primaryColor")
                    )
                }
            }
            "CONFIRM_PASSWORD_FRAGMENT" -> {
                // The extras are copied into a new Bundle, so DISPLAY_BACK is added without
                // changing the message's own bundle.
                val bundle = Bundle()
                message.extras?.let { bundle.putAll(it) }
                bundle.putBoolean("DISPLAY_BACK", true)
                val param = HashMap<String, Any>()
                // ADD_TO_BACKSTACK is taken from the extras as is, and defaults to false when
                // either the extras or the key is missing. ENROLL_FRAGMENT and
                // FORGOT_PASSWORD_FRAGMENT follow the same rule.
                param["ADD_TO_BACKSTACK"] = message.extras?.get("ADD_TO_BACKSTACK") ?: false
                param["ANIMATE_TRANSACTION"] = true
                (activity as? MainActivity)?.let {
                    // The bottom bar is hidden only when the activity is a MainActivity; with
                    // other activities, navigation still proceeds.
                    val hide: View = it.binding.bottomBar
                    hide.visibility = View.GONE
                }
                navigationHandler?.navigateToDestination(message.source, message.name, param, bundle)
            }
            "ENROLL_FRAGMENT" -> {
                val param = HashMap<String, Any>()
                param["ADD_TO_BACKSTACK"] = message.extras?.get("ADD_TO_BACKSTACK") ?: false
                param["ANIMATE_TRANSACTION"] = true
                navigationHandler?.navigateToDestination(message.source, "ENROLL_FRAGMENT", param, message.extras)
            }
            "SECURE_ACCESS" -> {
                val params = HashMap<String, Any>()
                params["ADD_TO_BACKSTACK"] = true
                params["ANIMATE_TRANSACTION"] = true
                navigationHandler?.openSecureAccessFragment(
                        message.extras,
                        params,
                        "SECURE_ACCESS",
                        true
                )
            }
            "TRACK_YOUR_BAG_FRAGMENT" -> {
                navigationHandler?.openTrackYourBagFragment(message.extras)
            }
            "ACTIVATION_PAGE_FRAGMENT" -> {
                val param = HashMap<String, Any>()
                navigationHandler?.openAccountActivationFragment(message.extras, param, "REGISTER", true)
            }
            "OTP_PAGE_FRAGMENT" -> {
                val param = HashMap<String, Any>()
                navigationHandler?.openOtpVerificationFragment(message.source, message.extras, "OTP", true)
            }
            "FORGOT_PASSWORD_FRAGMENT" -> {
                val param = HashMap<String, Any>()
                param["ADD_TO_BACKSTACK"] = message.extras?.get("ADD_TO_BACKSTACK") ?: false
                param["ANIMATE_TRANSACTION"] = true
                navigationHandler?.navigateToDestination(message.source, "FORGOT_PASSWORD_FRAGMENT", param, message.extras)
            }
            "SEARCH_PAGE" -> {
                activity ?: return
                // From CHATBOT, MainActivity is started on top of the current task, without the
                // clearing flags that HOME uses, with destination SEARCH and the message extras
                // merged into the intent. From any other source, the BOOKFLIGHT flow runs with
                // animation through a newly built NavigationHandler.
                if (message.source == "CHATBOT") {
                    val intent =
                            activity.intentFor<MainActivity>(
                                    Pair("intent_key_destination", "SEARCH"),Pair("intent_key_destination_source", message.source))
                    val args = message.extras
                    if (args != null) {
                        intent.putExtras(args)
                    }
                    activity.startActivity(intent)

                } else {
                    val param = HashMap<String, Any>()
                    param["ANIMATE_TRANSACTION"] = true
                    val navHandler = NavigationHandler(activity)
                    val customButton = CustomButton(flowType = "BOOKFLIGHT")
                    navHandler.handleCustomButton(customButton, param, message.extras, message.source)
                }
            }
            "WEB_VIEW" -> {
                navigationHandler?.openChatbotWebView(message.extras, message.source)
            }

            "PROFILE_REFRESH" -> {

                // Scans the keys for FORCE_REFRESH_PROFILE. A forced refresh happens only when
                // that key holds true; a missing bundle, a missing key or a false value all call
                // refreshProfile() without an argument.
                val bundle = message.extras
                if (bundle != null) {
                    var boo = false
                    for (key in bundle.keySet()) {
                        if ("FORCE_REFRESH_PROFILE" == key) {
                            boo = bundle[key] as Boolean
                            break
                        }
                    }
                    if (boo) {
                        AppSession.client.refreshProfile(true)
                    } else {
                        AppSession.client.refreshProfile()
                    }
                } else {
                    AppSession.client.refreshProfile()
                }
            }
            else -> {
                // Any other name relaunches MainActivity with that name as the destination.
                // Without an activity, nothing happens.
                launchMainActivity(message, activity)
            }
        }
    }

    // Hides the bottom bar and opens the destination on the back stack
    private fun navHandler(navigationHandler: NavigationHandler?, activity: AppCompatActivity,
                           source: String?,
                           destination: String?,
                           extras: Bundle?) {

        val params = HashMap<String, Any>()
        params["ADD_TO_BACKSTACK"] = true

        if (activity is MainActivity) {
            val nav: View = activity.binding.bottomBar
            nav.visibility = View.GONE
        }

        // orEmpty turns a null source or destination into an empty string. Example:
        // CONTACT_DETAILS with a null source calls navigateToDestination("", "CONTACT_DETAILS",
        // {ADD_TO_BACKSTACK=true}, extras).
        navigationHandler?.navigateToDestination(source.orEmpty(), destination.orEmpty(), params, extras)

    }

    /**
     * The message name is used directly as the flow type, so LOGIN yields a button whose flowType
     * is LOGIN. With no activity, nothing is opened.
     */
    private fun handleCustomButtonFromTag(message: EventMessage, activity: AppCompatActivity?, navigationHandler: NavigationHandler?) {
        val param = HashMap<String, Any>()
        param["ADD_TO_BACKSTACK"] = true

        activity?.let {
            val customButton = CustomButton(flowType = message.name)
            navigationHandler?.handleCustomButton(customButton, param, message.extras, message.source)
        }
    }

    /**
     * The destination name and source travel as the intent_key_destination and
     * intent_key_destination_source extras. NEW_TASK with CLEAR_TASK replaces the current task, so
     * MainActivity starts as its only activity. Unknown names and MYTRIPS outside MainActivity
     * reach this method.
     */
    private fun launchMainActivity(message: EventMessage, activity: AppCompatActivity?) {
        activity ?: return
        val intent = activity.intentFor<MainActivity>(
                Pair("intent_key_destination", message.name), Pair("intent_key_destination_source", message.source)
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
    }
}
