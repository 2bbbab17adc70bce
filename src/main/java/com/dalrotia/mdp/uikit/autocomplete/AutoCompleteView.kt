/*
 * Keeps the entries, the nearby-airport lists and the display flags in fields, and rebuilds the
 * whole list from them in render. render runs after each edit of the search field and after setup,
 * setData, showNearbyAirports, hideNearbyAirports and clearNearbyAirports. The header setters and
 * setNearbyAirports only store values, so they take effect at the next render. Each item row
 * carries "code#name" as its tag: a tap stores it in selected, and shownItems reads the tags back.
 */
package com.dalrotia.mdp.uikit.autocomplete

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import app.destination.Destination
import app.nearby.NearbyAirport
import com.dalrotia.mdesmdp.R

/**
 * The picker's view: a bar (back, title, current-location button), a search field and the list.
 * The list shows favourites, recent and all entries under their headers, keeps those whose code or
 * names contain the typed text, and reports a tapped row as "code#name".
 */
class AutoCompleteView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** What the picker hears: the back button, and a row tapped (its "code#name"). */
    interface ItemClickListener {
        fun onBackClicked()
        fun onItemClicked(data: String)
    }

    private val backButton = TextView(context).apply { text = "←"; textSize = 22f; setPadding(24, 16, 24, 16); id = R.id.autoCompleteBack }
    private val titleView = TextView(context).apply { textSize = 18f; id = R.id.autoCompleteTitle }
    /**
     * Hidden until enableNearbyAirports; showNearbyAirports sets its selected state and only
     * resetLocationIcon clears it.
     */
    val currentLocationImageView = ImageView(context).apply {
        id = R.id.autoCompleteLocation
        setImageResource(R.drawable.ic_autocomplete_location)
        visibility = View.GONE
    }
    private val progress = ProgressBar(context).apply { visibility = View.GONE }
    val searchField = EditText(context).apply { id = R.id.autoCompleteSearch; setSingleLine() }
    private val emptyTitleView = TextView(context).apply { textSize = 16f; visibility = View.GONE }
    private val emptyTextView = TextView(context).apply { visibility = View.GONE }
    /**
     * Holds header rows and item rows together; only item rows get a String tag, which is how
     * shownItems skips the headers.
     */
    private val rows = LinearLayout(context).apply { orientation = VERTICAL; id = R.id.autoCompleteRows }

    private var listener: ItemClickListener? = null
    private var entries: List<Destination> = emptyList()
    private var nearbyAirports: List<NearbyAirport> = emptyList()
    /**
     * Replaced only by showNearbyAirports(true); clearNearbyAirports empties nearbyAirports but
     * leaves this list as it was.
     */
    private var cachedNearbyAirports: List<NearbyAirport> = emptyList()
    private var nearbyShown = false
    /**
     * Neither render nor setData clears it, so it keeps the last tap even after that row is
     * filtered out.
     */
    private var selected: String = ""
    private var allHeader = ""
    private var favoritesHeader = ""
    private var recentHeader = ""
    private var nearbyHeader = ""
    /**
     * When on, matching favourite or recent entries get their own section and are left out of the
     * remaining section.
     */
    private var showRecent = false
    private var showFavorites = false

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        val bar = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(backButton)
            addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(progress, LayoutParams(64, 64))
            addView(currentLocationImageView, LayoutParams(72, 72))
        }
        addView(bar)
        addView(searchField, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(emptyTitleView)
        addView(emptyTextView)
        addView(ScrollView(context).apply { addView(rows) }, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        backButton.setOnClickListener { listener?.onBackClicked() }
        searchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = render()
        })
    }

    /**
     * Stores the texts and flags, keeps key as the view's tag, and renders once so the flags apply
     * to entries already set.
     */
    fun setup(context: Context, key: String, hint: String?, title: String, emptyTitle: String, emptyText: String,
              isRecent: Boolean, isFavorite: Boolean) {
        tag = key
        searchField.hint = hint
        titleView.text = title
        emptyTitleView.text = emptyTitle
        emptyTextView.text = emptyText
        showRecent = isRecent
        showFavorites = isFavorite
        render()
    }

    fun setData(list: List<Destination>) {
        entries = list
        render()
    }

    fun setItemClickListener(listener: ItemClickListener) { this.listener = listener }

    /** The last tapped row as "code#name"; "" before any tap. */
    fun getSelectedAirport(): String = selected

    fun setAllAirportsHeader(text: String) { allHeader = text }
    fun setFavoritesHeader(text: String) { favoritesHeader = text }
    fun setRecentHeader(text: String) { recentHeader = text }
    fun setNearbyAirportsHeader(text: String) { nearbyHeader = text }

    /** Shows the current-location button. */
    fun enableNearbyAirports() { currentLocationImageView.visibility = View.VISIBLE }

    /** The airports found by the last lookup, kept for the next time the picker opens. */
    fun getCachedNearbyAirportsList(): List<NearbyAirport> = cachedNearbyAirports

    fun setNearbyAirports(list: List<NearbyAirport>) { nearbyAirports = list }

    /** Shows the nearby airports above the list; [isRefresh] (a fresh lookup) also caches them. */
    fun showNearbyAirports(isRefresh: Boolean) {
        if (isRefresh) cachedNearbyAirports = nearbyAirports
        nearbyShown = true
        hideProgress()
        currentLocationImageView.isSelected = true
        render()
    }

    fun hideNearbyAirports() { nearbyShown = false; render() }
    fun clearNearbyAirports() { nearbyAirports = emptyList(); render() }
    fun resetLocationIcon() { currentLocationImageView.isSelected = false }
    fun showProgress() { progress.visibility = View.VISIBLE }
    fun hideProgress() { progress.visibility = View.GONE }

    /** The rows now shown, in order (headers excluded), as "code#name". */
    fun shownItems(): List<String> = (0 until rows.childCount).map { rows.getChildAt(it) }
        .filter { it.tag is String }.map { it.tag as String }

    /**
     * Rebuilds every row on each call. Each section gets (code, name, label) triples: code and
     * name make the tag and the selection string, and label is the shown text.
     */
    private fun render() {
        rows.removeAllViews()
        val query = searchField.text?.toString()?.trim().orEmpty()
        // Lets a nearby airport take the primary name of the entry whose code name equals its
        // code; otherwise it keeps its own name.
        val byCode = entries.associateBy { it.getCodeName() }
        if (nearbyShown && nearbyAirports.isNotEmpty()) {
            val nearby = nearbyAirports.filter { matches(query, it.getCode(), it.name, null) }
            section(nearbyHeader, nearby.map { n ->
                val name = byCode[n.getCode()]?.getPrimaryName() ?: n.name
                // For example, a distance of 12.6 with unit km gives " · 13 km"; a null distance
                // adds nothing.
                val distance = n.getDistance()?.let { " · %.0f %s".format(it, n.unit) } ?: ""
                Triple(n.getCode(), name, "${n.getCode()} $name$distance")
            })
        }
        val shown = entries.filter { matches(query, it.getCodeName(), it.getPrimaryName(), it.getSecondaryName()) }
        if (showFavorites) section(favoritesHeader, shown.filter { it.isFavorite() }.map(::row))
        if (showRecent) section(recentHeader, shown.filter { it.isRecent() }.map(::row))
        // This section has a header only when another section is on. An entry that is both
        // favourite and recent shows in both sections when both flags are on, and not here. With
        // only showFavorites on, a recent entry stays here.
        section(if (showFavorites || showRecent) allHeader else "", shown.filter { !(showFavorites && it.isFavorite()) && !(showRecent && it.isRecent()) }.map(::row))
        // Only entries count: the message appears only when a non-empty query matches none of
        // them, even if nearby airports match, and never for an empty query.
        val empty = shown.isEmpty() && query.isNotEmpty()
        emptyTitleView.visibility = if (empty) View.VISIBLE else View.GONE
        emptyTextView.visibility = if (empty) View.VISIBLE else View.GONE
    }

    /**
     * With no primary name, the code name is used. For example, primary Paris and secondary France
     * give the label "Paris, France" and the name Paris for the tag.
     */
    private fun row(d: Destination): Triple<String, String, String> {
        val name = d.getPrimaryName() ?: d.getCodeName()
        val second = d.getSecondaryName()
        return Triple(d.getCodeName(), name, if (second.isNullOrEmpty()) name else "$name, $second")
    }

    /**
     * An empty list adds nothing, not even its header; an empty header gives item rows with no
     * header row.
     */
    private fun section(header: String, items: List<Triple<String, String, String>>) {
        if (items.isEmpty()) return
        if (header.isNotEmpty()) rows.addView(TextView(context).apply {
            text = header; setTextColor(Color.DKGRAY); setPadding(24, 24, 24, 8)
        })
        items.forEach { (code, name, label) ->
            rows.addView(TextView(context).apply {
                text = label
                tag = "$code#$name"
                textSize = 16f
                setTextColor(Color.BLACK)
                setPadding(24, 20, 24, 20)
                // The selection is stored before the listener is told, so getSelectedAirport
                // already returns it inside onItemClicked.
                setOnClickListener {
                    selected = "$code#$name"
                    listener?.onItemClicked(selected)
                }
            })
        }
    }

    /**
     * An empty query matches everything; otherwise a case-insensitive substring of any non-null
     * field matches, e.g. "par" matches Paris.
     */
    private fun matches(query: String, code: String?, name: String?, second: String?): Boolean =
        query.isEmpty() || listOf(code, name, second).any { it?.contains(query, ignoreCase = true) == true }

    companion object {
        /** A copy of [list] with each entry's position set, favourites first. */
        @JvmStatic
        fun prepareList(list: List<Destination>): ArrayList<Destination> {
            // Sorting the Boolean in descending order puts favourites first; the sort is stable,
            // so each group keeps its input order before positions 0, 1, 2… are set.
            val result = ArrayList(list.sortedByDescending { it.isFavorite() })
            result.forEachIndexed { i, d -> d.setPosition(i) }
            return result
        }
    }
}
