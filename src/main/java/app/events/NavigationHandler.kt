/*
 * Routes navigation requests from bottom bar tabs, the More screen, home cards and profile pages
 * to fragments, web views, the phone dialer or the consent dialog, and reports each move to
 * analytics. A CustomButton enters through handleCustomButton. Link, profile and chatbot buttons
 * go to routeCustomButton; the rest pass through openFrom and routeDestination to one of the
 * open...Fragment methods, which all end in showFragment replacing the fragment container. The
 * companion's currentTag is shared state: showFragment writes it and skips a repeat of the same
 * tag, and callers also use it as the navigation source. Fragments receive this handler and report
 * back through the StatusListener and PairCallback methods, which adjust the bottom bar and the
 * activity's back press handler.
 */
package app.events

import app.analytics.AnalyticsKey
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.baggage.view.BaggageTimelineFragment
import app.baggage.view.TrackYourBagFragment
import app.boardingpass2.BoardingPassFragment
import app.boardingpass.pager.BoardingPassDetailFragment
import eventbus.EventBusProvider
import app.custombutton.CustomButton
import database.DatabaseClient
import checkin.CheckinFragment
import com.dalrotia.mdesmdp.activities.MainActivity
import com.dalrotia.mdp.webview.WebViewActivity
import regex.ContextHolder
import app.mirivex.ConfigProvider
import confirmpassword.ConfirmPasswordFragment
import consent.ConsentManager
import pritevik.PriteVikFragment
import app.encryption.EncryptionKeyRequester
import app.enroll.EnrollFragment
import app.events.payload.ConfirmEvent
import app.events.payload.KeyedEvent
import flightstatus.FlightStatusFragment
import app.forgotpassword.ForgotPasswordFragment
import app.home3.HomePageFragment
import org.jetbrains.anko.startActivity
import app.callback.PairCallback
import app.callback.StatusListener
import localization.Localization
import logging.Logger
import app.login.LoginFragment
import app.callbacks.ProfileData
import more.MoreFragment
import org.json.JSONObject
import app.otp2.OtpVerificationFragment
import plugins.PluginRegistry
import app.personalinfo.RetroClaimMilesFragment as ClaimMissingMilesFragment
import app.personalinfo.DateSelectorAdapter as ContactDetailsFragment
import app.personalinfo.MilesStatementFragment as MilesActivitiesFragment
import app.personalinfo.PassportDetailsFragment
import app.personalinfo.PersonalInfoFragment as PersonalInformationFragment
import app.personalinfo.PreferencesFragment
import app.personalinfo.TravelCompanionsFragment
import app.personalinfo.ProfilePage as ViewProfileFragment
import app.personalinfo.VouchersPage as VouchersFragment
import app.registration.AccountActivationFragment
import com.dalrotia.mdesmdp.R
import app.searchpage2.SearchPageFragment
import app.secureaccess.SecureAccessFragment
import app.settings.SettingsFragment
import startup.ConsentSdkInitializer
import preferences.AppPreferences
import theme.ColorResolver
import timetable.TimeTableFragment
import app.analytics.AnalyticsBundles
import app.triplist.TripFragment
import userdata.UserPropertyTracker
import app.util.AnalyticsConstants
import app.util.ContextUtils
import app.util.parseBoolean

/**
 * Each fragment built here gets this handler through its factory, and results come back through
 * onSuccess, onFailure and onResult.
 */
class NavigationHandler( activity: AppCompatActivity ) : StatusListener, PairCallback {

    companion object {
        /**
         * Held in the companion, so all handler instances share it. The ConsentSdkInitializer
         * callback in openHomeFragment assigns it, and showConsentDialog reads it.
         */
        private lateinit var oneTrustSdkHandler: ConsentManager
        /**
         * Tag of the last fragment shown through showFragment. showFragment skips any request
         * carrying this same tag unless the tag is empty. routeCustomButton and openFrom use it as
         * the navigation source.
         */
        var currentTag: String = ""

        /** Sets the current tag, so that the next request for the screen it named is not skipped. */
        fun reset(tag: String) {
            currentTag = tag
        }
    }

    /** Opens [destination] as a tab tap or an intent destination does. */
    fun route(destination: CustomButton, extras: Map<String, Any> = emptyMap(), bundle: Bundle? = null, source: String = "") =
        handleCustomButton(destination, HashMap(extras), bundle, source)

    private val activity = activity

    /**
     * Consulted only by openLoginFragment, which checks it for a LOGIN entry.
     */
    private var pendingTags: ArrayList<String> = ArrayList()

    /**
     * The config value is split on "|", so "AE|IN" gives ["AE", "IN"]. It is read once, when the
     * handler is built, and openExternalLink checks the current country against it.
     */
    private val countryCodes =
        ConfigProvider.getValue(
            activity,
            "countryCodeForAlternateCookie"
        ).split("|")

    /**
     * Holds the id of the last button handled by routeCustomButton. openExternalLink compares it
     * with "terms_n", and it is not cleared after use.
     */
    private var flowType: String = ""

    /**
     * Entry point for tabs, More entries and home cards. CUSTOM, VIEWPROFILE and CHATBOT types go
     * to routeCustomButton, which ignores properties, bundle and src. BOOKBYPHONE dials a number,
     * and every other type goes through openFrom.
     */
    fun handleCustomButton(
        customButton: CustomButton,
        properties: HashMap<String, Any> = HashMap(),
        bundle: Bundle? = null,
        src: String = ""
    ) {
        val buttonType = customButton.flowType.toString()
        // Types are classified with contains here, but routeCustomButton matches them with
        // startsWith. A type such as "MY_CUSTOM" therefore reaches routeCustomButton, matches none
        // of its branches and opens nothing.
        if (!buttonType.contains("CUSTOM") &&
            !buttonType.contains("VIEWPROFILE") &&
            !buttonType.contains("CHATBOT")
        ) {
            if (buttonType.contains("BOOKBYPHONE")) {
                dialPhoneNumber(customButton)
            } else {
                openFrom(customButton, properties, bundle, src)
            }
        } else {
            routeCustomButton(customButton)
        }
        val drawable = AppCompatResources.getDrawable(activity, R.drawable.ic_custom_button)
        drawable?.setTintList(null)
    }

