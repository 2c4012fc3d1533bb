/*
 * Receives the Result of the code-verification request. It hides progress, then shows either the
 * error message or the server's message. Only status 200 ends the activity with a result; anything
 * else leaves the screen open for another attempt.
 */
package editemail;

import com.ixrevio.doctorsapp.entities.BaseResponse;
import com.ixrevio.doctorsapp.ui.profile.editEmail.EditEmailActivity;

import app.common.UtilsKt;
import app.network.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Result of verifying the code: the message is shown and, on status 200, the screen closes with
 * RESULT_OK so the profile reloads.
 */
public final class OtpVerifyHandler extends Lambda implements Function1 {
    public final EditEmailActivity activity;

    public OtpVerifyHandler(EditEmailActivity editEmailActivity) {
        super(1);
        this.activity = editEmailActivity;
    }

    @Override
    public Object invoke(Object obj) {
        Result result = (Result) obj;
        EditEmailActivity activity = this.activity;
        // Progress closes first, on every outcome.
        UtilsKt.dismissActivityProgress(activity);
        if (result instanceof Result.Error) {
            UtilsKt.showActivityToast(activity, ((Result.Error) result).message);
        } else if (result instanceof Result.Success) {
            BaseResponse response = (BaseResponse) ((Result.Success) result).data;
            UtilsKt.showActivityToast(activity, response.getMessage());
            if (response.getStatus() == 200) {
                // -1 is Activity.RESULT_OK. setResult comes before finish so that the calling
                // screen receives it.
                activity.setResult(-1);
                activity.finish();
            }
        }
        // Returns Unit.INSTANCE, since the class implements Function1.
        return Unit.INSTANCE;
    }
}
