/*
 * Applies a batch of parsed ChatModel messages to the activity's chat list. Unless prepending, the
 * first parsed message's timestamp goes to updateLastReadTime. The batch is then reversed and,
 * under the activity lock, either inserted at the top of messages or appended at the bottom, with
 * the RecyclerView adapter told the exact inserted range. Afterwards the included placeholder
 * layout is hidden once the list holds anything.
 */
package app.chat2;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.platformChat.chat.NormalChatActivity;
import com.ixrevio.doctorsapp.ui.platformChat.model.locale.ChatModel;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import app.binding.SearchListBinding;
import app.consultation.list.DeferredActionRunnable;
import app.logging.AppLogger;

@DebugMetadata(c = "com.ixrevio.doctorsapp.ui.platformChat.chat.NormalChatActivity$parseNewChats$1$3", f = "NormalChatActivity.kt", l = {}, m = "invokeSuspend")
public final class DisplayNewChatsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NormalChatActivity $activity;
    public final List<ChatModel> $chats;
    // True when the batch holds older messages loaded by scrolling up, so they go before the
    // existing ones; false for new messages added at the end.
    public final boolean $prepend;

    public DisplayNewChatsContinuation(NormalChatActivity normalChatActivity, List list, Continuation continuation, boolean z) {
        super(2, continuation);
        this.$prepend = z;
        this.$activity = normalChatActivity;
        this.$chats = list;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance carrying the same activity, list and prepend flag for each
        // coroutine start.
        return (Continuation<Unit>) (Continuation) new DisplayNewChatsContinuation(this.$activity, this.$chats, continuation, this.$prepend);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DisplayNewChatsContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Only a non-prepended, non-empty batch updates the read time; get(0) is the first element
        // in parsed order, before the reversal below.
        if (!this.$prepend && !this.$chats.isEmpty()) {
            this.$activity.updateLastReadTime(this.$chats.get(0).getTimestamp());
        }
        NormalChatActivity normalChatActivity = this.$activity;
        // Messages are shown in reverse order of the parsed list
        final List<ChatModel> chatModelList = CollectionsKt.asReversed(this.$chats);
        boolean z = this.$prepend;
        synchronized (normalChatActivity) {
            int i = NormalChatActivity.START_INDEX;
            // An empty batch changes nothing here, not even the placeholder visibility.
            if (!chatModelList.isEmpty()) {
                RecyclerView.Adapter adapter = null;
                if (z) {
                    // When prepending a reversed batch of 3, the new items take indexes 0 to 2 and
                    // existing items shift down by 3, matching notifyItemRangeInserted(0, 3).
                    normalChatActivity.messages.addAll(0, chatModelList);
                    RecyclerView.Adapter adapter2 = normalChatActivity.chatAdapter;
                    // If chatAdapter was never assigned this throws, so the notify call below only
                    // runs with a real adapter.
                    if (adapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("chatAdapter");
                    } else {
                        adapter = adapter2;
                    }
                    adapter.notifyItemRangeInserted(0, chatModelList.size());
                } else {
                    // Size is taken before appending so the reported range starts at the first new
                    // item: with 10 existing and 4 new, positions 10 to 13 are notified.
                    int size = normalChatActivity.messages.size();
                    normalChatActivity.messages.addAll(chatModelList);
                    RecyclerView.Adapter adapter3 = normalChatActivity.chatAdapter;
                    if (adapter3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("chatAdapter");
                        adapter3 = null;
                    }
                    adapter3.notifyItemRangeInserted(size, chatModelList.size());
                    SearchListBinding searchListBinding = normalChatActivity.binding;
                    if (searchListBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        searchListBinding = null;
                    }
                    // The DeferredActionRunnable with code 3 is posted to the RecyclerView's
                    // message queue, so it runs after this update returns instead of inside it.
                    searchListBinding.recyclerView.post(new DeferredActionRunnable(normalChatActivity, 3));
                }
                AppLogger.INSTANCE.log("New Messages: " + chatModelList);
                if (!normalChatActivity.messages.isEmpty()) {
                    SearchListBinding searchListBinding2 = normalChatActivity.binding;
                    if (searchListBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        searchListBinding2 = null;
                    }
                    ((LinearLayout) searchListBinding2.includedLayout.rootLayout).setVisibility(8);
                } else {
                    normalChatActivity.scrollToMessage(normalChatActivity.getString(R.string.msg_empty_chat));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
