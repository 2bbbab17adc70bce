/*
 * Shows a bottom-anchored dialog where the user sets passenger counts, concession passengers and
 * info types, and passes the result to the target fragment. onViewCreated splits the arguments
 * into non-"UNN" and "UNN" passengers and into "info" and other types. It then feeds them to four
 * RecyclerView adapters whose callbacks come back into this class. Edit mode, entered when the
 * incoming "UNN" passenger already has a count or when the types adapter asks for it, reorders the
 * constraints and shows a date selector for dates of birth. The Done button's alpha doubles as its
 * enabled flag, written by updateFooterState and read by isDoneEnabled.
 */
package app.alrivo

import localization.Localization
import app.callback.StatusListener as FragmentCallbacks
import theme.ColorResolver
import com.dalrotia.mdesmdp.R
import databinding.DialogPaxSelectionBinding
import model.PaxInfoType
import model.ConcessionPax
import drawable.BorderBackground
import widget.MessageBar
import app.style.ViewStyler
import util.ScreenUtils
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton
import java.util.Locale

/**
 * Passes itself as listener to AlriVoListAdapter and DalvoTecTypesAdapter, so the override methods
 * at the end of the class are reachable from those adapters.
 */
class PaxSelectionFragment : DialogFragment(), View.OnClickListener, AlriVoListener, ValueChangeListener {
    private var _binding: DialogPaxSelectionBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Set directly on the instance by newInstance, not kept in the arguments bundle.
     */
    private var callbacks: FragmentCallbacks? = null
    /**
     * applyEditLayout, updateFooterState, hasValidPax and onClick all branch on this flag, so it
     * must be set before any of them runs.
     */
    private var isEditMode: Boolean = false
    private var toast: Toast? = null
    lateinit var alriVoListView: RecyclerView
    /**
     * onViewCreated fills it with deep copies of the passengers whose type is not "UNN";
     * selectPaxAt and onClick use its first entry as the regular passenger.
     */
    private var unnPaxList: ArrayList<ConcessionPax> = ArrayList()
    /**
     * Filled with deep copies of the "UNN" passengers; Cancel in edit mode hands it back to the
     * pax list adapter.
     */
    private var otherPaxList: ArrayList<ConcessionPax> = ArrayList()
    private var alriVoList: ArrayList<ConcessionPax> = ArrayList()
    /**
     * True only when the concession argument list is non-empty; alriVoListAdaptor is assigned only
     * in that case.
     */
    private var _hasConcessionTypes: Boolean = false

    lateinit var paxListView: RecyclerView
    lateinit var dalvoTecTypesView: RecyclerView
    lateinit var dateSelectorView: RecyclerView
    lateinit var paxListAdapter: PaxListAdapter
    lateinit var dalvoTecTypesAdapter: DalvoTecTypesAdapter
    lateinit var dateSelectorAdapter: UmnrPaxListAdapter

    lateinit var cancelButton: ActionButton
    lateinit var doneButton: ActionButton
    lateinit var topDivider: View
    lateinit var bottomDivider: View

    lateinit var alriVoListAdaptor: AlriVoListAdapter

    companion object Factory {
        /**
         * The three lists travel in the arguments under the same keys that returnResult later uses
         * for its extras.
         */
        fun newInstance(
            paxList: ArrayList<ConcessionPax>,
            dalvoTecTypes: ArrayList<PaxInfoType>,
            alriVoList: ArrayList<ConcessionPax>,
            fragmentCallbacks: FragmentCallbacks
        ): PaxSelectionFragment =
            PaxSelectionFragment().also { fragment: PaxSelectionFragment ->
                fragment.callbacks = fragmentCallbacks
                val bundle = Bundle()
                bundle.putParcelableArrayList("pax_list_key", paxList)
                bundle.putParcelableArrayList("pax_info_types_key", dalvoTecTypes)
                bundle.putParcelableArrayList("pax_concession_types_key", alriVoList)

                fragment.arguments = bundle
            }
    }

