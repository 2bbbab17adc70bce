/*
 * Binds the login code verification layout: a back icon, three message texts, six single-digit
 * EditTexts, a resend timer, label and link, and a submit Button. inflate inflates detached,
 * attaches to parent if asked and calls bind. bind collects the fourteen views in one array
 * through RequiredViews.find and hands it to the private constructor. Unlike OtpBinding, only
 * getRoot exposes the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/** Binding for the one-time-code check after login (layout otp_verification): six code boxes, the texts, resend and submit. */
public final class OtpBinding2 implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView backBtn;
    @NonNull public final TextView verificationCodeMessage;
    @NonNull public final TextView emailSentToText;
    @NonNull public final TextView emailId;
    @NonNull public final EditText otpDigit1;
    @NonNull public final EditText otpDigit2;
    @NonNull public final EditText otpDigit3;
    @NonNull public final EditText otpDigit4;
    @NonNull public final EditText otpDigit5;
    @NonNull public final EditText otpDigit6;
    @NonNull public final TextView resendTimer;
    @NonNull public final TextView resendOTPText;
    @NonNull public final TextView resendClickable;
    @NonNull public final Button submitButton;

    /**
     * Assigns fields by array index 0 to 13, following the order of bind's ids. The six digits
     * take indices 4 to 9, so otpDigit1 is v[4] and otpDigit6 is v[9].
     */
    private OtpBinding2(@NonNull LinearLayout rootView, View[] v) {
        this.rootView = rootView;
        backBtn = (ImageView) v[0];
        verificationCodeMessage = (TextView) v[1];
        emailSentToText = (TextView) v[2];
        emailId = (TextView) v[3];
        otpDigit1 = (EditText) v[4];
        otpDigit2 = (EditText) v[5];
        otpDigit3 = (EditText) v[6];
        otpDigit4 = (EditText) v[7];
        otpDigit5 = (EditText) v[8];
        otpDigit6 = (EditText) v[9];
        resendTimer = (TextView) v[10];
        resendOTPText = (TextView) v[11];
        resendClickable = (TextView) v[12];
        submitButton = (Button) v[13];
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OtpBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.otp_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtpBinding2 bind(@NonNull View rootView) {
        // This order is the contract with the constructor. Misplacing two digit ids would quietly
        // swap which EditText each otpDigit field holds, since all six share a type. Swapping
        // otpBackBtn with otpEmailId would put a TextView at index 0, and its cast to ImageView
        // would fail.
        int[] ids = {ResourceIds.otpBackBtn, ResourceIds.otpVerificationCodeMessage, ResourceIds.otpEmailSentToText,
                ResourceIds.otpEmailId, ResourceIds.otpDigit1, ResourceIds.otpDigit2, ResourceIds.otpDigit3,
                ResourceIds.otpDigit4, ResourceIds.otpDigit5, ResourceIds.otpDigit6, ResourceIds.otpResendTimer,
                ResourceIds.otpResendOTPText, ResourceIds.otpResendClickable, ResourceIds.otpSubmitButton};
        View[] views = RequiredViews.find(rootView, ids);
        return new OtpBinding2((LinearLayout) rootView, views);
    }
}
