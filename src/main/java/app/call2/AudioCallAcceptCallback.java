/*
 * Handles the result of the call-accept status update sent for an audio call and reports it back
 * to the held activity. Both callbacks first dismiss the activity's progress indicator and write a
 * log line. Only a successful response whose body status is 200 counts as accepted. That case
 * sends a local broadcast carrying the activity's session id and returns without a toast. Every
 * other outcome ends in a toast built from the body message, the HTTP reason phrase or the
 * exception message.
 */
package app.call2;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixrevio.doctorsapp.entities.callUpdateResponse.CallUpdateResponse;
import com.ixrevio.doctorsapp.ui.call.AudioCallActivity;

import app.common.UtilsKt;
import app.logging.AppLogger;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AudioCallAcceptCallback implements Callback<CallUpdateResponse> {

    public final AudioCallActivity activity;

    public AudioCallAcceptCallback(AudioCallActivity aca) {
        this.activity = aca;
    }

    @Override
    public final void onFailure(Call<CallUpdateResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        AudioCallActivity audioCallActivity = this.activity;
        UtilsKt.dismissActivityProgress(audioCallActivity);
        AppLogger appLogger = AppLogger.logger;
        appLogger.log("Call accept Status Update Failure: " + t);
        // String.valueOf turns a null exception message into the text "null", so the toast always
        // gets a string.
        UtilsKt.showActivityToast(audioCallActivity, String.valueOf(t.getMessage()));
    }

    @Override
    public final void onResponse(Call<CallUpdateResponse> call, Response<CallUpdateResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        AudioCallActivity audioCallActivity = this.activity;
        UtilsKt.dismissActivityProgress(audioCallActivity);
        AppLogger appLogger = AppLogger.logger;
        appLogger.log("Call accept Status Update Success.");
        String str;
        if (response.isSuccessful()) {
            CallUpdateResponse body = response.body();
            if (body == null) {
                // A missing body is replaced by a default-constructed response, so the status
                // check below has an object to read.
                body = new CallUpdateResponse();
            }
            if (body.getStatus() == 200) {
                LocalBroadcastManager.getInstance(audioCallActivity).sendBroadcast(new Intent("UPDATE_CALL_HISTORY_STATUS_TO_4").putExtra("channel_id", audioCallActivity.sessionId));
                return;
            }
            str = body.getMessage();
        } else {
            str = response.raw().message();
            Intrinsics.checkNotNullExpressionValue(str, "message(...)");
        }
        UtilsKt.showActivityToast(audioCallActivity, str);
    }
}
