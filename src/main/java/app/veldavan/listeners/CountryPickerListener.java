/*
 * Keeps the activity's country fields in step with its country picker and forwards activity
 * results to the activity. On each country change it reads the picker from the activity's binding,
 * stores the selected name code and a dial code, and logs both; the binding must already be set,
 * or the call throws.
 */
package app.veldavan.listeners;

import com.hbb20.CountryCodePicker;

import com.ixrevio.doctorsapp.ui.veldaVan.VeldaVanActivity;

import binding.ScreenViews;

import app.logging.AppLogger;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements both callbacks for one VeldaVanActivity. Each one only forwards into that
 * activity's fields or methods.
 */
public final class CountryPickerListener implements CountryCodePicker.OnCountryChangeListener, androidx.activity.result.ActivityResultCallback {

    public final VeldaVanActivity activity;

    public CountryPickerListener(VeldaVanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCountrySelected() {
        int defaultValue = VeldaVanActivity.DEFAULT_VALUE;
        VeldaVanActivity veldaVanActivity = this.activity;
        Intrinsics.checkNotNullParameter(veldaVanActivity, "this$0");
        ScreenViews screenViews = veldaVanActivity.binding;
        if (screenViews == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        String selectedCountryNameCode = ((CountryCodePicker) screenViews.ccp).getSelectedCountryNameCode();
        Intrinsics.checkNotNullExpressionValue(selectedCountryNameCode, "getSelectedCountryNameCode(...)");
        veldaVanActivity.gender = selectedCountryNameCode;
        // A plus sign is prefixed to the picker's country code, so a code of 44 is stored as "+44"
        // in selectedLabName, the same form SubmitOrderClickListener builds for itself when it
        // sends the dial code.
        StringBuilder dialCodeBuilder = new StringBuilder("+");
        ScreenViews pickerViews = veldaVanActivity.binding;
        if (pickerViews == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        dialCodeBuilder.append(((CountryCodePicker) pickerViews.ccp).getSelectedCountryCode());
        veldaVanActivity.selectedLabName = dialCodeBuilder.toString();
        AppLogger.LogWriter logWriter = AppLogger.logger;
        logWriter.log("countryCode: " + veldaVanActivity.gender);
        logWriter.log("dialCode: " + veldaVanActivity.selectedLabName);
    }

    @Override
    public final void onActivityResult(Object result) {
        // The untyped result is cast to ActivityResult, so this callback only suits a launcher
        // whose contract yields that type.
        VeldaVanActivity.onLabSelected(this.activity, (androidx.activity.result.ActivityResult) result);
    }
}
