package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.dalrotia.mdesmdp.R;

/** Binding of layout ebt_popup_profile: the profile popup, which shows the email (variable email). */
public class ProfilePopupBinding extends ViewDataBinding {
    public final TextView tvEmail;
    public void setEmail(String email) {
        tvEmail.setText(email);
    }

    protected ProfilePopupBinding(View root) {
        super(root);
        this.tvEmail = root.findViewById(R.id.tvEmail);
    }

    public static ProfilePopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ebt_popup_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProfilePopupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProfilePopupBinding bind(View root) {
        return new ProfilePopupBinding(root);
    }
}
