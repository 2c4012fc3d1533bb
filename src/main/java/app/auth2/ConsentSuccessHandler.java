/*
 * Completes the consent flow after the follow-up request. It clears progress, sets call status 2
 * on the activity, opens the home screen and closes the existing activities.
 */
package app.auth2;

import android.content.Intent;

import app.common.UtilsKt;
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew;
import com.ixrevio.doctorsapp.ui.auth.ConsentActivity;
import com.ixrevio.doctorsapp.ui.home.HomeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConsentSuccessHandler extends Lambda implements Function1 {

    public final ConsentActivity activity;

    public ConsentSuccessHandler(ConsentActivity consentActivity) {
        super(1);
        this.activity = consentActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null value throws here, before any change to the UI.
        Intrinsics.checkNotNullParameter(obj, "it");
        ConsentActivity consentActivity = activity;
        UtilsKt.dismissActivityProgress(consentActivity);
        int noRequest = ConsentActivity.NO_REQUEST;
        consentActivity.setCallStatus(2);
        consentActivity.startActivity(new Intent(consentActivity, HomeActivity.class));
        // HomeActivity is started first. Closing this activity and those below it with the same
        // affinity then leaves the new home screen in front.
        consentActivity.finishAffinity();
        return Unit.INSTANCE;
    }
}