    /**
     * dalvoTecTypes is left out of the result when null, as it is in edit mode. If targetFragment is
     * null the result is dropped, but dismiss() still runs.
     */
    private fun returnResult(
        paxList: ArrayList<ConcessionPax>,
        dalvoTecTypes: ArrayList<PaxInfoType>?,
        alriVoTypes: ArrayList<ConcessionPax>?
    ) {
        val result = Intent()
        result.putExtra("pax_list_key", paxList)
        if (dalvoTecTypes != null){
            result.putExtra("pax_info_types_key", dalvoTecTypes)
        }
        // Added even when alriVoTypes is null, which is what the edit-mode Done path passes.
        result.putExtra("pax_concession_types_key", alriVoTypes)
        // The result goes straight to the target fragment's onActivityResult with RESULT_OK and
        // the request code it was registered with.
        val activity = targetFragment
        activity?.onActivityResult(targetRequestCode, Activity.RESULT_OK, result)
        dismiss()
    }

    private fun setupAlriVoList(
        recyclerList: ArrayList<ConcessionPax>,
    ) {
        alriVoListAdaptor = AlriVoListAdapter(
            requireContext(),
            recyclerList,
            this
        )
        alriVoListView.adapter = alriVoListAdaptor
        alriVoListView.layoutManager = LinearLayoutManager(context)
    }

    private fun setupDateSelector(
        dateSelectorPax:ConcessionPax,
    ){
        // Called only from enterEditMode, so dateSelectorAdapter exists only after edit mode has
        // been entered once; date changes re-run the footer check through onPaxChanged.
        dateSelectorAdapter = UmnrPaxListAdapter(
            requireContext(),
            dateSelectorPax
        ){ selectedPax: ConcessionPax ->
            onPaxChanged(selectedPax)
        }
        dateSelectorView.adapter = dateSelectorAdapter
        dateSelectorView.layoutManager = LinearLayoutManager(context)
    }

    private fun setupDalvoTecTypes(
        bundle: Bundle,
        _paxDisplayTypes: ArrayList<PaxInfoType>,
        _paxDisplayBookingInfoTypes: ArrayList<PaxInfoType>
    ) {
        // The adapter's extra callback switches the dialog into edit mode.
        activity?.let {
            dalvoTecTypesAdapter = DalvoTecTypesAdapter(
                it,
                _paxDisplayTypes,
                _paxDisplayBookingInfoTypes,
                this
            ){
                enterEditMode()
            }
        }
        dalvoTecTypesView.adapter = dalvoTecTypesAdapter
        dalvoTecTypesView.layoutManager = LinearLayoutManager(context)
    }

    private fun setupPaxList(
        bundle: Bundle,
        _paxDispList: ArrayList<ConcessionPax>,
        displayBookingInfoTypes: ArrayList<PaxInfoType>
    ) {

        // Bundle.getInt returns 0 for a missing key, and newInstance puts none of these three
        // keys.
        val counterTextColor = bundle.getInt("counterTextColor")
        val paxTitleTextColor = bundle.getInt("paxTitleTextColor")
        val paxDescTextColor = bundle.getInt("paxDescTextColor")
        // Snapshot of the mode at setup time; later switches reach the adapter through
        // setEditMode.
        val isEditMode = isEditMode

        // Each passenger the adapter reports goes to onPaxSelected(ConcessionPax), which refreshes
        // the footer.
        paxListAdapter = PaxListAdapter(
            requireContext(),
            _paxDispList,
            counterTextColor,
            paxTitleTextColor,
            paxDescTextColor,
            displayBookingInfoTypes,
            isEditMode
        ){ selectedPax: ConcessionPax ->
            onPaxSelected(selectedPax)
        }

        paxListView.adapter = paxListAdapter
        paxListView.layoutManager = LinearLayoutManager(context)
    }

