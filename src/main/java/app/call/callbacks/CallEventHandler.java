/*
 * Function1 callback that takes a network Result for a call update on the call activity and hides
 * its progress indicator. It toasts any problem: an error's message, or the server message when a
 * success carries a status other than 200. A 200 status, or any other Result subtype, ends
 * silently.
 */
package app.call.callbacks;

import com.ixrevio.doctorsapp.call.IxrevioCallActivity;
import com.ixrevio.doctorsapp.entities.callUpdateResponse.CallUpdateResponse;

import app.common.UtilsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.network.Result;

import kotlin.jvm.internal.Lambda;

public final class CallEventHandler extends Lambda implements Function1 {
    public final IxrevioCallActivity activity;

    public CallEventHandler(IxrevioCallActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        IxrevioCallActivity activity = this.activity;
        // Progress is dismissed before any branch, so it never stays visible, whatever the
        // outcome.
        UtilsKt.dismissActivityProgress(activity);
        if (result instanceof Result.Error) {
            String message = ((Result.Error) result).message;
            UtilsKt.showActivityToast(activity, message);
        } else if (result instanceof Result.Success) {
            CallUpdateResponse callUpdateResponse = (CallUpdateResponse) ((Result.Success) result).body;
            if (callUpdateResponse.getStatus() != 200) {
                String message2 = callUpdateResponse.getMessage();
                UtilsKt.showActivityToast(activity, message2);
            }
        }
        return Unit.INSTANCE;
    }
}
