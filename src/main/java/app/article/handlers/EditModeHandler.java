/*
 * Handles events from the mention input controller while a reply is being edited on the reply
 * screen. A ClearText event leaves edit mode: the activity's controller is dropped, the edit
 * overlay and cancel icon are hidden, and the send icon is shown again. A DismissRequest event
 * submits the edit for this reply through the activity, and an EditCommentSaveHandler applies the
 * result to the same row. Any other event is ignored.
 */
package app.article.handlers;

import android.view.View;

import app.binding.ActivityArticleReplyBinding;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleReply;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;
import mentiontag.MentionInputEvent;

public final class EditModeHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ArticleReplyActivity activity;
    public final ArticleReply reply;
    public final int position;

    @Override
    public final Object invoke(Object o) {
        MentionInputEvent onEditComment = (MentionInputEvent) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onEditComment, "onEditComment");
        // Events are compared by equality with the singleton instances, so only those two objects
        // match.
        boolean isClear = kotlin.jvm.internal.Intrinsics.areEqual(onEditComment, MentionInputEvent.ClearText.INSTANCE);
        ArticleReplyActivity activity = this.activity;
        if (isClear) {
            // Cleared first, so no edit is in progress from here on; EditCommentSaveHandler skips
            // clearing text when this is null.
            activity.editCommentController = null;
            ActivityArticleReplyBinding binding = activity.binding;
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View vEditCommentLayer = binding.vEditCommentLayer;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(vEditCommentLayer, "vEditCommentLayer");
            vEditCommentLayer.setVisibility(View.GONE);
            // The binding is read again before each view, and each read throws
            // UninitializedPropertyAccessException if it has not been assigned.
            binding = activity.binding;
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View ivCancelEdit = binding.ivCancelEdit;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivCancelEdit, "ivCancelEdit");
            ivCancelEdit.setVisibility(View.GONE);
            binding = activity.binding;
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View ivSend = binding.ivSend;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivSend, "ivSend");
            ivSend.setVisibility(View.VISIBLE);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(onEditComment, MentionInputEvent.DismissRequest.INSTANCE)) {
            String articleId = activity.articleId;
            ArticleReply reply = this.reply;
            // The reply id is sent as a string, and the position and reply are passed on so the
            // save result updates the row that was edited.
            ArticleReplyActivity.submitReply(activity, articleId, String.valueOf(reply.getId()), new EditCommentSaveHandler(position, reply, activity));
        }
        return kotlin.Unit.INSTANCE;
    }

    public EditModeHandler(int position, ArticleReply reply, ArticleReplyActivity activity) {
        super(1);
        this.activity = activity;
        this.reply = reply;
        this.position = position;
    }
}
