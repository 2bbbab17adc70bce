/*
 * Lists date-of-birth fields for one passenger type, one row per unit of its count, with each row
 * backed by the PaxDetail at the same index. Tapping a row opens a date picker that carries the
 * row position and is limited by an age range read from configuration in the constructor. The
 * picked date is shown in the row and written as dd/MM/yyyy into the matching PaxDetail, and then
 * the whole pax type is passed to the callback. Holders take their views from the binding the
 * adapter inflated just before creating them.
 */
package app.alrivo;

import app.binding.UmnrItemBinding;

import localization.Localization;

import app.util.IntParser;

import model.PaxDetail;
import model.ConcessionPax;

import theme.ColorResolver;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.mdp.uikit.fieldselector.FieldSelector;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class UmnrPaxListAdapter extends RecyclerView.Adapter<UmnrPaxListAdapter.UmnrPaxHolder> {
    /**
     * Latest inflated row binding. Each holder constructor reads it, so it must be set right
     * before the holder is built.
     */
    private UmnrItemBinding binding;

    private ConcessionPax paxType;

    private final Context context;
    private final Function1<ConcessionPax, Unit> callback;

    /**
     * Both stay 0 unless the configuration value splits into exactly two parts; a maxAge of 0
     * turns off the picker's date limits.
     */
    private int minAge;
    private int maxAge;

    public UmnrPaxListAdapter(Context context, ConcessionPax umnrPaxType, Function1<? super ConcessionPax, Unit> onDateSetCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(umnrPaxType, "umnrPaxType");
        Intrinsics.checkNotNullParameter(onDateSetCallback, "onDateSetCallback");
        this.context = context;
        this.paxType = umnrPaxType;
        this.callback = (Function1<ConcessionPax, Unit>) onDateSetCallback;
        // Expects a min-max form. Example: a value of 5-11 splits into 5 and 11, while a value
        // without a hyphen gives one part and leaves both ages at 0.
        String range = Localization.getConfig("umnrPaxAgeRestriction");
        List<String> split = StringsKt.split(range, new String[]{"-"}, false, 0);
        String[] minMaxAgeString = split.toArray(new String[0]);
        if (minMaxAgeString.length == 2) {
            this.minAge = IntParser.parseInt(minMaxAgeString[0]);
            this.maxAge = IntParser.parseInt(minMaxAgeString[1]);
        }
    }

    private final UmnrItemBinding getBinding() {
        UmnrItemBinding umnrItemBinding = this.binding;
        Intrinsics.checkNotNull(umnrItemBinding);
        return umnrItemBinding;
    }

    public final ConcessionPax getPaxType() {
        return this.paxType;
    }

    @Override
    public int getItemCount() {
        // One row per counted passenger. bind indexes paxDetails by row, so paxDetails needs at
        // least count entries.
        int size = this.paxType.getCount();
        return size;
    }

    @Override
    public void onBindViewHolder(UmnrPaxHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(position);
    }

    @Override
    public UmnrPaxHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Stored before the holder is built, because the UmnrPaxHolder constructor reads its views
        // through getBinding.
        this.binding = UmnrItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        LinearLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return new UmnrPaxHolder(root);
    }

    public final void setPaxType(ConcessionPax alriVo) {
        Intrinsics.checkNotNullParameter(alriVo, "<set-?>");
        this.paxType = alriVo;
    }

    public final class UmnrPaxHolder extends RecyclerView.ViewHolder implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
        private final FieldSelector selectorView;
        private final View dividerView;

        public UmnrPaxHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            FieldSelector selectorView = UmnrPaxListAdapter.this.getBinding().selectorView;
            Intrinsics.checkNotNullExpressionValue(selectorView, "selectorView");
            this.selectorView = selectorView;
            View toggleInfoDivider = UmnrPaxListAdapter.this.getBinding().toggleInfoDivider;
            Intrinsics.checkNotNullExpressionValue(toggleInfoDivider, "toggleInfoDivider");
            this.dividerView = toggleInfoDivider;
            this.dividerView.setBackgroundColor(ColorResolver.resolve("divider1"));
        }

        /**
         * The selector's view id is set to the row position, so onClick can copy it onto the
         * picker and onDateSet can find the PaxDetail. The row shows the stored value, or the
         * label while the value is empty.
         */
        public final void bind(int position) {
            ArrayList paxDetails = UmnrPaxListAdapter.this.getPaxType().getPaxDetails();
            Intrinsics.checkNotNullExpressionValue(paxDetails.get(position), "get(...)");
            final PaxDetail paxDetail = (PaxDetail) paxDetails.get(position);
            this.selectorView.setId(position);
            this.selectorView.getFieldSelectorIconFrame().setVisibility(View.GONE);
            this.selectorView.getFieldSelectorText().setText(paxDetail.getValue().length() == 0 ? paxDetail.getLabel() : paxDetail.getValue());
            this.selectorView.getFieldSelectorText().setGravity(Gravity.CENTER);
            this.selectorView.setOnClickListener(this);
        }

        @Override
        public void onClick(final View view) {
            // Calendar fields 5, 2 and 1 are DAY_OF_MONTH, MONTH and YEAR, so the picker opens on
            // today's date.
            Calendar calendar = Calendar.getInstance();
            int day = calendar.get(5);
            int month = calendar.get(2);
            int year = calendar.get(1);
            DatePickerDialog dialog = new DatePickerDialog(UmnrPaxListAdapter.this.context, this, year, month, day);
            // The picker carries the row position so onDateSet can find the passenger entry.
            if (view != null) {
                dialog.getDatePicker().setId(view.getId());
            }
            // Limits the picker to birth dates within the configured age range, when one is set.
            if (UmnrPaxListAdapter.this.maxAge > 0) {
                // The latest birth date is today minus minAge years, and the earliest is today
                // minus (maxAge + 1) years plus one day, which allows ages minAge through maxAge
                // inclusive. Example: with 5-11, a child born exactly 5 years ago is accepted, and
                // the oldest allowed is one who turns 12 tomorrow.
                Calendar latest = Calendar.getInstance();
                latest.add(Calendar.YEAR, -UmnrPaxListAdapter.this.minAge);
                dialog.getDatePicker().setMaxDate(latest.getTimeInMillis());
                Calendar earliest = Calendar.getInstance();
                earliest.add(Calendar.YEAR, -(UmnrPaxListAdapter.this.maxAge + 1));
                earliest.add(Calendar.DAY_OF_MONTH, 1);
                dialog.getDatePicker().setMinDate(earliest.getTimeInMillis());
            }
            dialog.show();
        }

        @Override
        public void onDateSet(final DatePicker datePicker, final int year, final int month, final int day) {
            // Day and month are zero-padded to two digits, and the month is shifted up from the
            // picker's zero-based value. Example: day 3 and month 0 give 03/01/ followed by the
            // year.
            StringBuilder append = new StringBuilder().append(day < 10 ? "0" + day : String.valueOf(day)).append("/");
            int i = month + 1;
            final String date = append.append(i < 10 ? "0" + i : String.valueOf(i)).append("/").append(year).toString();
            this.selectorView.getFieldSelectorText().setText(date);
            // The picker id is the row position copied in onClick, used here as the index into
            // paxDetails.
            if (datePicker != null) {
                ((PaxDetail) UmnrPaxListAdapter.this.getPaxType().getPaxDetails().get(datePicker.getId())).setValue(date);
            }
            // The callback gets the whole pax type after the row text is updated, and after the
            // stored value is updated when a picker is given.
            UmnrPaxListAdapter.this.callback.invoke(UmnrPaxListAdapter.this.getPaxType());
        }
    }
}
