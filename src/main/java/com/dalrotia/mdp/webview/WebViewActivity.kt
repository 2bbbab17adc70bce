/*
 * Hosts a WebView screen that loads pages described by intent extras, covers them with a loading
 * interstitial, and decides whether each link opens inside the WebView, in a custom tab, or in
 * mail, dialer or PDF apps. onCreate reads the extras, configures the clients and the NativeBridge
 * JavaScript interface, passes the bundle to the WebViewBridge service and starts the interstitial
 * with its low-network timer. onStart registers service events and onStop unregisters them, closes
 * the discard dialog and cancels the timer. Page scripts call back through JavaScriptBridge, which
 * forwards trip, profile, loyalty and header data to the service, preferences or database. Leaving
 * goes through exitWithoutConfirm, whose exiting flag makes later trip and header bridge calls
 * return early.
 */
package com.dalrotia.mdp.webview

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.analytics.ShareAnalytics
import app.ebt.viewmodel.BaseActivity
import app.binding.WebviewBinding
import app.callback.StatusListener
import app.mirivex.CameraPermission
import app.mirivex.ConfigProvider
import app.mirivex.PermissionHelper
import actions.NavigationResponseEvent
import app.features.FeatureFlags
import configuration.ConfigLoader
import app.rating.AppRatingDialog
import app.resources.DrawableRes
import app.resources.StringRes
import app.session.DistilTokenStore
import app.share.TripSharer
import app.style.ViewStyler
import app.upgrade2.UpgradeOfferService
import app.analytics.AnalyticsKey
import app.analytics.AnalyticsTracker
import preferences.AppPreferences
import webutils.CalendarHelper
import theme.ColorResolver
import app.util.ContextUtils
import database.DatabaseClient
import app.util.DeviceAppInfoHolder
import app.util.DeviceIdentity
import eventbus.EventBusProvider
import app.util.JsonBuilder
import json.JsonUtils
import localization.Localization
import logging.Logger
import app.pages.PageName
import app.util.IntParser
import app.webview.WebViewSource
import app.util.TripRules
import app.util.WebUrlBuilder
import fd.IntentHelper
import loader.DialogReadyCallback
import loader.LoaderDialogFragment
import regex.ContextHolder
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.lang.ref.WeakReference
import webview.WebViewBridge as WebViewService

/**
 * Acts as the loader fragment's DialogReadyCallback so the stored message is applied once the
 * dialog's view exists; the StatusListener callbacks do nothing here.
 */
class WebViewActivity : BaseActivity(), DialogReadyCallback, StatusListener {

    // =========  bindings  =========
    private lateinit var binding: WebviewBinding

    // =========  interstitial loader  =========
    private var loaderFragment: LoaderDialogFragment? = null
    /**
     * True from showLoadingInterstitial until a successful dismiss; it stops dismissInterstitial
     * from dismissing twice and keeps showLowNetworkMessage from writing to a loader that is
     * already gone.
     */
    private var interstitialVisible = false
    /**
     * Kept because the fragment's text view does not exist yet when show() is called;
     * onDialogReady applies it later.
     */
    private var interstitialMessage: String = ""
    /**
     * Created with the activity on the main thread and used only to post and remove the
     * low-network timeout.
     */
    private val handler = Handler()
    /**
     * Set once by exitWithoutConfirm and never reset; sendTripData and sendHeaderData check it so
     * bridge calls that arrive while the screen is closing do no further work.
     */
    private var exiting = false

    // =========  state  =========
    private var isCustomLink = false
    /**
     * Read from WV_TYPE. Empty means a generic page: the back icon is shown and the interstitial
     * closes on every page finish. The value is also passed to the service for request
     * interception, chatbot injection and profile handling.
     */
    var wvType: String = ""
        private set

    // Permissions / File upload
    var permissionHelper: PermissionHelper? = null
        /**
         * Created in onCreate; handleBackPress runs all of its back logic through execute.
         */
        private set
    /**
     * Holds a web page's permission request while the runtime camera permission is being asked
     * for; onRequestPermissionsResult answers it and clears it.
     */
    private var pendingPermissionRequest: PermissionRequest? = null
    /**
     * Set by onShowFileChooser and completed exactly once in onActivityResult, with a Uri or null,
     * then cleared so a later pick cannot reuse it.
     */
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Request code that ties the image picker result back to fileChooserCallback.
     */
    private val fileChooserResult = 1001

    // =========  url sets / dialogs  =========
    private lateinit var externalUrlSet: HashSet<String>
    /**
     * When this set is non-empty, any http(s) URL that contains none of its entries is sent to a
     * custom tab; an empty set turns that rule off.
     */
    private lateinit var internalUrlSet: HashSet<String>
    /**
     * Kept so the dialog's cancel button and onStop can dismiss the instance that is currently
     * showing.
     */
    private var discardDialog: AlertDialog? = null

    // =========  interstitial messaging  =========
    var source: String = ""
        private set
    /**
     * Base context captured in attachBaseContext before font scaling; print() gets the
     * PrintManager from it.
     */
    private var contextRef: WeakReference<Context>? = null
    /**
     * Despite the name, this request code is used for the camera permission asked for by web
     * permission requests; its result reloads the page and answers the pending request.
     */
    private val calendarPermCode = 107
    /**
     * Title from WV_TITLE, written into the header JSON that loadPage dispatches.
     */
    private var title: String = ""

    /**
     * Built in onCreate, posted by showLoadingInterstitial after the configured delay and removed
     * in onStop so it cannot fire after the screen stops.
     */
    private var interstitialTimeout: Runnable? = null

    /**
     * Created first in onCreate because the clients, bridge and lifecycle methods all call into
     * it.
     */
    lateinit var webViewService: WebViewService

