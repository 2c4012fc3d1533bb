/*
 * Sends one chat message as a coroutine body. It holds the one-to-one chat activity and the
 * ChatModel to send, and passes them to normalTextMessageCoroutine. create gives each launch its
 * own instance with the same two values. invoke builds and starts that instance. invokeSuspend
 * moves from label 0, which makes the call, to label 1, which completes after a resume.
 */
package app.chat2;

import com.ixrevio.doctorsapp.ui.platformChat.chat.NormalChatActivity;
import com.ixrevio.doctorsapp.ui.platformChat.model.firebase.ChatModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Sends one text message of the one-to-one chat and updates both recent-chat entries.
 */
@DebugMetadata(c = "com.ixrevio.doctorsapp.ui.platformChat.chat.NormalChatActivity$sendMessage$1", f = "NormalChatActivity.kt", l = {}, m = "invokeSuspend")
public final class SendMessageJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // 0 before the send starts and 1 once normalTextMessageCoroutine has been called.
    public int label;
    public final NormalChatActivity $activity;
    // The message to send, fixed when the job is built.
    public final ChatModel $model;

    public SendMessageJob(NormalChatActivity $activity, ChatModel $model, Continuation<? super SendMessageJob> $completion) {
        super(2, (Continuation) $completion);
        this.$activity = $activity;
        this.$model = $model;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation<Unit>) ((Continuation) new SendMessageJob(this.$activity, this.$model, (Continuation) $completion));
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SendMessageJob) (Object) this.create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                // A failure passed in at start is thrown before anything is sent.
                ResultKt.throwOnFailure($result);
                // Advanced first so that resuming never sends the same model twice.
                this.label = 1;
                // A suspended send returns the marker, and this method is called again with label
                // 1 when the send resumes.
                if (NormalTextMessageCoroutineKt.normalTextMessageCoroutine(this.$activity, this.$model, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Surfaces an error from the resumed send. Otherwise the job ends with Unit.
                ResultKt.throwOnFailure($result);
                break;
            default:
                // Any label other than 0 or 1 is rejected.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
