/*
 * Binds the start screen's views by looking each one up by id in the inflated root. Both inflate
 * methods create the layout and then pass it to bind, which calls the constructor, so every path
 * sets up the fields in one place. The toolbar is an included layout and gets its own
 * ToolbarBinding. The other fields hold whatever findViewById returns for their id.
 */
package P6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import bindings.ToolbarBinding;
import com.dalrotia.mdesmdp.R;

/** Binding of layout ebt_fragment_start: the email and terms screen. */
public class StartFragmentBinding extends ViewDataBinding {
    public final ToolbarBinding toolbar;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final androidx.appcompat.widget.AppCompatEditText etEmail;
    public final TextView tvEmailError;
    public final View layoutAcceptTerms;
    public final CheckBox cbAcceptTerms;
    public final androidx.appcompat.widget.AppCompatTextView tvTermsOfService;
    public final Button btnProceed;
    public final Button btnMoreInfo;

    protected StartFragmentBinding(View root) {
        super(root);
        View toolbarView = root.findViewById(R.id.toolbar);
        // The toolbar is bound through ToolbarBinding only when its view is found in the root;
        // otherwise the field stays null.
        this.toolbar = toolbarView == null ? null : ToolbarBinding.bind(toolbarView);
        this.scrollView = root.findViewById(R.id.scrollView);
        this.etEmail = root.findViewById(R.id.etEmail);
        this.tvEmailError = root.findViewById(R.id.tvEmailError);
        this.layoutAcceptTerms = root.findViewById(R.id.layoutAcceptTerms);
        this.cbAcceptTerms = root.findViewById(R.id.cbAcceptTerms);
        this.tvTermsOfService = root.findViewById(R.id.tvTermsOfService);
        this.btnProceed = root.findViewById(R.id.btnProceed);
        this.btnMoreInfo = root.findViewById(R.id.btnMoreInfo);
    }

    public static StartFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached, then added by hand. A true attachToParent
        // therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.ebt_fragment_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StartFragmentBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout attributes from the XML are not applied when
        // inflating.
        return inflate(inflater, null, false);
    }

    public static StartFragmentBinding bind(View root) {
        return new StartFragmentBinding(root);
    }
}
