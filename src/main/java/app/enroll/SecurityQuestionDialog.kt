/*
 * Shows a bottom-anchored list dialog for choosing a security question. newInstance puts the
 * question list and the current index into the arguments and keeps the status listener in a field.
 * onCreateView inflates the binding, onViewCreated builds the adapter from those arguments with
 * submitSelection as its tap callback, and onStart sizes and places the window. A tap sends the
 * chosen position back to the target fragment as a RESULT_OK intent under "selection_key", then
 * closes the dialog.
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
import app.model.SecurityQuestion
import app.resources.AnimRes
import theme.ColorResolver
import app.style.ViewStyler
class SecurityQuestionDialog : DialogFragment() {

    private var listener: StatusListener? = null

    companion object {
        fun newInstance(
            questionList: ArrayList<SecurityQuestion>,
            selectedIndex: Int,
            listener: StatusListener?
        ) = SecurityQuestionDialog().apply {
            this.listener = listener
            arguments = Bundle().apply {
                putParcelableArrayList("item_list_key", questionList)
                putInt("selection", selectedIndex)
            }
        }
    }

    lateinit var securityQuestionListView  : RecyclerView
    lateinit var securityQuestionHeader: TextView
    private var binding: RecyclerTextBinding? = null
    /**
     * Throws if read before onCreateView has set the binding.
     */
    private val b get() = binding!!


    lateinit var securityQuestionListAdapter: QuestionAdapter

    private fun applyTopMargin() {
        securityQuestionListView.layoutParams = (securityQuestionListView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Lists with more than 11 items get a top margin of 40 pixels: 12 items give 40 and 11
            // give 0.
            topMargin = if (securityQuestionListAdapter.itemCount > 11) 40 else 0
        }
    }

    /**
     * The window is nullable, so each call is skipped when there is no dialog window; a null
     * background removes the default window frame.
     */
    private fun configureDialogWindow() = with(dialog?.window) {
        // Anchors the dialog to the bottom, at full width and content height.
        this?.setGravity(Gravity.BOTTOM)
        this?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        this?.setBackgroundDrawable(null)
    }

    private fun submitSelection(pos: Int) {
        // When no target fragment is set, no result is delivered, but the dialog is still
        // dismissed.
        targetFragment?.onActivityResult(
            targetRequestCode, Activity.RESULT_OK,
            Intent().apply { putExtra("selection_key", pos) }
        )
        dismiss()
    }

    // lifecycle
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Applies the shared dialog animation to the window.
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
        securityQuestionListView = b.recyclerView
        securityQuestionHeader   = b.labelText
        securityQuestionHeader.text = Localization.getString("tx_merciapps_loyalty_select_question")
        ViewStyler.applyStyle(securityQuestionHeader, "list3TitleText", context)
        securityQuestionHeader.setBackgroundColor(ColorResolver.resolve("list3TitleBg"))

        // The adapter is created only when arguments exist, and it must exist before it is read
        // below, so the dialog has to be built through newInstance.
        arguments?.let {
            securityQuestionListAdapter = QuestionAdapter(
                activity,
                it.getParcelableArrayList("item_list_key"),
                it.getInt("selection"),
                ::submitSelection
            )
        }
        securityQuestionListView.setBackgroundColor(ColorResolver.resolve("list3SelectedBg"))
        securityQuestionListView.adapter       = securityQuestionListAdapter
        securityQuestionListView.layoutManager = LinearLayoutManager(context)
        // Runs after the adapter is attached because the margin depends on its item count.
        applyTopMargin()
        listener?.onSuccess("item_dialog")
    }

}
