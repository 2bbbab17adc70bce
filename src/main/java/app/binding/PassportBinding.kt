/*
 * Binds the passport details page: a page header and five title and value text pairs for
 * nationality, number, issue date, expiry date and issuing country, under a LinearLayout root also
 * exposed as mainLayout. The companion inflate builds it. The property initializers call
 * requireViewById in declaration order inside the private constructor, so the first missing id
 * throws and no binding is returned.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.dalrotia.mdesmdp.R
import com.dalrotia.mdp.uikit.pageheader.PageHeader

/** Binding of the passport details page (layout passport). */
class PassportBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    @JvmField val mainLayout: LinearLayout = rootView
    /**
     * Titles and values are bound as separate TextViews; this class sets no text on either.
     */
    @JvmField val pageHeader: PageHeader = rootView.requireViewById<PageHeader>(R.id.pageHeader)
    @JvmField val nationalityTitle: TextView = rootView.requireViewById<TextView>(R.id.nationalityTitle)
    @JvmField val nationalityValue: TextView = rootView.requireViewById<TextView>(R.id.nationalityValue)
    @JvmField val numberTitle: TextView = rootView.requireViewById<TextView>(R.id.numberTitle)
    @JvmField val numberValue: TextView = rootView.requireViewById<TextView>(R.id.numberValue)
    @JvmField val issueDateTitle: TextView = rootView.requireViewById<TextView>(R.id.issueDateTitle)
    @JvmField val issueDateValue: TextView = rootView.requireViewById<TextView>(R.id.issueDateValue)
    @JvmField val expiryDateTitle: TextView = rootView.requireViewById<TextView>(R.id.expiryDateTitle)
    @JvmField val expiryDateValue: TextView = rootView.requireViewById<TextView>(R.id.expiryDateValue)
    @JvmField val countryIssueTitle: TextView = rootView.requireViewById<TextView>(R.id.countryIssueTitle)
    @JvmField val countryIssueValue: TextView = rootView.requireViewById<TextView>(R.id.countryIssueValue)

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PassportBinding {
            // Inflating detached keeps root as the page itself. When attachToParent is true but
            // parent is null, the view is returned unattached.
            val root = inflater.inflate(R.layout.passport, parent, false)
            if (attachToParent) parent?.addView(root)
            return PassportBinding(root as LinearLayout)
        }
    }
}
