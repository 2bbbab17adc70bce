/*
 * Binds one miles activity row: the ConstraintLayout root, exposed as milesActivityBox, and four
 * required texts. The companion inflate is the only way to build it. The property initializers run
 * in the private constructor in declaration order, each calling requireViewById, so a missing view
 * makes construction throw and no binding is returned.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.dalrotia.mdesmdp.R

/** Binding of an activity of the miles statement (layout miles_item). */
class MilesItemBinding private constructor(private val rootView: ConstraintLayout) : ViewBinding {
    @JvmField val milesActivityBox: ConstraintLayout = rootView
    @JvmField val definition: TextView = rootView.requireViewById<TextView>(R.id.definition)
    @JvmField val activity: TextView = rootView.requireViewById<TextView>(R.id.activity)
    @JvmField val milePoints: TextView = rootView.requireViewById<TextView>(R.id.milePoints)
    @JvmField val milePointsType: TextView = rootView.requireViewById<TextView>(R.id.milePointsType)

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MilesItemBinding {
            val root = inflater.inflate(R.layout.miles_item, parent, false)
            // With a null parent the row is never attached, even when attachToParent is true.
            // Inflating with false keeps root as the row itself.
            if (attachToParent) parent?.addView(root)
            return MilesItemBinding(root as ConstraintLayout)
        }
    }
}
