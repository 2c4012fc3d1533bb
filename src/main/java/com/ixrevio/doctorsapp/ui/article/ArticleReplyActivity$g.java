/*
 * Holds the activity and, when invoked with a list of replies, extends adapter.items in place and
 * notifies only the new range, so the existing rows stay bound.
 */
package com.ixrevio.doctorsapp.ui.article;

import app.article.handlers.CommentReplyAdapter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Appends a further page of replies to the list.
 */
public final class ArticleReplyActivity$g extends Lambda implements Function1 {
    public final ArticleReplyActivity activity;

    @Override
    public final Object invoke(Object o) {
        ArrayList replies = (ArrayList) o;
        CommentReplyAdapter adapter = activity.adapter;
        // This is read before adding so the insert range starts at the old end: 10 rows plus 10
        // replies notifies positions 10 to 19, and an empty page notifies a range of zero.
        int itemCount = adapter.getItemCount();
        activity.adapter.items.addAll(replies);
        activity.adapter.notifyItemRangeInserted(itemCount, replies.size());
        return Unit.INSTANCE;
    }

    public ArticleReplyActivity$g(ArticleReplyActivity activity) {
        super(1);
        this.activity = activity;
    }
}
