package app.state

import android.app.DatePickerDialog
import android.content.Context
import app.analytics.AnalyticsTracker
import app.enroll.CityItem
import app.enroll.ConfigData
import app.enroll.SecurityQuestions
import app.enroll.StateData
import app.enrollpage.EnrollPageInterface
import app.events.payload.CityListData
import app.events.payload.FormLoadingFinishedEvent
import app.events.payload.FormLoadingStartedEvent
import app.events.payload.StateListEvent
import app.events.payload.TabIndexEvent
import app.events.payload.UserDetailsEvent
import app.events.payload.UserFieldEvent
import app.model.CabinItem
import app.model.CountryItem
import app.model.EnrollUserData
import app.model.GenderItem
import app.model.ListSelection
import app.model.PhoneCountryItem
import app.model.SecurityQuestion
import app.model.TitleItem
import app.model.UserData
import app.response.EnrollState
import eventbus.EventBusProvider
import org.json.JSONObject
import org.rekotlin.StoreSubscriber

/**
 * The enrolment page's store. The form's page, details, state and city lists and security-question
 * choice live in the app state (EnrollState, reduced by FormReducer; the title and suffix choices
 * in EnrollSelectionState); the master data, the registered field views and the picks not kept
 * there live here. While the page is started it follows the app state and calls the page back:
 * the page is drawn when it is not drawn yet (EnrollState.isLoading false), filled and its gender
 * buttons bound once drawn, and the master data applied when the app state gets new config.
 */
