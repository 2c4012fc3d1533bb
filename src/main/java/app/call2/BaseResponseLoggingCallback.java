/*
 * Logs the outcome of a BaseResponse request without touching any screen. A thrown error is
 * printed and logged at error level, and a reply's parsed body is logged at debug level through
 * its toString.
 */
package app.call2;

import com.ixrevio.doctorsapp.entities.BaseResponse;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Response;

public final class BaseResponseLoggingCallback implements retrofit2.Callback<BaseResponse> {
    @Override
    public final void onFailure(Call<BaseResponse> call, Throwable throwable) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(throwable, "t");
        // Printed to stderr first, then handed to Timber at error level.
        throwable.printStackTrace();
        Timber.Forest.e(throwable);
    }

    @Override
    public final void onResponse(Call<BaseResponse> call, Response<BaseResponse> baseResponseApiResponse) {
        String baseResponse;
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(baseResponseApiResponse, "response");
        Timber.Forest logWriter = Timber.Forest;
        // Only the parsed body is logged. A non-2xx reply therefore produces a null debug message
        // with no status code.
        BaseResponse body = baseResponseApiResponse.body();
        if (body != null) {
            baseResponse = body.toString();
        } else {
            baseResponse = null;
        }
        logWriter.d(baseResponse);
    }
}
