/*
 * Keeps SignInActivity's country fields in step with the country picker each time the user picks a
 * country. The picker's name code goes to countryNameCode. Its numeric code, prefixed with '+',
 * goes to dialCode, which SignInClickListener later sends as the login's dial code when the picker
 * holds a valid full number.
 */
package app.auth2;

import com.hbb20.CountryCodePicker;
import com.ixrevio.doctorsapp.ui.auth.SignInActivity;
import app.binding.SignInBinding;
import app.logging.AppLogger;

import kotlin.jvm.internal.Intrinsics;

public final class CountryPickerListener implements CountryCodePicker.OnCountryChangeListener {
    public final SignInActivity activity;

    public CountryPickerListener(SignInActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCountrySelected() {
        SignInActivity context = activity;

        Intrinsics.checkNotNullParameter(context, "this$0");

        SignInBinding signInBinding = context.screenBinding;

        // screenBinding must be set before a country change arrives; otherwise this throws
        // UninitializedPropertyAccessException naming screen.
        if (signInBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            signInBinding = null;
        }

        String selectedCountryNameCode = signInBinding.countryPicker.getSelectedCountryNameCode();

        Intrinsics.checkNotNullExpressionValue(selectedCountryNameCode, "getSelectedCountryNameCode(...)");
        context.countryNameCode = selectedCountryNameCode;

        // For example, a selected country code of 44 gives a dialCode of "+44".
        StringBuilder dialCodeBuilder = new StringBuilder();
        dialCodeBuilder.append('+');

        SignInBinding signInBinding3 = context.screenBinding;

        if (signInBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            signInBinding3 = null;
        }

        String selectedCountryCode = signInBinding3.countryPicker.getSelectedCountryCode();

        dialCodeBuilder.append(selectedCountryCode);
        String dialCode = dialCodeBuilder.toString();
        context.dialCode = dialCode;

        // Both values are logged only after being stored, so the log shows what the activity now
        // holds.
        AppLogger.logger.log(
                "countryCode: " +
                        context.countryNameCode
        );

        AppLogger.logger.log(
                "dialCode: " +
                        context.dialCode
        );
    }
}
