package discussion;

import android.view.View;

import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem;

/**
 * The report icon of a post row: hands the post and its bound position to onPostLongClick, which
 * opens the report dialog.
 */
public final class ReportClickListener implements View.OnClickListener {
    public final DiscussionPostsAdapter adapter;
    public final DiscussionPostItem item;
    public final int position;
    public final int kind;

    public ReportClickListener(DiscussionPostsAdapter adapter, DiscussionPostItem item, int position, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onPostLongClick.invoke(this.item, this.position);
    }
}
