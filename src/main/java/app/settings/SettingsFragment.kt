/*
 * Runs the settings screen: language and country pickers, notification, calendar and secure-access
 * toggles, version details and, on debuggable builds, developer details. onViewCreated loads the
 * language list and then the country list, resolves display names, and then calls setupViews,
 * which fills in texts and styles, sets the first toggle states and only then attaches listeners.
 * Toggle changes arrive in onCheckedChanged, which writes AppPreferences keys, dispatches events
 * and, for operational alerts, updates trip subscriptions. onResume re-reads whether the system
 * allows notifications and re-syncs the toggles. Picker results return through onActivityResult,
 * calendar permission through onRequestPermissionsResult, and every view access goes through
 * getBinding, which works only between onCreateView and onDestroyView.
 */
package app.settings

import app.analytics.AnalyticsTracker
import analytics.LanguageSetup
import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import com.dalrotia.mdp.uikit.autocomplete.NearbyAirportDialogFragment
import com.dalrotia.mdp.uikit.pageheader.PageHeader
import com.google.android.material.snackbar.Snackbar
import json.JsonUtils
import app.pages.PageName
import configuration.ConfigLoader
import app.mirivex.ConfigProvider
import app.features.FeatureFlags
import database.DatabaseClient
import databinding.FragmentSettingsBinding
import device.DeviceDescription
import eventbus.EventBusProvider
import app.events.payload.AppEvent
import app.events.payload.MarketingOptInEvent
import app.events.payload.NavigateHomeEvent
import java.lang.ref.WeakReference
import java.util.Locale
import language.LanguageManager
import localization.Localization
import logging.Logger
import app.callback.StatusListener
import org.jetbrains.anko.alert
import preferences.AppPreferences
import app.resources.DrawableRes
import security.SecureAccess
import regex.ContextHolder
import app.style.ViewStyler
import subscriptions.SubscriptionClient
import app.events.TripUtils
import app.trip.TripObject
import app.util.ArrowImageStyler
import app.util.ContextUtils
import app.util.FragmentUtils
import app.util.IntParser
import app.util.ResourceUtils

