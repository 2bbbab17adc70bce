package app.upcoming

import android.content.Context
import androidx.core.os.bundleOf
import app.events.payload.AppEvent
import app.retrieve.RetrieveRequests
import app.request.RequestKeys
import app.webview.WebViewSource
import eventbus.EventBusProvider
import json.JsonUtils
import localization.Localization
import java.lang.ref.WeakReference

/** Opens a booking's pages on the booking engine, in the web view, by booking reference and last name. */
class JourneyNavigator(private val contextRef: WeakReference<Context?>) {

    /** The booking's pay-on-hold (modify) page. */
    fun openDetails(recLoc: String, lastName: String) {
        val context = contextRef.get() ?: return
        val (url, params) = RetrieveRequests.instance.buildModifyRequest(recLoc, lastName, context, null)
        open(context, "TRIP_PAGE", Localization.getString("tx_merciapps_paynow"), url, params)
    }

    /** The booking's own page (retrieved by its reference), reported as coming from [pageType]. */
    fun openPage(recLoc: String, lastName: String, pageType: String) {
        val context = contextRef.get() ?: return
        val (url, params) = RetrieveRequests.instance.buildRetrieveRequest(recLoc, lastName, RequestKeys.getRecLocKey(), context, null)
        open(context, pageType, Localization.getString("tx_merci_breadcrumbs_details"), url, params)
    }

    private fun open(context: Context, from: String, title: String, url: String, params: Map<String, String>) {
        val bundle = bundleOf(
            "WV_TITLE" to title,
            "WV_REQ_URL" to url,
            "WV_TYPE" to "DX",
            "WV_SOURCE" to WebViewSource.TRIP_DETAILS.value,
            "WV_REQ_PARAMS" to JsonUtils.toJson(params),
        )
        EventBusProvider.store.dispatch(AppEvent(from, "WEB_VIEW", WeakReference(context), bundle))
    }
}