    // Splits the passengers into (non-UNN, UNN) lists.
    private fun splitPaxList(
        bundle: Bundle
    ): Pair<ArrayList<ConcessionPax>, ArrayList<ConcessionPax>> {
        // Example: types A, UNN, B give ([A, B], [UNN]); a missing key gives two empty lists.
        val allPax = bundle.getParcelableArrayList<ConcessionPax>("pax_list_key")
        val unnRecyclerList = ArrayList<ConcessionPax>()
        val otherRecyclerList = ArrayList<ConcessionPax>()

        // filter runs only for its side effect of adding each passenger to one of the two lists;
        // its returned list is discarded.
        allPax?.filter { pax ->
            if (pax.type == "UNN") {
                unnRecyclerList.add(pax)
            } else {
                otherRecyclerList.add(pax)
            }
        }

        return Pair(otherRecyclerList, unnRecyclerList)
    }

    // Splits the info types into (display, "info") lists.
    private fun splitDalvoTecTypes(
        bundle: Bundle
    ): Pair<ArrayList<PaxInfoType>, ArrayList<PaxInfoType>> {
        val dalvoTecTypes = bundle.getParcelableArrayList<PaxInfoType>("pax_info_types_key")
        val displayTypes = ArrayList<PaxInfoType>()
        val displayBookingInfoTypes = ArrayList<PaxInfoType>()


        dalvoTecTypes?.filter { dalvoTecType ->
            val title = dalvoTecType.type.lowercase(Locale.ROOT)

            // Locale.ROOT keeps the match independent of the device language, so "INFO" and "Info"
            // both land in the info list even under a Turkish locale.
            if (title == "info") {
                displayBookingInfoTypes.add(dalvoTecType)
            } else {
                displayTypes.add(dalvoTecType)
            }
        }

        return Pair(displayTypes, displayBookingInfoTypes)
    }

    private fun showToast(text: String) {
        // Cancelling the previous one lets repeated taps replace the message instead of queuing;
        // with no context nothing is shown.
        toast?.cancel()
        toast = context?.let { MessageBar.make(it, text, Toast.LENGTH_LONG, false) }
        toast?.show()
    }

    private fun onPaxSelected(pax: ConcessionPax) {
        // dateSelectorAdapter is assigned only by enterEditMode, so this branch relies on edit
        // mode having been entered first.
        if (pax.type == "UNN") {
            dateSelectorAdapter.setPaxType(pax)
            dateSelectorAdapter.notifyDataSetChanged()
        }
        val hasPax = hasValidPax(pax)
        updateFooterState(hasPax)
    }

    // In edit mode every detail needs a date of birth, otherwise at least one pax must be counted.
    private fun hasValidPax(pax: ConcessionPax): Boolean {
        // In edit mode, two details with one empty dateOfBirth give false. Outside edit mode pax
        // is ignored and the adapter's list is summed: counts 0 and 2 give 2 > 0, so true.
        return if (isEditMode) {
            val paxWithNames = pax.paxDetails.all { it.dateOfBirth.isNotEmpty() }
            pax.paxDetails.isNotEmpty() && paxWithNames
        } else {
            paxListAdapter.getPaxList().sumOf { it.count } > 0
        }
    }

    private fun applyConcessionLayout() {
        if (_hasConcessionTypes) {
            // 0 is ConstraintLayout's PARENT_ID and -1 is UNSET: the concession list is pinned to
            // the parent top and the pax list hangs below it.
            val constraintLayout = alriVoListView.layoutParams as ConstraintLayout.LayoutParams
            constraintLayout.topToTop = 0
            constraintLayout.topToBottom = -1
            alriVoListView.layoutParams = constraintLayout


            val constraintLayoutList = paxListView.layoutParams as ConstraintLayout.LayoutParams
            constraintLayoutList.topToBottom = alriVoListView.id
            constraintLayoutList.topToTop = -1
            paxListView.layoutParams = constraintLayoutList

        }
    }

