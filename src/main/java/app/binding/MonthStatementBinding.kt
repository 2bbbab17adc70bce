/*
 * Binds one month block of the miles statement: a month-and-year title, a RecyclerView of dates, a
 * no-transactions text and a Space. The companion inflate builds it. The private constructor's
 * property initializers call requireViewById in declaration order, so a missing view throws before
 * the binding exists.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dalrotia.mdesmdp.R

/** Binding of a month of the miles statement (layout month_statement). */
class MonthStatementBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    @JvmField val monthAndYear: TextView = rootView.requireViewById<TextView>(R.id.monthAndYear)
    @JvmField val rvDatesList: RecyclerView = rootView.requireViewById<RecyclerView>(R.id.rvDatesList)
    @JvmField val noTransactions: TextView = rootView.requireViewById<TextView>(R.id.noTransactions)
    @JvmField val spaceCard: Space = rootView.requireViewById<Space>(R.id.spaceCard)

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MonthStatementBinding {
            // root is the month block itself because attachToRoot is false. It is attached only
            // when attachToParent is true and parent is non-null.
            val root = inflater.inflate(R.layout.month_statement, parent, false)
            if (attachToParent) parent?.addView(root)
            return MonthStatementBinding(root as LinearLayout)
        }
    }
}
