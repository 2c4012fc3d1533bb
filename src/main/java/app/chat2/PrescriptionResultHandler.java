/*
 * Handles the result of a prescription request from the consultation chat. After hiding progress,
 * a success with status 200 opens the prescription detail screen with the returned data. An error
 * or any other status shows its message as a toast.
 */
package app.chat2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.ixrevio.doctorsapp.entities.IxrevioBaseResponse;
import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.PrescriptionDetailActivity;
import com.ixrevio.doctorsapp.ui.platformChat.chat.ConsultationChatActivity;

import app.common.UtilsKt;
import app.network.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PrescriptionResultHandler extends Lambda implements Function1 {
    public final ConsultationChatActivity $activity;

    @Override
    public final Object invoke(Object o) {
        Result response = (Result) o;
        ConsultationChatActivity consultationChatActivity = this.$activity;
        // Dismissed before branching, so the indicator is cleared whatever the outcome.
        UtilsKt.dismissActivityProgress(consultationChatActivity);
        if (response instanceof Result.Error) {
            UtilsKt.showActivityToast(consultationChatActivity, ((Result.Error) response).message);
        } else if (response instanceof Result.Success) {
            IxrevioBaseResponse res = (IxrevioBaseResponse) ((Result.Success) response).body;
            // A successful call alone isn't enough: any status other than 200 shows the server
            // message and stays on the chat.
            if (res.getStatus() == 200) {
                Intent intent = new Intent(consultationChatActivity, PrescriptionDetailActivity.class);
                Bundle args = new Bundle();
                // The data travels under the key model and must be Parcelable for this cast to
                // succeed.
                args.putParcelable("model", (Parcelable) res.getData());
                intent.putExtras(args);
                consultationChatActivity.startActivity(intent);
            } else {
                UtilsKt.showActivityToast(consultationChatActivity, res.getMessage());
            }
        }
        return Unit.INSTANCE;
    }

    public PrescriptionResultHandler(ConsultationChatActivity $activity) {
        super(1);
        this.$activity = $activity;
    }
}
