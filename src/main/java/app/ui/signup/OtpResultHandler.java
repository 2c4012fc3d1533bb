/*
 * Handles the response to an OTP request on the email verification screen. It dismisses the
 * progress indicator, then toasts the error message, OTP sent for status 200, or the server's
 * message for any other status.
 */
package app.ui.signup;

import app.common.UtilsKt;
import app.network.Result;

import kotlin.Unit;

import com.ixrevio.doctorsapp.entities.BaseResponse;
import com.ixrevio.doctorsapp.ui.auth.signUp.EmailVerificationActivity;

public final class OtpResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EmailVerificationActivity activity;

    public OtpResultHandler(EmailVerificationActivity emailVerificationActivity) {
        super(1);
        this.activity = emailVerificationActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        EmailVerificationActivity emailVerificationActivity = this.activity;
        UtilsKt.dismissActivityProgress(emailVerificationActivity);
        // Errors and non-200 replies both only inform the user; nothing else on screen changes.
        if (result instanceof Result.Error) {
            String str = ((Result.Error) result).message;
            UtilsKt.showActivityToast(emailVerificationActivity, str);
        } else if (result instanceof Result.Success) {
            BaseResponse baseResponse = (BaseResponse) ((Result.Success) result).body;
            String string = baseResponse.getStatus() == 200 ? "OTP sent" : baseResponse.getMessage();
            UtilsKt.showActivityToast(emailVerificationActivity, string);
        }
        return Unit.INSTANCE;
    }
}
