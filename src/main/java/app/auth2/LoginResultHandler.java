/*
 * Finishes an email-or-phone login started by SignInClickListener, which observes the request's
 * Result with this handler. The progress shown at the start is dismissed first, and an error or a
 * non-200 status then becomes a toast. Status 200 saves the login data and stores the user profile
 * as JSON in AuthPrefs. It then clears ApiHelper's cached token, publishes the profile to the app
 * and navigates on.
 */
package app.auth2;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixrevio.doctorsapp.entities.auth.LoginResponse;
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew;
import com.ixrevio.doctorsapp.ui.auth.SignInActivity;
import app.api.ApiHelper;
import app.common.AuthPrefs;
import app.common.JsonLenientConfigurer;
import app.common.UtilsKt;
import app.network.Result;
import kotlinx.serialization.json.JsonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginResultHandler extends Lambda implements Function1 {

    public final SignInActivity activity;

    public LoginResultHandler(SignInActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object response) {

        Result<LoginResponse> result = (Result<LoginResponse>) response;

        SignInActivity context = activity;

        // Dismissing before branching means every outcome, an error included, hides the progress.
        UtilsKt.dismissActivityProgress(context);

        if (result instanceof Result.Error) {

            Result.Error realResult = ((Result.Error) result);

            String message = realResult.message;
            UtilsKt.showActivityToast(context, message);

        } else if (result instanceof Result.Success) {

            Result.Success realResult = (Result.Success) result;

            LoginResponse loginResponse = (LoginResponse) realResult.body;

            if (loginResponse.getStatus() == 200) {

                // The two trailing arguments are empty here, whereas LoginStatusHandler passes its
                // token key and value in the same slots.
                AuthPrefs.AuthPrefsHelper.saveLoginData(
                        context, loginResponse.getData(), "", "");

                ProfileResponseDataNew profile =
                        loginResponse.getData().getUser();

                SharedPreferences sharedPreferences = context.getSharedPreferences("AuthPrefs", Context.MODE_PRIVATE);

                // A null user skips the stored JSON copy, but the app's profile LiveData below is
                // still set, to null.
                if (profile != null) {

                    // The profile is encoded with a Json built from JsonLenientConfigurer and
                    // saved under user_data. apply updates the in-memory preferences at once and
                    // writes to disk in the background.
                    String string = JsonKt.Json(kotlinx.serialization.json.Json.Default, JsonLenientConfigurer.INSTANCE)
                            .encodeToString(ProfileResponseDataNew.Companion.serializer(), profile);

                    sharedPreferences
                            .edit()
                            .putString("user_data", string)
                            .apply();

                }

                // clear the cached token
                ApiHelper.INSTANCE.cachedToken = null;

                // set profile in global scope
                context.getApp().getProfileData().setValue(
                        loginResponse.getData().getUser()
                );

                SignInActivity.navigateAfterLogin(context);
            } else {

                String message = loginResponse.getMessage();
                UtilsKt.showActivityToast(context, message);
            }
        }

        return Unit.INSTANCE;
    }
}
