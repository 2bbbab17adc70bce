/*
 * Serves a ViewPager from a list of ready-made views: each list item is itself the page, so
 * instantiateItem attaches it and returns it as the page key, and destroyItem detaches it.
 * updateItems swaps in a whole new list and asks the pager to refresh.
 */
package app.home3

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

internal class CardPagerAdapter(cardsToBeInjected: List<out Any>) : PagerAdapter() {

    private var items: List<out Any> = cardsToBeInjected

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(items[position] as View)
        return items[position]
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        // Identity comparison works because instantiateItem returns the very view it added as the
        // page key.
        return view === any
    }

    fun updateItems(cardsToBeInjected: List<out Any>) {
        items = cardsToBeInjected
        notifyDataSetChanged()
    }
}
