/*
 * Drives an EBT discovery and update session through the library and turns its callbacks into
 * LiveData for the UI. A screen calls setAccessToken, and setBase64 for the image variant, before
 * calling one of the four start methods. These differ only in which discovery call they make and
 * how they treat a found address. Progress, error and detection callbacks share the completed flag
 * and the active LiveData, so once a session reports SUCCESS or an error, later progress and error
 * callbacks are dropped. runPreflight is a separate check-in step that publishes a LoadState and
 * reports the outcome to analytics.
 */
package app.ebt.viewmodel

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.ConnectionState
import core.Analytics
import core.DrawableIds
import kotlinx.coroutines.launch
import app.library.EbtLibrary as BridaviaEbtLibrary
import logging.Logger
import mapper.mapProductType
import app.checkin.LoadState
import app.checkin.UpdateStatus
import network.ResponseException
import product.ProductType
import util.Event
import util.Resource

/**
 * Runs an EBT update session through BridaviaEbtLibrary and exposes its progress, events and product
 * drawable as LiveData. Every start method resets completed and passes the token stored by
 * setAccessToken.
 */
class BridaviaEbtViewModel(
    private val ebtLibrary: BridaviaEbtLibrary
) : ViewModel() {
    /**
     * Set to Loading as soon as runPreflight starts, then to Success or Error once preflight
     * answers or throws.
     */
    private val checkInStatus = MutableLiveData<Resource<LoadState>>()
    /**
     * Receives each progress status mapped through UpdateStatus.fromConnectionState, plus
     * NFC_DETECTED and ERROR from the other callbacks.
     */
    private val events = MutableLiveData<Resource<UpdateStatus>>()
    /**
     * Holds a drawable id looked up in productCodes, not a raw product type.
     */
    private val productCode = MutableLiveData<Int>()

    /**
     * Refreshed only at the start of each session, so a later change to the NFC setting shows up
     * on the next start.
     */
    private val nfcAvailable = MutableLiveData<Boolean>()
    private val detectedEvent = MutableLiveData<Event>()
    /**
     * Updated only while the session is not completed, so it stops at the value that came with
     * SUCCESS.
     */
    private val updateProgress = MutableLiveData<Float>()
    /**
     * Posted true by onDiscoveryStart and false by onNfcDetected; the initial false lets isActive
     * read true before any session starts.
     */
    private val active = MutableLiveData<Boolean>(false)

    /**
     * Latches once a session reports SUCCESS or an error, so a late progress or error callback
     * cannot overwrite the final event; only the start methods reset it.
     */
    private var completed = false

    /**
     * Read-only views of the private MutableLiveData fields, so only this class can change them.
     */
    val checkInStatusLiveData: LiveData<Resource<LoadState>> get() = checkInStatus
    val productCodeLiveData: LiveData<Int> get() = productCode
    val activeLiveData: LiveData<Boolean> get() = active
    val nfcAvailableLiveData: LiveData<Boolean> get() = nfcAvailable
    val updateProgressLiveData: LiveData<Float> get() = updateProgress
    val eventsLiveData: LiveData<Resource<UpdateStatus>> get() = events

    // True until the start callback has posted true to [active]; a detected tag clears it
    val isActive get() = active.value == false
    /**
     * Read at call time by every start method, so setAccessToken must run before a session starts
     * for the token to be used.
     */
    private var accessToken: String = ""
    /**
     * Used only by startEbtUpdateWithBase64; set it with setBase64 before that call.
     */
    private var base64Data : String = ""


    // Product types missing from the map fall back to the bridavia drawable
    private val productCodes = mapOf(
        ProductType.RIMOWA to DrawableIds.rimowa,
        ProductType.BRIDAVIA to DrawableIds.bridavia,
        ProductType.BRIDAVIA_FLEX to DrawableIds.bridaviaFlex
    ).withDefault { DrawableIds.bridavia }

    /**
     * Uses setValue, so LiveData requires the caller to be on the main thread.
     */
    private fun updateNfcAvailable() {
        nfcAvailable.value = ebtLibrary.isNfcEnabled()
    }

    /**
     * Starts a login-based discovery. A found product is mapped to a drawable: a BRIDAVIA_FLEX
     * posts DrawableIds.bridaviaFlex, and an unmapped type posts DrawableIds.bridavia, because
     * getValue honours withDefault where get would return null.
     */
    fun startEbtUpdate(activity: AppCompatActivity) {
        // Reset before discovery so that callbacks from this session are not ignored because of a
        // completion left over from the previous one.
        completed = false
        updateNfcAvailable()
        // A SUCCESS status sets completed but is still posted, so it is the last progress the UI
        // sees. NFC detection posts false to active and emits NFC_DETECTED with setValue. The
        // session times out after MinuteDuration.minuteMillis.
        ebtLibrary.discoverEbtWithLogin(
            accessToken = accessToken,
            activity = activity,
            onUpdateProgress = { status, progress, ->
                if (completed || !isActive) return@discoverEbtWithLogin
                if (status == ConnectionState.SUCCESS) completed = true
                updateProgress.postValue(progress)
                events.postValue(Resource(UpdateStatus.fromConnectionState(status)))
            },
            onNfcDetected = {
                active.postValue(false)
                detectedEvent.value = Event()
                events.value = Resource(UpdateStatus.NFC_DETECTED)
            },
            onEbtFound = {
                productCode.postValue(productCodes.getValue(it.mapProductType()))
            },
            onError = {
                if (completed || !isActive) return@discoverEbtWithLogin
                completed = true
                Logger.error(it, "Update EBT failed")
                events.value = Resource(UpdateStatus.ERROR)
            },
            timeout = MinuteDuration.minuteMillis,
            onDiscoveryStart = {
                active.postValue(true)
            }
        )
    }

    /**
     * Same wiring as startEbtUpdate but through discoverEbtWithAccessToken, whose found address
     * can be null.
     */
    fun startEbtUpdateFlow(activity: AppCompatActivity) {
        completed = false
        updateNfcAvailable()
        ebtLibrary.discoverEbtWithAccessToken(
            accessToken = accessToken,
            activity = activity,
            onUpdateProgress = { status, progress, ->
                if (completed || !isActive) return@discoverEbtWithAccessToken
                if (status == ConnectionState.SUCCESS) completed = true
                updateProgress.postValue(progress)
                events.postValue(Resource(UpdateStatus.fromConnectionState(status)))
            },
            onNfcDetected = {
                active.postValue(false)
                detectedEvent.value = Event()
                events.value = Resource(UpdateStatus.NFC_DETECTED)
            },
            onEbtFound = { address ->
                address?.let {
                    // Reached only with a non-null address; a null one posts nothing, leaving the
                    // previous product code in place.
                    productCode.postValue(productCodes.getValue(it.mapProductType()))
                }
            },
            onError = {
                if (completed || !isActive) return@discoverEbtWithAccessToken
                completed = true
                Logger.error(it, "Update EBT failed")
                events.value = Resource(UpdateStatus.ERROR)
            },
            timeout = MinuteDuration.minuteMillis,
            onDiscoveryStart = {
                active.postValue(true)
            }
        )
    }

    /**
     * Same wiring as startEbtUpdate but through discoverEbtWithUpdateAccessToken; found addresses
     * are mapped without a null check.
     */
    fun startEbtUpdateAlt(activity: AppCompatActivity) {
        completed = false
        updateNfcAvailable()
        ebtLibrary.discoverEbtWithUpdateAccessToken(
            accessToken = accessToken,
            activity = activity,
            onUpdateProgress = { status, progress, ->
                if (completed || !isActive) return@discoverEbtWithUpdateAccessToken
                if (status == ConnectionState.SUCCESS) completed = true
                updateProgress.postValue(progress)
                events.postValue(Resource(UpdateStatus.fromConnectionState(status)))
            },
            onNfcDetected = {
                active.postValue(false)
                detectedEvent.value = Event()
                events.value = Resource(UpdateStatus.NFC_DETECTED)
            },
            onEbtFound = {
                productCode.postValue(productCodes.getValue(it.mapProductType()))
            },
            onError = {
                if (completed || !isActive) return@discoverEbtWithUpdateAccessToken
                completed = true
                Logger.error(it, "Update EBT failed")
                events.value = Resource(UpdateStatus.ERROR)
            },
            timeout = MinuteDuration.minuteMillis,
            onDiscoveryStart = {
                active.postValue(true)
            }
        )
    }

    /**
     * Also passes base64Data as the image; whatever setBase64 stored last when this runs is the
     * value sent.
     */
    fun startEbtUpdateWithBase64(activity: AppCompatActivity) {
        completed = false
        updateNfcAvailable()

        ebtLibrary.discoverEbtWithImage(
            accessToken = accessToken,
            base64Image = base64Data,
            activity = activity,
            onUpdateProgress = { status, progress ->
                if (completed || !isActive) return@discoverEbtWithImage
                if (status == ConnectionState.SUCCESS) completed = true
                updateProgress.postValue(progress)
                events.postValue(Resource(UpdateStatus.fromConnectionState(status)))
            },
            onNfcDetected = {
                active.postValue(false)
                // Handle detection event
                detectedEvent.value = Event()
                events.value = Resource(UpdateStatus.NFC_DETECTED)
            },
            onEbtFound = { address ->
                productCode.postValue(productCodes.getValue(address.mapProductType()))
            },
            onError = { e ->
                if (completed || !isActive) return@discoverEbtWithImage
                completed = true
                Logger.error(e, "Update EBT failed")
                events.value = Resource(UpdateStatus.ERROR)
            },
            timeout = MinuteDuration.minuteMillis,
            onDiscoveryStart = {
                active.postValue(true)
            }
        )
    }



    /**
     * Stops discovery in the library but leaves completed and active as they are; the next start
     * method resets completed.
     */
    fun stopSession() {
        ebtLibrary.stopDiscovery()
    }

    /**
     * Publishes Loading synchronously, then runs the library calls in viewModelScope so they are
     * cancelled when the ViewModel is cleared.
     */
    fun runPreflight() {
        checkInStatus.value = Resource(LoadState.Loading)
        viewModelScope.launch {
            try {
                // These flows have no e-mail step, which sets the app's UUID and the framework
                // version in the check-in flow; an empty UUID leaves one set before in place.
                Analytics.instance.configuration.takeIf { it.isNotEmpty() }?.let { ebtLibrary.setAppUuid(it) }
                // Sends the same fixed framework version string on every preflight.
                ebtLibrary.setFrameworkVersion("1.9.3")
                // Success and error each record an analytics event before publishing the state;
                // when tracker is null only the state changes.
                ebtLibrary.preflight(
                    onSuccess = {
                        Analytics.instance.tracker?.track(AnalyticsEvent.CHECK_IN_SUCCESS)
                        checkInStatus.value = Resource(LoadState.Success)
                    }, onError = { error ->
                        val params = when (error) {
                            is ResponseException -> mutableMapOf<AnalyticsParam, String>().apply {
                                // A null message or status code is left out of the params rather
                                // than sent empty; errors other than ResponseException send null
                                // params.
                                error.responseMessage?.let { put(AnalyticsParam.RESPONSE_MESSAGE, it) }
                                // The status code is sent as whole-number text, for example 404
                                // becomes "404".
                                error.statusCode?.let { put(AnalyticsParam.RESPONSE_STATUS_CODE, it.toInt().toString()) }
                            }
                            else -> null
                        }

                        Analytics.instance.tracker?.track(AnalyticsEvent.CHECK_IN_ERROR, params)
                        checkInStatus.value = Resource(LoadState.Error)
                    }
                )
            } catch (e: Exception) {
                // Covers exceptions thrown by the calls above; this path publishes Error without
                // tracking CHECK_IN_ERROR.
                checkInStatus.value = Resource(LoadState.Error)
            }
        }
    }

    /**
     * Stores the token only; a running session is unaffected until the next start method reads it.
     */
    fun setAccessToken(accessToken: String) {
        this.accessToken = accessToken
    }

    /**
     * Stores the image text as given, with no decoding or checks here.
     */
    fun setBase64(base64: String) {
        base64Data = base64
    }
}
