/*
 * Shows a single-choice list of TitleItem names, marking one row with a check icon and the
 * selected text style. The adapter owns the list and the selected index, and each holder reads
 * both through its enclosing adapter when it binds. A row click stores that row's position as the
 * selection, reports it through the callback given at construction, and then redraws every row so
 * the old check goes and the new one shows. A null list gives an empty list.
 */
package app.enroll;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import app.style.ViewStyler;

import app.model.TitleItem;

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

public final class CabinAdapter extends RecyclerView.Adapter<CabinAdapter.CabinHolder> {
    private final Context mContext;
    private final ArrayList<TitleItem> cabins;
    /**
     * Index of the checked row. It starts at the constructor's value and changes only on a row
     * click. A value that is not a row position leaves every row unchecked.
     */
    private int selectedIndex;
    private final Function1<Integer, Unit> onCabinSelected;

    public CabinAdapter(Context mContext, ArrayList<TitleItem> cabins, int selectedIndex,
            Function1<? super Integer, Unit> onCabinSelected) {
        super();
        this.mContext = mContext;
        this.cabins = cabins;
        this.selectedIndex = selectedIndex;
        // The cast only narrows the wildcard: a function that accepts any supertype of Integer
        // also accepts an Integer.
        this.onCabinSelected = (Function1<Integer, Unit>) onCabinSelected;
    }

    @Override
    public int getItemCount() {
        ArrayList<TitleItem> cabins = this.cabins;
        // A null list counts as zero rows, so RecyclerView binds nothing.
        return cabins != null ? cabins.size() : 0;
    }

    @Override
    public CabinHolder onCreateViewHolder(ViewGroup parent, int position) {
        // Every row uses the same layout, and the second argument is not used. attachToRoot is
        // false so RecyclerView adds the view itself while the parent still supplies layout
        // params.
        View view = LayoutInflater.from(mContext).inflate(LayoutIds.selectionListItem, parent, false);
        return new CabinHolder(view);
    }

    @Override
    public void onBindViewHolder(CabinHolder holder, int position) {
        // The position argument is not passed on; bind reads the holder's own adapter position
        // instead.
        holder.bind();
    }

    public final class CabinHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final ImageView icon;
        private final FrameLayout divider;
        
        public CabinHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(ResourceIds.itemTitle);
            icon = (ImageView) view.findViewById(ResourceIds.itemCheckIcon);
            divider = (FrameLayout) view.findViewById(ResourceIds.itemDivider);
            // The divider colour does not depend on the row, so it is set once per holder rather
            // than on each bind.
            divider.setBackgroundColor(ColorResolver.resolve("divider1"));
        }
        
        public final void bind() {
            TitleItem cabin = new TitleItem();
            if (cabins != null) {
                cabin = cabins.get(getAdapterPosition());
            }
            title.setText(cabin.getName());
            // The selected row shows the check icon and the selected text style
            if (getAdapterPosition() == selectedIndex) {
                icon.setVisibility(View.VISIBLE);
                ViewStyler.applyTextStyle(title, "list3SelectedText", mContext);
            } else {
                icon.setVisibility(View.GONE);
                ViewStyler.applyTextStyle(title, "list3ItemText", mContext);
            }
            // The listener is reassigned on every bind and reads getAdapterPosition() when the click happens, not
            // when the row was bound.
            itemView.setOnClickListener(view -> onItemClick(CabinAdapter.this, this, view));
        }
        
        /**
         * Example: with rows 0 to 3 and row 1 checked, clicking row 3 sets selectedIndex to 3,
         * calls the callback with 3, and the full refresh rebinds row 1 without the icon and row 3
         * with it.
         */
        private static final void onItemClick(CabinAdapter adapter, CabinHolder holder, View view) {
            // The index is saved before the callback and notifyDataSetChanged(), so anything they
            // trigger reads the new selection.
            adapter.selectedIndex = holder.getAdapterPosition();
            adapter.onCabinSelected.invoke(holder.getAdapterPosition());
            adapter.notifyDataSetChanged();
        }
    }
}
