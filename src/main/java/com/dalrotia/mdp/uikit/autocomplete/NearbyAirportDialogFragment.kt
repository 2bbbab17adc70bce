/*
 * Runs a full-screen airport picker dialog whose location button finds nearby airports and lists
 * them above the regular airport list. A click moves through several steps in order: the
 * permission prompt, a location-settings check, a single location fix, geocoding that fix to a
 * country code through GeoCoderIntentService, then a "NEARBY_AIRPORT" network request. The
 * response is filtered against the airports the dialog was given, sorted by distance and handed to
 * AutoCompleteView. The settings and permission steps pass through Android result callbacks, and
 * each state change is reported to the target fragment through an "locationUpdating" extra. Route
 * restriction and nearby-mode flags live in the companion object and are set by create.
 */
package com.dalrotia.mdp.uikit.autocomplete

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.destination.Destination
import app.destination.parsing.DestinationParser
import app.util.PermissionHelper
import preferences.AppPreferences
import app.events.payload.BackPressedEvent
import app.events.payload.HideLoadingEvent
import eventbus.EventBusProvider
import localization.Localization
import logging.Logger
import app.nearby.NearbyAirport
import app.nearby.parsing.NearbyAirportParser
import app.nearby.url.UrlBuilder
import network.AppConfig
import network.AppConfig.RequestKey
import network.RequestListener
import app.state.AutoCompleteStateHandler
import app.util.ArrowImageStyler
import app.util.ContextUtils
import app.util.FragmentUtils
import app.util.IntParser
import com.dalrotia.mdesmdp.R
import com.dalrotia.mdp.uikit.autocomplete.adapter.GeoCoderIntentService
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import org.jetbrains.anko.alert
import org.jetbrains.anko.bundleOf
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as its own network RequestListener, click listener for the location icon and Rx Observer of
 * geocoded country codes, so all three result paths come back into this class.
 */
