/*
 * Binds the one-time-code page: a subtext, a recipient text, the code input container, and the
 * resend link and timer. The root LinearLayout is also exposed as otpPageHolder. inflate inflates
 * detached, attaches to parent if asked and calls bind. bind gathers the five views through
 * RequiredViews.find and passes the resulting array to the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

/** Binding for the enrolment's one-time-code page (layout otp_page); otpPageHolder is the root itself. */
public final class OtpBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final LinearLayout otpPageHolder;
    @NonNull public final TextView subtext;
    @NonNull public final TextView otpRecipient;
    @NonNull public final LinearLayout otpInputLinearLayout;
    @NonNull public final TextView resendOtpClickable;
    @NonNull public final TextView resendOtpTimer;

    /**
     * Reads v by position, so index i must hold the view for the i-th id in bind's array. A view
     * of another type at an index fails its cast with ClassCastException.
     */
    private OtpBinding(@NonNull LinearLayout rootView, View[] v) {
        this.rootView = rootView;
        this.otpPageHolder = rootView;
        subtext = (TextView) v[0];
        otpRecipient = (TextView) v[1];
        otpInputLinearLayout = (LinearLayout) v[2];
        resendOtpClickable = (TextView) v[3];
        resendOtpTimer = (TextView) v[4];
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.otp_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtpBinding bind(@NonNull View rootView) {
        // Order matters. Swapping the first two ids would put the recipient view into subtext and
        // the subtext view into otpRecipient, with no error, because both are TextViews.
        int[] ids = {ResourceIds.otpPageSubtext, ResourceIds.otpPageRecipient, ResourceIds.otpInputLinearLayout, ResourceIds.resendOtpClickable, ResourceIds.resendOtpTimer};
        View[] views = RequiredViews.find(rootView, ids);
        return new OtpBinding((LinearLayout) rootView, views);
    }
}
