package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.databinding.ViewDataBinding;
import com.dalrotia.mdesmdp.R;

/** Binding of layout ebt_toolbar_ebt: the tag screens' toolbar: back and close. */
public class ToolbarEbtBinding extends ViewDataBinding {
    public final Button btnBack;
    public final Button btnClose;

    protected ToolbarEbtBinding(View root) {
        super(root);
        this.btnBack = root.findViewById(R.id.btnBack);
        this.btnClose = root.findViewById(R.id.btnClose);
    }

    public static ToolbarEbtBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ebt_toolbar_ebt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ToolbarEbtBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ToolbarEbtBinding bind(View root) {
        return new ToolbarEbtBinding(root);
    }
}
