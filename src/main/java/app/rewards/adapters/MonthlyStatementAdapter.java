/*
 * Shows a statement grouped by month: each row has a "month year" header and a nested list of that
 * month's dates. The constructor copies the outer map's keys into monthKeys in insertion order, so
 * row position N maps to the Nth month key, and that key selects the month's day map. For a month
 * whose day map is empty, onBindViewHolder shows a bordered no-records message. Otherwise it hands
 * the day map to a new DatesAdapter in the nested list. showNoRecords styles the header and
 * message box in both cases.
 */
package app.rewards.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MonthStatementBinding;

import drawable.BorderBackground;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import localization.Localization;

import app.callbacks.ActivityItem;
import app.callbacks.DayMonthYear;
import app.callbacks.FareGroup;

import app.style.ViewStyler;

public final class MonthlyStatementAdapter extends RecyclerView.Adapter<MonthlyStatementAdapter.MonthViewHolder> {
    private MonthStatementBinding binding;
    /**
     * Outer keys in insertion order decide the order of the rows; each value maps days to their
     * activity items.
     */
    private final LinkedHashMap<FareGroup, LinkedHashMap<DayMonthYear, ArrayList<ActivityItem>>> months;
    private final Context context;
    /**
     * Snapshot of the month keys taken at construction, used to turn an adapter position into a
     * map key; null when months is null.
     */
    private final List<FareGroup> monthKeys;

    public MonthlyStatementAdapter(LinkedHashMap<FareGroup, LinkedHashMap<DayMonthYear, ArrayList<ActivityItem>>> months,
            Context context) {
        this.months = months;
        this.context = context;
        Set<FareGroup> keys;
        List<FareGroup> keyList;
        if (months != null && (keys = months.keySet()) != null) {
            keyList = CollectionsKt.toList(keys);
        } else {
            keyList = null;
        }
        monthKeys = keyList;
    }

    /**
     * Only styles the views: the header text, the message box background with 10-unit corners and
     * a 2-unit shadow, and the message text. Visibility is left to the caller.
     */
    private void showNoRecords(MonthViewHolder holder) {
        ViewStyler.applyTextStyle(holder.getMonthAndYear(), "milesHeading4", context);
        View view = holder.getNoTransactions();
        BorderBackground background = new BorderBackground("widget2Border", 1, "widget2Bg", "widget2BorderShadow");
        background.setCornerRadius(10.0F);
        background.setShadowSize(2.0F);
        view.setBackground(background);
        ViewStyler.applyTextStyle(holder.getNoTransactions(), "milesNoRecord");
    }

    public final MonthStatementBinding getBinding() {
        return Objects.requireNonNull(binding);
    }

    @Override
    public void onBindViewHolder(MonthViewHolder holder, int position) {
        TextView monthView = holder.getMonthAndYear();
        StringBuilder builder = new StringBuilder();
        FareGroup monthYear;
        String month;
        if (monthKeys != null && (monthYear = monthKeys.get(holder.getAdapterPosition())) != null) {
            month = monthYear.getMonth();
        } else {
            month = null;
        }
        // StringBuilder writes a missing month or year as the text "null", so the header then
        // contains that word in its place.
        StringBuilder withMonth = builder.append(month).append(" ");
        FareGroup yearKey;
        String year;
        if (monthKeys != null && (yearKey = monthKeys.get(holder.getAdapterPosition())) != null) {
            year = yearKey.getYear();
        } else {
            year = null;
        }
        monthView.setText(withMonth.append(year).toString());
        RecyclerView datesList = holder.getRvDatesList();
        // A new LinearLayoutManager is set on each bind, replacing the one from any earlier bind
        // of this holder.
        datesList.setLayoutManager(new LinearLayoutManager(holder.getRvDatesList().getContext()));
        if (months != null) {
            LinkedHashMap<DayMonthYear, ArrayList<ActivityItem>> days =
                    months.get(monthKeys != null ? monthKeys.get(holder.getAdapterPosition()) : null);
            // Only a day map that exists but is empty counts as a month without records; a missing
            // map falls through to the list branch.
            if (days != null && days.size() == 0) {
                holder.getRvDatesList().setVisibility(View.GONE);
                holder.getNoTransactions().setVisibility(View.VISIBLE);
                holder.getSpaceCard().setVisibility(View.VISIBLE);
                holder.getNoTransactions().setText(Localization.getString("tx_merciapps_loyalty_loyalty_no_records"));
                showNoRecords(holder);
                // Returning here leaves any adapter set on the nested list by an earlier bind in
                // place, only hidden.
                return;
            }
        }
        // A recycled holder may still show the empty-month state.
        holder.getRvDatesList().setVisibility(View.VISIBLE);
        holder.getNoTransactions().setVisibility(View.GONE);
        holder.getSpaceCard().setVisibility(View.GONE);
        if (months != null) {
            LinkedHashMap<DayMonthYear, ArrayList<ActivityItem>> days =
                    months.get(monthKeys != null ? monthKeys.get(holder.getAdapterPosition()) : null);
            if (days != null) {
                // Each bind builds a fresh DatesAdapter over the month's day map; when the map is
                // missing, no adapter is set.
                datesList.setAdapter(new DatesAdapter(days, context));
            }
        }
        // Applied on this path too, so the header gets the same style whether or not the month has
        // records.
        showNoRecords(holder);
    }

    @Override
    public MonthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = MonthStatementBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MonthViewHolder(getBinding());
    }

    @Override
    public int getItemCount() {
        if (months != null) {
            return months.size();
        }
        return 0;
    }

    public static final class MonthViewHolder extends RecyclerView.ViewHolder {
        private final TextView monthAndYear;
        private final RecyclerView rvDatesList;
        private final TextView noTransactions;
        private final Space spaceCard;

        public MonthViewHolder(MonthStatementBinding binding) {
            super(binding.getRoot());
            monthAndYear = binding.monthAndYear;
            rvDatesList = binding.rvDatesList;
            noTransactions = binding.noTransactions;
            spaceCard = binding.spaceCard;
        }

        public final TextView getMonthAndYear() {
            return monthAndYear;
        }

        public final TextView getNoTransactions() {
            return noTransactions;
        }

        public final RecyclerView getRvDatesList() {
            return rvDatesList;
        }

        public final Space getSpaceCard() {
            return spaceCard;
        }
    }
}
