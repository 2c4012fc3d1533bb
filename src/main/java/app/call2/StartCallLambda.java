/*
 * Zero-argument callback that accepts the incoming call for the captured activity and invitation
 * params. CallErrorHandler builds it for the retry that follows error code 102.
 */
package app.call2;

import com.ixrevio.doctorsapp.entities.callInvitationFromNotification.InvitationParams;
import com.ixrevio.doctorsapp.ui.call.IncomingCallActivity;

public final class StartCallLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final IncomingCallActivity activity;
    public final InvitationParams params;

    public StartCallLambda(IncomingCallActivity incomingCallActivity, InvitationParams p) {
        super(0);
        this.activity = incomingCallActivity;
        this.params = p;
    }

    @Override
    public final Object invoke() {
        // The static acceptCall takes the activity explicitly, so this object holds no other
        // state.
        IncomingCallActivity.acceptCall(this.activity, this.params);
        return kotlin.Unit.INSTANCE;
    }
}
