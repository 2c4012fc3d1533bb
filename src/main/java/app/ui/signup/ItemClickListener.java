/*
 * Dispatches item taps for several list adapters from one View.OnClickListener, using kind to pick
 * which stored objects to cast and which callback to invoke. Kind 0 drives the sign-up documents
 * list, kind 1 a comment reply's options, kind 2 a feed item and kind 3 a timeline article; any
 * other kind handles a notification. owner and payload hold different types per kind, and for kind
 * 2 the holder sits in owner and the adapter in payload. Each creator must therefore pass them in
 * the order its branch casts.
 */
package app.ui.signup;

import android.view.View;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import com.ixrevio.doctorsapp.entities.discussion.PostCommentsReply;
import com.ixrevio.doctorsapp.entities.notification.NotificationData;

import app.discussion.CommentReplyAdapter;
import app.timeline.FeedAdapter;
import timeline.TimelineAdapter;
import notification2.NotificationAdapter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    // selects which adapter's click this listener handles
    public final int kind;
    /**
     * Row position captured at construction; kinds 1 and 3 and the notification branch pass it on
     * as is, kind 0 only uses it to spot row 0, and kind 2 ignores it in favour of the holder's
     * live position.
     */
    public final int position;
    public final Object owner;
    public final Object payload;

    @Override 
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                {
                    com.ixrevio.doctorsapp.ui.auth.signUp.DocsAdapter docsAdapter = (com.ixrevio.doctorsapp.ui.auth.signUp.DocsAdapter) owner;
                    com.ixrevio.doctorsapp.ui.auth.signUp.DocsAdapter.DocViewHolder viewHolder = (com.ixrevio.doctorsapp.ui.auth.signUp.DocsAdapter.DocViewHolder) payload;
                    Intrinsics.checkNotNullParameter(docsAdapter, "this$0");
                    Intrinsics.checkNotNullParameter(viewHolder, "this$1");
                    Function1<com.ixrevio.doctorsapp.ui.auth.signUp.SignUpAction, Unit> onAction = docsAdapter.onAction;
                    // Row 0 starts an upload; InsertItemCallback receives the item count at click
                    // time, e.g. 4 rows gives InsertItemCallback(docsAdapter, 4).
                    if (position == 0) {
                        int itemCount = docsAdapter.getItemCount();
                        com.ixrevio.doctorsapp.ui.auth.signUp.InsertItemCallback insertItemCallback = new com.ixrevio.doctorsapp.ui.auth.signUp.InsertItemCallback(docsAdapter, itemCount);
                        onAction.invoke(new com.ixrevio.doctorsapp.ui.auth.signUp.SignUpAction.UploadResultAction(insertItemCallback));
                    } else {
                        onAction.invoke(new com.ixrevio.doctorsapp.ui.auth.signUp.SignUpAction.ItemChangedAction(viewHolder.getAbsoluteAdapterPosition()));
                        // notifyItemRemoved only informs RecyclerView and does not itself change
                        // the adapter's data.
                        docsAdapter.notifyItemRemoved(viewHolder.getAbsoluteAdapterPosition());
                    }
                    return;
                }
            case 1:
                {
                    CommentReplyAdapter commentReplyAdapter = (CommentReplyAdapter) owner;
                    PostCommentsReply postCommentsReply = (PostCommentsReply) payload;
                    Intrinsics.checkNotNullParameter(commentReplyAdapter, "this$0");
                    Intrinsics.checkNotNullParameter(postCommentsReply, "$item");
                    Integer valueOf = Integer.valueOf(position);
                    // The clicked view's id is passed so one onReplyOptions callback can tell
                    // which option view was tapped.
                    Integer valueOf2 = Integer.valueOf(view.getId());
                    commentReplyAdapter.onReplyOptions.invoke(postCommentsReply, valueOf, valueOf2);
                    return;
                }
            case 2:
                {
                    FeedAdapter.FeedViewHolder feedViewHolder = (FeedAdapter.FeedViewHolder) owner;
                    FeedAdapter feedAdapter = (FeedAdapter) payload;
                    Intrinsics.checkNotNullParameter(feedViewHolder, "$holder");
                    Intrinsics.checkNotNullParameter(feedAdapter, "this$0");
                    // The reported position and the text both come from the holder's current
                    // position.
                    int adapterPosition = feedViewHolder.getAdapterPosition();
                    // NO_POSITION means the holder is no longer bound to a row, e.g. during
                    // removal, so the click is dropped rather than indexing items with -1.
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Object obj = feedAdapter.items.get(adapterPosition);
                    Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                    String data = (String) obj;
                    feedAdapter.onItemClick.invoke(adapterPosition, data);
                    return;
                }
            case 3:
                {
                    TimelineAdapter timelineAdapter = (TimelineAdapter) owner;
                    TimelineAdapter.ArticleViewHolder articleViewHolder = (TimelineAdapter.ArticleViewHolder) payload;
                    int i = 0;
                    Intrinsics.checkNotNullParameter(timelineAdapter, "this$0");
                    Intrinsics.checkNotNullParameter(articleViewHolder, "this$1");
                    // The holder handles the click itself and receives the captured position,
                    // itself and the adapter.
                    articleViewHolder.dispatchArticleClick(position, articleViewHolder, timelineAdapter);
                    return;
                }
            default:
                {
                    NotificationAdapter notificationAdapter = (NotificationAdapter) owner;
                    NotificationData notificationData = (NotificationData) payload;
                    int i2 = NotificationAdapter.UnreadViewHolder.VIEW_TYPE;
                    Intrinsics.checkNotNullParameter(notificationAdapter, "this$0");
                    Intrinsics.checkNotNullParameter(notificationData, "$model");
                    Integer valueOf3 = Integer.valueOf(position);
                    // The position is boxed because onItemClick takes objects, and the
                    // notification model is passed with it.
                    notificationAdapter.onItemClick.invoke(valueOf3, notificationData);
                    return;
                }
        }
    }

    public ItemClickListener(int position, com.ixrevio.doctorsapp.ui.auth.signUp.DocsAdapter docsAdapter, com.ixrevio.doctorsapp.ui.auth.signUp.DocsAdapter.DocViewHolder docViewHolder) {
        this.kind = 0;
        this.position = position;
        this.owner = docsAdapter;
        this.payload = docViewHolder;
    }

    /**
     * For callers that supply their own kind; the ListAdapter is stored in owner.
     */
    public ItemClickListener(ListAdapter adapter, int position, Object payload, int kind) {
        this.kind = kind;
        this.owner = adapter;
        this.position = position;
        this.payload = payload;
    }

    /**
     * Like the previous constructor with the arguments in another order and owner typed as Object,
     * which kind 2 needs because its owner is a view holder.
     */
    public ItemClickListener(Object owner, int position, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.position = position;
    }
}
