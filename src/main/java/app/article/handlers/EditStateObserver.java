/*
 * Reacts to the events of a comment edit session in DetailScreenActivity, for one reply and its
 * list position. A ClearText event ends the session: the controller reference is dropped, the edit
 * overlay and cancel icon are hidden, and the send icon is shown again. A DismissRequest event
 * submits the edit through DetailScreenActivity.submitComment with the article and reply ids. It
 * passes an EditCommentSubmitAction that applies the result to the reply. Any other event is
 * ignored.
 */
package app.article.handlers;

import android.view.View;

import app.binding.PostDetailBinding;
import mentiontag.MentionInputEvent;

import com.ixrevio.doctorsapp.entities.articlecomments.ArticleReply;
import com.ixrevio.doctorsapp.entities.timelineResponse.helperModels.ArticleModel;
import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditStateObserver extends Lambda implements Function1 {
        public final DetailScreenActivity this$0;
        public final ArticleReply $reply;
        public final int $position;

        public EditStateObserver(int i, ArticleReply articleReply, DetailScreenActivity detailScreenActivity) {
            super(1);
            this$0 = detailScreenActivity;
            $reply = articleReply;
            $position = i;
        }

        @Override
        public final Object invoke(Object o) {
            MentionInputEvent mentionInputEvent = (MentionInputEvent) o;
            Intrinsics.checkNotNullParameter(mentionInputEvent, "onEditComment");
            DetailScreenActivity this_ = this$0;
            if (Intrinsics.areEqual(mentionInputEvent, MentionInputEvent.ClearText.INSTANCE)) {
                // DetailClickListener checks whether mentionInputController is null. Once it is
                // null, a send click posts a new comment instead of dismissing, and the cancel
                // action does nothing.
                this_.mentionInputController = null;
                PostDetailBinding postDetailBinding = this_.binding;
                if (postDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View vEditCommentLayer = postDetailBinding.vEditCommentLayer;
                Intrinsics.checkNotNullExpressionValue(vEditCommentLayer, "vEditCommentLayer");
                // 8 is View.GONE, so the hidden views also take no layout space; the 0 further
                // down is View.VISIBLE.
                vEditCommentLayer.setVisibility(8);
                PostDetailBinding postDetailBinding2 = this_.binding;
                if (postDetailBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View ivCancelEdit = postDetailBinding2.ivCancelEdit;
                Intrinsics.checkNotNullExpressionValue(ivCancelEdit, "ivCancelEdit");
                ivCancelEdit.setVisibility(8);
                PostDetailBinding postDetailBinding3 = this_.binding;
                if (postDetailBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View ivSend = postDetailBinding3.ivSend;
                Intrinsics.checkNotNullExpressionValue(ivSend, "ivSend");
                // After ClearText, the send icon is shown and the cancel icon is hidden.
                ivSend.setVisibility(0);
            } else if (Intrinsics.areEqual(mentionInputEvent, MentionInputEvent.DismissRequest.INSTANCE)) {
                ArticleModel item = this_.item;
                if (item == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("item");
                    throw null;
                }
                // Ids are sent as strings; e.g. article id 42 becomes "42".
                String valueOf = String.valueOf(item.getId());
                ArticleReply reply = $reply;
                // The same $position and reply are passed on, so the result updates the row this
                // edit started from.
                DetailScreenActivity.submitComment(this_, valueOf, String.valueOf(reply.getId()), new EditCommentSubmitAction($position, reply, this_));
            }
            return Unit.INSTANCE;
        }
}
