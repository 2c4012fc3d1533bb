/*
 * Handles the reply to the consent request. An Error, or a body status other than 200, dismisses
 * progress and shows the message. A 200 status keeps the progress indicator up and starts a
 * follow-up request through runAuthRequest. The result of that request goes to
 * ConsentSuccessHandler.
 */
package app.auth2;

import app.common.UtilsKt;
import app.network.Result;
import com.ixrevio.doctorsapp.entities.BaseResponse;
import com.ixrevio.doctorsapp.ui.auth.ConsentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConsentResultHandler extends Lambda implements Function1 {

    public final ConsentActivity activity;

    public ConsentResultHandler(ConsentActivity consentActivity) {
        super(1);
        this.activity = consentActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        boolean isError = result instanceof Result.Error;
        ConsentActivity consentActivity = activity;
        if (isError) {
            UtilsKt.dismissActivityProgress(consentActivity);
            UtilsKt.showActivityToast(consentActivity, ((Result.Error) result).message);
        } else if (result instanceof Result.Success) {
            BaseResponse baseResponse = (BaseResponse) ((Result.Success) result).body;
            if (baseResponse.getStatus() == 200) {
                // Progress stays visible here. ConsentSuccessHandler dismisses it when the
                // follow-up request delivers its value, so the spinner covers both calls.
                consentActivity.runAuthRequest(new ConsentSuccessHandler(consentActivity), true);
            } else {
                UtilsKt.dismissActivityProgress(consentActivity);
                UtilsKt.showActivityToast(consentActivity, baseResponse.getMessage());
            }
        }
        return Unit.INSTANCE;
    }
}
