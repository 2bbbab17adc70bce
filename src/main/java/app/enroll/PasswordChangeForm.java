/*
 * Builds a password change form with password, confirm password, security question and security
 * answer fields. The constructor inflates a generated binding into this view, copies its child
 * views into fields through setters, then calls setupFields to set texts and attach focus
 * listeners and text watchers. Those listeners validate one field at a time through
 * validatePasswordsWithDefaults, which nulls one argument of validatePasswords so that only one
 * branch runs. Each password field is checked against a regex read from stored preferences, and
 * the confirm field is also matched against the password. Errors are shown with
 * FormUtilsKt.setPasswordError and removed with clearError on each TextInput.
 */
package app.enroll;

import app.binding.FieldFormBinding;
import app.form.FormUtilsKt;
import app.style.ViewStyler;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrotia.mdp.enroll.ui.FieldSelectorLayout;
import com.dalrotia.mdp.uiKitCommon.textinput.TextInput;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import localization.Localization;
import kotlin.text.StringsKt;
import theme.ColorResolver;
import logging.Logger;
import regex.RegexEvaluator;
import json.JsonUtils;
import preferences.AppPreferences;

public final class PasswordChangeForm extends ConstraintLayout {
    /**
     * Read only in the constructor to build the inflater. get() cannot return null there, because
     * the constructor's own context argument still holds the object.
     */
    private final WeakReference<Context> contextRef;
    /**
     * A single evaluator kept for the view's lifetime and used by validatePasswordField for every
     * regex check.
     */
    private final RegexEvaluator regexEvaluator;
    private FieldFormBinding binding;

    public ConstraintLayout passwordInputHolder;

    public TextInput passwordInput;

    public TextInput confirmPasswordInput;

    public TextView passwordHeader;

    public TextInput securityAnswerInput;

    public FieldSelectorLayout securityQuestionSelector;

