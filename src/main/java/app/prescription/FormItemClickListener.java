/*
 * Stores the id of the prescription form the user picks from a list on the activity, where the
 * submit handler later reads it as selectedFormId.
 */
package app.prescription;

import android.view.View;
import android.widget.AdapterView;

import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.AddNewMedicineActivity;
import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.model.GetPrescriptionForm;

import java.util.List;

public final class FormItemClickListener implements AdapterView.OnItemClickListener {
    public final AddNewMedicineActivity activity;

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        AddNewMedicineActivity activity = this.activity;
        List<GetPrescriptionForm> formList = activity.prescriptionForms;
        // The clicked position indexes prescriptionForms directly, so that list must hold the same
        // items in the same order as the adapter. The id is kept as a string.
        activity.selectedFormId = String.valueOf(formList.get(i).getId());
    }

    public FormItemClickListener(AddNewMedicineActivity addNewMedicineActivity) {
        this.activity = addNewMedicineActivity;
    }
}
