/*
 * Handles the reply to a repeated request for a forgot-password OTP. Progress is dismissed first,
 * and an Error shows its message. A Success whose body status is 200 calls
 * ForgotPasswordActivity.onOtpSent.
 */
package app.auth2;

import app.common.UtilsKt;
import app.network.Result;
import com.ixrevio.doctorsapp.entities.BaseResponse;
import com.ixrevio.doctorsapp.ui.auth.ForgotPasswordActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ForgotPasswordRetryHandler extends Lambda implements Function1 {

    public final ForgotPasswordActivity activity;

    public ForgotPasswordRetryHandler(ForgotPasswordActivity forgotPasswordActivity) {
        super(1);
        this.activity = forgotPasswordActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        ForgotPasswordActivity forgotPasswordActivity = activity;
        // Dismissing before the type checks clears progress for every Result, including subtypes
        // that neither branch handles.
        UtilsKt.dismissActivityProgress(forgotPasswordActivity);
        if (result instanceof Result.Error) {
            UtilsKt.showActivityToast(forgotPasswordActivity, ((Result.Error) result).message);
        } else if (result instanceof Result.Success) {
            BaseResponse baseResponse = (BaseResponse) ((Result.Success) result).body;
            // A Success can still carry another status in its body. That case shows the body's
            // message, and onOtpSent is not called.
            if (baseResponse.getStatus() == 200) {
                ForgotPasswordActivity.onOtpSent(forgotPasswordActivity);
            } else {
                UtilsKt.showActivityToast(forgotPasswordActivity, baseResponse.getMessage());
            }
        }
        return Unit.INSTANCE;
    }
}
