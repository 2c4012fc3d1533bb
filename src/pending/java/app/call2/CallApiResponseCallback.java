package app.call2;

import com.ixrevio.doctorsapp.entities.BaseResponse;
import com.ixrevio.doctorsapp.ui.call.VideoCallActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import okhttp3.Response;
import app.logging.AppLogger;
import app.reporting.ErrorReporter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reports call-error API problems to the error reporter, tagged with the user id and the
 * activity's session id. A successful response with body status 200 does nothing.
 */
public final class CallApiResponseCallback implements Callback<BaseResponse> {
    public final VideoCallActivity activity;

    public CallApiResponseCallback(VideoCallActivity activity) {
        this.activity = activity;
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // On an HTTP failure, the transport message and code are reported and the message is
        // logged.
        if (!response.isSuccessful()) {
            ErrorReporter reportError = ErrorReporter.getInstance();
            reportError.setUserId(this.activity.getApp().getUserId());
            reportError.setTag("Error", "API Error");
            reportError.setTag("API", "api/call-error");
            Response raw = response.raw();
            reportError.setTag("ResponseMessage", raw.message());
            // setIntTag takes the value first and then the key, the reverse of setTag.
            reportError.setIntTag(raw.code(), "ResponseCode");
            reportError.setTag("sessionId", this.activity.sessionId);
            reportError.report(new Exception("ApiResponseError"));
            AppLogger.logWriter.log(raw.message());
            return;
        }
        BaseResponse body = response.body();
        // A successful response with no body is reported but not logged.
        if (body == null) {
            ErrorReporter reportError2 = ErrorReporter.getInstance();
            reportError2.setUserId(this.activity.getApp().getUserId());
            reportError2.setTag("Error", "API Error");
            reportError2.setTag("API", "api/call-error");
            Response raw2 = response.raw();
            reportError2.setTag("ResponseMessage", raw2.message());
            reportError2.setIntTag(raw2.code(), "ResponseCode");
            reportError2.setTag("sessionId", this.activity.sessionId);
            reportError2.report(new Exception("ApiResponseError"));
        } else if (body.getStatus() != 200) {
            ErrorReporter reportError3 = ErrorReporter.getInstance();
            reportError3.setUserId(this.activity.getApp().getUserId());
            reportError3.setTag("Error", "API Error");
            reportError3.setTag("API", "api/call-error");
            Response raw3 = response.raw();
            reportError3.setTag("ResponseMessage", raw3.message());
            reportError3.setIntTag(raw3.code(), "ResponseCode");
            reportError3.setTag("ResponseDataMessage", body.getMessage());
            reportError3.setIntTag(body.getStatus(), "ResponseDataCode");
            reportError3.setTag("sessionId", this.activity.sessionId);
            reportError3.report(new Exception("ApiResponseError"));
            AppLogger.logWriter.log(body.getMessage());
        }
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<BaseResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // A transport failure is logged and printed, then reported with the throwable itself. No
        // response tags exist at this point.
        AppLogger.logWriter.logError(t);
        t.printStackTrace();
        ErrorReporter reportError = ErrorReporter.getInstance();
        reportError.setUserId(this.activity.getApp().getUserId());
        reportError.setTag("Error", "API Error");
        reportError.setTag("API", "api/call-error");
        reportError.setTag("sessionId", this.activity.sessionId);
        reportError.setMessage("ApiResponseFailure");
        reportError.report(t);
    }
}
