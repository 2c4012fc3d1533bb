/*
 * Turns the chosen investigations into a submit request and hands it to saveInvestigation,
 * exposing the outcome as LiveData of a Result.
 */
package app.labs.investigation;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.ixrevio.doctorsapp.entities.laboratories.Laboratory;
import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.model.GetInvestigationDataModel;
import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.model.Lab;
import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.model.LaboratoryReq;
import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.model.SubmitInvestigationRequestModel;
import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.model.SubmitInvestigationResponse;

import java.util.ArrayList;
import java.util.List;

import app.common.UtilsKt;
import app.network.Result;

/**
 * Sends the investigations picked for a consultation.
 */
public final class InvestigationViewModel extends ViewModel {

    /**
     * The ids come from the screen's extras ("consultationId", "patientId", "uniqueId"); the
     * laboratory is attached only when one was chosen.
     */
    public final LiveData<Result<SubmitInvestigationResponse>> postSubmitInvestigationData(List<GetInvestigationDataModel> items, Bundle extras, String doctorId, Laboratory laboratory) {
        // Each item becomes a Lab of its id and additional details, in list order, which is the
        // same mapping as InvestigationAdapter.toLabList.
        ArrayList<Lab> labs = new ArrayList<>();
        for (GetInvestigationDataModel item : items) {
            labs.add(new Lab(item.getId(), item.getAdditionalDetails()));
        }
        // Bundle.getString gives null for an absent key, so a missing extra goes into the request
        // as null; the trailing argument is passed as null.
        SubmitInvestigationRequestModel model = new SubmitInvestigationRequestModel(extras.getString("consultationId"), doctorId, labs, extras.getString("patientId"), extras.getString("uniqueId"), null);
        // With no chosen laboratory, nothing is set here; when there is one, its slug and name go
        // into a LaboratoryReq.
        if (laboratory != null) {
            model.setLaboratory(new LaboratoryReq(laboratory.getSlug(), laboratory.getName()));
        }
        return UtilsKt.liveDataOf(SaveInvestigationSuspendLambdaKt.saveInvestigation(model));
    }
}
