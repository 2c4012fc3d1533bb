/*
 * Keeps a comment's like state and like count in step with the reaction chosen on its button. It
 * then reports the change to the adapter's onCommentAction with the captured comment, its captured
 * position and the button's view id. State is changed on the comment at the holder's current
 * position, read live from the adapter list.
 */
package app.discussion;

import app.binding.PostItemBinding;
import app.common.UtilsKt;
import app.reaction.Reactions;
import com.ixrevio.doctorsapp.util.reaction.MyReactButton;

import com.ixrevio.doctorsapp.entities.discussion.PostCommentsItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ReactionUpdateCallback implements MyReactButton.OnReactionChangeListener {
    public final CommentAdapter.CommentViewHolder holder;
    public final CommentAdapter adapter;
    public final PostCommentsItem item;
    public final int position;

    public ReactionUpdateCallback(CommentAdapter.CommentViewHolder viewHolder, CommentAdapter commentAdapter, PostCommentsItem postCommentsItem, int i) {
        this.holder = viewHolder;
        this.adapter = commentAdapter;
        this.item = postCommentsItem;
        this.position = i;
    }

    @Override
    public final void onReactionChange(String reaction) {
        final CommentAdapter.CommentViewHolder holder = this.holder;
        final CommentAdapter adapter = this.adapter;
        final PostCommentsItem item = this.item;
        final int position = this.position;
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        String type = reaction;
        ArrayList<PostCommentsItem> list = adapter.comments;
        PostCommentsItem current = list.get(holder.getAbsoluteAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(current, "get(...)");
        List<String> reactionTypes = Reactions.NO_REACTION_LABELS;
        boolean contains = reactionTypes.contains(current.getReaction());
        PostItemBinding binding = holder.binding;
        // Going from a reaction in NO_REACTION_LABELS to a real reaction on an unliked comment
        // adds one like, e.g. 4 becomes 5. Clearing a real reaction on a liked comment removes
        // one. Switching between two real reactions matches neither branch, so the count stays and
        // only the stored reaction changes.
        if (contains && type != null && current.isLiked() == 0) {
            current.setLiked(1);
            current.setLikesCount(current.getLikesCount() + 1);
            binding.reactButton.setText(UtilsKt.formatCompactNumber(UtilsKt.intOrZero(current.getLikesCount())));
        }
        else if (!reactionTypes.contains(current.getReaction()) && type == null && current.isLiked() == 1) {
            current.setLiked(0);
            current.setLikesCount(current.getLikesCount() - 1);
            binding.reactButton.setText(UtilsKt.formatCompactNumber(UtilsKt.intOrZero(current.getLikesCount())));
        }
        // A cleared reaction is stored as an empty string.
        current.setReaction(UtilsKt.stringOrEmpty(type));
        adapter.onCommentAction.invoke(item, position, binding.reactButton.getId());
    }
}
