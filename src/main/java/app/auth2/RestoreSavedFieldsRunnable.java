/*
 * Restores one remembered sign-in value into the screen when run, chosen by the mode given at
 * construction. Mode 0 sets the country picker from the saved CountryCode, and any other mode puts
 * the saved Password into the password field. The value is read from RememberMePrefs when the
 * runnable runs, not when it is built.
 */
package app.auth2;

import com.ixrevio.doctorsapp.ui.auth.SignInActivity;
import app.binding.SignInBinding;
import app.common.RememberMePrefs;

import kotlin.jvm.internal.Intrinsics;

public final class RestoreSavedFieldsRunnable implements Runnable {

    public final int mode;
    public final SignInActivity activity;
    public final RememberMePrefs rememberMe;

    public RestoreSavedFieldsRunnable(SignInActivity activity, RememberMePrefs rememberMe, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.rememberMe = rememberMe;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {

                SignInActivity context = activity;
                RememberMePrefs rememberMe = this.rememberMe;

                Intrinsics.checkNotNullParameter(context, "this$0");
                Intrinsics.checkNotNullParameter(rememberMe, "$rememberMe");

                SignInBinding screenBinding = context.screenBinding;
                // Without screenBinding this throws UninitializedPropertyAccessException naming
                // screen, before the preferences are read.
                if (screenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    screenBinding = null;
                }

                // A missing entry reads as "", and that empty string is what the picker receives
                // as its name code.
                String savedCountryCode = rememberMe.readString("CountryCode", "");

                screenBinding.countryPicker.setCountryForNameCode(savedCountryCode);

            }
            break;

            default: {

                SignInActivity context = activity;
                RememberMePrefs rememberMe = this.rememberMe;

                Intrinsics.checkNotNullParameter(context, "this$0");
                Intrinsics.checkNotNullParameter(rememberMe, "$rememberMe");

                SignInBinding screenBinding = context.screenBinding;
                if (screenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    screenBinding = null;
                }

                // A missing password reads as "", so the field is set empty.
                String password = rememberMe.readString("Password", "");

                screenBinding.edtPassword.setText(password);
            }
            break;
        }
    }
}
