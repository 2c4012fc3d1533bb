/*
 * Handles a tap on a laboratory in the search sheet. Unless the sheet's check box is ticked, it
 * reports the laboratory to the sheet's selection callback with a false flag and then closes the
 * sheet.
 */
package app.laboratory.search;

import androidx.appcompat.widget.AppCompatCheckBox;

import kotlin.Unit;

import com.ixrevio.doctorsapp.entities.laboratories.Laboratory;

import app.binding.ChatAudioOthersBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LaboratoryCheckHandler extends Lambda implements Function1 {
    public final LaboratorySearchSheet sheet;

    public LaboratoryCheckHandler(LaboratorySearchSheet laboratorySearchSheet) {
        super(1);
        this.sheet = laboratorySearchSheet;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        invoke((Laboratory) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Laboratory laboratory) {
        Intrinsics.checkNotNullParameter(laboratory, "laboratory");
        // screen is the sheet's view binding. Reading it before it is set throws
        // UninitializedPropertyAccessException instead of going on with null.
        ChatAudioOthersBinding chatAudioOthersBinding = this.sheet.screen;
        if (chatAudioOthersBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            chatAudioOthersBinding = null;
        }
        // a tapped laboratory is only taken while the "any lab" box is unchecked
        if (!((AppCompatCheckBox) chatAudioOthersBinding.checkBox).isChecked()) {
            // A tapped laboratory is always reported here with false, and the sheet is closed only
            // after the callback returns.
            this.sheet.onLaboratorySelected.invoke(laboratory, Boolean.FALSE);
            this.sheet.dismiss();
        }
    }
}