    private fun applyEditLayout() {
        if (isEditMode) {
            // Edit order, top to bottom: dalvoTecTypesView, pax list, divider, then the date
            // selector pinned to the parent bottom.
            val dalvoTecTypesLayout = dalvoTecTypesView.layoutParams as ConstraintLayout.LayoutParams
            dalvoTecTypesLayout.topToTop = 0
            dalvoTecTypesLayout.topToBottom = -1
            dalvoTecTypesView.layoutParams = dalvoTecTypesLayout


            val paxListLayout = paxListView.layoutParams as ConstraintLayout.LayoutParams
            paxListLayout.topToBottom = dalvoTecTypesView.id
            paxListLayout.topToTop = -1
            paxListView.layoutParams = paxListLayout

            val bottomDividerLayout = bottomDivider.layoutParams as ConstraintLayout.LayoutParams
            bottomDividerLayout.topToBottom = paxListView.id
            bottomDivider.layoutParams = bottomDividerLayout

            val dateSelectorLayout = dateSelectorView.layoutParams as ConstraintLayout.LayoutParams
            dateSelectorLayout.topToBottom = bottomDivider.id
            dateSelectorLayout.bottomToBottom = 0
            dateSelectorView.layoutParams = dateSelectorLayout

        } else{

            // Count order: pax list at the parent top, divider, then dalvoTecTypesView; the date
            // selector loses its vertical constraints.
            val paxListLayout = paxListView.layoutParams as ConstraintLayout.LayoutParams
            paxListLayout.topToBottom = -1
            paxListLayout.topToTop = 0
            paxListView.layoutParams = paxListLayout

            val bottomDividerLayout = bottomDivider.layoutParams as ConstraintLayout.LayoutParams
            bottomDividerLayout.topToBottom = paxListView.id
            bottomDivider.layoutParams = bottomDividerLayout

            val dalvoTecTypesLayout = dalvoTecTypesView.layoutParams as ConstraintLayout.LayoutParams
            dalvoTecTypesLayout.topToTop = -1
            dalvoTecTypesLayout.topToBottom = bottomDivider.id
            dalvoTecTypesView.layoutParams = dalvoTecTypesLayout

            val dateSelectorLayout = dateSelectorView.layoutParams as ConstraintLayout.LayoutParams
            dateSelectorLayout.topToBottom = -1
            dateSelectorLayout.bottomToBottom = -1
            dateSelectorView.layoutParams = dateSelectorLayout
        }
    }

    /**
     * Both branches set the same alpha; only the Cancel label changes. isDoneEnabled compares the
     * alpha to exactly 1.0f, so any other value blocks Done.
     */
    private fun updateFooterState(hasPax: Boolean) {
        if (isEditMode) {
            cancelButton.setText(Localization.getString("tx_merciapps_back"))
            doneButton.alpha = if (hasPax) 1.0f else 0.4f
        } else {
            cancelButton.setText(Localization.getString("tx_merciapps_cancel"))
            doneButton.alpha = if (hasPax) 1.0f else 0.4f
        }
    }

    /**
     * Used by Done outside edit mode: regular passengers are kept as counted, while each "UNN"
     * entry is returned with count 0, both flags false and its details cleared.
     */
    private fun collectSelectedPax(): ArrayList<ConcessionPax> {
        val selectedPax = ArrayList<ConcessionPax>()
        selectedPax.addAll(paxListAdapter.getPaxList())
        paxListAdapter.getUnnPaxList()?.forEach { pax ->
            pax.count = 0
            pax.isCountEdited = false
            pax.isLimitReached = false
            pax.paxDetails.clear()
            selectedPax.add(pax)
        }
        return selectedPax
    }

    /**
     * Used by Done in edit mode, the mirror of collectSelectedPax: regular passengers are zeroed
     * but keep their details, and the "UNN" entries go back unchanged.
     */
    private fun collectAllPax(): ArrayList<ConcessionPax> {
        val selectedPax = ArrayList<ConcessionPax>()
        paxListAdapter.getPaxList()?.forEach { pax ->
            pax.count = 0
            pax.isCountEdited = false
            pax.isLimitReached = false
            selectedPax.add(pax)
        }
        selectedPax.addAll(paxListAdapter.getUnnPaxList())
        return selectedPax
    }

