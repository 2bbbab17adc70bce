/*
 * Shows vouchers as cards with a title, a coupon code, a valid-until date and a used-on date, and
 * lets the user copy the code of a voucher that has not expired. onCreateViewHolder inflates a row
 * binding into the shared binding field and builds a VoucherViewHolder. Because it is an inner
 * class, the holder reads its views from that field and uses the adapter's context and voucher
 * list. onBindViewHolder fills the texts from the VouchersObject at the holder's adapter position,
 * then calls applyVoucherState for the expired or active look and bindCopyClick for the tap
 * behaviour.
 */
package app.rewards.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.VoucherItemBinding;

import drawable.BorderBackground;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.text.StringsKt;

import localization.Localization;

import widget.MessageBar;

import app.callbacks.VouchersObject;

import com.dalrotia.mdesmdp.R;

import app.style.StyleKit;
import app.style.ViewStyler;

import util.FormatUtils;

public final class VoucherAdapter extends RecyclerView.Adapter<VoucherAdapter.VoucherViewHolder> {
    /**
     * Shared by the adapter and every holder it creates. It holds only the binding from the latest
     * onCreateViewHolder call, so each holder must copy its views out in its constructor.
     */
    private VoucherItemBinding binding;
    private final Context context;
    /**
     * Used without null checks here and in the holder, so the adapter expects a non-null list with
     * non-null entries.
     */
    private final ArrayList<VouchersObject> vouchers;

    public VoucherAdapter(Context localContext, ArrayList<VouchersObject> voucherList) {
        context = localContext;
        vouchers = voucherList;
    }

    private VoucherItemBinding getBinding() {
        return Objects.requireNonNull(binding);
    }

    /**
     * Chooses one of two full looks by isExpiredVoucher. Both branches set the text styles, both
     * backgrounds, the separator and expired-label visibility and the image tint, so a recycled
     * holder does not keep the other state's look.
     */
    private void applyVoucherState(VoucherViewHolder holder) {
        if (!vouchers.get(holder.getAdapterPosition()).isExpiredVoucher()) {
            ViewStyler.applyTextStyle(holder.getVoucherDefinition(), "voucherTitle", context);
            ViewStyler.applyTextStyle(holder.getVoucherValidity(), "voucherHeading", context);
            ViewStyler.applyTextStyle(holder.getVoucherCode(), "voucherCouponTitle", context);
            ViewStyler.applyTextStyle(holder.getVoucherCodeValue(), "voucherCouponContent", context);
            ViewStyler.applyTextStyle(holder.getVoucherValidityValue(), "voucherContent", context);
            ViewStyler.applyTextStyle(holder.getVoucherUsedOn(), "voucherHeading", context);
            ViewStyler.applyBackground(holder.getMainContainer(), "voucherContainerBg");
            ViewStyler.applyTextStyle(holder.getVoucherUsedOnValue(), "voucherContent", context);
            View container = holder.getMainContainer();
            // A 1-unit border with all four corners rounded, set on the container after
            // applyBackground has run, so this drawable is the one the view ends with.
            BorderBackground background = new BorderBackground("voucherContainerBorder", 1, "voucherContainerBg",
                    "voucherContainerShadow", "TR,TL,BR,BL");
            background.setCornerRadius(10.0F);
            background.setShadowSize(2.0F);
            container.setBackground(background);
            holder.getVoucherCodeSeparator().setVisibility(View.GONE);
            holder.getVoucherCodeIsExpired().setVisibility(View.GONE);
            holder.getVoucherCodeContainer().setBackground(
                    new BorderBackground("voucherCouponBg", 2, null, null, "TR,TL,BR,BL"));
            holder.getVoucherImage().clearColorFilter();
        } else {
            ViewStyler.applyTextStyle(holder.getVoucherDefinition(), "voucherExpiredTitle", context);
            ViewStyler.applyTextStyle(holder.getVoucherValidity(), "voucherExpiredHeading", context);
            ViewStyler.applyTextStyle(holder.getVoucherCode(), "voucherExpiredTitle2", context);
            ViewStyler.applyTextStyle(holder.getVoucherCodeValue(), "voucherExpiredContent2", context);
            ViewStyler.applyTextStyle(holder.getVoucherValidityValue(), "voucherExpiredContent", context);
            ViewStyler.applyBackground(holder.getMainContainer(), "voucherExpiredOverlay");
            ViewStyler.applyTextStyle(holder.getVoucherUsedOn(), "voucherExpiredHeading", context);
            ViewStyler.applyTextStyle(holder.getVoucherUsedOnValue(), "voucherExpiredContent", context);
            holder.getMainContainer().setBackground(new BorderBackground("voucherExpiredOverlay", 2, null,
                    "voucherContainerShadow", "TR,TL,BR,BL"));
            holder.getVoucherCodeContainer().setBackground(
                    new BorderBackground("voucherExpiredBg", 2, null, null, "TR,TL,BR,BL"));
            holder.getVoucherCodeSeparator().setVisibility(View.VISIBLE);
            holder.getVoucherCodeIsExpired().setVisibility(View.VISIBLE);
            ViewStyler.applyTextStyle(holder.getVoucherCodeSeparator(), "voucherExpiredContent2", context);
            ViewStyler.applyTextStyle(holder.getVoucherCodeIsExpired(), "voucherExpiredContent2", context);
            // Expired vouchers get the overlay colour combined with the icon in LIGHTEN mode,
            // which keeps the lighter of each colour channel. The active branch clears this filter
            // so it does not carry over to a recycled row.
            holder.getVoucherImage().setColorFilter(
                    Color.parseColor(StyleKit.Companion.resolveColor("voucherExpiredOverlay")), PorterDuff.Mode.LIGHTEN);
        }
    }

