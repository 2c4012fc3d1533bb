package app.prescription;

import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.AddNewMedicineActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the prescription data requested after the first drug page and hands it to
 * MedicineFormObserver, which fills the form and dosage pickers.
 */
public final class DrugCacheCallback extends Lambda implements Function1 {
    public final AddNewMedicineActivity activity;

    public DrugCacheCallback(AddNewMedicineActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object result) {
        return new MedicineFormObserver(this.activity).invoke(result);
    }
}
