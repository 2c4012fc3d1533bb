/*
 * Reports failed call-error API requests to Crashlytics, tagging each report with the user id, the
 * API name and the activity's session id. Three kinds of outcome are reported: an unsuccessful
 * HTTP status, a successful status with no body, and a body whose status is not 200. Transport
 * failures are reported too. A body with status 200 produces no output.
 */
package app.call2;

import com.ixrevio.doctorsapp.entities.BaseResponse;
import com.ixrevio.doctorsapp.ui.call.VideoCallActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.logging.AppLogger;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

public final class CallApiResponseCallback implements Callback<BaseResponse> {
    public final VideoCallActivity activity;

    public CallApiResponseCallback(VideoCallActivity activity) {
        this.activity = activity;
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // The HTTP-level failure path reports the raw status line and returns, so the body checks
        // below only run for 2xx responses.
        if (!response.isSuccessful()) {
            FirebaseCrashlytics reportError = FirebaseCrashlytics.getInstance();
            // Each report sets the user id first, so Crashlytics links the recorded exception to
            // the signed-in user.
            reportError.setUserId(this.activity.getApp().getUserId());
            reportError.setCustomKey("Error", "API Error");
            reportError.setCustomKey("API", "api/call-error");
            okhttp3.Response raw = response.raw();
            reportError.setCustomKey("ResponseMessage", raw.message());
            // The int keys go through the same custom-key call as the string ones.
            reportError.setCustomKey("ResponseCode", raw.code());
            reportError.setCustomKey("sessionId", this.activity.sessionId);
            // A synthetic Exception named ApiResponseError is recorded, because no real throwable
            // exists for a failed status.
            reportError.recordException(new Exception("ApiResponseError"));
            AppLogger.logWriter.log(raw.message());
            return;
        }
        BaseResponse body = response.body();
        // A 2xx response with an empty body is reported, but unlike the other paths it writes
        // nothing to the app log.
        if (body == null) {
            FirebaseCrashlytics reportError2 = FirebaseCrashlytics.getInstance();
            reportError2.setUserId(this.activity.getApp().getUserId());
            reportError2.setCustomKey("Error", "API Error");
            reportError2.setCustomKey("API", "api/call-error");
            okhttp3.Response raw2 = response.raw();
            reportError2.setCustomKey("ResponseMessage", raw2.message());
            reportError2.setCustomKey("ResponseCode", raw2.code());
            reportError2.setCustomKey("sessionId", this.activity.sessionId);
            reportError2.recordException(new Exception("ApiResponseError"));
        } else if (body.getStatus() != 200) {
            FirebaseCrashlytics reportError3 = FirebaseCrashlytics.getInstance();
            reportError3.setUserId(this.activity.getApp().getUserId());
            reportError3.setCustomKey("Error", "API Error");
            reportError3.setCustomKey("API", "api/call-error");
            okhttp3.Response raw3 = response.raw();
            reportError3.setCustomKey("ResponseMessage", raw3.message());
            reportError3.setCustomKey("ResponseCode", raw3.code());
            reportError3.setCustomKey("ResponseDataMessage", body.getMessage());
            reportError3.setCustomKey("ResponseDataCode", body.getStatus());
            reportError3.setCustomKey("sessionId", this.activity.sessionId);
            reportError3.recordException(new Exception("ApiResponseError"));
            // Only the server-supplied message is logged locally. The full details go to
            // Crashlytics.
            AppLogger.logWriter.log(body.getMessage());
        }
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<BaseResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // A transport failure, such as no connection or a timeout, is logged, printed and then
        // recorded with the real throwable.
        AppLogger.logWriter.logError(t);
        t.printStackTrace();
        FirebaseCrashlytics reportError = FirebaseCrashlytics.getInstance();
        reportError.setUserId(this.activity.getApp().getUserId());
        reportError.setCustomKey("Error", "API Error");
        reportError.setCustomKey("API", "api/call-error");
        reportError.setCustomKey("sessionId", this.activity.sessionId);
        // The breadcrumb text marks this as a network failure, distinct from the ApiResponseError
        // reports made for bad responses.
        reportError.log("ApiResponseFailure");
        reportError.recordException(t);
    }
}
