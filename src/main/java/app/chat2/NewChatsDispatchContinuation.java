/*
 * Receives the snapshots that already match messages in the chat and, when there are any, starts a
 * NormalUpdateChatsCoroutine for them on the default background dispatcher in the activity's
 * lifecycle scope. Launching in that scope ties the work to the activity's lifecycle, so it is
 * cancelled when that lifecycle is destroyed.
 */
package app.chat2;

import com.google.firebase.firestore.DocumentSnapshot;
import com.ixrevio.doctorsapp.ui.platformChat.chat.NormalChatActivity;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(c = "com.ixrevio.doctorsapp.ui.platformChat.chat.NormalChatActivity$parseNewChats$1$2", f = "NormalChatActivity.kt", l = {}, m = "invokeSuspend")
public final class NewChatsDispatchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NormalChatActivity $activity;
    // Snapshots whose messages are already present in the activity's list; the list may be empty.
    public final List<DocumentSnapshot> $newMessages;

    public NewChatsDispatchContinuation(NormalChatActivity normalChatActivity, List<? extends DocumentSnapshot> list, Continuation<? super NewChatsDispatchContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$activity = normalChatActivity;
        this.$newMessages = (List<DocumentSnapshot>) list;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a new instance bound to the same activity and snapshot list.
        return (Continuation<Unit>) (Continuation) new NewChatsDispatchContinuation(this.$activity, this.$newMessages, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((NewChatsDispatchContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        NormalChatActivity normalChatActivity = this.$activity;
        List<DocumentSnapshot> list = this.$newMessages;
        // The emptiness check and launch happen under the activity lock, the same monitor the
        // scroll listener and the display step use.
        synchronized (normalChatActivity) {
            int i = NormalChatActivity.START_INDEX;
            if (!list.isEmpty()) {
                // launch returns at once; the update runs later on a background thread, so nothing
                // here waits for it.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(normalChatActivity), Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, new NormalUpdateChatsCoroutine(normalChatActivity, list, null));
            }
        }
        return Unit.INSTANCE;
    }
}
