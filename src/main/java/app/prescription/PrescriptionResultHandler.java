/*
 * Handles the result of saving a new prescription. It first closes the progress indicator and
 * re-enables touches on the window. On failure or a non-200 response it shows an OK dialog with
 * the error text. On status 200 it replaces AppConfig.medicineList with a new empty list, finishes
 * AddNewPrescriptionActivity and opens PatientConsultationProfileActivity for the same
 * consultation.
 */
package app.prescription;

import android.content.Intent;
import android.os.Bundle;

import app.callbacks.DialogActionClickListener;
import app.common.AppConfig;
import app.common.UtilsKt;
import consultation.listeners.DialogDismissListener;
import app.network.Result;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.BaseResponse;
import com.ixrevio.doctorsapp.ui.consultationDetail.PatientConsultationProfileActivity;
import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.AddNewPrescriptionActivity;

import io.agora.rtc2.video.VideoEncoderConfiguration;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrescriptionResultHandler extends Lambda implements Function1 {
    public final AddNewPrescriptionActivity activity;

    @Override
    public final Object invoke(Object state) {
        Result it = (Result) state;
        final AddNewPrescriptionActivity addNewPrescriptionActivity = this.activity;
        // Done before the type checks so every result restores the screen, including one that is
        // neither Error nor Success.
        UtilsKt.dismissActivityProgress(addNewPrescriptionActivity);
        // 16 = FLAG_NOT_TOUCHABLE
        addNewPrescriptionActivity.getWindow().clearFlags(16);
        boolean isError = it instanceof Result.Error;
        String str = "";
        if (isError) {
            str = ((Result.Error) it).message;
            String string = addNewPrescriptionActivity.getString(R.string.ok);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // 4045 is the default-argument mask
            UtilsKt.showConfirmDialog(addNewPrescriptionActivity, null, str, false, string, new DialogActionClickListener(7), false, null, null, false, null, null, 4045);
        } else if (it instanceof Result.Success) {
            BaseResponse baseResponse = (BaseResponse) ((Result.Success) it).data;
            if (baseResponse.getStatus() == 200) {
                VideoEncoderConfiguration.VideoDimensions[] videoDimensions = AppConfig.videoDimensions;
                // The shared static list is replaced rather than kept, so its earlier entries are
                // no longer reachable through AppConfig.
                AppConfig.medicineList = new ArrayList<>();
                // finish only schedules closing, so the code below still runs and can start the
                // next activity from this context.
                addNewPrescriptionActivity.finish();
                Intent intent = new Intent(addNewPrescriptionActivity, PatientConsultationProfileActivity.class);
                Bundle bundle = new Bundle();
                // consultationId is held as text and parsed here. A non-numeric value such as
                // "A12" makes Integer.parseInt throw NumberFormatException.
                bundle.putInt("id", Integer.parseInt(addNewPrescriptionActivity.consultationId));
                bundle.putString("fullId", addNewPrescriptionActivity.consultationFullId);
                // The receiving activity gets the numeric id, the full id string and the fixed
                // type PRESCRIPTION in one Bundle.
                bundle.putString("type", "PRESCRIPTION");
                intent.putExtras(bundle);
                addNewPrescriptionActivity.startActivity(intent);
            } else {
                String message = baseResponse.getMessage();
                String string2 = addNewPrescriptionActivity.getString(R.string.ok);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                UtilsKt.showConfirmDialog(addNewPrescriptionActivity, null, message, false, string2, new DialogDismissListener(2), false, null, null, false, null, null, 4045);
            }
        }
        return Unit.INSTANCE;
    }

    public PrescriptionResultHandler(AddNewPrescriptionActivity addNewPrescriptionActivity) {
        super(1);
        this.activity = addNewPrescriptionActivity;
    }
}
