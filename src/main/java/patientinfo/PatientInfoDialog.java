/*
 * Shows one patient from a search in a dialog with a transparent theme, opened from
 * PatientSearchActivity. The constructor only stores the patient; onCreate inflates the
 * dialog_patient_info layout through data binding, keeps the binding, gives it the patient and
 * wires up the close button.
 */
package patientinfo;

import android.app.Dialog;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.PatientSearchBinding;

import app.ui.listeners.ViewClickListener;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.searchPatient.SearchPatientItem;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.patientSearch.PatientSearchActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PatientInfoDialog extends Dialog {

    public static final int ID = 0;

    public final SearchPatientItem patient;

    /**
     * Null until onCreate assigns it.
     */
    public PatientSearchBinding dialog;

    public PatientInfoDialog(PatientSearchActivity context, SearchPatientItem patient) {
        super(context, R.style.DialogThemeTransparent);
        // A null patient is rejected here at construction, not later when the layout is bound.
        Intrinsics.checkNotNullParameter(patient, "patient");
        this.patient = patient;
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding inflated = (PatientSearchBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_patient_info, null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.dialog = (PatientSearchBinding) inflated;
        setContentView(inflated.getRoot());
        PatientSearchBinding patientSearchBinding = this.dialog;
        // The binding was assigned just above, so this check and the one below cannot fail here.
        if (patientSearchBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        patientSearchBinding.setPatient(this.patient);
        PatientSearchBinding patientSearchBinding2 = this.dialog;
        if (patientSearchBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        // The close button's handler is a ViewClickListener built from this dialog and the fixed
        // argument 3.
        patientSearchBinding2.btnClose.setOnClickListener(new ViewClickListener(this, 3));
    }
}
