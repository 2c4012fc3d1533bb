package discussion;

import android.content.Context;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem;
import com.ixrevio.doctorsapp.util.reaction.MyReactButton;

/**
 * The reaction button of a post row. The post takes the new reaction and its count moves by one
 * when it goes from no reaction to one or back ("unlike"); then the screen sends it.
 */
public final class PostReactionChangeListener implements MyReactButton.OnReactionChangeListener {
    public final DiscussionPostsAdapter.ViewHolder holder;
    public final DiscussionPostsAdapter adapter;
    public final Context context;

    public PostReactionChangeListener(DiscussionPostsAdapter.ViewHolder holder, DiscussionPostsAdapter adapter, Context context) {
        this.holder = holder;
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public final void onReactionChange(String picked) {
        // The button reports a removed reaction as null; the post and the request carry it as "unlike".
        String reaction = picked == null ? "unlike" : picked;
        int position = this.holder.getAdapterPosition();
        if (position < 0 || position >= this.adapter.posts.size()) {
            return;
        }
        DiscussionPostItem item = this.adapter.posts.get(position);
        boolean liked = !"unlike".equals(reaction);
        if (liked && item.isLiked() != 1) {
            item.setLikesCount(item.getLikesCount() + 1);
        } else if (!liked && item.isLiked() == 1) {
            item.setLikesCount(Math.max(0, item.getLikesCount() - 1));
        }
        item.setLiked(liked ? 1 : 0);
        item.setReaction(reaction);
        this.adapter.notifyItemChanged(position, liked ? "like" : "unlike");
        this.adapter.onPostAction.invoke(item, position, R.id.ivHeart);
    }
}
