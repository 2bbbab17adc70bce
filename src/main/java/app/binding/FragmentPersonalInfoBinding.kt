/*
 * Collects the personal information page's header, its eleven label/value TextView pairs and the
 * root itself, exposed as mainLayout. Each @JvmField property is resolved by requireViewById in
 * declaration order while the constructor runs. The first absent id therefore aborts construction
 * with an IllegalArgumentException, and no partial binding is returned. inflate is the only way
 * in: it inflates the layout detached, attaches it when asked and a parent exists, and then
 * constructs the binding.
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

/** Binding of the personal information page (layout fragment_personal_info). */
class FragmentPersonalInfoBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    /**
     * This is the same object as rootView, so it never needs a lookup and cannot be missing.
     */
    @JvmField val mainLayout: LinearLayout = rootView
    @JvmField val header: PageHeader = rootView.requireViewById<PageHeader>(R.id.header)
    /**
     * The title pair uses the id titleText for its label, not a Label suffix. Use that id when
     * editing the layout.
     */
    @JvmField val titleText: TextView = rootView.requireViewById<TextView>(R.id.titleText)
    @JvmField val titleValue: TextView = rootView.requireViewById<TextView>(R.id.titleValue)
    @JvmField val firstNameLabel: TextView = rootView.requireViewById<TextView>(R.id.firstNameLabel)
    @JvmField val firstNameValue: TextView = rootView.requireViewById<TextView>(R.id.firstNameValue)
    /**
     * The middle name and suffix views are required like every other view here, so they must stay
     * in the layout even when left empty, or construction fails.
     */
    @JvmField val middleNameLabel: TextView = rootView.requireViewById<TextView>(R.id.middleNameLabel)
    @JvmField val middleNameValue: TextView = rootView.requireViewById<TextView>(R.id.middleNameValue)
    @JvmField val lastNameLabel: TextView = rootView.requireViewById<TextView>(R.id.lastNameLabel)
    @JvmField val lastNameValue: TextView = rootView.requireViewById<TextView>(R.id.lastNameValue)
    @JvmField val suffixLabel: TextView = rootView.requireViewById<TextView>(R.id.suffixLabel)
    @JvmField val suffixValue: TextView = rootView.requireViewById<TextView>(R.id.suffixValue)
    @JvmField val dobLabel: TextView = rootView.requireViewById<TextView>(R.id.dobLabel)
    @JvmField val dobValue: TextView = rootView.requireViewById<TextView>(R.id.dobValue)
    @JvmField val genderLabel: TextView = rootView.requireViewById<TextView>(R.id.genderLabel)
    @JvmField val genderValue: TextView = rootView.requireViewById<TextView>(R.id.genderValue)
    @JvmField val nationalityLabel: TextView = rootView.requireViewById<TextView>(R.id.nationalityLabel)
    @JvmField val nationalityValue: TextView = rootView.requireViewById<TextView>(R.id.nationalityValue)
    /**
     * The ids emailLabel and emailValue are also used by the contact details binding; each binding
     * resolves them only under its own root.
     */
    @JvmField val emailLabel: TextView = rootView.requireViewById<TextView>(R.id.emailLabel)
    @JvmField val emailValue: TextView = rootView.requireViewById<TextView>(R.id.emailValue)
    @JvmField val ffProgrammeLabel: TextView = rootView.requireViewById<TextView>(R.id.ffProgrammeLabel)
    @JvmField val ffProgrammeValue: TextView = rootView.requireViewById<TextView>(R.id.ffProgrammeValue)
    @JvmField val ffNumberLabel: TextView = rootView.requireViewById<TextView>(R.id.ffNumberLabel)
    @JvmField val ffNumberValue: TextView = rootView.requireViewById<TextView>(R.id.ffNumberValue)

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentPersonalInfoBinding {
            val root = inflater.inflate(R.layout.fragment_personal_info, parent, false)
            if (attachToParent) parent?.addView(root)
            // There is no bind method, so this constructor call is the only path to a binding. A
            // root that is not a LinearLayout throws ClassCastException.
            return FragmentPersonalInfoBinding(root as LinearLayout)
        }
    }
}