    /**
     * Replaced by WV_LIST_OF_PLUGINS when present; chatbotDataTransfer calls every plugin in list
     * order.
     */
    private var plugins = ArrayList<FunctionPlugin>()

    // -------------------------------------------------------------------------
    // Lifecycle
    // -------------------------------------------------------------------------
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Layout, locale, service and cookie reset all happen before the extras are read, because
        // an external-url launch finishes before any WebView setup.
        super.onCreate(savedInstanceState)

        binding = WebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Locale / language handling
        if (FeatureFlags.isEnabled("SA") && ContextHolder.getLanguage() == "PO") {
            ContextHolder.setLanguage("PT")
        }
        // Sets the app-wide language first, then applyLocale updates this activity's resources
        // with a locale built from the same code.
        ContextUtils.setAppLanguage(this, ContextHolder.getLanguage())
        applyLocale(ContextHolder.getLanguage())

        // The service receives only a weak reference to this activity.
        webViewService = WebViewService(WeakReference(this))

        // Every new instance starts with an empty cookie jar; the CookieManager is shared by all
        // WebViews in the app.
        clearCookies(this)

        permissionHelper = PermissionHelper(this)

        // ===== Extras =====
        val extras = intent.extras
        if (extras != null) {
            // Only the external-url type is handled here; any other value, or no URL_TYPE at all,
            // falls through to normal WebView setup.
            val urlType = extras.getString("URL_TYPE")

            when (urlType) {
                "external-url" -> {
                    // Launch an external browser / custom tab and finish
                    intent.extras?.getString("WV_REQ_URL")?.let { exUrl ->
                        openExternalUrl(exUrl)
                        // Finishing and returning skips all WebView setup. If WV_REQ_URL is
                        // missing, execution falls through and the screen is built as usual.
                        finish()
                        return
                    }
                }
            }
        }

        // Missing string keys become empty strings and WV_IS_CUSTOM_LINK defaults to false;
        // initWebView may still force isCustomLink to true.
        intent?.extras?.let { e ->
            title = e.getString("WV_TITLE") ?: ""
            wvType = e.getString("WV_TYPE") ?: ""
            source = e.getString("WV_SOURCE") ?: ""
            isCustomLink = e.getBoolean("WV_IS_CUSTOM_LINK")
            // The plugin list is replaced only when the extra exists; otherwise the empty default
            // stays.
            e.getParcelableArrayList<FunctionPlugin>("WV_LIST_OF_PLUGINS")?.let {
                plugins = it
            }
        }

        // --------- WebView ----------
        initWebView()

        // Expose JS bridge to window.NativeBridge
        binding.webView.addJavascriptInterface(JavaScriptBridge(), "NativeBridge")

        // ===== Pass the input bundle to the service =====
        val inputBundle = intent?.extras
        // The bundle goes to the service only after the clients and the NativeBridge interface are
        // attached, so any page the service loads is handled by them.
        if (inputBundle != null) {
            webViewService.onInputBundle(inputBundle)
        }

        // Interstitial message + timeout
        interstitialTimeout = Runnable {
            showLowNetworkMessage()
        }
        showLoadingMessage()

