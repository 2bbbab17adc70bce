/*
 * Looks up the views the tag-session screens share, in the constructor, for subclasses to reuse.
 * Each subclass calls this constructor before finding its own views, so these fields are set
 * first. Any id a layout lacks leaves its field null, and the three included layouts are wrapped
 * in their own bindings only when found.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.databinding.ToolbarEbtBinding;

import com.dalrotia.mdesmdp.R;

/**
 * The views the tag-session screens (register, deregister, firmware, image) share: the tag
 * toolbar, the instructions and tag-info panels, the session's progress text and its result with
 * close and try-again.
 */
public abstract class EbtProgressBinding extends ViewDataBinding {
    public final Button btnCloseFramework;
    public final Button btnTryAgain;
    public final ImageView ivRegisterResult;
    public final TextView tvRegisterProgress;
    public final View updateProgressGroup;
    public final View layoutEbtInstructions;
    public final LayoutEbtTextBinding layoutEbtText;
    public final LayoutEbtInfoBinding layoutRegisterEbtInfo;
    public final ToolbarEbtBinding toolbar;

    /**
     * Protected because only the screen bindings build this; it has no inflate or bind of its own.
     */
    protected EbtProgressBinding(View root) {
        super(root);
        this.btnCloseFramework = root.findViewById(R.id.btnCloseFramework);
        this.btnTryAgain = root.findViewById(R.id.btnTryAgain);
        this.ivRegisterResult = root.findViewById(R.id.ivRegisterResult);
        this.tvRegisterProgress = root.findViewById(R.id.tvRegisterProgress);
        this.updateProgressGroup = root.findViewById(R.id.updateProgressGroup);
        this.layoutEbtInstructions = root.findViewById(R.id.layoutEbtInstructions);
        // Included layouts are located by the id of their include and then bound, so the inner
        // views come from the nested binding.
        View text = root.findViewById(R.id.layoutEbtText);
        this.layoutEbtText = text == null ? null : LayoutEbtTextBinding.bind(text);
        View info = root.findViewById(R.id.layoutRegisterEbtInfo);
        this.layoutRegisterEbtInfo = info == null ? null : LayoutEbtInfoBinding.bind(info);
        View toolbarView = root.findViewById(R.id.toolbar);
        this.toolbar = toolbarView == null ? null : ToolbarEbtBinding.bind(toolbarView);
    }
}
