/*
 * Shows a list of titles in a dialog and returns the tapped position to the fragment that opened
 * it. CabinAdapter calls submitSelection, which delivers an OK result under the target request
 * code to the target fragment's onActivityResult, then dismisses the dialog.
 */
package com.dalrotia.mdp.enroll.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerTextBinding
import app.callback.StatusListener
import app.enroll.CabinAdapter
import app.model.TitleItem
import app.resources.AnimRes
import app.style.ViewStyler
import localization.Localization
import theme.ColorResolver

/**
 * The enrolment form's list of titles, aligned at the bottom. The tapped position goes back to the
 * target fragment under "selection_key".
 */
class TitleSelectionDialog : DialogFragment() {

    /**
     * Kept only in this field, not in the arguments. A dialog the system re-creates with the
     * no-argument constructor therefore has a null listener and makes no listener calls.
     */
    private var listener: StatusListener? = null
    /**
     * Set in onCreateView and cleared in onDestroyView, so it never outlives the view.
     * onViewCreated returns early while it is null.
     */
    private var binding: RecyclerTextBinding? = null

    companion object {
        /** The titles and the chosen position go into the arguments; the listener only into a field. */
        fun create(titles: ArrayList<TitleItem>, selectedIndex: Int, listener: StatusListener?) =
            TitleSelectionDialog().apply {
                this.listener = listener
                arguments = Bundle().apply {
                    putParcelableArrayList("item_list_key", titles)
                    putInt("selection", selectedIndex)
                }
            }
    }

    /**
     * The result reaches the caller only through targetFragment. With no target set, the position
     * is dropped and the dialog still closes.
     */
    private fun submitSelection(position: Int) {
        targetFragment?.onActivityResult(
            targetRequestCode, Activity.RESULT_OK,
            Intent().apply { putExtra("selection_key", position) }
        )
        dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = AnimRes.dialogAnimation
        listener?.onFailure("item_dialog")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val views = RecyclerTextBinding.inflate(inflater, container, false)
        binding = views
        return views.root
    }

    override fun onStart() {
        super.onStart()
        // Anchors the window to the bottom edge at full width, with its height following the
        // content. The null background drawable removes the window's default background, so only
        // the label's and the list's colours show.
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val views = binding ?: return
        views.labelText.text = Localization.getString("tx_merciapps_loyalty_select_title")
        ViewStyler.applyStyle(views.labelText, "list3TitleText", context)
        views.labelText.setBackgroundColor(ColorResolver.resolve("list3TitleBg"))
        val args = requireArguments()
        views.recyclerView.setBackgroundColor(ColorResolver.resolve("list3SelectedBg"))
        // The titles and the preselected index come from the arguments, which are kept when the
        // dialog is re-created. The adapter is given submitSelection to call with the tapped
        // position.
        views.recyclerView.adapter = CabinAdapter(
            activity,
            args.getParcelableArrayList("item_list_key"),
            args.getInt("selection"),
            ::submitSelection
        )
        views.recyclerView.layoutManager = LinearLayoutManager(context)
        listener?.onSuccess("item_dialog")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
