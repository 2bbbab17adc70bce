/*
 * Shows one PaxTypeView row for each entry of displayTypes. At bind time each row takes its info
 * icon from the first infoTypes entry with the same code. The type's flag decides whether the row
 * opens edit mode on tap or shows a counter. Edit mode is a plain flag read during binding, and
 * setEditMode does not notify, so a change shows only once rows are bound again.
 */
package app.alrivo

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dalvotec.PaxTypeView
import localization.Localization
import model.PaxInfoType

/**
 * The passenger dialog's information types: one row each. The unaccompanied-minor type ("UNN")
 * opens the dialog's date-of-birth edit mode when tapped; another type's counter adds or removes a
 * passenger of that type through [valueChangeListener]. The rows are dimmed in edit mode.
 */
class DalvoTecTypesAdapter(
    private val activity: Activity,
    private val displayTypes: ArrayList<PaxInfoType>,
    private val infoTypes: ArrayList<PaxInfoType>,
    private val valueChangeListener: ValueChangeListener,
    private val enterEditMode: () -> Unit
) : RecyclerView.Adapter<DalvoTecTypesAdapter.Row>() {
    private var isEditMode = false

    class Row(val view: PaxTypeView) : RecyclerView.ViewHolder(view)

    fun setEditMode(isEditMode: Boolean) {
        this.isEditMode = isEditMode
    }

    fun getDisplayList(): ArrayList<PaxInfoType> = displayTypes

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row =
        Row(PaxTypeView(activity).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: Row, position: Int) {
        val type = displayTypes[position]
        val row = holder.view
        row.paxTypeTitle.text = type.getLabel()
        row.paxTypeDescription.text = Localization.getString(type.getDescription())
        // Every row gets the children image, whatever its type.
        row.paxTypeIcon.setImageDrawable(row.paxChildrenImage)
        if (type.getFlag() == "UNN") {
            row.counterView.visibility = View.GONE
            // A tap while already in edit mode does nothing.
            row.setOnClickListener { if (!isEditMode) enterEditMode() }
        } else {
            row.counterView.visibility = View.VISIBLE
            // Clears any tap listener left on a recycled holder that last showed a "UNN" row.
            row.setOnClickListener(null)
            // Only the sign of the step is passed on: a negative step is a decrement, and zero or
            // a positive step counts as an increment.
            row.counterView.onCounterChange = { _, by -> valueChangeListener.onValueChanged(type.getCode(), by < 0) }
        }
        // The icon is reset before the lookup because holders are reused.
        row.paxTypeInfoIcon.visibility = View.GONE
        infoTypes.firstOrNull { it.getCode() == type.getCode() }?.let {
            row.paxTypeInfoIcon.visibility = View.VISIBLE
            row.setDefaultInfoIconClick(it)
        }
        // Rows are re-enabled outside edit mode because a recycled holder may have been disabled.
        if (isEditMode) row.disableAll() else row.enableAll()
    }

    override fun getItemCount(): Int = displayTypes.size
}