    public PasswordChangeForm(Context context) {
        super(context);

        Intrinsics.checkNotNullParameter(context, "context");
        this.contextRef = new WeakReference<>(context);

        this.regexEvaluator = new RegexEvaluator();

        // Inflates with attachToRoot true, so the layout becomes a child of this view directly.
        FieldFormBinding binding = FieldFormBinding.inflate(LayoutInflater.from(this.contextRef.get()), this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        this.binding = binding;
        ConstraintLayout root = binding.inputContainer;
        Intrinsics.checkNotNullExpressionValue(root, "passwordInputHolder");
        setPasswordInputHolder(root);

        // Note the mapping: secondInput becomes the password field and firstInput the
        // confirmation. Below, thirdInput becomes the security answer.
        TextInput passwordInput = this.binding.secondInput;
        Intrinsics.checkNotNullExpressionValue(passwordInput, "passwordInput");
        setPasswordInput(passwordInput);

        TextInput confirmPassInput = this.binding.firstInput;
        Intrinsics.checkNotNullExpressionValue(confirmPassInput, "confirmPasswordInput");
        setConfirmPasswordInput(confirmPassInput);

        TextView passwordRegisterHeader = this.binding.hintText;
        Intrinsics.checkNotNullExpressionValue(passwordRegisterHeader, "passwordRegisterHeader");
        setPasswordHeader(passwordRegisterHeader);

        TextInput securityAnswerInput = this.binding.thirdInput;
        Intrinsics.checkNotNullExpressionValue(securityAnswerInput, "securityAnswerInput");
        setSecurityAnswerInput(securityAnswerInput);

        FieldSelectorLayout securityQuestionSelector = this.binding.fieldSelector;
        Intrinsics.checkNotNullExpressionValue(securityQuestionSelector, "securityQuestionSelector");
        setSecurityQuestionSelector(securityQuestionSelector);


        // Must follow the setters, since setupFields reads every field through getters that throw
        // while a field is null.
        setupFields();
    }

    /**
     * Mimics default arguments. Bit 1 of the mask replaces the first string with null, bit 2
     * replaces the second, and obj is ignored. For example, mask 2 with ("Abc123", "x") calls
     * validatePasswords("Abc123", null), so only the password branch runs. Mask 3 nulls both and
     * returns false without touching any error.
     */
    public static boolean validatePasswordsWithDefaults(PasswordChangeForm passwordChangeForm, String str, String str2, int i, Object obj) {
        if ((i & 1) != 0) {
            str = null;
        }
        if ((i & 2) != 0) {
            str2 = null;
        }
        return passwordChangeForm.validatePasswords(str, str2);
    }

    /**
     * Uses Intrinsics.areEqual, so two null strings also count as equal. On a match it clears the
     * errors on both password fields, not just the one passed in. On a mismatch it sets the
     * not-same error only on the given input.
     */
    private final boolean matchPasswords(String password, String confirmPassword, TextInput confirmPasswordInput) {
        if (Intrinsics.areEqual(password, confirmPassword)) {
            getPasswordInput().clearError();
            getConfirmPasswordInput().clearError();
            return true;
        }
        FormUtilsKt.setPasswordError(confirmPasswordInput, Localization.getString("tx_merciapps_loyalty_password_not_same"));
        return false;
    }

    /**
     * Both password fields get separate instances of the same listener and watcher classes, which
     * tell the fields apart by comparing the view they receive. Only these two fields get the
     * show-password toggle. Calling this again replaces the focus listeners but adds another text
     * watcher each time, since addTextChangedListener keeps earlier watchers.
     */
    public final void setupFields() {

        Localization stringLookup = Localization.INSTANCE;
        getPasswordHeader().setText(stringLookup.getString("tx_merciapps_loyalty_password_title"));
        TextView passwordHeader = getPasswordHeader();
        ViewStyler.applyStyle(passwordHeader, "registerFlowHeading", passwordHeader.getContext());
        TextInput passwordInput = getPasswordInput();
        passwordInput.getTextInputLabel().setText(stringLookup.getString("tx_merci_loyalty_change_password"));
        EditText editTextInput = passwordInput.getTextInputEditText();
        editTextInput.setHint(stringLookup.getString("tx_merci_loyalty_change_passwordPlaceholder"));
        editTextInput.setContentDescription("loyalty_change_password");
        editTextInput.setOnFocusChangeListener(new PasswordFocusListener());
        editTextInput.addTextChangedListener(new PasswordTextWatcher(editTextInput));
        passwordInput.getUnderline().setBackgroundColor(ColorResolver.resolve("inputTextLine"));
        passwordInput.showPasswordToggle();
        TextInput confirmPasswordInput = getConfirmPasswordInput();
        confirmPasswordInput.getTextInputLabel().setText(stringLookup.getString("tx_merci_loyalty_change_confirmPassword"));
        EditText editTextInput2 = confirmPasswordInput.getTextInputEditText();
        editTextInput2.setHint(stringLookup.getString("tx_merciapps_loyalty_repeat_password_hint"));
        editTextInput2.setContentDescription("loyalty_change_confirmPassword");
        editTextInput2.setOnFocusChangeListener(new PasswordFocusListener());
        editTextInput2.addTextChangedListener(new PasswordTextWatcher(editTextInput2));
        confirmPasswordInput.getUnderline().setBackgroundColor(ColorResolver.resolve("inputTextLine"));
        confirmPasswordInput.showPasswordToggle();
        FieldSelectorLayout securityQuestionSelector = getSecurityQuestionSelector();
        securityQuestionSelector.getSelectorTitle().setText(stringLookup.getString("tx_merciapps_loyalty_security_question_title"));
        // The placeholder is written as the selector's actual text, not its hint.
        // validateSecurityAnswer treats a selector whose text still equals this string as having
        // no question chosen.
        securityQuestionSelector.getSelectorView().getFieldSelectorText().setText(stringLookup.getString("tx_merciapps_loyalty_security_question_placeholder"));
        securityQuestionSelector.getSelectorView().getFieldSelectorText().setHint("Select security question");
        securityQuestionSelector.getSelectorView().getFieldSelectorText().setContentDescription("loyalty_change_security_question");
        ViewStyler.applyStyle(securityQuestionSelector.getSelectorTitle(), "inputTextTitle", securityQuestionSelector.getContext());
        ViewStyler.applyStyle(securityQuestionSelector.getSelectorView().getFieldSelectorText(), "inputText", securityQuestionSelector.getContext());
        TextInput securityAnswerInput = getSecurityAnswerInput();
        securityAnswerInput.getTextInputLabel().setText(stringLookup.getString("tx_merciapps_loyalty_security_answer_title"));
        EditText editTextInput3 = securityAnswerInput.getTextInputEditText();
        editTextInput3.setHint(stringLookup.getString("tx_merciapps_loyalty_security_answer_placeholder"));
        editTextInput3.setContentDescription("loyalty_change_security_answer");
        editTextInput3.setOnFocusChangeListener(new SecurityAnswerFocusListener());
        editTextInput3.addTextChangedListener(new SecurityAnswerTextWatcher(editTextInput3));
        securityAnswerInput.getUnderline().setBackgroundColor(ColorResolver.resolve("inputTextLine"));
    }

    /**
     * A null argument skips that field and leaves its flag false, so the result is true only when
     * both arguments are non-null and both fields pass. The listeners and watchers pass one null
     * and ignore the result, using the call only to set or clear errors. The arguments are tested
     * only for emptiness; the regex check and the match use the fields' current text.
     */
    public final boolean validatePasswords(String password, String confirmPassword) {
        boolean passwordValid = false;
        boolean confirmPasswordValid = false;

        Editable passwordEditable = getPasswordInput().getTextInputEditText().getText();
        Intrinsics.checkNotNullExpressionValue(passwordEditable, "getText(...)");
        // Trimmed copies of both fields are read up front and used only for the match below, so
        // leading or trailing spaces never cause a mismatch.
        String passwordText = StringsKt.trim(passwordEditable).toString();

        Editable confirmEditable = getConfirmPasswordInput().getTextInputEditText().getText();
        Intrinsics.checkNotNullExpressionValue(confirmEditable, "getText(...)");
        String confirmText = StringsKt.trim(confirmEditable).toString();

        if (password != null) {
            if (FormUtilsKt.isPasswordEmpty(password)) {
                FormUtilsKt.setPasswordError(getPasswordInput(), Localization.getString("tx_merciapps_password_required"));
            } else if (validatePasswordField(getPasswordInput())) {
                getPasswordInput().clearError();
                passwordValid = true;
            }
        }

        // For example, with both fields holding "Abc12345" and the regex passing, both branches
        // succeed and the method returns true. With the confirm field holding "Abc1234", the
        // confirm branch sets the not-same error and the method returns false.
        if (confirmPassword != null) {
            if (FormUtilsKt.isPasswordEmpty(confirmPassword)) {
                FormUtilsKt.setPasswordError(getConfirmPasswordInput(), Localization.getString("tx_merciapps_password_required"));
            } else if (validatePasswordField(getConfirmPasswordInput())) {
                // The error is cleared first and matchPasswords may then set a new one. The match
                // runs even when the password branch failed or was skipped, since it depends only
                // on the two texts.
                getConfirmPasswordInput().clearError();
                confirmPasswordValid = matchPasswords(passwordText, confirmText, getConfirmPasswordInput());
            }
        }

        return passwordValid && confirmPasswordValid;
    }

    /**
     * The rule comes from the preferences entry "passwordValidationObject", parsed as JSON on
     * every call. The field fails only when that entry exists, holds a "regex" key and the trimmed
     * text does not match it. A missing entry, a missing key, or any exception lets the field
     * pass: its error is cleared and the method returns true.
     */
    public final boolean validatePasswordField(TextInput view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Editable text = view.getTextInputEditText().getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        String strObject = StringsKt.trim(text).toString();
        String validationJson = AppPreferences.getPreferences().getString("passwordValidationObject", null);
        if (validationJson != null) {
            try {
                // The catch covers parsing, reading the key, matching and setting the error. A
                // failure at any of those steps logs the four lines below and falls through to the
                // passing path.
                JSONObject parsed = JsonUtils.parseJson(validationJson);
                if (parsed.has("regex")) {
                    RegexEvaluator regexEvaluator = this.regexEvaluator;
                    String string = parsed.getString("regex");
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    boolean valid = regexEvaluator.matches(strObject, string);
                    if (!valid) {
                        FormUtilsKt.setPasswordError(view, Localization.getString("tx_merciapps_loyalty_enter_valid_password"));
                    }
                    if (!valid) {
                        return false;
                    }
                }
            } catch (Exception unused) {
                Logger.log("Some problem with the validation parameters");
                Logger.log("-------------------------------------------");
                Logger.log("Therefore escaping validation");
                Logger.log("-------------------------------------------");
            }
        }
        // Reached on every passing path, so a field that passes loses any error shown earlier.
        view.clearError();
        return true;
    }

    /**
     * Evaluates the question and the answer separately before combining them, so the answer error
     * is still set when no question is chosen. No error is shown on the selector itself; an
     * unchosen question only makes the result false.
     */
    public final boolean validateSecurityAnswer() {
        boolean securityQuestionValid;
        boolean answerValid;
        String answer = getSecurityAnswerInput().getTextInputEditText().getText().toString();

        String selectorView = getSecurityQuestionSelector().getSelectorView().getFieldSelectorText().getText().toString();
        if (selectorView != null) {
            // The question counts as chosen once the selector text no longer equals the
            // placeholder that setupFields wrote into it.
            securityQuestionValid = !Intrinsics.areEqual(selectorView, Localization.getString("tx_merciapps_loyalty_security_question_placeholder"));
        } else {
            securityQuestionValid = false;
        }
        if (answer == null) {
            answerValid = false;
        } else if (FormUtilsKt.isSecurityAnswerEmpty(answer)) {
            FormUtilsKt.setPasswordError(getSecurityAnswerInput(), Localization.getString("tx_merciapps_loyalty_security_answer_required"));
            answerValid = false;
        } else {
            getSecurityAnswerInput().clearError();
            answerValid = true;
        }
        return securityQuestionValid && answerValid;
    }

    public final FieldFormBinding getBinding() {
        return binding;
    }

    /**
     * Same pattern as every getter here: it returns the field or throws through Intrinsics, and
     * the return null is never reached.
     */
    public TextInput getConfirmPasswordInput() {
        TextInput textInput = this.confirmPasswordInput;
        if (textInput != null) {
            return textInput;
        }
        Intrinsics.throwUninitializedPropertyAccessException("confirmPasswordInput");
        return null;
    }

    public TextView getPasswordHeader() {
        TextView textView = this.passwordHeader;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("passwordHeader");
        return null;
    }

    public TextInput getPasswordInput() {
        TextInput textInput = this.passwordInput;
        if (textInput != null) {
            return textInput;
        }
        Intrinsics.throwUninitializedPropertyAccessException("passwordInput");
        return null;
    }

    public ConstraintLayout getPasswordInputHolder() {
        ConstraintLayout constraintLayout = this.passwordInputHolder;
        if (constraintLayout != null) {
            return constraintLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("passwordInputHolder");
        return null;
    }

    public TextInput getSecurityAnswerInput() {
        TextInput textInput = this.securityAnswerInput;
        if (textInput != null) {
            return textInput;
        }
        Intrinsics.throwUninitializedPropertyAccessException("securityAnswerInput");
        return null;
    }

    public FieldSelectorLayout getSecurityQuestionSelector() {
        FieldSelectorLayout fieldSelectorLayout = this.securityQuestionSelector;
        if (fieldSelectorLayout != null) {
            return fieldSelectorLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("securityQuestionSelector");
        return null;
    }

    /**
     * Replaces only the binding; the view fields keep the views copied from the binding inflated
     * in the constructor.
     */
    public final void setBinding(FieldFormBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    /**
     * Rejects null through Intrinsics before storing; the other setters below do the same.
     */
    public void setConfirmPasswordInput(TextInput textInput) {
        Intrinsics.checkNotNullParameter(textInput, "<set-?>");
        this.confirmPasswordInput = textInput;
    }

    public void setPasswordHeader(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.passwordHeader = textView;
    }

    public void setPasswordInput(TextInput textInput) {
        Intrinsics.checkNotNullParameter(textInput, "<set-?>");
        this.passwordInput = textInput;
    }

    public void setPasswordInputHolder(ConstraintLayout constraintLayout) {
        Intrinsics.checkNotNullParameter(constraintLayout, "<set-?>");
        this.passwordInputHolder = constraintLayout;
    }

    public void setSecurityAnswerInput(TextInput textInput) {
        Intrinsics.checkNotNullParameter(textInput, "<set-?>");
        this.securityAnswerInput = textInput;
    }

    public void setSecurityQuestionSelector(FieldSelectorLayout fieldSelectorLayout) {
        Intrinsics.checkNotNullParameter(fieldSelectorLayout, "<set-?>");
        this.securityQuestionSelector = fieldSelectorLayout;
    }

    /**
     * On gaining focus, highlights the label and underline of whichever password field the view
     * belongs to. On losing focus, it validates only that field and restores the normal style:
     * mask 2 keeps just the password, and mask 1 keeps just the confirmation. A view that matches
     * neither field is ignored.
     */
    public final class PasswordFocusListener implements View.OnFocusChangeListener {
        public void onFocusChange(View view, boolean z) {
            if (view != null) {
                PasswordChangeForm passwordChangeForm = PasswordChangeForm.this;
                if (z) {
                    if (Intrinsics.areEqual(view, passwordChangeForm.getPasswordInput().getTextInputEditText())) {
                        ViewStyler.applyTextStyle(passwordChangeForm.getPasswordInput().getTextInputLabel(), "inputTextTitleFocussed");
                        passwordChangeForm.getPasswordInput().getUnderline().setBackgroundColor(ColorResolver.resolve("inputTextLineFocussed"));
                    } else if (Intrinsics.areEqual(view, passwordChangeForm.getConfirmPasswordInput().getTextInputEditText())) {
                        ViewStyler.applyTextStyle(passwordChangeForm.getConfirmPasswordInput().getTextInputLabel(), "inputTextTitleFocussed");
                        passwordChangeForm.getConfirmPasswordInput().getUnderline().setBackgroundColor(ColorResolver.resolve("inputTextLineFocussed"));
                    }
                } else if (Intrinsics.areEqual(view, passwordChangeForm.getPasswordInput().getTextInputEditText())) {
                    Editable text = passwordChangeForm.getPasswordInput().getTextInputEditText().getText();
                    Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                    // Here only the password's emptiness and regex are checked. The confirm field
                    // is not re-matched, so an earlier not-same error on it stays until the
                    // confirm field is validated again.
                    PasswordChangeForm.validatePasswordsWithDefaults(passwordChangeForm, StringsKt.trim(text).toString(), null, 2, null);
                    ViewStyler.applyTextStyle(passwordChangeForm.getPasswordInput().getTextInputLabel(), "inputTextTitle");
                    passwordChangeForm.getPasswordInput().getUnderline().setBackgroundColor(ColorResolver.resolve("inputTextLine"));
                } else if (Intrinsics.areEqual(view, passwordChangeForm.getConfirmPasswordInput().getTextInputEditText())) {
                    Editable text2 = passwordChangeForm.getConfirmPasswordInput().getTextInputEditText().getText();
                    Intrinsics.checkNotNullExpressionValue(text2, "getText(...)");
                    PasswordChangeForm.validatePasswordsWithDefaults(passwordChangeForm, null, StringsKt.trim(text2).toString(), 1, null);
                    ViewStyler.applyTextStyle(passwordChangeForm.getConfirmPasswordInput().getTextInputLabel(), "inputTextTitle");
                    passwordChangeForm.getConfirmPasswordInput().getUnderline().setBackgroundColor(ColorResolver.resolve("inputTextLine"));
                }
            }
        }
    }

    /**
     * Validates the edited field after each change whose text is not blank. Blank text is skipped,
     * so emptying a field leaves whatever error it showed before.
     */
    public final class PasswordTextWatcher implements TextWatcher {
        private final View view;

        public PasswordTextWatcher(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            this.view = view;
        }

        public void afterTextChanged(Editable editable) {
            Intrinsics.checkNotNullParameter(editable, "s");
            if (!StringsKt.isBlank(editable)) {
                View view = this.view;
                PasswordChangeForm passwordChangeForm = PasswordChangeForm.this;
                if (Intrinsics.areEqual(view, passwordChangeForm.getPasswordInput().getTextInputEditText())) {
                    Editable text = passwordChangeForm.getPasswordInput().getTextInputEditText().getText();
                    Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                    PasswordChangeForm.validatePasswordsWithDefaults(passwordChangeForm, StringsKt.trim(text).toString(), null, 2, null);
                    return;
                }
                View view2 = this.view;
                PasswordChangeForm passwordChangeForm2 = PasswordChangeForm.this;
                if (Intrinsics.areEqual(view2, passwordChangeForm2.getConfirmPasswordInput().getTextInputEditText())) {
                    Editable text2 = passwordChangeForm2.getConfirmPasswordInput().getTextInputEditText().getText();
                    Intrinsics.checkNotNullExpressionValue(text2, "getText(...)");
                    PasswordChangeForm.validatePasswordsWithDefaults(passwordChangeForm2, null, StringsKt.trim(text2).toString(), 1, null);
                }
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    /**
     * Highlights the answer field on focus. On losing focus, it shows the required error when the
     * trimmed answer is empty and clears the error otherwise, restoring the normal style either
     * way. It tests emptiness with trim and length rather than FormUtilsKt.isSecurityAnswerEmpty,
     * which validateSecurityAnswer uses.
     */
    public final class SecurityAnswerFocusListener implements View.OnFocusChangeListener {

        public void onFocusChange(View view, boolean hasFocus) {
            if (view != null) {
                PasswordChangeForm passwordChangeForm = PasswordChangeForm.this;
                if (hasFocus) {
                    ViewStyler.applyTextStyle(passwordChangeForm.getSecurityAnswerInput().getTextInputLabel(), "inputTextTitleFocussed");
                    passwordChangeForm.getSecurityAnswerInput().getUnderline().setBackgroundColor(ColorResolver.resolve("inputTextLineFocussed"));
                    return;
                }
                Editable text = passwordChangeForm.getSecurityAnswerInput().getTextInputEditText().getText();
                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                if (StringsKt.trim(text).toString().length() == 0) {
                    FormUtilsKt.setPasswordError(passwordChangeForm.getSecurityAnswerInput(), Localization.getString("tx_merciapps_loyalty_security_answer_required"));
                    ViewStyler.applyTextStyle(passwordChangeForm.getSecurityAnswerInput().getTextInputLabel(), "inputTextTitle");
                    passwordChangeForm.getSecurityAnswerInput().getUnderline().setBackgroundColor(ColorResolver.resolve("inputTextLine"));
                    return;
                }
                passwordChangeForm.getSecurityAnswerInput().clearError();
                ViewStyler.applyTextStyle(passwordChangeForm.getSecurityAnswerInput().getTextInputLabel(), "inputTextTitle");
                passwordChangeForm.getSecurityAnswerInput().getUnderline().setBackgroundColor(ColorResolver.resolve("inputTextLine"));
            }
        }
    }

    /**
     * Only ever sets the required error, when the text is null or blank, and never clears it. The
     * error therefore stays after typing until focus leaves the field or validateSecurityAnswer
     * runs.
     */
    public final class SecurityAnswerTextWatcher implements TextWatcher {
        private final View view;

        public SecurityAnswerTextWatcher(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            this.view = view;
        }

        public void afterTextChanged(Editable editable) {
            if (editable == null || StringsKt.isBlank(editable)) {
                FormUtilsKt.setPasswordError(PasswordChangeForm.this.getSecurityAnswerInput(), Localization.getString("tx_merciapps_loyalty_security_answer_required"));
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
