/*
 * Starts loading an earlier page of chat messages while the user scrolls upward. It reads the
 * activity's isFetching flag and latestSnapshot cursor, sets isFetching before querying
 * ChatPaths.getMessages from that cursor, and hands the resulting task to a CallbackHandler with
 * code 3.
 */
package app.chat2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.ixrevio.doctorsapp.ui.platformChat.chat.NormalChatActivity;

import app.events.CallbackHandler;
import chat.ChatPaths;
import kotlin.jvm.internal.Intrinsics;

public final class ChatScrollPaginationListener extends RecyclerView.OnScrollListener {
    public final NormalChatActivity $activity;

    public ChatScrollPaginationListener(NormalChatActivity $activity) {
        this.$activity = $activity;
    }

    // Loads older messages once the list is scrolled up to its first item
    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // Only upward scrolls (negative dy) go on, and only when no fetch is running and a
            // cursor exists, so a burst of scroll events does not start several queries.
            if (dy >= 0 || this.$activity.isFetching || this.$activity.latestSnapshot == null) {
                return;
            }
            boolean atStart = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition() == 0;
            final NormalChatActivity normalChatActivity = this.$activity;
            if (atStart) {
                // The cursor is read again under the activity lock because another thread may have
                // cleared it after the unlocked check above.
                synchronized (normalChatActivity) {
                    DocumentSnapshot latestSnapshot = normalChatActivity.latestSnapshot;
                    if (latestSnapshot != null) {
                        normalChatActivity.isFetching = true;
                        ChatPaths.getMessages(normalChatActivity.consultationId, normalChatActivity.getApp().getUserId(), latestSnapshot).addOnCompleteListener(new CallbackHandler(normalChatActivity, 3));
                    }
                }
            }
        }
    }
}
