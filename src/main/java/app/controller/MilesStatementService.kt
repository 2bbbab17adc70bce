package app.controller

import app.callbacks.ActivityItem
import app.callbacks.DayMonthYear
import app.callbacks.FareGroup
import app.response.MilesState
import appstate.BusEvent
import eventbus.EventBusProvider
import org.rekotlin.StoreSubscriber
import org.rekotlin.Subscription

private typealias Statement = LinkedHashMap<FareGroup, LinkedHashMap<DayMonthYear, ArrayList<ActivityItem>>>

/**
 * The miles statement page's controller: follows the store's miles slice, joins each fetched window
 * of the statement to the ones shown before it (the first window alone after [reload]) and tells
 * the page through its listeners.
 */
class MilesStatementService : StoreSubscriber<MilesState> {

    private var expiringMilesListener: ((String) -> Unit)? = null
    private var updateMilesListener: ((Statement) -> Unit)? = null
    private var showLoadingListener: (() -> Unit)? = null
    private var hideLoadingListener: (() -> Unit)? = null
    private var showLessListener: ((Boolean) -> Unit)? = null

    private val windows = mutableListOf<Statement>()
    private var lastWindow: Statement? = null
    private var lastExpiringText: String? = null

    fun setExpiringMilesListener(listener: (String) -> Unit) {
        expiringMilesListener = listener
    }

    /** Binding the statement listener starts following the store; what it held before is not shown. */
    fun setUpdateMilesListener(listener: (Statement) -> Unit) {
        updateMilesListener = listener
        val state = EventBusProvider.store.state?.milesState
        lastWindow = state?.fareGroups
        lastExpiringText = state?.expiringMilesText
        EventBusProvider.store.unsubscribe(this)
        EventBusProvider.store.subscribe(this) { subscription: Subscription<BusEvent> ->
            subscription.select { it.milesState ?: MilesState() }
        }
    }

    fun setShowLoadingListener(listener: () -> Unit) {
        showLoadingListener = listener
    }

    fun setHideLoadingListener(listener: () -> Unit) {
        hideLoadingListener = listener
    }

    fun setShowLessListener(listener: (Boolean) -> Unit) {
        showLessListener = listener
    }

    override fun newState(state: MilesState) {
        if (state.expiringMilesText != lastExpiringText) {
            lastExpiringText = state.expiringMilesText
            expiringMilesListener?.invoke(state.expiringMilesText)
        }
        val window = state.fareGroups
        if (window != null && window !== lastWindow) {
            lastWindow = window
            windows.add(window)
            showContent()
        }
    }

    fun showLoading() {
        showLoadingListener?.invoke()
    }

    fun hideLoading() {
        hideLoadingListener?.invoke()
    }

    /** Shows every window fetched so far, oldest months last; "show less" once there is more than one. */
    fun showContent() {
        val statement: Statement = LinkedHashMap()
        windows.forEach { window ->
            window.forEach { (group, months) -> statement.getOrPut(group) { LinkedHashMap() }.putAll(months) }
        }
        updateMilesListener?.invoke(statement)
        showLessListener?.invoke(windows.size > 1)
    }

    /** Empties the statement on the page (the windows fetched stay for [showContent]). */
    fun hideContent() {
        updateMilesListener?.invoke(LinkedHashMap())
        showLessListener?.invoke(false)
    }

    /** A failed fetch: loading ends and no statement is shown. */
    fun showError() {
        hideLoading()
        hideContent()
    }

    /** Back to the first window ("show less"): later windows are dropped. */
    fun reload() {
        while (windows.size > 1) windows.removeAt(windows.size - 1)
        showContent()
    }
}
