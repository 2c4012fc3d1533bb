/*
 * Handles taps on the author area of a discussion post, chosen by type. Type 0 sends the post
 * author's name and verified date to onMentionClick, only when the author's verified flag equals
 * 1. Type 1 sends the fixed author view id to onPostAction, and any other type sends the tapped
 * view's own id. Each branch takes the post from the adapter's posts list at the holder's absolute
 * position, read when the tap happens.
 */
package discussion;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.discussion.Author;
import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem;

import app.common.UtilsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class VerifiedAuthorClickListener implements View.OnClickListener {
    public final int type;
    public final DiscussionPostsAdapter adapter;
    public final DiscussionPostsAdapter.ViewHolder holder;

    public VerifiedAuthorClickListener(int i4, DiscussionPostsAdapter.ViewHolder postViewHolder, DiscussionPostsAdapter discussionPostsAdapter) {
        this.type = i4;
        this.adapter = discussionPostsAdapter;
        this.holder = postViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i4 = this.type;
        RecyclerView.ViewHolder holder = this.holder;
        DiscussionPostsAdapter adapter = this.adapter;
        switch (i4) {
            case 0:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Object obj = adapter.posts.get(holder.getAbsoluteAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                DiscussionPostItem discussionPostItem = (DiscussionPostItem) obj;
                Author author = discussionPostItem.getAuthor();
                boolean z11 = false;
                // A null author, or any flag value other than 1, leaves z11 false and the tap is
                // ignored.
                if (author != null && author.isIxrevioVerified() == 1) {
                    z11 = true;
                }
                if (z11) {
                    Author author2 = discussionPostItem.getAuthor();
                    // The author is fetched again here. The arguments are the name and then the
                    // verified date, each passed through stringOrEmpty.
                    adapter.onMentionClick.invoke(UtilsKt.stringOrEmpty(author2 != null ? author2.getName() : null), UtilsKt.stringOrEmpty(author2 != null ? author2.getVerifiedDate() : null));
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                // Here the fixed view id belongs to case 1 and view.getId() to the default branch,
                // which is the reverse of AuthorClickListener.
                Object obj2 = adapter.posts.get(holder.getAbsoluteAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                ((Function3) adapter.onPostAction).invoke(obj2, Integer.valueOf(holder.getAbsoluteAdapterPosition()), Integer.valueOf(R.id.v_author));
                return;
            default:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                // view.getId() lets one listener attached to several child views report which of
                // them was tapped.
                Object obj3 = adapter.posts.get(holder.getAbsoluteAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(obj3, "get(...)");
                ((Function3) adapter.onPostAction).invoke(obj3, Integer.valueOf(holder.getAbsoluteAdapterPosition()), Integer.valueOf(view.getId()));
                return;
        }
    }
}
