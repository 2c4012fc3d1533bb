/*
 * Receives the result of a microphone-only permission request for an incoming call. If denied, it
 * shows a toast asking for microphone access; if granted, it shows progress and accepts the call
 * with the stored invitation params, just as CameraMicPermissionLambda does.
 */
package app.call2;

import app.common.UtilsKt;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.callInvitationFromNotification.InvitationParams;
import com.ixrevio.doctorsapp.ui.call.IncomingCallActivity;

public final class MicPermissionLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final IncomingCallActivity activity;
    public final InvitationParams params;

    public MicPermissionLambda(IncomingCallActivity incomingCallActivity, InvitationParams p) {
        super(1);
        this.activity = incomingCallActivity;
        this.params = p;
    }

    @Override
    public final Object invoke(final Object obj) {
        // A null or non-Boolean argument throws here during the cast and unboxing.
        boolean isGranted = ((Boolean) obj).booleanValue();
        if (!isGranted) {
            String string = this.activity.getString(R.string.allow_app_to_access_microphone);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            UtilsKt.showActivityToast(this.activity, string);
        } else {
            // Progress is shown first; a later non-retry error is handled by CallErrorHandler,
            // which dismisses it.
            UtilsKt.showActivityProgress(this.activity);
            IncomingCallActivity.acceptCall(this.activity, this.params);
        }
        return kotlin.Unit.INSTANCE;
    }
}