    @Override
    public void onBindViewHolder(VoucherViewHolder holder, int position) {
        // Every field is read again from the list at the holder's adapter position rather than
        // from the position argument; a null or empty title shows "-".
        CharSequence definition = vouchers.get(holder.getAdapterPosition()).getDefinition();
        if (definition != null && definition.length() != 0) {
            holder.getVoucherDefinition().setText(vouchers.get(holder.getAdapterPosition()).getDefinition());
        } else {
            holder.getVoucherDefinition().setText("-");
        }
        holder.getVoucherCodeValue().setText(String.valueOf(vouchers.get(holder.getAdapterPosition()).getBarcode()));
        long expiryTime = vouchers.get(holder.getAdapterPosition()).getExpireDateInMillis();
        String usedOnText = null;
        // Long.MAX_VALUE marks a voucher without an expiry date.
        if (expiryTime == Long.MAX_VALUE) {
            holder.getVoucherValidityValue().setText("-");
        } else {
            TextView validityView = holder.getVoucherValidityValue();
            String validUntil = vouchers.get(holder.getAdapterPosition()).getExpireDate();
            String datePart;
            String validityText;
            // take(8) keeps the leading yyyyMMdd part, or the whole value if it is shorter, and
            // convertDate rewrites it as dd-MMM-yyyy. A null expiry date string leaves the text
            // empty.
            if (validUntil != null && (datePart = StringsKt.take(validUntil, 8)) != null) {
                validityText = FormatUtils.convertDate(datePart, "yyyyMMdd", "dd-MMM-yyyy");
            } else {
                validityText = null;
            }
            validityView.setText(validityText);
        }
        TextView validityLabel = holder.getVoucherValidity();
        Localization localization = Localization.INSTANCE;
        // Label texts are looked up by key on every bind.
        validityLabel.setText(localization.getString("tx_merciapps_loyalty_valid_until"));
        holder.getVoucherUsedOn().setText(localization.getString("tx_merciapps_loyalty_used_on"));
        String usedOnRaw = vouchers.get(holder.getAdapterPosition()).getUsedDate();
        // A null or empty used date shows "-". Otherwise the same eight-character date conversion
        // as for the expiry date applies.
        if (usedOnRaw == null || usedOnRaw.length() == 0) {
            holder.getVoucherUsedOnValue().setText("-");
        } else {
            String usedOn = vouchers.get(holder.getAdapterPosition()).getUsedDate();
            if (usedOn != null) {
                String datePart = StringsKt.take(usedOn, 8);
                if (datePart != null) {
                    usedOnText = FormatUtils.convertDate(datePart, "yyyyMMdd", "dd-MMM-yyyy");
                }
            }
            holder.getVoucherUsedOnValue().setText(usedOnText);
        }
        holder.getVoucherCode().setText(localization.getString("tx_merciapps_loyalty_coupon_code"));
        // The icon is reset on every bind; applyVoucherState then tints it or clears the tint.
        holder.getVoucherImage().setImageResource(R.drawable.ic_voucher);
        applyVoucherState(holder);
        // Runs last and reads the same expired flag as the styling, deciding whether the card
        // reacts to taps.
        holder.bindCopyClick();
    }

