/*
 * Applies the outcome of reporting a comment. The boolean result is stored on the comment as 1 or
 * 0, and then the adapter updates its entry at position so the row shows the new state.
 */
package com.ixrevio.doctorsapp.ui.discussion.comment;

import com.ixrevio.doctorsapp.entities.discussion.PostCommentsItem;

import app.discussion.CommentAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReportCommentCallback extends Lambda implements Function1 {
    public final PostCommentsItem item;
    public final TopicPostCommentActivity activity;
    public final int position;

    public ReportCommentCallback(int position, PostCommentsItem item, TopicPostCommentActivity activity) {
        super(1);
        this.item = item;
        this.activity = activity;
        this.position = position;
    }

    /**
     * Function1 entry point; it unboxes the Boolean, so a null argument throws.
     */
    @Override
    public final Object invoke(Object obj) {
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean reported) {
        // Stored as an int flag, matching the check in the option handler where 1 means already
        // reported.
        item.setReported((reported ? 1 : 0));
        CommentAdapter adapter = activity.adapter;
        if (adapter != null) {
            // The same item instance is passed back with its row index for the adapter to update.
            adapter.updateComment(position, item);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }
}
