/*
 * Drives a concessionary passenger picker in a RecyclerView. Row 0 is a header with an on/off
 * switch and a summary field, and rows 1 to n list the passenger types only while the list is
 * expanded. The adapter works on its own copy of the passenger list and keeps selection state
 * (whether a selection exists, the selected index, whether the list is open) that both holder
 * types read and change. Toggling the switch or tapping a row updates that state and reports it
 * through AlriVoListener, and tapping the summary field flips the expanded flag and redraws every
 * row. Each holder takes its views from the binding the adapter inflated just before constructing
 * it.
 */
package app.alrivo;

import app.binding.HeaderBinding;
import app.binding.ItemBinding;

import app.style.ViewStyler;

import localization.Localization;

import model.ConcessionPax;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.mdp.uiKitCommon.toggleview.ToggleView;
import com.dalrotia.mdp.uikit.alriVoSelector.AlriVoSelector;

import theme.ColorResolver;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class AlriVoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list as passed in; in the shown code it is read only once, to build displayList.
     */
    private final ArrayList<ConcessionPax> paxList;

    private final AlriVoListener callback;
    private final Context context;
    /**
     * Separate objects copied from paxList, so selection flags and counts changed here do not
     * alter the caller's ConcessionPax instances. Row position p (p ≥ 1) shows entry p - 1.
     */
    private ArrayList<ConcessionPax> displayList;

    /**
     * Follows the header switch after construction; bindSummary uses it to decide whether to print
     * the name at selectedIndex.
     */
    private boolean hasSelection;
    /**
     * Zero-based index into displayList, or -1 when no entry was selected at construction. The
     * matching row is selectedIndex + 1, because row 0 is the header.
     */
    private int selectedIndex;
    /**
     * Starts false, so only the header row exists until the summary field is tapped or the switch
     * is turned on.
     */
    private boolean expanded;

    /**
     * Binding from the most recent item inflation. Each new AlriVoHolder reads its views from it
     * while being constructed, so it is overwritten for every created row.
     */
    private ItemBinding _itemBinding;

    /**
     * Binding from the most recent header inflation, read by the ConcessionSwitchHolder
     * constructor in the same way.
     */
    private HeaderBinding _headerBinding;

    public AlriVoListAdapter(Context context, ArrayList<ConcessionPax> alriVoData, AlriVoListener alriVoListAdaptorCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(alriVoData, "alriVoData");
        Intrinsics.checkNotNullParameter(alriVoListAdaptorCallback, "alriVoListAdaptorCallback");
        this.context = context;
        this.paxList = alriVoData;
        this.callback = alriVoListAdaptorCallback;
        // Copied first because computeHasSelection and the search below both read displayList.
        this.displayList = AlriVoUtils.copyPaxList(this.paxList);

        this.hasSelection = computeHasSelection();
        // Finds the first entry flagged as selected; the return ends the constructor at that
        // match, and if none is found selectedIndex stays -1. Example: flags false, true, true
        // give selectedIndex 1.
        int index = 0;
        this.selectedIndex = -1;
        for (ConcessionPax alriVo : this.displayList) {
            if (alriVo.isSelected()) {
                this.selectedIndex = index;
                return;
            }
            index++;
        }

    }

    // True once any selected passenger type has a positive count.
    private final boolean computeHasSelection() {
        // Scans every entry. An empty list, or one whose selected entries all have count 0, gives
        // false even when an entry is flagged selected.
        boolean hasSelection = false;
        for (ConcessionPax it : this.displayList) {
            if (!hasSelection && it.isSelected() && it.getCount() > 0) {
                hasSelection = true;
            }
        }
        return hasSelection;
    }

    /**
     * Intrinsics.checkNotNull throws NullPointerException if this runs before any header has been
     * inflated.
     */
    private final HeaderBinding getHeaderBinding() {
        HeaderBinding headerBinding = this._headerBinding;
        Intrinsics.checkNotNull(headerBinding);
        return headerBinding;
    }

    /**
     * Throws the same way if no passenger row has been inflated yet.
     */
    private final ItemBinding getItemBinding() {
        ItemBinding itemBinding = this._itemBinding;
        Intrinsics.checkNotNull(itemBinding);
        return itemBinding;
    }

    public final ArrayList<ConcessionPax> getDisplayList() {
        return this.displayList;
    }

    public final boolean getHasSelection() {
        return this.hasSelection;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    /**
     * A caller that sets this to true must leave selectedIndex on a valid entry, since bindSummary
     * reads that entry whenever hasSelection is true.
     */
    public final void setHasSelection(boolean hasSelection) {
        this.hasSelection = hasSelection;
    }

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * One header row, plus every passenger row when expanded. Example: three entries give 4 rows
     * expanded and 1 collapsed.
     */
    @Override
    public int getItemCount() {
        return (this.expanded ? this.displayList.size() : 0) + 1;
    }

    /**
     * Type 0 is the header and type 1 a passenger row; onCreateViewHolder and onBindViewHolder
     * rely on these two values to choose and cast the holder.
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The cast matches the holder that onCreateViewHolder built for this view type.
        if (holder.getItemViewType() == 0) {
            ConcessionSwitchHolder concessionSwitchHolder = (ConcessionSwitchHolder) holder;
            concessionSwitchHolder.bindSummary();

        } else {
            AlriVoHolder alriVoHolder = (AlriVoHolder) holder;
            // Passes the adapter position, not a list index; bind subtracts one itself.
            alriVoHolder.bind(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == 0) {
            // Stored in the field before the holder is built, because the ConcessionSwitchHolder
            // constructor reads its views through getHeaderBinding.
            this._headerBinding = HeaderBinding.inflate(LayoutInflater.from(this.context), parent, false);
            ConstraintLayout root = getHeaderBinding().getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            return new ConcessionSwitchHolder(root);
        }
        // Same order for passenger rows: AlriVoHolder's constructor reads from the item binding
        // just stored.
        this._itemBinding = ItemBinding.inflate(LayoutInflater.from(this.context), parent, false);
        ConstraintLayout root2 = getItemBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
        return new AlriVoHolder(root2);
    }

    /**
     * Shows one passenger type with a selection icon, and turns a tap on it into a new single
     * selection.
     */
    public final class AlriVoHolder extends RecyclerView.ViewHolder {
        private final TextView paxTextView;
        private final ImageView selectionIconView;
        private final FrameLayout dividerFrame;

        public AlriVoHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            TextView alriVoText = AlriVoListAdapter.this.getItemBinding().alriVoText;
            Intrinsics.checkNotNullExpressionValue(alriVoText, "alriVoText");
            this.paxTextView = alriVoText;
            ImageView selectionIcon = AlriVoListAdapter.this.getItemBinding().selectionIcon;
            Intrinsics.checkNotNullExpressionValue(selectionIcon, "selectionIcon");
            this.selectionIconView = selectionIcon;
            FrameLayout alriVoDivider = AlriVoListAdapter.this.getItemBinding().alriVoDivider;
            Intrinsics.checkNotNullExpressionValue(alriVoDivider, "alriVoDivider");
            this.dividerFrame = alriVoDivider;
            this.dividerFrame.setBackgroundColor(ColorResolver.resolve("divider1"));
        }

        /**
         * Clears the selected flag on every entry so that only the tapped one stays set. It then
         * converts the row position to a list index (row 3 gives index 2), collapses the list and
         * reports that index to the callback.
         */
        private static final void onPaxClicked(AlriVoListAdapter this$0, ConcessionPax pax, int position, View view) {
            Iterator<ConcessionPax> it = this$0.displayList.iterator();
            while (it.hasNext()) {
                it.next().setSelected(false);
            }
            pax.setSelected(true);
            this$0.selectedIndex = position - 1;
            this$0.expanded = false;
            this$0.callback.onPaxSelected(this$0.selectedIndex);
        }

        /**
         * Binding also writes to the model. The row at selectedIndex + 1 is marked selected, and
         * every other row is marked unselected with its count reset to 0. Example: with
         * selectedIndex 1, binding row 2 marks entry 1 selected, while binding row 1 sets entry
         * 0's count to 0 and clears its flag.
         */
        public final void bind(int position) {
            ArrayList<ConcessionPax> arrayList = AlriVoListAdapter.this.displayList;
            Intrinsics.checkNotNullExpressionValue(arrayList.get(position - 1), "get(...)");
            final ConcessionPax pax = arrayList.get(position - 1);
            this.paxTextView.setText(pax.getName());
            if (position == AlriVoListAdapter.this.selectedIndex + 1) {
                this.selectionIconView.setVisibility(View.VISIBLE);
                pax.setSelected(true);
                ViewStyler.applyStyle(this.paxTextView, "list3SelectedText", AlriVoListAdapter.this.context);
            } else {
                pax.setCount(0);
                pax.setSelected(false);
                this.selectionIconView.setVisibility(View.GONE);
                ViewStyler.applyStyle(this.paxTextView, "list3ItemText", AlriVoListAdapter.this.context);
            }
            View itemView = this.itemView;
            final AlriVoListAdapter alriVoListAdapter = AlriVoListAdapter.this;
            // A new listener is set on each bind, so the tap handler uses the entry and position
            // of the current binding.
            itemView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    onPaxClicked(alriVoListAdapter, pax, position, view);
                }
            });
        }
    }

    /**
     * Header row: the concessionary switch shows or hides the summary field, and tapping that
     * field opens or closes the passenger list.
     */
    public final class ConcessionSwitchHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
        private final ToggleView toggleView;
        private final AlriVoSelector selectorView;

        private final View dividerView;

        public ConcessionSwitchHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            ToggleView concessionarySwitch = AlriVoListAdapter.this.getHeaderBinding().concessionarySwitch;
            Intrinsics.checkNotNullExpressionValue(concessionarySwitch, "concessionarySwitch");
            this.toggleView = concessionarySwitch;
            AlriVoSelector alriVoSelector = AlriVoListAdapter.this.getHeaderBinding().alriVoSelector;
            Intrinsics.checkNotNullExpressionValue(alriVoSelector, "alriVoSelector");
            this.selectorView = alriVoSelector;
            View toggleInfoDivider = AlriVoListAdapter.this.getHeaderBinding().toggleInfoDivider;
            Intrinsics.checkNotNullExpressionValue(toggleInfoDivider, "toggleInfoDivider");
            this.dividerView = toggleInfoDivider;

            this.toggleView.setText(Localization.getString("tx_merciapps_concessionary"));
            // The initial switch state and summary visibility both follow hasSelection, as
            // computed in the constructor or set later through the setter.
            this.toggleView.setChecked(AlriVoListAdapter.this.hasSelection);
            this.selectorView.setVisibility(AlriVoListAdapter.this.hasSelection ? View.VISIBLE : View.GONE);
            this.selectorView.setOnClickListener(this);
            ToggleView toggleView = this.toggleView;
            toggleView.setOnCheckedChangeListener(this);
            toggleView.getText();

            applyStyles();
        }

        private final void applyStyles() {
            ViewStyler.applyStyle(this.toggleView, "searchHeading2", AlriVoListAdapter.this.context);
            this.dividerView.setBackgroundColor(ColorResolver.resolve("divider1"));
            ViewStyler.applyStyle(this.selectorView.getFieldSelectorText(), "searchContent2", AlriVoListAdapter.this.context);
            this.selectorView.getFieldSelectorText().setContentDescription("text_concessionary_passengers");
            this.selectorView.getFieldSelectorText().setGravity(Gravity.START);
        }

        /**
         * When hasSelection is true, shows the name of the entry at selectedIndex, which must be a
         * valid index into displayList; otherwise shows the fixed text No Selection.
         */
        public final void bindSummary() {
            this.selectorView.getFieldSelectorText().setText(AlriVoListAdapter.this.hasSelection ? AlriVoListAdapter.this.getDisplayList().get(AlriVoListAdapter.this.selectedIndex).getName() : "No Selection");
        }

        /**
         * Turning the switch on opens the list and sets the index to 0. Turning it off closes the
         * list and leaves only the last entry flagged selected, while selectedIndex is still set
         * to 0. When switching off, the display list must not be empty, because Kotlin's last
         * throws NoSuchElementException on an empty list. The listener is told the new state in
         * both cases.
         */
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            this.selectorView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            AlriVoListAdapter.this.selectedIndex = 0;
            AlriVoListAdapter.this.expanded = isChecked;
            AlriVoListAdapter.this.hasSelection = isChecked;
            if (!AlriVoListAdapter.this.hasSelection) {
                for (ConcessionPax alriVo : AlriVoListAdapter.this.getDisplayList()) {
                    alriVo.setSelected(false);
                }
                CollectionsKt.last(AlriVoListAdapter.this.getDisplayList()).setSelected(true);
            }
            AlriVoListAdapter.this.callback.onConcessionaryChanged(isChecked);
        }

        @Override
        public void onClick(View view) {
            // Switches between showing only the header and showing all passenger rows;
            // notifyDataSetChanged is needed because getItemCount depends on expanded.
            AlriVoListAdapter.this.expanded = !AlriVoListAdapter.this.expanded;
            AlriVoListAdapter.this.notifyDataSetChanged();
        }
    }
}
