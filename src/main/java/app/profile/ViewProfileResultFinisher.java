/*
 * Last step after a successful profile-screen request. It ignores the auth result passed in, hides
 * progress, shows the message from the earlier response and finishes the activity.
 */
package app.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.ixrevio.doctorsapp.entities.BaseResponse;
import com.ixrevio.doctorsapp.ui.profile.ViewProfileActivity;

import app.common.UtilsKt;

public final class ViewProfileResultFinisher extends Lambda implements Function1 {
    public final ViewProfileActivity activity;
    public final BaseResponse response;

    public ViewProfileResultFinisher(ViewProfileActivity viewProfileActivity, BaseResponse baseResponse) {
        super(1);
        this.activity = viewProfileActivity;
        this.response = baseResponse;
    }

    @Override
    public final Object invoke(Object obj) {
        UtilsKt.dismissActivityProgress(this.activity);
        UtilsKt.showActivityToast(this.activity, this.response.getMessage());
        // -1 equals Activity.RESULT_OK, so the caller receives a success result code.
        this.activity.setResult(-1);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
