/*
 * Applies the outcome of a comment report: the boolean it receives becomes 1 or 0, is stored as
 * the comment's reported flag, and the row at position is redrawn through
 * CommentAdapter.updateComment. ReportReplyCallback creates it and passes it to the report
 * request.
 */
package com.ixrevio.doctorsapp.ui.discussion.reply;

import app.discussion.CommentAdapter;

import com.ixrevio.doctorsapp.entities.discussion.PostCommentsItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stores the reported flag on a comment and refreshes its row.
 */
public final class ReportStatusUpdater extends Lambda implements Function1 {
    public final PostCommentsItem item;
    public final PostCommentReplyActivity activity;
    public final int position;

    public ReportStatusUpdater(int position, PostCommentsItem item, PostCommentReplyActivity activity) {
        super(1);
        this.item = item;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final Object invoke(Object o) {
        // true maps to 1 and false to 0, the values CommentOptionHandler compares with 1 before
        // offering the report dialog again.
        int reported = ((Boolean) o).booleanValue() ? 1 : 0;
        PostCommentsItem item = this.item;
        item.setReported(reported);
        CommentAdapter commentAdapter = this.activity.commentAdapter;
        if (commentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // updateComment receives the whole comment, unlike the notifyItemChanged calls used for
        // translation.
        commentAdapter.updateComment(this.position, item);
        return Unit.INSTANCE;
    }
}
