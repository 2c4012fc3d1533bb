package app.veldavan.listeners;

import com.hbb20.CountryCodePicker;

import com.ixrevio.doctorsapp.ui.veldaVan.VeldaVanActivity;

import app.binding.ScreenViews2;

import logging.AppLogger;

import qk.k_2;

/**
 * Implements both callbacks for one VeldaVanActivity. Each one only forwards into that
 * activity's fields or methods.
 */
public final class CountryPickerListener implements CountryCodePicker.i_2, androidx.activity.result.b_2 {

    public final VeldaVanActivity activity;

    public CountryPickerListener(VeldaVanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void d() {
        int defaultValue = VeldaVanActivity.DEFAULT_VALUE;
        VeldaVanActivity veldaVanActivity = this.activity;
        k_2.e(veldaVanActivity, "this$0");
        ScreenViews2 screenViews = veldaVanActivity.binding;
        if (screenViews == null) {
            k_2.i("screen");
            throw null;
        }
        String selectedCountryNameCode = ((CountryCodePicker) screenViews.iconThree).getSelectedCountryNameCode();
        k_2.d(selectedCountryNameCode, "getSelectedCountryNameCode(...)");
        veldaVanActivity.gender = selectedCountryNameCode;
        StringBuilder dialCodeBuilder = new StringBuilder("+");
        ScreenViews2 pickerViews = veldaVanActivity.binding;
        if (pickerViews == null) {
            k_2.i("screen");
            throw null;
        }
        dialCodeBuilder.append(((CountryCodePicker) pickerViews.iconThree).getSelectedCountryCode());
        veldaVanActivity.selectedLabName = dialCodeBuilder.toString();
        AppLogger.LogWriter logWriter = AppLogger.logger;
        logWriter.log("countryCode: " + veldaVanActivity.gender);
        logWriter.log("dialCode: " + veldaVanActivity.selectedLabName);
    }

    @Override
    public final void b(Object result) {
        VeldaVanActivity.onLabSelected(this.activity, (androidx.activity.result.a_2) result);
    }
}
