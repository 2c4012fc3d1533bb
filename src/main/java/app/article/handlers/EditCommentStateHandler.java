/*
 * Reacts to events from the mention input while a comment is being edited on the detail screen.
 * ClearText leaves edit mode: it clears the activity's mention input controller, hides the edit
 * layer and the cancel button, and shows the send button again. DismissRequest submits the edit
 * for the held comment through the activity's submitComment, with a CommentEditLambda carrying the
 * same position and comment to handle the result. Any other event is ignored.
 */
package app.article.handlers;

import android.view.View;

import com.ixrevio.doctorsapp.entities.articlecomments.ArticleComments;
import com.ixrevio.doctorsapp.entities.timelineResponse.helperModels.ArticleModel;
import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity;

import app.binding.PostDetailBinding;
import mentiontag.MentionInputEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditCommentStateHandler extends Lambda implements Function1 {
    public final DetailScreenActivity activity;
    public final ArticleComments comment;
    public final int position;

    public EditCommentStateHandler(int position, ArticleComments comment, DetailScreenActivity activity) {
        super(1);
        this.activity = activity;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public final Object invoke(Object o) {
        MentionInputEvent onEditComment = (MentionInputEvent) o;
        Intrinsics.checkNotNullParameter(onEditComment, "onEditComment");
        if (Intrinsics.areEqual(onEditComment, MentionInputEvent.ClearText.INSTANCE)) {
            activity.mentionInputController = null;
            PostDetailBinding binding = activity.binding;
            // binding is a late-initialized property on the activity, so reading it before it is
            // set throws UninitializedPropertyAccessException. The same check is repeated for each
            // read below.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View divider = binding.divider;
            Intrinsics.checkNotNullExpressionValue(divider, "vEditCommentLayer");
            divider.setVisibility(View.GONE);
            PostDetailBinding binding1 = activity.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View ivIcon1 = binding1.ivIcon1;
            Intrinsics.checkNotNullExpressionValue(ivIcon1, "ivCancelEdit");
            ivIcon1.setVisibility(View.GONE);
            PostDetailBinding binding3 = activity.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View ivIcon2 = binding3.ivIcon2;
            Intrinsics.checkNotNullExpressionValue(ivIcon2, "ivSend");
            ivIcon2.setVisibility(View.VISIBLE);
        } else if (Intrinsics.areEqual(onEditComment, MentionInputEvent.DismissRequest.INSTANCE)) {
            DetailScreenActivity detailScreenActivity = activity;
            ArticleModel model = detailScreenActivity.item;
            // The article must already be loaded, because its id is sent along with the comment
            // id; both are passed as strings.
            if (model == null) {
                Intrinsics.throwUninitializedPropertyAccessException("item");
                throw null;
            }
            DetailScreenActivity.submitComment(detailScreenActivity, String.valueOf(model.getId()), String.valueOf(comment.getId()), new CommentEditLambda(position, comment, activity));
        }
        return Unit.INSTANCE;
    }
}
