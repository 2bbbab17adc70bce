/*
 * Shows a list of mileage activity rows, each with an optional definition line, an activity text,
 * a points value and a points type. onCreateViewHolder inflates a row binding and wraps its views
 * in a MilesViewHolder. onBindViewHolder fills the texts from the ActivityItem at the holder's
 * adapter position. Then, only if the item has points, it calls bindRow to draw the card
 * background and choose credit or debit text styles by the sign of the points. A null list yields
 * zero rows.
 */
package app.rewards.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MilesItemBinding;

import drawable.BorderBackground;

import java.util.ArrayList;
import java.util.Objects;

import app.callbacks.ActivityItem;

import app.style.ViewStyler;

import util.FormatUtils;

public final class MilesAdapter extends RecyclerView.Adapter<MilesAdapter.MilesViewHolder> {
    /**
     * Holds only the binding inflated most recently; getBinding throws until onCreateViewHolder
     * has run once.
     */
    private MilesItemBinding binding;
    private final ArrayList<ActivityItem> milesObj;
    private final Context context;

    public MilesAdapter(ArrayList<ActivityItem> milesObj, Context context) {
        this.milesObj = milesObj;
        this.context = context;
    }

    /**
     * Styles the whole row. It gives the card a bordered background with 10-unit corners and a
     * 2-unit shadow, fixed styles for the definition and activity, and credit or debit styles for
     * the points value and type, as chosen by isCredit.
     */
    private void bindRow(MilesViewHolder holder, boolean isCredit) {
        View view = holder.getMilesActivityBox();
        BorderBackground background = new BorderBackground("widget2Border", 1, "widget2Bg", "widget2BorderShadow");
        background.setCornerRadius(10.0F);
        background.setShadowSize(2.0F);
        view.setBackground(background);
        ViewStyler.applyTextStyle(holder.getDefinition(), "milesHeading1", context);
        ViewStyler.applyTextStyle(holder.getActivity(), "milesContent1", context);
        if (isCredit) {
            ViewStyler.applyTextStyle(holder.getMilePoints(), "milesCreditedValue", context);
            ViewStyler.applyTextStyle(holder.getMilePointsType(), "milesCreditedText", context);
        } else {
            ViewStyler.applyTextStyle(holder.getMilePoints(), "milesDebitedValue", context);
            ViewStyler.applyTextStyle(holder.getMilePointsType(), "milesDebitedText", context);
        }
    }

    public final MilesItemBinding getBinding() {
        return Objects.requireNonNull(binding);
    }

    @Override
    public void onBindViewHolder(MilesViewHolder holder, int position) {
        ActivityItem item;
        CharSequence definition;
        // A missing list, entry or definition all count as an empty definition, which hides the
        // definition view instead of leaving a blank line.
        if (milesObj == null || (item = milesObj.get(holder.getAdapterPosition())) == null
                || (definition = item.getDefinition()) == null) {
            definition = "";
        }
        if (definition.length() == 0) {
            holder.getDefinition().setVisibility(View.GONE);
        } else {
            // Set back to visible on every bind, so a recycled holder that hid it for an empty
            // definition shows it again.
            holder.getDefinition().setVisibility(View.VISIBLE);
            holder.getDefinition().setText(definition);
        }
        TextView activityView = holder.getActivity();
        ActivityItem activityItem;
        String activity;
        if (milesObj != null && (activityItem = milesObj.get(holder.getAdapterPosition())) != null) {
            activity = activityItem.getActivity();
        } else {
            activity = null;
        }
        activityView.setText(activity);
        TextView pointsTypeView = holder.getMilePointsType();
        String pointsType = null;
        if (milesObj != null) {
            ActivityItem typeItem = milesObj.get(holder.getAdapterPosition());
            if (typeItem != null) {
                pointsType = typeItem.getPointsType();
            }
        }
        pointsTypeView.setText(pointsType);
        // Cleared first so a recycled row does not keep the previous item's points when this item
        // has none.
        holder.getMilePoints().setText(null);
        if (milesObj != null) {
            ActivityItem pointsItem = milesObj.get(holder.getAdapterPosition());
            if (pointsItem != null) {
                String points = pointsItem.getPoints();
                // With no points, the points text stays empty and the styling is not touched.
                if (points != null) {
                    // Non-negative amounts are credits and get a leading plus sign.
                    holder.getMilePoints().setText(FormatUtils.parseDouble(points) >= 0.0 ? "+" + points : points);
                    // The same sign test picks the style. A value such as "150" shows as "+150" in
                    // credit style, and "-40" stays as written in debit style.
                    bindRow(holder, FormatUtils.parseDouble(points) >= 0.0);
                }
            }
        }
    }

    @Override
    public MilesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = MilesItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The root passed here comes from the same binding the holder reads its views from, so
        // each holder keeps the views inflated for it.
        ConstraintLayout root = getBinding().getRoot();
        return new MilesViewHolder(root, getBinding());
    }

    @Override
    public int getItemCount() {
        if (milesObj != null) {
            return milesObj.size();
        }
        return 0;
    }

    public static final class MilesViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintLayout milesActivityBox;
        private final TextView definition;
        private final TextView activity;
        private final TextView milePoints;
        private final TextView milePointsType;

        public MilesViewHolder(View view, MilesItemBinding binder) {
            super(view);
            milesActivityBox = binder.milesActivityBox;
            definition = binder.definition;
            activity = binder.activity;
            milePoints = binder.milePoints;
            milePointsType = binder.milePointsType;
        }

        public final TextView getActivity() {
            return activity;
        }

        public final TextView getDefinition() {
            return definition;
        }

        public final TextView getMilePoints() {
            return milePoints;
        }

        public final TextView getMilePointsType() {
            return milePointsType;
        }

        public final ConstraintLayout getMilesActivityBox() {
            return milesActivityBox;
        }
    }
}
