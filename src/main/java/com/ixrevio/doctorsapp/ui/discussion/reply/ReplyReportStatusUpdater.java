/*
 * Applies the outcome of a reply report. The boolean it receives becomes 1 or 0 and is stored as
 * the reported flag of the reply at replyIndex in the parent comment, then the comment row is
 * redrawn through CommentAdapter.updateComment. ReportReplyCallbackForReply creates it and passes
 * it to the report request.
 */
package com.ixrevio.doctorsapp.ui.discussion.reply;

import app.discussion.CommentAdapter;
import app.common.UtilsKt;

import com.ixrevio.doctorsapp.entities.discussion.PostCommentsItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stores the reported flag on a reply, if it still exists, and refreshes the comment row.
 */
public final class ReplyReportStatusUpdater extends Lambda implements Function1 {
    public final PostCommentsItem item;
    public final int replyIndex;
    public final PostCommentReplyActivity activity;
    public final int position;

    public ReplyReportStatusUpdater(int replyIndex, int position, PostCommentsItem item, PostCommentReplyActivity activity) {
        super(1);
        this.item = item;
        this.replyIndex = replyIndex;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final Object invoke(Object o) {
        // true maps to 1 and false to 0; this is the encoding the report menu checks against 1.
        int reported = ((Boolean) o).booleanValue() ? 1 : 0;
        // The index is checked before it is used. With 2 replies, replyIndex 1 is updated, but
        // replyIndex 2 is skipped and no refresh happens.
        if (UtilsKt.booleanOrFalse(Boolean.valueOf(!this.item.getReplies().isEmpty())) && UtilsKt.intOrZero(Integer.valueOf(this.item.getReplies().size())) > this.replyIndex) {
            this.item.getReplies().get(this.replyIndex).setReported(reported);
            CommentAdapter commentAdapter = this.activity.commentAdapter;
            if (commentAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            // The whole parent comment is handed to the adapter, since the reply is stored inside
            // it.
            commentAdapter.updateComment(this.position, this.item);
        }
        return Unit.INSTANCE;
    }
}
