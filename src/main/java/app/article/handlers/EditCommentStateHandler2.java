/*
 * Reacts to events from the comment editor on the reply screen. ClearText ends edit mode by
 * dropping the activity's edit controller and restoring the normal input icons; DismissRequest
 * calls ArticleReplyActivity.submitReply with the activity's article id and comment id, with
 * CommentEditResultHandler receiving the outcome. Any other event is ignored.
 */
package app.article.handlers;

import android.view.View;

import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;
import app.binding.ActivityArticleReplyBindingBase;
import mentiontag.MentionInputEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditCommentStateHandler2 extends Lambda implements Function1 {
    public final ArticleReplyActivity activity;

    @Override
    public final Object invoke(Object mentionInputEvent) {
        MentionInputEvent mentionInputEvent2 = (MentionInputEvent) mentionInputEvent;
        Intrinsics.checkNotNullParameter(mentionInputEvent2, "onEditComment");
        if (Intrinsics.areEqual(mentionInputEvent2, MentionInputEvent.ClearText.INSTANCE)) {
            // Setting editCommentController to null releases the activity's reference to the
            // controller of the finished edit.
            activity.editCommentController = null;
            ActivityArticleReplyBindingBase activityArticleReplyBindingBase = activity.binding;
            if (activityArticleReplyBindingBase == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view = activityArticleReplyBindingBase.vEditCommentLayer;
            Intrinsics.checkNotNullExpressionValue(view, "vEditCommentLayer");
            // Reverses the edit-mode layout: edit layer and cancel icon become GONE (8), the send
            // icon becomes VISIBLE (0).
            view.setVisibility(8);
            ActivityArticleReplyBindingBase activityArticleReplyBindingBase2 = activity.binding;
            if (activityArticleReplyBindingBase2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view2 = activityArticleReplyBindingBase2.ivCancelEdit;
            Intrinsics.checkNotNullExpressionValue(view2, "ivCancelEdit");
            view2.setVisibility(8);
            ActivityArticleReplyBindingBase activityArticleReplyBindingBase3 = activity.binding;
            if (activityArticleReplyBindingBase3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view3 = activityArticleReplyBindingBase3.ivSend;
            Intrinsics.checkNotNullExpressionValue(view3, "ivSend");
            view3.setVisibility(0);
        } else if (Intrinsics.areEqual(mentionInputEvent2, MentionInputEvent.DismissRequest.INSTANCE)) {
            // The comment id is read from the activity's comments field when the event arrives,
            // not captured when this handler was built.
            ArticleReplyActivity.submitReply(activity, activity.articleId, String.valueOf(activity.comments.getId()), new CommentEditResultHandler(activity));
        }
        return Unit.INSTANCE;
    }

    public EditCommentStateHandler2(ArticleReplyActivity articleReplyActivity) {
        super(1);
        activity = articleReplyActivity;
    }
}