    private fun routeCustomButton(
        customButton: CustomButton,
        source: String = ""
    ) {
        val buttonType = customButton.flowType.toString()
        // Stores the button's id, not its flow type. It must be set before openExternalLink runs,
        // because that method compares it with "terms_n".
        flowType = customButton.id.toString()
        // An explicit source wins, but handleCustomButton passes none, so there the choice is
        // priority or currentTag. For example, priority 5 gives "MORE" and priority 3 takes the
        // last shown tag.
        val finalSource = when {
            source.isNotEmpty() -> source
            customButton.priority > 4 -> "MORE"
            else -> currentTag
        }
        when {
            buttonType.startsWith("CUSTOM") -> {
                // Handle CUSTOM flow
                openExternalLink(
                    customButton.action.toString(),
                    customButton.actionData.toString(),
                    customButton.label.toString()
                )
                // Tracking runs even when openExternalLink only logged an error and opened
                // nothing.
                trackNavigation(
                    mapFlowToPageName(finalSource),
                    mapFlowToPageName("CUSTOM")
                )
            }
            // The profile opens without a bundle and without a back stack entry. Its tag
            // VIEW_PROFILE is what onSuccess and onResult compare against.
            buttonType.startsWith("VIEWPROFILE") -> {
                // Handle VIEWPROFILE flow
                openViewProfileFragment(finalSource, null, HashMap(), "VIEW_PROFILE", false)
            }
            buttonType.startsWith("CHATBOT") -> {
                // Handle CHATBOT flow
                val mBundle = buildChatbotBundle(customButton)
                openChatbotWebView(mBundle, finalSource)
            }
        }
    }

    private fun dialPhoneNumber( customButton: CustomButton ) {
        try {
            // A null actionData skips dialing silently. The JSON must hold "url", used as the
            // number, so {"url":"123"} dials tel:123. A missing key or invalid JSON throws
            // JSONException, which is caught and logged.
            customButton.actionData?.let { actionData ->
                // Parse the JSON string
                val jsonObject = JSONObject(actionData)
                val phoneNumber = jsonObject.getString("url")
                // Create an intent to dial the phone number
                val intent = Intent(Intent.ACTION_DIAL).apply {
                    data = Uri.parse("tel:$phoneNumber")
                }
                // Check if the device has any app that can handle the phone intent
                if (intent.resolveActivity(activity.packageManager) != null) {
                    // Reached only when some installed activity resolves ACTION_DIAL; with none,
                    // the request is dropped without any message.
                    activity.startActivity(intent)
                }
            }
        } catch (ex: Exception) {
            Logger.error(ex.toString())
        }
    }

    private fun openExternalLink( mAction: String, actionData: String, title: String ) {
        try {
            // actionData is parsed three times and only "url" is mandatory. getString throws on a
            // missing url, which lands in the catch so nothing opens. optString returns an empty
            // string for an absent isProtectionRequired or navigation.
            var url = JSONObject(actionData).getString(
                "url"
            )
            val isProtectionRequired = JSONObject(
                actionData
            ).optString( "isProtectionRequired" )
            // Only the two branches without a navigation tag pass this value on. Tagged links use
            // the default true, so their WV_IS_CUSTOM_LINK is false.
            val isLoginRequired = isProtectionRequired.parseBoolean()
            val tag = JSONObject(
                actionData
            ).optString( "navigation" )
            var navigation = ""

            if ( tag.isNotEmpty() ){
                // A check-in link needs an encryption key first. The URL is rebuilt and opened
                // only inside the fetch callback, so the page opens after the key request returns.
                if (tag == "check-in" ){
                    // Check-in links open only when the running package equals
                    // ContextHolder.packageName(); otherwise nothing is opened.
                    if (activity.packageName == ContextHolder.packageName()){
                        val packageName = activity.packageName
                        val pkg = packageName ?: "com.example.mobileapp"
                        // The key handed to the callback is ignored; buildUrl reads the ENCRYPTION
                        // preference at the moment the callback runs.
                        EncryptionKeyRequester.INSTANCE.fetchEncryptionKey(
                            pkg
                        ) { _ ->
                            url = buildUrl(url, tag )
                            navigation = resolveFlow(tag)
                            openWebOrNative( mAction, title, url, navigation )
                        }
                    }
                } else {
                    // Other tags open at once. "booking" resolves to "DDS", and any unknown tag
                    // gives an empty navigation value.
                    navigation = resolveFlow(tag)
                    openWebOrNative( mAction, title, url, navigation )
                }
            } else if ( countryCodes.contains(ContextHolder.getCountryCode()) && flowType == "terms_n" ) {
                openWebOrNative( mAction, title, "$url&COUNTRY_SITE=${ContextHolder.getCountryCode()}", navigation, isLoginRequired )
            } else {
                openWebOrNative( mAction, title, url, navigation, isLoginRequired )
            }
        } catch (e: java.lang.Exception) {
            Logger.error(e.toString())
        }
    }

    internal fun openWebOrNative( mAction: String, title: String, url: String, navigation: String, isLoginRequired: Boolean = true ) {
        // openURLInner shows the page inside WebViewActivity with an empty WV_TYPE. Any other
        // action hands the URL to ContextUtils.openUrl, tinted with the theme's primaryColor.
        // WV_IS_CUSTOM_LINK is the inverse of isLoginRequired, so it is true only when a caller
        // passes false.
        if (mAction == "openURLInner") {
            activity.startActivity<WebViewActivity>(
                "WV_TITLE" to title,
                "WV_REQ_URL" to url,
                "WV_TYPE" to "",
                "WV_IS_CUSTOM_LINK" to !isLoginRequired
            )
        } else {
            ContextUtils.openUrl(
                activity,
                url,
                ColorResolver.resolve("primaryColor")
            )
        }
    }

