/*
 * Runs consultationUpdateChatsCoroutine for the consultation chat activity with the changed
 * message documents it was given. A new instance holding the same activity and change list is made
 * by create for every launch, and invoke starts it immediately. invokeSuspend has two states:
 * label 0 calls the update, and label 1 finishes it after a suspension.
 */
package app.chat2;

import com.ixrevio.doctorsapp.ui.platformChat.chat.ConsultationChatActivity;
import com.google.firebase.firestore.DocumentSnapshot;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Re-reads messages already in the list and redraws the rows whose content changed.
 */
@DebugMetadata(c = "com.ixrevio.doctorsapp.ui.platformChat.chat.ConsultationChatActivity$parseNewChats$1$2$1", f = "ConsultationChatActivity.kt", l = {}, m = "invokeSuspend")
public final class UpdateExistingChatsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // Moves from 0 to 1 when the update is called; no other values are set.
    public int label;
    public final ConsultationChatActivity $activity;
    // The changed documents, passed through unchanged to the update function.
    public final List<DocumentSnapshot> $changes;

    public UpdateExistingChatsJob(ConsultationChatActivity $activity, List<DocumentSnapshot> $changes, Continuation<? super UpdateExistingChatsJob> $completion) {
        super(2, (Continuation) $completion);
        this.$activity = $activity;
        this.$changes = $changes;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation<Unit>) ((Continuation) new UpdateExistingChatsJob(this.$activity, this.$changes, (Continuation) $completion));
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((UpdateExistingChatsJob) (Object) this.create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                // An exception arriving with the first resumption is rethrown here.
                ResultKt.throwOnFailure($result);
                // Updated ahead of the call so that a resume after suspension skips the update
                // instead of repeating it.
                this.label = 1;
                // Either the suspension marker goes back up, or the update finished synchronously
                // and the method returns Unit below.
                if (ConsultationUpdateChatsCoroutineKt.consultationUpdateChatsCoroutine(this.$activity, this.$changes, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Delivers the resumed update's failure, if any, as an exception.
                ResultKt.throwOnFailure($result);
                break;
            default:
                // Guards against being run in any state other than the two above.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
