/*
 * Retrofit callback for the accept-status update of a video call. Each outcome first dismisses the
 * activity's progress indicator. When the HTTP reply succeeds and the body status is 200, it sends
 * a local broadcast UPDATE_CALL_HISTORY_STATUS_TO_4 with the sessionId as channel_id. Every other
 * outcome shows a toast with the failure, server or HTTP message.
 */
package app.call2;

import android.content.Intent;

import com.ixrevio.doctorsapp.entities.callUpdateResponse.CallUpdateResponse;
import com.ixrevio.doctorsapp.ui.call.VideoCallActivity;

import app.common.UtilsKt;
import timber.log.Timber;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Response;

public final class VideoCallStatusCallback implements retrofit2.Callback<CallUpdateResponse> {
    public final VideoCallActivity activity;

    public VideoCallStatusCallback(VideoCallActivity videoCallActivity) {
        this.activity = videoCallActivity;
    }

    @Override
    public final void onFailure(Call<CallUpdateResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        VideoCallActivity videoCallActivity = this.activity;
        UtilsKt.dismissActivityProgress(videoCallActivity);
        Timber.Forest.d("Call accept Status Update Failure: " + t);
        // String.valueOf turns a null message into the text null instead of passing null on.
        String message = String.valueOf(t.getMessage());
        UtilsKt.showActivityToast(videoCallActivity, message);
    }

    @Override
    public final void onResponse(Call<CallUpdateResponse> call, Response<CallUpdateResponse> response) {
        String message;
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        VideoCallActivity videoCallActivity = this.activity;
        UtilsKt.dismissActivityProgress(videoCallActivity);
        // Logged for every reply, including non-2xx ones, before the outcome is checked.
        Timber.Forest.d("Call accept Status Update Success.");
        if (response.isSuccessful()) {
            CallUpdateResponse body = response.body();
            // A missing body is replaced by a default CallUpdateResponse, so the status check
            // below never meets null.
            if (body == null) {
                body = new CallUpdateResponse();
            }
            if (body.getStatus() == 200) {
                // The broadcast stays within the app. Receivers of this action get the session id
                // under channel_id, and no toast is shown.
                LocalBroadcastManager.getInstance(videoCallActivity).sendBroadcast(new Intent("UPDATE_CALL_HISTORY_STATUS_TO_4").putExtra("channel_id", videoCallActivity.sessionId));
                return;
            }
            message = body.getMessage();
        } else {
            message = response.raw().message();
            // Throws if the raw reply has a null status message, rather than passing null to the
            // toast.
            Intrinsics.checkNotNullExpressionValue(message, "message(...)");
        }
        UtilsKt.showActivityToast(videoCallActivity, message);
    }
}
