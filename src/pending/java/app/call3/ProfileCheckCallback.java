package app.call3;

import ck.z_2;

import com.ixrevio.doctorsapp.App;
import com.ixrevio.doctorsapp.entities.profile.ProfileResponse;
import com.ixrevio.doctorsapp.ui.call.services.CallManager;

import io.agora.rtc.R;

import qk.k_2;

import zm.b0_2;
import zm.c_2;
import zm.e_2;

/**
 * onSuccess runs only for a successful response whose body is present and reports status 200.
 * Every other outcome shows the failure notification.
 */
public final class ProfileCheckCallback implements e_2<ProfileResponse> {
    public final CallManager manager;
    public final App app;
    public final pk.a_2<z_2> onSuccess;

    public ProfileCheckCallback(CallManager callManager, App app, pk.a_2<z_2> onSuccess) {
        this.manager = callManager;
        this.app = app;
        this.onSuccess = onSuccess;
    }

    @Override
    public void c(c_2<ProfileResponse> apiCall, Throwable throwable) {
        k_2.e(apiCall, "call");
        k_2.e(throwable, "t");
        cn.a_2.a.j(com.amazonaws.services.cognitoidentity.model.transform.a_2.c(throwable, new StringBuilder("checkInitializeMe: onFailure(): ")));
        throwable.printStackTrace();
        String string = this.manager.getString(R.string.app_name);
        k_2.d(string, "getString(...)");
        CallManager callManager = this.manager;
        // Every failure notification has the app name as title, then the failed-check text, with
        // the reason on the next line.
        CallManager.showCallNotification(callManager, string, callManager.getString(com.ixrevio.doctorsapp.R.string.checking_for_incoming_call_failed) + "\n" + throwable.getMessage());
    }

    @Override
    public void b(c_2<ProfileResponse> apiCall, b0_2<ProfileResponse> apiResponse) {
        k_2.e(apiCall, "call");
        k_2.e(apiResponse, "response");
        cn.a_2.a.j("checkInitializeMe: onResponse()");
        // A failed response and a missing body both give apiResponse.a.c as the reason.
        if (apiResponse.a()) {
            ProfileResponse profileResponse = apiResponse.b;
            if (profileResponse == null) {
                String string = this.manager.getString(R.string.app_name);
                k_2.d(string, "getString(...)");
                CallManager callManager = this.manager;
                CallManager.showCallNotification(callManager, string, callManager.getString(com.ixrevio.doctorsapp.R.string.checking_for_incoming_call_failed) + "\n" + apiResponse.a.c);
            } else if (profileResponse.getStatus() == 200) {
                // The profile is stored in profileLiveData before onSuccess runs.
                this.app.profileLiveData.k(profileResponse.getProfileData());
                this.onSuccess.invoke();
            } else {
                String string2 = this.manager.getString(R.string.app_name);
                k_2.d(string2, "getString(...)");
                CallManager callManager2 = this.manager;
                CallManager.showCallNotification(callManager2, string2, callManager2.getString(com.ixrevio.doctorsapp.R.string.checking_for_incoming_call_failed) + "\n" + profileResponse.getMessage());
            }
        } else {
            String string3 = this.manager.getString(R.string.app_name);
            k_2.d(string3, "getString(...)");
            CallManager callManager3 = this.manager;
            CallManager.showCallNotification(callManager3, string3, callManager3.getString(com.ixrevio.doctorsapp.R.string.checking_for_incoming_call_failed) + "\n" + apiResponse.a.c);
        }
    }
}
