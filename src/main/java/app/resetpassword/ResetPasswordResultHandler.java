/*
 * Applies the outcome of the reset-password request to its screen. invoke first dismisses the
 * progress indicator, then shows either the error message or the server's message. Only a Success
 * whose body status is 200 also opens sign-in and finishes every activity in the task's affinity,
 * so Back cannot return to the reset flow.
 */
package app.resetpassword;

import android.content.Intent;

import app.common.UtilsKt;
import app.network.Result;
import com.ixrevio.doctorsapp.entities.BaseResponse;
import com.ixrevio.doctorsapp.ui.auth.SignInActivity;
import com.ixrevio.doctorsapp.ui.auth.resetPassword.ResetPasswordActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the reset-password answer: a 200 goes back to sign-in, anything else shows the message.
 */
public final class ResetPasswordResultHandler extends Lambda implements Function1 {
    public final ResetPasswordActivity activity;

    public ResetPasswordResultHandler(ResetPasswordActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        ResetPasswordActivity resetPasswordActivity = this.activity;
        UtilsKt.dismissActivityProgress(resetPasswordActivity);
        // A result that is neither Error nor Success only dismisses the progress.
        if (result instanceof Result.Error) {
            UtilsKt.showActivityToast(resetPasswordActivity, ((Result.Error) result).message);
        } else if (result instanceof Result.Success) {
            BaseResponse baseResponse = (BaseResponse) ((Result.Success) result).body;
            UtilsKt.showActivityToast(resetPasswordActivity, baseResponse.getMessage());
            // A Success with any other status shows the message and leaves the user on this
            // screen.
            if (baseResponse.getStatus() == 200) {
                resetPasswordActivity.startActivity(new Intent(resetPasswordActivity, SignInActivity.class));
                resetPasswordActivity.finishAffinity();
            }
        }
        return Unit.INSTANCE;
    }
}
