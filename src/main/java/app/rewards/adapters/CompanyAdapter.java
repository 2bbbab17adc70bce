/*
 * Shows a list of companies, each row holding a name and a divider, and passes the tapped
 * company's name to a callback. RecyclerView calls onCreateViewHolder to inflate a row binding and
 * wrap it in a CompanyViewHolder. It then calls onBindViewHolder to fill and style that row and
 * attach its click listener. The company list is held by reference, so changes the caller makes to
 * it show once the adapter is notified, which happens after each tap.
 */
package app.rewards.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CompanyItemBinding;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.callbacks.Company;

import app.style.ViewStyler;

import theme.ColorResolver;

public final class CompanyAdapter extends RecyclerView.Adapter<CompanyAdapter.CompanyViewHolder> {
    /**
     * Holds only the binding inflated most recently; getBinding throws until onCreateViewHolder
     * has run once.
     */
    private CompanyItemBinding binding;
    private final Context context;
    private final ArrayList<Company> companies;
    /**
     * Receives the tapped company's name and is never given null: a missing list, entry or name is
     * passed as an empty string.
     */
    private final Function1<? super String, Unit> onCompanySelected;

    public CompanyAdapter(Context context, ArrayList<Company> companies,
            Function1<? super String, Unit> onCompanySelected) {
        this.context = context;
        this.companies = companies;
        this.onCompanySelected = onCompanySelected;
    }

    private void applyItemStyle(CompanyViewHolder holder) {
        ViewStyler.applyTextStyle(holder.getCompanyName(), "list3ItemText", context);
        holder.getCompanyDivider().setBackgroundColor(ColorResolver.resolve("divider1"));
    }

    // Reports the tapped company's name (or "" when missing) and redraws the list.
    private void onCompanyClicked(CompanyViewHolder holder) {
        Company company;
        String name;
        // Read when the tap happens rather than captured at bind time, so the row's current place
        // in the list is used; NO_POSITION means the holder no longer maps to a row.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (companies == null || (company = companies.get(position)) == null
                || (name = company.getName()) == null) {
            name = "";
        }
        onCompanySelected.invoke(name);
        // Rebinds every row after the callback has run, so any change it made to the shared list
        // is shown.
        notifyDataSetChanged();
    }

    public final CompanyItemBinding getBinding() {
        return Objects.requireNonNull(binding);
    }

    @Override
    public void onBindViewHolder(CompanyViewHolder holder, int position) {
        TextView nameView = holder.getCompanyName();
        Company company;
        String name;
        // Uses the holder's adapter position instead of the position argument; a missing list or
        // entry leaves the name text empty.
        if (companies != null && (company = companies.get(holder.getAdapterPosition())) != null) {
            name = company.getName();
        } else {
            name = null;
        }
        nameView.setText(name);
        applyItemStyle(holder);
        holder.itemView.setOnClickListener(view -> onCompanyClicked(holder));
    }

    @Override
    public CompanyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = CompanyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CompanyViewHolder(getBinding());
    }

    @Override
    public int getItemCount() {
        return companies != null ? companies.size() : 0;
    }

    public static final class CompanyViewHolder extends RecyclerView.ViewHolder {
        private final TextView companyName;
        private final FrameLayout companyDivider;

        public CompanyViewHolder(CompanyItemBinding binding) {
            super(binding.getRoot());
            companyName = binding.companyName;
            companyDivider = binding.companyDivider;
        }

        public final FrameLayout getCompanyDivider() {
            return companyDivider;
        }

        public final TextView getCompanyName() {
            return companyName;
        }
    }
}
