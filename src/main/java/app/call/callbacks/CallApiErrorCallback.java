/*
 * Reports outcomes of the call-error request to Firebase Crashlytics. onResponse tells apart three
 * cases: a successful HTTP reply with no body, one whose body status is not 200, and an HTTP
 * error. Each case sets the user id, the fixed "Error" and "API" keys, the HTTP message and code
 * and the activity's session id before recording a new exception. A body with status 200 records
 * nothing. onFailure covers requests that got no response and records the thrown error itself.
 */
package app.call.callbacks;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixrevio.doctorsapp.call.IxrevioCallActivity;
import com.ixrevio.doctorsapp.entities.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the call-error reporting API within IxrevioCallActivity.
 *
 * <p>Unsuccessful or non-200 responses and request failures are reported to Crashlytics.
 */
public final class CallApiErrorCallback implements Callback<BaseResponse> {

    /**
     * Hosting activity, read only for the app's user id and the session id attached to each
     * report.
     */
    @NonNull
    public final IxrevioCallActivity activity;

    public CallApiErrorCallback(@NonNull IxrevioCallActivity activity) {
        this.activity = activity;
    }

    /**
     * isSuccessful is true for HTTP codes 200 to 299, so a 201 carrying a status-200 body is
     * silent, while a 404 goes to the last branch.
     */
    @Override
    public void onResponse(@NonNull Call<BaseResponse> apiCall,
                           @NonNull Response<BaseResponse> apiResponse) {

        if (apiResponse.isSuccessful()) {
            BaseResponse response = apiResponse.body();
            // A 2xx reply with an empty body gives null here, so it is reported without the body
            // keys.
            if (response == null) {
                FirebaseCrashlytics errorReporter = FirebaseCrashlytics.getInstance();
                errorReporter.setUserId(activity.getApp().getUserId());
                errorReporter.setCustomKey("Error", "API Error");
                errorReporter.setCustomKey("API", "api/call-error");
                errorReporter.setCustomKey("ResponseMessage", apiResponse.raw().message());
                errorReporter.setCustomKey("ResponseCode", apiResponse.raw().code());
                errorReporter.setCustomKey("sessionId", activity.sessionId);
                errorReporter.recordException(new Exception("ApiResponseError"));
            } else {
                // The body has its own status beside the HTTP code, so an HTTP 200 reply holding
                // status 500 is still recorded, with both codes and the body message.
                if (response.getStatus() != 200) {
                    FirebaseCrashlytics errorReporter = FirebaseCrashlytics.getInstance();
                    errorReporter.setUserId(activity.getApp().getUserId());
                    errorReporter.setCustomKey("Error", "API Error");
                    errorReporter.setCustomKey("API", "api/call-error");
                    errorReporter.setCustomKey("ResponseMessage", apiResponse.raw().message());
                    errorReporter.setCustomKey("ResponseCode", apiResponse.raw().code());
                    errorReporter.setCustomKey("ResponseDataMessage", response.getMessage());
                    errorReporter.setCustomKey("ResponseDataCode", response.getStatus());
                    errorReporter.setCustomKey("sessionId", activity.sessionId);
                    errorReporter.recordException(new Exception("ApiResponseError"));
                    timber.log.Timber.Forest.d(response.getMessage());
                }
            }
        } else {
            // Handle non-successful HTTP responses
            FirebaseCrashlytics errorReporter = FirebaseCrashlytics.getInstance();
            errorReporter.setUserId(activity.getApp().getUserId());
            errorReporter.setCustomKey("Error", "API Error");
            errorReporter.setCustomKey("API", "api/call-error");
            errorReporter.setCustomKey("ResponseMessage", apiResponse.raw().message());
            errorReporter.setCustomKey("ResponseCode", apiResponse.raw().code());
            errorReporter.setCustomKey("sessionId", activity.sessionId);
            errorReporter.recordException(new Exception("ApiResponseError"));
            timber.log.Timber.Forest.d(apiResponse.raw().message());
        }
    }

    /**
     * No HTTP code or message exists here, so the throwable is logged, printed and recorded in
     * place of a new exception.
     */
    @Override
    public void onFailure(@NonNull Call<BaseResponse> apiCall, @NonNull Throwable throwable) {
        timber.log.Timber.Forest.e(throwable);
        throwable.printStackTrace();
        // Handle API failure, such as network issues or timeouts
        FirebaseCrashlytics errorReporter = FirebaseCrashlytics.getInstance();
        errorReporter.setUserId(activity.getApp().getUserId());
        errorReporter.setCustomKey("Error", "API Error");
        errorReporter.setCustomKey("API", "api/call-error");
        errorReporter.setCustomKey("sessionId", activity.sessionId);
        errorReporter.log("ApiResponseFailure");
        errorReporter.recordException(throwable);
    }
}
