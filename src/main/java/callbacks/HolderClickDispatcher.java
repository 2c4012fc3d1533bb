/*
 * Looks up the clicked row's comment through the CommentAdapter the holder is bound to and reports
 * it to that adapter's onCommentAction callback. The position is read when the click happens, not
 * captured when the row was bound, so the reported comment follows inserts and removals made
 * since.
 */
package callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.discussion.CommentAdapter;

import com.ixrevio.doctorsapp.entities.discussion.PostCommentsItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click on a comment row's reply button: the comment at the holder's current position goes to
 * onCommentAction with that position and the clicked view's id.
 */
public final class HolderClickDispatcher implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final int kind;

    public HolderClickDispatcher(RecyclerView.ViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The holder must be a CommentAdapter.CommentViewHolder; any other holder type fails this
        // cast.
        CommentAdapter.CommentViewHolder commentViewHolder = (CommentAdapter.CommentViewHolder) this.holder;
        Intrinsics.checkNotNullParameter(commentViewHolder, "this$0");
        CommentAdapter adapter = (CommentAdapter) commentViewHolder.getBindingAdapter();
        // A holder no longer bound to an adapter has no comment to report, so the click is
        // dropped.
        if (adapter == null) {
            return;
        }
        int position = commentViewHolder.getBindingAdapterPosition();
        // NO_POSITION (-1) appears while the row is being removed or before a pending layout, so
        // it is skipped rather than passed to getComment.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        PostCommentsItem item = adapter.getComment(position);
        // Passing the clicked view's id lets one callback tell which button on the row was
        // pressed.
        adapter.onCommentAction.invoke(item, Integer.valueOf(position), Integer.valueOf(view.getId()));
    }
}
