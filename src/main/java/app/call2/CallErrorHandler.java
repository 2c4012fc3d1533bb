/*
 * Handles an error reported while accepting an incoming call. Error code 102 registers a new
 * invitation listener that is given a StartCallLambda for the same activity and params. Any other
 * code, including a null code, hides the progress indicator, shows the error text as a toast and
 * logs the code and text.
 */
package app.call2;

import app.common.UtilsKt;

import com.ixrevio.doctorsapp.entities.callInvitationFromNotification.InvitationParams;
import com.ixrevio.doctorsapp.ui.call.IncomingCallActivity;

public final class CallErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final IncomingCallActivity activity;
    public final InvitationParams params;

    public CallErrorHandler(IncomingCallActivity incomingCallActivity, InvitationParams p) {
        super(2);
        this.activity = incomingCallActivity;
        this.params = p;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The code is nullable and is only unboxed after the null check below, so a null code
        // safely takes the non-retry branch.
        Integer num = (Integer) obj;
        String error = (String) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        // error code 102 retries through the call manager and then accepts the call again
        if (num == null || num.intValue() != 102) {
            UtilsKt.dismissActivityProgress(this.activity);

            UtilsKt.showActivityToast(this.activity, error);
            timber.log.Timber.Forest.d(num + " | " + error);
        } else {
            StartCallLambda startCall = new StartCallLambda(this.activity, this.params);
            // The retry callback captures the same params, so the call accepted later is the one
            // that failed.
            this.activity.getApp().listenForInvitation(new IncomingCallErrorHandler(this.activity, startCall));
        }
        return kotlin.Unit.INSTANCE;
    }
}
