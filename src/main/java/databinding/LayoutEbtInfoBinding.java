/*
 * Binds the tag-info layout ebt_layout_info for data binding and keeps one Boolean of state.
 * setNfcAvailable stores that value and at once shows or hides tvNfcOff. setEbtAvailable routes to
 * the same setter, so both names drive one field. Views are looked up once in the constructor and
 * are null when absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.dalrotia.mdesmdp.R;

/** Binding of layout ebt_layout_info: the tag-info panel: the button that starts discovery or turns NFC on, shown as NFC is available (variable nfcAvailable / ebtAvailable). */
public class LayoutEbtInfoBinding extends ViewDataBinding {
    public final Button btnStartDiscovery;
    public final Button btnActivateNfc;
    public final TextView tvNfcOff;
    /**
     * null until a setter runs. getNfcAvailable returns whatever was last stored, including null.
     */
    private Boolean nfcAvailable;

    public Boolean getNfcAvailable() {
        return nfcAvailable;
    }

    /** NFC off shows the hint to turn it on. */
    public void setNfcAvailable(Boolean available) {
        nfcAvailable = available;
        // Only Boolean.TRUE hides the hint, using GONE so it frees its space; false and null both
        // show it. tvNfcOff must exist in the layout, since it is dereferenced here.
        tvNfcOff.setVisibility(Boolean.TRUE.equals(available) ? View.GONE : View.VISIBLE);
    }

    public void setEbtAvailable(Boolean available) {
        setNfcAvailable(available);
    }

    protected LayoutEbtInfoBinding(View root) {
        super(root);
        this.btnStartDiscovery = root.findViewById(R.id.btnStartDiscovery);
        this.btnActivateNfc = root.findViewById(R.id.btnActivateNfc);
        this.tvNfcOff = root.findViewById(R.id.tvNfcOff);
    }

    public static LayoutEbtInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ebt_layout_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutEbtInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutEbtInfoBinding bind(View root) {
        return new LayoutEbtInfoBinding(root);
    }
}
