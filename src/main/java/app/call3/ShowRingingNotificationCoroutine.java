/*
 * Carries everything a ringing-call notification needs into a coroutine. The caller builds this
 * object with the call manager, the invitation, the body text, three pending intents and the
 * launch intent. When the coroutine starts, invoke hands all seven to showRingingNotification
 * together with the running continuation.
 */
package app.call3;

import android.app.PendingIntent;
import android.content.Intent;

import com.ixrevio.doctorsapp.entities.callInvitationFromNotification.InvitationParams;
import com.ixrevio.doctorsapp.ui.call.services.CallManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine ShowRingingNotificationAction launches on the main dispatcher: it runs
 * showRingingNotification with the captured arguments. The last constructor argument is the
 * completion, null when launched.
 */
public final class ShowRingingNotificationCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Set once in the constructor and read only by invoke, so every launch of one instance shows
     * the same invitation with the same intents.
     */
    public final CallManager callManager;
    public final InvitationParams invitationParams;
    public final String contentText;
    public final PendingIntent fullScreenIntent;
    public final PendingIntent acceptIntent;
    public final PendingIntent rejectIntent;
    public final Intent launchIntent;

    public ShowRingingNotificationCoroutine(CallManager callManager, InvitationParams invitationParams, String contentText, PendingIntent fullScreenIntent, PendingIntent acceptIntent, PendingIntent rejectIntent, Intent launchIntent, Continuation<?> completion) {
        this.callManager = callManager;
        this.invitationParams = invitationParams;
        this.contentText = contentText;
        this.fullScreenIntent = fullScreenIntent;
        this.acceptIntent = acceptIntent;
        this.rejectIntent = rejectIntent;
        this.launchIntent = launchIntent;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The result goes straight back to the launcher. That may be the suspension marker, and
        // the coroutine then resumes when showRingingNotification finishes.
        return ShowRingingNotificationCoroutineKt.showRingingNotification(this.callManager, this.invitationParams, this.contentText, this.fullScreenIntent, this.acceptIntent, this.rejectIntent, this.launchIntent, continuation);
    }
}
