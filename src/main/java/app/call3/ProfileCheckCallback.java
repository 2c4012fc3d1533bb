package app.call3;

import kotlin.Unit;

import com.ixrevio.doctorsapp.App;
import com.ixrevio.doctorsapp.entities.profile.ProfileResponse;
import com.ixrevio.doctorsapp.ui.call.services.CallManager;

import com.ixrevio.doctorsapp.R;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Handles the profile request made while checking for an incoming call. Only an HTTP success whose
 * body is present and reports status 200 stores the profile data in the app and then runs the
 * supplied onSuccess action. Every other outcome shows a call notification through the call
 * manager, titled with the app name and giving the failure text plus one detail line. Those
 * outcomes are a network failure, an HTTP error, an empty body, or a non-200 status inside the
 * body.
 */
public final class ProfileCheckCallback implements Callback<ProfileResponse> {
    public final CallManager manager;
    public final App app;
    public final kotlin.jvm.functions.Function0<Unit> onSuccess;

    public ProfileCheckCallback(CallManager callManager, App app, kotlin.jvm.functions.Function0<Unit> onSuccess) {
        this.manager = callManager;
        this.app = app;
        this.onSuccess = onSuccess;
    }

    @Override
    public void onFailure(Call<ProfileResponse> apiCall, Throwable throwable) {
        Intrinsics.checkNotNullParameter(apiCall, "call");
        Intrinsics.checkNotNullParameter(throwable, "t");
        timber.log.Timber.Forest.i("checkInitializeMe: onFailure(): " + throwable.getMessage());
        throwable.printStackTrace();
        // Here the detail line is the exception message, which may be null and then appears as the
        // text null.
        String string = this.manager.getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        CallManager callManager = this.manager;
        CallManager.showCallNotification(callManager, string, callManager.getString(com.ixrevio.doctorsapp.R.string.checking_for_incoming_call_failed) + "\n" + throwable.getMessage());
    }

    @Override
    public void onResponse(Call<ProfileResponse> apiCall, Response<ProfileResponse> apiResponse) {
        Intrinsics.checkNotNullParameter(apiCall, "call");
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        timber.log.Timber.Forest.i("checkInitializeMe: onResponse()");
        if (apiResponse.isSuccessful()) {
            ProfileResponse profileResponse = apiResponse.body();
            if (profileResponse == null) {
                String string = this.manager.getString(R.string.app_name);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                CallManager callManager = this.manager;
                // A successful response with no body has no message of its own, so the raw HTTP
                // status message fills the detail line.
                CallManager.showCallNotification(callManager, string, callManager.getString(com.ixrevio.doctorsapp.R.string.checking_for_incoming_call_failed) + "\n" + apiResponse.raw().message());
            } else if (profileResponse.getStatus() == 200) {
                // The data is stored before onSuccess runs, so the action can already read the new
                // profile from the app.
                this.app.getProfileData().setValue(profileResponse.getProfileData());
                this.onSuccess.invoke();
            } else {
                String string2 = this.manager.getString(R.string.app_name);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                CallManager callManager2 = this.manager;
                // A non-200 status inside an HTTP success uses the body's own message. For
                // example, a body with status 401 shows that body's message, not the HTTP reason
                // phrase.
                CallManager.showCallNotification(callManager2, string2, callManager2.getString(com.ixrevio.doctorsapp.R.string.checking_for_incoming_call_failed) + "\n" + profileResponse.getMessage());
            }
        } else {
            String string3 = this.manager.getString(R.string.app_name);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            CallManager callManager3 = this.manager;
            // Retrofit delivers HTTP error codes through onResponse, so they are handled here
            // rather than in onFailure.
            CallManager.showCallNotification(callManager3, string3, callManager3.getString(com.ixrevio.doctorsapp.R.string.checking_for_incoming_call_failed) + "\n" + apiResponse.raw().message());
        }
    }
}
