/*
 * Handles the result of a lab order request from the consultation chat. It hides the progress
 * indicator. A success with status 200 opens the lab order detail screen with the returned data.
 * Otherwise the error or server message is shown as a toast.
 */
package app.chat2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.ixrevio.doctorsapp.entities.IxrevioBaseResponse;
import com.ixrevio.doctorsapp.ui.labOrder.LabOrderDetailActivity;
import com.ixrevio.doctorsapp.ui.platformChat.chat.ConsultationChatActivity;

import app.common.UtilsKt;
import app.network.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LabOrderResultHandler extends Lambda implements Function1 {
    public final ConsultationChatActivity $activity;

    @Override
    public final Object invoke(Object o) {
        Result response = (Result) o;
        ConsultationChatActivity consultationChatActivity = this.$activity;
        // Progress is dismissed first, so it goes away on every outcome, whether error or success.
        UtilsKt.dismissActivityProgress(consultationChatActivity);
        if (response instanceof Result.Error) {
            UtilsKt.showActivityToast(consultationChatActivity, ((Result.Error) response).message);
        } else if (response instanceof Result.Success) {
            IxrevioBaseResponse res = (IxrevioBaseResponse) ((Result.Success) response).body;
            // A successful call can still carry a non-200 status; in that case the server's
            // message is shown instead of navigating.
            if (res.getStatus() == 200) {
                Intent intent = new Intent(consultationChatActivity, LabOrderDetailActivity.class);
                Bundle args = new Bundle();
                // The response data is passed under the key model, so it must implement Parcelable
                // or this cast fails.
                args.putParcelable("model", (Parcelable) res.getData());
                intent.putExtras(args);
                consultationChatActivity.startActivity(intent);
            } else {
                UtilsKt.showActivityToast(consultationChatActivity, res.getMessage());
            }
        }
        return Unit.INSTANCE;
    }

    public LabOrderResultHandler(ConsultationChatActivity consultationChatActivity) {
        super(1);
        this.$activity = consultationChatActivity;
    }
}
