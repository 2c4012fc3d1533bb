/*
 * Runs the reset-password screen. onCreate inflates and checks the layout, then reads the launch
 * type, OTP and contact details from the intent. It shows a toast and finishes unless the launch
 * is an email reset with an email or a phone reset with a dial code and number, and the OTP has at
 * least six characters. submitNewPassword validates both password fields; if they pass, it asks
 * the lazily created ResetPasswordViewModel to reset the password and observes the returned result
 * through ObserverAdapter wrapping ResetPasswordResultHandler.
 */
package com.ixrevio.doctorsapp.ui.auth.resetPassword;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBindings;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelLazy;

import app.imagezoom.BaseActivity;

import app.ui.callbacks3.ClickDispatcher;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixrevio.doctorsapp.R;

import app.common.UtilsKt;

import app.binding.ActivityResetPasswordBinding;

import kotlin.collections.ArraysKt;

import app.listeners.ClickActionListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.resetpassword.ResetPasswordResultHandler;
import app.resetpassword.ResetPasswordViewModel;

import kotlin.text.StringsKt;
import androidx.appcompat.app.ActionBar;

public final class ResetPasswordActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public ActivityResetPasswordBinding binding;
    /**
     * launchType and otpCode become "" when their extras are absent, while email, dialCode and
     * mobileNumber stay null, and the launch checks in onCreate reject missing values for the
     * chosen type.
     */
    public String launchType;
    public String otpCode;
    public String email;
    public String dialCode;
    public String mobileNumber;
    /**
     * Created on the first getValue call in submitNewPassword, using the activity's
     * ViewModelStore, default factory and default creation extras, each supplied by one of the
     * three provider lambdas; the store keeps the view model across configuration changes.
     */
    public final ViewModelLazy viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ResetPasswordViewModel.class),
            new ViewModelStoreProvider(this), new DefaultFactoryProvider(this), new CreationExtrasProvider(this));

    public final String getNewPasswordText() {
        return String.valueOf(((TextInputEditText) this.binding.etNewPassword).getText());
    }

    public final String getConfirmPassword() {
        return String.valueOf(((TextInputEditText) this.binding.etConfirmPassword).getText());
    }

    /**
     * Only the new password is trimmed here; for example "  secret12 " becomes "secret12", which
     * has length 8.
     */
    public final String getTrimmedNewPassword() {
        return StringsKt.trim(this.getNewPasswordText()).toString();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind: {
            // Inflated only when no binding exists yet. Each required view is looked up in turn,
            // and missingId holds the latest id, so a failed lookup names exactly that view in the
            // exception below.
            if (this.binding == null) {
                View root = this.getLayoutInflater().inflate(R.layout.activity_reset_password, null, false);
                int missingId = R.id.btSubmit;
                MaterialButton btSubmit = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btSubmit);
                if (btSubmit != null) {
                    missingId = R.id.etConfirmPassword;
                    TextInputEditText etConfirmPassword = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.etConfirmPassword);
                    if (etConfirmPassword != null) {
                        missingId = R.id.etNewPassword;
                        TextInputEditText etNewPassword = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.etNewPassword);
                        if (etNewPassword != null) {
                            missingId = R.id.tb;
                            MaterialToolbar tb = (MaterialToolbar) ViewBindings.findChildViewById(root, R.id.tb);
                            if (tb != null) {
                                this.binding = new ActivityResetPasswordBinding((CoordinatorLayout) root, btSubmit,
                                        etConfirmPassword, etNewPassword, tb, 2);
                                break bind;
                            }
                        }
                    }
                }

                String resourceName = root.getResources().getResourceName(missingId);
                // A layout that lacks any of the four views stops onCreate with a
                // NullPointerException naming the resource.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }

        CoordinatorLayout rootLayout = (CoordinatorLayout) this.binding.rootView;
        this.setContentView(rootLayout);
        // An empty title keeps the toolbar from showing the activity label.
        this.setTitle("");
        this.setSupportActionBar((MaterialToolbar) this.binding.tb);
        ActionBar supportActionBar = this.getSupportActionBar();
        // getSupportActionBar can return null, so the up arrow is enabled only when an action bar
        // exists.
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }

        ((MaterialToolbar) this.binding.tb).setNavigationOnClickListener(new ClickDispatcher(this, 7));
        Intent intent = this.getIntent();
        // Without an intent all five fields stay null, and the null check below rejects the
        // launch.
        if (intent != null) {
            String type = intent.getStringExtra("type");
            this.launchType = type == null ? "" : type;
            String otp = intent.getStringExtra("otp");
            this.otpCode = otp != null ? otp : "";
            this.email = intent.getStringExtra("email");
            this.dialCode = intent.getStringExtra("dialCode");
            this.mobileNumber = intent.getStringExtra("mobile");
        }

        // The type must be exactly "email" or "phone" and the OTP at least six characters. For
        // example "123456" passes, while "12345" fails, as does a missing extra (stored as ""); a
        // failure falls through to the toast at the end.
        if (this.launchType != null && this.otpCode != null && ArraysKt.contains(new String[]{"email", "phone"}, this.launchType)) {
            if (this.otpCode.length() >= 6) {
                checkTarget: {
                    // An email launch needs a non-blank email, and a phone launch needs both a
                    // non-blank dial code and a non-blank mobile number; for example dial code
                    // "+1" with mobile "  " fails.
                    if (Intrinsics.areEqual(this.launchType, "email")) {
                        if (!(this.email == null || StringsKt.isBlank(this.email))) {
                            break checkTarget;
                        }
                    } else {
                        if (this.dialCode != null && !StringsKt.isBlank(this.dialCode)) {
                            if (!(this.mobileNumber == null || StringsKt.isBlank(this.mobileNumber))) {
                                break checkTarget;
                            }
                        }
                    }
                    // Reached when the contact field for the chosen type is missing or blank.
                    String message = this.getString(R.string.invalid_launch);
                    UtilsKt.showActivityToast(this, message);
                    this.finish();
                }

                ((MaterialButton) this.binding.btSubmit).setOnClickListener(new ClickActionListener(this, 8));
                return;
            }
        }

        // Reached when the intent is missing, the type is unknown or the OTP is shorter than six
        // characters.
        String message = this.getString(R.string.invalid_launch);
        UtilsKt.showActivityToast(this, message);
        this.finish();
    }

    /**
     * Checks both password fields, then sends the new password with the OTP and observes the answer.
     */
    public void submitNewPassword() {
        String newPassword = getTrimmedNewPassword();
        String confirmPassword = StringsKt.trim((CharSequence) getConfirmPassword()).toString();
        int msgRes;
        // The checks run in this order and the first failure picks the message: empty new
        // password, new password under 8 characters, empty confirmation, then mismatch. For
        // example "abc1234" (7 characters) gives new_password_validation even when the
        // confirmation is blank.
        if (newPassword.length() == 0) {
            msgRes = R.string.msg_new_password;
        } else if (newPassword.length() < 8) {
            msgRes = R.string.new_password_validation;
        } else if (confirmPassword.length() == 0) {
            msgRes = R.string.msg_confirmPasswordFieldRequired;
        } else if (!Intrinsics.areEqual(newPassword, confirmPassword)) {
            msgRes = R.string.msg_new_confirm_password;
        } else {
            // Only the path that sends the request shows progress.
            UtilsKt.showActivityProgress(this);
            ResetPasswordViewModel viewModel = (ResetPasswordViewModel) this.viewModel$delegate.getValue();
            // All fields are passed whatever the type, and any not given in the intent go as null;
            // the result is observed with this activity as its lifecycle owner.
            viewModel.resetPassword(this.launchType, this.email, this.dialCode, this.mobileNumber, this.otpCode, newPassword, confirmPassword)
                    .observe(this, new ObserverAdapter(new ResetPasswordResultHandler(this)));
            return;
        }
        // Only validation failures reach this line, which shows the chosen message as a toast.
        UtilsKt.showActivityToast(this, getString(msgRes));
    }
}
