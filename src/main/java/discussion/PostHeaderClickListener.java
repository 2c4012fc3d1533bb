package discussion;

import android.view.View;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.discussion.Author;
import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem;

import app.common.UtilsKt;

/**
 * Clicks on a post row's header: 0 the author's verified badge, 1 the author block, 2 the post
 * image. The badge reports the author's name and verified date; the others go to onPostAction
 * with the view id the screen switches on.
 */
public final class PostHeaderClickListener implements View.OnClickListener {
    public final int kind;
    public final DiscussionPostsAdapter.ViewHolder holder;
    public final DiscussionPostsAdapter adapter;

    public PostHeaderClickListener(int kind, DiscussionPostsAdapter.ViewHolder holder, DiscussionPostsAdapter adapter) {
        this.kind = kind;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        int position = this.holder.getAdapterPosition();
        // A row being removed has no position; the click is dropped.
        if (position < 0 || position >= this.adapter.posts.size()) {
            return;
        }
        DiscussionPostItem item = this.adapter.posts.get(position);
        switch (this.kind) {
            case 0: {
                Author author = item.getAuthor();
                this.adapter.onMentionClick.invoke(UtilsKt.stringOrEmpty(author != null ? author.getName() : null), UtilsKt.stringOrEmpty(author != null ? author.getVerifiedDate() : null));
                return;
            }
            case 1:
                this.adapter.onPostAction.invoke(item, position, R.id.v_author);
                return;
            default:
                this.adapter.onPostAction.invoke(item, position, R.id.ivPostImage);
        }
    }
}
