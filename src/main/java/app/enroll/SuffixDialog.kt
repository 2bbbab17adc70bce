/*
 * Shows a bottom-anchored list dialog for choosing a suffix from a list of cabin items.
 * newInstance stores the list and the selected index in the arguments, and the listener in a
 * field. The view is inflated in onCreateView, the adapter is built in onViewCreated with
 * submitSelection as its tap callback, and the window is placed in onStart. A tap returns the
 * position to the target fragment under "selection_key" with RESULT_OK and closes the dialog.
 */
package app.enroll

import android.app.Activity
import android.content.Intent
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
import app.binding.RecyclerTextBinding
import app.callback.StatusListener
import localization.Localization
import app.model.CabinItem
import app.resources.AnimRes
import theme.ColorResolver
import app.style.ViewStyler
class SuffixDialog : DialogFragment() {

    private var listener: StatusListener? = null

    companion object {
        fun newInstance(
            cabinList: ArrayList<CabinItem>,
            selectedIndex: Int,
            listener: StatusListener?
        ) = SuffixDialog().apply {
            this.listener = listener
            arguments = Bundle().apply {
                putParcelableArrayList("item_list_key", cabinList)
                putInt("selection", selectedIndex)
            }
        }
    }

    lateinit var suffixListView  : RecyclerView
    lateinit var suffixHeader: TextView
     private var binding: RecyclerTextBinding? = null
    /**
     * Throws if read before onCreateView has assigned the binding.
     */
    private val b get() = binding!!

    lateinit var suffixListAdapter: SuffixAdapter


    /**
     * Each window call is skipped when the window is null; gravity, full-width sizing and a null
     * background make it a bottom sheet.
     */
    private fun configureDialogWindow() = with(dialog?.window) {
        this?.setGravity(Gravity.BOTTOM)
        this?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        this?.setBackgroundDrawable(null)
    }

    private fun submitSelection(pos: Int) {
        // With no target fragment the result is dropped, but dismiss still runs.
        targetFragment?.onActivityResult(
            targetRequestCode, Activity.RESULT_OK,
            Intent().apply { putExtra("selection_key", pos) }
        )
        dismiss()
    }

    // lifecycle
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Sets the shared dialog animation on the window.
        dialog?.window?.attributes?.windowAnimations = AnimRes.dialogAnimation
        listener?.onFailure("item_dialog")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = RecyclerTextBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onStart() {
        super.onStart()
        configureDialogWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        suffixListView = b.recyclerView
        suffixHeader   = b.labelText

        suffixHeader.text = Localization.getString("tx_merciapps_loyalty_select_suffix")
        ViewStyler.applyStyle(suffixHeader, "list3TitleText", context)
        suffixHeader.setBackgroundColor(ColorResolver.resolve("list3TitleBg"))

        // The adapter exists only when arguments are present, and it is read right after, so the
        // dialog must be created through newInstance.
        arguments?.let {
            suffixListAdapter = SuffixAdapter(
                activity,
                it.getParcelableArrayList("item_list_key"),
                it.getInt("selection"),
                ::submitSelection
            )
        }
        suffixListView.setBackgroundColor(ColorResolver.resolve("list3SelectedBg"))
        // Unlike the question dialog, no top-margin adjustment is made here.
        suffixListView.adapter       = suffixListAdapter
        suffixListView.layoutManager = LinearLayoutManager(context)
        listener?.onSuccess("item_dialog")
    }


}
