/*
 * Retrofit callback for requests whose reply is only logged. A thrown failure is printed to stderr
 * and logged to Timber at error level. Any reply, successful or not, is logged at debug level as
 * its body's toString.
 */
package app.call2;

import com.ixrevio.doctorsapp.entities.BaseResponse;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Response;

public final class BaseResponseLogOnlyCallback implements retrofit2.Callback<BaseResponse> {
    @Override
    public final void onFailure(Call<BaseResponse> call, Throwable throwable) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(throwable, "t");
        // The stack trace goes to stderr as well as to Timber.
        throwable.printStackTrace();
        Timber.Forest.e(throwable);
    }

    @Override
    public final void onResponse(Call<BaseResponse> apiCall, Response<BaseResponse> baseResponseApiResponse) {
        String baseResponse;
        Intrinsics.checkNotNullParameter(apiCall, "call");
        Intrinsics.checkNotNullParameter(baseResponseApiResponse, "response");
        Timber.Forest logWriter = Timber.Forest;
        // Retrofit gives a null body for non-2xx replies. In that case null is logged, and the
        // error body and HTTP code are not.
        BaseResponse body = baseResponseApiResponse.body();
        if (body != null) {
            baseResponse = body.toString();
        } else {
            baseResponse = null;
        }
        logWriter.d(baseResponse);
    }
}
