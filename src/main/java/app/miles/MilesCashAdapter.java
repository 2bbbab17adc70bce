/*
 * Lists miles-and-cash options and lets the user pick one. onCreateViewHolder inflates a layout
 * into the shared binding field, and the new view holder reads its views from that binding at
 * once, so those two steps must stay together. bind styles each row from selectedPosition and the
 * item's restricted flag. Tapping an open row updates the selection, reports its index and rebinds
 * all rows, while tapping a restricted row only shows a message.
 */
package app.miles;

import widget.MessageBar;

import databinding.MilesCashBinding;

import booking.MilesAndCashData;

import localization.Localization;

import app.style.ViewStyler;

import theme.ColorResolver;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import app.util.IntParser;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class MilesCashAdapter extends RecyclerView.Adapter<MilesCashAdapter.MilesCashViewHolder> {
    private final Context context;
    /**
     * Holds only the binding from the latest onCreateViewHolder call; each new row replaces it.
     */
    private MilesCashBinding binding;

    private final ArrayList<MilesAndCashData> items;
    private final Function1<Integer, Unit> onMilesCashSelected;
    /**
     * Index of the chosen row, set in the constructor and on each tap of an open row. A restricted
     * row at this index is still drawn unselected.
     */
    private int selectedPosition;
    /**
     * Latest restricted-row message, kept so the next one can cancel it.
     */
    private Toast toast;

    public final class MilesCashViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final TextView textView;
        private final FrameLayout viewDivider;

        public MilesCashViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            // Views come from the adapter's binding rather than from the view argument, so this
            // constructor relies on onCreateViewHolder having just set that binding.
            TextView milesAndCashText = MilesCashAdapter.this.getBinding().milesAndCashText;
            Intrinsics.checkNotNullExpressionValue(milesAndCashText, "milesAndCashText");
            this.textView = milesAndCashText;
            ImageView milesSelectionIcon = MilesCashAdapter.this.getBinding().milesSelectionIcon;
            Intrinsics.checkNotNullExpressionValue(milesSelectionIcon, "milesSelectionIcon");
            this.imageView = milesSelectionIcon;
            FrameLayout milesAndCashDivider = MilesCashAdapter.this.getBinding().milesAndCashDivider;
            Intrinsics.checkNotNullExpressionValue(milesAndCashDivider, "milesAndCashDivider");
            this.viewDivider = milesAndCashDivider;
            this.viewDivider.setBackgroundColor(ColorResolver.resolve("divider1"));
        }

        /**
         * Here i is the bound position. Example: with row 2 selected, tapping open row 0 sets
         * selectedPosition to 0, invokes the callback with 0 and rebinds all rows. Row 0 then
         * shows the icon and row 2 hides it.
         */
        private static final void onItemClicked(MilesAndCashData milesCashObject, MilesCashAdapter adapter, int i, View view) {
            Intrinsics.checkNotNullParameter(milesCashObject, "$milesCashObject");
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            if (!milesCashObject.getRestricted()) {
                adapter.selectedPosition = i;
                adapter.onMilesCashSelected.invoke(Integer.valueOf(i));
                adapter.notifyDataSetChanged();
            } else {
                adapter.showRestrictedToast(milesCashObject);
            }
        }

        public final void bind(final int position) {
            ArrayList arrayList = MilesCashAdapter.this.items;
            // A null list binds nothing.
            if (arrayList != null) {
                final MilesCashAdapter milesCashAdapter = MilesCashAdapter.this;
                Object obj = arrayList.get(position);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                final MilesAndCashData milesAndCashData = (MilesAndCashData) obj;
                this.textView.setText(milesAndCashData.getText());
                // A row looks selected only when it is at the selected index and not restricted.
                // Every other row hides the icon and uses the plain text style.
                if (position != milesCashAdapter.selectedPosition || milesAndCashData.getRestricted()) {
                    this.imageView.setVisibility(View.GONE);
                    ViewStyler.applyStyle(this.textView, "list3ItemText", milesCashAdapter.context);
                } else {
                    this.imageView.setVisibility(View.VISIBLE);
                    ViewStyler.applyStyle(this.textView, "list3SelectedText", milesCashAdapter.context);
                }
                // Restricted rows are dimmed to 40% opacity, and their text is disabled.
                if (milesAndCashData.getRestricted()) {
                    this.textView.setAlpha(0.4f);
                    this.itemView.setClickable(false);
                    this.textView.setEnabled(false);
                } else {
                    this.textView.setAlpha(1.0f);
                    this.itemView.setClickable(true);
                    this.textView.setEnabled(true);
                }
                // Setting a listener makes an Android view clickable again, so taps on restricted
                // rows still arrive here and lead to the restricted message.
                this.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        MilesCashViewHolder.onItemClicked(milesAndCashData, milesCashAdapter, position, view);
                    }
                });
            }
        }
    }

    /**
     * context and items may be null. onMilesCashSelected is required and receives the index of
     * each accepted selection.
     */
    public MilesCashAdapter(Context context, ArrayList<MilesAndCashData> items, int selectedPosition, Function1<? super Integer, Unit> onMilesCashSelected) {
        Intrinsics.checkNotNullParameter(onMilesCashSelected, "onMilesCashSelected");
        this.context = context;
        this.items = items;
        this.selectedPosition = selectedPosition;
        this.onMilesCashSelected = (Function1<Integer, Unit>) onMilesCashSelected;
    }

    /**
     * Throws if called before any onCreateViewHolder has set the binding.
     */
    private final MilesCashBinding getBinding() {
        MilesCashBinding milesCashBinding = this.binding;
        Intrinsics.checkNotNull(milesCashBinding);
        return milesCashBinding;
    }

    private final void showRestrictedToast(MilesAndCashData milesCashObject) {
        Toast toast = this.toast;
        // Cancelling the previous message makes repeated taps show one message at a time.
        if (toast != null && toast != null) {
            toast.cancel();
        }
        Context context = this.context;
        // The localized template is formatted with the item's text as its only argument. Without a
        // context no message is built or shown.
        this.toast = context != null ? MessageBar.make(context, IntParser.format(Localization.getString("tx_merciapps_restricted_cabin_info"), CollectionsKt.listOf(milesCashObject.getText())), 1, false) : null;
        Toast toast2 = this.toast;
        if (toast2 != null) {
            toast2.show();
        }
    }

    @Override
    public void onBindViewHolder(MilesCashViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(position);
    }

    @Override
    public MilesCashViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without attaching to the parent, because RecyclerView attaches the row itself.
        this.binding = MilesCashBinding.inflate(LayoutInflater.from(this.context), parent, false);
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return new MilesCashViewHolder(root);
    }

    @Override
    public int getItemCount() {
        ArrayList<MilesAndCashData> arrayList = this.items;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }
}
