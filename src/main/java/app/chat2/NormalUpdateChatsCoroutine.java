/*
 * Runs normalUpdateChatsCoroutine for the one-to-one chat activity with a list of changed message
 * documents. create makes a fresh instance holding the same activity and list for each launch.
 * invoke builds that instance and starts it at once. invokeSuspend is a two-state step: it first
 * calls the suspend function, then, if that suspended, finishes when resumed.
 */
package app.chat2;

import com.ixrevio.doctorsapp.ui.platformChat.chat.NormalChatActivity;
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
@DebugMetadata(c = "com.ixrevio.doctorsapp.ui.platformChat.chat.NormalChatActivity$parseNewChats$1$2$1", f = "NormalChatActivity.kt", l = {}, m = "invokeSuspend")
public final class NormalUpdateChatsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Step counter: 0 means not yet started, and 1 means normalUpdateChatsCoroutine has been
    // called.
    public int label;
    public final NormalChatActivity $activity;
    public final List<DocumentSnapshot> $changes;

    public NormalUpdateChatsCoroutine(NormalChatActivity $activity, List<DocumentSnapshot> $changes, Continuation<? super NormalUpdateChatsCoroutine> $completion) {
        super(2, (Continuation) $completion);
        this.$activity = $activity;
        this.$changes = $changes;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation<Unit>) ((Continuation) new NormalUpdateChatsCoroutine(this.$activity, this.$changes, (Continuation) $completion));
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((NormalUpdateChatsCoroutine) (Object) this.create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                // Rethrows any failure delivered with the start value before any work begins.
                ResultKt.throwOnFailure($result);
                // Set before the call so that a later resume lands in case 1 rather than running
                // the update a second time.
                this.label = 1;
                // If the update suspends, the marker goes back to the caller. Otherwise control
                // falls through and the coroutine completes with Unit.
                if (NormalUpdateChatsCoroutineKt.normalUpdateChatsCoroutine(this.$activity, this.$changes, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Resumed after the update suspended. A failed update is rethrown here; success
                // just completes.
                ResultKt.throwOnFailure($result);
                break;
            default:
                // Reached only if the counter holds anything other than 0 or 1.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
