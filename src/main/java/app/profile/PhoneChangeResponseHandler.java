/*
 * Callback for the result of the phone-number change request. After hiding progress it shows any
 * error. On status 200 it announces the change, shows progress again and starts an auth request
 * through the activity. PhoneNumberUpdateFinisher handles that request's completion and closes the
 * screen.
 */
package app.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.ixrevio.doctorsapp.entities.BaseResponse;
import com.ixrevio.doctorsapp.ui.profile.EditPhoneNumberActivity;

import app.common.UtilsKt;
import app.network.Result;

public final class PhoneChangeResponseHandler extends Lambda implements Function1 {
    public final EditPhoneNumberActivity activity;

    public PhoneChangeResponseHandler(EditPhoneNumberActivity editPhoneNumberActivity) {
        super(1);
        this.activity = editPhoneNumberActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        UtilsKt.dismissActivityProgress(this.activity);
        if (result instanceof Result.Error) {
            UtilsKt.showActivityToast(this.activity, ((Result.Error) result).message);
        } else if (result instanceof Result.Success) {
            BaseResponse baseResponse = (BaseResponse) ((Result.Success) result).body;
            if (baseResponse.getStatus() == 200) {
                UtilsKt.showActivityToast(this.activity, "Phone number is changed. Fetching new PatientInfo.");
                // Progress is shown again because the follow-up request runs next, and the
                // finisher dismisses it.
                UtilsKt.showActivityProgress(this.activity);
                EditPhoneNumberActivity editPhoneNumberActivity = this.activity;
                editPhoneNumberActivity.runAuthRequest(new PhoneNumberUpdateFinisher(editPhoneNumberActivity), true);
            } else {
                // Any other status only shows the server's message and leaves the screen open.
                UtilsKt.showActivityToast(this.activity, baseResponse.getMessage());
            }
        }
        return Unit.INSTANCE;
    }
}
