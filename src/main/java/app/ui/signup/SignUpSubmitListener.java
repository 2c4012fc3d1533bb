/*
 * Validates the sign-up form when submit mode 0 is clicked, and once every field passes, asks for
 * an availability check of the e-mail and phone. The checks run in a fixed order inside a labelled
 * block. The first one that fails stores a string resource and breaks out to a single toast, so
 * each click shows at most one message. When all checks pass, a progress indicator is shown and a
 * VerifyEmailCallback carrying the collected values receives the result. Any other mode passes the
 * click to the activity's view handler.
 */
package app.ui.signup;

import android.content.SharedPreferences;
import android.text.Editable;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.auth.signUp.SignUpActivity;

import app.common.UtilsKt;

import app.binding.SignUpFormBinding;

import app.auth2.AvailabilityChecker;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;
import com.ixrevio.doctorsapp.ui.auth.signUp.FunctionObserver;

import java.io.File;
import java.util.List;

public final class SignUpSubmitListener implements View.OnClickListener {
    public final SignUpActivity activity;
    public final int type;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                int staticInit = SignUpActivity.STATIC_INIT;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                SignUpActivity signUpActivity = this.activity;
                // The chosen profile picture comes from the view model's LiveData and may be null;
                // a file that no longer exists on disk is rejected the same way as a missing one.
                File profileImage = signUpActivity.getAuthViewModel().selectedImage.getValue();
                int messageRes;
                validation:
                {
                    if (!(profileImage != null && profileImage.exists())) {
                        messageRes = R.string.msg_profilePicRequired;
                        break validation;
                    }
                    // The activity's binding is set late, so reading it before it exists throws
                    // rather than returning null; the same guard is repeated before each later
                    // read of the form.
                    SignUpFormBinding signupLayoutBinding = signUpActivity.binding;
                    if (signupLayoutBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The name is trimmed first, so input made only of spaces counts as empty.
                    String name = StringsKt.trim(String.valueOf(signupLayoutBinding.nameEdit.getText())).toString();
                    if (name.length() == 0) {
                        messageRes = R.string.msg_nameFieldRequired;
                        break validation;
                    }
                    // Splitting on single spaces requires a first name and a surname. "Jo Smith"
                    // gives two parts and passes, while "Madonna" gives one and fails. The first
                    // part also needs two or more characters, so "J Smith" fails the next check.
                    List nameParts = StringsKt.split(name, new char[]{' '}, false, 0);
                    if (nameParts.size() < 2) {
                        messageRes = R.string.name_error_surname;
                        break validation;
                    }
                    if (((String) nameParts.get(0)).length() < 2) {
                        messageRes = R.string.name_error_min_limit;
                        break validation;
                    }
                    SignUpFormBinding signupLayoutBinding2 = signUpActivity.binding;
                    if (signupLayoutBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Editable emailText = signupLayoutBinding2.emailEdit.getText();
                    // A null Editable is read as an empty string, so it gets the required-field
                    // message instead of throwing.
                    String email = emailText != null ? StringsKt.trim(emailText.toString()).toString() : "";
                    if (email.length() == 0) {
                        messageRes = R.string.msg_emaillFieldRequired;
                        break validation;
                    }
                    // The whole input has to be exactly one e-mail address.
                    if (!(email.length() > 0 && UtilsKt.extractEmails(email).size() == 1
                            && Intrinsics.areEqual(UtilsKt.extractEmails(email).get(0), email))) {
                        messageRes = R.string.msg_invalidEmail;
                        break validation;
                    }
                    SignUpFormBinding signupLayoutBinding3 = signUpActivity.binding;
                    if (signupLayoutBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Editable phoneText = signupLayoutBinding3.phoneEdit.getText();
                    String phone = phoneText != null ? StringsKt.trim(phoneText.toString()).toString() : "";
                    if (phone.length() == 0) {
                        messageRes = R.string.msg_phoneFieldRequired;
                        break validation;
                    }
                    // The trimmed phone length must be 7 through 12: "1234567" passes, while a
                    // 13-character entry gets the same message as an empty field.
                    int phoneLength = phone.length();
                    if (!(7 <= phoneLength && phoneLength < 13)) {
                        messageRes = R.string.msg_phoneFieldRequired;
                        break validation;
                    }
                    SignUpFormBinding signupLayoutBinding4 = signUpActivity.binding;
                    if (signupLayoutBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Beyond the length bound, the country code picker must accept the full number
                    // for its current country.
                    if (!signupLayoutBinding4.countryCodePicker.isValidFullNumber()) {
                        messageRes = R.string.msg_phoneFieldRequired;
                        break validation;
                    }
                    // A selected index of 0 is treated as no gender chosen.
                    if (signUpActivity.selectedIndex == 0) {
                        messageRes = R.string.msg_genderFieldRequired;
                        break validation;
                    }
                    SignUpFormBinding signupLayoutBinding5 = signUpActivity.binding;
                    if (signupLayoutBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Editable passwordText = signupLayoutBinding5.passwordEdit.getText();
                    String rawPassword = passwordText != null ? passwordText.toString() : "";
                    // Both the raw and the trimmed password are kept: the raw one is tested for
                    // edge spaces, the trimmed one for length and matching.
                    String password = StringsKt.trim(rawPassword).toString();
                    // Sign-ups through a social account skip the password checks.
                    if (signUpActivity.socialId.length() == 0) {
                        // Edge spaces are checked before emptiness, so " abc" reports the
                        // whitespace error instead of the length error.
                        if (StringsKt.startsWith(rawPassword, " ", false) || StringsKt.endsWith(rawPassword, " ", false)) {
                            messageRes = R.string.change_password_password_whitespace_error;
                            break validation;
                        }
                        if (password.length() == 0) {
                            messageRes = R.string.msg_passwordFieldRequired;
                            break validation;
                        }
                        // Eight characters is the minimum: "abcdefg" (7) fails and "abcdefgh"
                        // passes.
                        if (password.length() < 8) {
                            messageRes = R.string.msg_password_length;
                            break validation;
                        }
                        SignUpFormBinding signupLayoutBinding6 = signUpActivity.binding;
                        if (signupLayoutBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Editable confirmText = signupLayoutBinding6.confirmPasswordEdit.getText();
                        String rawConfirmPassword = confirmText != null ? confirmText.toString() : "";
                        if (StringsKt.startsWith(rawConfirmPassword, " ", false) || StringsKt.endsWith(rawConfirmPassword, " ", false)) {
                            messageRes = R.string.change_password_confirm_password_whitespace_error;
                            break validation;
                        }
                        // Edge spaces in the confirmation were already rejected, so comparing with
                        // its trimmed form is the same as comparing the raw text.
                        if (!Intrinsics.areEqual(password, StringsKt.trim(rawConfirmPassword).toString())) {
                            messageRes = R.string.msg_passwordNotMatch;
                            break validation;
                        }
                    }
                    String socialId = signUpActivity.socialId;
                    String socialType = signUpActivity.socialType;
                    SharedPreferences sharedPreferences = signUpActivity.getSharedPreferences("FcmPrefs", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                    // A missing stored token becomes an empty string, through both the getString
                    // default and the null fallback on the next line.
                    String token = sharedPreferences.getString("Token", "");
                    String deviceToken = token != null ? token : "";
                    String dialCode = signUpActivity.dialCode;
                    String countryCode = signUpActivity.countryCode;
                    // Progress is shown here and dismissed in VerifyEmailCallback when a result
                    // arrives, so the request and the indicator must stay paired.
                    UtilsKt.showActivityProgress(signUpActivity);
                    signUpActivity.getAuthViewModel();
                    Intrinsics.checkNotNullParameter(dialCode, "dialCode");
                    // The availability request takes the e-mail, phone and dial code. Observing it
                    // with the activity as lifecycle owner delivers the result only while the
                    // screen is active.
                    LiveData availability = UtilsKt.toLiveData(new AvailabilityChecker(email, phone, dialCode, null));
                    // The callback captures every validated value plus the literal device type
                    // "2", so the next screen receives what was checked even if the form is edited
                    // in the meantime.
                    availability.observe(signUpActivity, new FunctionObserver(new VerifyEmailCallback(signUpActivity, socialId, socialType, deviceToken, "2", profileImage, name, email, dialCode, countryCode, phone, password)));
                    return;
                }
                // Reached only by a break from a failed check: the stored resource id is resolved
                // and shown as a toast, and no request is sent.
                String message = signUpActivity.getString(messageRes);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                UtilsKt.showActivityToast(signUpActivity, message);
                return;
            }
            default: {
                int staticInit = SignUpActivity.STATIC_INIT;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intrinsics.checkNotNull(view);
                this.activity.onViewClick(view);
                break;
            }
        }
    }

    public SignUpSubmitListener(SignUpActivity signUpActivity, int type) {
        this.type = type;
        this.activity = signUpActivity;
    }
}
