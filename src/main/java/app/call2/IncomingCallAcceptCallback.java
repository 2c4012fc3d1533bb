/*
 * Handles the result of the accept-status update for an incoming call, using the invitation
 * parameters captured at construction. Both callbacks dismiss the activity's progress indicator
 * and write a log line. A successful response whose body status is 200 first sends a local
 * broadcast with the invitation's session id as channel_id. It then opens the call screen with the
 * same parameters. Any other outcome only shows a toast built from the body message, the HTTP
 * reason phrase or the exception message.
 */
package app.call2;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixrevio.doctorsapp.entities.callInvitationFromNotification.InvitationParams;
import com.ixrevio.doctorsapp.entities.callUpdateResponse.CallUpdateResponse;
import com.ixrevio.doctorsapp.ui.call.IncomingCallActivity;

import app.common.UtilsKt;
import app.logging.AppLogger;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class IncomingCallAcceptCallback implements Callback<CallUpdateResponse> {

    public final IncomingCallActivity activity;

    public final InvitationParams params;

    public IncomingCallAcceptCallback(IncomingCallActivity incomingCallActivity, InvitationParams params2) {
        this.activity = incomingCallActivity;
        this.params = params2;
    }

    @Override
    public final void onFailure(Call<CallUpdateResponse> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        IncomingCallActivity incomingCallActivity = this.activity;
        UtilsKt.dismissActivityProgress(incomingCallActivity);
        AppLogger.logger.log("Call accept Status Update Failure: " + th);
        // A null exception message is shown as the text "null" because of String.valueOf.
        UtilsKt.showActivityToast(incomingCallActivity, String.valueOf(th.getMessage()));
    }

    @Override
    public final void onResponse(Call<CallUpdateResponse> call, Response<CallUpdateResponse> apiResponse) {
        String str2;
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        IncomingCallActivity incomingCallActivity = this.activity;
        UtilsKt.dismissActivityProgress(incomingCallActivity);
        AppLogger.logger.log("Call accept Status Update Success.");
        if (apiResponse.isSuccessful()) {
            CallUpdateResponse callUpdateResponse = apiResponse.body();
            if (callUpdateResponse == null) {
                // A missing body becomes a default-constructed response, so the status read below
                // has an object to work on.
                callUpdateResponse = new CallUpdateResponse();
            }
            if (callUpdateResponse.getStatus() == 200) {
                LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(incomingCallActivity);
                Intent intent = new Intent("UPDATE_CALL_HISTORY_STATUS_TO_4");
                InvitationParams params2 = this.params;
                // The broadcast is sent before openCallScreen is called, and the call screen
                // receives the same invitation parameters.
                localBroadcastManager.sendBroadcast(intent.putExtra("channel_id", params2.getSessionId()));
                int i = IncomingCallActivity.DEFAULT_VALUE;
                incomingCallActivity.openCallScreen(params2);
                return;
            }
            str2 = callUpdateResponse.getMessage();
        } else {
            // For a reply outside the 2xx range the toast shows the HTTP reason phrase from the
            // raw response.
            str2 = apiResponse.raw().message();
            Intrinsics.checkNotNullExpressionValue(str2, "message(...)");
        }
        UtilsKt.showActivityToast(incomingCallActivity, str2);
    }
}