class EnrollPageStateHandler(
    private val enrollPageInterface: EnrollPageInterface,
    private val context: Context
) : StoreSubscriber<EnrollState?> {

    var titles: ArrayList<TitleItem> = ArrayList()
    var suffixes: ArrayList<CabinItem>? = null
    var countries: ArrayList<CountryItem>? = null
    var phoneCountries: ArrayList<PhoneCountryItem>? = null
    var genders: ArrayList<GenderItem>? = null
    var nationalities: ArrayList<CountryItem>? = null
    var securityQuestions: ArrayList<SecurityQuestion> = ArrayList()
        private set

    /** Each field view of the form as it was registered: VIEW, type, placeHolderText, id, mandatory. */
    val fieldObjects: ArrayList<JSONObject> = ArrayList()

    /** The birth date picked, as year-month-day. */
    var birthDate: String = ""
    var securityAnswer: String = ""
    var gender: String = ""
        private set
    var totalPages: Int = 0
        private set
    lateinit var datePicker: DatePickerDialog

    var residenceCountryCode: String = ""
        private set
    var residenceStateCode: String = ""
        private set
    var residenceStateName: String? = null
        private set
    var cityCode: String = ""
        private set
    var cityName: String? = null
        private set
    var phoneCountryName: String? = null
        private set

    private var uiRef: (() -> Unit)? = null
    private var configRef: ((ConfigData) -> Unit)? = null
    private var fieldDataRef: ((EnrollUserData) -> Unit)? = null
    private var genderButtonsRef: (() -> Unit)? = null
    private var loadingRef: (() -> Unit)? = null
    private var hideLoadingRef: (() -> Unit)? = null

    private var subscribed = false
    private var drawn = false
    private var drawing = false
    private var appliedConfig: ConfigData? = null
    private var waitingReplies = 0

    private val state: EnrollState
        get() = EventBusProvider.store.state.enrollState ?: EnrollState()

    val currentPage: Int
        get() = state.currentPage
    val states: ArrayList<StateData>?
        get() = state.stateData
    val cities: ArrayList<CityItem>?
        get() = state.cityData
    val securityQuestionSelection: SecurityQuestions
        get() = state.securityQuestions
    val enrollUserData: EnrollUserData
        get() {
            val selection = EventBusProvider.store.state.enrollSelectionState
            return EnrollUserData(
                state.userData,
                ListSelection(selection?.titleIndex ?: 0),
                ListSelection(selection?.suffixIndex ?: 0)
            )
        }
    val titleSelection: ListSelection
        get() = enrollUserData.titleSelection
    val suffixSelection: ListSelection
        get() = enrollUserData.suffixSelection

    fun setUiRef(ref: () -> Unit) { uiRef = ref }
    fun setConfigRef(ref: (ConfigData) -> Unit) { configRef = ref }
    fun setFieldDataRef(ref: (EnrollUserData) -> Unit) { fieldDataRef = ref }
    fun setGenderButtonsRef(ref: () -> Unit) { genderButtonsRef = ref }
    fun setLoadingRef(ref: () -> Unit) { loadingRef = ref }
    fun setHideLoadingRef(ref: () -> Unit) { hideLoadingRef = ref }

    fun setCurrentPage(page: Int) = EventBusProvider.store.dispatch(TabIndexEvent(page))

    /** true once the current page is drawn; false asks for it to be drawn (again). */
    fun setLoading(loading: Boolean) =
        EventBusProvider.store.dispatch(if (loading) FormLoadingStartedEvent() else FormLoadingFinishedEvent())

    fun setTotalPages(pages: Int) { totalPages = pages }
    fun setUserData(userData: UserData) = EventBusProvider.store.dispatch(UserDetailsEvent(userData))
    fun setStates(list: ArrayList<StateData>) = EventBusProvider.store.dispatch(StateListEvent(list))
    fun setCities(list: ArrayList<CityItem>) = EventBusProvider.store.dispatch(CityListData(list))
    fun setSecurityQuestions(list: ArrayList<SecurityQuestion>) { securityQuestions = list }

    fun setGender(code: String) {
        gender = code
        EventBusProvider.store.dispatch(UserFieldEvent("gender" to code))
    }

    fun setResidenceCountryCode(code: String) { residenceCountryCode = code }
    fun setResidenceStateCode(code: String) { residenceStateCode = code }
    fun setResidenceStateName(name: String) { residenceStateName = name }
    fun setCityCode(code: String) { cityCode = code }
    fun setCityName(name: String) { cityName = name }
    fun setPhoneCountryName(name: String) { phoneCountryName = name }

    /** A request for the form is on its way: the page shows its progress until [refreshUi]. */
    fun resetFlags() {
        if (waitingReplies++ == 0) loadingRef?.invoke()
    }

    /** A reply came: the progress goes once every request has answered, and the page shows the form's details again. */
    fun refreshUi() {
        if (waitingReplies > 0 && --waitingReplies == 0) hideLoadingRef?.invoke()
        if (drawn) {
            fieldDataRef?.invoke(enrollUserData)
            genderButtonsRef?.invoke()
        }
    }

    fun trackEvent(event: String) = AnalyticsTracker.trackEvent(event)

    /** The page is started: it follows the app state again and its current page is drawn afresh. */
    fun resetFirst() {
        drawn = false
        if (subscribed) {
            if (state.isLoading) setLoading(false) else newState(state)
            return
        }
        if (state.isLoading) setLoading(false)
        subscribed = true
        EventBusProvider.store.subscribe(this) { it.select { state -> state.enrollState } }
    }

    /** The page is stopped: it no longer follows the app state, and no progress is left showing. */
    fun resetOtp() {
        EventBusProvider.store.unsubscribe(this)
        subscribed = false
        if (waitingReplies > 0) {
            waitingReplies = 0
            hideLoadingRef?.invoke()
        }
    }

    override fun newState(state: EnrollState?) {
        if (state == null || !subscribed) return
        val config = state.configData
        if (config !== appliedConfig && config.titles != null) {
            appliedConfig = config
            configRef?.invoke(config)
        }
        if (!state.isLoading) {
            drawn = false
            if (drawing) return
            drawing = true
            try {
                uiRef?.invoke()
            } finally {
                drawing = false
            }
            if (this.state.isLoading && !drawn) pageDrawn()
        } else if (!drawn && !drawing) {
            pageDrawn()
        }
    }

    /** The page is drawn: it shows the form's details and binds its gender buttons. */
    private fun pageDrawn() {
        drawn = true
        fieldDataRef?.invoke(enrollUserData)
        genderButtonsRef?.invoke()
    }
}