    /**
     * Returns the count of the first "UNN" entry and ignores later ones; 0 when none exists or the
     * list is empty.
     */
    private fun findUnnCount(pax: ArrayList<ConcessionPax>): Int {
        pax.forEach { paxObj ->
            if (paxObj.type == "UNN") {
                return paxObj.count
            }
        }
        return 0
    }

    private fun selectPaxAt(
        isConcessionary: Boolean,
        paxIndex: Int
    ) {
        // Concessionary: the display entry at paxIndex goes into the pax list. Otherwise a deep
        // copy of the first entry of unnPaxList goes in, so unnPaxList must hold at least one
        // entry.
        if (isConcessionary) {
            val concessionalDisplayPax =
                alriVoListAdaptor.getDisplayList()[paxIndex]
            paxListAdapter.setAlriVo(concessionalDisplayPax)
        } else {
            val nonAlriVo = unnPaxList[0].deepCopy()
            paxListAdapter.setAlriVo(nonAlriVo)

        }
        paxListAdapter.notifyDataSetChanged()
        alriVoListAdaptor.notifyDataSetChanged()
    }

    private fun isDoneEnabled(): Boolean {
        return doneButton.alpha == 1.0f
    }

    /**
     * isEditMode must be true before applyEditLayout, which branches on it, and setupDateSelector
     * must run before hasValidPax reads dateSelectorAdapter. first() needs at least one "UNN"
     * entry in the adapter.
     */
    private fun enterEditMode() {
        val dateSelectorPax = paxListAdapter.getUnnPaxList().first()
        isEditMode = true
        applyEditLayout()
        setupDateSelector(dateSelectorPax)
        paxListAdapter.setEditMode(isEditMode)
        paxListAdapter.notifyDataSetChanged()
        dalvoTecTypesAdapter.setEditMode(isEditMode)
        dalvoTecTypesAdapter.notifyDataSetChanged()
        dateSelectorView.visibility = View.VISIBLE
        val hasValidPax = hasValidPax(dateSelectorAdapter.getPaxType())
        updateFooterState(hasValidPax)
    }

    /**
     * Date selector callback: re-evaluates Done for the passenger whose details changed.
     */
    private fun onPaxChanged(pax: ConcessionPax) {
        val hasValidPax = hasValidPax(pax)
        updateFooterState(hasValidPax)
    }

