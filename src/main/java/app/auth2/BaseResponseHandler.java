/*
 * Handles the Result of a SignInActivity call whose successful body is a BaseResponse. A
 * Result.Error ends in a toast with its message. A non-200 status sets the activity's call status
 * to 2 and then shows the server's message. Status 200 passes a LogoutAction to the app's
 * windUpApp.
 */
package app.auth2;

import com.ixrevio.doctorsapp.entities.BaseResponse;
import com.ixrevio.doctorsapp.ui.auth.SignInActivity;
import app.common.UtilsKt;
import app.network.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BaseResponseHandler extends Lambda implements Function1 {

    public final SignInActivity activity;

    public BaseResponseHandler(SignInActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override public Object invoke(Object response) {

        Result baseResponse = (Result) response;

        SignInActivity context = activity;

        if (baseResponse instanceof Result.Error) {

            Result.Error result = ((Result.Error) baseResponse);

            String message = result.message;
            UtilsKt.showActivityToast(context, message);

            return Unit.INSTANCE;
        }

        // A Result that is neither Error nor Success returns without touching the screen.
        if (!(baseResponse instanceof Result.Success)) {
            return Unit.INSTANCE;
        }

        Result.Success result = (Result.Success) baseResponse;

        // The body is cast without a check, so a Success reaching this handler must carry a
        // BaseResponse.
        BaseResponse payload = (BaseResponse) result.body;

        if (payload.getStatus() == 200) {

            context.getApp().windUpApp(
                    new LogoutAction(context)
            );

        } else {
            context.setCallStatus(2);
            String message = payload.getMessage();
            UtilsKt.showActivityToast(context, message);
        }

        return Unit.INSTANCE;
    }
}
