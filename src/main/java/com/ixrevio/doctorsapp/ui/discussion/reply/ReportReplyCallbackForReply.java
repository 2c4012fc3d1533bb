/*
 * Receives the description and boolean from the report dialog for a reply and sends the report
 * through PostCommentReplyActivity.editComment. The reply is located by replyIndex in the parent
 * comment's reply list. ReplyReportStatusUpdater is passed as the callback that stores the outcome
 * on that same entry and redraws the comment row.
 */
package com.ixrevio.doctorsapp.ui.discussion.reply;

import java.util.ArrayList;

import app.common.UtilsKt;

import com.ixrevio.doctorsapp.entities.discussion.PostCommentsItem;
import com.ixrevio.doctorsapp.entities.discussion.PostCommentsReply;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the report dialog result for a reply and sends the report.
 */
public final class ReportReplyCallbackForReply extends Lambda implements Function2 {
    public final PostCommentReplyActivity activity;
    public final PostCommentsItem item;
    public final int replyIndex;
    public final int position;

    public ReportReplyCallbackForReply(int replyIndex, int position, PostCommentsItem item, PostCommentReplyActivity activity) {
        super(2);
        this.activity = activity;
        this.item = item;
        this.replyIndex = replyIndex;
        this.position = position;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        String description = (String) o;
        boolean booleanValue = (Boolean) o1;
        Intrinsics.checkNotNullParameter(description, "description");
        ArrayList<PostCommentsReply> replies = this.item.getReplies();
        // replyIndex must still be inside the reply list when the dialog returns. The id is read
        // from that entry, and id 7, for example, is sent as "7".
        String replyId = String.valueOf(UtilsKt.intOrZero(Integer.valueOf(replies.get(this.replyIndex).getId())));
        // The fifth argument is false here, where ReportReplyCallback passes true.
        PostCommentReplyActivity.editComment(this.activity, replyId, description, booleanValue, false, new ReplyReportStatusUpdater(this.replyIndex, this.position, this.item, this.activity));
        return Unit.INSTANCE;
    }
}
