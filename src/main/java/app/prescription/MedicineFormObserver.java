/*
 * Reacts to the result of loading the add-medicine form data. An error result shows the included
 * layout's container, hides the content and toasts the message. A success result reverses that.
 * With status 200 it also stores the form and dosage lists on AddNewMedicineActivity, fills
 * typeField's dropdown with the form names and calls postToList. Any other status calls postToList
 * and toasts the server message or a generic error. Both handled branches post a
 * MedicineScreenRunnable to the progress bar, and a result that is neither Error nor Success
 * changes nothing.
 */
package app.prescription;

import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import app.binding.DrugPrescriptionFormBinding;
import app.common.UtilsKt;
import app.network.Result;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.AddNewMedicineActivity;
import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.model.GetPrescriptionData;
import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.model.GetPrescriptionForm;
import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.model.GetPrescriptionResponseModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Each access re-reads screen from the activity. The activity must assign it before any result
 * arrives, otherwise Kotlin's uninitialized-property exception is thrown.
 */
public final class MedicineFormObserver extends Lambda implements Function1 {
    public final AddNewMedicineActivity activity;

    @Override
    public final Object invoke(Object state) {
        Result it = (Result) state;
        boolean isError = it instanceof Result.Error;
        // Starts empty so the non-200 branch can fall back to generic_error. A null server message
        // leaves "", TextUtils.isEmpty returns true, and the string resource is used instead.
        String activityString = "";
        AddNewMedicineActivity addNewMedicineActivity = this.activity;
        if (isError) {
            DrugPrescriptionFormBinding screen = addNewMedicineActivity.screen;
            if (screen == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
            screen.includeLayout.container.setVisibility(0);
            DrugPrescriptionFormBinding screen2 = addNewMedicineActivity.screen;
            if (screen2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
            // Posted rather than run directly, so the runnable executes from the progress bar's
            // message queue after this callback returns.
            screen2.progressBar.post(new MedicineScreenRunnable(addNewMedicineActivity, 1));
            DrugPrescriptionFormBinding screen3 = addNewMedicineActivity.screen;
            if (screen3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
            screen3.contentLayout.setVisibility(8);
            activityString = ((Result.Error) it).message;
            UtilsKt.showActivityToast(addNewMedicineActivity, activityString);
        } else if (it instanceof Result.Success) {
            DrugPrescriptionFormBinding screen4 = addNewMedicineActivity.screen;
            if (screen4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
            screen4.contentLayout.setVisibility(0);
            DrugPrescriptionFormBinding screen5 = addNewMedicineActivity.screen;
            if (screen5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
            screen5.includeLayout.container.setVisibility(8);
            DrugPrescriptionFormBinding screen6 = addNewMedicineActivity.screen;
            if (screen6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
            screen6.progressBar.post(new MedicineScreenRunnable(addNewMedicineActivity, 1));
            GetPrescriptionResponseModel getPrescriptionResponseModel = (GetPrescriptionResponseModel) ((Result.Success) it).data;
            // Only status 200 counts as a usable payload. A Success wrapper with any other status
            // is handled as a failure message.
            if (getPrescriptionResponseModel.getStatus() == 200) {
                GetPrescriptionData data = getPrescriptionResponseModel.getData();
                if (data == null) {
                    // A null data object is replaced by a fresh default instance so the getForm
                    // and getDosage calls below have a receiver.
                    data = new GetPrescriptionData();
                }
                addNewMedicineActivity.prescriptionForms = data.getForm();
                DrugPrescriptionFormBinding screen7 = addNewMedicineActivity.screen;
                if (screen7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                ArrayList<GetPrescriptionForm> prescriptionForms = addNewMedicineActivity.prescriptionForms;
                // Names are added in the same order as prescriptionForms, so dropdown position i
                // matches prescriptionForms index i. The initial capacity is the list's size; 10
                // would be used only for an iterable that is not a Collection.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(prescriptionForms, 10));
                for (GetPrescriptionForm getPrescriptionForm : prescriptionForms) {
                    arrayList.add(getPrescriptionForm.getName());
                }
                // The dropdown row layout is the support spinner item, referenced through the
                // ucrop library's R class.
                screen7.typeField.setAdapter(new ArrayAdapter(addNewMedicineActivity, com.yalantis.ucrop.R.layout.support_simple_spinner_dropdown_item, arrayList));
                addNewMedicineActivity.dosageList = data.getDosage();
                // postToList runs in both status branches; here it runs after both lists are
                // assigned.
                AddNewMedicineActivity.postToList(addNewMedicineActivity);
            } else {
                AddNewMedicineActivity.postToList(addNewMedicineActivity);
                String message = getPrescriptionResponseModel.getMessage();
                if (message != null) {
                    activityString = message;
                }
                if (TextUtils.isEmpty(activityString)) {
                    activityString = addNewMedicineActivity.getString(R.string.generic_error);
                    Intrinsics.checkNotNullExpressionValue(activityString, "getString(...)");
                }
                UtilsKt.showActivityToast(addNewMedicineActivity, activityString);
            }
        }
        return Unit.INSTANCE;
    }

    public MedicineFormObserver(AddNewMedicineActivity addNewMedicineActivity) {
        // Arity 1 tells the Kotlin runtime that this function takes one argument.
        super(1);
        this.activity = addNewMedicineActivity;
    }
}
