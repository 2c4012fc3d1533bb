/*
 * Retrofit callback for a request whose reply is a BaseResponse, and it only reports problems to
 * Crashlytics. Four outcomes each record a non-fatal report: a network failure, a 2xx reply with
 * no body, a body whose status is not 200, and a non-2xx reply. Every report carries the signed-in
 * user id, the fixed Error and API keys and the activity's sessionId. The reply cases also attach
 * the HTTP message and code. A body with status 200 ends the call and records nothing.
 */
package app.call2;

import com.ixrevio.doctorsapp.entities.BaseResponse;
import com.ixrevio.doctorsapp.ui.call.AudioCallActivity;

import timber.log.Timber;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Response;

public final class AudioCallApiCallback implements retrofit2.Callback<BaseResponse> {
    /**
     * Supplies the user id and sessionId for every report. Both are read when the callback fires,
     * not when it is built.
     */
    public final AudioCallActivity activity;

    public AudioCallApiCallback(AudioCallActivity audioCallActivity) {
        this.activity = audioCallActivity;
    }

    @Override
    public final void onFailure(Call<BaseResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // The throwable goes to Timber and stderr as well as Crashlytics, so it also appears in
        // local logs.
        Timber.Forest.e(t);
        t.printStackTrace();
        FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
        AudioCallActivity audioCallActivity = this.activity;
        reporter.setUserId(audioCallActivity.getApp().getUserId());
        reporter.setCustomKey("Error", "API Error");
        reporter.setCustomKey("API", "api/call-error");
        reporter.setCustomKey("sessionId", audioCallActivity.sessionId);
        reporter.log("ApiResponseFailure");
        // Unlike the reply paths below, this path records the real network throwable rather than a
        // freshly made Exception.
        reporter.recordException(t);
    }

    @Override
    public final void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        boolean isSuccess = response.isSuccessful();
        AudioCallActivity audioCallActivity = this.activity;
        // The raw OkHttp response gives the HTTP status message and numeric code. It is read once
        // here because both the empty-body branch and the non-2xx branch attach them.
        okhttp3.Response rawResponse = response.raw();
        if (isSuccess) {
            BaseResponse body = response.body();
            // A 2xx reply can still have no parsed body, as with a 204 reply, and this is reported
            // as an error.
            if (body == null) {
                FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
                reporter.setUserId(audioCallActivity.getApp().getUserId());
                reporter.setCustomKey("Error", "API Error");
                reporter.setCustomKey("API", "api/call-error");
                reporter.setCustomKey("ResponseMessage", rawResponse.message());
                reporter.setCustomKey("ResponseCode", rawResponse.code());
                reporter.setCustomKey("sessionId", audioCallActivity.sessionId);
                reporter.recordException(new Exception("ApiResponseError"));
                return;
            }
            int i2 = body.getStatus();
            // The server can answer HTTP 200 and still report an error in its own status field.
            // For example, HTTP 200 carrying status 422 lands here and records ResponseCode 200
            // and ResponseDataCode 422.
            if (i2 != 200) {
                FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
                reporter.setUserId(audioCallActivity.getApp().getUserId());
                reporter.setCustomKey("Error", "API Error");
                reporter.setCustomKey("API", "api/call-error");
                reporter.setCustomKey("ResponseMessage", rawResponse.message());
                reporter.setCustomKey("ResponseCode", rawResponse.code());
                reporter.setCustomKey("ResponseDataMessage", body.getMessage());
                reporter.setCustomKey("ResponseDataCode", body.getStatus());
                reporter.setCustomKey("sessionId", audioCallActivity.sessionId);
                reporter.recordException(new Exception("ApiResponseError"));
                Timber.Forest.d(body.getMessage());
                return;
            }
            // Body status 200 is the only reply outcome that records nothing.
            return;
        }
        // For a non-2xx reply no body is parsed, so only the raw message and code are attached,
        // and the message is also logged at debug level.
        FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
        reporter.setUserId(audioCallActivity.getApp().getUserId());
        reporter.setCustomKey("Error", "API Error");
        reporter.setCustomKey("API", "api/call-error");
        reporter.setCustomKey("ResponseMessage", rawResponse.message());
        reporter.setCustomKey("ResponseCode", rawResponse.code());
        reporter.setCustomKey("sessionId", audioCallActivity.sessionId);
        reporter.recordException(new Exception("ApiResponseError"));
        Timber.Forest logWriter = Timber.Forest;
        logWriter.d(rawResponse.message());
    }
}
