/*
 * Continues a successful social sign-in once LoginStatusHandler's fetchProfile hands back a
 * profile. Only the profile's presence matters, not its content, and the activity then navigates
 * just as after an email-or-phone login. A null profile throws before any navigation.
 */
package app.auth2;

import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew;
import com.ixrevio.doctorsapp.ui.auth.SignInActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileFetchedHandler extends Lambda implements Function1 {
    public final SignInActivity activity;

    public ProfileFetchedHandler(SignInActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override public Object invoke(Object it) {
        ProfileResponseDataNew profile = (ProfileResponseDataNew) it;

        Intrinsics.checkNotNullParameter(profile, "it");

        SignInActivity.navigateAfterLogin(activity);

        return Unit.INSTANCE;
    }
}
