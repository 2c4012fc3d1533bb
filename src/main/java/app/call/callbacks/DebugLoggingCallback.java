/*
 * Retrofit callback for BaseResponse calls that does nothing but log. The body's text goes to
 * AppLogger's debug writer. On failure, the stack trace is printed and the throwable is logged as
 * an error.
 */
package app.call.callbacks;

import com.ixrevio.doctorsapp.entities.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.logging.AppLogger;

import kotlin.jvm.internal.Intrinsics;

public final class DebugLoggingCallback implements Callback<BaseResponse> {
    @Override
    public final void onResponse(Call<BaseResponse> apiCall, Response<BaseResponse> apiResponse) {
        Intrinsics.checkNotNullParameter(apiCall, "call");
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        AppLogger.LogWriter logWriter = AppLogger.writer;
        BaseResponse baseResponse = apiResponse.body();
        // Unsuccessful responses have a null body, so null is logged for them.
        logWriter.debug(baseResponse != null ? baseResponse.toString() : null);
    }

    @Override
    public final void onFailure(Call<BaseResponse> apiCall, Throwable t) {
        Intrinsics.checkNotNullParameter(apiCall, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        t.printStackTrace();
        AppLogger.LogWriter logWriter = AppLogger.writer;
        logWriter.error(t);
    }
}
