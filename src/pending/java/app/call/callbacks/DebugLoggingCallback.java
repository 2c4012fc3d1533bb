package app.call.callbacks;

import com.ixrevio.doctorsapp.entities.BaseResponse;

import http.ApiCall;
import http.ApiCallback;
import http.ApiResponse;

import logging.AppLogger;

import runtime.Checks;

/**
 * Only logs. It has no effect on the UI or the call state.
 */
public final class DebugLoggingCallback implements ApiCallback<BaseResponse> {
    @Override
    public final void onResponse(ApiCall<BaseResponse> apiCall, ApiResponse<BaseResponse> apiResponse) {
        Checks.checkParameterNotNull(apiCall, "call");
        Checks.checkParameterNotNull(apiResponse, "response");
        AppLogger.LogWriter logWriter = AppLogger.writer;
        BaseResponse baseResponse = apiResponse.body;
        // A missing body logs null.
        logWriter.debug(baseResponse != null ? baseResponse.toString() : null);
    }

    @Override
    public final void onFailure(ApiCall<BaseResponse> apiCall, Throwable t) {
        Checks.checkParameterNotNull(apiCall, "call");
        Checks.checkParameterNotNull(t, "t");
        // Failures go both to standard error and to the app log.
        t.printStackTrace();
        AppLogger.LogWriter logWriter = AppLogger.writer;
        logWriter.error(t);
    }
}
