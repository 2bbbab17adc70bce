/*
 * Drives the bag check-in screens. It gathers and validates the passenger's email, runs an NFC
 * discovery that updates the tag through EbtLibrary, asks DcsRepository for a signed label token,
 * and loads eligible flights. Results reach the UI only through LiveData: each private mutable
 * holder is exposed by a read-only getter, and Event values carry one-off signals. The bag passed
 * to setBag is what checkIn sends to the repository, and after a successful preflight the token is
 * written back onto it. Each network step also reports to the shared analytics tracker, and that
 * reporting is skipped when no tracker is set.
 */
package app.ebt.viewmodel

import android.util.Base64
import android.util.Patterns
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import core.Analytics
import app.checkin.Bag
import app.checkin.EligibleState
import app.checkin.LoadState
import app.checkin.UpdateStatus
import util.Event
import util.Resource
import app.data.ConnectionState
import app.data.DecodedLabelData
import app.library.EbtLibrary
import app.errors.ScanTimeoutException
import app.jwt.JwtDecoder
import kotlinx.coroutines.launch
import network.ResponseException
import repository.DcsRepository
import timber.log.Timber
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import java.nio.charset.Charset

class EbtViewModel(
    private val ebtLibrary: EbtLibrary,
    private val dcsRepository: DcsRepository,
    private val jwtDecoder: JwtDecoder
) : ViewModel() {

    /**
     * Latch for one update session. Once a SUCCESS progress report or the first error sets it,
     * later progress and error callbacks are dropped. startUpdate clears it.
     */
    private var updateComplete = false
    /**
     * Fallback address set through setEmail. loadEmail uses it only when the library has no stored
     * address.
     */
    private var _email: String? = null
    private val emailData = MutableLiveData<String>()
    private val _checkInEvent = MutableLiveData<Event>()
    private val _invalidEmailEvent = MutableLiveData<Event>()
    private val _emailValidEvent = MutableLiveData<Event>()
    private val _flightData = MutableLiveData<EligibleState>()
    private val _checkInState = MutableLiveData<Resource<LoadState>>()
    private val _checkInInfo = MutableLiveData<DecodedLabelData>()
    private val _updateState = MutableLiveData<Resource<UpdateStatus>>()
    private var accessToken: String? = null
    /**
     * What checkIn sends to the repository. It may be null.
     */
    private var bag: Bag? = null
    private val _NavigateEvent = MutableLiveData<Event>()
    private val _EbtAvailable = MutableLiveData<Boolean>()
    private val nfcEvent = MutableLiveData<Event>()

    private val _updateProgress = MutableLiveData<Float>()
    private val _Updating = MutableLiveData(false)

    private val _dangerousGoodsUrl = MutableLiveData<String>()

    val EbtAvailable: LiveData<Boolean>
        get() = _EbtAvailable

    val Updating: LiveData<Boolean>
        get() = _Updating

    /**
     * Reads the NFC switch state at the moment of the call, so availability reflects the device
     * only as of the latest startUpdate.
     */
    private fun refreshEbtAvailability() {
        val isNfcEnabled = ebtLibrary.isNfcEnabled()
        _EbtAvailable.value = isNfcEnabled
    }

    val InvalidEmailEvent: LiveData<Event>
        get() = _invalidEmailEvent

    val email: LiveData<String>
        get() = emailData

    val NavigateEvent: LiveData<Event>
        get() = _NavigateEvent

    val EmailValidEvent: LiveData<Event>
        get() = _emailValidEvent

    val UpdateProgress: LiveData<Float>
        get() = _updateProgress

    val updateState: LiveData<Resource<UpdateStatus>>
        get() = _updateState

    val isUpdating: Boolean
        get() = _Updating.value == false

    val checkInEvent: LiveData<Event>
        get() = _checkInEvent

    val checkInState: LiveData<Resource<LoadState>>
        get() = _checkInState

    val dangerousGoodsUrl: LiveData<String>
        get() = _dangerousGoodsUrl

    val checkInInfo: LiveData<DecodedLabelData>
        get() = _checkInInfo

    val flightData: LiveData<EligibleState>
        get() = _flightData

    /**
     * The library's stored address takes priority and also fires checkInEvent, so the screen can
     * move straight on. The setEmail fallback only fills the field and fires no event. When both
     * are null, nothing changes.
     */
    fun loadEmail() {
        ebtLibrary.getEmailAddress()?.let {
            emailData.value = it
            _checkInEvent.value = Event()
        } ?: _email?.let { email ->
            emailData.value = email
        }

    }

    fun submitEmail(emailAddress: String, appUuid: String) {
        // Regex.matches requires the whole string to match the platform email pattern, so
        // surrounding spaces make the address invalid.
        val emailAddressValidator = Patterns.EMAIL_ADDRESS.toRegex()

        val emailIsValid = emailAddressValidator.matches(emailAddress)
        // An empty uuid leaves the library's current uuid untouched. The framework version below
        // is set whether or not the email is valid.
        if(appUuid.isNotEmpty()) {
            ebtLibrary.setAppUuid(appUuid)
        }
        ebtLibrary.setFrameworkVersion("1.9.3")

        if (emailIsValid) {
            ebtLibrary.setEmailAddress(emailAddress)
            _emailValidEvent.value = Event()
            emailData.value = emailAddress
        } else {
            _invalidEmailEvent.value = Event()

        }
    }

    fun setAccessToken(accessToken: String) {
        this.accessToken = accessToken
    }

    fun setEmail(emailAddress: String) {
        this._email = emailAddress
    }

    fun setBag(bag: Bag?) {
        this.bag = bag
    }

    /**
     * postValue lets this be called off the main thread. Observers receive the value on a later
     * main-thread pass, and if several posts land before then, only the last one is delivered.
     */
    fun setDangerousGoodsUrl(dangerousGoodsUrl: String) {
        _dangerousGoodsUrl.postValue(dangerousGoodsUrl)
    }

    fun startUpdate(activity: AppCompatActivity) {
        // Clearing the latch before discovery starts lets a fresh session report progress, even
        // after an earlier session succeeded or failed.
        updateComplete = false
        refreshEbtAvailability()
        ebtLibrary.discoverEbtForUpdate(activity, onUpdateProgress = { state, progress ->
            if(!updateComplete && isUpdating) {
                // The SUCCESS report itself is still posted. Only the callbacks that come after it
                // are ignored.
                if (state == ConnectionState.SUCCESS) updateComplete = true
                _updateProgress.postValue(progress)
                _updateState.postValue(Resource(UpdateStatus.fromConnectionState(state)))
            }
        },
        onNfcDetected = {
            _Updating.postValue(false)
            nfcEvent.value = Event()
            _updateState.value = Resource(UpdateStatus.NFC_DETECTED)
        },
        onError = { exception ->
            if(!updateComplete && isUpdating) {
                // Because the latch is set first, a second error from the same session is neither
                // logged nor published.
                updateComplete = true
                Timber.e(exception, "Update EBT failed")
                _updateState.value = Resource(UpdateStatus.ERROR)
                // A scan that found no tag before its timeout leads on to the no-devices-found screen.
                if (exception is ScanTimeoutException) _NavigateEvent.value = Event()
            }
        },
        timeout = MinuteDurationHolder.minuteMillis,
        onDiscoveryStart = {
            _Updating.postValue(true)
        })
    }

    /**
     * Stops the discovery begun by startUpdate. The session latch is left as it is, and the next
     * startUpdate resets it.
     */
    fun closeEbt () {
        ebtLibrary.stopDiscovery()
    }

    fun checkIn() {

        // Loading is published synchronously before the coroutine starts, so the screen shows
        // progress even if the repository call fails at once.
        _checkInState.value = Resource(LoadState.Loading)
        viewModelScope.launch {
            try {
                // The catch below turns several failures into LoadState.Error: any exception from
                // this call, a token with no dot (index 1 is then out of range), bad Base64, or a
                // parse failure. Preflight failures come back through its onError callback
                // instead.
                val ebtToken = dcsRepository.checkIn(bag)
                // The token is handed to the library before it is decoded, so the library holds
                // the label data even if decoding then fails.
                ebtLibrary.setLabelData(ebtToken)
                // The label data is read from the payload part of the token
                _checkInInfo.value = jwtDecoder.getParser().fromJson(
                    Base64.decode(
                        ebtToken.split(".")[1],
                        Base64.URL_SAFE
                    ).toString(Charset.defaultCharset()), DecodedLabelData::class.java
                )

                Analytics.instance.analyticsTracker?.track(AnalyticsEvent.CHECK_IN_LOADING)


                ebtLibrary.preflight(onSuccess = {
                    Analytics.instance.analyticsTracker?.track(AnalyticsEvent.CHECK_IN_SUCCESS)
                    // The bag's label marks it checked in.
                    bag?.setLabelData(ebtToken)
                    _checkInState.value = Resource(LoadState.Success)
                },
                    onError = { exception: Exception ->
                        val analyticParams = when(val event = exception){
                            is ResponseException -> {
                                // Only the fields present on the response are added. For example,
                                // a ResponseException with status 500 and no message yields a map
                                // holding just the status code, as the string "500". Any other
                                // exception sends null params.
                                val paramsMap : MutableMap<AnalyticsParam, String> = mutableMapOf()
                                event.responseMessage?.let { paramsMap[AnalyticsParam.RESPONSE_MESSAGE] = it }
                                event.statusCode?.let { paramsMap[AnalyticsParam.RESPONSE_STATUS_CODE] = it.toString() }
                                paramsMap
                            }
                            else -> {
                                null
                            }
                        }
                        Analytics.instance.analyticsTracker?.track(AnalyticsEvent.CHECK_IN_ERROR, analyticParams)
                        _checkInState.value = Resource(LoadState.Error)
                    })

            } catch (e: Exception) {
                _checkInState.value = Resource(LoadState.Error)
            }

        }

    }

    fun checkEligibility() {
        // Only the first call seeds the value. Later calls keep the last result visible until the
        // new one is posted.
        if (_flightData.value == null) {
            _flightData.value = EligibleState.EligibleStateBags
        }
        Analytics.instance.analyticsTracker?.track(AnalyticsEvent.LOADING_FLIGHT)
        viewModelScope.launch {
            try {
                val result = dcsRepository.getEligibleFlights()

                // Each flight is logged on its own. A flight with null or empty bags logs a
                // no-bags event with its status, and return@forEach skips to the next flight
                // rather than leaving the loop. Otherwise, each bag gets one event carrying its
                // label lines.
                result.forEach{
                    if(it.bags.isNullOrEmpty()) {
                        val params : MutableMap<AnalyticsParam, String> = mutableMapOf()
                        it.statusMessage?.let { statusMessage -> params[AnalyticsParam.RESPONSE_MESSAGE] = statusMessage }
                        params[AnalyticsParam.RESPONSE_STATUS_CODE] = it.status.toString()
                        Analytics.instance.analyticsTracker?.track(AnalyticsEvent.LOADING_FLIGHT_NO_BAGS, params)
                        return@forEach
                    }
                    it.bags?.forEach { bag ->
                        val params = mutableMapOf<AnalyticsParam, String>()
                        bag.labelData?.let { labelData -> params[AnalyticsParam.BAG_LABEL_DATA] = labelData}
                        params[AnalyticsParam.BAG_LABEL_DATA_LINE_ONE] = bag.line1
                        params[AnalyticsParam.BAG_LABEL_DATA_LINE_TWO] = bag.line2

                        Analytics.instance.analyticsTracker?.track(AnalyticsEvent.LOADING_FLIGHT_BAG, params)
                    }
                }

                Analytics.instance.analyticsTracker?.track(AnalyticsEvent.LOADING_FLIGHT_SUCCESS)

                // The whole list is wrapped, including flights without bags, so the no-bags branch
                // above affects analytics only.
                _flightData.postValue(EligibleState.EligibleStateWithPassengers(result))

            } catch (e: Exception) {
                // An exception with a null message is tracked with null params.
                val params : Map<AnalyticsParam, String>? = e.message?.let { mapOf(AnalyticsParam.RESPONSE_MESSAGE to it) }
                Analytics.instance.analyticsTracker?.track(AnalyticsEvent.LOADING_FLIGHT_ERROR, params)
                _flightData.postValue(EligibleState.EligibleStateIneligible)
            }
        }
    }

}
