/*
 * Reacts to mention-input events while a top-level comment is being edited. ClearText leaves edit
 * mode: it drops the activity's input controller, hides the edit overlay and cancel icon, and
 * shows the send icon again. DismissRequest submits the edited text through the activity's
 * submitComment, with an UpdateCommentAction that writes the result back into the same item at the
 * same adapter position. Any other event is ignored and just returns Unit.
 */
package app.discussion;

import android.view.View;

import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem;
import com.ixrevio.doctorsapp.entities.discussion.PostCommentsItem;
import com.ixrevio.doctorsapp.ui.discussion.comment.TopicPostCommentActivity;

import app.binding.ArticleDetailViews;
import mentiontag.MentionInputEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditCommentStateHandler extends Lambda<Unit> implements Function1<MentionInputEvent, Unit> {
    public final TopicPostCommentActivity activity;
    public final PostCommentsItem item;
    /**
     * Adapter position of the edited comment, handed on to UpdateCommentAction so it can rebind
     * that row.
     */
    public final int position;

    public EditCommentStateHandler(int i, PostCommentsItem postCommentsItem, TopicPostCommentActivity topicPostCommentActivity) {
        super(1);
        this.activity = topicPostCommentActivity;
        this.item = postCommentsItem;
        this.position = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(MentionInputEvent onEditComment) {
        String id;
        Intrinsics.checkNotNullParameter(onEditComment, "onEditComment");
        if (Intrinsics.areEqual(onEditComment, MentionInputEvent.ClearText.INSTANCE)) {
            // With shareHelper null, a later UpdateCommentAction or UpdateReplyAction skips
            // clearText until the activity sets a controller again.
            this.activity.shareHelper = null;
            ArticleDetailViews binding = this.activity.binding;
            // binding is a late-initialised activity property, so reading it before it is set
            // throws UninitializedPropertyAccessException rather than failing later on null.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View vEditCommentLayer = binding.vEditCommentLayer;
            Intrinsics.checkNotNullExpressionValue(vEditCommentLayer, "vEditCommentLayer");
            // Restores the normal compose state: the overlay and cancel icon are hidden here and
            // below, and the send icon is shown last.
            vEditCommentLayer.setVisibility(View.GONE);
            ArticleDetailViews binding2 = this.activity.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View ivCancelEdit = binding2.ivCancelEdit;
            Intrinsics.checkNotNullExpressionValue(ivCancelEdit, "ivCancelEdit");
            ivCancelEdit.setVisibility(View.GONE);
            ArticleDetailViews binding3 = this.activity.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View ivSend = binding3.ivSend;
            Intrinsics.checkNotNullExpressionValue(ivSend, "ivSend");
            ivSend.setVisibility(View.VISIBLE);
        } else if (Intrinsics.areEqual(onEditComment, MentionInputEvent.DismissRequest.INSTANCE)) {
            TopicPostCommentActivity topicPostCommentActivity = this.activity;
            DiscussionPostItem discussionPostItem = topicPostCommentActivity.post;
            // With no post loaded, the post id falls back to an empty string instead of stopping
            // the submit.
            if (discussionPostItem == null || (id = String.valueOf(discussionPostItem.getId())) == null) {
                id = "";
            }
            // The second argument is the comment's own id, so a post with id 42 and a comment with
            // id 7 submit as ("42", "7", ...); the action runs only when the edit succeeds.
            topicPostCommentActivity.submitComment(id, String.valueOf(this.item.getId()), new UpdateCommentAction(this.position, this.item, topicPostCommentActivity));
        }
        return Unit.INSTANCE;
    }
}
