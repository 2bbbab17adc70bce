/*
 * Builds a vertical list of the kept recent searches under a localized header, with one text row
 * per search. A tapped row hands its search to the selection callback and then closes the dialog.
 * The two callbacks are set only through newInstance; without them, a tap just dismisses and
 * nothing is reported. The rows are added inside the database read's callback, whenever that read
 * completes.
 */
package app.recentsearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.callback.StatusListener
import app.searchdb.impl.DefaultRecentSearchDbWorker
import app.style.ViewStyler
import localization.Localization
import model.FlightSearch
import org.json.JSONArray

/**
 * The search page's recent searches (the kept list, newest first): a tap hands the search to
 * [onSelected], which re-runs it or asks for new dates.
 */
class RecentSearchDialog : DialogFragment() {
    private var callbacks: StatusListener? = null
    private var onSelected: ((FlightSearch) -> Unit)? = null

    companion object {
        fun newInstance(callbacks: StatusListener, onSelected: (FlightSearch) -> Unit): RecentSearchDialog =
            RecentSearchDialog().also {
                it.callbacks = callbacks
                it.onSelected = onSelected
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext())
        list.orientation = LinearLayout.VERTICAL
        val header = TextView(requireContext())
        header.text = Localization.getString("tx_merciapps_recent_searches")
        ViewStyler.applyTextStyle(header, "list3TitleText", context)
        list.addView(header)
        // A missing or empty stored value gives no rows, only the header. Each array entry is
        // parsed back into a FlightSearch.
        DefaultRecentSearchDbWorker().loadRecentSearches { json ->
            val searches = if (json.isNullOrEmpty()) JSONArray() else JSONArray(json)
            for (i in 0 until searches.length()) {
                val search = FlightSearch.fromJson(searches.getJSONObject(i).toString())
                val row = TextView(requireContext())
                // Each leg reads as origin → destination followed by its date, and legs are joined
                // by two spaces. A non-empty inbound date is appended after the ↩ mark.
                row.text = search.route().joinToString("  ") { it.originCode() + " → " + it.destinationCode() + " " + it.date() } +
                    (if (search.dates().inbound().isNotEmpty()) "  ↩ " + search.dates().inbound() else "")
                row.setPadding(32, 24, 32, 24)
                row.setOnClickListener {
                    onSelected?.invoke(search)
                    // Dismiss only while the fragment is still attached to its manager.
                    if (isAdded) dismiss()
                }
                list.addView(row)
            }
        }
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reports recent_search_dialog through onFailure each time the view is created; with no
        // listener set, nothing is reported.
        callbacks?.onFailure("recent_search_dialog")
    }
}
