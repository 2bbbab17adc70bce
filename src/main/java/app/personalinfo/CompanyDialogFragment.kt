package app.personalinfo

import localization.Localization

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CompanyDialogBinding
import app.callback.StatusListener
import app.callbacks.Company
import app.resources.AnimRes
import app.rewards.adapters.CompanyAdapter
import theme.ColorResolver

/**
 * Bottom-anchored dialog that lists companies and returns the chosen name to its target fragment.
 */
class CompanyDialogFragment : DialogFragment() {


    /**
     * Accessor for View Binding. Returns the non-null binding instance for this
     * fragment.
     */
    private val binding: CompanyDialogBinding
        get() = _binding!!

    // State
    private var _binding: CompanyDialogBinding? = null          // Backing field for ViewBinding
    /**
     * Set only by newInstance and not stored in arguments, so it is null after the system
     * recreates the fragment, and both notifications are then skipped.
     */
    private var fragmentCallbacks: StatusListener? = null       // Listener notified with the dialog's tag during creation
    lateinit var companyListView: RecyclerView                  // RecyclerView displaying the available company entries
    lateinit var companyListAdapter: CompanyAdapter             // Adapter binding company items to views inside the RecyclerView
    lateinit var companyHeader: TextView                        // TextView showing the company hint


    /**
     * Controls the display window layout of the dialog, ensuring it appears
     * properly at the bottom and adapts to its content size.
     */
    private fun applyWindowLayout() {
        // There is no dialog window when the fragment is hosted as a plain view, so layout is
        // skipped.
        val window = dialog?.window ?: return
        window.setGravity(Gravity.BOTTOM)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Leaves only the layout's own background visible behind the content.
        window.setBackgroundDrawable(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Apply the dialog window animation style
        dialog?.window?.attributes?.windowAnimations =
            AnimRes.dialogAnimation

        // Notify the attached listener
        fragmentCallbacks?.onFailure("company_dialog")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout using ViewBinding
        _binding = CompanyDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The dialog window is only available here, after it has been created and shown, so the layout
     * is applied on every start.
     */
    override fun onStart() {
        super.onStart()
        // Apply window configuration once displayed
        applyWindowLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Link binding views to fragment-level references
        companyListView = binding.companyListView
        companyHeader = binding.companyHeader

        // Configure and populate the header text
        companyHeader.apply {
            text = Localization.getString("tx_merciappsclaim_miles_company_hint")
            app.style.ViewStyler.applyStyle(this, "list3TitleText", context)

            // If background is a GradientDrawable, update its color
            (this.background as? GradientDrawable)?.setColor(ColorResolver.resolve("list3TitleBg"))
        }


        // Retrieve company list passed in the arguments
        arguments?.let { args ->
            companyListAdapter = CompanyAdapter(
                requireContext(),
                args.getParcelableArrayList<Company>("company_list_key"),
            ) { companyName -> finishWithSelection(companyName) }
        }


        // Configure the RecyclerView: apply theme color, set adapter, and layout manager
        companyListView.apply {

            setBackgroundColor(ColorResolver.resolve("list3SelectedBg"))
            // Arguments must be present, as newInstance sets them; otherwise companyListAdapter is
            // never initialized and reading it here throws.
            adapter = companyListAdapter
            layoutManager = LinearLayoutManager(context)
        }

        // Notify the attached listener
        fragmentCallbacks?.onSuccess("company_dialog")
    }


    /**
     * Finishes this dialog and delivers the selected company back
     * to the target (invoking) fragment via onActivityResult().
     */
    private fun finishWithSelection(selection: String) {
        val data = Intent().apply {
            // The target must read the result under this same key.
            putExtra("selection_key", selection)
        }
        // If no target fragment is set, the selection is dropped, but the dialog still dismisses.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, data)
        dismiss()
    }

    /**
     * Companion object acts as a factory for [CompanyDialogFragment].
     */
    companion object {

        /**
         * Factory method to create a new instance of this dialog and attach
         * the provided callback listener.
         *
         * @param companyList       The list of available companies.
         * @param fragmentCallbacks The listener to receive event callbacks.
         * @return A new instance of [CompanyDialogFragment].
         */
        fun newInstance(
            companyList: ArrayList<Company>,
            fragmentCallbacks: StatusListener
        ): CompanyDialogFragment {

            val fragment = CompanyDialogFragment()
            fragment.fragmentCallbacks = fragmentCallbacks

            // Pass the company list as a Parcelable array via arguments.
            val args = Bundle()
            // This key must match the one read in onViewCreated. Arguments survive fragment
            // recreation, unlike the listener field.
            args.putParcelableArrayList("company_list_key", companyList)
            fragment.arguments = args

            return fragment
        }

    }
}
