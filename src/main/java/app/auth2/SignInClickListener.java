/*
 * Handles the sign-in screen's buttons: mode 0 starts a Google sign-out, and any other mode
 * validates the email-or-mobile and password fields and sends a login. The checks run in a fixed
 * order, and each failure ends in exactly one toast. A valid form records the start time in
 * AuthPrefs, shows progress and builds a LoginRequest with the FCM token from FcmPrefs. It
 * observes the request's LiveData with LoginResultHandler, which dismisses the progress and
 * finishes the login.
 */
package app.auth2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.auth.SignInActivity;
import app.binding.SignInBinding;
import app.common.UtilsKt;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SignInClickListener implements View.OnClickListener {

    /**
     * 0 - signOutGoogle
     * otherwise - validate and log in
     */
    public final int mode;

    public final SignInActivity activity;

    public SignInClickListener(SignInActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {

                SignInActivity context = activity;

                Intrinsics.checkNotNullParameter(context, "this$0");

                // A GoogleSignInStarter bound to this activity is handed to signOutGoogle.
                context.signOutGoogle(new GoogleSignInStarter(context));

                break;
            }

            // Any mode other than 0 takes this validation path, because default and case 1 share
            // it.
            default:
            case 1: {

                SignInActivity context = activity;

                Intrinsics.checkNotNullParameter(context, "this$0");

                SignInBinding signInBinding = context.screenBinding;
                if (signInBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    signInBinding = null;
                }

                TextInputEditText textInputEditText = signInBinding.edtEmailOrMobile;

                Intrinsics.checkNotNullExpressionValue(textInputEditText, "edtEmailOrMobile");

                // Both fields are trimmed, so input made only of spaces counts as empty in the
                // checks below.
                String email = UtilsKt.getTrimmedText(textInputEditText);

                SignInBinding signInBinding2 = context.screenBinding;
                if (signInBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    signInBinding2 = null;
                }

                TextInputEditText textInputEditText2 = signInBinding2.edtPassword;
                Intrinsics.checkNotNullExpressionValue(textInputEditText2, "edtPassword");

                String password = UtilsKt.getTrimmedText(textInputEditText2);

                boolean isBlank = email.length() == 0;
                String message;

                // For an empty id the message is only set here; the shared toast at the end shows
                // it.
                if (isBlank) {
                    message = context.getString(R.string.email_phone_validation);
                } else {

                    boolean allowText = UtilsKt.isSingleEmail(email);

                    SignInBinding signInBinding4;

                    // Text that isSingleEmail rejects must be a full number the country picker
                    // accepts, or the click stops here.
                    if (!allowText) {

                        SignInBinding signInBinding3 = context.screenBinding;
                        if (signInBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("screen");
                            signInBinding4 = null;
                        } else {
                            signInBinding4 = signInBinding3;
                        }

                        boolean isValidPhone = signInBinding4.countryPicker.isValidFullNumber();

                        if (!isValidPhone) {
                            message = context.getString(R.string.msg_email_phone_field_required);

                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");

                            UtilsKt.showActivityToast(context, message);

                            // This break leaves the switch and skips the shared toast, since a
                            // toast was already shown.
                            break;
                        }
                    }

                    if (password.length() == 0) {
                        message = context.getString(R.string.password_validation);
                    } else {

                        // Eight characters is the minimum: "abc12345" passes, while "abc1234" gets
                        // msg_password_length.
                        boolean isPasswordvalid = password.length() >= 8;

                        if (!isPasswordvalid) {
                            message = context.getString(R.string.msg_password_length);
                        } else {
                            SignInBinding signInBinding5 = context.screenBinding;
                            if (signInBinding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("screen");
                                signInBinding4 = null;
                            } else {
                                signInBinding4 = signInBinding5;
                            }

                            String emailPhoneNumber, countryCode, token;
                            // The picker decides which form is sent. With a valid number,
                            // emailPhoneNumber keeps the trimmed text, email is cleared and the
                            // dial code is dialCode. Otherwise emailPhoneNumber and the dial code
                            // are empty, and the non-empty email becomes the id at the check
                            // below. In both cases the login id is the trimmed text, and only the
                            // dial code differs.
                            if (signInBinding4.countryPicker.isValidFullNumber()) {
                                SharedPreferences prefs = context.getSharedPreferences("FcmPrefs", Context.MODE_PRIVATE);

                                Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");

                                token = prefs.getString("Token", "");

                                emailPhoneNumber = email;
                                countryCode = context.dialCode;

                                // A null stored token becomes "", so the request never carries
                                // null as its device token.
                                if (token == null) token = "";

                                email = "";
                            } else {
                                SharedPreferences prefs = context.getSharedPreferences("FcmPrefs", Context.MODE_PRIVATE);

                                Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");

                                token = prefs.getString("Token", "");

                                emailPhoneNumber = "";
                                countryCode = "";

                                if (token == null) token = "";
                            }

                            // Progress is shown only after every check has passed;
                            // LoginResultHandler dismisses it when the Result arrives.
                            UtilsKt.showActivityProgress(context);

                            SharedPreferences sharedPreferences = context.getSharedPreferences("AuthPrefs", Context.MODE_PRIVATE);

                            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");

                            TimeUnit timeUnit = TimeUnit.MILLISECONDS;

                            long currentTimeMillis = System.currentTimeMillis();

                            // The time is stored in whole seconds under the key time; for example,
                            // 1234567 ms becomes 1234 s.
                            long timeInSeconds = timeUnit.toSeconds(currentTimeMillis);

                            sharedPreferences
                                    .edit()
                                    .putLong("time", timeInSeconds)
                                    .apply();

                            context.onLoginStarted();

                            LoginRequest body;

                            String loginId = emailPhoneNumber;
                            String loginPass = password;
                            String loginDeviceToken = token;
                            String loginDialCode = countryCode;
                            // The device type is always sent as the fixed string "2".
                            String loginDeviceType = "2";

                            // email is non-blank only on the email branch; after a valid number it
                            // was cleared, so loginId keeps the phone text.
                            if (!StringsKt.isBlank(email)) {
                                loginId = email;
                            }

                            // loginDialCode is either dialCode or "", and this check throws if
                            // dialCode is null.
                            Intrinsics.checkNotNullParameter(loginDialCode, "dialCode");

                            body = new LoginRequest(
                                    loginId, loginPass, loginDeviceToken, loginDialCode, loginDeviceType, null
                            );

                            // The activity is the lifecycle owner, so LoginResultHandler gets the
                            // Result while the activity is at least started, and the observer is
                            // removed when the activity is destroyed.
                            LiveData data = UtilsKt.toLiveData(body);
                            data.observe(context, new LoginResultHandler(context)::invoke);

                            // Breaking here skips the shared toast, which only failed checks
                            // reach.
                            break;
                        }
                    }
                }

                // Reached for an empty id, an empty password or a too-short password, each of
                // which set message above.
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");

                UtilsKt.showActivityToast(context, message);

                break;
            }
        }
    }
}