    /**
     * Branches match by prefix in the order written, and the first match wins. "RETRIEVE_X" and
     * "UPGRADE" both open the trip screen, using their full flow type as tag. BOOKFLIGHT and HOME
     * use fixed tags; the other branches use the flow type itself. A flow type matching no branch
     * opens nothing but is still tracked below.
     */
    private fun routeDestination( flowType: String, source: String, bundle: Bundle?, extras: HashMap<String, Any>, addToBackstack: Boolean ) {
        when {
            flowType.startsWith("BOOKFLIGHT") ->
                openBookFlightFragment( source, bundle, extras, "BOOKFLIGHT", addToBackstack)
            flowType.startsWith("HOME") ->
                openHomeFragment(source, bundle, extras, "HOME" , addToBackstack)
            flowType.startsWith("RETRIEVE") || flowType.startsWith("UPGRADE") ->
                openRetrieveFragment(source, bundle, extras, flowType, addToBackstack)
            flowType.startsWith("CHECKIN_HOME") ->
                openCheckInFragment( source, bundle, extras, flowType, addToBackstack)
            flowType.startsWith("FLIFO") ->
                openFlightStatusFragment( source, bundle, extras, flowType, addToBackstack)
            flowType.startsWith("TIMETABLE") ->
                openTimetableFragment( source, bundle, extras, flowType, addToBackstack)
            flowType.startsWith("BOARDINGPASS") ->
                openBoardingPassFragment( source, bundle, extras, flowType, addToBackstack)
            flowType.startsWith("MORE") ->
                openMoreFragment( source, bundle, extras, flowType, addToBackstack)
            flowType.startsWith("SETTING") ->
                openSettingsFragment( source, bundle, extras, flowType, addToBackstack)
            flowType.startsWith("LOGIN") ->
                openLoginFragment( source, bundle, extras, flowType, addToBackstack)
            // The user is logged out first. The loyalty profile types "1ALOY" and "xkLoyalty",
            // read from Localization, then land on HOME. Any other profile type opens the login
            // screen, with the LOGOUT flow type as its tag.
            flowType.startsWith("LOGOUT") -> {
                logoutUser()
                val mProfileType = Localization.getString( "profileType" )
                if (mProfileType == "1ALOY" || mProfileType == "xkLoyalty") {
                    openHomeFragment(
                        source,
                        bundle,
                        extras,
                        "HOME",
                        addToBackstack
                    )
                } else {
                    openLoginFragment( source, bundle, extras, flowType, addToBackstack)
                }
            }
            // This needs oneTrustSdkHandler, which only the ConsentSdkInitializer callback in
            // openHomeFragment assigns. Reading the lateinit before that throws
            // UninitializedPropertyAccessException.
            flowType.startsWith("CONSENT") ->
                showConsentDialog()
        }
        // Both values pass through mapFlowToPageName. For example, source "home_page_fragment" and
        // flow "FLIFO" are recorded as HOMEPAGE to FLIGHTSTATUS.
        trackNavigation(mapFlowToPageName(source), mapFlowToPageName(flowType))
    }

    fun logoutUser() {
        // The logged-out state is set before the login property below is read back from
        // ContextHolder. commit() writes the token removals synchronously, so they are gone before
        // the database deletes start.
        ContextHolder.setLoggedIn(false)
        val prefs = AppPreferences.preferences.edit()
        prefs.remove("1A-LOY-ACCESS-TOKEN")
        prefs.remove("1A-LOY-REFRESH-TOKEN")
        prefs.commit()
        // This changes something only when secure access is enabled in config.
        disableSecureAccess()
        UserPropertyTracker.setProperty("login", ContextHolder.isLoggedIn().toString())
        // The three deletes run one after another. The custom buttons are refreshed only after the
        // last completes, and this cast requires MainActivity.
        DatabaseClient.delete("DB_USERPROFILES") {
            DatabaseClient.delete("DB_USERPROFILES_RESPONSE") {
                DatabaseClient.delete("LIGHT_LOGIN") {
                    (activity as MainActivity).loadCustomButtons()
                }
            }
        }
    }

    private fun disableSecureAccess() {
        // Both flags are reset only when IS_SHOW_SECURE_ACCESS parses to true. The two writes use
        // separate editors with apply(), so each is written asynchronously on its own.
        if (ConfigProvider.getValue(
                activity,
                "IS_SHOW_SECURE_ACCESS"
            ).parseBoolean( false ) == true
        ) {
            val editor = AppPreferences.preferences.edit()
            editor.putBoolean(
                "allow_secure_access",
                false
            )
            editor.apply()
            val editor2 = AppPreferences.preferences.edit()
            editor2.putBoolean(
                "isBiometricPromptShown",
                false
            )
            editor2.apply()
        }
    }

    private fun showConsentDialog() {
        // The choice is made once, before any waiting: if the banner is due it is shown, otherwise
        // the preference center opens.
        val shouldShowBanner = oneTrustSdkHandler.shouldShowBanner()
        val consentAction = {
            if (shouldShowBanner) {
                oneTrustSdkHandler.showBanner()
            } else {
                oneTrustSdkHandler.showPreferenceCenter()
            }
        }
        when {
            // When the activity is finishing or destroyed, the action is deferred to its
            // lifecycle's next onStart. The observer removes itself after one run, so each call
            // shows the dialog at most once.
            activity.isFinishing || activity.isDestroyed -> {
                Logger.error( "Activity is not in a valid state. Delaying UI display..." )
                activity.lifecycle.addObserver(
                    object : DefaultLifecycleObserver {
                        override fun onStart( owner: LifecycleOwner ) {
                            consentAction()
                            owner.lifecycle.removeObserver(this)
                        }
                    }
                )
            }
            else -> {
                consentAction()
            }
        }
    }

    /**
     * Translates fragment tags into the flow type names held in MainActivity.visibleTabs, so
     * "home_page_fragment" becomes "HOME". Other tags pass through unchanged, so "MORE" is
     * compared as is.
     */
    private fun mapTagToScreen(tag: String): String {
        return when (tag) {
            "search_page_fragment" -> "BOOKFLIGHT"
            "home_page_fragment" -> "HOME"
            "VIEW_PROFILE" -> "VIEWPROFILE"
            else -> tag
        }
    }