    @Override
    public VoucherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Assigned before the holder is built, which the holder's constructor depends on.
        binding = VoucherItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ConstraintLayout root = getBinding().getRoot();
        return new VoucherViewHolder(root);
    }

    @Override
    public int getItemCount() {
        return vouchers.size();
    }

    /**
     * An inner class, so it can reach the adapter's binding, context and voucher list.
     */
    public final class VoucherViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintLayout mainContainer;
        private final ImageView voucherImage;
        private final TextView voucherDefinition;
        private final TextView voucherCode;
        private final TextView voucherCodeValue;
        private final TextView voucherUsedOn;
        private final ConstraintLayout voucherCodeContainer;
        private final TextView voucherUsedOnValue;
        private final TextView voucherValidity;
        private final TextView voucherValidityValue;
        private final TextView voucherCodeSeparator;
        /**
         * Shown only for expired vouchers, together with the separator.
         */
        private final TextView voucherCodeIsExpired;

        // Reads its views from the binding inflated just before in onCreateViewHolder.
        public VoucherViewHolder(View view) {
            super(view);
            mainContainer = getBinding().vouchersMainContainer;
            voucherImage = getBinding().voucherImage;
            voucherDefinition = getBinding().voucherDefinition;
            voucherCode = getBinding().voucherCode;
            voucherCodeValue = getBinding().voucherCodeValue;
            voucherUsedOn = getBinding().voucherUsedOn;
            voucherCodeContainer = getBinding().voucherCodeContainer;
            voucherUsedOnValue = getBinding().voucherUsedOnValue;
            voucherValidity = getBinding().voucherValidity;
            voucherValidityValue = getBinding().voucherValidityValue;
            voucherCodeSeparator = getBinding().voucherCodeSeparator;
            voucherCodeIsExpired = getBinding().voucherCodeIsExpired;
        }

        /**
         * Looks up the barcode by the holder's position at the moment of the tap and puts it on
         * the clipboard under the label "voucher". If no clipboard service is returned, nothing is
         * copied, but the confirmation message is still shown.
         */
        private void copyVoucherCode() {
            ClipboardManager clipboard = ContextCompat.getSystemService(context, ClipboardManager.class);
            ClipData clip = ClipData.newPlainText("voucher",
                    String.valueOf(vouchers.get(getAdapterPosition()).getBarcode()));
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
            }
            MessageBar.make(context, Localization.getString("tx_merciapps_loyalty_voucher_copied")).show();
        }

        // Only vouchers that have not expired can be copied by tapping them.
        public final void bindCopyClick() {
            // Clearing the listener in the expired branch matters because holders are recycled.
            // Without it, an expired voucher could keep the copy action of an active voucher bound
            // earlier to the same holder.
            if (!vouchers.get(getAdapterPosition()).isExpiredVoucher()) {
                View container = mainContainer;
                container.setOnClickListener(view -> copyVoucherCode());
            } else {
                mainContainer.setOnClickListener(null);
            }
        }

        public final TextView getVoucherCode() {
            return voucherCode;
        }

        public final ConstraintLayout getVoucherCodeContainer() {
            return voucherCodeContainer;
        }

        public final TextView getVoucherCodeIsExpired() {
            return voucherCodeIsExpired;
        }

        public final TextView getVoucherCodeSeparator() {
            return voucherCodeSeparator;
        }

        public final TextView getVoucherCodeValue() {
            return voucherCodeValue;
        }

        public final ConstraintLayout getMainContainer() {
            return mainContainer;
        }

        public final TextView getVoucherDefinition() {
            return voucherDefinition;
        }

        public final ImageView getVoucherImage() {
            return voucherImage;
        }

        public final TextView getVoucherUsedOn() {
            return voucherUsedOn;
        }

        public final TextView getVoucherUsedOnValue() {
            return voucherUsedOnValue;
        }

        public final TextView getVoucherValidity() {
            return voucherValidity;
        }

        public final TextView getVoucherValidityValue() {
            return voucherValidityValue;
        }
    }
}
