/*
 * Removes one comment row from the screen's comment list and notifies the adapter, so the list and
 * the RecyclerView stay in step.
 */
package app.discussion;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrevio.doctorsapp.entities.discussion.PostCommentsItem;
import com.ixrevio.doctorsapp.ui.discussion.comment.TopicPostCommentActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RemoveCommentAction extends Lambda implements Function0 {
    public final TopicPostCommentActivity activity;
    public final int position;

    @Override
    public final Object invoke() {
        TopicPostCommentActivity activity = this.activity;
        CommentAdapter commentAdapter = activity.adapter;
        // The adapter is a late-initialized property; reading it before setup throws
        // UninitializedPropertyAccessException instead of yielding null.
        if (commentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        ArrayList<PostCommentsItem> comments = commentAdapter.comments;
        int position = this.position;
        // The position must be in range when invoke runs. The data changes before the notify so
        // RecyclerView sees the new size, and later rows shift up by one: removing position 2 from
        // 5 comments leaves 4, with old rows 3 and 4 now at 2 and 3.
        comments.remove(position);
        RecyclerView.Adapter adapter = activity.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapter.notifyItemRemoved(position);
        return Unit.INSTANCE;
    }

    public RemoveCommentAction(TopicPostCommentActivity topicPostCommentActivity, int i) {
        super(0);
        this.activity = topicPostCommentActivity;
        this.position = i;
    }
}
