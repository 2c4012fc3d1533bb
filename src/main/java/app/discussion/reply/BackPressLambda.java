/*
 * Marks the reply screen's comment as deleted and then triggers back navigation. The flag is set
 * first, so any code run while handling the back press sees it as true.
 */
package app.discussion.reply;

import com.ixrevio.doctorsapp.ui.discussion.reply.PostCommentReplyActivity;

public final class BackPressLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PostCommentReplyActivity activity;

    public BackPressLambda(PostCommentReplyActivity postCommentReplyActivity) {
        super(0);
        this.activity = postCommentReplyActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.commentDeleted = true;
        this.activity.onBackPressed();
        return kotlin.Unit.INSTANCE;
    }
}
