/*
 * Callback that, once a profile value arrives, lets the splash activity decide which screen comes
 * next.
 */
package app.auth2;

import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew;
import com.ixrevio.doctorsapp.ui.auth.SplashScreenActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SplashProfileHandler extends Lambda implements Function1 {

    public final SplashScreenActivity activity;

    public SplashProfileHandler(SplashScreenActivity splashScreenActivity) {
        super(1);
        this.activity = splashScreenActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ProfileResponseDataNew) obj, "it");
        int initialValue = SplashScreenActivity.$stable;
        SplashScreenActivity splashScreenActivity = activity;
        // The profile is only cast and checked for null. The destination comes from
        // resolveDestinationFromProfile on the activity, not from the argument.
        splashScreenActivity.resolveDestinationFromProfile();
        return Unit.INSTANCE;
    }
}
