/*
 * Shows a bottom-anchored dialog listing payment methods and returns the tapped index. newInstance
 * puts the list and the preselected index into the arguments. onViewCreated reads them back to
 * build a PaxSelectionListener adapter. A tap in that adapter calls setResultAndDismiss, which
 * hands the index to the target fragment through onActivityResult and closes the dialog. onStart
 * sizes and places the window, and onActivityCreated sets its animation.
 */
package app.payments.ui

import booking.PaymentMethod
import app.binding.PaymentsDialogBinding
import app.callback.StatusListener
import app.resources.AnimRes
import app.style.ViewStyler
import localization.Localization
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import theme.ColorResolver
import java.util.ArrayList

class PaymentsDialogFragment : DialogFragment() {
    /**
     * A plain field set only by newInstance, not stored in the arguments.
     */
    private var fragmentCallbacks: StatusListener? = null

    lateinit var paymentsListView: RecyclerView
    /**
     * Assigned only when arguments exist, so the fragment must come from newInstance before its
     * view is built.
     */
    lateinit var paymentsListAdaptor: PaxSelectionListener
    lateinit var paymentsHeader: TextView
    private var binding: PaymentsDialogBinding? = null

    companion object {
        fun newInstance(
            paymentsList: ArrayList<PaymentMethod>,
            paymentsSelection: Int,
            fragmentCallbacks: StatusListener
        ): PaymentsDialogFragment {
            val fragment = PaymentsDialogFragment().apply {
                this.fragmentCallbacks = fragmentCallbacks
            }
            fragment.setArguments(Bundle().apply {
                // These keys must match the ones read in onViewCreated.
                putParcelableArrayList("payments_list_key", paymentsList)
                putInt("paymentsSelection", paymentsSelection)
            })
            return fragment
        }
    }


    private fun configureWindow() {
        // Runs from onStart because the dialog window exists by then. It makes the window full
        // width, content height and bottom-aligned. The null background removes the default dialog
        // frame.
        dialog?.window?.run {
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(null)
        }
    }

    private fun setResultAndDismiss(selectedIndex: Int) {
        (Intent().apply {
            putExtra("payments_selection_key", selectedIndex)
        }).also { result ->
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, result)
        }
        dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = AnimRes.dialogAnimation
        fragmentCallbacks?.onFailure("payments_dialog")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PaymentsDialogBinding.inflate(inflater, container, false)
        // Set here, before onViewCreated dereferences it.
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        configureWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        paymentsListView = binding!!.paymentsListView
        paymentsHeader = binding!!.paymentsHeader

        paymentsHeader.text = Localization.getString("tx_merciapps_select_payment_card")
        ViewStyler.applyTextStyle(paymentsHeader,"list3TitleText",context)

        paymentsHeader.background?.let {
            (it as? GradientDrawable)?.setColor(ColorResolver.resolve("list3TitleBg"))
        }

        arguments?.let {
            paymentsListAdaptor = PaxSelectionListener(
                activity,
                it.getParcelableArrayList("payments_list_key"),
                it.getInt("paymentsSelection")
            ) { index -> setResultAndDismiss(index) }
        }

        paymentsListView.setBackgroundColor(ColorResolver.resolve("list3SelectedBg"))
        paymentsListView.adapter = paymentsListAdaptor
        // Default LinearLayoutManager gives a vertical list.
        paymentsListView.layoutManager = LinearLayoutManager(
            context
        )
        fragmentCallbacks?.onSuccess("payments_dialog")
    }
}
