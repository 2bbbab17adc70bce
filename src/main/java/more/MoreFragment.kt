/*
 * Lists the store's custom buttons while the fragment is resumed. onResume subscribes to the
 * store, narrowed to each BusEvent's customButtonState?.customButtons, and each new state replaces
 * the adapter's list and redraws all rows. onPause unsubscribes. The status listener and the tap
 * callback are set only by newInstance, so a fragment made any other way reports nothing and
 * ignores taps.
 */
package more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerListBinding
import app.callback.StatusListener
import app.custombutton.CustomButton
import appstate.BusEvent
import eventbus.EventBusProvider
import org.rekotlin.StoreSubscriber

/**
 * The More tab: the custom buttons that don't fit in the tab bar (the store's customButtonState),
 * one row each; a tap hands the button to [onButton].
 */
class MoreFragment : Fragment(), StoreSubscriber<List<CustomButton>?> {

    private var listener: StatusListener? = null
    private var onButton: (CustomButton) -> Unit = {}
    /**
     * One adapter per fragment, kept across views: each onCreateView attaches it to the newly
     * inflated list, so the buttons it already holds show at once.
     */
    private val adapter = ButtonAdapter()

    companion object {
        fun newInstance(listener: StatusListener, onButton: (CustomButton) -> Unit): MoreFragment =
            MoreFragment().apply {
                this.listener = listener
                this.onButton = onButton
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RecyclerListBinding.inflate(inflater, container, false)
        binding.itemsList.layoutManager = LinearLayoutManager(requireContext())
        binding.itemsList.adapter = adapter
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Paired with the unsubscribe in onPause, so no state reaches the fragment while it is
        // paused. The select narrows newState to the button list, which is null when
        // customButtonState is null.
        EventBusProvider.store.subscribe(this) { it.select { state: BusEvent -> state.customButtonState?.customButtons } }
        listener?.onSuccess("MORE-N")
    }

    override fun onPause() {
        super.onPause()
        EventBusProvider.store.unsubscribe(this)
    }

    override fun newState(state: List<CustomButton>?) {
        // A null list becomes empty, which shows no rows.
        adapter.buttons = state.orEmpty()
        adapter.notifyDataSetChanged()
    }

    private inner class ButtonAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var buttons: List<CustomButton> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row = TextView(parent.context).apply {
                // The padding is in pixels and is not scaled by screen density.
                setPadding(48, 40, 48, 40)
                textSize = 16f
            }
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val button = buttons[position]
            (holder.itemView as TextView).text = button.label
            // The click captures the button bound at this position. A rebind replaces it, so a tap
            // always hands over the row's current button.
            holder.itemView.setOnClickListener { onButton(button) }
        }

        override fun getItemCount(): Int = buttons.size
    }
}
