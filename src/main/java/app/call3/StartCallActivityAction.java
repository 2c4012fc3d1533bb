package app.call3;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;

import com.ixrevio.doctorsapp.call.IxrevioCallActivity;
import com.ixrevio.doctorsapp.entities.callInvitationFromNotification.InvitationParams;
import com.ixrevio.doctorsapp.ui.call.services.AgoraIncomingCallActionService;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the in-call screen for an incoming call, filling the intent from the invitation: caller
 * name, session id, caller id, caller image and a video flag, with incoming always set to true.
 */
public final class StartCallActivityAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public final AgoraIncomingCallActionService service;
    public final InvitationParams params;

    public StartCallActivityAction(AgoraIncomingCallActionService agoraIncomingCallActionService, InvitationParams invitationParams) {
        super(0);
        this.service = agoraIncomingCallActionService;
        this.params = invitationParams;
    }

    @Override
    public Object invoke() {
        Context applicationContext = this.service.getApplicationContext();
        Intent intent = new Intent(applicationContext, IxrevioCallActivity.class);
        // FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(268435456);
        intent.putExtra("name", this.params.getFromUserName());
        intent.putExtra("sessionId", this.params.getSessionId());
        intent.putExtra("id", this.params.getFromUserId());
        intent.putExtra("incoming", true);
        intent.putExtra("profileImage", this.params.getFromUserProfileImage());
        // patientId repeats the caller id already stored under id, so both keys carry the same
        // value.
        intent.putExtra("patientId", this.params.getFromUserId());
        // Only the exact type string "1" sets the flag to true; "0", null or any other value gives
        // false.
        intent.putExtra("is_video_call", Intrinsics.areEqual(this.params.getType(), "1"));
        this.service.startActivity(intent);
        return Unit.INSTANCE;
    }
}
