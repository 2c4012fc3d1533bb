/*
 * Retrofit callback for the request that reports a rejected call; it only logs the outcome and
 * changes no screen or call state.
 */
package app.call2;

import com.ixrevio.doctorsapp.entities.callUpdateResponse.CallUpdateResponse;

public final class CallRejectCallback implements retrofit2.Callback<CallUpdateResponse> {
    @Override
    public void onResponse(retrofit2.Call<CallUpdateResponse> call, retrofit2.Response<CallUpdateResponse> response) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        timber.log.Timber.Forest logWriter = timber.log.Timber.Forest;
        // This line runs for every HTTP response, before isSuccessful is checked, so it is also
        // logged when the server returns an error code.
        logWriter.d("Call Reject Status Update Success.");
        if (response.isSuccessful()) {
            CallUpdateResponse callUpdateResponse = response.body();
            boolean statusFailed = true;
            if (callUpdateResponse == null) {
                // A null body is replaced by a default CallUpdateResponse so getStatus can be read
                // without a null check; its message is logged unless the status is 200.
                callUpdateResponse = new CallUpdateResponse();
            }
            if (callUpdateResponse.getStatus() == 200) {
                statusFailed = false;
            }
            if (statusFailed) {
                logWriter.d(callUpdateResponse.getMessage());
                return;
            }
            return;
        }
        // Non-2xx responses log the raw HTTP status message instead of a body.
        logWriter.d(response.raw().message());
    }

    @Override
    public void onFailure(retrofit2.Call<CallUpdateResponse> call, Throwable t) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(t, "t");
        timber.log.Timber.Forest logWriter = timber.log.Timber.Forest;
        // onFailure covers network or conversion failures; the text goes in the debug line and e
        // logs the throwable with its stack trace.
        logWriter.d("Call Reject Status Update Failure: " + t);
        logWriter.e(t);
    }
}
