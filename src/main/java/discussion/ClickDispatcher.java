/*
 * One click listener shared by four adapters, which routes each tap to a callback according to the
 * type given at construction. Both constructors store an adapter, a payload and a position.
 * onClick casts these to the concrete classes the type implies, so a type that does not match its
 * adapter and payload fails with ClassCastException. Type 0 goes to a post callback, 1 to a
 * comment action, 2 to a timeline article, and any other type to a notification click.
 */
package discussion;

import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem;
import com.ixrevio.doctorsapp.entities.discussion.PostCommentsItem;
import com.ixrevio.doctorsapp.entities.notification.NotificationData;

import app.discussion.CommentAdapter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import notification2.NotificationAdapter;
import timeline.TimelineAdapter;

public final class ClickDispatcher implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final Object payload;
    /**
     * Captured when the listener is created and not refreshed at click time, unlike the
     * holder-based listeners that ask for the position on each tap.
     */
    public final int position;
    public final int type;

    /**
     * This constructor takes the position before the payload, while the Parcelable overload takes
     * the payload first. Both take the type last.
     */
    public ClickDispatcher(ListAdapter listAdapter, int i4, Object obj, int i10) {
        this.type = i10;
        this.adapter = listAdapter;
        this.position = i4;
        this.payload = obj;
    }

    public ClickDispatcher(RecyclerView.Adapter adapter, Parcelable parcelable, int i4, int i10) {
        this.type = i10;
        this.adapter = adapter;
        this.payload = parcelable;
        this.position = i4;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i4 = this.type;
        int i10 = this.position;
        Object obj = this.payload;
        RecyclerView.Adapter adapter = this.adapter;
        switch (i4) {
            case 0:
                // Each case assumes the adapter and payload classes that go with its type code.
                DiscussionPostsAdapter discussionPostsAdapter = (DiscussionPostsAdapter) adapter;
                DiscussionPostItem discussionPostItem = (DiscussionPostItem) obj;
                Intrinsics.checkNotNullParameter(discussionPostsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(discussionPostItem, "$item");
                // onPostLongClick receives the item and the position captured at construction.
                discussionPostsAdapter.onPostLongClick.invoke(discussionPostItem, Integer.valueOf(i10));
                return;
            case 1:
                CommentAdapter commentAdapter = (CommentAdapter) adapter;
                PostCommentsItem postCommentsItem = (PostCommentsItem) obj;
                Intrinsics.checkNotNullParameter(commentAdapter, "this$0");
                Intrinsics.checkNotNullParameter(postCommentsItem, "$item");
                // The item-holder view id tells onCommentAction that the whole comment row was
                // tapped.
                commentAdapter.onCommentAction.invoke(postCommentsItem, Integer.valueOf(i10), Integer.valueOf(R.id.cl_item_holder));
                return;
            case 2:
                TimelineAdapter timelineAdapter = (TimelineAdapter) adapter;
                TimelineAdapter.ArticleViewHolder articleViewHolder = (TimelineAdapter.ArticleViewHolder) obj;
                int i12 = 0;
                Intrinsics.checkNotNullParameter(timelineAdapter, "this$0");
                Intrinsics.checkNotNullParameter(articleViewHolder, "this$1");
                // Here the payload is the article's view holder, which handles the click itself
                // from the position and the adapter.
                articleViewHolder.dispatchArticleClick(i10, articleViewHolder, timelineAdapter);
                return;
            default:
                NotificationAdapter notificationAdapter = (NotificationAdapter) adapter;
                NotificationData notificationData = (NotificationData) obj;
                int i13 = NotificationAdapter.ReadViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(notificationAdapter, "this$0");
                Intrinsics.checkNotNullParameter(notificationData, "$model");
                Function2 function2 = notificationAdapter.onItemClick;
                Integer valueOf = Integer.valueOf(i10);
                // The argument order is position first, then the notification, which is the
                // reverse of the item-first callbacks above.
                function2.invoke(valueOf, notificationData);
                return;
        }
    }
}