    private fun buildUrl(url: String, flow: String): String {
        // appendQueryParameter encodes the values and keeps existing parameters. Only "check-in"
        // adds ENC, taken from the ENCRYPTION preference (empty if unset), and ENCT=2. Other flows
        // get the URL back unchanged in content.
        val builder = Uri.parse(url).buildUpon()
        if (flow == "check-in") {
            builder.appendQueryParameter("ENC", AppPreferences.preferences.getString("ENCRYPTION", ""))
            builder.appendQueryParameter("ENCT", "2")
        }
        return builder.toString()
    }

    private fun showFragment(
        hostActivity: AppCompatActivity,
        fragment: Fragment,
        bundle: Bundle?,
        properties: HashMap<String, Any> = HashMap(),
        tag: String,
        containerId: Int = R.id.fragment_container,
        addToBackStack: Boolean
    ) {
        try {
            // The value is converted with toString() first, so an absent key is parsed as the text
            // "null".
            val reverseAnimation = properties["REVERSE_ANIMATION"].toString().parseBoolean()
            // Only a Boolean true animates; the string "true" does not match this check.
            val animateTransaction = properties["ANIMATE_TRANSACTION"] == true
            val source = bundle?.get("source")
            // A request for the screen already recorded in currentTag is dropped unless currentTag
            // is empty, so tapping HOME twice replaces the fragment only once. Nothing is
            // committed and no error is reported when a request is skipped.
            if (currentTag != tag || currentTag == "") {
                // SECURE_ACCESS commits with commitAllowingStateLoss, so it goes through even
                // after the activity state is saved. It records the tag whatever the host activity
                // is.
                if (tag == "SECURE_ACCESS") {
                    val transaction = hostActivity.supportFragmentManager.beginTransaction()
                    if (animateTransaction) {
                        if (reverseAnimation) {
                            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
                        } else {
                            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
                        }
                    }
                    fragment.arguments = bundle
                    transaction.replace(containerId, fragment)
                    if (addToBackStack) {
                        transaction.addToBackStack(tag)
                    }
                    currentTag = tag
                    transaction.commitAllowingStateLoss()
                } else {
                    // Other screens use commit(), which throws IllegalStateException once state is
                    // saved. That exception is caught below and logged, leaving the screen
                    // unchanged.
                    val transaction = hostActivity.supportFragmentManager.beginTransaction()
                    if (animateTransaction) {
                        if (reverseAnimation) {
                            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
                        } else {
                            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
                        }
                    }
                    fragment.arguments = bundle
                    transaction.replace(containerId, fragment)
                    if (addToBackStack) {
                        transaction.addToBackStack(tag)
                    }
                    // On this path currentTag is updated only when the host is MainActivity; with
                    // another host it keeps its old value.
                    if (hostActivity is MainActivity) {
                        // Opening trips from the login page pops one back stack entry first, so
                        // Back skips the login screen. The source comes from the lowercase
                        // "source" key that openRetrieveFragment and openLoginFragment write.
                        if (source != null && source == "LOGIN_PAGE_FRAGMENT" && tag == "RETRIEVE") {
                            fragment.parentFragmentManager.popBackStack()
                        }
                        // Opening a bottom bar tab clears the back stack
                        if (hostActivity.visibleTabs.contains(mapTagToScreen(tag))) {
                            currentTag = tag
                            fragment.parentFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        } else {
                            currentTag = tag
                        }
                    }
                    transaction.commit()
                }
            }
        } catch (e: IllegalStateException) {
            // Only IllegalStateException is caught here; any other exception propagates to the
            // caller.
            Logger.logException(e)
        }
    }

    private fun buildChatbotBundle( customButton: CustomButton ): Bundle {
        // label holds the button's actionData JSON, from which "url" is required, and icon holds
        // its label, used as the title. A missing url throws JSONException, and nothing on this
        // path catches it.
        val label = customButton.actionData.toString()
        val icon = customButton.label.toString()
        val url = JSONObject(label).getString("url")
        if (ContextHolder.isLoggedIn()) {
            // The update runs before getPlugins, so for a logged-in user the list is read after
            // it.
            PluginSessionUpdater.update()
        }
        val list = PluginRegistry.getPlugins()
        val bundle = bundleOf(
            "WV_TITLE" to icon,
            "WV_REQ_URL" to url,
            "WV_TYPE" to "CHATBOT",
            "WV_SOURCE" to "CHATBOT"
        )
        // The list must be an ArrayList of Parcelable items, or the cast throws
        // ClassCastException.
        bundle.putParcelableArrayList(
            "WV_LIST_OF_PLUGINS",
            list as ArrayList<out Parcelable>
        )
        return bundle
    }

    private fun resolveFlow(flow: String): String {
        // Maps a link's navigation tag to the value passed to openWebOrNative. Tags other than the
        // two listed give an empty string.
        return when (flow) {
            "booking" -> "DDS"
            "check-in" -> "SSCI"
            else -> ""
        }
    }

    fun openClaimMissingMilesFragment(source: String, bundle: Bundle?, properties: HashMap<String, Any>, tag: String, addToBackStack: Boolean) {
        val fragment = ClaimMissingMilesFragment.newInstance(this)
        showFragment(activity, fragment, bundle, properties, tag, R.id.fragment_container, addToBackStack)
    }

    fun openMoreFragment(source: String, bundle: Bundle?, properties: HashMap<String, Any>, tag: String, addToBackStack: Boolean) {
        // Buttons tapped on the More screen are routed with ADD_TO_BACKSTACK and
        // ANIMATE_TRANSACTION both true, so those screens stack with a slide. openFrom still drops
        // the back stack entry when the button is a visible tab.
        val fragment = MoreFragment.newInstance(this) { customButton ->
            handleCustomButton(
                customButton,
                hashMapOf<String, Any>("ADD_TO_BACKSTACK" to true, "ANIMATE_TRANSACTION" to true)
            )
        }
        showFragment(activity, fragment, bundle, properties, tag, R.id.fragment_container, addToBackStack)
    }

