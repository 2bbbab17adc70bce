/*
 * Shows a horizontal list of page numbers and forwards page selections to a caller-supplied
 * callback as a page number plus its zero-based index. setupPagination must run first, because it
 * builds the adapter that setCompletion and setSelectedPage cast and call.
 */
package com.dalrotia.mdp.uikit.pagination

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerListBinding
import paging.PaginationItem
import paging.PaginationListAdapter

class PaginationSelector(
    context: Context,
    attrs: AttributeSet?
) :
    ConstraintLayout(context, attrs) {
    var binding: RecyclerListBinding
    var paginationListView: RecyclerView

    /**
     * Adapts the adapter's (item, index) callback to the (page, index) form and passes nothing on
     * when no listener was given.
     */
    private class SelectionCallback(private val listener: ((page: Int, selectedIndex: Int) -> Unit)?) : Function2<PaginationItem, Int, Unit> {
        override fun invoke(list: PaginationItem, selectedIndex: Int) {
            listener?.invoke(list.page, selectedIndex)
        }
    }

    init {
        binding = RecyclerListBinding.inflate(LayoutInflater.from(context), this, true)
        paginationListView = binding.itemsList
    }

    fun setupPagination(
        numberOfPages: Int,
        initialPageIndex: Int,
        onChangedPage: ((page: Int, pageIndex: Int) -> Unit)? = null
    ) {
        // Pages are numbered from 1, so index i holds page i + 1; a zero or negative count gives
        // an empty list and no initial callback.
        val elements = (1..numberOfPages).asIterable().toList()
        paginationListView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        if (elements.isNotEmpty() && elements.lastIndex >= initialPageIndex) {
            // Reports the initial page before the adapter exists; for example, numberOfPages 5 and
            // initialPageIndex 2 invoke onChangedPage(3, 2).
            onChangedPage?.invoke(
                elements[initialPageIndex],
                initialPageIndex
            )
        }
        paginationListView.adapter = PaginationListAdapter(
            context,
            elements.map { PaginationItem(page = it) },
            initialPageIndex,
            SelectionCallback(onChangedPage)
        )
    }

    fun setCompletion(percentage: Int){
        (paginationListView.adapter as PaginationListAdapter).setCompletion(percentage)
    }

    /**
     * Marks the page at the given index as selected in the adapter.
     */
    fun setSelectedPage(selectedIndex: Int) {
        (paginationListView.adapter as PaginationListAdapter).selectPage(selectedIndex)
    }
}
