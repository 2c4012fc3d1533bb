package discussion;

import android.view.View;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.discussion.Author;
import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem;
import com.ixrevio.doctorsapp.entities.discussion.PostCommentsItem;

import app.common.UtilsKt;

/**
 * Clicks on a post row's body: 0 the latest comment author's verified badge, 1 the row itself
 * (opens the post), 2 the latest comment's author block.
 */
public final class PostBodyClickListener implements View.OnClickListener {
    public final int kind;
    public final DiscussionPostsAdapter.ViewHolder holder;
    public final DiscussionPostsAdapter adapter;

    public PostBodyClickListener(int kind, DiscussionPostsAdapter.ViewHolder holder, DiscussionPostsAdapter adapter) {
        this.kind = kind;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        int position = this.holder.getAdapterPosition();
        if (position < 0 || position >= this.adapter.posts.size()) {
            return;
        }
        DiscussionPostItem item = this.adapter.posts.get(position);
        switch (this.kind) {
            case 0: {
                PostCommentsItem comment = item.getLatestComment();
                Author author = comment != null ? comment.getAuthor() : null;
                this.adapter.onMentionClick.invoke(UtilsKt.stringOrEmpty(author != null ? author.getName() : null), UtilsKt.stringOrEmpty(author != null ? author.getVerifiedDate() : null));
                return;
            }
            case 1:
                // The row's own id matches none of the screen's cases, so the post opens.
                this.adapter.onPostAction.invoke(item, position, view.getId());
                return;
            default:
                this.adapter.onPostAction.invoke(item, position, R.id.v_comment_author);
        }
    }
}
