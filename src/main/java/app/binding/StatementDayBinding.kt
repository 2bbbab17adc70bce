/*
 * Wraps one day of the miles statement, a date label over a list of that day's activities. inflate
 * builds the layout and constructs the binding, and its two lookups run at construction, throwing
 * IllegalArgumentException if either id is missing.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dalrotia.mdesmdp.R

/** Binding of a day of the miles statement (layout statement_day). */
class StatementDayBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    @JvmField val statementDate: TextView = rootView.requireViewById<TextView>(R.id.statementDate)
    @JvmField val statementDayActivities: RecyclerView = rootView.requireViewById<RecyclerView>(R.id.statementDayActivities)

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): StatementDayBinding {
            val root = inflater.inflate(R.layout.statement_day, parent, false)
            if (attachToParent) parent?.addView(root)
            // The root must be a LinearLayout; otherwise the cast throws ClassCastException.
            return StatementDayBinding(root as LinearLayout)
        }
    }
}
