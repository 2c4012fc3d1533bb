/*
 * Receives the replies loaded by the activity and passes them, with the activity, to a
 * ReplyListLoadTask launched as a coroutine on the Default dispatcher. It returns at once without
 * waiting for that work.
 */
package app.discussion.reply;

import kotlin.Unit;

import com.ixrevio.doctorsapp.ui.discussion.reply.PostCommentReplyActivity;

import java.util.List;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReplyListUpdateHandler extends Lambda implements Function1 {

    public final PostCommentReplyActivity activity;

    public ReplyListUpdateHandler(PostCommentReplyActivity postCommentReplyActivity) {
        super(1);
        this.activity = postCommentReplyActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        final List items = (List) obj;
        // A null list throws before anything is launched.
        Intrinsics.checkNotNullParameter(items, "items");
        final PostCommentReplyActivity activity = this.activity;
        // Processes the loaded items in a background coroutine
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ReplyListLoadTask(activity, items));
        return Unit.INSTANCE;
    }


}
