/*
 * Removes one comment from the post detail screen: it drops the comment from the adapter list,
 * decrements the item's comment count and rewrites the title from the new count.
 */
package app.article.handlers;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity;

import app.binding.PostDetailBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CommentRemoveAction extends Lambda<Unit> implements Function0<Unit> {
    public final DetailScreenActivity activity;
    
    public final int position;
  
    public CommentRemoveAction(DetailScreenActivity activity, int position) {
      super(0);
      this.activity = activity;
      this.position = position;
    }
  
    @Override
    public final Unit invoke() {
      // The list removal must come before notifyItemRemoved, so that the adapter's count already
      // matches when the RecyclerView asks for it.
      activity.adapter.comments.remove(position);
      activity.adapter.notifyItemRemoved(position);

      activity.item.setCommentsCount(activity.item.getCommentsCount() - 1);

      PostDetailBinding binding = activity.binding;
      // A count of exactly 1 picks the singular string; for example, 2 comments minus 1 gives
      // feed_comment with "1".
      String title = activity.getString(activity.item.getCommentsCount() == 1 ? R.string.feed_comment : R.string.comments, String.valueOf(activity.item.getCommentsCount()));

      binding.tvTitle.setText(title);
      return Unit.INSTANCE;
    }
  }
