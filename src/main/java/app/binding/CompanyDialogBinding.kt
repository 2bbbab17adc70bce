/*
 * Binds the company picker dialog's header text and list over a LinearLayout root. Both are
 * resolved with requireViewById during construction, which throws if either is absent.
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

/** Binding of the company picker dialog (layout company_dialog). */
class CompanyDialogBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    @JvmField val companyHeader: TextView = rootView.requireViewById<TextView>(R.id.companyHeader)
    @JvmField val companyListView: RecyclerView = rootView.requireViewById<RecyclerView>(R.id.companyListView)

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CompanyDialogBinding {
            val root = inflater.inflate(R.layout.company_dialog, parent, false)
            if (attachToParent) parent?.addView(root)
            // There is no separate bind, and the constructor is private, so an existing view
            // cannot be wrapped; a binding comes only from inflating anew.
            return CompanyDialogBinding(root as LinearLayout)
        }
    }
}
