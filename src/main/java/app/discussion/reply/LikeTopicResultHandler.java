/*
 * Handles the network Result of a like-topic request for PostCommentReplyActivity. An Error shows
 * its message as a toast, and a Success with status 200 sets the activity's commentUpdated flag.
 */
package app.discussion.reply;

import kotlin.Unit;

import com.ixrevio.doctorsapp.entities.discussion.LikeTopicResponse;
import com.ixrevio.doctorsapp.ui.discussion.reply.PostCommentReplyActivity;

import app.common.UtilsKt;

import app.network.Result;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LikeTopicResultHandler extends Lambda implements Function1 {

    public final PostCommentReplyActivity activity;

    public LikeTopicResultHandler(PostCommentReplyActivity postCommentReplyActivity) {
        super(1);
        this.activity = postCommentReplyActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Result it = (Result) obj;
        PostCommentReplyActivity activity = this.activity;
        // Unlike the other result handlers here, no progress indicator is dismissed.
        if (it instanceof Result.Error) {
            UtilsKt.showActivityToast(activity, ((Result.Error) it).message);
        } else if (it instanceof Result.Success && UtilsKt.intOrZero(((LikeTopicResponse) ((Result.Success) it).body).getStatus()) == 200) {
            activity.commentUpdated = true;
        }
        return Unit.INSTANCE;
    }


}