        // External & internal URL sets for external launching
        externalUrlSet = TripRules.toUrlSet(JsonUtils.readAsset(this, "www/externalLinks.json"))
        internalUrlSet = TripRules.toUrlSet(JsonUtils.readAsset(this, "www/internalLinks.json"))
    }

    override fun onStart() {
        super.onStart()

        // Registered on each start and paired with unregister in onStop, so the service receives
        // events only while the screen is visible.
        webViewService.registerEvents()

        // Header icons
        binding.pageHeader.pageHeaderIcon3.setOnClickListener {
            webViewService.onIconClick()
        }
        // The left icon behaves exactly like the system back button.
        binding.pageHeader.pageHeaderIcon.setOnClickListener {
            handleBackPress()
        }

        // Expirable link guard
        val expirable = AppPreferences.preferences.getString("EXPIRABLE_LINK_TO_VALIDATE", "")
        if (!expirable.isNullOrEmpty()) {
            exitWithoutConfirm()
        }
    }

    override fun onStop() {
        // The discard dialog and the pending low-network timeout are cleared here so neither
        // survives into a stopped activity.
        webViewService.unregister()
        discardDialog?.takeIf { it.isShowing }?.dismiss()
        interstitialTimeout?.let { handler.removeCallbacks(it) }
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // The same page name is reported whatever wvType or source the screen was opened with.
        AnalyticsTracker.trackScreen(PageName.CUSTOM_LINK_PAGE.value, this.javaClass.simpleName)
    }

    override fun onNewIntent(intent: Intent) {
        // Handles a new intent delivered to an existing instance. Unlike onCreate, an external-url
        // request opens outside without finishing this screen.
        super.onNewIntent(intent)

        val extras = intent.extras
        if (extras != null) {
            val urlType = extras.getString("URL_TYPE")

            // A missing URL_TYPE ignores the intent entirely; any type other than external-url
            // loads WV_REQ_URL into the current WebView through loadPage.
            if (urlType != null) {
                when (urlType) {
                    "external-url" -> {
                        // Launch an external browser / custom tab
                        intent.extras?.getString("WV_REQ_URL")?.let { exUrl ->
                            openExternalUrl(exUrl)
                        }
                    }
                    else -> {
                        // Load it
                        intent.extras?.getString("WV_REQ_URL")?.let { exUrl ->
                            loadPage(exUrl)
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // Routed through the same path as the header back icon, so both follow one set of rules.
        handleBackPress()
    }

    /**
     * Checked in order: an open service popup is closed first and nothing else happens; otherwise
     * the WebView steps back if it has history and the service allows it; otherwise the screen
     * exits without asking. Example: with two pages of history and back not disabled, one press
     * returns to the first page.
     */
    private fun handleBackPress() {
        permissionHelper?.execute {
            if (!webViewService.closeDxPopUp()) {
                if (binding.webView.canGoBack() && !webViewService.isBackDisabled()) {
                    binding.webView.goBack()
                } else {
                    exitWithoutConfirm()
                }
            }
        }
    }

    // -------------------------------------------------------------------------
    // Permissions / Results
    // -------------------------------------------------------------------------
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 3 is the calendar permission: the result is stored in allow_access_calendar and,
        // when granted, the calendar is synced right away. An empty result array counts as denied.
        if (requestCode == 3) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val editor = AppPreferences.preferences.edit()
                editor.putBoolean("allow_access_calendar", true)
                editor.apply()
                CalendarHelper.syncCalendar(this)
            } else {
                val editor = AppPreferences.preferences.edit()
                editor.putBoolean("allow_access_calendar", false)
                editor.apply()
                Logger.debug("Permission Not Granted")
            }
        } else if (requestCode == calendarPermCode) {
            val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            if (granted && Build.VERSION.SDK_INT <= 33) {
                binding.webView.reload()
            }
            respondToPermissionRequest(pendingPermissionRequest, granted)
            pendingPermissionRequest = null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 2 stores the string form of the authAccount extra under tripData; a missing extra
        // saves nothing.
        if (requestCode == 2) {
            val authBundle = data?.extras?.get("authAccount")
            if (authBundle != null) CalendarHelper.save(this, "tripData", authBundle.toString())
        } else if (requestCode == fileChooserResult) {
            if (resultCode == Activity.RESULT_OK && data?.data != null) {
                fileChooserCallback?.onReceiveValue(arrayOf(data.data!!))
            } else {
                fileChooserCallback?.onReceiveValue(null)
            }
            fileChooserCallback = null
        }
    }

    // -------------------------------------------------------------------------
    // Interstitial / Loader helpers
    // -------------------------------------------------------------------------
    private fun showLoadingMessage() {
        // The message depends on where the screen was opened from; unknown or empty sources get
        // the generic loading text.
        when (source) {
            WebViewSource.SEARCH.value -> showLoadingInterstitial(Localization.getString("tx_merciapps_loading_availability"))
            WebViewSource.TIME_TABLE.value -> showLoadingInterstitial(Localization.getString("tx_merciapps_loading_timetable_results"))
            WebViewSource.CHECK_IN.value -> showLoadingInterstitial(Localization.getString("tx_merciapps_loading_checkin"))
            WebViewSource.FLIGHT_STATUS.value -> showLoadingInterstitial(Localization.getString("tx_merciapps_loading_flightstatus_results"))
            WebViewSource.TRIP_DETAILS.value -> showLoadingInterstitial(Localization.getString("tx_merciapps_loading_trip_details"))
            WebViewSource.VIEW_PROFILE.value -> showLoadingInterstitial(Localization.getString("tx_merciapps_loading_profile"))
            "OAUTH" -> {
                // For OAUTH an empty localized string is replaced with a fixed English fallback.
                val t = Localization.getString("tx_merciapps_ssologin_loader")
                showLoadingInterstitial(t.ifEmpty { "Loading login page…" })
            }
            else -> showLoadingInterstitial(Localization.getString("tx_merciapps_loading"))
        }
    }

    private fun dismissInterstitial() {
        // Dismisses only when the fragment's view exists, the loader is marked visible and the
        // fragment is attached. If any check fails, the visible flag stays true so a later call
        // can try again. Exceptions from dismiss are logged rather than thrown.
        try {
            val f = loaderFragment
            if (f != null && f.isViewCreated) {
                if (interstitialVisible && f.isAdded) {
                    f.dismiss()
                    interstitialVisible = false
                }
            }
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    override fun onFailure(tag: String) {
    }

    override fun onSuccess(tag: String) {
    }

    // -------------------------------------------------------------------------
    // Helpers: links, files, pdf
    // -------------------------------------------------------------------------
    private fun openExternalUrl(url: String) {
        // Opening the URL is left entirely to the service.
        webViewService.openUrl(url)
    }

    // -------------------------------------------------------------------------
    // URL/Webview helpers
    // -------------------------------------------------------------------------
    private fun matchesAnyUrl(set: HashSet<String>, url: String): Boolean {
        // Matches by substring anywhere in the URL, so an entry such as "/checkout" also matches
        // when it appears only in a query string. An empty set always gives false.
        for (entry in set) if (url.contains(entry)) return true
        return false
    }

    // -------------------------------------------------------------------------
    // UI / UX
    // -------------------------------------------------------------------------
    fun showDiscardDialog() {
        // OK exits without a second prompt; Cancel only closes the dialog. The shown dialog is
        // kept in discardDialog.
        val builder = AlertDialog.Builder(this)
        builder.setMessage(Localization.getString("tx_merci_discardFlow"))
            .setPositiveButton(Localization.getString("tx_merci_awd_ok")) { _, _ -> exitWithoutConfirm() }
            .setNegativeButton(Localization.getString("tx_merciapps_cancel")) { _, _ -> discardDialog?.dismiss() }
        discardDialog = builder.show()
    }

    /**
     * LoaderDialogFragment.create may return null, in which case nothing is shown, yet the message
     * and visible flag are still recorded and the timeout is still posted.
     */
    private fun showLoadingInterstitial(message: String) {
        val fragment = LoaderDialogFragment.create(this)
        loaderFragment = fragment
        fragment?.show(supportFragmentManager, "interstitial")
        interstitialMessage = message
        interstitialVisible = true
        val responseTime = Localization.getConfig("responseTimeInMilliSeconds")
        // The responseTimeInMilliSeconds config sets the delay before the low-network text; an
        // empty value gives 5000 ms, and "8000" gives eight seconds.
        val delay = if (responseTime.isNotEmpty()) responseTime.toLong() else 5_000L
        interstitialTimeout?.let { handler.postDelayed(it, delay) }
    }

    /**
     * Read by the bridge methods, which run off the main thread.
     */
    fun isExiting(): Boolean = exiting

    private fun applyLocale(language: String) {
        // Builds the locale from the language code and the displayLocaleCalendar config, then
        // pushes it into this activity's resources so later string lookups use it.
        val locale = IntParser.toLocale(language, Localization.getConfig("displayLocaleCalendar"))
        resources.configuration.setLocale(locale)
        resources.updateConfiguration(resources.configuration, resources.displayMetrics)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebSettings(webView: WebView) {
        // Turns on JavaScript, script-opened windows, DOM storage, file access and wide-viewport
        // layout, and lets media play without a user gesture.
        with(webView.settings) {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            allowFileAccess = true
            loadWithOverviewMode = true
            useWideViewPort = true
            mediaPlaybackRequiresUserGesture = false
        }
    }

    private fun setupDownloadListener(webView: WebView) {
        // Only downloads whose URL ends in .pdf are opened, in a custom tab; every other download
        // is logged and dropped.
        webView.setDownloadListener { url, _, _, _, _ ->
            Logger.debug("Opening pdf : $url")
            if (url.endsWith(".pdf")) {
                try {
                    ContextUtils.openUrlInCustomTab(
                        webView.context,
                        url,
                        ColorResolver.resolve("primaryColor")
                    )
                } catch (ignored: ActivityNotFoundException) {
                    Logger.logException(ignored)
                }
            }
        }
    }

    private fun setupChromeClient(webView: WebView) {
        webView.webChromeClient = object : WebChromeClient() {
            override fun onJsBeforeUnload(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                // Confirming beforeunload right away lets the page navigate without showing its
                // "leave page" prompt.
                result?.confirm()
                return true
            }

            override fun onPermissionRequest(request: PermissionRequest) {
                // Stored so onRequestPermissionsResult can answer the request if a runtime
                // permission prompt is needed.
                pendingPermissionRequest = request
                val pending = pendingPermissionRequest
                if (pending != null) {
                    // Only requests that include video capture can be granted, and then every
                    // resource the request lists is granted together. Without the camera
                    // permission, the runtime prompt is shown first; any other request is denied
                    // at once.
                    runOnUiThread {
                        // Only camera capture is granted, after the runtime permission is available
                        if (pending.resources.contains("android.webkit.resource.VIDEO_CAPTURE")) {
                            if (CameraPermission.isGranted(this@WebViewActivity)) {
                                respondToPermissionRequest(pending, true)
                            } else {
                                CameraPermission.request(this@WebViewActivity, calendarPermCode)
                            }
                        } else {
                            respondToPermissionRequest(pending, false)
                        }
                    }
                }
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Progress can reach 100 more than once for a single load, so the rewrite may run
                // several times.
                if (newProgress == 100) {
                    webViewService.rewriteBlankTargets(view)
                }
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // The previous callback, if one is still waiting, is overwritten here.
                fileChooserCallback = filePathCallback
                // The page's chooser parameters are ignored and an image is always picked.
                // Returning true tells the WebView that onActivityResult will deliver the result.
                val intent = Intent("android.intent.action.PICK")
                intent.type = "image/*"
                startActivityForResult(intent, fileChooserResult)
                return true
            }
        }
    }

    private fun setupWebViewClient(webView: WebView) {
        webView.webViewClient = object : WebViewClient() {

            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
                // Runs for every resource the page loads, not once per page.
                webViewService.injectChatbot(wvType)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // For these types, including the empty generic type, the interstitial closes when
                // the page finishes. Other types keep it up until sendHeaderData, a load error or
                // the user cancels.
                if (wvType.isEmpty() || wvType == "SSCI" || wvType == "DDS" || wvType == "OAUTH" ||
                    wvType == "VIEW_PROFILE" || wvType == "CHATBOT" || wvType == "REFX"
                ) {
                    dismissInterstitial()
                }
                // Called on both page start and page finish with the current wvType.
                webViewService.onUserProfileResponse(wvType)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                webViewService.onUserProfileResponse(wvType)
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                // This older callback and the WebResourceRequest overload below both close the
                // interstitial, so an error never leaves the loader stuck on screen.
                super.onReceivedError(view, errorCode, description, failingUrl)
                dismissInterstitial()
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Cancelling refuses pages with certificate errors, so they are not loaded.
                handler?.cancel()
            }

            override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
                var response: WebResourceResponse? = null
                // Custom-link pages skip interception. A null result, including after a logged
                // IOException, lets the WebView fetch the resource itself.
                if (!isCustomLink && url != null) {
                    try {
                        response = webViewService.shouldInterceptRequest(url, wvType)
                    } catch (e: IOException) {
                        Logger.logException(e)
                    }
                }
                return response
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest
            ): Boolean {
                val url = request.url.toString()
                // Links listed as external, or missing from the internal list, open outside the WebView
                val openOutside = (externalUrlsEnabled && matchesAnyUrl(externalUrlSet, url)) ||
                    (url.startsWith("http", true) && internalUrlSet.isNotEmpty() && !matchesAnyUrl(internalUrlSet, url))
                if (!openOutside) {
                    // The seven-character newtab: prefix is removed before opening the rest in a
                    // custom tab.
                    if (url.startsWith("newtab:", true)) {
                        ContextUtils.openUrlInCustomTab(
                            this@WebViewActivity,
                            url.substring(7),
                            ColorResolver.resolve("primaryColor")
                        )
                        return true
                    }
                    // With the SA feature flag on, every main-frame navigation that reaches this
                    // point opens in a custom tab instead of the WebView.
                    if (FeatureFlags.isEnabled("SA") && request.isForMainFrame) {
                        ContextUtils.openUrlInCustomTab(this@WebViewActivity, url, ColorResolver.resolve("primaryColor"))
                        return true
                    }
                    if (handleRefundUrl(url)) {
                        return true
                    }
                    // Returning false lets the WebView load the URL itself.
                    return url.handleSpecialUrl(webView.context)
                }
                // Outside URLs always end in a custom tab, with the newtab: prefix removed when it
                // is present.
                if (url.startsWith("newtab:", true)) {
                    ContextUtils.openUrlInCustomTab(
                        this@WebViewActivity,
                        url.substring(7),
                        ColorResolver.resolve("primaryColor")
                    )
                } else {
                    ContextUtils.openUrlInCustomTab(this@WebViewActivity, url, ColorResolver.resolve("primaryColor"))
                }
                return true
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                dismissInterstitial()
            }

            // Same rules as the string overload above, for the WebResourceRequest form of the
            // callback.
            @TargetApi(21)
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                var response: WebResourceResponse? = null
                if (!isCustomLink && request != null) {
                    try {
                        val uri = request.url
                        if (uri != null) {
                            response = webViewService.shouldInterceptRequest(uri.toString(), wvType)
                        }
                    } catch (e: IOException) {
                        Logger.logException(e)
                    }
                }
                return response
            }
        }
    }

    // -------------------------------------------------------------------------
    // Interstitial callbacks
    // -------------------------------------------------------------------------
    override fun onDialogReady() {
        // The fragment calls this once its view is ready, which is when the stored message can be
        // shown.
        val fragment = loaderFragment
        fragment?.showLoadingMessage(interstitialMessage)
    }

    /**
     * Currently does nothing.
     */
    fun onDialogDismissed() {
    }

    override fun onCancel() {
        // Cancelling the loader closes it and leaves the screen.
        dismissInterstitial()
        exitWithoutConfirm()
    }

    private fun showLowNetworkMessage() {
        // Only replaces the text while the loader is still marked visible, so a late timeout after
        // the page is ready has no effect.
        if (interstitialVisible) {
            loaderFragment?.loaderText?.text = Localization.getString("tx_merciapps_low_network")
        }
    }

    private fun processTripData(rawFfAirline: String) {
        // Expects pageTripData with an id and a travelers array whose first traveller has a names
        // array with a lastName. Any missing part throws a JSONException, which sendTripData
        // catches and logs.
        val root = JSONObject(rawFfAirline)
        val tripObj = root.getJSONObject("pageTripData")

        // Extract trip ID and last name
        val tripId = tripObj.getString("id")
        val travellersArray = tripObj.getJSONArray("travelers")
        val firstTraveller = travellersArray.getJSONObject(0)
        val namesArray = firstTraveller.getJSONArray("names")
        val firstName = namesArray.getJSONObject(0)
        val lastName = firstName.getString("lastName")

        // Fetch offer from UpgradeOfferService
        UpgradeOfferService.INSTANCE.fetchUpgradeOffer(applicationContext, tripId, lastName) { offerUrl: String, isEligible: Boolean ->

            // Inject new fields into pageTripData
            tripObj.put("myPalOfferUrl", offerUrl)
            tripObj.put("isEligibleForUpgrade", isEligible)

            // Repackage JSON and send to handler
            root.put("pageTripData", tripObj)
            val finalPayload = root.toString()

            webViewService.onTripData(finalPayload)
        }
    }

    // -------------------------------------------------------------------------
    // Boilerplate / cleanup
    // -------------------------------------------------------------------------
    private fun clearCookies(context: Context) {
        // removeAllCookies is given no callback and runs asynchronously; flush then writes the
        // cookie store to disk. Failures are logged and setup continues.
        try {
            Logger.debug("Using clearCookies code for API >= 22")
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        } catch (e: Exception) {
            Logger.error(e.message)
        }
    }

    // -------------------------------------------------------------------------
    // WebView init
    // -------------------------------------------------------------------------
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // Settings and the download listener come first; isCustomLink may be forced on before the
        // clients are attached, and the clients read it later on every request.
        val webView = binding.webView

        configureWebSettings(webView)
        setupDownloadListener(webView)

        // When the app's package name equals ContextHolder's package name, the screen behaves as a
        // custom link whatever the extra said, so request interception is skipped.
        if (packageName == ContextHolder.packageName()) {
            isCustomLink = true
        }

        setupWebViewClient(webView)
        setupChromeClient(webView)
        webViewService.enableThirdPartyCookies(webView)

        // Remote debugging of web contents is turned on only for debuggable builds.
        if ((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        // The right header icon is always shown with its default drawable; the back icon appears
        // only when wvType is empty.
        binding.pageHeader.pageHeaderIcon3.visibility = View.VISIBLE
        binding.pageHeader.pageHeaderIcon3.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                DrawableRes.icon3Default
            )
        )
        if (wvType.isEmpty()) {
            binding.pageHeader.pageHeaderIcon.apply {
                visibility = View.VISIBLE
                setImageDrawable(ContextCompat.getDrawable(this@WebViewActivity, DrawableRes.back))
            }
        } else {
            binding.pageHeader.pageHeaderIcon.visibility = View.GONE
        }
    }

    /**
     * Methods exposed to page scripts as window.NativeBridge. The WebView calls them on a
     * background thread, which is why the ones that touch views post their work to the WebView
     * first.
     */
    inner class JavaScriptBridge {
        @JavascriptInterface
        fun getDeviceAppInfo(): String {
            // Returns the app and device details as a JSON string, including the current wvType
            // under embeddedWeb.
            return JsonBuilder {
                put("appLanguage", ContextHolder.getLanguage())
                put("appCountry", ContextHolder.getCountryCode())
                put("appName", Localization.getString("tx_merciapps_company"))
                put("appVersion", ContextHolder.appVersion())
                put("deviceModel", Build.MODEL)
                put("deviceOSName", "Android")
                put("deviceOSVersion", Build.VERSION.RELEASE)
                put("embeddedWeb", wvType)
                put("appInstallID", DeviceIdentity.installId())
                put("appInstanceID", DeviceIdentity.instanceId())
            }.toString()
        }

        @JavascriptInterface
        fun updateProfile() {
            // Each of the bridge methods below hands its work to the service unless noted
            // otherwise.
            webViewService.refreshProfile()
        }

        @JavascriptInterface
        fun navigateTo(s: String) {
            // The string from the page is passed on unchanged and then logged.
            webViewService.openWebViewActivity(s)
            Logger.debug(s)
        }

        @JavascriptInterface
        fun navigateToHome() {
            webViewService.navigateToHome()
        }

        @JavascriptInterface
        fun navigateToSearch() {
            webViewService.navigateToBookFlight()
        }

        @JavascriptInterface
        fun sendMBPData(mbpData: String) {
            // Boarding pass data from the page is treated as a profile response for the current
            // wvType.
            webViewService.onUserProfileSuccess(mbpData, wvType)
            Logger.debug(mbpData)
        }

        @JavascriptInterface
        fun boardingPassesTabList(boardingPassData: String) {
            // Boarding pass data reaches the service only when the enableDisplayBoardingPass
            // config is on; it is logged either way.
            if (IntParser.parseBoolean(Localization.getConfig("enableDisplayBoardingPass"), true)) {
                webViewService.onUserProfileSuccess(boardingPassData, wvType)
            }
            Logger.debug(boardingPassData)
        }

        @JavascriptInterface
        fun checkedInTravellerList(checkInData: String) {
            webViewService.logCheckinList(checkInData)
            Logger.debug(checkInData)
        }

        @JavascriptInterface
        fun sendRefXLoyaltyData(loyaltyData: String) {
            // Loyalty data from the page triggers the service's light login.
            webViewService.onLightLogin(loyaltyData)
        }

        @JavascriptInterface
        fun deleteRefXLoyaltyData(deleteLoyaltyData: String) {
            // Expects profileDataDelete.profile.delete. When it is true, the three tables are
            // deleted one after another, each in the previous one's completion callback; only then
            // are both loyalty tokens removed, the user marked logged out and the app sent home.
            // When it is false, only the log line runs.
            val deleteFlagJSON = JSONObject(deleteLoyaltyData)
            val jsonProfileDataDelete = deleteFlagJSON.getJSONObject("profileDataDelete")
            val jsonProfile = jsonProfileDataDelete.getJSONObject("profile")
            if (jsonProfile.getBoolean("delete")) {
                DatabaseClient.delete("DB_USERPROFILES_RESPONSE") {
                    DatabaseClient.delete("DB_USERPROFILES") {
                        DatabaseClient.delete("LIGHT_LOGIN") {
                            val prefs = AppPreferences.preferences
                            val edit = prefs.edit()
                            edit.remove("1A-LOY-REFRESH-TOKEN")
                            edit.remove("1A-LOY-ACCESS-TOKEN")
                            // commit writes synchronously, so the tokens are gone before the
                            // logged-in state changes.
                            edit.commit()
                            ContextHolder.setLoggedIn(false)
                            navigateToHome()
                        }
                    }
                }
            }
            Logger.debug(deleteLoyaltyData)
        }

        @JavascriptInterface
        fun sendRefXLoyaltyTokenData(loyaltyTokenData: String) {
            // Both tokens must be present. A missing key throws before the editor is opened, so
            // nothing is stored and the exception propagates to the WebView.
            val refXloyaltyDataJSON = JSONObject(loyaltyTokenData)
            val accessToken = refXloyaltyDataJSON.getString("accessToken")
            val refreshToken = refXloyaltyDataJSON.getString("refreshToken")

            val prefs = AppPreferences.preferences
            val edit = prefs.edit()
            edit.putString("1A-LOY-ACCESS-TOKEN", accessToken)
            edit.putString("1A-LOY-REFRESH-TOKEN", refreshToken)
            edit.commit()
        }

        @JavascriptInterface
        fun sendTripData(data: String) {
            // The upgrade-offer enrichment runs first and its failures are only logged; the
            // exiting check after it stops the rest once the screen is closing.
            if (isUpgradeTripEnabled()) {
                try {
                    processTripData(data)
                } catch (e: Exception) {
                    Logger.error(e.toString())
                }
            }
            if (isExiting()) return
            Logger.debug(data)
            try {
                // When the 4Z flag and the trip check are both on and TripRules handles the data,
                // the service and the calendar never see it.
                if (FeatureFlags.isEnabled("4Z") && TripRules.isTripCheckEnabled(this@WebViewActivity) &&
                    TripRules.handleTripData(this@WebViewActivity, data, "4Z")
                ) {
                    return
                }

                webViewService.onTripData(data)

                // Calendar events are added only after the service has received the trip data.
                if (isCalendarSyncEnabled()) {
                    webViewService.addCalendarEvent(data, this@WebViewActivity)
                }
            } catch (e: Exception) {
                Logger.error(e.toString())
            }
        }

        @JavascriptInterface
        fun sendAccessToken(token: String) {
            // The token from the page is passed straight to the service.
            webViewService.onAccessTokenReceived(token)
        }

        @JavascriptInterface
        fun getProfileData(): String {
            // The page receives whatever the service's emptyValue returns.
            return webViewService.emptyValue()
        }

        @JavascriptInterface
        fun print() {
            // Printing must run on the WebView's thread. If the base context is gone or the print
            // service is unavailable, nothing happens.
            binding.webView.post {
                val printManager = contextRef?.get()?.getSystemService(PRINT_SERVICE) as? PrintManager
                printManager?.let { manager ->
                    val jobName = getString(StringRes.appName) + " Document"
                    val printAdapter = binding.webView.createPrintDocumentAdapter(jobName)
                    val printJob = manager.print(jobName, printAdapter, PrintAttributes.Builder().build())
                    Logger.debug(printJob.toString())
                }
            }
        }

        @JavascriptInterface
        fun sendHeaderData(jsonData: String, seatMapCall: Boolean) {
            if (isExiting()) return
            Logger.debug(jsonData)
            // Replaces window.print so later print calls from the page reach the native print()
            // above, then posts the header JSON to the service and closes the interstitial.
            binding.webView.post {
                try {
                    binding.webView.loadUrl("javascript:window.print = function() {NativeBridge.print();}")

                    webViewService.postJsonEvent(jsonData, seatMapCall)

                    dismissInterstitial()

                } catch (e: Exception) {
                    Logger.error(e.toString())
                }
            }
        }

        @JavascriptInterface
        fun sendAnalyticsData(data: String) {
            // Analytics data from the page is stored by the service.
            webViewService.storeData(data)
        }

        @JavascriptInterface
        fun openHyperlink(hyperLink: String) {
            // The page's hyperlink is opened by the service and then logged.
            webViewService.openHyperLink(hyperLink)
            Logger.debug(hyperLink)
        }

        @JavascriptInterface
        fun chatbotDataTransfer(userData: String, chatBotData: String): String {
            // Each plugin writes into one shared holder in list order, so a later plugin can
            // overwrite an earlier one's values. The holder is returned to the page as JSON; with
            // no plugins it is returned with its defaults.
            Logger.info("From Chatbot $chatBotData")
            val deviceAppInfoHolder = DeviceAppInfoHolder()
            if (plugins.isNotEmpty()) {
                for (fp in plugins) {
                    fp.handle(userData, chatBotData, deviceAppInfoHolder, this@WebViewActivity)
                }
            }
            return JsonUtils.gson().toJsonTree(deviceAppInfoHolder).toString()
        }

        @JavascriptInterface
        fun getDistilToken(): String {
            // REFX pages get their own token; a missing token is returned as an empty string.
            return if (wvType == "REFX")
                DistilTokenStore.refxToken() ?: ""
            else DistilTokenStore.defaultToken() ?: ""
        }
    }

    fun loadPage(url: String) {
        // Pages loaded for the matching package get a URL built by WebUrlBuilder, a CHANNEL header
        // and a header event with the stored title; other loads use the URL as given.
        val enablePackage = packageName == ContextHolder.packageName()
        if (enablePackage) {
            binding.webView.loadUrl(WebUrlBuilder.build(url), mapOf("CHANNEL" to "MRCVA"))
            EventBusProvider.store
                .dispatch(
                    NavigationResponseEvent(
                        "{\"pageData\":{\"header\":{\"title\":\"" + title + "\",\"id\":\"FDCT\",\"hamburgerForApp\":false,\"backButtonForApp\":true,\"cancelButtonForApp\":true,\"popupForApp\":true}}}"
                    )
                )
        } else {
            binding.webView.loadUrl(url)
        }
        // With cookie consent enabled, the cookie the service produces is set for the same URL
        // after the load has started.
        if (IntParser.parseBoolean(Localization.getConfig("enableCookieConsent"))) {
            webViewService.setCookieForDomain(url) { cookie: String -> webViewService.cookieManager.setCookie(url, cookie) }
        }
    }

    fun postUrl(url: String, postData: String) {
        // The form body is sent as UTF-8 bytes.
        binding.webView.postUrl(url, postData.toByteArray(Charsets.UTF_8))
    }

    fun updateHeader(headerTitle: String? = null, leftIcon: String = "", rightIcon: String = "") {
        // Posted to the WebView's thread because callers such as the service and bridge may run on
        // other threads.
        binding.webView.post {
            val header = binding.pageHeader
            // A null title keeps the current text; the SA airline branch below reads whatever
            // title is showing at that moment.
            if (headerTitle != null) {
                header.pageHeaderText.text = headerTitle
                ViewStyler.applyTextStyle(header.pageHeaderText, "headerText", this)
            }
            // The back icon shows for BACK, or when the fifoAirline config is SA and the current
            // title is in BackIconTitles. Otherwise it becomes INVISIBLE, which keeps its space in
            // the layout.
            if (leftIcon == "BACK" ||
                (Localization.getConfig("fifoAirline") == "SA" &&
                    BackIconTitles.titles().contains(header.pageHeaderText.text))
            ) {
                header.pageHeaderIcon.visibility = View.VISIBLE
                header.pageHeaderIcon.setImageDrawable(ContextCompat.getDrawable(this, DrawableRes.back))
            } else {
                header.pageHeaderIcon.visibility = View.INVISIBLE
            }
            // Only HOME_NAV changes the right side. With sharing enabled and trip data present,
            // the left icon becomes home (calling onIconClick) and the right one becomes share;
            // otherwise the right icon just shows home. Any other value leaves the right icon
            // unchanged.
            if (rightIcon == "HOME_NAV") {
                if (IntParser.parseBoolean(Localization.getConfig("enableSharingConfirmationPage")) &&
                    webViewService.tripArray != null
                ) {
                    header.pageHeaderIcon.setImageDrawable(ContextUtils.getDrawable(this, DrawableRes.home))
                    header.pageHeaderIcon.visibility = View.VISIBLE
                    header.pageHeaderIcon.setOnClickListener { webViewService.onIconClick() }
                    getDrawable(DrawableRes.share)?.setTintList(null)
                    header.pageHeaderIcon3.setImageDrawable(ContextUtils.getDrawable(this, DrawableRes.share))
                    header.pageHeaderIcon3.contentDescription = "img_trip_share_conf"
                    header.pageHeaderIcon3.setOnClickListener { shareTrips() }
                } else {
                    header.pageHeaderIcon3.setImageDrawable(ContextUtils.getDrawable(this, DrawableRes.home))
                    header.pageHeaderIcon3.contentDescription = "img_home_icon"
                }
            }
        }
    }

    private fun shareTrips() {
        // With no trip data, an empty array is shared.
        val trips = webViewService.tripArray
        TripSharer.share(this, TripSharer.buildContent(trips ?: JSONArray()))
        ShareAnalytics.log(this, "ConfPage", AnalyticsKey.WEBVIEW_PAGE.key)
    }

    fun evaluateScript(script: String?) {
        // A null script is ignored and any result from the page is discarded.
        if (script != null) {
            binding.webView.evaluateJavascript(script, null)
        }
    }

    private fun isUpgradeTripEnabled(): Boolean {
        // The setting counts as enabled only when it reads "true" in any letter case; anything
        // else is false.
        val isUpgradeTripEnabled = ConfigProvider.getValue(this.applicationContext, "UPGRADE_TRIP_ENABLED")
        return isUpgradeTripEnabled.toBoolean()
    }

    /**
     * Declared inside the activity so it can be called on URL strings in shouldOverrideUrlLoading.
     * It returns true when it has handled the URL and false to let the WebView load it.
     */
    fun String.handleSpecialUrl(context: Context): Boolean {
        val url = this
        try {
            when {
                url.startsWith("mailto:") -> {
                    // Every mailto: occurrence is removed and the rest is trimmed before it is
                    // passed on as the address.
                    val email = url.replace("mailto:".toRegex(), "").trim { it <= ' ' }
                    IntentHelper.sendEmail(context, email)
                    return true
                }

                // The full tel: URL is passed to the dialer helper.
                url.startsWith("tel:") -> {
                    IntentHelper.dial(context, url)
                    return true
                }

                // Checked before the boarding-pass paths, so a .pdf URL containing /bp opens in a
                // PDF viewer instead.
                url.endsWith(".pdf") -> {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        setDataAndType(Uri.parse(url), "application/pdf")
                    }
                    context.startActivity(intent)
                    return true
                }

                // The /bp check also matches any URL containing /mbp.
                url.contains("/mbp") || url.contains("/bp") -> {
                    ContextUtils.openUrlInCustomTab(context, url, ColorResolver.resolve("primaryColor"))
                    return true
                }
            }
        } catch (e: ActivityNotFoundException) {
            // When no app can handle the intent, the error is logged and false is returned, so the
            // WebView tries the URL itself.
            Logger.error(e.toString())
        }
        return false
    }

    private fun handleRefundUrl(url: String): Boolean {
        // Needs both a URL containing the configured REFUND_URL and the KQ feature flag.
        val refundUrl = ConfigProvider.getValue(this.applicationContext, "REFUND_URL")
        if (url.contains(refundUrl) && FeatureFlags.isEnabled("KQ")) {
            ContextUtils.openUrlInCustomTab(this, url, ColorResolver.resolve("primaryColor"))
            return true
        }
        return false
    }

    /**
     * A null request is ignored. Granting passes back every resource the request asked for.
     */
    private fun respondToPermissionRequest(request: PermissionRequest?, granted: Boolean) {
        if (request != null) {
            if (granted) {
                request.grant(request.resources)
            } else {
                request.deny()
            }
        }
    }

    /**
     * Computed on first use, during the first navigation after onCreate has set source, and fixed
     * after that.
     */
    val externalUrlsEnabled: Boolean by lazy {
        val list = listOf(
            WebViewSource.SEARCH.value,
            WebViewSource.TRIP_DETAILS.value,
            WebViewSource.CHECK_IN.value,
            WebViewSource.ADD_SERVICES.value,
            WebViewSource.FLIGHT_STATUS.value,
            WebViewSource.TIME_TABLE.value,
            WebViewSource.SELF_REACCOMODATION.value,
        )
        source in list
    }

    private fun isCalendarSyncEnabled(): Boolean {
        // Reads the properties file on each call. Sync runs only when enableCalendarSync is on and
        // the build flag in www/config.properties is not true.
        val prop = ConfigLoader.loadProperties(this, "www/config.properties")
        val isHuaweiBuild = prop.getProperty("HUAWEI_BUILD").toBoolean()
        return IntParser.parseBoolean(
            Localization.getConfig("enableCalendarSync")
        ) && !isHuaweiBuild
    }

    private fun shouldShowRatingPopup(msgKey: String): Boolean {
        val HUAWEI_BUILD = ConfigLoader.loadProperties(this, "www/config.properties").getProperty("HUAWEI_BUILD").toBoolean()
        // The config is a list separated by "|", matched exactly. Example: with "A|B", the key "B"
        // shows the popup and "BB" does not.
        val config = Localization.getConfig("siteAppRatingPopUp").split("|")
        return config.contains(msgKey) && !HUAWEI_BUILD
    }

    fun onPageArgsChanged(pageArgs: String) {
        // The rating dialog appears only for the page keys listed in siteAppRatingPopUp.
        if (shouldShowRatingPopup(pageArgs)) {
            AppRatingDialog.newInstance(this).display(supportFragmentManager)
        }
    }

    fun exitWithoutConfirm() {
        // The flag is set before leaving so bridge calls during teardown return early. Calling
        // super.onBackPressed skips the overridden back handling and closes the screen the normal
        // way.
        exiting = true
        super.onBackPressed()
    }

    override fun attachBaseContext(base: Context) {
        // The unscaled base context is kept for print(), while the activity itself gets the
        // context with the default font scale.
        contextRef = WeakReference(base)
        super.attachBaseContext(ContextUtils.withDefaultFontScale(base))
    }

}
