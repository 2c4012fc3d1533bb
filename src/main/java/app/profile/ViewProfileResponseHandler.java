/*
 * Handles a profile-screen request result and leaves progress visible on the success path. Errors
 * and statuses other than 200 hide progress and show a message. A 200 status starts an auth
 * request through the activity with a ViewProfileResultFinisher holding this response.
 */
package app.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.ixrevio.doctorsapp.entities.BaseResponse;
import com.ixrevio.doctorsapp.ui.profile.ViewProfileActivity;

import app.common.UtilsKt;
import app.network.Result;

public final class ViewProfileResponseHandler extends Lambda implements Function1 {
    public final ViewProfileActivity activity;

    public ViewProfileResponseHandler(ViewProfileActivity viewProfileActivity) {
        super(1);
        this.activity = viewProfileActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        if (result instanceof Result.Error) {
            // Progress is dismissed here only on the failure paths, and ViewProfileResultFinisher
            // dismisses it on success.
            UtilsKt.dismissActivityProgress(this.activity);
            UtilsKt.showActivityToast(this.activity, ((Result.Error) result).message);
        } else if (result instanceof Result.Success) {
            BaseResponse baseResponse = (BaseResponse) ((Result.Success) result).body;
            if (baseResponse.getStatus() == 200) {
                ViewProfileActivity viewProfileActivity = this.activity;
                viewProfileActivity.runAuthRequest(new ViewProfileResultFinisher(viewProfileActivity, baseResponse), false);
            } else {
                UtilsKt.dismissActivityProgress(this.activity);
                UtilsKt.showActivityToast(this.activity, baseResponse.getMessage());
            }
        }
        return Unit.INSTANCE;
    }
}
