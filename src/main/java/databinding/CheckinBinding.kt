/*
 * Gives typed access to the manual check-in form's views, each found by requireViewById while the
 * binding is constructed. Properties initialize in declaration order, so the first id the layout
 * lacks throws IllegalArgumentException and no binding is made. inflate builds the checkin layout
 * and passes it to bind, which casts the root to ScrollView.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.dalrotia.mdesmdp.R
import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton
import com.dalrotia.mdp.uiKitCommon.textinput.TextInput
import com.dalrotia.mdp.uikit.chipselector.ChipSelector
import com.dalrotia.mdp.uikit.pageheader.PageHeader

/**
 * Manual check-in form (layout checkin): header, form-of-identification selector, the booking
 * reference / e-ticket / frequent-flyer / name fields, airline, boarding point and departure date
 * pickers, and the check-in button.
 */
class CheckinBinding private constructor(private val rootView: ScrollView) : ViewBinding {
    /**
     * All lookups search below rootView at construction time; these vals keep the views found
     * then, so later changes to the tree are not reflected.
     */
    val checkinHeader = rootView.requireViewById<PageHeader>(R.id.checkinHeader)
    val idcSelector = rootView.requireViewById<ChipSelector>(R.id.idcSelector)
    val checkInStaticLabel = rootView.requireViewById<TextView>(R.id.checkInStaticLabel)
    val bookingReference = rootView.requireViewById<TextInput>(R.id.bookingReference)
    val eticketNumber = rootView.requireViewById<TextInput>(R.id.eticketNumber)
    val frequentFlyerNumber = rootView.requireViewById<TextInput>(R.id.frequentFlyerNumber)
    val airlineLabel = rootView.requireViewById<TextView>(R.id.airlineLabel)
    val airlineSpinner = rootView.requireViewById<Spinner>(R.id.airlineSpinner)
    val lastName = rootView.requireViewById<TextInput>(R.id.lastName)
    val firstName = rootView.requireViewById<TextInput>(R.id.firstName)
    val boardingPointLabel = rootView.requireViewById<TextView>(R.id.boardingPointLabel)
    val boardingPoint = rootView.requireViewById<TextView>(R.id.boardingPoint)
    val boardingPointView = rootView.requireViewById<View>(R.id.boardingPointView)
    val depDateLabel = rootView.requireViewById<TextView>(R.id.depDateLabel)
    val depDateSpinner = rootView.requireViewById<Spinner>(R.id.depDateSpinner)
    val depDateView = rootView.requireViewById<View>(R.id.depDateView)
    val checkinButton = rootView.requireViewById<ActionButton>(R.id.checkinButton)

    override fun getRoot(): ScrollView = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CheckinBinding {
            // Passing the parent lets its type supply the root's layout params; attaching is done
            // by hand below.
            val root = inflater.inflate(R.layout.checkin, parent, false)
            // With a null parent the add is skipped even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View) = CheckinBinding(root as ScrollView)
    }
}
