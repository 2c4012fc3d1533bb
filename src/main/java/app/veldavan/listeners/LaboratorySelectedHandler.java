/*
 * Receives a laboratory choice and an any-lab flag, stores both in the activity, and writes a
 * matching label into the laboratory field. It is the callback DraftActionClickListener passes to
 * the laboratory search sheet.
 */
package app.veldavan.listeners;

import kotlin.Unit;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.laboratories.Laboratory;
import com.ixrevio.doctorsapp.ui.veldaVan.VeldaVanActivity;

import binding.ScreenViews;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LaboratorySelectedHandler extends Lambda implements Function2 {

    public final VeldaVanActivity activity;

    public LaboratorySelectedHandler(VeldaVanActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object laboratoryValue, Object flagValue) {
        Laboratory laboratory = (Laboratory) laboratoryValue;
        boolean allowAnyLab = ((Boolean) flagValue).booleanValue();
        VeldaVanActivity veldaVanActivity = this.activity;
        veldaVanActivity.selectedLaboratory = laboratory;
        // Both fields are overwritten on every call, so a null laboratory with a false flag clears
        // the choice but leaves the field's text unchanged; a later submit then stops with the
        // select-laboratory message.
        veldaVanActivity.isDraftSelected = allowAnyLab;
        if (allowAnyLab) {
            ScreenViews views = veldaVanActivity.binding;
            if (views == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
            ((MaterialAutoCompleteTextView) views.edtLaboratory).setText(R.string.allow_ixrevio_to_choose_lab_or_any_labs);
        }
        // Checked after the flag, so when both are set the laboratory's name replaces the any-lab
        // text.
        if (laboratory != null) {
            ScreenViews views = veldaVanActivity.binding;
            if (views == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
            ((MaterialAutoCompleteTextView) views.edtLaboratory).setText(laboratory.getName());
        }
        return Unit.INSTANCE;
    }
}
