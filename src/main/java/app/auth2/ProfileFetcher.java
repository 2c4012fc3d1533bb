package app.auth2;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.Observer;

import com.ixrevio.doctorsapp.entities.profile.ProfileResponse;
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew;

import app.common.UtilsKt;
import app.imagezoom.BaseActivity;
import app.imagezoom.ProfileResponseObserver;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Dispatchers;

import retrofit2.Response;

/**
 * Loads the signed-in user's profile, stores it in the app's profile data and hands it to the
 * callback. A failed call or a status other than 200 goes to the app's profile observer: a refused
 * token (403) clears AuthPrefs and opens SignIn, other failures show their message.
 */
public final class ProfileFetcher implements Observer<Response<ProfileResponse>> {
    public final BaseActivity activity;
    public final Function1 callback;
    public final boolean showProgress;

    public ProfileFetcher(BaseActivity activity, Function1 callback, boolean showProgress) {
        this.activity = activity;
        this.callback = callback;
        this.showProgress = showProgress;
    }

    public static void fetch(BaseActivity activity, Function1 callback, boolean showProgress) {
        if (showProgress) {
            UtilsKt.showActivityProgress(activity);
        }
        CoroutineLiveDataKt.liveData(Dispatchers.getIO(), new CurrentUserLoader()).observe(activity, new ProfileFetcher(activity, callback, showProgress));
    }

    @Override
    public final void onChanged(Response<ProfileResponse> response) {
        if (this.showProgress) {
            UtilsKt.dismissActivityProgress(this.activity);
        }
        ProfileResponse body = response.body();
        if (!response.isSuccessful() || body == null || body.getStatus() != 200) {
            new ProfileResponseObserver(this.activity, false, this.callback).onChanged(response);
            return;
        }
        ProfileResponseDataNew profile = body.getProfileData();
        this.activity.getApp().getProfileData().setValue(profile);
        this.callback.invoke(profile);
    }
}