class NearbyAirportDialogFragment : DialogFragment(), RequestListener, View.OnClickListener,
    Observer<String> {
    private lateinit var autoCompleteView: AutoCompleteView
    private lateinit var currentLocationImageView: ImageView
    /**
     * Airports offered by the dialog; filled either by create from the sale list or by
     * loadFromBundle from the JSON argument, and used to filter nearby results when route
     * restriction is off.
     */
    private lateinit var listObjects: ArrayList<Destination>
    /**
     * Code-to-destination map that nearby and favorite airports must match when route restriction
     * is on.
     */
    private lateinit var routeRestrictionAllAirportMap: MutableMap<String, Destination>
    private lateinit var fusedLocationProviderApi: FusedLocationProviderClient
    private lateinit var activityForSafePassing: AppCompatActivity
    /**
     * Toggle state for the location icon: true while nearby airports are on screen, so the next
     * click hides them instead of fetching.
     */
    private var nearbyAirportsShown = false
    /**
     * Set once a real location fix is being geocoded, and passed to showNearbyAirports to tell a
     * fresh result apart from the cached list.
     */
    private var isLocationRefresh = false
    private lateinit var locationRequest: LocationRequest
    private lateinit var location: Location
    /**
     * Kept after the permission dialog asks for fine location so handleLocationResult can ask
     * again with the same array.
     */
    private var permissions: Array<String>? = null
    private var locationPermissionDialog: AlertDialog? = null
    private lateinit var safeContext: Context
    /**
     * Used as the fastest interval of the location request: 400000 ms is 400 seconds.
     */
    private val updateIntervalMs: Long = 400000
    /**
     * Distance limit sent with the nearby request; replaced in onCreateView by the
     * "maxDistanceToAirport" config value when nearby mode is on and that value parses as a Long.
     */
    private var maxDistance: Long = 100000
    /**
     * Request code matched in onActivityResult to recognise the return from the location-settings
     * resolution screen.
     */
    private val locationSettingsRequestCode = 555
    /**
     * Request code used by setLocationUpdatingResult when reporting to the target fragment.
     */
    private val parentRequestCode = 1
    /**
     * Subscription to the geocoder result subject, stored by onSubscribe; disposed before each new
     * subscription and in onStop.
     */
    private var disposable: Disposable? = null
    private var lastSearchText = ""
    private lateinit var locationCallBack: LocationCallback
    private lateinit var autoCompleteStateHandler: AutoCompleteStateHandler

    @SuppressLint("MissingPermission")
    private fun checkForLocationSettings() {
        Logger.info("Connected")

        val builder: LocationSettingsRequest.Builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(locationRequest)
        val client: SettingsClient = LocationServices.getSettingsClient(activityForSafePassing)

        // The callback is stored in a field because onResponse, onError and onStop remove it
        // later; onStop checks isInitialized since it only exists once this method has run.
        locationCallBack = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                if (locationResult != null) {
                    fusedLocationProviderApi.removeLocationUpdates(locationCallBack)
                }
                handleLocationResult(locationResult!!)
            }
        }
        client.checkLocationSettings(builder.build()).addOnSuccessListener {
            fusedLocationProviderApi.requestLocationUpdates(locationRequest, locationCallBack, null)
        }.addOnFailureListener {
            when ((it as ApiException).statusCode) {
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    try {
                        val rae: ResolvableApiException = it as ResolvableApiException
                        startIntentSenderForResult(rae.resolution.intentSender,locationSettingsRequestCode, null,0, 0, 0, null)
                    } catch (sie: IntentSender.SendIntentException) {
                        Logger.error(sie)
                    }
                }
                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                    Logger.info("Location not available")
                    handleLocationDisabled()
                }
                else -> {}
            }
        }
    }


    /**
     * Builds the request used both for the settings check and for the updates: a 10 second
     * interval and a 400 second fastest interval.
     */
    private fun createLocationRequest() {
        locationRequest = LocationRequest()
        locationRequest.priority = 100
        locationRequest.interval = 10 * 1000
        locationRequest.fastestInterval = updateIntervalMs
    }

    /**
     * Shows a non-cancelable explanation before the system prompt; only the allow button calls
     * requestPermissions, with request code 1, whose answer lands in onRequestPermissionsResult.
     */
    private fun showPermissionDialog(){
        locationPermissionDialog = safeContext.alert(
            Localization.getString("tx_merciapps_location_permission_description"),
            IntParser.format(Localization.getString("tx_merciapps_allow_location"),
                listOf(Localization.getString("tx_merciapps_company")))
        ) {
            positiveButton(Localization.getString("tx_merciapps_allow")) {
                locationPermissionDialog?.dismiss()
                permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                requestPermissions(permissions!!, 1)
            }
            negativeButton(Localization.getString("tx_merciapps_dont_allow")) {
                locationPermissionDialog?.dismiss()
            }
            isCancelable = false
        }.build() as AlertDialog
        locationPermissionDialog?.show()
    }

    /**
     * Builds the nearby-airport URL from the fix, country and distance limit and sends it as a GET
     * tagged "NEARBY_AIRPORT"; the listener passed in, this fragment, receives onResponse or
     * onError.
     */
    private fun requestNearbyAirports(
        context: Context,
        location: Location,
        countryCode: String,
        maxDistance: Long?,
        requestListener: RequestListener
    ) {
        val url = UrlBuilder.build(context, location, countryCode, maxDistance)

        AppConfig.sendRequest(mutableMapOf<RequestKey, Any>().apply {
            this[RequestKey.TYPE] = "FORM"
            this[RequestKey.METHOD] = "GET"
            this[RequestKey.URL] = url.toString()
            this[RequestKey.REQ_TAG] = "NEARBY_AIRPORT"
        } as Map<RequestKey, *>, requestListener)
    }

    /**
     * Receives the geocoder output; an empty string counts as failure, shows the failure snackbar
     * and clears the nearby section instead of sending a request.
     */
    private fun onCountryCodeReceived(countryCode: String) {
        if (countryCode.isEmpty()) {
            Logger.warning("Unable to get country code")
            view?.let { ArrowImageStyler.showSnackbar(it, Localization.getString("tx_merciapps_nearby_location_failure")) }
            resetAllViews()
        } else {
            Logger.warning("Country code obtained : $countryCode")
            requestNearbyAirports(
                safeContext,
                location,
                countryCode,
                maxDistance,
                this
            )
        }
    }

    /**
     * Applies the same filter as parseAirportsJson to the airports cached in AutoCompleteView,
     * keeping the cached order: with route restriction a code must be a key of the restriction
     * map, otherwise it must equal the code name of some entry in listObjects.
     */
    private fun filterCachedNearbyAirports(): List<NearbyAirport> {
        val filteredCachedNearbyAirportsList = mutableListOf<NearbyAirport>()
        if (routeRestrictionEnabled) {
            autoCompleteView.getCachedNearbyAirportsList().forEach { nearbyAirport ->
                if (routeRestrictionAllAirportMap.containsKey(nearbyAirport.getCode()))
                    filteredCachedNearbyAirportsList.add(nearbyAirport)
            }
        } else {
            autoCompleteView.getCachedNearbyAirportsList().toMutableList().forEach { nearbyAirport ->
                for (destination in listObjects) {
                    if (destination.getCodeName() == nearbyAirport.getCode()) {
                        filteredCachedNearbyAirportsList.add(nearbyAirport)
                        break
                    }
                }
            }
        }

        return filteredCachedNearbyAirportsList
    }

    /**
     * Queues decoding of the fix and subscribes to the shared result subject on the main thread;
     * the old subscription is disposed first so only one observer of this fragment stays attached.
     */
    private fun startGeocoding(location: Location) {
        isLocationRefresh = true
        GeoCoderIntentService.enqueueLocationDecode(
            safeContext,
            location
        )
        disposable?.dispose()
        GeoCoderIntentService.resultSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(this)
    }

    /**
     * If permission was lost between the click and the fix, it asks again and reports that
     * location is still updating; otherwise a null lastLocation is treated like disabled location.
     */
    private fun handleLocationResult(locationResult: LocationResult) {
        if (!PermissionHelper.hasLocationPermission(safeContext)) {
            requestPermissions(permissions!!, 1)
            setLocationUpdatingResult(true)
        } else {
            Logger.info("Location permission granted for app")
            location = locationResult.lastLocation ?: return handleLocationDisabled()
            Logger.info("Location available $location")
            startGeocoding(location)
        }
    }

    /**
     * Puts the location icon back and hides the spinner without touching any airports already
     * shown.
     */
    private fun handleLocationDisabled() {
        autoCompleteView.resetLocationIcon()
        autoCompleteView.hideProgress()
    }

    /**
     * Parses, filters and sorts by distance; an empty list shows nothing here because
     * parseAirportsJson has already reset the views and shown the no-airports snackbar.
     */
    private fun parseNearbyAirports(airportsJson: String) {
        try {
            val json = JSONObject(airportsJson)
            val list = parseAirportsJson(json)
            val sortedList = list.sortedWith(AirportDistanceComparator())
            if (sortedList.isNotEmpty()) {
                autoCompleteView.setNearbyAirports(sortedList)
                autoCompleteView.showNearbyAirports(isLocationRefresh)
                nearbyAirportsShown = true
            }
        } catch (e: JSONException) {
            // Malformed JSON is reported to the user the same way as an empty result.
            view?.let { ArrowImageStyler.showSnackbar(it, Localization.getString("tx_merciapps_no_airports_nearby")) }
            resetAllViews()
            Logger.info(e.toString())
        }
    }

    /**
     * When the rationale may no longer be shown, taken as a permanent decline, a snackbar with a
     * settings action is shown; a plain decline only logs.
     */
    private fun onPermissionDenied(permission: String) {
        Logger.info("Permission Denied")
        val isPermanentlyDeclined =
            !shouldShowRequestPermissionRationale(permission)
        if (isPermanentlyDeclined) {
            view?.let {
                ArrowImageStyler.showSnackbar(
                    it,
                    safeContext,
                    Localization.getString("tx_merciapps_location_disabled"), Localization.getString("tx_merciapps_settings")
                )
            }
            Logger.warning("Location Disabled")
        }
    }

    @SuppressLint("MissingPermission")
    private fun onPermissionGranted() {
        autoCompleteView.showProgress()
        checkForLocationSettings()
    }

    /**
     * Returns the nearby section to its starting state so the next icon click fetches again.
     */
    private fun resetAllViews() {
        nearbyAirportsShown = false
        autoCompleteView.hideProgress()
        autoCompleteView.resetLocationIcon()
        autoCompleteView.hideNearbyAirports()
        autoCompleteView.clearNearbyAirports()
    }

    /**
     * Fills listObjects, the route-restriction map and the favorites from the arguments, then
     * configures AutoCompleteView and feeds it the prepared list.
     */
    private fun loadFromBundle(arguments: Bundle?) {
        // listObjects is used when filtering nearby airports
        if (!::listObjects.isInitialized) {
            listObjects = ArrayList()
        }
        routeRestrictionAllAirportMap = HashMap()
        val favList = ArrayList<Destination>()

        if (arguments != null) {
            // A JSONException from either the list or the favorites stops the rest of the parsing,
            // but setup below still runs with whatever was loaded.
            try {
                if (!arguments.getString("JSON").isNullOrEmpty()) {
                    // Handle all arguments of autocomplete view from json
                    val jsonObjList = JSONObject(arguments.getString("JSON"))
                    if (routeRestrictionEnabled) {
                        // Put jsonObjList into temporary hashmap for filtering base.
                        routeRestrictionAllAirportMap = DestinationParser.parseMap(jsonObjList, false)
                    }
                    if (!TextUtils.isEmpty(arguments.getString("FAV_JSON"))) {
                        // Favorites are loaded before the main JSON is parsed into listObjects, so
                        // when loadFavorites replaces listObjects with the favorite list, the full
                        // list is appended after the favorites.
                        loadFavorites(arguments, favList)
                    }
                    DestinationParser.parseInto(listObjects, jsonObjList, false)
                } else {
                    // Without JSON, the restriction map is built from the sale list already in
                    // listObjects, keyed by code name.
                    for (airportObj in listObjects) {
                        routeRestrictionAllAirportMap[airportObj.getCodeName()!!] = airportObj
                    }

                    // Keeps a reference to the sale list so that, if loadFavorites swaps
                    // listObjects for the favorite list, the sale airports are appended after the
                    // favorites.
                    val saleList = listObjects
                    if (!TextUtils.isEmpty(arguments.getString("FAV_JSON"))) {
                        loadFavorites(arguments, favList)
                    }
                    if (listObjects !== saleList) listObjects.addAll(saleList)
                }
            } catch (e: JSONException) {
                Logger.warning("JSON Exception in parsing list json passed to dialog")
            }
            autoCompleteView.setup(
                context = safeContext,
                key = arguments.getString("KEY") ?: "",
                hint = arguments.getString("HINT"),
                title = arguments.getString("TITLE") ?: "",
                emptyTitle = arguments.getString("EMPTY_TITLE") ?: "",
                emptyText = arguments.getString("EMPTY_TEXT") ?: "",
                isRecent = arguments.getBoolean("RECENT"),
                isFavorite = arguments.getBoolean("FAVORITE")
            )

            // An empty list leaves the adapter data unset.
            if (listObjects.isNotEmpty()) {
                val adapterList = AutoCompleteView.prepareList(listObjects)
                autoCompleteView.setData(adapterList)
            }
        }
    }

    /**
     * Loads favorites only when the FAVORITE flag is set and the "array" entry is non-empty; a
     * missing "array" throws JSONException to the caller.
     */
    private fun loadFavorites(arguments: Bundle, favList: ArrayList<Destination>) {
        val obj = JSONObject(arguments.getString("FAV_JSON"))
        val favArray = obj.getJSONArray("array")
        if (arguments.getBoolean("FAVORITE") && favArray.length() != 0) {
            // With route restriction, only favorites whose code is a restriction-map key are kept
            // and listObjects becomes that favorite list; otherwise favorites are parsed straight
            // into listObjects with the favorite flag.
            if (routeRestrictionEnabled) {
                val favObjMap: HashMap<String, Destination> = DestinationParser.parseMap(obj, true)
                favObjMap.keys.filter {  fav ->
                    routeRestrictionAllAirportMap.containsKey(fav)
                }.forEach { airport ->
                    favList.add(favObjMap[airport]!!)
                }
            listObjects = favList
            } else {
                DestinationParser.parseInto(
                    listObjects,
                    obj,
                    true
                )

            }
        }
    }

    /**
     * Parses the response using the configured distance units, then keeps only airports the dialog
     * knows about, by the same rules as filterCachedNearbyAirports.
     */
    private fun parseAirportsJson(json: JSONObject): MutableList<NearbyAirport> {
        val map = NearbyAirportParser.parse(json, Localization.getConfig("distanceUnits")) //nearby airports

        // Final list of airports
        var list: MutableList<NearbyAirport> = ArrayList()

        // The restricted branch walks the restriction map keys, so the order before sorting
        // follows that map rather than the response.
        if (routeRestrictionEnabled) {
            // Filter
            routeRestrictionAllAirportMap.keys.forEach { airport ->
                if (map.containsKey(airport)) {
                    map[airport]?.let { list.add(it) }
                }
            }
        } else {
            list = ArrayList()
            map.forEach { (_, nearbyAirport) ->
                for (destination in listObjects) {
                    if (destination.getCodeName() == nearbyAirport.getCode()) {
                        list.add(nearbyAirport)
                        break
                    }
                }
            }
        }

        // An empty result resets the nearby section and shows the no-airports snackbar here, so
        // callers only need to handle a non-empty list.
        if (list.size == 0) {
            Logger.info("No Nearby Airports")
            resetAllViews()
            view?.let {
                ArrowImageStyler.showSnackbar(
                    it,
                    Localization.getString("tx_merciapps_no_airports_nearby")
                )
            }
        }
        return list
    }

    /**
     * Tells the target fragment whether a location lookup is in progress, sending request code 1
     * with result code -1, the value of Activity.RESULT_OK; targetFragment must be set by the
     * caller or this throws.
     */
    private fun setLocationUpdatingResult(isLocationUpdating: Boolean) {
        val bundle = Intent()
        bundle.putExtra("locationUpdating", isLocationUpdating)
        targetFragment!!.onActivityResult(parentRequestCode, -1, bundle)
    }

    companion object {
        /**
         * Both flags are companion state, shared by every instance and holding the values from the
         * latest create call.
         */
        private var routeRestrictionEnabled = false
        private var useMaxDistance = false

        /**
         * Packs the display arguments into the bundle and sets the companion flags;
         * showNearbyAirports turns on the location button through useMaxDistance.
         */
        fun create(
            json: String,
            favJson: String?,
            key: String,
            dialogTitle: String,
            hint: String,
            emptyTitle: String,
            emptyText: String,
            isRecentEnabled: Boolean,
            isFavoritesEnabled: Boolean,
            showNearbyAirports: Boolean,
            isRouteRestricted: Boolean,
            saleDepartureAirportList: ArrayList<Destination>? = null
        ): NearbyAirportDialogFragment {
            useMaxDistance = showNearbyAirports
            return NearbyAirportDialogFragment().apply {
                arguments = bundleOf(
                    "JSON" to json,
                    "FAV_JSON" to favJson,
                    "KEY" to key,
                    "TITLE" to dialogTitle,
                    "HINT" to hint,
                    "EMPTY_TITLE" to emptyTitle,
                    "EMPTY_TEXT" to emptyText,
                    "RECENT" to isRecentEnabled,
                    "FAVORITE" to isFavoritesEnabled
                )
                // The sale list is used only when json is empty; with non-empty json the list
                // comes from the JSON in loadFromBundle.
                if (json.isEmpty() && saleDepartureAirportList != null) {
                    listObjects = AutoCompleteView.prepareList(saleDepartureAirportList)
                } else {
                    Logger.warning("JSON cannot be empty if saleDepartureAirportList")
                }
                routeRestrictionEnabled = isRouteRestricted
            }
        }
    }

    /**
     * Parses only while the fragment is attached, but removes location updates in either case; the
     * callback already exists because this request is only sent after a location fix.
     */
    override fun onResponse(reqTag: String, data: String, originalRequest: Map<RequestKey, Any>) {
        Logger.info(reqTag)
        if (isAdded)
            parseNearbyAirports(data)
        fusedLocationProviderApi.removeLocationUpdates(locationCallBack)
    }

    /**
     * Hides the spinner and shows the failure snackbar while attached, leaving the nearby section
     * otherwise unchanged.
     */
    override fun onError(reqTag: String, error: String, originalRequest: Map<RequestKey, Any>) {
        Logger.warning("Error received : reqTag->$reqTag error->$error")
        if (isAdded) {
            autoCompleteView.hideProgress()
            view?.let { ArrowImageStyler.showSnackbar(it, Localization.getString("tx_merciapps_nearby_location_failure")) }
        }
        fusedLocationProviderApi.removeLocationUpdates(locationCallBack)
    }

    @SuppressLint("InlinedApi")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.let {
            it.window?.let { window ->
                window.attributes?.windowAnimations = R.style.AutoCompleteDialogAnimation
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            }
        }
        context?.let {
            ContextUtils.setStatusBarColor2(
                it,
                dialog,
                R.color.autoCompleteDialogColor
            )
        }
    }

    /**
     * Handles the return from the location-settings screen opened in checkForLocationSettings; the
     * outcome is stored under "LOCATION_PERMISSION_DENIED" and the state handler is told in every
     * case so it can run the callback registered in onCreate.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == locationSettingsRequestCode) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // All required changes were successfully made
                    Logger.info("Device Location turned on")
                    EventBusProvider.store.dispatch(BackPressedEvent())
                    with(AppPreferences.preferences.edit()) {
                        putBoolean("LOCATION_PERMISSION_DENIED", false)
                        apply()
                    }
                }
                Activity.RESULT_CANCELED -> {
                    // The user was asked to change settings, but chose not to
                    Logger.info("Device Location turned off")
                    with(AppPreferences.preferences.edit()) {
                        putBoolean("LOCATION_PERMISSION_DENIED", true)
                        apply()
                    }
                    EventBusProvider.store.dispatch(HideLoadingEvent())
                }
                else -> {}
            }
            autoCompleteStateHandler.onLocationSettingsResult()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Style, context, activity, location client and state-handler callbacks are set before
        // super.onCreate; the activity must be an AppCompatActivity or the cast throws.
        setStyle(STYLE_NORMAL, R.style.AutoCompleteDialogTheme)
        context?.let { safeContext = it }
        activityForSafePassing = activity as AppCompatActivity
        fusedLocationProviderApi = LocationServices.getFusedLocationProviderClient(activityForSafePassing)
        createLocationRequest()
        autoCompleteStateHandler = AutoCompleteStateHandler()
        // The handler is given the settings check and the disabled handler as callbacks, which it
        // may call after onLocationSettingsResult.
        autoCompleteStateHandler.setOnLocationEnabled(this::checkForLocationSettings)
        autoCompleteStateHandler.setOnLocationDisabled(this::handleLocationDisabled)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.fragment_auto_complete, container)
        autoCompleteView = view.findViewById<AutoCompleteView>(R.id.autoCompleteView)!!
        autoCompleteView.setAllAirportsHeader(Localization.getString("tx_merci_all_airports"))
        autoCompleteView.setFavoritesHeader(Localization.getString("tx_merci_favourites"))
        autoCompleteView.setRecentHeader(Localization.getString("tx_merciapps_recent"))
        autoCompleteView.setNearbyAirportsHeader(Localization.getString("tx_merciapps_nearby_airports_cap"))
        // Arguments are loaded after the view exists because loadFromBundle configures
        // autoCompleteView.
        loadFromBundle(arguments = arguments)
        // If Nearby Airports needs to show up
        if (useMaxDistance) {
            autoCompleteView.enableNearbyAirports()
            Localization.getConfig("maxDistanceToAirport").toLongOrNull()
                ?.let {
                    maxDistance = it
                }
        }

        // Both outcomes go to the target fragment with its own targetRequestCode and then close
        // the dialog: back sends RESULT_CANCELED with "isBackClicked", a selection sends RESULT_OK
        // with the airport chosen in the view.
        autoCompleteView.setItemClickListener(object : AutoCompleteView.ItemClickListener {
            override fun onBackClicked() {
                Intent().also { intent ->
                    intent.putExtra("isBackClicked", true)
                    targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, intent)
                }
                dialog?.dismiss()
            }
            override fun onItemClicked(data: String) {
                Intent().apply {
                    putExtra("airport", autoCompleteView.getSelectedAirport())
                }.also { intent ->
                    targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
                }
                dialog?.dismiss()
            }
        })

        currentLocationImageView = autoCompleteView.currentLocationImageView
        currentLocationImageView.setOnClickListener(this)
        return view
    }

    /**
     * Only the first result is checked, since one permission is requested; both outcomes report
     * that location is no longer updating.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Logger.info("Permission granted")
            onPermissionGranted()
            setLocationUpdatingResult(false)
        } else {
            onPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
            Logger.info("Permission denied")
            setLocationUpdatingResult(false)
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Toggles the nearby section: when hidden, cached airports are shown at once and a fresh
     * lookup starts; when shown, it hides them and stops the spinner.
     */
    override fun onClick(view: View) {
        Logger.info("Location button clicked")
        if (!nearbyAirportsShown) {
            val cachedAirports = filterCachedNearbyAirports()
            if (cachedAirports.isNotEmpty()) {
                autoCompleteView.setNearbyAirports(cachedAirports)
                autoCompleteView.showNearbyAirports(false)
                nearbyAirportsShown = true
            }

            // Without network the cached list stays visible, and a snackbar with a settings action
            // is shown instead of starting a lookup.
            if (!FragmentUtils.isNetworkConnected(this)) {
                this.view?.let { ArrowImageStyler.showNetworkSettingsSnackbar(it, safeContext, Localization.getString("tx_merciapps_no_internet"), Localization.getString("tx_merciapps_settings")) }
                return
            }
            if (!PermissionHelper.hasLocationPermission(safeContext)) {
                // Reports the lookup as in progress before showing the permission explanation.
                setLocationUpdatingResult(true)
                showPermissionDialog()
            } else {
                Logger.info("Permission already granted")
                onPermissionGranted()
            }
        } else {
            nearbyAirportsShown = false
            autoCompleteView.hideProgress()
            autoCompleteView.hideNearbyAirports()
        }
    }

    /**
     * Leaving the foreground always reports that no location lookup is running.
     */
    override fun onPause() {
        super.onPause()
        setLocationUpdatingResult(false)
    }

    /**
     * Stores the subscription made in startGeocoding so it can be disposed later.
     */
    override fun onSubscribe(d: Disposable) {
        disposable = d
    }


    /**
     * Each geocoder result is treated as a country code and starts the nearby request.
     */
    override fun onNext(t: String) {
        lastSearchText = t
        onCountryCodeReceived(t)
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }

    /**
     * Reports the idle state, drops the geocoder subscription, removes location updates if the
     * callback was ever created and clears the state handler.
     */
    override fun onStop() {
        setLocationUpdatingResult(false)
        disposable?.dispose()
        if (::locationCallBack.isInitialized)
            fusedLocationProviderApi.removeLocationUpdates(locationCallBack)
        autoCompleteStateHandler.clear()
        super.onStop()
    }

    /**
     * Orders airports by ascending distance; compareValues puts a null distance before any value,
     * so an airport with a null distance comes before one at 2.5.
     */
    class AirportDistanceComparator : Comparator<NearbyAirport> {
        override fun compare(o1: NearbyAirport?, o2: NearbyAirport?): Int {
            return compareValues(o1?.getDistance(), o2?.getDistance())
        }
    }
}
