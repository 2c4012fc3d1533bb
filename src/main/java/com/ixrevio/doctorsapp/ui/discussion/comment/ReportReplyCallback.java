/*
 * Applies the outcome of reporting a reply. The boolean result is written as 1 or 0 onto the reply
 * at replyIndex in the parent comment's replies list, and the adapter then updates the parent's
 * entry at position. If the list is empty or not longer than replyIndex, nothing changes and the
 * adapter is not touched.
 */
package com.ixrevio.doctorsapp.ui.discussion.comment;

import com.ixrevio.doctorsapp.entities.discussion.PostCommentsItem;
import com.ixrevio.doctorsapp.entities.discussion.PostCommentsReply;

import app.discussion.CommentAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.common.UtilsKt;

public final class ReportReplyCallback extends Lambda implements Function1 {
    public final PostCommentsItem item;
    public final int replyIndex;
    public final TopicPostCommentActivity activity;
    public final int position;

    public ReportReplyCallback(int replyIndex, int position, PostCommentsItem item, TopicPostCommentActivity activity) {
        super(1);
        this.item = item;
        this.replyIndex = replyIndex;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean reported) {
        // Two guards keep get in range: the list must be non-empty, and its size must exceed
        // replyIndex. With 2 replies, index 1 is updated and index 2 is skipped.
        if (UtilsKt.booleanOrFalse(!item.getReplies().isEmpty())) {
            if (UtilsKt.intOrZero(Integer.valueOf(item.getReplies().size())) > replyIndex) {
                ((PostCommentsReply) item.getReplies().get(replyIndex)).setReported((reported ? 1 : 0));
                CommentAdapter adapter = activity.adapter;
                if (adapter != null) {
                    // The parent item, not the reply, is what the adapter updates at position.
                    adapter.updateComment(position, item);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            }
        }
    }
}
