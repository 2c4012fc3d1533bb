/*
 * Retrofit callback for the call-accept status update that reports back to the call activity. Both
 * outcomes first hide the progress indicator. A successful HTTP response with status 200
 * broadcasts UPDATE_CALL_HISTORY_STATUS_TO_4 through LocalBroadcastManager, with the session id as
 * channel_id. Any other status, an HTTP error or a transport failure is shown as a toast.
 */
package app.call.callbacks;

import android.content.Intent;

import com.ixrevio.doctorsapp.call.IxrevioCallActivity;
import com.ixrevio.doctorsapp.entities.callUpdateResponse.CallUpdateResponse;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.common.UtilsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.logging.AppLogger;

import kotlin.jvm.internal.Intrinsics;

public final class CallUpdateCallback implements Callback<CallUpdateResponse> {
    public final IxrevioCallActivity activity;

    public CallUpdateCallback(IxrevioCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<CallUpdateResponse> apiCall, Response<CallUpdateResponse> apiResponse) {
        Intrinsics.checkNotNullParameter(apiCall, "call");
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        IxrevioCallActivity activity = this.activity;
        UtilsKt.dismissActivityProgress(activity);
        // This is logged for every HTTP response, before isSuccessful is checked.
        AppLogger.writer.debug("Call accept Status Update Success.");
        if (apiResponse.isSuccessful()) {
            CallUpdateResponse callUpdateResponse = apiResponse.body();
            if (callUpdateResponse == null) {
                // An empty body is replaced by a new CallUpdateResponse, so getStatus can be read
                // without a null check.
                callUpdateResponse = new CallUpdateResponse();
            }
            if (callUpdateResponse.getStatus() == 200) {
                Intent putExtra = new Intent("UPDATE_CALL_HISTORY_STATUS_TO_4").putExtra("channel_id", activity.sessionId);
                // Local broadcasts stay inside this app. Receivers registered for this action get
                // the session id under channel_id.
                LocalBroadcastManager.getInstance(activity).sendBroadcast(putExtra);
                return;
            }
            String message = callUpdateResponse.getMessage();
            UtilsKt.showActivityToast(activity, message);
            return;
        }
        // For an HTTP error, the toast shows the raw status message, for example "Not Found" for a
        // 404.
        String message2 = apiResponse.raw().message();
        Intrinsics.checkNotNullExpressionValue(message2, "message(...)");
        UtilsKt.showActivityToast(activity, message2);
    }

    @Override
    public final void onFailure(Call<CallUpdateResponse> apiCall, Throwable t) {
        Intrinsics.checkNotNullParameter(apiCall, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        IxrevioCallActivity activity = this.activity;
        UtilsKt.dismissActivityProgress(activity);
        AppLogger.LogWriter logWriter = AppLogger.writer;
        logWriter.debug("Call accept Status Update Failure: " + t);
        // String.valueOf turns a null message into the text "null", so the toast never gets null.
        UtilsKt.showActivityToast(activity, String.valueOf(t.getMessage()));
    }
}
