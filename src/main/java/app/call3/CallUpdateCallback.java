package app.call3;

import android.content.Intent;
import android.os.Handler;

import app.common.UtilsKt;
import app.imagezoom.BaseActivity;

import com.ixrevio.doctorsapp.App;
import com.ixrevio.doctorsapp.entities.callInvitationFromNotification.InvitationParams;
import com.ixrevio.doctorsapp.entities.callUpdateResponse.CallUpdateResponse;
import com.ixrevio.doctorsapp.ui.call.IncomingCallActivity;
import com.ixrevio.doctorsapp.ui.call.services.AgoraIncomingCallActionService;

import java.lang.ref.Reference;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Handles the server's reply to a call update and, in both callbacks, finishes by stopping the
 * incoming-call action service with stopSelf. On a network failure it only logs. On a response it
 * closes any incoming-call screen the app still references, and posts a task that opens the
 * in-call screen with the invitation details. It then broadcasts the session id locally under a
 * call-history update action before stopping the service.
 */
public final class CallUpdateCallback implements Callback<CallUpdateResponse> {
    public final App app;
    public final InvitationParams params;
    public final AgoraIncomingCallActionService service;

    public CallUpdateCallback(App app, InvitationParams invitationParams, AgoraIncomingCallActionService agoraIncomingCallActionService) {
        this.app = app;
        this.service = agoraIncomingCallActionService;
        this.params = invitationParams;
    }

    @Override
    public void onFailure(Call<CallUpdateResponse> apiCall, Throwable throwable) {
        Intrinsics.checkNotNullParameter(apiCall, "call");
        Intrinsics.checkNotNullParameter(throwable, "t");
        throwable.printStackTrace();
        timber.log.Timber.Forest.d("Error: " + throwable.getMessage());
        // Stopping here means a failed update neither opens the in-call screen nor retries the
        // request.
        this.service.stopSelf();
    }

    @Override
    public void onResponse(Call<CallUpdateResponse> apiCall, Response<CallUpdateResponse> apiResponse) {
        BaseActivity baseActivity;
        Intrinsics.checkNotNullParameter(apiCall, "call");
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        timber.log.Timber.Forest.d("Success.");
        App app = this.app;
        // The app holds the call screen only through a reference, so a missing reference and a
        // cleared one both leave null, and the instanceof check below is then false.
        Reference<?> reference = app.getCallActivityRef();
        if (reference == null) {
            baseActivity = null;
        } else {
            baseActivity = (BaseActivity) reference.get();
        }
        if (baseActivity instanceof IncomingCallActivity) {
            UtilsKt.dismissActivityProgress(baseActivity);
            IncomingCallActivity incomingCallActivity = (IncomingCallActivity) baseActivity;
            // The flag is set before finish, so it already holds true while the screen is
            // finishing.
            incomingCallActivity.callAccepted = true;
            incomingCallActivity.finish();
        }
        AgoraIncomingCallActionService agoraIncomingCallActionService = this.service;
        Handler handler = agoraIncomingCallActionService.getHandler();
        // With no handler the in-call screen is never opened, but the broadcast and stopSelf below
        // still run. Posting runs the launch as a separate task on the handler's looper, not
        // inside this callback.
        if (handler != null) {
            handler.post(() -> new StartCallActivityAction(agoraIncomingCallActionService, this.params).invoke());
        }
        androidx.localbroadcastmanager.content.LocalBroadcastManager broadcastManager = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this.service);
        Intent intent = new Intent("UPDATE_CALL_HISTORY_STATUS_TO_4");
        intent.putExtra("channel_id", this.params.getSessionId());
        broadcastManager.sendBroadcast(intent);
        this.service.stopSelf();
    }
}
