/*
 * Receives a loaded list of comments and hands it, together with the topic comment screen, to
 * launchFirstPageComments. The handler does no work on the list itself and returns Unit.
 */
package app.discussion;


import com.ixrevio.doctorsapp.entities.discussion.PostCommentsItem;
import com.ixrevio.doctorsapp.ui.discussion.comment.TopicPostCommentActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class CommentListUpdateHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final TopicPostCommentActivity activity;

    public CommentListUpdateHandler(TopicPostCommentActivity topicPostCommentActivity) {
        super(1);
        this.activity = topicPostCommentActivity;
    }

    @Override
    public final Unit invoke(Object obj) {
        List<PostCommentsItem> items = (List) obj;
        TopicPostCommentActivity topicPostCommentActivity = this.activity;
        // A null list fails here with an exception before anything is launched.
        Intrinsics.checkNotNullParameter(items, "items");
        LoadFirstPageCommentsCoroutineKt.launchFirstPageComments(topicPostCommentActivity, items);
        return Unit.INSTANCE;
    }
}
