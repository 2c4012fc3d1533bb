/*
 * Called by the report dialog with the user's description and anonymity choice. It asks the
 * activity to send a report for this comment and supplies ReportCommentCallback to record the
 * outcome.
 */
package com.ixrevio.doctorsapp.ui.discussion.comment;

import com.ixrevio.doctorsapp.entities.discussion.PostCommentsItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.common.UtilsKt;

public final class ReportCommentSubmitter extends Lambda implements Function2 {
    public final TopicPostCommentActivity activity;
    public final PostCommentsItem item;
    public final int position;

    public ReportCommentSubmitter(int position, PostCommentsItem item, TopicPostCommentActivity activity) {
        super(2);
        this.activity = activity;
        this.item = item;
        this.position = position;
    }

    /**
     * Function2 entry point; the first argument must be a String and the second a non-null
     * Boolean.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((String) obj, ((Boolean) obj2).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(String description, boolean isAnonymous) {
        Intrinsics.checkNotNullParameter(description, "description");
        // The comment id is sent as a decimal string, so 42 becomes "42". The literal true is
        // passed for comments, where the reply submitter passes false.
        activity.loadComments(String.valueOf(UtilsKt.intOrZero(Integer.valueOf(item.getId()))), description, isAnonymous, true, new ReportCommentCallback(position, item, activity));
    }
}