    private fun applyDialogWindow() {
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Clearing the window background leaves only the layout's own drawing visible.
            setBackgroundDrawable(null)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The animation style is set once the dialog's window exists.
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        this.callbacks?.onFailure("pax_dialog")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because DialogFragment adds the returned root itself.
        _binding = DialogPaxSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be freed while the fragment instance lives
        // on.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so its size and gravity are applied here on each
        // start.
        applyDialogWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        paxListView = binding.paxListView
        dateSelectorView = binding.dateSelectorView
        dalvoTecTypesView = binding.dalvoTecTypesView
        alriVoListView = binding.alriVoListView
        bottomDivider = binding.bottomDivider

        // Arguments exist when built by newInstance; without them the list and adapter setup below
        // is skipped.
        this.arguments?.apply {
            val splitPax = splitPaxList(this)

            // splitPax.first holds the non-"UNN" passengers and second the "UNN" ones; each entry
            // is copied with deepCopy.
            unnPaxList =
                ArrayList(splitPax.first.map { paxObj ->
                    paxObj.deepCopy()
                })
            otherPaxList =
                ArrayList(splitPax.second.map { paxObj ->
                    paxObj.deepCopy()
                })
            // Edit mode starts directly when the incoming "UNN" passenger already has a count:
            // count 1 gives true, count 0 or no "UNN" entry gives false.
            isEditMode = findUnnCount(otherPaxList) > 0
            alriVoList =
                getParcelableArrayList<ConcessionPax>("pax_concession_types_key") ?: ArrayList()
            val alriVoTypes =
                getParcelableArrayList<ConcessionPax>("pax_concession_types_key") ?: ArrayList()
            // A non-empty concession list switches on the concession list and its layout.
            if (alriVoTypes.size > 0) {
                _hasConcessionTypes = true
            }

            val splitPaxTypes = splitDalvoTecTypes(this)
            // The pax list gets its own copies, regular passengers first and "UNN" after, separate
            // from unnPaxList and otherPaxList.
            val paxListForDalvoTecTypes = ArrayList(splitPax.first.map { paxObj ->
                paxObj.deepCopy()
            })
            paxListForDalvoTecTypes.addAll(splitPax.second.map { paxObj ->
                paxObj.deepCopy()
            })

            if (_hasConcessionTypes) {
                setupAlriVoList(alriVoTypes)
                // When the concession adapter starts with a selection, that entry replaces index
                // 0, the first regular passenger, so the pax list shows the concession passenger
                // in that slot.
                if(alriVoListAdaptor.hasSelection){
                    val concessionalDisplayPax = alriVoListAdaptor.getDisplayList()[
                        alriVoListAdaptor.getSelectedIndex()
                    ]
                    paxListForDalvoTecTypes[0] = concessionalDisplayPax
                }

                applyConcessionLayout()
            }
            // paxListAdapter must exist before enterEditMode runs further down, since it reads the
            // adapter's "UNN" list.
            setupPaxList(this, paxListForDalvoTecTypes, splitPaxTypes.second)
            // The types adapter receives both halves: the display types and the "info" types.
            setupDalvoTecTypes(this, splitPaxTypes.first, splitPaxTypes.second)
        }

        cancelButton = binding.cancelButton
        cancelButton.setText(Localization.getString("tx_merciapps_cancel"))
        doneButton = binding.doneButton
        doneButton.setText(Localization.getString("tx_merciapps_done"))
        topDivider = binding.topDivider

        // Styles need the buttons and topDivider assigned just above.
        applyButtonStyles()

        cancelButton.setOnClickListener(this)
        doneButton.setOnClickListener(this)

        this.callbacks?.onSuccess("pax_dialog")

        // Entered last, after both adapters and both buttons exist, since enterEditMode uses all
        // of them.
        if (isEditMode){
            enterEditMode()
        }
    }

    private fun applyButtonStyles() {
        // Scale factor falls back to 1 when no context is attached.
        doneButton.background = BorderBackground(
            "customBtn1PrimaryBg",
            5,
            scaleFactor = context?.let { ScreenUtils.getScaleFactor(it) } ?: 1f
        )
        ViewStyler.applyTextColor(doneButton, "customBtn1PrimaryText", context)
        cancelButton.background = BorderBackground(
            "customBtn1SecondaryBorder",
            4,
            "customBtn1SecondaryBg",
            scaleFactor = context?.let { ScreenUtils.getScaleFactor(it) } ?: 1f
        )
        ViewStyler.applyTextColor(cancelButton, "customBtn1SecondaryText", context)
        topDivider.setBackgroundColor(
            ColorResolver.resolve("divider1")
        )
        bottomDivider.setBackgroundColor(
            ColorResolver.resolve("divider1")
        )
    }

    override fun onConcessionaryChanged(isConcessionary: Boolean) {
        // A concession toggle always selects display index 0.
        selectPaxAt(isConcessionary, 0)
    }

    override fun onPaxSelected(paxIndex: Int) {
        selectPaxAt(true, paxIndex)
    }

