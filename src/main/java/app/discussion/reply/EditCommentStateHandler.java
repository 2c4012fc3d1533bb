/*
 * Reacts to MentionInputEvent values raised while a top-level comment is edited on
 * PostCommentReplyActivity. ClearText leaves edit mode: it drops the activity's loadingHelper,
 * hides the edit overlay and cancel icon, and shows the send icon again. DismissRequest submits
 * the edit through PostCommentReplyActivity.submitReply with the current post id and this
 * comment's id. It passes a new UpdateCommentLambda built from the same position, comment and
 * activity.
 */
package app.discussion.reply;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.Unit;

import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem;
import com.ixrevio.doctorsapp.entities.discussion.PostCommentsItem;
import com.ixrevio.doctorsapp.ui.discussion.reply.PostCommentReplyActivity;

import databinding.ActivityPostCommentReplyBinding;

import mentiontag.MentionInputEvent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditCommentStateHandler extends Lambda implements Function1 {

    public final PostCommentReplyActivity activity;
    public final PostCommentsItem item;
    public final int position;

    /**
     * The comment and its position are kept only to build the UpdateCommentLambda when the edit is
     * submitted.
     */
    public EditCommentStateHandler(int i, PostCommentsItem postCommentsItem, PostCommentReplyActivity postCommentReplyActivity) {
        super(1);
        this.activity = postCommentReplyActivity;
        this.item = postCommentsItem;
        this.position = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        MentionInputEvent onEditComment = (MentionInputEvent) obj;
        Intrinsics.checkNotNullParameter(onEditComment, "onEditComment");
        // Events are compared with singleton instances; any event other than ClearText or
        // DismissRequest falls through and does nothing.
        if (Intrinsics.areEqual(onEditComment, MentionInputEvent.ClearText.INSTANCE)) {
            // Nulling loadingHelper ends the edit session, so code that checks it later, as
            // ReplyEditSaveHandler does, no longer clears the input through it.
            this.activity.loadingHelper = null;
            ActivityPostCommentReplyBinding screenViews2 = this.activity.binding;
            ActivityPostCommentReplyBinding screenViews22 = null;
            // throwUninitializedPropertyAccessException always throws, so the null assignment
            // after it is never reached; an unset binding aborts the handler.
            if (screenViews2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                screenViews2 = null;
            }
            View vEditCommentLayer = screenViews2.vEditCommentLayer;
            Intrinsics.checkNotNullExpressionValue(vEditCommentLayer, "vEditCommentLayer");
            // 8 is View.GONE and the 0 below is View.VISIBLE, which swaps the edit controls back
            // to the plain send icon.
            vEditCommentLayer.setVisibility(8);
            ActivityPostCommentReplyBinding screenViews23 = this.activity.binding;
            if (screenViews23 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                screenViews23 = null;
            }
            View ivCancelEdit = screenViews23.ivCancelEdit;
            Intrinsics.checkNotNullExpressionValue(ivCancelEdit, "ivCancelEdit");
            ivCancelEdit.setVisibility(8);
            ActivityPostCommentReplyBinding screenViews24 = this.activity.binding;
            if (screenViews24 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                screenViews22 = screenViews24;
            }
            AppCompatImageView ivSend = (AppCompatImageView) screenViews22.ivSend;
            Intrinsics.checkNotNullExpressionValue(ivSend, "ivSend");
            ivSend.setVisibility(0);
        } else if (Intrinsics.areEqual(onEditComment, MentionInputEvent.DismissRequest.INSTANCE)) {
            PostCommentReplyActivity postCommentReplyActivity = this.activity;
            DiscussionPostItem discussionPostItem = postCommentReplyActivity.post;
            Integer postId;
            // Without a loaded post the id text is empty; a post with id 42 yields "42".
            String postIdText = (discussionPostItem == null || (postId = Integer.valueOf(discussionPostItem.getId())) == null) ? "" : postId.toString();
            PostCommentsItem postCommentsItem = this.item;
            // The comment id is also sent as text through String.valueOf, e.g. 7 becomes "7".
            PostCommentReplyActivity.submitReply(postCommentReplyActivity, postIdText, String.valueOf(postCommentsItem.getId()), new UpdateCommentLambda(this.position, postCommentsItem, this.activity));
        }
        return Unit.INSTANCE;
    }
}
