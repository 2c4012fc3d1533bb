/*
 * Forwards a tap on a name in a post row to the adapter's onPostAction, together with the post,
 * its position and the view id the screen switches on.
 */
package discussion;

import android.view.View;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem;

/**
 * Clicks on a name in a post row: 0 the post author, 1 the latest comment's author.
 */
public final class AuthorNameClickListener implements View.OnClickListener {
    public final int kind;
    public final DiscussionPostsAdapter.ViewHolder holder;
    public final DiscussionPostsAdapter adapter;

    public AuthorNameClickListener(int kind, DiscussionPostsAdapter.ViewHolder holder, DiscussionPostsAdapter adapter) {
        this.kind = kind;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // The position is read at click time, not at bind time. A row that is being removed or is
        // out of range drops the click.
        int position = this.holder.getAdapterPosition();
        if (position < 0 || position >= this.adapter.posts.size()) {
            return;
        }
        DiscussionPostItem item = this.adapter.posts.get(position);
        // Any kind other than 0 reports tvCommentUserName, kind 1 included.
        this.adapter.onPostAction.invoke(item, position, this.kind == 0 ? R.id.tvPostAuthor : R.id.tvCommentUserName);
    }
}
