/*
 * Runs one small UI step chosen by kind. The steps are: show the comments list, hide a group's
 * topic list, report a new call-history row, hide an empty-state view, show the lab card, scroll
 * the chat to its last message, or attach a click listener on the signature screen. target must
 * have the type its kind casts to. Each branch that reads a binding throws if that binding was
 * never set, so it has to run after the screen has set its views.
 */
package app.discussion;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityLabBinding;
import app.binding.ArticleDetailViews;
import app.binding.ConsultationChatBinding;
import app.binding.ViewHolderFields;
import app.callhistory.CallHistoryFragment;
import app.consultation.list.OpenConsultationFragment;
import app.binding.EmptyStateBinding;
import databinding.ActivityGroupTopicBinding;
import binding.FragmentMissedCallBinding;
import app.signature.SignatureClickListener;

import com.google.android.material.button.MaterialButton;
import com.ixrevio.doctorsapp.ui.discussion.comment.TopicPostCommentActivity;
import com.ixrevio.doctorsapp.ui.discussion.groups.GroupTopicActivity;
import com.ixrevio.doctorsapp.ui.labOrder.LabOrderDetailActivity;
import com.ixrevio.doctorsapp.ui.platformChat.chat.ConsultationChatActivity;
import com.ixrevio.doctorsapp.ui.signature.CreateSignatureActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CommentActionRunnable implements Runnable {
    /**
     * 0 to 5 pick a branch; any other value takes the signature branch.
     */
    public final int kind;
    public final Object target;

    public CommentActionRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each branch returns or throws directly, so exactly one action runs per call.
        switch (this.kind) {
            case 0:
                TopicPostCommentActivity topicPostCommentActivity = (TopicPostCommentActivity) this.target;
                ArticleDetailViews articleDetailViews = topicPostCommentActivity.binding;
                if (articleDetailViews != null) {
                    // 0 is View.VISIBLE and 8 is View.GONE in every branch here.
                    articleDetailViews.commentsRecycler.setVisibility(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                GroupTopicActivity groupTopicActivity = (GroupTopicActivity) this.target;
                ActivityGroupTopicBinding groupTopicBinding = groupTopicActivity.binding;
                if (groupTopicBinding != null) {
                    ((RecyclerView) groupTopicBinding.recyclerView).setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 2:
                CallHistoryFragment callHistoryFragment = (CallHistoryFragment) this.target;
                Intrinsics.checkNotNullParameter(callHistoryFragment, "this$0");
                app.callhistory.CallHistoryAdapter adapter = callHistoryFragment.getAdapter();
                // Reports an insertion at the index equal to the current item count, e.g. position
                // 5 when items holds 5 entries. The adapter is only notified; the list itself is
                // not changed here.
                adapter.notifyItemInserted(callHistoryFragment.items.size());
                return;
            case 3:
                OpenConsultationFragment openConsultationFragment = (OpenConsultationFragment) this.target;
                int initialOffset = OpenConsultationFragment.INITIAL_OFFSET;
                Intrinsics.checkNotNullParameter(openConsultationFragment, "this$0");
                FragmentMissedCallBinding chatMineDocBinding = openConsultationFragment.screen;
                if (chatMineDocBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                ((LinearLayout) ((EmptyStateBinding) chatMineDocBinding.emptyState).root).setVisibility(8);
                return;
            case 4:
                LabOrderDetailActivity labOrderDetailActivity = (LabOrderDetailActivity) this.target;
                Intrinsics.checkNotNullParameter(labOrderDetailActivity, "this$0");
                ActivityLabBinding activityLabBinding = labOrderDetailActivity.binding;
                if (activityLabBinding != null) {
                    activityLabBinding.mcvLab.setVisibility(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
            case 5:
                ConsultationChatActivity consultationChatActivity = (ConsultationChatActivity) this.target;
                int defaultIndex = ConsultationChatActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(consultationChatActivity, "this$0");
                ConsultationChatBinding consultationChatBinding = consultationChatActivity.screen;
                if (consultationChatBinding != null) {
                    // Targets the last index, size minus 1, e.g. 11 for 12 messages. The list is
                    // read when the runnable runs, so messages added before that are included.
                    consultationChatBinding.messagesRecycler.scrollToPosition(consultationChatActivity.messages.size() - 1);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
            default:
                CreateSignatureActivity createSignatureActivity = (CreateSignatureActivity) this.target;
                int defaultFlags = CreateSignatureActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(createSignatureActivity, "this$0");
                ViewHolderFields viewHolderFields = createSignatureActivity.binding;
                if (viewHolderFields != null) {
                    ((MaterialButton) viewHolderFields.fourth).setOnClickListener(new SignatureClickListener(createSignatureActivity, 1));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
        }
    }
}
