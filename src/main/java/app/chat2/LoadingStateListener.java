/*
 * Reacts to a loading flag for the consultation chat by refreshing the chats when the flag is
 * true; false does nothing.
 */
package app.chat2;

import com.ixrevio.doctorsapp.ui.platformChat.chat.ConsultationChatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoadingStateListener extends Lambda implements Function1 {
    public final ConsultationChatActivity $activity;

    @Override
    public final Object invoke(Object isLoading) {
        // The argument is unboxed as a Boolean, so a null value throws NullPointerException.
        if ((Boolean) isLoading) {
            this.$activity.refreshChats();
        }
        return Unit.INSTANCE;
    }

    public LoadingStateListener(ConsultationChatActivity $activity) {
        super(1);
        this.$activity = $activity;
    }
}
