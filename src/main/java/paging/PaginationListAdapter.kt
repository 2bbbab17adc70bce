package paging

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.style.ViewStyler
import drawable.BorderBackground

/**
 * The pagination strip's page numbers. The selected page is drawn in the active selector look,
 * pages up to the completed index in the normal look with a border, and later pages plain.
 * A tap selects the page and reports it with its index.
 */
class PaginationListAdapter(
    private val context: Context,
    private val items: List<PaginationItem>,
    private var selectedIndex: Int,
    private val onPageSelected: (PaginationItem, Int) -> Unit
) : RecyclerView.Adapter<PaginationListAdapter.PageHolder>() {

    /** Index of the last completed page; -1 while none is. */
    private var completedIndex = -1

    class PageHolder(val pageText: TextView) : RecyclerView.ViewHolder(pageText)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val density = context.resources.displayMetrics.density
        val size = (36 * density).toInt()
        val text = TextView(context).apply {
            layoutParams = RecyclerView.LayoutParams(size, size).apply {
                marginEnd = (8 * density).toInt()
            }
            gravity = Gravity.CENTER
        }
        return PageHolder(text)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val text = holder.pageText
        text.text = items[position].page.toString()
        when {
            position == selectedIndex -> {
                text.background = BorderBackground("selectorActiveBg", 1)
                ViewStyler.applyTextStyle(text, "selectorActiveText", context)
            }
            position <= completedIndex -> {
                text.background = BorderBackground("selectorNormalBorder", 1, "selectorNormalBg")
                ViewStyler.applyTextStyle(text, "selectorNormalText", context)
            }
            else -> {
                text.background = null
                ViewStyler.applyTextStyle(text, "selectorNormalText", context)
            }
        }
        text.isSelected = position == selectedIndex
        text.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) {
                selectPage(index)
                onPageSelected(items[index], index)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /** Marks the pages up to [index] as completed (a negative index: none). */
    fun setCompletion(index: Int) {
        completedIndex = index
        notifyDataSetChanged()
    }

    /** Draws the page at [index] as the selected one. */
    fun selectPage(index: Int) {
        selectedIndex = index
        notifyDataSetChanged()
    }
}
