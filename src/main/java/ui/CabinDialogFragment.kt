/*
 * A dialog fragment that builds its list in code: a styled header, then one tappable row per
 * cabin. The row at the stored selection index carries a check mark. A tap sends that row's index
 * back through the target fragment's onActivityResult and closes the dialog, so the caller must
 * set a target fragment for the choice to arrive.
 */
package ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.callback.StatusListener
import app.style.ViewStyler
import localization.Localization
import model.ConcessionPax
import models.CabinOption

/**
 * The cabin picker of the search page: the market's cabins, the one picked marked; a tap returns
 * its position ("selection_key") to the target fragment.
 */
class CabinDialogFragment : DialogFragment() {
    private var callbacks: StatusListener? = null
    /**
     * Set only by newInstance and kept outside the arguments bundle. A fragment the system
     * recreates therefore starts with an empty list and a null listener.
     */
    private var cabins: List<CabinOption> = emptyList()

    companion object {
        fun newInstance(cabins: ArrayList<CabinOption>, paxTypes: ArrayList<ConcessionPax>, selectedIndex: Int,
                        callbacks: StatusListener): CabinDialogFragment = CabinDialogFragment().also {
            it.callbacks = callbacks
            it.cabins = cabins
            it.arguments = Bundle().apply {
                putInt("selection", selectedIndex)
                // Only passenger types with a count above zero are kept, stored as their codes.
                putStringArrayList("pax_codes", ArrayList(paxTypes.filter { pax -> pax.count > 0 }.map { pax -> pax.code() }))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext())
        list.orientation = LinearLayout.VERTICAL
        val header = TextView(requireContext())
        header.text = Localization.getString("tx_merci_text_booking_class")
        ViewStyler.applyTextStyle(header, "list3TitleText", context)
        list.addView(header)
        // Compared with each row's position, so a selectedIndex of 2 marks the third cabin and -1
        // marks none.
        val selected = requireArguments().getInt("selection")
        cabins.forEachIndexed { index, cabin ->
            val row = TextView(requireContext())
            row.text = if (index == selected) "✓ " + cabin.name() else cabin.name()
            row.gravity = Gravity.CENTER_VERTICAL
            // setPadding takes pixels, so the spacing is not scaled for screen density.
            row.setPadding(32, 24, 32, 24)
            row.setOnClickListener { returnSelection(index) }
            list.addView(row)
        }
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reports the tag "cabin_dialog" through the listener's onFailure each time the view is
        // created.
        callbacks?.onFailure("cabin_dialog")
    }

    private fun returnSelection(index: Int) {
        // With no target fragment the index is not delivered, but the dialog still closes. The
        // result is RESULT_OK with the index under "selection_key".
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent().putExtra("selection_key", index))
        dismiss()
    }
}