class SettingsFragment : Fragment(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

    /*===============================================
    ===                                           ===
    ===         LOCAL FRAGMENT FIELDS             ===
    ===                                           ===
    ===============================================*/
    private var showBackButton = false
    /**
     * The country list loaded in onViewCreated, kept as text; onClick passes it to the country
     * picker, so it holds data only after that load has delivered.
     */
    private var countryCode = ""
    /**
     * The language list loaded in onViewCreated, kept as text and passed by onClick to the
     * language picker.
     */
    private var languageCode = ""
    /**
     * The display name of the current language, or the raw code from ContextHolder when the list
     * has no match; it is shown in tvSelectedLanguage and saved as APP_LANGUAGE.
     */
    private var languageName = ""
    /**
     * The display name of the current country, or the country code when the list has no match; it
     * is shown and saved as APP_COUNTRY.
     */
    private var countryName = ""
    /**
     * The site value that getCountryFlag uses to pick the flag drawable; it falls back to the
     * country code, just like countryName.
     */
    private var countrySite = ""
    // Whether the system allows notifications for the app, refreshed in onResume
    private var isLoggedIn = true
    /**
     * Set after the first calendar permission request, so setCalendarSync asks the system at most
     * once per fragment instance and answers later attempts with a snackbar.
     */
    private var calendarPermissionAsked = false
    /**
     * Non-null only from onCreateView until onDestroyView; read it through getBinding.
     */
    private var binding: FragmentSettingsBinding? = null
    /**
     * Receives "SETTINGS_FRAGMENT" through onFailure in onCreate and through onSuccess in
     * onViewCreated when localization is already ready.
     */
    private var navigator: StatusListener? = null
    /**
     * Called with the text of the dependencies.gradle asset when the debug-only button is pressed.
     */
    private var dependenciesCallback: ((data: String) -> Unit)? = null
    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var safeContext: Context
    /**
     * Kept so that the dialog's own buttons and onStop can dismiss it.
     */
    private var notificationDialog: AlertDialog? = null

    /**
     * Assigned at the start of onViewCreated, before setupViews reads it for the back icon and
     * title.
     */
    lateinit var pageHeader: PageHeader
    /**
     * The host activity, cast in onCreateView; used to start language setup and to change the
     * language.
     */
    lateinit var safeActivity: AppCompatActivity

    companion object {
        /**
         * Both values are stored in fields, not in the arguments bundle, so a fragment the system
         * recreates through the empty constructor has neither of them. The DISPLAY_BACK flag read
         * in onCreateView must be put into the arguments by the caller.
         */
        fun newInstance(
            navigator: StatusListener? = null,
            dependenciesCallback: ((data: String) -> Unit)? = null
        ): SettingsFragment {
            val fragment = SettingsFragment()
            fragment.navigator = navigator
            fragment.dependenciesCallback = dependenciesCallback
            return fragment
        }
    }

    /**
     * Builds a dialog that cannot be cancelled, with a fixed title and body; message is used only
     * for the snackbar shown after a refusal. type must be "reminders", "operational" or
     * "marketing" to switch a toggle off; any other value only shows the snackbar.
     */
    private fun showNotificationPermissionDialog(message: String, type: String) {
        notificationDialog = safeContext.alert(
            Localization.getString("tx_merciapps_notification_access_description"),
            Localization.getString("tx_merciapps_notification_access_title")
        ) {
            // Allow dismisses the dialog and hands control to
            // FragmentUtils.openNotificationSettings; the toggle state is left as it is and is
            // re-checked in onResume when the screen comes back.
            positiveButton(Localization.getString("tx_merciapps_allow")) {
                notificationDialog?.dismiss()
                FragmentUtils.openNotificationSettings(this@SettingsFragment)
            }
            negativeButton(Localization.getString("tx_merciapps_dont_allow")) {
                notificationDialog?.dismiss()

                // The snackbar's action gives a second way into the same notification settings
                // after a refusal.
                ArrowImageStyler.showSnackbarWithCallback(
                    requireView(),
                    safeContext,
                    message,
                    Localization.getString("tx_merciapps_settings")
                ) {
                    FragmentUtils.openNotificationSettings(this@SettingsFragment)
                }

                // A refusal turns off the matching toggle and its preference; for operational this
                // also sends DELETE for every stored trip.
                when (type) {
                    "reminders" -> setLocalNotification(false)
                    "operational" -> setOperationalNotification(
                        false
                    )

                    "marketing" -> setMarketingNotification(
                        false
                    )
                }
            }
            // The dialog cannot be dismissed by back press or an outside tap, so the user must
            // pick one of the two buttons.
            isCancelable = false
        }.show() as AlertDialog
    }

    /**
     * Maps a toggle type to the text shown after a refusal: reminders use the local-notification
     * message, while operational and marketing share one message. An unknown type shows nothing.
     */
    private fun requestNotificationPermission(type: String) {
        when (type) {
            "reminders" ->
                showNotificationPermissionDialog(
                    Localization.getString("tx_merciapps_localnotification_access_denied"),
                    "reminders"
                )

            "operational" ->
                showNotificationPermissionDialog(
                    Localization.getString("tx_merciapps_notification_access_denied"),
                    "operational"
                )

            "marketing" ->
                showNotificationPermissionDialog(
                    Localization.getString("tx_merciapps_notification_access_denied"),
                    "marketing"
                )

        }
    }

    private fun isCalendarSyncEnabled(): Boolean {
        // Reads a boolean from the build's properties asset; a missing context, a null properties
        // result or a missing key all give false.
        val huawIeBuild =
            context?.let { ConfigLoader.loadProperties(it, "www/config.properties") }
                ?.getProperty(
                    "HUAWEI_BUILD"
                )?.toBoolean()
                ?: false

        // Calendar sync is offered only when the enableCalendarSync config is true and that build
        // property is not true.
        return IntParser.parseBoolean(Localization.getConfig("enableCalendarSync")) && !huawIeBuild
    }

    /**
     * Enabling dispatches MarketingOptInEvent and disabling dispatches NavigateHomeEvent; then the
     * toggle and pref_marketing_promotion are updated to match.
     */
    private fun setMarketingNotification(enable: Boolean) {
        if (enable) {
            EventBusProvider.store.dispatch(MarketingOptInEvent())
        } else {
            EventBusProvider.store.dispatch(NavigateHomeEvent())
        }

        // While listeners are bound, this assignment runs onCheckedChanged again only if the state
        // changes, because CompoundButton ignores setChecked with an unchanged value, so the call
        // does not loop.
        getBinding().settingPageMarketingNotification.isChecked = enable
        val editor = AppPreferences.preferences.edit()
        editor.putBoolean(
            "pref_marketing_promotion",
            enable
        )
        editor.apply()
    }

    private fun setOperationalNotification(enable: Boolean) {
        // Only when a stored trip list exists does each parsed trip get a subscription update,
        // DELETE when disabling and PUT when enabling. The toggle and preference below are written
        // whether or not a list was found.
        DatabaseClient.get("DB_TRIPLIST") {
            it?.let {
                val tripList: List<TripObject> = TripUtils.parseTripList(it)
                tripList.forEach { trip ->
                    run {
                        if (!enable) {
                            SubscriptionClient.update(
                                trip,
                                "DELETE"
                            )
                        } else {
                            SubscriptionClient.update(
                                trip, "PUT"
                            )
                        }
                    }
                }
            }
        }
        // The same no-loop rule as in setMarketingNotification applies to this toggle.
        getBinding().settingPageOperationalNotification.isChecked = enable
        val editor = AppPreferences.preferences.edit()
        editor.putBoolean("pref_operational_notification", enable)
        editor.apply()
    }

    /**
     * Only the reminders toggle and pref_local_notification change; no event or network call is
     * made.
     */
    private fun setLocalNotification(enable: Boolean) {
        getBinding().settingPageRemindersNotification.isChecked = enable

        val editor = AppPreferences.preferences.edit()
        editor.putBoolean("pref_local_notification", enable)
        editor.apply()
    }

    /**
     * Throws NullPointerException if called before onCreateView or after onDestroyView, so any
     * late callback that reaches it must first check that the view still exists.
     */
    private fun getBinding(): FragmentSettingsBinding {
        return binding!!
    }

    /**
     * Lowercases with Locale.ENGLISH so the drawable name does not depend on the device locale;
     * for example, "US" looks up "flag_us".
     */
    private fun getCountryFlag(name: String): Drawable {
        val flag = "flag_${name.lowercase(Locale.ENGLISH)}"
        var flagId = IntParser.getDrawableByName(flag, safeContext)
        if (flagId == null) {
            // When no flag drawable exists for the name, the question-mark image is used instead,
            // and it is expected to always exist.
            flagId = IntParser.getDrawableByName("img_question", safeContext)!!
        }
        return flagId
    }

    /**
     * Turning the toggle on while the calendar is unavailable, and while the fragment is added,
     * first unchecks it. The first time, calendar permission is requested and the toggle is
     * checked again; later times show the access-denied snackbar. Each of these isChecked writes
     * passes back through onCheckedChanged.
     */
    private fun setCalendarSync(enable: Boolean) {
        if (isAdded && enable && !DeviceDescription.isCalendarAvailable(safeContext)) {
            getBinding().settingPageCalendarSyncNotification.isChecked = false
            if (!calendarPermissionAsked) {
                requestCalendarPermission()
                calendarPermissionAsked = true
                getBinding().settingPageCalendarSyncNotification.isChecked = true
            } else {
                view?.let {
                    ArrowImageStyler.showSnackbar(
                        it,
                        safeContext,
                        Localization.getString("tx_merciapps_calendar_access_denied"),
                        Localization.getString("tx_merciapps_settings")
                    )
                }
            }
        } else {
            // When turning off, when the calendar is already available, or when the fragment is
            // not added, the choice is simply stored as allow_access_calendar.
            val editor =
                AppPreferences.preferences.edit()
            editor.putBoolean("allow_access_calendar", enable)
            editor.apply()
        }
    }

    /**
     * For each of the three notification kinds: when its config flag is off, its row is hidden;
     * when the system blocks notifications, the kind is turned off, including its side effects;
     * otherwise the toggle shows the stored preference. Rows hidden here are never made visible
     * again by this method.
     */
    private fun updateNotificationToggles() {
        if (IntParser.parseBoolean(Localization.getConfig("enablePromotionalNotifications"))) {
            if (isLoggedIn) {
                getBinding().settingPageMarketingNotification.isChecked =
                    AppPreferences.preferences.getBoolean(
                        "pref_marketing_promotion", true
                    )
            } else {
                // Because notifications are blocked, this stores false and dispatches
                // NavigateHomeEvent every time onResume runs in that state.
                setMarketingNotification(false)
            }
        } else {
            getBinding().notificationToggleLayout.visibility = View.GONE
        }
        if (IntParser.parseBoolean(Localization.getConfig("notifyCheckin"))) {
            if (isLoggedIn) {
                getBinding().settingPageRemindersNotification.isChecked =
                    AppPreferences.preferences.getBoolean(
                        "pref_local_notification", true
                    )
            } else {
                setLocalNotification(false)
            }
        } else {
            getBinding().remindersToggleLayout.visibility = View.GONE
        }
        if (IntParser.parseBoolean(Localization.getConfig("enableOperationalPushNotification"))) {
            if (isLoggedIn) {
                // When no operational value is stored, the marketing value is used, with true as
                // the final default. For example, with only pref_marketing_promotion=false saved,
                // the operational toggle shows false.
                getBinding().settingPageOperationalNotification.isChecked =
                    AppPreferences.preferences.getBoolean(
                        "pref_operational_notification",
                        (AppPreferences.preferences.getBoolean(
                            "pref_marketing_promotion",
                            true
                        ))
                    )
            } else {
                setOperationalNotification(false)
            }
        } else {
            getBinding().operationalNotificationToggleLayout.visibility = View.GONE
        }
        // The notification section header disappears only when all three of its rows are gone.
        if (getBinding().notificationToggleLayout.visibility == View.GONE
            && getBinding().remindersToggleLayout.visibility == View.GONE
            && getBinding().operationalNotificationToggleLayout.visibility == View.GONE
        ) {
            getBinding().notificationSettingsHeader.visibility = View.GONE
        }
    }

    /**
     * The back icon is shown only when the DISPLAY_BACK argument was true, and it forwards to the
     * activity's back handling.
     */
    private fun setupViews() {
        if (showBackButton) {
            pageHeader.getPageHeaderIcon().apply {
                visibility = View.VISIBLE
                setImageDrawable(ContextUtils.getDrawable(safeContext, DrawableRes.ic_back))
                setOnClickListener { activity?.onBackPressed() }
            }
        }
        // Listeners are bound last, so the initial isChecked values set by the two calls before it
        // do not run through onCheckedChanged.
        setupAppSettings()
        bindSettingsViews()
        bindToggleListeners()
    }

    /**
     * The calendar row and the app settings header are shown or hidden together. When shown, the
     * toggle is on only if the calendar is available and allow_access_calendar is stored as true.
     */
    private fun setupAppSettings() {
        if (!isCalendarSyncEnabled()) {
            getBinding().calendarToggleLayout.visibility = View.GONE
            getBinding().appSettingsHeader.visibility = View.GONE
        } else {
            getBinding().calendarToggleLayout.visibility = View.VISIBLE
            getBinding().appSettingsHeader.visibility = View.VISIBLE
            getBinding().settingPageCalendarSyncNotification.isChecked =
                DeviceDescription.isCalendarAvailable(safeContext) &&
                        AppPreferences.preferences.getBoolean(
                            "allow_access_calendar",
                            false
                        )
        }
        // The secure access row is shown only when IS_SHOW_SECURE_ACCESS parses as true (false by
        // default), ContextHolder enables the feature and SecureAccess reports support.
        if (IntParser.parseBoolean(
                ConfigProvider.getValue(safeContext, "IS_SHOW_SECURE_ACCESS"),
                false
            ) && ContextHolder.isSecureAccessEnabled()
        ) {
            context?.let {
                if (SecureAccess.isSupported(it)) {
                    getBinding().secureAccessToggleLayout.visibility = View.VISIBLE
                    getBinding().settingPageSecureAccessNotification.isChecked =
                        AppPreferences.preferences.getBoolean(
                            "allow_secure_access",
                            false
                        )
                } else {
                    // On a device that is not supported, a stored opt-in is reset so that
                    // allow_secure_access never stays true there.
                    val editor = AppPreferences.preferences.edit()
                    editor.putBoolean("allow_secure_access", false)
                    editor.apply()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reports the screen id through onFailure as soon as the fragment is created; onSuccess
        // follows later from onViewCreated.
        navigator?.onFailure("SETTINGS_FRAGMENT")
    }

    /**
     * Handles picker results sent back through setTargetFragment; only RESULT_OK is handled.
     * Request code 112 comes from the language picker and 111 from the country picker, matching
     * onClick.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == AppCompatActivity.RESULT_OK) {
            when (requestCode) {
                112 -> {
                    val airportArr =
                        data?.extras?.get("airport")?.toString()?.split("#")
                    if (airportArr != null) {
                        // Picking the language that is already current only logs, so no language
                        // reload is started.
                        if (airportArr[0] == ContextHolder.getLanguage()) {
                            Logger.info("Language not changed")
                        } else {
                            onLanguagePicked(airportArr[1], airportArr[0])
                        }
                    }
                }

                111 -> {
                    val countryArr =
                        data?.extras?.get("airport")?.toString()?.split("#")
                    if (countryArr != null) {
                        // Country picks are applied even when the same country is picked again.
                        onCountryPicked(countryArr[1], countryArr[0])
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Request code 3 is matched in onRequestPermissionsResult.
     */
    fun requestCalendarPermission() {
        requestPermissions(
            arrayOf(
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR
            ), 3
        )
    }

    /**
     * Reads the back-button flag from the arguments and captures the context and activity before
     * inflating, so they are set before onViewCreated uses them.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        showBackButton = arguments?.getBoolean("DISPLAY_BACK")
            ?: false
        context?.let { activity ->
            safeContext = activity
        }
        activity?.let {
            // The host must be an AppCompatActivity, or this cast throws ClassCastException.
            safeActivity = it as AppCompatActivity
        }
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    /**
     * After this, getBinding throws until the next onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // Only the first result decides, which is READ_CALENDAR in the request order; an empty
            // array, as when the request is cancelled, counts as a refusal.
            3 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val editor = AppPreferences.preferences.edit()
                editor.putBoolean("allow_access_calendar", true)
                editor.apply()
                Logger.info("Permission Granted")
            } else {
                val editor = AppPreferences.preferences.edit()
                editor.putBoolean("allow_access_calendar", false)
                editor.apply()
                // Unchecking here runs setCalendarSync(false) through the listener, which stores
                // false once more.
                getBinding().settingPageCalendarSyncNotification.isChecked = false
                view?.let {
                    ArrowImageStyler.showSnackbar(
                        it,
                        safeContext,
                        Localization.getString("tx_merciapps_calendar_access_denied"),
                        Localization.getString("tx_merciapps_settings")
                    )
                }
                Logger.error("Permission Not Granted")
            }
        }
    }

    /**
     * Routes each toggle by comparing it to the binding's views. Marketing and operational are
     * linked: turning marketing off also turns operational off, and turning operational on while
     * marketing is off turns marketing on first.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (buttonView == getBinding().settingPageMarketingNotification) {
            setMarketingNotification(isChecked)
            // Unchecking operational runs the operational branch below, which sends DELETE for the
            // stored trips.
            if (!isChecked) {
                if (getBinding().settingPageOperationalNotification.isChecked)
                    getBinding().settingPageOperationalNotification.isChecked = false
            }
            // pref_marketing_promotion is already true at this point; if notifications are blocked
            // the dialog is shown, and a refusal stores false again.
            if (isChecked && !isLoggedIn) {
                requestNotificationPermission("marketing")
            }
        } else if (buttonView == getBinding().settingPageRemindersNotification) {
            // Reminders are stored as on before the dialog appears; a refusal then switches them
            // back off through the dialog.
            setLocalNotification(isChecked)
            val editor = AppPreferences.preferences.edit()
            editor.putBoolean("pref_local_notification", isChecked)
            editor.apply()
            if (isChecked && !isLoggedIn) {
                requestNotificationPermission("reminders")
            } else {
                setLocalNotification(isChecked)
            }
        } else if (buttonView == getBinding().settingPageOperationalNotification) {
            // Example: marketing is off and the user turns operational on; this dispatches
            // MarketingOptInEvent, checks marketing, whose branch stores true again, and then
            // sends PUT for every trip. The permission dialog is skipped on this path.
            if (isChecked && !getBinding().settingPageMarketingNotification.isChecked) {
                setMarketingNotification(true)
                setOperationalNotification(isChecked)
            } else {
                // When notifications are blocked, nothing is stored yet; the dialog decides, and a
                // refusal stores false.
                if (isChecked && !isLoggedIn) {
                    requestNotificationPermission("operational")
                } else {
                    setOperationalNotification(isChecked)
                }
            }
        } else if (buttonView == getBinding().settingPageCalendarSyncNotification) {
            setCalendarSync(isChecked)
        } else if (buttonView == getBinding().settingPageSecureAccessNotification) {
            // The secure access choice is only stored; nothing else reacts to it here.
            val editor = AppPreferences.preferences.edit()
            editor.putBoolean("allow_secure_access", isChecked)
            editor.apply()
        }
    }

    /**
     * Opens the autocomplete picker with the loaded list as JSON; the last argument is the request
     * code that onActivityResult switches on.
     */
    override fun onClick(v: View?) {
        when (v) {
            getBinding().layPreferenceLanguageClick -> {
                openAutocomplete(
                    JsonUtils.parseJson(languageCode).toString(),
                    "SETTINGS_LANG_SELECTION",
                    Localization.getString("tx_merciapps_lbl_select_language"),
                    Localization.getString("tx_merciapps_type_language_name"),
                    Localization.getString("tx_merciapps_autocomplete_empty_title"),
                    Localization.getString("tx_merciapps_autocomplete_empty_lang_desc"),
                    112
                )
            }

            getBinding().layPreferenceCountryClick -> {
                openAutocomplete(
                    JsonUtils.parseJson(countryCode).toString(),
                    "COUNTRY_LANG_SELECTION",
                    Localization.getString("tx_merciapps_hint_country"),
                    Localization.getString("tx_merciapps_type_country_name"),
                    Localization.getString("tx_merciapps_autocomplete_empty_title"),
                    Localization.getString("tx_merciapps_autocomplete_empty_country_desc"),
                    111
                )
            }
        }
    }

    /**
     * Fills in every label, style and icon from Localization and ViewStyler. It also saves the
     * resolved language and country names, sets RTL arrow padding, and adds the developer section
     * on debuggable builds.
     */
    @SuppressLint("SetTextI18n")
    private fun bindSettingsViews() {
        getBinding().imgCountryCircle.setImageDrawable(getCountryFlag(countrySite))
        getBinding().imgLanButton.setImageDrawable(
            ContextUtils.getDrawable(
                safeContext,
                DrawableRes.ic_language
            )
        )
        ViewStyler.applyStyle(getBinding().mainLayout, "pageBg")
        // Page header title
        pageHeader.getPageHeaderText().apply {
            text = Localization.getString("tx_merciapps_settings")
            contentDescription = "settingsPageHeader"
            ViewStyler.applyTextStyle(this, "headerText", context)
        }
        // Global settings sectionTitle
        getBinding().globalSettingsHeader.apply {
            ViewStyler.applyStyle(this, "settingsSectionTitleBg")
            getTitle().apply {
                val titleText =
                    Localization.getString("tx_merciapps_cap_global_settings")
                text = titleText
                contentDescription = "settingsPageGlobalSetting"
                ViewStyler.applyTextStyle(this, "settingsSectionTitleText", context)
            }
            getIcon().apply {
                setImageDrawable(ContextUtils.getDrawable(context, DrawableRes.ic_global_settings))
            }
        }
        // App settings title
        getBinding().appSettingsHeader.apply {
            ViewStyler.applyStyle(this, "settingsSectionTitleBg")
            getTitle().apply {
                val titleText =
                    Localization.getString("tx_merciapps_cap_app_settings")
                text = titleText
                contentDescription = "settingsPageAppSetting"
                ViewStyler.applyTextStyle(this, "settingsSectionTitleText", context)
            }
            getIcon().apply {
                setImageDrawable(ContextUtils.getDrawable(context, DrawableRes.ic_app_settings))
            }
        }
        // Language
        getBinding().tvSelectLanguage.apply {
            val title = Localization.getString("tx_merciapps_language")
            text = title
            contentDescription = "settingsPageLanguageLabel"
            ViewStyler.applyTextStyle(this, "settingsListHeading1", context)
        }
        getBinding().tvSelectedLanguage.apply {
            text = languageName
            contentDescription = "settingsPageLanguageSelected"
            ViewStyler.applyTextStyle(this, "settingsListContent1", context)
        }
        // The names resolved in onViewCreated are saved each time the view is built, so
        // APP_LANGUAGE and APP_COUNTRY follow the current locale's display names.
        var editor = AppPreferences.preferences.edit()
        editor.putString("APP_LANGUAGE", languageName)
        editor.apply()
        // Country
        getBinding().tvSelectCountry.apply {
            val title = Localization.getString("tx_merciapps_country")
            text = title
            contentDescription = "settingsPageCountryLabel"
            ViewStyler.applyTextStyle(this, "settingsListHeading1", context)
        }
        getBinding().tvSelectedCountry.apply {
            text = countryName
            contentDescription = "settingsPageCountrySelected"
            ViewStyler.applyTextStyle(this, "settingsListContent1", context)
        }
        editor = AppPreferences.preferences.edit()
        editor.putString("APP_COUNTRY", countryName)
        editor.apply()
        // General settings sectionTitle
        getBinding().generalSettingsHeader.apply {
            ViewStyler.applyStyle(this, "settingsSectionTitleBg")
            getTitle().apply {
                val titleText =
                    Localization.getString("tx_merciapps_cap_general_settings")
                text = titleText
                contentDescription = "settingsPageGeneralSettings"
                ViewStyler.applyTextStyle(this, "settingsSectionTitleText", context)
            }
            getIcon().apply {
                setImageDrawable(ContextUtils.getDrawable(context, DrawableRes.ic_general_settings))
            }
        }
        // Application version
        getBinding().tvVersionLabel.apply {
            val title = Localization.getString("tx_merci_text_application_version")
            text = title
            contentDescription = "settingsPageAppVersion"
            ViewStyler.applyTextStyle(this, "settingsListHeading1", context)
        }
        getBinding().tvVersionName.apply {
            text = ContextHolder.appVersion()
            contentDescription = "settingsPageAppVersionValue"
            ViewStyler.applyTextStyle(this, "settingsListContent1", context)
        }
        getBinding().tvOsVersionLabel.apply {
            val title = Localization.getString("tx_merci_text_os_version")
            text = title
            contentDescription = "settingsPageOsVersion"
            ViewStyler.applyTextStyle(this, "settingsListHeading1", context)
        }
        getBinding().tvOsVersionName.apply {
            text = Build.VERSION.RELEASE
            contentDescription = "settingsPageOsVersionValue"
            ViewStyler.applyTextStyle(this, "settingsListContent1", context)
        }
        // Notification sectionTitle
        getBinding().notificationSettingsHeader.apply {
            ViewStyler.applyStyle(this, "settingsSectionTitleBg")
            getTitle().apply {
                val titleText = Localization.getString(
                    "tx_merciapps_cap_notification_settings"
                )
                text = titleText
                contentDescription = "settingsPageNotificationsLabel"
                ViewStyler.applyTextStyle(this, "settingsSectionTitleText", context)
            }
            getIcon().apply {
                setImageDrawable(ContextUtils.getDrawable(context, DrawableRes.ic_notification_settings))
            }
        }
        // Marketing Notification
        getBinding().settingPageMarketingNotificationHeader.apply {
            val title = Localization.getString(
                "tx_merciapps_marketingpromotions"
            )
            text = title
            contentDescription = "settingPageMarketingNotificationHeader"
            ViewStyler.applyTextStyle(this, "settingsListHeading2", context)
        }
        getBinding().settingPageMarketingNotification.apply {
            val textDescription = Localization.getString(
                "tx_merciapps_notified_fares_destinations"
            )
            text = textDescription
            contentDescription = "settingPageMarketingNotificationDesc"
            ViewStyler.applyTextStyle(this, "settingsListContent2", context)
        }
        // Operational Notification
        getBinding().settingPageOperationalNotification.apply {
            val textDescription = Localization.getString(
                "tx_merciapps_operationalNotifications_desc"
            )
            text = textDescription
            contentDescription = "settingPageOperationalNotificationHeader"
            ViewStyler.applyTextStyle(this, "settingsListContent2", context)
        }

        getBinding().settingPageOperationalNotificationHeader.apply {
            val title = Localization.getString(
                "tx_merciapps_operationalNotifications_text"
            )
            text = title
            contentDescription = "settingPageOperationalNotificationDesc"
            ViewStyler.applyTextStyle(this, "settingsListHeading2", context)
        }
        // Reminder notification
        getBinding().settingPageRemindersNotificationHeader.apply {
            val title = Localization.getString(
                "tx_merciapps_reminders"
            )
            text = title
            contentDescription = "settingsPageRemindersHeader"
            ViewStyler.applyTextStyle(this, "settingsListHeading2", context)
        }
        getBinding().settingPageRemindersNotification.apply {
            val textDescription = Localization.getString(
                "tx_merciapps_reminders_desc"
            )
            text = textDescription
            contentDescription = "settingsPageRemindersDesc"
            ViewStyler.applyTextStyle(this, "settingsListContent2", context)
        }
        // Cookie Settings
        if (Localization.getConfig("enableCookieConsent")
                ?.toBoolean() == true
        ) {
            // The cookie section is shown and clickable only when enableCookieConsent parses as
            // true; otherwise its visibility is whatever the layout defines.
            getBinding().cookieSettingsHeader.visibility = View.VISIBLE
            getBinding().cookieContainer.visibility = View.VISIBLE
            getBinding().cookieSettingsHeader.apply {
                ViewStyler.applyStyle(this, "settingsSectionTitleBg")
                this.getTitle().apply {
                    val titleText =
                        Localization.getString("tx_merciapps_cookie_settings")
                    text = titleText
                    ViewStyler.applyTextStyle(this, "settingsSectionTitleText", context)
                }
                this.getIcon().apply {
                    val drawable = ContextUtils.getDrawable(context, DrawableRes.ic_cookie_settings)
                    setImageDrawable(drawable)
                }
            }
            getBinding().tvCookieSettings.apply {
                val titleText = Localization.getString(
                    "tx_merciapps_cookie_pref_page_header"
                )
                text = titleText
                contentDescription = "cookie_settings"
                ViewStyler.applyTextStyle(this, "settingsListHeading2", context)
            }
            getBinding().cookieContainer.setOnClickListener { openCookiePreferences() }
        }
        // Calendar Access settings
        getBinding().tvCalendarSync.apply {
            val title = Localization.getString(
                "tx_merciapps_calendar"
            )
            text = title
            contentDescription = "settingsPageCalendarLabel"
            ViewStyler.applyTextStyle(this, "settingsListHeading2", context)
        }
        getBinding().settingPageCalendarSyncNotification.apply {
            val textDescription = Localization.getString(
                "tx_merciapps_enable_disable"
            )
            text = textDescription
            contentDescription = "settingsPageCalendarToggle"
            ViewStyler.applyTextStyle(this, "settingsListContent2", context)
        }
        // Secure Access settings
        getBinding().tvSecureAccess.apply {
            val title = Localization.getString(
                "tx_merciapps_secure_access"
            )
            text = title
            contentDescription = "settingsPageSecureAccessLabel"
            ViewStyler.applyTextStyle(this, "settingsListHeading2", context)
        }
        getBinding().settingPageSecureAccessNotification.apply {
            val textDescription = Localization.getString(
                "tx_merciapps_enable_disable"
            )
            text = textDescription
            contentDescription = "settingsPageSecureAccessToggle"
            ViewStyler.applyTextStyle(this, "settingsListContent2", context)
        }
        // Arrows get extra start padding on right-to-left layouts
        ArrowImageStyler.applyStyle(getBinding().languageArrow, safeContext)
        // In right-to-left layouts, the arrow gets 20dp of start padding; setPaddingRelative puts
        // it on the start side for either direction.
        if (ContextUtils.isRtlLayout(safeContext) == true) {
            getBinding().languageArrow.setPaddingRelative(
                ResourceUtils.dpToPixels(20).toInt(),
                0,
                0,
                0
            )
        }
        ArrowImageStyler.applyStyle(getBinding().countryArrow, safeContext)
        if (ContextUtils.isRtlLayout(safeContext) == true) {
            getBinding().countryArrow.setPaddingRelative(
                ResourceUtils.dpToPixels(20).toInt(),
                0,
                0,
                0
            )
        }

        // Developer settings, shown only on debuggable builds
        val pManager: PackageManager = safeContext.packageManager
        // The developer section depends on FLAG_DEBUGGABLE in this app's own ApplicationInfo.
        val appInfo: ApplicationInfo?
        try {
            appInfo =
                pManager.getApplicationInfo(safeContext.packageName, 0)
            // Kotlin's infix and binds tighter than !=, so this reads as 0 != (flags and
            // FLAG_DEBUGGABLE), a test of that single bit.
            val isDebug = 0 != appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE
            if (isDebug) {
                getBinding().buildVersionLayout.visibility = View.VISIBLE
                getBinding().tvPreferenceDevVersion.apply {
                    val title = Localization.getString(
                        "tx_merciapps_dev_build_version"
                    )
                    text = title
                    ViewStyler.applyTextStyle(this, "settingsListHeading1", context)
                }
                getBinding().tvPreferenceDevVersionValue.apply {
                    text = ConfigProvider.getValue(safeContext, "MDP_APP_CUSTOM.VERSION")
                    ViewStyler.applyTextStyle(this, "settingsListContent1", context)
                }
                getBinding().sectionTitleDevSettings.apply {
                    ViewStyler.applyStyle(this, "settingsSectionTitleBg")
                    visibility = View.VISIBLE
                    getTitle().apply {
                        text = "Developer Settings"
                        ViewStyler.applyTextStyle(
                            this,
                            "settingsSectionTitleText",
                            context
                        )
                    }
                    getIcon().apply {
                        setImageDrawable(ContextUtils.getDrawable(context, DrawableRes.ic_general_settings))
                    }
                }
                getBinding().developerVersions.visibility = View.VISIBLE
                getBinding().btnShowDependencies.text = "Show Dependencies"
                getBinding().btnShowDependencies.contentDescription =
                    "Show Dependencies"
                getBinding().btnShowDependencies.setOnClickListener {
                    val data =
                        JsonUtils.readAsset(safeContext, "dependencies.gradle") ?: ""
                    // A missing asset sends an empty string instead of null; with no callback
                    // given to newInstance, the tap does nothing.
                    dependenciesCallback?.invoke(data)
                }
            } else Logger.info("App is not running in Debug Mode")
        } catch (e: PackageManager.NameNotFoundException) {
            // If the package lookup fails, the whole developer section is skipped and only the
            // message is logged.
            Logger.error(e.localizedMessage)
        }
    }

    /**
     * Asks the event store to open cookie preferences; the activity is wrapped in a WeakReference
     * so the event does not keep it alive, and it must be an AppCompatActivity for the cast.
     */
    private fun openCookiePreferences() {
        EventBusProvider.store.dispatch(
            AppEvent(
                "SETTINGS",
                "COOKIE_PREFERENCE",
                WeakReference(activity as AppCompatActivity)
            )
        )
    }

    /**
     * The fragment itself serves as the click and check listener for every row, so the new row's
     * view must also be handled in onClick or onCheckedChanged.
     */
    private fun bindToggleListeners() {
        getBinding().layPreferenceLanguageClick.setOnClickListener(this)
        getBinding().layPreferenceCountryClick.setOnClickListener(this)
        getBinding().settingPageMarketingNotification.setOnCheckedChangeListener(this)
        getBinding().settingPageRemindersNotification.setOnCheckedChangeListener(this)
        getBinding().settingPageOperationalNotification.setOnCheckedChangeListener(this)
        getBinding().settingPageCalendarSyncNotification.setOnCheckedChangeListener(this)
        getBinding().settingPageSecureAccessNotification.setOnCheckedChangeListener(this)
    }

    /**
     * Opens the shared autocomplete dialog with recents, favorites, nearby results and route
     * restriction all turned off, tagged with id in the parent fragment manager.
     */
    private fun openAutocomplete(
        airportObject: String,
        id: String,
        title: String,
        inputHint: String,
        emptyTitle: String,
        emptyDescription: String,
        request: Int
    ) {
        val dialog = NearbyAirportDialogFragment.create(
            airportObject,
            null,
            id,
            title,
            inputHint,
            emptyTitle,
            emptyDescription,
            isRecentEnabled = false,
            isFavoritesEnabled = false,
            showNearbyAirports = false,
            isRouteRestricted = false
        )
        // The target fragment and request code are how the chosen item reaches onActivityResult.
        dialog.setTargetFragment(this, request)
        dialog.show(parentFragmentManager, id)
    }

    /**
     * The header is assigned first because setupViews and bindSettingsViews read it. When
     * localization is not ready, only LanguageSetup starts, and neither setupViews nor onSuccess
     * runs on that path.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pageHeader = getBinding().settingsPageHeader
        // When the "SA" feature flag is on, a stored language code of "PT" is rewritten to "PO"
        // before any lookup uses it.
        if (FeatureFlags.isEnabled("SA")) {
            if (ContextHolder.getLanguage() == "PT") ContextHolder.setLanguage("PO")
        }
        if (!Localization.isReady()) {
            LanguageSetup.start(safeActivity)
        } else {
            // The loads are nested so that the language fields are set before the country list is
            // requested, and setupViews runs only after both have delivered.
            Localization.load("langNameList") {
                languageCode = it.toString()
                languageName = FeatureFlags.findLanguage(
                    ContextHolder.getLanguage(),
                    languageCode,
                    FeatureFlags.getLanguageList()
                )?.getName() ?: ContextHolder.getLanguage()

                // The country is matched by ContextHolder's country code; with no match, both the
                // displayed name and the flag site fall back to that code.
                Localization.load("countries") {
                    countryCode = it.toString()
                    val country = FeatureFlags.findCountry(
                        ContextHolder.getCountryCode(),
                        countryCode,
                        FeatureFlags.getCountryList()
                    )
                    if (country != null) {
                        countryName = country.getName()
                        countrySite = country.getSite()
                    } else {
                        countryName = ContextHolder.getCountryCode()
                        countrySite = ContextHolder.getCountryCode()
                    }

                    // Views are bound only after all five fields are filled, so the labels and
                    // flag never show values from before the loads.
                    setupViews()
                }
            }
            // onSuccess is called right after the loads are requested, not from inside their
            // callbacks.
            navigator?.onSuccess("SETTINGS_FRAGMENT")
        }
    }

    /**
     * Re-reading the system setting on every resume means that a return from notification settings
     * updates isLoggedIn before the toggles are re-synced.
     */
    override fun onResume() {
        super.onResume()
        isLoggedIn = NotificationManagerCompat.from(safeContext).areNotificationsEnabled()
        updateNotificationToggles()
        AnalyticsTracker.trackScreen(
            PageName.SETTINGS_PAGE.value,
            SettingsFragment::class.java.simpleName
        )
    }

    /**
     * The toggle is on only if the calendar is available and allow_access_calendar is stored as
     * true; while listeners are bound, a change runs setCalendarSync.
     */
    private fun refreshCalendarToggle() {
        getBinding().settingPageCalendarSyncNotification.isChecked =
            DeviceDescription.isCalendarAvailable(safeContext) &&
                    AppPreferences.preferences.getBoolean(
                        "allow_access_calendar",
                        false
                    )
    }

    /**
     * Runs on every start, so a permission withdrawn outside the app shows up as the toggle being
     * off.
     */
    override fun onStart() {
        super.onStart()
        refreshCalendarToggle()
    }

    /**
     * Dismissing here keeps the permission dialog from outliving the visible fragment.
     */
    override fun onStop() {
        super.onStop()
        notificationDialog?.dismiss()
    }

    /**
     * flagUrl is the picked display name, shown and saved as APP_COUNTRY; countryASiteCode picks
     * the flag and is saved as COUNTRY_SITE.
     */
    private fun onCountryPicked(flagUrl: String, countryASiteCode: String) {
        getBinding().tvSelectedCountry.text = flagUrl
        var editor = AppPreferences.preferences.edit()
        editor.putString("APP_COUNTRY", flagUrl)
        editor.apply()
        getBinding().imgCountryCircle.setImageDrawable(
            getCountryFlag(countryASiteCode)
        )
        editor = AppPreferences.preferences.edit()
        editor.putString(
            "COUNTRY_SITE",
            countryASiteCode
        )
        // Devices without image cache support also get IS_IMAGE_CACHED set to false in the same
        // edit.
        if (!DeviceDescription.isImageCacheSupported(safeContext)) {
            editor.putBoolean("IS_IMAGE_CACHED", false)
        }
        // commit writes synchronously, so COUNTRY_SITE and IS_IMAGE_CACHED are stored before
        // COUNTRY_CHANGE is dispatched; ContextHolder is updated only after the dispatch.
        editor.commit()
        EventBusProvider.store
            .dispatch(
                AppEvent(
                    "COUNTRY_CHANGE",
                    "COUNTRY_CHANGE"
                )
            )
        ContextHolder.setCountrySite(countryASiteCode)
    }

    /**
     * The label is updated right away. When a network connection exists, the change goes through
     * the callback version, and otherwise through the direct version. Either way, APP_LANGUAGE is
     * saved from the label, which holds language.
     */
    private fun onLanguagePicked(language: String, languageCode: String) {
        getBinding().tvSelectedLanguage.text = language
        if (FragmentUtils.isNetworkConnected((this))) {
            LanguageManager.changeLanguageWithCallback(
                languageCode,
                WeakReference(safeActivity)
            ) {
                // The callback can arrive after the view is gone, so it touches the binding only
                // while the fragment is added.
                if (isAdded) {
                    getBinding().tvSelectedLanguage.text = language
                    // Snackbar.make throws IllegalArgumentException when it finds no suitable
                    // parent view; that case is logged instead of crashing.
                    try {
                        Snackbar.make(
                            getBinding().mainLayout,
                            Localization.getString("tx_merci_language_change"),
                            Snackbar.LENGTH_LONG
                        ).show()
                    } catch (exception: java.lang.Exception) {
                        Logger.error(exception.toString())
                    }
                }
            }
        } else {
            LanguageManager.changeLanguage(languageCode, safeActivity)
        }
        // This save runs right after the change is requested, without waiting for the callback,
        // and stores the picked display name.
        val editor = AppPreferences.preferences.edit()
        editor.putString("APP_LANGUAGE", getBinding().tvSelectedLanguage.text.toString())
        editor.apply()
    }
}
