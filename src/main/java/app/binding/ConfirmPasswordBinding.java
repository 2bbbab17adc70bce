/*
 * Exposes the new-password page's header, label, description, two password inputs and two buttons
 * as typed fields. inflate builds the layout unattached, attaches it if asked, and hands the root
 * to bind. bind passes the seven child ids to RequiredViews.find, and the constructor casts the
 * returned views by index. confirmPasswordView and the private root are the same ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton;
import com.dalrotia.mdp.uiKitCommon.textinput.TextInput;
import com.dalrotia.mdp.uikit.pageheaderlarge.PageHeaderLarge;

/** Binding for the new-password page (layout confirm_password); confirmPasswordView is the root itself. */
public final class ConfirmPasswordBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final ConstraintLayout confirmPasswordView;
    @NonNull public final PageHeaderLarge confirmPasswordPageHeader;
    @NonNull public final TextView confirmPasswordLabel;
    @NonNull public final TextView confirmPasswordDescription;
    @NonNull public final TextInput passwordInput;
    @NonNull public final TextInput confirmPasswordInput;
    @NonNull public final ActionButton confirmPasswordButton;
    @NonNull public final ActionButton loginButton;

    /**
     * Indices follow the ids array in bind: 0 header, 1 label, 2 description, 3 new-password
     * input, 4 repeat input, 5 confirm button, 6 login button. Both inputs are TextInput, so
     * swapping them in bind would silently swap these fields without a cast failure.
     */
    private ConfirmPasswordBinding(@NonNull ConstraintLayout rootView, View[] v) {
        this.rootView = rootView;
        this.confirmPasswordView = rootView;
        confirmPasswordPageHeader = (PageHeaderLarge) v[0];
        confirmPasswordLabel = (TextView) v[1];
        confirmPasswordDescription = (TextView) v[2];
        passwordInput = (TextInput) v[3];
        confirmPasswordInput = (TextInput) v[4];
        confirmPasswordButton = (ActionButton) v[5];
        loginButton = (ActionButton) v[6];
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.confirm_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfirmPasswordBinding bind(@NonNull View rootView) {
        // Field names and resource ids differ and are matched only by position. passwordInput
        // comes from confirmPasswordNewInput, confirmPasswordInput from
        // confirmPasswordRepeatInput, and loginButton from confirmPasswordLoginButton.
        int[] ids = {ResourceIds.confirmPasswordPageHeader, ResourceIds.confirmPasswordLabel,
                ResourceIds.confirmPasswordDescription, ResourceIds.confirmPasswordNewInput,
                ResourceIds.confirmPasswordRepeatInput, ResourceIds.confirmPasswordButton, ResourceIds.confirmPasswordLoginButton};
        View[] views = RequiredViews.find(rootView, ids);
        return new ConfirmPasswordBinding((ConstraintLayout) rootView, views);
    }
}
