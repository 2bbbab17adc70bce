/*
 * Binds the tag-update layout ebt_fragment_update for data binding. The constructor looks each
 * view up by id and wraps three included layouts in their own bindings. No view here is required:
 * one that findViewById does not find leaves its field null instead of throwing. inflate and bind
 * both end in the constructor, so each call looks up the whole tree again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import bindings.ToolbarBinding;
import com.dalrotia.mdesmdp.R;

/** Binding of layout ebt_fragment_update: the write-the-label-to-the-tag screen. */
public class FragmentUpdateEbtBinding extends ViewDataBinding {
    public final ToolbarBinding toolbar;
    public final LayoutBarcodeBinding layoutBarcode;
    public final ImageView ivUpdateResult;
    public final Button btnCheckInMoreBags;
    public final Button btnCloseFramework;
    public final Button btnTryAgain;
    public final TextView tvUpdateProgress;
    public final ProgressBar progressUpdate;
    public final View layoutEbtInstructions;
    public final LayoutEbtInfoBinding layoutUpdateEbtInfo;
    public final View updateProgressGroup;

    protected FragmentUpdateEbtBinding(View root) {
        super(root);
        View toolbarView = root.findViewById(R.id.toolbar);
        // The nested binding is made only when the include is found; otherwise toolbar stays null,
        // and callers must check it before use.
        this.toolbar = toolbarView == null ? null : ToolbarBinding.bind(toolbarView);
        View layoutBarcodeView = root.findViewById(R.id.layoutBarcode);
        this.layoutBarcode = layoutBarcodeView == null ? null : LayoutBarcodeBinding.bind(layoutBarcodeView);
        this.ivUpdateResult = root.findViewById(R.id.ivUpdateResult);
        this.btnCheckInMoreBags = root.findViewById(R.id.btnCheckInMoreBags);
        this.btnCloseFramework = root.findViewById(R.id.btnCloseFramework);
        this.btnTryAgain = root.findViewById(R.id.btnTryAgain);
        this.tvUpdateProgress = root.findViewById(R.id.tvUpdateProgress);
        this.progressUpdate = root.findViewById(R.id.progressUpdate);
        // Kept as a plain View with no nested binding, so only generic View operations are
        // available on it.
        this.layoutEbtInstructions = root.findViewById(R.id.layoutEbtInstructions);
        View layoutUpdateEbtInfoView = root.findViewById(R.id.layoutUpdateEbtInfo);
        this.layoutUpdateEbtInfo = layoutUpdateEbtInfoView == null ? null : LayoutEbtInfoBinding.bind(layoutUpdateEbtInfoView);
        this.updateProgressGroup = root.findViewById(R.id.updateProgressGroup);
    }

    public static FragmentUpdateEbtBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ebt_fragment_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentUpdateEbtBinding inflate(LayoutInflater inflater) {
        // Shortcut with no parent: the root is not attached, and no parent supplies its layout
        // params.
        return inflate(inflater, null, false);
    }

    public static FragmentUpdateEbtBinding bind(View root) {
        return new FragmentUpdateEbtBinding(root);
    }
}
