package app.call2;

import app.http.ApiCall;
import app.http.ApiCallback;
import app.http.ApiResponse;
import app.logging.AppLogger;
import com.ixrevio.doctorsapp.entities.BaseResponse;
import kotlin.jvm.internal.Intrinsics;

/**
 * Logs each API response body and any transport failure; the result is never acted on.
 */
public final class ApiFailureLogCallback implements ApiCallback<BaseResponse> {
    @Override // app.http.ApiCallback
    public final void onResponse(ApiCall<BaseResponse> call, ApiResponse<BaseResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        AppLogger.LogWriter logWriter = AppLogger.logWriter;
        BaseResponse body = response.body;
        // A missing body reaches the log writer as null rather than as text.
        logWriter.log(body != null ? body.toString() : null);
    }

    @Override // app.http.ApiCallback
    public final void onFailure(ApiCall<BaseResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // A failure goes both to the standard error stack trace and to the app logger.
        t.printStackTrace();
        AppLogger.logWriter.logError(t);
    }
}
