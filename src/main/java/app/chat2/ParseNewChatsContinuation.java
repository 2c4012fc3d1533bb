/*
 * Sorts a batch of Firestore message snapshots into those the activity already shows and those it
 * does not, using findMessageIndex. New snapshots become ChatModel objects through buildChatModel,
 * dropping any that yield null. Two coroutines are then launched on the main dispatcher in the
 * activity's lifecycle scope: one hands the known snapshots to NewChatsDispatchContinuation, the
 * other hands the built models and the prepend flag to DisplayNewChatsContinuation.
 */
package app.chat2;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.google.firebase.firestore.DocumentSnapshot;
import com.ixrevio.doctorsapp.ui.platformChat.chat.NormalChatActivity;
import com.ixrevio.doctorsapp.ui.platformChat.model.locale.ChatModel;

import java.util.ArrayList;
import java.util.Iterator;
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
import kotlinx.coroutines.MainCoroutineDispatcher;

@DebugMetadata(c = "com.ixrevio.doctorsapp.ui.platformChat.chat.NormalChatActivity$parseNewChats$1", f = "NormalChatActivity.kt", l = {}, m = "invokeSuspend")
public final class ParseNewChatsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NormalChatActivity $activity;
    public final List<DocumentSnapshot> $newMessages;
    // Passed unchanged to the display step, where it picks between inserting at the top and
    // appending.
    public final boolean $prepend;

    public ParseNewChatsContinuation(NormalChatActivity normalChatActivity, List list, Continuation continuation, boolean z) {
        super(2, continuation);
        this.$newMessages = list;
        this.$activity = normalChatActivity;
        this.$prepend = z;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ParseNewChatsContinuation(this.$activity, this.$newMessages, continuation, this.$prepend);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ParseNewChatsContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        Iterable<DocumentSnapshot> iterable = this.$newMessages;
        NormalChatActivity normalChatActivity = this.$activity;
        // Holds snapshots already matched to a message in the list; these go to the dispatch step.
        ArrayList arrayList = new ArrayList();
        // Holds snapshots with no match yet; only these are built into new ChatModel entries.
        ArrayList arrayList2 = new ArrayList();
        // Split the snapshots into messages already in the chat and new ones
        Iterator<DocumentSnapshot> it = iterable.iterator();
        while (it.hasNext()) {
            DocumentSnapshot documentSnapshot = it.next();
            int i = NormalChatActivity.START_INDEX;
            // Any index of 0 or more counts as present; -1 means no match.
            if (normalChatActivity.findMessageIndex(documentSnapshot) > -1) {
                arrayList.add(documentSnapshot);
            } else {
                arrayList2.add(documentSnapshot);
            }
        }
        ArrayList arrayList3 = new ArrayList();
        Iterator it2 = arrayList2.iterator();
        while (it2.hasNext()) {
            // A snapshot that builds to null is skipped, so the display list can be shorter than
            // the snapshot list: 5 new snapshots with 1 null build give 4 models.
            ChatModel chatModel = NormalChatActivity.buildChatModel(normalChatActivity, (DocumentSnapshot) it2.next());
            if (chatModel != null) {
                arrayList3.add(chatModel);
            }
        }
        androidx.lifecycle.LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(normalChatActivity);
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        // Both launches use the main dispatcher because the later steps change the adapter and
        // views, and launch returns immediately without waiting for either.
        BuildersKt.launch(lifecycleScope, mainDispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new NewChatsDispatchContinuation(normalChatActivity, arrayList, null));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(normalChatActivity), mainDispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new DisplayNewChatsContinuation(normalChatActivity, arrayList3, null, this.$prepend));
        return Unit.INSTANCE;
    }
}
