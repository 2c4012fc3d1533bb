/*
 * Observes a Retrofit profile response for a BaseActivity. A successful body with status 200
 * publishes the profile data to the App and saves it as JSON under "user_data" in AuthPrefs. It
 * then sets ApiHelper.service to null, optionally registers the device token and starts invitation
 * listening, and finally hands the data to the callback. An HTTP 403 wipes AuthPrefs and opens
 * SignInActivity. Other failures dismiss the progress indicator and show a toast with the body
 * message or the error details.
 */
package app.imagezoom;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.api.ApiHelper;
import app.common.JsonLenientConfigurer;
import app.common.UtilsKt;
import app.logging.AppLogger;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.profile.ProfileResponse;
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew;
import com.ixrevio.doctorsapp.ui.auth.SignInActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class ProfileResponseObserver implements Observer {
    public final /* synthetic */ BaseActivity activity;
    public final /* synthetic */ Function1 callback;
    public final /* synthetic */ boolean resetSession;

    public /* synthetic */ ProfileResponseObserver(BaseActivity baseActivity, boolean z, Function1 function1) {
        this.activity = baseActivity;
        this.resetSession = z;
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseActivity activity = this.activity;
        boolean z = this.resetSession;
        Function1 callback = this.callback;
        retrofit2.Response apiResponse = (retrofit2.Response) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        // The response is logged before the null check, so a missing response logs "null".
        AppLogger.INSTANCE.info("me::Observer response is " + apiResponse);
        String str2;
        if (apiResponse != null) {
            String str = null;
            if (apiResponse.isSuccessful()) {
                ProfileResponse profileResponse = (ProfileResponse) apiResponse.body();
                if (profileResponse == null) {
                    // An empty body is replaced by a default ProfileResponse, whose status then
                    // decides the branch taken below.
                    profileResponse = new ProfileResponse();
                }
                AppLogger.INSTANCE.info("Response: " + profileResponse);
                // Status 400 returns silently: no toast, no progress dismissal and no callback.
                if (profileResponse.getStatus() == 400) {
                    return;
                }
                if (profileResponse.getStatus() == 200) {
                    activity.getApp().profileData.setValue(profileResponse.getProfileData());
                    ProfileResponseDataNew profileData = profileResponse.getProfileData();
                    // Mode 0 is Context.MODE_PRIVATE.
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("AuthPrefs", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                    // Null profile data leaves the stored "user_data" entry unchanged. Even so,
                    // the App value above was set to null and the callback below still receives
                    // null.
                    if (profileData != null) {
                        String userData = kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, JsonLenientConfigurer.INSTANCE).encodeToString(ProfileResponseDataNew.Companion.serializer(), profileData);
                        sharedPreferences.edit().putString("user_data", userData).apply();
                    }
                    ApiHelper.INSTANCE.service = null;
                    // When resetSession is true, the device token is registered and invitations
                    // are listened for, with status reports logged through DoctorOnlineLogger.
                    if (z) {
                        activity.registerDeviceToken();
                        activity.getApp().listenForInvitation(DoctorOnlineLogger.INSTANCE);
                    }
                    callback.invoke(profileResponse.getProfileData());
                    return;
                }
                // Any other body status dismisses progress and falls through to toast the body's
                // message at the end.
                UtilsKt.dismissActivityProgress(activity);
                str2 = profileResponse.getMessage();
            } else {
                // A 403 clears every AuthPrefs entry, not only "user_data", then starts sign-in
                // and finishes this activity. The progress indicator is not dismissed on this
                // path.
                if (apiResponse.code() == 403) {
                    SharedPreferences sharedPreferences2 = activity.getSharedPreferences("AuthPrefs", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "getSharedPreferences(...)");
                    sharedPreferences2.edit().clear().apply();
                    activity.startActivity(new Intent(activity, SignInActivity.class));
                    activity.finish();
                    return;
                }
                UtilsKt.dismissActivityProgress(activity);
                // Code 600 gets the fixed text "Server unreachable" instead of error details.
                if (apiResponse.code() == 600) {
                    str = "Server unreachable";
                } else {
                    int code = apiResponse.code();
                    String message = apiResponse.message();
                    okhttp3.ResponseBody errorBody = apiResponse.errorBody();
                    if (errorBody != null) {
                        str = kotlin.io.TextStreamsKt.readText(errorBody.charStream());
                    }
                    // For example, a 500 with message "Internal Server Error" and body "oops"
                    // gives "500: Internal Server Error\n\noops". With no error body, the last
                    // part reads "null".
                    str = code + ": " + message + "\n\n" + str;
                }
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(activity, str, 1).show();
                return;
            }
        } else {
            // A null response means there was no HTTP reply at all, so the server_unreachable
            // string is shown.
            UtilsKt.dismissActivityProgress(activity);
            str2 = activity.getString(R.string.server_unreachable);
            Intrinsics.checkNotNullExpressionValue(str2, "getString(...)");
        }
        UtilsKt.showActivityToast(activity, str2);
    }
}