    /**
     * Called with a screen's tag, and ignored unless the host is MainActivity. For a tab screen
     * the bottom bar becomes visible again. Every tag except VIEW_PROFILE clears the back press
     * handler. CONFIRM_PASSWORD_FRAGMENT then installs one that shows the bottom bar and returns
     * true.
     */
    override fun onSuccess( tag: String ) {
        if (activity is MainActivity) {
            if ((activity).visibleTabs.contains(mapTagToScreen( tag ))
            ) {
                if ((activity)
                        .binding
                        .bottomBar
                        .visibility != View.VISIBLE
                ) {
                    (activity).binding
                        .bottomBar
                        .visibility = View.VISIBLE
                }
            }
            if ( tag != "VIEW_PROFILE") { (activity).setBackPressHandler(null) }
            if ( tag == "CONFIRM_PASSWORD_FRAGMENT") {
                (activity).setBackPressHandler {
                    (activity as MainActivity)
                        .binding
                        .bottomBar
                        .visibility = View.VISIBLE
                    true
                }
            }
        }
    }

    fun openSecureAccessFragment(bundle: Bundle?, properties: HashMap<String, Any>, tag: String, addToBackStack: Boolean) {
        val fragment = SecureAccessFragment.create(this)
        showFragment(activity, fragment, bundle, properties, tag, R.id.fragment_container, addToBackStack)
    }

    fun openPassportDetailsFragment(source: String, bundle: Bundle?, properties: HashMap<String, Any>, tag: String, addToBackStack: Boolean) {
        val fragment = PassportDetailsFragment.create(this)
        showFragment(activity, fragment, bundle, properties, tag, R.id.fragment_container, addToBackStack)
    }

    fun openPersonalInformationFragment(source: String, bundle: Bundle?, properties: HashMap<String, Any>, tag: String, addToBackStack: Boolean) {
        showFragment(activity, PersonalInformationFragment.newInstance(this), bundle, properties, tag, R.id.fragment_container, addToBackStack)
    }

    fun openPreferencesFragment(source: String, bundle: Bundle?, properties: HashMap<String, Any>, tag: String, addToBackStack: Boolean) {
        val fragment = PreferencesFragment.newInstance(this)
        showFragment(activity, fragment, bundle, properties, tag, R.id.fragment_container, addToBackStack)
    }

    fun openBookFlightFragment(source: String, bundle: Bundle?, properties: HashMap<String, Any>, tag: String, addToBackStack: Boolean) {
        val fragment = SearchPageFragment.create(this)
        showFragment(activity, fragment, bundle, properties, tag, R.id.fragment_container, addToBackStack)
    }

    fun openPriteVikFragment(source: String, bundle: Bundle?, properties: HashMap<String, Any>, tag: String, addToBackStack: Boolean) {
        val fragment = PriteVikFragment.newInstance(this)
        showFragment(activity, fragment, bundle, properties, tag, R.id.fragment_container, addToBackStack)
    }

    fun openSettingsFragment(source: String, bundle: Bundle?, properties: HashMap<String, Any>, tag: String, addToBackStack: Boolean) {
        val fragment = SettingsFragment.newInstance(this)
        showFragment(activity, fragment, bundle, properties, tag, R.id.fragment_container, addToBackStack)
    }

    fun openTimetableFragment(source: String, bundle: Bundle?, properties: HashMap<String, Any>, tag: String, addToBackStack: Boolean) {
        val fragment = TimeTableFragment.newInstance(this)
        showFragment(activity, fragment, bundle, properties, tag, R.id.fragment_container, addToBackStack)
    }

    /**
     * The screen is always stacked under tag TRACK_YOUR_BAG and is never animated, since the
     * properties map is empty.
     */
    fun openTrackYourBagFragment(bundle: Bundle?) {
        val fragment = TrackYourBagFragment.createInstance(this)
        showFragment(activity, fragment, bundle, HashMap(), "TRACK_YOUR_BAG", R.id.fragment_container, true)
    }

    override fun onFailure( tag: String ) { }

    fun openTravelCompanionsFragment(source: String, bundle: Bundle?, properties: HashMap<String, Any>, tag: String, addToBackStack: Boolean) {
        val fragment = TravelCompanionsFragment.newInstance(this)
        showFragment(activity, fragment, bundle, properties, tag, R.id.fragment_container, addToBackStack)
    }

    fun openRetrieveFragment(source: String, bundle: Bundle?, properties: HashMap<String, Any>, tag: String, addToBackStack: Boolean) {
        val fragment = TripFragment.newInstance(this)
        // Writes the caller's source under "source" before showing; showFragment reads this key to
        // pop the login screen. A null bundle gets no source.
        bundle?.putString("source", source)
        showFragment(activity, fragment, bundle, properties, tag, R.id.fragment_container, addToBackStack)
    }

    fun openViewProfileFragment(source: String, bundle: Bundle?, properties: HashMap<String, Any>, tag: String, addToBackStack: Boolean) {
        val fragment = ViewProfileFragment.create(this, this)
        // The bottom bar is hidden unless the tag's screen is itself a tab. With tag VIEW_PROFILE
        // it stays visible only when VIEWPROFILE is in visibleTabs. onSuccess and onResult show it
        // again.
        if (activity is MainActivity && !activity.visibleTabs.contains(mapTagToScreen(tag))) {
            activity.binding.bottomBar.visibility = View.GONE
        }
        showFragment(activity, fragment, bundle, properties, tag, R.id.fragment_container, addToBackStack)
    }

    fun openVouchersFragment(source: String, bundle: Bundle?, properties: HashMap<String, Any>, tag: String, addToBackStack: Boolean) {
        val fragment = VouchersFragment.create(this)
        showFragment(activity, fragment, bundle, properties, tag, R.id.fragment_container, addToBackStack)
    }