    override fun onValueChanged(id: String, isDecrement: Boolean) {
        // Forwards the id and direction to the pax list adapter; the footer is not re-evaluated
        // here.
        paxListAdapter.updateInfoType(id, isDecrement)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.cancelButton) {
            if (isEditMode) {
                // Leaving edit mode flips the layout back, hides the date selector and resets the
                // adapter's "UNN" list to otherPaxList, the copies taken in onViewCreated.
                isEditMode = false
                applyEditLayout()
                dateSelectorView.visibility = View.GONE
                paxListAdapter.setEditMode(isEditMode)
                paxListAdapter.setUnnPaxList(
                    otherPaxList
                )
                dalvoTecTypesAdapter.setEditMode(
                    isEditMode
                )
                dalvoTecTypesAdapter.notifyDataSetChanged()
                dateSelectorAdapter.notifyDataSetChanged()
                paxListAdapter.notifyDataSetChanged()
                // isEditMode is already false here, so hasValidPax ignores its argument and sums
                // the adapter's counts.
                val hasPaxSelected = hasValidPax(otherPaxList.first())
                updateFooterState(hasPaxSelected)
            } else {
                dismiss()
            }
        } else if (v.id == R.id.doneButton) {
            if (isEditMode) {
                // Done stays clickable when dimmed; the alpha decides between returning a result
                // and showing a message.
                if (isDoneEnabled()) {
                    val allSelectedPax = collectAllPax()

                    // The concession list goes back as null in edit mode.
                    returnResult(
                        allSelectedPax,
                        dalvoTecTypesAdapter.getDisplayList(),
                        null
                    )
                } else{
                    // A counted "UNN" passenger means dates are still missing; a zero count means
                    // nothing was chosen.
                    if (dateSelectorAdapter.getPaxType().count > 0){
                        showToast(
                            Localization.getString("tx_merci_text_umnr_dob_message")
                        )
                    } else {
                        showToast(Localization.getString("tx_merciapps_search_atleaseonepax"))
                    }
                    return
                }
            } else {
                if (isDoneEnabled()) {
                    // Starts as the list read from the arguments; the selection branch below swaps
                    // in the adapter's display list.
                    var alriVoTypes = alriVoList
                    if (_hasConcessionTypes) {
                        if (alriVoListAdaptor.hasSelection) {
                            // Move the selected concession pax back into the concession list
                            // and restore the regular pax at the top of the pax list.
                            alriVoTypes = alriVoListAdaptor.getDisplayList()
                            // Read before index 0 is overwritten on the next lines, so the
                            // concession passenger edited in the pax list is what goes back into
                            // alriVoTypes.
                            val concessionalDisplayPax = paxListAdapter.getPaxList()[0]
                            // The regular passenger is rebuilt from a deep copy, with count and
                            // flags cleared, before it takes slot 0.
                            val nonAlriVo = unnPaxList[0].deepCopy()
                            nonAlriVo.count = 0
                            nonAlriVo.isCountEdited = false
                            nonAlriVo.isLimitReached = false
                            paxListAdapter.getPaxList()[0] = nonAlriVo

                            // Position of the selected concession entry, where the edited
                            // passenger is put back.
                            val index = alriVoTypes.indexOfFirst { alriVoObj ->
                                alriVoObj.isSelected
                            }

                            // Entries of another type are cleared. Example: display [A selected,
                            // B] and edited A with count 2: B is reset, and A's slot gets the
                            // edited A.
                            alriVoTypes.forEach { alriVoObj ->
                                if (alriVoObj.type != concessionalDisplayPax.type){
                                    alriVoObj.count = 0
                                    alriVoObj.isCountEdited = false
                                    alriVoObj.isLimitReached = false
                                    alriVoObj.isSelected = false
                                }
                            }
                            alriVoTypes[index ] = concessionalDisplayPax
                        } else{

                            // With no selection, every concession type is reset and the entry
                            // returned by first() becomes the selected one.
                            alriVoTypes.forEach { alriVoObj ->
                                alriVoObj.count = 0
                                alriVoObj.isCountEdited = false
                                alriVoObj.isLimitReached = false
                                alriVoObj.isSelected = false
                            }

                            alriVoTypes.first().isSelected = true
                        }
                    }

                    // Runs after the swap above, so index 0 of the pax list is the zeroed regular
                    // passenger, not the concession one.
                    val allSelectedPax = collectSelectedPax()

                    returnResult(
                        allSelectedPax,
                        dalvoTecTypesAdapter.getDisplayList(),
                        alriVoTypes
                    )

                }  else{
                    // A dimmed Done outside edit mode only shows a message; the dialog stays open.
                    showToast(Localization.getString("tx_merci_text_empty_pax_message"))
                    return
                }
            }

        }
    }

}
