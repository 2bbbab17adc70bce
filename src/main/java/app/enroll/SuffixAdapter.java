/*
 * Presents CabinItem names as a single-choice RecyclerView list in which the row matching the
 * stored index gets a check icon and the selected text style. State lives on the adapter: the
 * list, the selected index and a callback. The inner holders read that state while binding and
 * update it on click. A click records the position, hands it to the callback, and then refreshes
 * all rows so only the new row stays checked. A null list shows no rows.
 */
package app.enroll;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import app.style.ViewStyler;

import app.model.CabinItem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import java.util.ArrayList;

import theme.ColorResolver;

import kotlin.jvm.functions.Function1;

public final class SuffixAdapter extends RecyclerView.Adapter<SuffixAdapter.SuffixHolder> {
    private final Context mContext;
    private final ArrayList<CabinItem> suffixes;
    /**
     * Row currently checked. It is initialised from the constructor and changed only by clicks.
     * Any value that is not a row position means nothing is checked.
     */
    private int selectedIndex;
    private final Function1<Integer, Unit> onSuffixSelected;

    public SuffixAdapter(Context mContext, ArrayList<CabinItem> suffixes, int selectedIndex,
            Function1<? super Integer, Unit> onSuffixSelected) {
        super();
        this.mContext = mContext;
        this.suffixes = suffixes;
        this.selectedIndex = selectedIndex;
        // Casting away the wildcard holds, since a function accepting any supertype of Integer
        // accepts an Integer.
        this.onSuffixSelected = (Function1<Integer, Unit>) onSuffixSelected;
    }

    @Override
    public int getItemCount() {
        ArrayList<CabinItem> suffixes = this.suffixes;
        // A null suffix list reports zero items, so RecyclerView binds no row.
        return suffixes != null ? suffixes.size() : 0;
    }

    @Override
    public SuffixHolder onCreateViewHolder(ViewGroup parent, int position) {
        // One layout serves every row, and the second argument plays no part. With attachToRoot
        // false, RecyclerView attaches the view itself while the parent still supplies the layout
        // params.
        View view = LayoutInflater.from(mContext).inflate(LayoutIds.selectionListItem, parent, false);
        return new SuffixHolder(view);
    }

    @Override
    public void onBindViewHolder(SuffixHolder holder, int position) {
        // The position argument goes unused; the holder finds its row through
        // getAdapterPosition().
        holder.bind();
    }

    public final class SuffixHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final ImageView icon;
        private final FrameLayout divider;
        
        public SuffixHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(ResourceIds.itemTitle);
            icon = (ImageView) view.findViewById(ResourceIds.itemCheckIcon);
            divider = (FrameLayout) view.findViewById(ResourceIds.itemDivider);
            // The divider colour is the same for every row, so it is set once here instead of on
            // each bind.
            divider.setBackgroundColor(ColorResolver.resolve("divider1"));
        }
        
        public final void bind() {
            // This blank item is only displayed when the list is null.
            CabinItem suffix = new CabinItem();
            if (suffixes != null) {
                suffix = suffixes.get(getAdapterPosition());
            }
            title.setText(suffix.getName());
            // The selected row shows the check icon and the selected text style
            if (getAdapterPosition() == selectedIndex) {
                icon.setVisibility(View.VISIBLE);
                ViewStyler.applyTextStyle(title, "list3SelectedText", mContext);
            } else {
                icon.setVisibility(View.GONE);
                ViewStyler.applyTextStyle(title, "list3ItemText", mContext);
            }
            // A new listener replaces the old one on each bind and reads getAdapterPosition() only at click time.
            itemView.setOnClickListener(view -> onItemClick(SuffixAdapter.this, this, view));
        }
        
        /**
         * Example: with row 2 checked, tapping row 0 stores 0, calls the callback with 0, and the
         * full rebind clears the icon on row 2 and shows it on row 0.
         */
        private static final void onItemClick(SuffixAdapter adapter, SuffixHolder holder, View view) {
            // Selection is stored before the callback and notifyDataSetChanged(), so work they
            // start already sees the clicked row.
            adapter.selectedIndex = holder.getAdapterPosition();
            adapter.onSuffixSelected.invoke(holder.getAdapterPosition());
            adapter.notifyDataSetChanged();
        }
    }
}
