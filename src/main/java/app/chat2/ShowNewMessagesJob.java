/*
 * Coroutine body that adds freshly mapped consultation messages to the chat list on the main
 * thread. When appending, it first marks the chat as read. It then reverses the batch, inserts it
 * either at position 0 or after the current end, and notifies the adapter of exactly that range.
 * It also hides the empty-chat placeholder. The list update runs inside a lock on the activity,
 * the same lock the scroll listener and the sync job take.
 */
package app.chat2;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.platformChat.chat.ConsultationChatActivity;
import com.ixrevio.doctorsapp.ui.platformChat.model.locale.ChatModel;

import app.binding.ConsultationChatBinding;
import app.discussion.CommentActionRunnable;
import app.logging.AppLogger;
import app.support.TimelineClickEvent;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.ResultKt;

@DebugMetadata(c = "com.ixrevio.doctorsapp.ui.platformChat.chat.ConsultationChatActivity$parseNewChats$1$3", f = "ConsultationChatActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowNewMessagesJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $prepend;
    public final List<ChatModel> $newModels;
    public final ConsultationChatActivity $activity;

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ShowNewMessagesJob) (Object) this.create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        if (!this.$prepend) {
            ConsultationChatActivity consultationChatActivity = this.$activity;
            // When appending, the read mark uses the first new model's timestamp, or the current
            // time for an empty batch; prepending never marks anything as read.
            long l = this.$newModels.isEmpty() ? TimelineClickEvent.now() : this.$newModels.get(0).getTimestamp();
            consultationChatActivity.markAsRead(l);
        }
        ConsultationChatActivity consultationChatActivity = this.$activity;
        List<ChatModel> list = this.$newModels;
        // The batch is reversed before insertion, so the incoming order is flipped in the list;
        // for example [c, b, a] is shown as a, b, c.
        List<ChatModel> reversedModels = CollectionsKt.asReversed(list);
        boolean bl = this.$prepend;
        synchronized (consultationChatActivity) {
            // An empty batch changes nothing, not even the placeholder.
            if (!reversedModels.isEmpty()) {
                if (bl) {
                    // Inserting at 0 shifts existing rows down, and notifying the range starting
                    // at 0 keeps the adapter aligned; for example 3 models added to 10 rows become
                    // rows 0 to 2.
                    consultationChatActivity.messages.addAll(0, reversedModels);
                    RecyclerView.Adapter adapter2 = consultationChatActivity.chatAdapter;
                    if (adapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("chatAdapter");
                        throw null;
                    }
                    adapter2.notifyItemRangeInserted(0, reversedModels.size());
                } else {
                    // The size before adding is the first new position; for example 10 rows plus 3
                    // models notifies positions 10 to 12.
                    int oldSize = consultationChatActivity.messages.size();
                    consultationChatActivity.messages.addAll(reversedModels);
                    RecyclerView.Adapter adapter2 = consultationChatActivity.chatAdapter;
                    if (adapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("chatAdapter");
                        throw null;
                    }
                    adapter2.notifyItemRangeInserted(oldSize, reversedModels.size());
                    ConsultationChatBinding consultationChatBinding = consultationChatActivity.screen;
                    if (consultationChatBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    // Posted to the recycler's message queue, so it runs after this update
                    // returns, and only for appended messages.
                    consultationChatBinding.messagesRecycler.post(new CommentActionRunnable(consultationChatActivity, 5));
                }
                AppLogger.INSTANCE.log("New Messages: " + reversedModels);
                // Hides the placeholder layout once the list holds anything (visibility 8 is
                // View.GONE); otherwise the empty-chat message is shown.
                if (!consultationChatActivity.messages.isEmpty()) {
                    ConsultationChatBinding consultationChatBinding = consultationChatActivity.screen;
                    if (consultationChatBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    ((LinearLayout) consultationChatBinding.includedLayout.rootView).setVisibility(8);
                } else {
                    String emptyMessage = consultationChatActivity.getString(R.string.msg_empty_chat);
                    consultationChatActivity.showMessage(emptyMessage);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public ShowNewMessagesJob(ConsultationChatActivity $activity, List<ChatModel> $newModels, Continuation $completion, boolean $prepend) {
        super(2, $completion);
        this.$prepend = $prepend;
        this.$newModels = $newModels;
        this.$activity = $activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation<Unit>) ((Continuation) new ShowNewMessagesJob(this.$activity, this.$newModels, $completion, this.$prepend));
    }
}
