/*
 * Runs the forgot-password screen, where the user picks phone or e-mail as the contact, types a
 * one-time code into a pin field and is then passed on to ResetPasswordActivity with the contact
 * and code. onCreate inflates the layout, checks that every required view is present, builds the
 * binding and wires the listeners. The static helpers take the activity and share its binding,
 * verificationType with its isVerified flag, and the result launcher. resetOtpState and onOtpSent
 * switch the screen between the send-code state and the enter-code state, isOtpValid checks the
 * typed code, and openResetPassword hands off.
 */
package com.ixrevio.doctorsapp.ui.auth;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import app.auth2.ForgotPasswordClickListener;
import app.binding.ActivityForgotPasswordBinding;
import app.callback.TaggedCallback;
import app.common.UtilsKt;
import app.events.CallbackHandler;
import app.imagezoom.BaseActivity;
import app.listeners.ClickActionListener;
import app.listeners3.DispatchingClickListener;
import verification.VerificationType;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.hbb20.CountryCodePicker;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.auth.resetPassword.ResetPasswordActivity;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

public final class ForgotPasswordActivity extends BaseActivity {
    public static final int $stable = 0;
    public static final int INITIAL_VALUE = 0;
    /**
     * Launcher for ResetPasswordActivity; it stays null until onCreate registers it, so
     * openResetPassword must only run after onCreate.
     */
    public ActivityResultLauncher<Intent> setNewPasswordWithResult;
    public ActivityForgotPasswordBinding binding;
    /**
     * Channel the code goes to, starting as Phone; its isVerified flag is set by onOtpSent and
     * cleared whenever resetOtpState runs.
     */
    public VerificationType verificationType = new VerificationType.Phone();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and left unattached, because the root is handed to
        // setContentView directly below.
        View view = getLayoutInflater().inflate(R.layout.activity_forgot_password, null, false);
        MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnSubmit);
        CountryCodePicker countryCodePicker = (CountryCodePicker) ViewBindings.findChildViewById(view, R.id.ccp);
        TextInputEditText mobileEdit = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.edt_mobile);
        TextInputEditText emailEdit = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.etEmail);
        LinearLayout mobileInputLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_mobile_input);
        MaterialToolbar toolbarView = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.tb);
        TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.tilEmail);
        TextInputLayout mobileLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.til_mobile);
        MaterialTextView changeTypeView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tv_change_verification_type);
        AppCompatTextView resendOtpView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvResendOTP);
        PinEntryEditText pinEntry = (PinEntryEditText) ViewBindings.findChildViewById(view, R.id.txt_pin_entry);
        // The first required view missing from the layout is reported
        int missingId = 0;
        if (submitButton == null) {
            missingId = R.id.btnSubmit;
        } else if (countryCodePicker == null) {
            missingId = R.id.ccp;
        } else if (mobileEdit == null) {
            missingId = R.id.edt_mobile;
        } else if (emailEdit == null) {
            missingId = R.id.etEmail;
        } else if (mobileInputLayout == null) {
            missingId = R.id.ll_mobile_input;
        } else if (toolbarView == null) {
            missingId = R.id.tb;
        } else if (emailLayout == null) {
            missingId = R.id.tilEmail;
        } else if (mobileLayout == null) {
            missingId = R.id.til_mobile;
        } else if (changeTypeView == null) {
            missingId = R.id.tv_change_verification_type;
        } else if (resendOtpView == null) {
            missingId = R.id.tvResendOTP;
        } else if (pinEntry == null) {
            missingId = R.id.txt_pin_entry;
        }
        if (missingId != 0) {
            // getResourceName turns the numeric ID into its readable resource name for the
            // exception message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast assumes the layout root is a CoordinatorLayout; any other root type throws
        // ClassCastException here.
        CoordinatorLayout root = (CoordinatorLayout) view;
        binding = new ActivityForgotPasswordBinding(root, submitButton, countryCodePicker, mobileEdit, emailEdit,
                mobileInputLayout, toolbarView, emailLayout, mobileLayout, changeTypeView, resendOtpView, pinEntry);
        ActivityForgotPasswordBinding screen = binding;
        setContentView(root);
        // An empty title keeps the toolbar free of text.
        setTitle("");
        setSupportActionBar(screen.toolbar);
        // getSupportActionBar can return null, hence the check before enabling the up arrow.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        screen.toolbar.setNavigationOnClickListener(new ForgotPasswordClickListener(this, 0));
        // One drawable is shared as the end icon by both text-field watchers below.
        Drawable doneIcon = ContextCompat.getDrawable(this, R.drawable.ic_done_black_24dp);
        ((CountryCodePicker) screen.ccp).setOnCountryChangeListener(new CallbackHandler(this, 18));
        screen.edtMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit to the number drops a code already entered; the end icon then shows the
                // done mark only while the country picker, which is bound to this field further
                // down, reports a valid full number for the selected country.
                resetOtpState(ForgotPasswordActivity.this);
                ((TextInputLayout) screen.tilMobile)
                        .setEndIconDrawable(((CountryCodePicker) screen.ccp).isValidFullNumber() ? doneIcon : null);
            }
        });
        screen.etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String email;
                // A null Editable skips both the reset and the icon update; trimming first means
                // leading or trailing spaces don't stop the e-mail pattern from matching.
                if (editable != null) {
                    resetOtpState(ForgotPasswordActivity.this);
                    email = StringsKt.trim(editable.toString()).toString();
                    ((TextInputLayout) screen.tilEmail)
                            .setEndIconDrawable(Patterns.EMAIL_ADDRESS.matcher(email).matches() ? doneIcon : null);
                }
            }
        });
        ((CountryCodePicker) screen.ccp).registerCarrierNumberEditText(screen.edtMobile);
        screen.btnSubmit.setOnClickListener(new DispatchingClickListener(this, 9));
        screen.llMobileInput.setOnClickListener(new ForgotPasswordClickListener(this, 1));
        screen.tvResendOtp.setOnClickListener(new ClickActionListener(this, 6));
        // Switches between receiving the code by phone and by e-mail; a code already sent no longer counts.
        screen.tvChangeVerificationType.setOnClickListener(v -> {
            // Only Phone is tested, so Phone becomes Email, while Email or any other subtype
            // becomes Phone.
            verificationType = verificationType instanceof VerificationType.Phone ? new VerificationType.Email() : new VerificationType.Phone();
            boolean byEmail = verificationType instanceof VerificationType.Email;
            // In e-mail mode only the e-mail field shows; in phone mode both the number field and
            // the country picker show, and the link text offers the other mode.
            screen.tilEmail.setVisibility(byEmail ? View.VISIBLE : View.GONE);
            screen.tilMobile.setVisibility(byEmail ? View.GONE : View.VISIBLE);
            screen.ccp.setVisibility(byEmail ? View.GONE : View.VISIBLE);
            screen.tvChangeVerificationType.setText(byEmail ? R.string.use_phone_instead : R.string.use_email_instead);
            resetOtpState(this);
        });
        // Registration happens only while the launcher is null and runs inside onCreate, as
        // AndroidX requires result callbacks to be registered before the activity is started.
        if (setNewPasswordWithResult == null) {
            ActivityResultLauncher<Intent> setNewPasswordWithResult = registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(), new TaggedCallback(this, 18));
            this.setNewPasswordWithResult = setNewPasswordWithResult;
        }
    }

    /**
     * Trims the pin text and accepts any length of six or more, since only the length is checked.
     * For example, "12345" returns false and shows the enter_valid_otp toast, while "123456"
     * returns true with no toast.
     */
    public final boolean isOtpValid() {
        String otp = StringsKt.trim(String.valueOf(((PinEntryEditText) binding.txtPinEntry).getText())).toString();
        boolean valid = true;
        int l = otp.length();
        if (l < 6) {
            valid = false;
            String string = getString(R.string.enter_valid_otp);
            UtilsKt.showActivityToast(this, string);
        }
        return valid;
    }

    /**
     * Moves the screen to the enter-code state, reversing resetOtpState. It shows an "OTP sent"
     * toast, sets isVerified, focuses the pin field, reveals it and the ll_mobile_input container,
     * and relabels submit with lbl_continue.
     */
    public static final void onOtpSent(ForgotPasswordActivity activity) {
        String string = activity.getString(R.string.lbl_continue);
        UtilsKt.showActivityToast(activity, "OTP sent");
        activity.verificationType.isVerified = true;
        ((PinEntryEditText) activity.binding.txtPinEntry).focus();
        activity.binding.llMobileInput.setVisibility(View.VISIBLE);
        ((PinEntryEditText) activity.binding.txtPinEntry).setVisibility(View.VISIBLE);
        activity.binding.btnSubmit.setText(string);
    }

    /**
     * Builds the ResetPasswordActivity intent from the current verification type and launches it
     * through setNewPasswordWithResult, so the result returns to the callback registered in
     * onCreate. "type" is "email" or "phone". E-mail mode adds the trimmed "email" text. Phone
     * mode adds "dialCode" as a plus sign before the picker's country code (33 gives "+33") and
     * the trimmed "mobile" text. Both modes add the trimmed "otp".
     */
    public static final void openResetPassword(ForgotPasswordActivity activity) {
        VerificationType verificationType1 = activity.verificationType;
        String email;
        UtilsKt.showActivityToast(activity, "OTP verification complete");
        ActivityResultLauncher<Intent> activityResultLauncher = activity.setNewPasswordWithResult;
        Intent intent = new Intent(activity, ResetPasswordActivity.class);
        if (verificationType1 instanceof VerificationType.Email) {
            email = "email";
            intent.putExtra("email", StringsKt.trim(String.valueOf(activity.binding.etEmail.getText())).toString());
        } else {
            // A VerificationType that is neither Email nor Phone throws
            // NoWhenBranchMatchedException before anything is launched.
            if (!(verificationType1 instanceof VerificationType.Phone)) {
                throw new NoWhenBranchMatchedException();
            }
            email = "phone";
            intent.putExtra("dialCode", "+" + ((CountryCodePicker) activity.binding.ccp).getSelectedCountryCode());
            intent.putExtra("mobile", StringsKt.trim(String.valueOf(activity.binding.edtMobile.getText())).toString());
        }
        intent.putExtra("type", email);
        intent.putExtra("otp",
                StringsKt.trim(String.valueOf(((PinEntryEditText) activity.binding.txtPinEntry).getText())).toString());
        activityResultLauncher.launch(intent);
    }

    /**
     * Returns the screen to the send-code state by hiding the ll_mobile_input container and pin
     * field, clearing the pin, clearing isVerified and relabelling submit with send_otp. It runs
     * on each edit of either contact field and on each type switch, so changing the contact drops
     * any code already entered.
     */
    public static final void resetOtpState(ForgotPasswordActivity activity) {
        ActivityForgotPasswordBinding screen = activity.binding;
        String string = activity.getString(R.string.send_otp);
        screen.llMobileInput.setVisibility(View.GONE);
        ((PinEntryEditText) screen.txtPinEntry).setVisibility(View.GONE);
        ((PinEntryEditText) screen.txtPinEntry).setText("");
        activity.verificationType.isVerified = false;
        screen.btnSubmit.setText(string);
    }
}