    /**
     * Callers pass names already mapped by mapFlowToPageName, and AnalyticsBundles maps the
     * destination once more for the analytics page. setImmediate(false) and the custom properties
     * are applied before the event is dispatched on the event bus under the MAppNavigation key.
     */
    fun trackNavigation(source: String, destinationFlowType: String) {
        val context: Context = activity
        val analyticsData = AnalyticsConstants.createAnalyticsData(
            context,
            context.getSystemService( Context.CONNECTIVITY_SERVICE ) as ConnectivityManager,
            AnalyticsBundles.instance.mapFlowPage(destinationFlowType)
        )
        val data = HashMap<String, String>()
        // The properties carry both names exactly as given, for example "MORE" and "SETTINGSPAGE".
        data[AnalyticsKey.FLOW_ORIGIN.key] = source
        data[AnalyticsKey.FLOW_DESTINATION.key] = destinationFlowType
        analyticsData.setImmediate(false)
        analyticsData.setCustomProperties(data)
        EventBusProvider.store.dispatch(KeyedEvent(AnalyticsKey.MAppNavigation.key, analyticsData))
    }

    fun openProfileTarget(target: String, profileData: ProfileData?, properties: HashMap<String, Any>) {
        if (profileData != null) {
            // ADD_TO_BACKSTACK counts only as a Boolean; any other type, or an absent key, gives
            // false. A null profileData opens nothing, and so does an unknown target.
            val addToBackStack = (properties["ADD_TO_BACKSTACK"] as? Boolean) ?: false
            // Every profile screen receives the data under PROFILE_DATA, with an empty source.
            val bundle = bundleOf("PROFILE_DATA" to profileData)
            when (target) {
                "VOUCHERS" ->
                    openVouchersFragment("", bundle, properties, "VOUCHERS", addToBackStack)
                "CONTACT_DETAILS" ->
                    openContactDetailsFragment("", bundle, properties, "CONTACT_DETAILS", addToBackStack)
                "PERSONAL_INFORMATION" ->
                    openPersonalInformationFragment("", bundle, properties, "PERSONAL_INFORMATION", addToBackStack)
                "PREFERENCES" ->
                    openPreferencesFragment("", bundle, properties, "PREFERENCES", addToBackStack)
                "ACCOUNT_INFORMATION" -> {
                    // nothing is opened for account information
                }
                "MILES_ACTIVITIES" ->
                    openMilesActivitiesFragment("", bundle, properties, "MILES_ACTIVITIES", addToBackStack)
                "TRAVEL_COMPANIONS" ->
                    openTravelCompanionsFragment("", bundle, properties, "TRAVEL_COMPANIONS", addToBackStack)
                "PASSPORT_DETAILS" ->
                    openPassportDetailsFragment("", bundle, properties, "PASSPORT_DETAILS", addToBackStack)
                "CLAIM_MISSING_MILES" -> {
                    // Only the missing miles screen is told to show its back control.
                    bundle.putBoolean("DISPLAY_BACK", true)
                    openClaimMissingMilesFragment("", bundle, properties, "CLAIM_MISSING_MILES", addToBackStack)
                }
            }
        }
    }

    fun navigateToDestination( source: String, destination: String, properties: HashMap<String, Any>, bundle: Bundle?) {
        val addToBackstack = (properties["ADD_TO_BACKSTACK"] as? Boolean) ?: false
        when (destination) {
            "VIEW_PROFILE" -> {
                // Copies the caller's bundle so that adding SOURCE leaves the original untouched.
                // SOURCE is uppercase, unlike the "source" key that showFragment reads.
                val profileBundle = Bundle()
                bundle?.let { profileBundle.putAll(it) }
                profileBundle.putString("SOURCE", source)
                // Written into the caller's own map, so the caller sees the flag after this
                // returns.
                properties["ANIMATE_TRANSACTION"] = true
                openViewProfileFragment( source, profileBundle, properties, "VIEW_PROFILE", addToBackstack)
                trackNavigation(mapFlowToPageName(source), mapFlowToPageName(destination))
            }
            "FORGOT_PASSWORD_FRAGMENT" -> {
                val loginBundle = Bundle()
                bundle?.let { loginBundle.putAll(it) }
                loginBundle.putString("SOURCE", source)
                openForgotPasswordFragment( source, loginBundle, properties, "FORGOT_PASSWORD_FRAGMENT", addToBackstack )
                trackNavigation(mapFlowToPageName(source), mapFlowToPageName(destination))
            }
            "CONFIRM_PASSWORD_FRAGMENT" ->
                openConfirmPasswordFragment( source, bundle, properties, destination, addToBackstack)
            "ENROLL_FRAGMENT" -> {
                // Enrolment, like the confirm password case above, is shown without a tracking
                // call.
                val mFragment = EnrollFragment.newInstance(this)
                showFragment( activity, mFragment, bundle, properties, "ENROLL_FRAGMENT", addToBackStack = addToBackstack )
            }
            else -> {
                // Any other destination is treated as a profile target, and a null bundle does
                // nothing. The ProfileData must sit under "profileData"; otherwise
                // openProfileTarget receives null and opens nothing.
                if (bundle != null) {
                    val parcelableData = bundle.get("profileData")
                    val profileData = parcelableData as? ProfileData
                    properties["ANIMATE_TRANSACTION"] = true
                    openProfileTarget(destination, profileData, properties)
                }
            }
        }
    }

