/*
 * Forwards taps on name views in a discussion post row to the adapter's onPostAction. It passes
 * the post at the holder's current position, that position, and a fixed view id. The id is the
 * post-author name for type 0 and the comment user name for any other type.
 */
package discussion;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrevio.doctorsapp.R;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class UserNameClickListener implements View.OnClickListener {
    public final int type;
    public final DiscussionPostsAdapter adapter;
    public final DiscussionPostsAdapter.ViewHolder holder;

    public UserNameClickListener(int i4, DiscussionPostsAdapter.ViewHolder postViewHolder, DiscussionPostsAdapter discussionPostsAdapter) {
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
                // The position is read at click time, once for the lookup and again for the
                // callback argument.
                Object obj = adapter.posts.get(holder.getAbsoluteAdapterPosition());
                // A fixed id is passed instead of view.getId(), so the receiver sees this action
                // whichever view carries the listener.
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                ((Function3) adapter.onPostAction).invoke(obj, Integer.valueOf(holder.getAbsoluteAdapterPosition()), Integer.valueOf(R.id.tvPostAuthor));
                return;
            default:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Object obj2 = adapter.posts.get(holder.getAbsoluteAdapterPosition());
                // Any type other than 0 reaches this branch.
                Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                ((Function3) adapter.onPostAction).invoke(obj2, Integer.valueOf(holder.getAbsoluteAdapterPosition()), Integer.valueOf(R.id.tvCommentUserName));
                return;
        }
    }
}
