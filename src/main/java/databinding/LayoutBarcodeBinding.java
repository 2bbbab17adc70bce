/*
 * Binds the bag-label layout ebt_layout_barcode for data binding. The constructor looks up fifteen
 * views by id: the name, the booking provider, three groups of label, flight code, destination and
 * date, and layoutThird. bind and both inflate forms end in that constructor, and no lookup is
 * checked, so a view absent from the layout leaves its field null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.dalrotia.mdesmdp.R;

/** Binding of layout ebt_layout_barcode: the bag label: passenger, booking and up to three flights. */
public class LayoutBarcodeBinding extends ViewDataBinding {
    public final TextView tvName;
    public final TextView tvBookingProvider;
    public final TextView labelFirst;
    public final TextView labelSecond;
    public final TextView labelThird;
    public final TextView tvFirstFlightCode;
    public final TextView tvFirstDestination;
    public final TextView tvFirstFlightDate;
    public final TextView tvSecondFlightCode;
    public final TextView tvSecondDestination;
    public final TextView tvSecondFlightDate;
    public final TextView tvThirdFlightCode;
    public final TextView tvThirdDestination;
    public final TextView tvThirdFlightDate;
    /**
     * Held as a plain View rather than a TextView, so only View operations such as visibility
     * apply to it.
     */
    public final View layoutThird;

    protected LayoutBarcodeBinding(View root) {
        super(root);
        // findViewById searches root and its descendants and returns the first view it finds with
        // that id.
        this.tvName = root.findViewById(R.id.tvName);
        this.tvBookingProvider = root.findViewById(R.id.tvBookingProvider);
        this.labelFirst = root.findViewById(R.id.labelFirst);
        this.labelSecond = root.findViewById(R.id.labelSecond);
        this.labelThird = root.findViewById(R.id.labelThird);
        this.tvFirstFlightCode = root.findViewById(R.id.tvFirstFlightCode);
        this.tvFirstDestination = root.findViewById(R.id.tvFirstDestination);
        this.tvFirstFlightDate = root.findViewById(R.id.tvFirstFlightDate);
        this.tvSecondFlightCode = root.findViewById(R.id.tvSecondFlightCode);
        this.tvSecondDestination = root.findViewById(R.id.tvSecondDestination);
        this.tvSecondFlightDate = root.findViewById(R.id.tvSecondFlightDate);
        this.tvThirdFlightCode = root.findViewById(R.id.tvThirdFlightCode);
        this.tvThirdDestination = root.findViewById(R.id.tvThirdDestination);
        this.tvThirdFlightDate = root.findViewById(R.id.tvThirdFlightDate);
        this.layoutThird = root.findViewById(R.id.layoutThird);
    }

    public static LayoutBarcodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent without being attached, so parent's layout params
        // apply. addView runs only when asked and then needs a non-null parent.
        View root = inflater.inflate(R.layout.ebt_layout_barcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutBarcodeBinding inflate(LayoutInflater inflater) {
        // No-parent form: the root is neither attached nor given layout params by a parent.
        return inflate(inflater, null, false);
    }

    public static LayoutBarcodeBinding bind(View root) {
        return new LayoutBarcodeBinding(root);
    }
}