    fun openFrom(customButton: CustomButton, properties: HashMap<String, Any>, bundle: Bundle?, src: String) {
        val buttonFlowType = customButton.flowType.toString()
        // Read through toString(), so a missing key is parsed as the text "null".
        val addToBackStackRequested = properties["ADD_TO_BACKSTACK"].toString().parseBoolean()
        // Bottom bar tabs are never added to the back stack
        val addToBackStack =
            if (activity is MainActivity && activity.visibleTabs.contains(buttonFlowType)) false else addToBackStackRequested
        // Priority above 4 marks a More screen button: priority 5 gives "MORE", while priority 3
        // takes currentTag.
        val source = if (customButton.priority > 4) "MORE" else currentTag
        // DISPLAY_BACK is set only for More buttons or stacked screens. A tab opened from the bar
        // gets null, unless the caller supplies a bundle, which is then used as is. When both
        // exist, the caller's keys are merged on top.
        var screenBundle: Bundle? =
            if (source != "MORE" && !addToBackStack) null else bundleOf("DISPLAY_BACK" to true)
        if (bundle != null) {
            if (screenBundle != null) {
                screenBundle.putAll(bundle)
            } else {
                screenBundle = bundle
            }
        }
        // src replaces the source only outside More. With priority 2 and src "app shortcut",
        // analytics records APPSHORTCUT as origin; with priority 6 the origin stays MORE.
        // Afterwards the host is cast to MainActivity to update the bottom bar, so openFrom needs
        // that host.
        routeDestination(
            buttonFlowType,
            if (source != "MORE" && src.isNotEmpty()) src else source,
            screenBundle,
            properties,
            addToBackStack
        )
        (activity as MainActivity).updateBottomBar(customButton)
    }

    /**
     * Installs a back press handler when a profile or boarding pass details screen reports a
     * result. From ENROLL_FRAGMENT, Back dispatches ConfirmEvent, routes to HOME like a tab tap,
     * and returns false. From elsewhere it only dispatches ConfirmEvent and returns true.
     */
    override fun onResult( source: String, destination: String ) {
        if ((activity) is MainActivity) {
            when (destination) {
                "VIEW_PROFILE" -> {
                    if (source == "ENROLL_FRAGMENT") {
                        (activity).setBackPressHandler {
                            EventBusProvider.store.dispatch(ConfirmEvent())
                            handleCustomButton( CustomButton(flowType = "HOME") )
                            false
                        }
                    } else {
                        (activity).setBackPressHandler {
                            EventBusProvider.store.dispatch(ConfirmEvent())
                            true
                        }
                    }
                }
                "BOARDING_PASS_DETAILS" -> {
                    // Back restores the bottom bar that openBoardingPassDetailsFragment hid.
                    val mainActivity = (activity as MainActivity)
                    mainActivity.setBackPressHandler {
                        mainActivity.binding.bottomBar.visibility = View.VISIBLE
                        true
                    }
                }
            }
        }
    }

    fun openChatbotWebView(bundle: Bundle?, src: String) {
        // Keys missing from the bundle arrive as null, or false for WV_IS_CUSTOM_LINK.
        // buildChatbotBundle never sets WV_REQ_PARAMS or WV_INPUT_MODE. A null bundle opens
        // nothing, but the move is still tracked.
        if (bundle != null) {
            activity.startActivity<WebViewActivity>(
                "WV_TITLE" to bundle.getString("WV_TITLE"),
                "WV_REQ_URL" to bundle.getString("WV_REQ_URL"),
                "WV_TYPE" to bundle.getString("WV_TYPE"),
                "WV_REQ_PARAMS" to bundle.getString("WV_REQ_PARAMS"),
                "WV_SOURCE" to bundle.getString("WV_SOURCE"),
                "WV_IS_CUSTOM_LINK" to bundle.getBoolean("WV_IS_CUSTOM_LINK"),
                "WV_LIST_OF_PLUGINS" to bundle.getParcelableArrayList<Parcelable>("WV_LIST_OF_PLUGINS"),
                "WV_INPUT_MODE" to bundle.getString("WV_INPUT_MODE") )
        }
        // Only the source goes through mapFlowToPageName; the destination is given directly.
        trackNavigation(mapFlowToPageName(src), "WEBVIEW")
    }

    fun mapFlowToPageName(flow: String): String {
        // Checks run top to bottom and the first match wins, and some prefixes ignore case.
        // "CHECKIN_HOME" gives CHECKIN and "LOGOUT" gives LOGINPAGE. "BOARDING_PASS_DETAILS" does
        // not start with BOARDINGPASS, so it falls through to BOARDINGPASSDETAILS. An unknown
        // value such as "SECURE_ACCESS" gives an empty string.
        return when {
            flow.startsWith("search", ignoreCase = true) ||
                    flow.startsWith("BOOKFLIGHT") ||
                    flow == "search_page_fragment" ->
                "SEARCHPAGE"

            // The HOME prefix is case sensitive, so the lowercase fragment tag needs its own
            // equality check.
            flow.startsWith("HOME") ||
                    flow == "home_page_fragment" ->
                "HOMEPAGE"

            flow.startsWith("more", ignoreCase = true) ||
                    flow.startsWith("MORE") ->
                "MORE"

            flow.startsWith("trip", ignoreCase = true) ||
                    flow.startsWith("RETRIEVE") ->
                "TRIPPAGE"

            flow.startsWith("checkin", ignoreCase = true) ||
                    flow.startsWith("CHECKIN_HOME") ->
                "CHECKIN"

            flow.startsWith("FLIFO") ->
                "FLIGHTSTATUS"

            flow.startsWith("TIMETABLE") ->
                "TIMETABLE"

            flow.startsWith("SETTING") ->
                "SETTINGSPAGE"

            flow.startsWith("BOARDINGPASS") ->
                "BOARDINGPASSPAGE"

            flow.startsWith("login", ignoreCase = true) ||
                    flow.startsWith("LOGIN") ||
                    flow.startsWith("LOGOUT") ||
                    flow == "LOGIN_PAGE_FRAGMENT" ->
                "LOGINPAGE"

            flow.startsWith("profile", ignoreCase = true) ||
                    flow == "VIEW_PROFILE" ||
                    flow.startsWith("VIEWPROFILE") ->
                "VIEWPROFILEPAGE"

            flow == "FORGOT_PASSWORD_FRAGMENT" ->
                "FORGOTPASSWORD"

            // contains rather than startsWith, so any value holding WEBVIEW anywhere maps here.
            flow.startsWith("CHATBOT") ||
                    flow.startsWith("CUSTOM") ||
                    flow.contains("WEBVIEW") ->
                "WEBVIEW"

            flow == "BOARDING_PASS_DETAILS" ->
                "BOARDINGPASSDETAILS"

            flow == "app shortcut" ->
                "APPSHORTCUT"

            else -> ""
        }
    }

