/*
 * Wraps one inflated voucher card. The constructor looks up each child view by id once, so a
 * layout that lacks any of them fails when the binding is built rather than later. inflate builds
 * the card and can add it to a parent.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.dalrotia.mdesmdp.R

/** Binding of a voucher card (layout voucher_item). */
class VoucherItemBinding private constructor(private val rootView: ConstraintLayout) : ViewBinding {
    @JvmField val vouchersMainContainer: ConstraintLayout = rootView
    /**
     * Properties are set in declaration order, and requireViewById throws IllegalArgumentException
     * when no view under the root has that id.
     */
    @JvmField val voucherImage: ImageView = rootView.requireViewById<ImageView>(R.id.voucherImage)
    @JvmField val voucherDefinition: TextView = rootView.requireViewById<TextView>(R.id.voucherDefinition)
    @JvmField val voucherCode: TextView = rootView.requireViewById<TextView>(R.id.voucherCode)
    @JvmField val voucherCodeValue: TextView = rootView.requireViewById<TextView>(R.id.voucherCodeValue)
    @JvmField val voucherUsedOn: TextView = rootView.requireViewById<TextView>(R.id.voucherUsedOn)
    @JvmField val voucherUsedOnValue: TextView = rootView.requireViewById<TextView>(R.id.voucherUsedOnValue)
    @JvmField val voucherValidity: TextView = rootView.requireViewById<TextView>(R.id.voucherValidity)
    @JvmField val voucherValidityValue: TextView = rootView.requireViewById<TextView>(R.id.voucherValidityValue)
    @JvmField val voucherCodeSeparator: TextView = rootView.requireViewById<TextView>(R.id.voucherCodeSeparator)
    @JvmField val voucherCodeIsExpired: TextView = rootView.requireViewById<TextView>(R.id.voucherCodeIsExpired)
    @JvmField val voucherCodeContainer: ConstraintLayout = rootView.requireViewById<ConstraintLayout>(R.id.voucherCodeContainer)

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VoucherItemBinding {
            // Inflating with attach false returns the layout's own root rather than the parent,
            // while the parent still supplies layout parameters; the root is added by hand below.
            val root = inflater.inflate(R.layout.voucher_item, parent, false)
            // With a null parent nothing is attached.
            if (attachToParent) parent?.addView(root)
            // The cast requires the layout's root to be a ConstraintLayout.
            return VoucherItemBinding(root as ConstraintLayout)
        }
    }
}
