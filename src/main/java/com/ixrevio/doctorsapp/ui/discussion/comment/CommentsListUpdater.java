/*
 * Replaces the whole list of comments shown by the activity's adapter with a freshly loaded list.
 * It resets the adapter's pendingPosition to 1, empties its comment list, reports the removed
 * range, and then adds the new items.
 */
package com.ixrevio.doctorsapp.ui.discussion.comment;

import com.ixrevio.doctorsapp.entities.discussion.PostCommentsItem;

import app.discussion.CommentAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CommentsListUpdater extends Lambda<Unit> implements Function1<Object, Unit> {
    public final TopicPostCommentActivity activity;

    public CommentsListUpdater(TopicPostCommentActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Object obj) {
        invoke((List) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(List<PostCommentsItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        CommentAdapter adapter = activity.adapter;
        if (adapter != null) {
            adapter.pendingPosition = 1;
            ArrayList<PostCommentsItem> comments = adapter.comments;
            // Size must be read before clear(); reading it afterwards would give 0 and report no
            // removed rows. With 5 old comments, the call is notifyItemRangeRemoved(0, 5).
            int size = comments.size();
            comments.clear();
            adapter.notifyItemRangeRemoved(0, size);
            // The adapter field is read again here; both reads throw if the adapter was never set.
            CommentAdapter currentAdapter = activity.adapter;
            if (currentAdapter != null) {
                currentAdapter.addComments(items);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }
}
