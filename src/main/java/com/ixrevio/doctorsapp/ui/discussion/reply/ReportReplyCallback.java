/*
 * Receives the description and boolean from the report dialog for a comment and sends the report
 * through PostCommentReplyActivity.editComment. ReportStatusUpdater is passed as the callback that
 * stores the reported flag on the comment and redraws its row.
 */
package com.ixrevio.doctorsapp.ui.discussion.reply;

import app.common.UtilsKt;

import com.ixrevio.doctorsapp.entities.discussion.PostCommentsItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the report dialog result for a comment and sends the report.
 */
public final class ReportReplyCallback extends Lambda implements Function2 {
    public final PostCommentReplyActivity activity;
    public final PostCommentsItem item;
    public final int position;

    public ReportReplyCallback(int position, PostCommentsItem item, PostCommentReplyActivity activity) {
        super(2);
        this.activity = activity;
        this.item = item;
        this.position = position;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        String description = (String) o;
        boolean booleanValue = (Boolean) o1;
        Intrinsics.checkNotNullParameter(description, "description");
        // The comment id goes through intOrZero and is sent as decimal text; for example, id 42
        // becomes "42".
        String commentId = String.valueOf(UtilsKt.intOrZero(Integer.valueOf(this.item.getId())));
        // The fifth argument is true here and false in ReportReplyCallbackForReply; the
        // description and boolean from the dialog are passed on unchanged.
        PostCommentReplyActivity.editComment(this.activity, commentId, description, booleanValue, true, new ReportStatusUpdater(this.position, this.item, this.activity));
        return Unit.INSTANCE;
    }
}
