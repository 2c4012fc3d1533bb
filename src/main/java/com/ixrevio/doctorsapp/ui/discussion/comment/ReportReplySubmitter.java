/*
 * Called by the report dialog with the user's description and anonymity choice. It sends a report
 * for the reply at replyIndex of the parent comment and gives ReportReplyCallback the same index
 * and position to record the result.
 */
package com.ixrevio.doctorsapp.ui.discussion.comment;

import com.ixrevio.doctorsapp.entities.discussion.PostCommentsItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.common.UtilsKt;

public final class ReportReplySubmitter extends Lambda implements Function2 {
    public final TopicPostCommentActivity activity;
    public final PostCommentsItem item;
    /**
     * Index of the reply within item.getReplies(), read again only when the dialog submits.
     */
    public final int replyIndex;
    public final int position;

    public ReportReplySubmitter(int replyIndex, int position, PostCommentsItem item, TopicPostCommentActivity activity) {
        super(2);
        this.activity = activity;
        this.item = item;
        this.replyIndex = replyIndex;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((String) obj, ((Boolean) obj2).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(String description, boolean isAnonymous) {
        Intrinsics.checkNotNullParameter(description, "description");
        // The reply is looked up by replyIndex without a bound check, so an index outside the list
        // throws IndexOutOfBoundsException. False is passed here, where the comment submitter
        // passes true.
        activity.loadComments(String.valueOf(UtilsKt.intOrZero(Integer.valueOf(item.getReplies().get(replyIndex).getId()))), description, isAnonymous, false, new ReportReplyCallback(replyIndex, position, item, activity));
    }
}
