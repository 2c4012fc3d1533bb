/*
 * Handles taps on a discussion post row, with the behaviour picked by the type fixed at
 * construction. Each branch reads the post from the adapter's posts list at the holder's absolute
 * adapter position, taken when the tap happens rather than when the listener was attached. Type 0
 * sends the latest comment's author to onMentionClick, but only when that author is marked
 * verified. Type 1 passes the tapped view's id to onPostAction, and any other type passes the
 * fixed comment-author view id.
 */
package discussion;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.discussion.Author;
import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem;
import com.ixrevio.doctorsapp.entities.discussion.PostCommentsItem;

import app.common.UtilsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class AuthorClickListener implements View.OnClickListener {
    public final int type;
    public final DiscussionPostsAdapter adapter;
    public final DiscussionPostsAdapter.ViewHolder holder;

    public AuthorClickListener(int i4, DiscussionPostsAdapter.ViewHolder postViewHolder, DiscussionPostsAdapter discussionPostsAdapter) {
        this.type = i4;
        this.adapter = discussionPostsAdapter;
        this.holder = postViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i4 = this.type;
        RecyclerView.ViewHolder holder = this.holder;
        DiscussionPostsAdapter adapter = this.adapter;
        // Types other than 0 and 1 fall to the default branch, so any value above 1 behaves like
        // the comment-author case.
        switch (i4) {
            case 0:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                // The holder is asked for its position at click time, so the lookup follows rows
                // that were inserted or removed above this one after binding.
                Object obj = adapter.posts.get(holder.getAbsoluteAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                DiscussionPostItem discussionPostItem = (DiscussionPostItem) obj;
                PostCommentsItem latestComment = discussionPostItem.getLatestComment();
                // The verified flag must equal exactly 1. A missing comment, a missing author or
                // any other flag value leaves z10 false, and the tap does nothing.
                boolean z10 = false;
                if (latestComment != null) {
                    Author author = latestComment.getAuthor();
                    if (author != null && author.isIxrevioVerified() == 1) {
                        z10 = true;
                    }
                }
                if (z10) {
                    PostCommentsItem latestComment2 = discussionPostItem.getLatestComment();
                    Author commentAuthor = latestComment2 != null ? latestComment2.getAuthor() : null;
                    // The name comes first and the verified date second, each passed through
                    // stringOrEmpty. The author is looked up again here rather than reused from
                    // the check above.
                    adapter.onMentionClick.invoke(UtilsKt.stringOrEmpty(commentAuthor != null ? commentAuthor.getName() : null), UtilsKt.stringOrEmpty(commentAuthor != null ? commentAuthor.getVerifiedDate() : null));
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                // Case 1 passes view.getId(), so one listener can serve several child views and
                // the receiver tells them apart by id.
                Object obj2 = adapter.posts.get(holder.getAbsoluteAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                ((Function3) adapter.onPostAction).invoke(obj2, Integer.valueOf(holder.getAbsoluteAdapterPosition()), Integer.valueOf(view.getId()));
                return;
            default:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                // Unlike case 1, the third argument is the fixed comment-author view id, so the
                // receiver sees the same action whichever view carries this listener.
                Object obj3 = adapter.posts.get(holder.getAbsoluteAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(obj3, "get(...)");
                ((Function3) adapter.onPostAction).invoke(obj3, Integer.valueOf(holder.getAbsoluteAdapterPosition()), Integer.valueOf(R.id.v_comment_author));
                return;
        }
    }
}
