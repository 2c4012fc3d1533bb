package app.discussion.reply;

import com.ixrevio.doctorsapp.ui.discussion.reply.PostCommentReplyActivity;

/**
 * Invoked after the comment is deleted, to leave the reply screen.
 */
public final class BackPressLambda extends qk.l_2 implements pk.a_2 {
    public final PostCommentReplyActivity activity;

    public BackPressLambda(PostCommentReplyActivity postCommentReplyActivity) {
        super(0);
        this.activity = postCommentReplyActivity;
    }

    @Override
    public final Object invoke() {
        // The flag is set before onBackPressed runs, so it is already true while the back handling
        // runs.
        this.activity.commentDeleted = true;
        this.activity.onBackPressed();
        return ck.z_2.a;
    }
}
