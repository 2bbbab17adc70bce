/*
 * Binds one company row's name and divider over a LinearLayout root, resolving both with
 * requireViewById as the binding is constructed.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.dalrotia.mdesmdp.R

/** Binding of a company row (layout company_item). */
class CompanyItemBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    @JvmField val companyName: TextView = rootView.requireViewById<TextView>(R.id.companyName)
    /**
     * The divider is a FrameLayout and is required like the name, so a row layout without it fails
     * at construction.
     */
    @JvmField val companyDivider: FrameLayout = rootView.requireViewById<FrameLayout>(R.id.companyDivider)

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CompanyItemBinding {
            val root = inflater.inflate(R.layout.company_item, parent, false)
            if (attachToParent) parent?.addView(root)
            // Casting throws ClassCastException if company_item's root is not a LinearLayout.
            return CompanyItemBinding(root as LinearLayout)
        }
    }
}
