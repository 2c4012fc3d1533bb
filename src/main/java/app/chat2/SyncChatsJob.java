/*
 * Coroutine body that hands snapshots of messages already in the consultation chat to
 * UpdateExistingChatsJob. ParseNewChatsJob launches it on the main dispatcher. It only schedules
 * the update work on the default dispatcher in the activity's lifecycle scope, so the update
 * itself does not run on the main thread.
 */
package app.chat2;

import com.ixrevio.doctorsapp.ui.platformChat.chat.ConsultationChatActivity;

import com.google.firebase.firestore.DocumentSnapshot;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

@DebugMetadata(c = "com.ixrevio.doctorsapp.ui.platformChat.chat.ConsultationChatActivity$parseNewChats$1$2", f = "ConsultationChatActivity.kt", l = {}, m = "invokeSuspend")
public final class SyncChatsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConsultationChatActivity $activity;
    public final List<DocumentSnapshot> $newChats;

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Creates a new instance for the given continuation and runs its body immediately, with
        // Unit as input.
        return ((SyncChatsJob) (Object) this.create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        ConsultationChatActivity consultationChatActivity = this.$activity;
        List<DocumentSnapshot> list = this.$newChats;
        // Locks the activity as ShowNewMessagesJob does, but the lock covers only the launch; the
        // update itself runs later on another thread.
        synchronized (consultationChatActivity) {
            // An empty list launches nothing.
            if (!list.isEmpty()) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(consultationChatActivity), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new UpdateExistingChatsJob(consultationChatActivity, list, null));
            }
        }
        return Unit.INSTANCE;
    }

    // The list is stored as given, not copied, so the update job works on the same list object
    // that ParseNewChatsJob built.
    public SyncChatsJob(ConsultationChatActivity $activity, List<? extends DocumentSnapshot> $newChats, Continuation<? super SyncChatsJob> $completion) {
        super(2, (Continuation) $completion);
        this.$activity = $activity;
        this.$newChats = (List<DocumentSnapshot>) $newChats;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation<Unit>) ((Continuation) new SyncChatsJob(this.$activity, this.$newChats, (Continuation) $completion));
    }
}
