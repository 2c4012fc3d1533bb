/*
 * Coroutine body that sorts a batch of Firestore message snapshots for the consultation chat into
 * ones already shown and new ones. Known snapshots go to SyncChatsJob to be updated. New ones are
 * mapped to local chat models and passed to ShowNewMessagesJob with the prepend flag, which
 * decides whether they go at the start or the end of the list. Both follow-up jobs run on the main
 * dispatcher in the activity's lifecycle scope.
 */
package app.chat2;

import com.google.firebase.firestore.DocumentSnapshot;
import com.ixrevio.doctorsapp.ui.platformChat.chat.ConsultationChatActivity;
import com.ixrevio.doctorsapp.ui.platformChat.model.locale.ChatModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

@DebugMetadata(c = "com.ixrevio.doctorsapp.ui.platformChat.chat.ConsultationChatActivity$parseNewChats$1", f = "ConsultationChatActivity.kt", l = {}, m = "invokeSuspend")
public final class ParseNewChatsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<DocumentSnapshot> $newChats;
    public final ConsultationChatActivity $activity;
    public final boolean $prepend;

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Builds a fresh copy bound to the given continuation and runs its body at once, with Unit
        // as the starting result.
        return ((ParseNewChatsJob) (Object) this.create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ConsultationChatActivity consultationChatActivity = this.$activity;
        // Split the snapshots into messages already in the list and new ones
        ArrayList<DocumentSnapshot> existingMessages = new ArrayList<>();
        ArrayList<DocumentSnapshot> newSnapshots = new ArrayList<>();
        Iterator<DocumentSnapshot> iterator = this.$newChats.iterator();
        while (iterator.hasNext()) {
            DocumentSnapshot it = iterator.next();
            // A snapshot counts as existing when the activity reports an index above -1 for it in
            // the current messages.
            if (consultationChatActivity.findMessageIndex(it) > -1) {
                existingMessages.add(it);
                continue;
            }
            newSnapshots.add(it);
        }
        ArrayList<ChatModel> newModels = new ArrayList<>();
        for (DocumentSnapshot it2 : newSnapshots) {
            ChatModel model = ConsultationChatActivity.mapSnapshotToChatModel(consultationChatActivity, it2);
            // Snapshots that map to null are dropped, so newModels can be shorter than
            // newSnapshots.
            if (model != null) {
                newModels.add(model);
            }
        }
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        // Both jobs are launched without being awaited, the sync job first, and both are started
        // even when their list is empty.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(consultationChatActivity), mainDispatcher, CoroutineStart.DEFAULT, new SyncChatsJob(consultationChatActivity, existingMessages, null));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(consultationChatActivity), mainDispatcher, CoroutineStart.DEFAULT, new ShowNewMessagesJob(consultationChatActivity, newModels, null, this.$prepend));
        return Unit.INSTANCE;
    }

    public ParseNewChatsJob(ConsultationChatActivity $activity, List<? extends DocumentSnapshot> $newChats,
            Continuation $completion, boolean $prepend) {
        super(2, $completion);
        this.$newChats = (List<DocumentSnapshot>) $newChats;
        this.$activity = $activity;
        this.$prepend = $prepend;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) new ParseNewChatsJob(
            this.$activity, this.$newChats, $completion, this.$prepend
        );
    }
}
