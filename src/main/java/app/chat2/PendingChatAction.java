package app.chat2;

import com.ixrevio.doctorsapp.ui.platformChat.chat.NormalChatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The record button's action: asks for the microphone, and ChatReadyListener starts recording
 * once it is granted.
 */
public final class PendingChatAction extends Lambda implements Function0 {
    public final NormalChatActivity $activity;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NormalChatActivity normalChatActivity = this.$activity;
        normalChatActivity.requestMicrophonePermission(new ChatReadyListener(normalChatActivity));
        return Unit.INSTANCE;
    }

    public PendingChatAction(NormalChatActivity $activity) {
        super(0);
        this.$activity = $activity;
    }
}
