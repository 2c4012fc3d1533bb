/*
 * Runs as the record button's callback. It asks the consultation chat activity for microphone
 * permission and starts recording only if the reply is true. invoke returns Unit right away,
 * before the permission answer arrives.
 */
package app.chat2;

import com.ixrevio.doctorsapp.ui.platformChat.chat.ConsultationChatActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The record button's action in the consultation chat: asks for the microphone, then records.
 */
public final class ConsultationChatTask extends Lambda implements Function0 {
    public final ConsultationChatActivity $activity;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ConsultationChatActivity consultationChatActivity = this.$activity;
        consultationChatActivity.requestMicrophonePermission(ready -> {
            // A false reply (permission refused) leaves the recorder off. Nothing else happens, so
            // another tap asks again.
            if (ready.booleanValue()) {
                consultationChatActivity.startRecording();
            }
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }

    public ConsultationChatTask(ConsultationChatActivity $activity) {
        super(0);
        this.$activity = $activity;
    }
}
