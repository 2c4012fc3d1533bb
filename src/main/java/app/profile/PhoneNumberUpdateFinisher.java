/*
 * Final step of the phone-number change. It ignores the value the auth request passes in, hides
 * the progress shown by PhoneChangeResponseHandler and closes the activity.
 */
package app.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.ixrevio.doctorsapp.ui.profile.EditPhoneNumberActivity;

import app.common.UtilsKt;

public final class PhoneNumberUpdateFinisher extends Lambda implements Function1 {
    public final EditPhoneNumberActivity activity;

    public PhoneNumberUpdateFinisher(EditPhoneNumberActivity editPhoneNumberActivity) {
        super(1);
        this.activity = editPhoneNumberActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        UtilsKt.dismissActivityProgress(this.activity);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
