/*
 * Handles two click actions on the VeldaVan screen, chosen by the action code: code 0 opens the
 * add-investigation screen through the activity's lab launcher, and any other code drives the main
 * button. The main button works in two steps keyed on the form's visibility. While the form is
 * hidden, it checks the phone number and starts a patient lookup whose result
 * PatientCheckResultHandler applies. Once that handler shows the form, the same button validates
 * the fields, builds a map of named request bodies and starts the order submission, whose result
 * goes to SubmitOrderResultHandler. Both requests show a progress indicator that their result
 * handlers dismiss.
 */
package app.veldavan.listeners;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.laboratories.Laboratory;
import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.AddNewInvestigationItemActivity;
import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.model.Lab;
import com.ixrevio.doctorsapp.ui.veldaVan.VeldaVanActivity;

import app.common.UtilsKt;

import binding.ScreenViews;

import app.labs.investigation.InvestigationAdapter;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitOrderClickListener implements View.OnClickListener {

    public final int action;

    public final VeldaVanActivity activity;

    public SubmitOrderClickListener(VeldaVanActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        VeldaVanActivity veldaVanActivity = this.activity;
        ViewModelLazy viewModelLazy = veldaVanActivity.uploadViewModel;
        switch (action) {
            case 0:
                int launcherDefault = VeldaVanActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(veldaVanActivity, "this$0");
                androidx.activity.result.ActivityResultLauncher<Intent> launcher = veldaVanActivity.labLauncher;
                // With no launcher set, the click does nothing.
                if (launcher != null) {
                    launcher.launch(new Intent(veldaVanActivity, (Class<?>) AddNewInvestigationItemActivity.class));
                    return;
                }
                return;
            default:
                int submitDefault = VeldaVanActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(veldaVanActivity, "this$0");
                ScreenViews screenViews = veldaVanActivity.binding;
                if (screenViews == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                // Patient details shown: submit the order; otherwise look the phone number up first.
                if (screenViews.llForm.getVisibility() == 0) {
                    // The dial code is read straight from the picker, in the same "+"-prefixed
                    // form CountryPickerListener stores, so it matches the picker even if that
                    // listener never ran.
                    StringBuilder dialCodeBuilder = new StringBuilder("+");
                    ScreenViews pickerViews = veldaVanActivity.binding;
                    if (pickerViews == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    dialCodeBuilder.append(((CountryCodePicker) pickerViews.ccp).getSelectedCountryCode());
                    String dialCode = dialCodeBuilder.toString();
                    ScreenViews phoneViews = veldaVanActivity.binding;
                    if (phoneViews == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    // Phone and name are trimmed, so a name made only of spaces counts as blank
                    // below.
                    String phoneNumber = kotlin.text.StringsKt.trim(String.valueOf(((TextInputEditText) phoneViews.edtPhoneNumber).getText())).toString();
                    ScreenViews nameViews = veldaVanActivity.binding;
                    if (nameViews == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    String patientName = kotlin.text.StringsKt.trim(String.valueOf(((TextInputEditText) nameViews.edtPatientName).getText())).toString();
                    ScreenViews validationViews = veldaVanActivity.binding;
                    if (validationViews == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    // An invalid full number stops here, before any other field is checked.
                    if (!((CountryCodePicker) validationViews.ccp).isValidFullNumber()) {
                        UtilsKt.showToastResource(veldaVanActivity, R.string.enter_correct_phone);
                        return;
                    }
                    // messageRes holds the first failing check, and 0 means none failed. Checks
                    // run in order: name, then file-or-investigations, then laboratory. For
                    // example, with a name, no file, one investigation, no laboratory and
                    // isDraftSelected false, only the select-laboratory message is shown.
                    int messageRes = 0;
                    if (kotlin.text.StringsKt.isBlank(patientName)) {
                        messageRes = R.string.enter_patient_name;
                    } else {
                        // A picked file alone satisfies this check; without one, at least one
                        // investigation row is required.
                        if (veldaVanActivity.selectedFile == null) {
                            InvestigationAdapter investigationAdapter = veldaVanActivity.adapter;
                            if (investigationAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                            if (investigationAdapter.items.isEmpty()) {
                                messageRes = R.string.add_or_select_lab;
                            }
                        }
                        // Skipped when an earlier check already failed, so only one toast appears;
                        // the any-lab flag alone satisfies this check.
                        if (messageRes == 0 && veldaVanActivity.selectedLaboratory == null && !veldaVanActivity.isDraftSelected) {
                            messageRes = R.string.error_select_laboratory;
                        }
                    }
                    if (messageRes != 0) {
                        UtilsKt.showToastResource(veldaVanActivity, messageRes);
                        return;
                    }
                    // Keys use bracketed form names, and optional parts are added only when
                    // present: patient[sex] when selectedIndex is set, patient[address] when the
                    // trimmed address is not blank, and the two laboratory keys when a laboratory
                    // was chosen. An any-lab order therefore carries no laboratory keys.
                    HashMap map = new HashMap();
                    map.put("patient[name]", UtilsKt.toRequestBody(patientName));
                    map.put("patient[phone_number]", UtilsKt.toRequestBody(phoneNumber));
                    map.put("patient[dial_code]", UtilsKt.toRequestBody(dialCode));
                    Number number = veldaVanActivity.selectedIndex;
                    if (number != null) {
                        map.put("patient[sex]", UtilsKt.toRequestBody(String.valueOf(number.intValue())));
                    }
                    ScreenViews addressViews = veldaVanActivity.binding;
                    if (addressViews == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    String address = kotlin.text.StringsKt.trim(String.valueOf(((TextInputEditText) addressViews.etAddress).getText())).toString();
                    if (!kotlin.text.StringsKt.isBlank(address)) {
                        map.put("patient[address]", UtilsKt.toRequestBody(address));
                    }
                    Laboratory laboratory = veldaVanActivity.selectedLaboratory;
                    if (laboratory != null) {
                        map.put("laboratory[id]", UtilsKt.toRequestBody(laboratory.getSlug()));
                        map.put("laboratory[name]", UtilsKt.toRequestBody(laboratory.getName()));
                    }
                    InvestigationAdapter labsAdapter = veldaVanActivity.adapter;
                    if (labsAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // Investigations are numbered from 0 in list order, with two keys each; two
                    // labs give labs[0][id], labs[0][notes], labs[1][id] and labs[1][notes].
                    int index = 0;
                    for (Object item : labsAdapter.toLabList()) {
                        int nextIndex = index + 1;
                        // Guards against the counter wrapping past Integer.MAX_VALUE by throwing
                        // instead of writing negative indices.
                        if (index < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Lab lab = (Lab) item;
                        map.put("labs[" + index + "][id]", UtilsKt.toRequestBody(String.valueOf(lab.getId())));
                        map.put("labs[" + index + "][notes]", UtilsKt.toRequestBody(lab.getAdditionalDetails()));
                        index = nextIndex;
                    }
                    // SubmitOrderResultHandler dismisses the indicator when the result arrives.
                    UtilsKt.showActivityProgress(veldaVanActivity);
                    // Forces creation of the lazily provided view model.
                    VeldaVanViewModel viewModel = (VeldaVanViewModel) viewModelLazy.getValue();
                    // The file is passed as it is and may be null when the order relies on
                    // investigations; the returned LiveData is observed with the activity as
                    // lifecycle owner.
                    UtilsKt.launchLiveData(new SubmitLabOrderTask(veldaVanActivity.selectedFile, map, null)).observe(veldaVanActivity, new VeldaVanActivity.FunctionObserver(new SubmitOrderResultHandler(veldaVanActivity)));
                    return;
                }
                StringBuilder dialCodeBuilder = new StringBuilder("+");
                ScreenViews pickerViews = veldaVanActivity.binding;
                if (pickerViews == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                dialCodeBuilder.append(((CountryCodePicker) pickerViews.ccp).getSelectedCountryCode());
                String dialCode = dialCodeBuilder.toString();
                ScreenViews phoneViews = veldaVanActivity.binding;
                if (phoneViews == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                // The lookup sends the phone field's text with the dial code built above.
                String phoneNumber = String.valueOf(((TextInputEditText) phoneViews.edtPhoneNumber).getText());
                ScreenViews validationViews = veldaVanActivity.binding;
                if (validationViews == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                if (((CountryCodePicker) validationViews.ccp).isValidFullNumber()) {
                    UtilsKt.showActivityProgress(veldaVanActivity);
                    // Forces creation of the lazily provided view model.
                    VeldaVanViewModel viewModel = (VeldaVanViewModel) viewModelLazy.getValue();
                    // PatientCheckResultHandler dismisses the progress shown above and, on a 200
                    // status, reveals the form so the next click takes the submit branch.
                    UtilsKt.launchLiveData(new CheckPatientPhoneTask(dialCode, phoneNumber, null)).observe(veldaVanActivity, new VeldaVanActivity.FunctionObserver(new PatientCheckResultHandler(veldaVanActivity)));
                    return;
                } else {
                    // Nothing is requested, and the form stays hidden.
                    String message = veldaVanActivity.getString(R.string.enter_correct_phone);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    UtilsKt.showActivityToast(veldaVanActivity, message);
                    return;
                }
        }
    }
}