    fun openAccountActivationFragment(bundle: Bundle?, properties: HashMap<String, Any>, tag: String, addToBackStack: Boolean) {
        val fragment = AccountActivationFragment.newInstance(this)
        showFragment(activity, fragment, bundle, properties, tag, R.id.fragment_container, addToBackStack)
    }

    fun openBaggageTimelineFragment(bundle: Bundle?) {
        val fragment = BaggageTimelineFragment.create(this)
        // The screen is always stacked under tag BAGGAGE_TIMELINE and is never animated.
        showFragment(activity, fragment, bundle, HashMap(), "BAGGAGE_TIMELINE", R.id.fragment_container, true)
    }

    fun openBoardingPassDetailsFragment(source: String, bundle: Bundle?, tag: String, addToBackStack: Boolean) {
        val fragment: Fragment = BoardingPassDetailFragment.newInstance(this, this)
        if (activity is MainActivity) {
            // The bar is hidden here without any tab check; the handler installed by onResult for
            // BOARDING_PASS_DETAILS shows it again.
            activity.binding.bottomBar.visibility = View.GONE
        }
        // Arguments are set here and again inside showFragment with the same bundle. No properties
        // are passed, so this transaction is never animated.
        fragment.arguments = bundle
        showFragment(activity, fragment, bundle, tag = tag, containerId = R.id.fragment_container, addToBackStack = addToBackStack)
        trackNavigation(mapFlowToPageName(source), mapFlowToPageName("BOARDING_PASS_DETAILS"))
    }

    fun openBoardingPassFragment(source: String, bundle: Bundle?, properties: HashMap<String, Any>, tag: String, addToBackStack: Boolean) {
        val fragment = BoardingPassFragment.newInstance(this)
        showFragment(activity, fragment, bundle, properties, tag, R.id.fragment_container, addToBackStack)
    }

    fun openCheckInFragment(source: String, bundle: Bundle?, properties: HashMap<String, Any>, tag: String, addToBackStack: Boolean) {
        val fragment = CheckinFragment.newInstance(this)
        showFragment(activity, fragment, bundle, properties, tag, R.id.fragment_container, addToBackStack)
    }

    fun openConfirmPasswordFragment(source: String, bundle: Bundle?, properties: HashMap<String, Any>, tag: String, addToBackStack: Boolean) {
        val fragment = ConfirmPasswordFragment.newInstance(this)
        showFragment(activity, fragment, bundle, properties, tag, R.id.fragment_container, addToBackStack)
    }

    fun openContactDetailsFragment(source: String, bundle: Bundle?, properties: HashMap<String, Any>, tag: String, addToBackStack: Boolean) {
        val fragment = ContactDetailsFragment.newInstance(this)
        showFragment(activity, fragment, bundle, properties, tag, R.id.fragment_container, addToBackStack)
    }

    fun openOtpVerificationFragment(source: String, bundle: Bundle?, tag: String, addToBackStack: Boolean) {
        // The OTP screen itself behaves like a Back press on the activity when it is done.
        val fragment = OtpVerificationFragment.create(this)
        showFragment(activity, fragment, bundle, tag = tag, containerId = R.id.fragment_container, addToBackStack = addToBackStack)
    }

    fun openFlightStatusFragment(source: String, bundle: Bundle?, properties: HashMap<String, Any>, tag: String, addToBackStack: Boolean) {
        val fragment = FlightStatusFragment.newInstance(this)
        showFragment(activity, fragment, bundle, properties, tag, R.id.fragment_container, addToBackStack)
    }

    fun openForgotPasswordFragment(source: String, bundle: Bundle?, properties: HashMap<String, Any>, tag: String, addToBackStack: Boolean) {
        val fragment = ForgotPasswordFragment.newInstance(this)
        showFragment(activity, fragment, bundle, properties, tag, R.id.fragment_container, addToBackStack)
    }

    fun openHomeFragment(source: String, bundle: Bundle?, properties: HashMap<String, Any>, tag: String, addToBackStack: Boolean) {
        // Home cards become CustomButtons whose actionData is a JSON object with a single url
        // field, the shape openExternalLink and dialPhoneNumber read.
        val fragment = HomePageFragment.create(this) { customCardObject ->
            handleCustomButton(
                CustomButton(
                    action = customCardObject.action,
                    label = customCardObject.title,
                    flowType = customCardObject.flowType,
                    actionData = JSONObject().put("url", customCardObject.url.toString()).toString()
                )
            )
        }
        showFragment(activity, fragment, bundle, properties, tag, R.id.fragment_container, addToBackStack)
        // Runs on every opening of home, after the transaction is requested. Its callback is the
        // only place oneTrustSdkHandler is assigned, which the CONSENT flow needs.
        ConsentSdkInitializer.initialize(activity) { handler ->
            oneTrustSdkHandler = handler
        }
    }

    fun openLoginFragment(source: String, bundle: Bundle?, properties: HashMap<String, Any>, tag: String, addToBackStack: Boolean) {
        val fragment = LoginFragment.newInstance(this)
        // By default DISPLAY_BACK is true, with the caller's keys merged over it. When pendingTags
        // holds LOGIN, the caller's bundle is used unchanged instead, and if that bundle is null
        // no source is stored. The lowercase "source" key is what showFragment later checks.
        var loginBundle: Bundle? = bundleOf("DISPLAY_BACK" to true)
        if (!pendingTags.contains("LOGIN")) {
            if (bundle != null) {
                loginBundle?.putAll(bundle)
            }
        } else {
            loginBundle = bundle
        }
        loginBundle?.putString("source", source)
        showFragment(activity, fragment, loginBundle, properties, tag, R.id.fragment_container, addToBackStack)
    }

    fun openMilesActivitiesFragment(source: String, bundle: Bundle?, properties: HashMap<String, Any>, tag: String, addToBackStack: Boolean) {
        val fragment = MilesActivitiesFragment.create(this)
        showFragment(activity, fragment, bundle, properties, tag, R.id.fragment_container, addToBackStack)
    }
}
