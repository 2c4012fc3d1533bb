/*
 * Handles the result of the profile update started by EditProfileSubmitClickListener. It hides
 * progress and shows either the error or the server's message. Only on status 200 does it store
 * the returned profile as JSON in the "AuthPrefs" preferences under "user_data", clear the cached
 * API service, publish the profile to the app-wide LiveData and close the editor.
 */
package app.profile;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.ixrevio.doctorsapp.entities.profile.ProfileResponse;
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew;
import com.ixrevio.doctorsapp.ui.profile.EditProfileActivity;

import app.api.ApiHelper;
import app.common.JsonLenientConfigurer;
import app.common.UtilsKt;
import app.network.Result;

import kotlinx.serialization.json.JsonKt;

public final class ProfileSaveResponseHandler extends Lambda implements Function1 {
    public final EditProfileActivity activity;

    public ProfileSaveResponseHandler(EditProfileActivity editProfileActivity) {
        super(1);
        this.activity = editProfileActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        UtilsKt.dismissActivityProgress(this.activity);
        if (result instanceof Result.Error) {
            UtilsKt.showActivityToast(this.activity, ((Result.Error) result).message);
        } else if (result instanceof Result.Success) {
            ProfileResponse profileResponse = (ProfileResponse) ((Result.Success) result).body;
            // The message is shown for every successful response, whatever its status.
            UtilsKt.showActivityToast(this.activity, profileResponse.getMessage());
            if (profileResponse.getStatus() == 200) {
                Context context = this.activity;
                ProfileResponseDataNew profileData = profileResponse.getProfileData();
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences sharedPreferences = context.getSharedPreferences("AuthPrefs", 0);
                // With null profile data the stored JSON keeps its previous value, while the
                // LiveData below is still set to null.
                if (profileData != null) {
                    String json = JsonKt.Json(kotlinx.serialization.json.Json.Default, JsonLenientConfigurer.INSTANCE).encodeToString(ProfileResponseDataNew.Companion.serializer(), profileData);
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background.
                    sharedPreferences.edit().putString("user_data", json).apply();
                }
                // drop the cached service so the next request uses the updated profile
                ApiHelper.INSTANCE.service = null;
                this.activity.getApp().profileData.setValue(profileResponse.getProfileData());
                this.activity.finish();
            }
        }
        return Unit.INSTANCE;
    }
}
