/*
 * Callback for a newly posted reply. It empties the input, raises the comment's reply count and
 * its label, and inserts the reply at position 0 of the shared adapter list.
 */
package com.ixrevio.doctorsapp.ui.article;

import android.text.Editable;

import com.ixrevio.doctorsapp.entities.articlecomments.ArticleComments;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleReply;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Clears the input and puts a newly posted reply at the top of the list.
 */
public final class ArticleReplyActivity$l extends Lambda implements Function1 {
    public final ArticleReplyActivity activity;

    @Override
    public final Object invoke(Object o) {
        ArticleReply reply = (ArticleReply) o;
        Editable text = activity.binding.edText.getText();
        // getText() may return null, and clearing is skipped then.
        if (text != null) {
            text.clear();
        }
        ArticleComments comments = activity.articleComments;
        comments.setRepliesCount(comments.getRepliesCount() + 1);
        activity.updateRepliesCount();
        // This is the count before the insert, so the old rows now sit at 1..itemCount. For
        // example, with 3 rows the reply goes in at 0 and positions 1 to 3 are rebound.
        int itemCount = activity.adapter.getItemCount();
        activity.adapter.items.add(0, reply);
        activity.adapter.notifyItemInserted(0);
        activity.adapter.notifyItemRangeChanged(1, itemCount);
        return Unit.INSTANCE;
    }

    public ArticleReplyActivity$l(ArticleReplyActivity activity) {
        super(1);
        this.activity = activity;
    }
}
