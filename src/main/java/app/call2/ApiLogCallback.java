/*
 * Logs the outcome of a BaseResponse request and has no other effect. A delivered response is
 * logged as the body's string form. A transport failure is printed and also passed to the error
 * log.
 */
package app.call2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.logging.AppLogger;
import com.ixrevio.doctorsapp.entities.BaseResponse;
import kotlin.jvm.internal.Intrinsics;

public final class ApiLogCallback implements Callback<BaseResponse> {
    @Override // retrofit2.Callback
    public final void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        AppLogger.LogWriter logWriter = AppLogger.logWriter;
        BaseResponse body = response.body();
        // When the response has no body, null is logged. This covers failed statuses, which carry
        // no parsed body.
        logWriter.log(body != null ? body.toString() : null);
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<BaseResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        t.printStackTrace();
        AppLogger.logWriter.logError(t);
    }
}
