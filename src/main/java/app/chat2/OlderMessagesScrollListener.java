/*
 * Pages older consultation messages into the chat list as the user scrolls up. When the topmost
 * item becomes fully visible, it marks the activity as refreshing and requests messages using
 * lastSnapshot as the cursor. The result is handed to a task listener. The isRefreshing flag and
 * lastSnapshot live on the activity and keep a second load from starting while one is running.
 */
package app.chat2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.ixrevio.doctorsapp.entities.consultationDetails.ConsultationDetailResponseData;
import com.ixrevio.doctorsapp.ui.platformChat.chat.ConsultationChatActivity;

import app.events.ChatTaskListener;
import chat.ChatPaths;

import kotlin.jvm.internal.Intrinsics;

public final class OlderMessagesScrollListener extends RecyclerView.OnScrollListener {
    public final ConsultationChatActivity $activity;

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Load older messages when scrolling up reaches the first item
        if (layoutManager instanceof LinearLayoutManager && dy < 0 && !this.$activity.isRefreshing
                && this.$activity.lastSnapshot != null
                && ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition() == 0) {
            ConsultationChatActivity consultationChatActivity = this.$activity;
            // Locks the same activity object that the message jobs lock. The cursor is read again
            // inside the lock because the unlocked check above can be stale; dy below 0 means an
            // upward scroll.
            synchronized (consultationChatActivity) {
                DocumentSnapshot lastSnapshot = consultationChatActivity.lastSnapshot;
                if (lastSnapshot != null) {
                    // Set before the request, so later scroll events skip loading until it is
                    // cleared.
                    consultationChatActivity.isRefreshing = true;
                    ConsultationDetailResponseData consultationDetail = consultationChatActivity.consultationDetail;
                    if (consultationDetail == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("consultationDetail");
                        throw null;
                    }
                    ChatPaths.getConsultationMessages(consultationDetail.getConsultationId(), consultationChatActivity.consultationId,
                            consultationChatActivity.getApp().getUserId(), lastSnapshot)
                            .addOnCompleteListener(new ChatTaskListener(consultationChatActivity, 1));
                }
            }
        }
    }

    public OlderMessagesScrollListener(ConsultationChatActivity consultationChatActivity) {
        super();
        this.$activity = consultationChatActivity;
    }
}
