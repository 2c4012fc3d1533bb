/*
 * Handles the Result of a request made from ArticleReplyActivity for the reply at a fixed list
 * position. It hides the progress indicator, then shows a toast for an error or for a response
 * whose status is not 200. On status 200 it removes that reply from the adapter's list and
 * notifies the RecyclerView of the removal.
 */
package app.article.handlers;

import androidx.recyclerview.widget.RecyclerView;

import app.common.UtilsKt;
import app.network.Result;

import com.ixrevio.doctorsapp.entities.articlecomments.ArticleReply;
import com.ixrevio.doctorsapp.entities.editComment.EditCommentResponse;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Each call takes one Result; the constructor fixes the activity and the list position that call
 * acts on.
 */
public final class DeleteReplyResultHandler extends Lambda implements Function1 {
        public final int $position;
        public final ArticleReplyActivity this$0;

        public DeleteReplyResultHandler(ArticleReplyActivity articleReplyActivity, int i) {
            super(1);
            this$0 = articleReplyActivity;
            $position = i;
        }

        @Override
        public final Object invoke(Object o) {
            Result result = (Result) o;
            ArticleReplyActivity this_ = this$0;
            // Progress is dismissed before branching so it ends on every outcome, including a
            // Result that is neither Error nor Success, which then does nothing else.
            UtilsKt.dismissActivityProgress(this_);
            String message;
            if (result instanceof Result.Error) {
                message = ((Result.Error) result).message;
                UtilsKt.showActivityToast(this_, message);
            } else if (result instanceof Result.Success) {
                EditCommentResponse editCommentResponse = (EditCommentResponse) ((Result.Success) result).body;
                // Only status 200 counts as success; any other status shows the response's own
                // message instead.
                if (editCommentResponse.getStatus() == 200) {
                    CommentReplyAdapter replyAdapter = this_.adapter;
                    if (replyAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // The item is removed from the list before notifyItemRemoved so the adapter's
                    // count already matches the notification. $position must still be a valid
                    // index, or remove throws IndexOutOfBoundsException; e.g. with 5 items and
                    // $position 2, the list drops to 4 and row 2 animates out.
                    ArrayList<ArticleReply> items = replyAdapter.items;
                    items.remove($position);
                    RecyclerView.Adapter adapter = this_.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    adapter.notifyItemRemoved($position);
                } else {
                    message = editCommentResponse.getMessage();
                    UtilsKt.showActivityToast(this_, message);
                }
            }
            return Unit.INSTANCE;
        }
}
