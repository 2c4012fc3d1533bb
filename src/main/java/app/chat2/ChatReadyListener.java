/*
 * Reacts to a Boolean readiness signal by starting recording on the stored NormalChatActivity when
 * the value is true; false does nothing.
 */
package app.chat2;

import com.ixrevio.doctorsapp.ui.platformChat.chat.NormalChatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChatReadyListener extends Lambda implements Function1 {
    public final NormalChatActivity $activity;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // Unboxing means a null argument throws NullPointerException instead of counting as false.
        Boolean ready = (Boolean) p1;
        if (ready.booleanValue()) {
            this.$activity.startRecording();
        }
        return Unit.INSTANCE;
    }

    public ChatReadyListener(NormalChatActivity $activity) {
        super(1);
        this.$activity = $activity;
    }
}
